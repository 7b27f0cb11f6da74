/*
 * Base of every value: concrete types override the conversions and type predicates, and everything
 * here is built only on those overrides. Arithmetic goes from the opXxx overloads to calculer.
 * calculer passes both sides through versNombre, then uses BigDecimal if either side is monetary,
 * double if either is decimal or the operation is division, and otherwise exact long math that
 * falls back to double on overflow. Ordering and equality go through comparer. The default
 * conversions parse getString, which forwards to whatever getValeur designates. Indexing, method
 * calls and Occurrence forward the same way. Other properties raise an error through
 * WDErreurManager.
 */
package fr.pcsoft.wdjava.framework;

import java.math.BigDecimal;
import java.math.RoundingMode;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.util.ComparaisonNombres;
import fr.pcsoft.wdjava.framework.util.TypeNameResolver;

/**
 * Racine de toute valeur WL, de tout champ et de toute fenêtre.
 * Les types concrets redéfinissent les conversions (getString, getLong, getDouble ...) et les prédicats de type
 * (isNumerique, isChaine ...) ; les opérateurs et les comparaisons d'ici ne reposent que sur eux.
 */
public abstract class WDObjet implements Cloneable
{
	/** Valeur Null du WL. */
	public static final WDObjet NULL = new WDVarNonAllouee();

	/** Variable WL ErreurDétectée : vraie après une erreur non fatale. */
	public static WDBooleen ErreurDetectee = new WDBooleen(false);

	// ---- Type -----------------------------------------------------------------------------------------------------

	public int getTypeVar()
	{
		// 0 is the base code. The value types return their own: 8 for WDEntier, 9 for WDEntier8,
		// 10 for WDMonetaire, 12 for WDReel, 25 for WDHeure, 26 for WDDateHeure and 27 for
		// WDDuree.
		return 0;
	}

	public String getNomType()
	{
		return TypeNameResolver.getNomType(getTypeVar());
	}

	public boolean isNumerique()
	{
		return false;
	}

	public boolean isDecimal()
	{
		return false;
	}

	public boolean isMonetaire()
	{
		return false;
	}

	public boolean isChaine()
	{
		return false;
	}

	public boolean isBooleen()
	{
		return false;
	}

	public boolean isVoid()
	{
		return false;
	}

	public boolean isSerie()
	{
		return false;
	}

	public boolean isTableau()
	{
		return false;
	}

	public boolean isTableauAssociatif()
	{
		return false;
	}

	public boolean isMemoBinaire()
	{
		return false;
	}

	public boolean isAlloue()
	{
		return true;
	}

	public boolean isFenetre()
	{
		return false;
	}

	public boolean isInstanceLocale()
	{
		return true;
	}

	protected boolean isEvaluable()
	{
		return true;
	}

	/** L'objet s'il est de la classe demandée (ou l'objet qu'il référence), sinon null. */
	@SuppressWarnings("unchecked")
	public <T> T checkType(Class<T> classe)
	{
		// The object itself is tried first, then the chain of getValeur targets is followed
		// recursively. The chain ends when getValeur returns the object itself or null.
		if (classe.isInstance(this))
			return (T) this;
		WDObjet valeur = getValeur();
		return valeur != this && valeur != null ? valeur.checkType(classe) : null;
	}

	public boolean opInstanceOf(Class classe)
	{
		// The test applies to the designated object, so a reference is judged by what it points
		// to.
		return classe.isInstance(getValeur());
	}

	// ---- Conversions ----------------------------------------------------------------------------------------------

	/** L'objet désigné : l'instance d'une classe, l'élément d'un accès indirect ; sinon l'objet lui-même. */
	public WDObjet getValeur()
	{
		return this;
	}

	public String getString()
	{
		WDObjet valeur = getValeur();
		// A plain object has no content of its own, so it yields "" unless getValeur designates
		// another object.
		return valeur != this && valeur != null ? valeur.getString() : "";
	}

	public long getLong()
	{
		// The numeric, boolean and monetary getters all parse getString, so a subclass that
		// overrides only getString gets every conversion.
		return TypeNameResolver.versEntierLong(getString());
	}

	public int getInt()
	{
		// Narrowing keeps the low 32 bits of the long.
		return (int) getLong();
	}

	public double getDouble()
	{
		return TypeNameResolver.versReel(getString());
	}

	public boolean getBoolean()
	{
		return TypeNameResolver.versBooleen(getString());
	}

	public BigDecimal getMonetaire()
	{
		return TypeNameResolver.versMonetaire(getString());
	}

	/** Date et heure sous la forme "AAAAMMJJHHMMSSCC". */
	public String getDateHeure()
	{
		// Digits fill from the year onward, so text holding only a time lands in the date part:
		// "12:30" gives "1230000000000000".
		return WDDateHeure.normaliser(getString());
	}

	/** Date sous la forme "AAAAMMJJ". */
	public String getDate()
	{
		return getDateHeure().substring(0, 8);
	}

	/** Heure sous la forme "HHMMSSCC". */
	public String getHeure()
	{
		// This relies on getDateHeure returning 16 characters, which normaliser guarantees for the
		// default path.
		return getDateHeure().substring(8);
	}

	/** Durée en millisecondes. */
	public long getDuree()
	{
		// By default the integer value counts as milliseconds, so an integer 1500 reads as 1500
		// ms.
		return getLong();
	}

	/** Contenu binaire : un octet par caractère (une chaîne Unicode hors Latin-1 en UTF-8). */
	public byte[] getDonneeBinaire()
	{
		return TypeNameResolver.toBytes(getString());
	}

	public int getSizeOf()
	{
		// The default size is the byte length of getDonneeBinaire.
		return getDonneeBinaire().length;
	}

	@Override
	public String toString()
	{
		return getString();
	}

	// ---- Affectation ----------------------------------------------------------------------------------------------

	public void setValeur(WDObjet valeur)
	{
		// The base rejects assignment. Each primitive overload below wraps its argument and
		// forwards here, so a subclass that overrides only this overload accepts all of them.
		WDErreurManager.declencherErreur("Impossible d'affecter une valeur à un élément de type " + getNomType() + ".");
	}

	public void setValeur(String valeur)
	{
		setValeur(new WDChaine(valeur));
	}

	public void setValeur(int valeur)
	{
		setValeur(new WDEntier(valeur));
	}

	public void setValeur(long valeur)
	{
		setValeur(new WDEntier8(valeur));
	}

	public void setValeur(double valeur)
	{
		setValeur(new WDReel(valeur));
	}

	public void setValeur(boolean valeur)
	{
		setValeur(new WDBooleen(valeur));
	}

	/** Des octets : un caractère par octet. */
	public void setValeur(byte[] octets)
	{
		setValeur(new WDBuffer(octets));
	}

	public void setValeurXMLDeserialisation(String valeur)
	{
		setValeur(valeur);
	}

	/** Remet la variable à sa valeur initiale. */
	public void razVariable()
	{
	}

	public void release()
	{
	}

	public WDObjet getClone()
	{
		try
		{
			// The class implements Cloneable, so Object.clone makes a shallow field copy. Fields
			// that hold objects stay shared between the copy and the original.
			return (WDObjet) clone();
		}
		catch (CloneNotSupportedException e)
		{
			return this;
		}
	}

	// ---- Opérateurs -----------------------------------------------------------------------------------------------

	private static boolean isNombre(WDObjet o)
	{
		// Booleans count as numbers for +, so true + 1 adds and gives 2.
		return o.isNumerique() || o.isBooleen();
	}

	/** Concaténation dès qu'un des deux côtés n'est pas un nombre, addition sinon. */
	public WDObjet opPlus(WDObjet valeur)
	{
		// A WDChaineOptionnelle operand builds the result itself from this side's string.
		if (valeur instanceof WDChaineOptionnelle)
			return ((WDChaineOptionnelle) valeur).ajouterA(getString());
		// If either side is not a number, the result is a concatenation. Two integers WDEntier 1
		// and WDEntier 2 go to calculer and give WDEntier 3.
		if (!isNombre(this) || !isNombre(valeur))
			return new WDChaine(getString() + valeur.getString());
		return calculer(this, valeur, '+');
	}

	public WDObjet opPlus(String valeur)
	{
		// With a raw String operand the result is always a concatenation, even when both sides
		// hold digits.
		return new WDChaine(getString() + valeur);
	}

	public WDObjet opPlus(int valeur)
	{
		return opPlus(new WDEntier(valeur));
	}

	public WDObjet opPlus(long valeur)
	{
		return opPlus(new WDEntier8(valeur));
	}

	public WDObjet opPlus(double valeur)
	{
		return opPlus(new WDReel(valeur));
	}

	public WDObjet opMoins(WDObjet valeur)
	{
		// The other operators have no concatenation path: both sides go through versNombre, so
		// text is parsed as a number.
		return calculer(this, valeur, '-');
	}

	public WDObjet opMoins(String valeur)
	{
		return opMoins(new WDChaine(valeur));
	}

	public WDObjet opMoins(int valeur)
	{
		return opMoins(new WDEntier(valeur));
	}

	public WDObjet opMoins(double valeur)
	{
		return opMoins(new WDReel(valeur));
	}

	public WDObjet opMult(WDObjet valeur)
	{
		return calculer(this, valeur, '*');
	}

	public WDObjet opMult(String valeur)
	{
		return opMult(new WDChaine(valeur));
	}

	public WDObjet opMult(int valeur)
	{
		return opMult(new WDEntier(valeur));
	}

	public WDObjet opMult(double valeur)
	{
		return opMult(new WDReel(valeur));
	}

	public WDObjet opDiv(WDObjet valeur)
	{
		return calculer(this, valeur, '/');
	}

	public WDObjet opDiv(String valeur)
	{
		return opDiv(new WDChaine(valeur));
	}

	public WDObjet opDiv(int valeur)
	{
		return opDiv(new WDEntier(valeur));
	}

	public WDObjet opDiv(double valeur)
	{
		return opDiv(new WDReel(valeur));
	}

	public WDObjet opMod(WDObjet valeur)
	{
		return calculer(this, valeur, '%');
	}

	public WDObjet opMod(int valeur)
	{
		return opMod(new WDEntier(valeur));
	}

	public WDObjet opMoinsUnaire()
	{
		// Negation is computed as 0 - x, so the result follows calculer's type rules: an integer
		// stays an integer and a monetary value stays monetary.
		return calculer(new WDEntier(0), this, '-');
	}

	public WDObjet opInc()
	{
		// The result is written back with setValeur, so the variable keeps its own type, and the
		// result is converted by that type's setValeur.
		setValeur(calculer(this, new WDEntier(1), '+'));
		return this;
	}

	public WDObjet opDec()
	{
		setValeur(calculer(this, new WDEntier(1), '-'));
		return this;
	}

	/** Un nombre : l'objet s'il en est un, sinon sa chaîne convertie (entier ou réel). */
	static WDObjet versNombre(WDObjet o)
	{
		// A numeric object is returned itself, not copied.
		if (o.isNumerique())
			return o;
		if (o.isBooleen())
			return new WDEntier(o.getBoolean() ? 1 : 0);
		// Any other value is parsed from its string by TypeNameResolver.
		return TypeNameResolver.versNombre(o.getString());
	}

	static WDObjet calculer(WDObjet a, WDObjet b, char operation)
	{
		a = versNombre(a);
		b = versNombre(b);
		// A monetary side takes precedence over everything else: WDMonetaire 1 + WDReel 0.5 gives
		// WDMonetaire 1.5. The WDReel enters through its 15-digit string.
		if (a.isMonetaire() || b.isMonetaire())
		{
			BigDecimal x = a.getMonetaire(), y = b.getMonetaire();
			// The zero check comes before the switch because BigDecimal division and remainder by
			// zero throw ArithmeticException.
			if ((operation == '/' || operation == '%') && y.signum() == 0)
				return divisionParZero();
			switch (operation)
			{
				case '+': return new WDMonetaire(x.add(y));
				case '-': return new WDMonetaire(x.subtract(y));
				case '*': return new WDMonetaire(x.multiply(y));
				// The quotient is kept to six decimals, rounded half up: 1/3 gives 0.333333 and
				// 2/3 gives 0.666667.
				case '/': return new WDMonetaire(x.divide(y, 6, RoundingMode.HALF_UP));
				default: return new WDMonetaire(x.remainder(y));
			}
		}
		// Division always uses doubles, even between two integers: 7/2 gives WDReel 3.5. Integer %
		// stays on the long path.
		if (operation == '/' || a.isDecimal() || b.isDecimal())
		{
			double x = a.getDouble(), y = b.getDouble();
			switch (operation)
			{
				case '+': return new WDReel(x + y);
				case '-': return new WDReel(x - y);
				case '*': return new WDReel(x * y);
				default:
					// Double division by zero does not throw; it yields infinity or NaN. This
					// check raises the WL error instead.
					if (y == 0)
						return divisionParZero();
					return new WDReel(operation == '/' ? x / y : x % y);
			}
		}
		long x = a.getLong(), y = b.getLong(), r;
		try
		{
			switch (operation)
			{
				// The exact methods throw ArithmeticException on long overflow, which the catch
				// below handles.
				case '+': r = Math.addExact(x, y); break;
				case '-': r = Math.subtractExact(x, y); break;
				case '*': r = Math.multiplyExact(x, y); break;
				default:
					if (y == 0)
						return divisionParZero();
					// The remainder takes the sign of the dividend: -7 % 2 gives -1.
					r = x % y;
			}
		}
		catch (ArithmeticException e)
		{
			// On overflow the operation is redone in doubles: Long.MAX_VALUE + 1 gives a WDReel
			// near 9.22e18.
			return calculer(new WDReel(x), new WDReel(y), operation);
		}
		// The result widens to WDEntier8 when either operand is one or when r does not fit in an
		// int: 2147483647 + 1 gives WDEntier8 2147483648. Other integer types, such as WDDuree,
		// give WDEntier.
		if (a instanceof WDEntier8 || b instanceof WDEntier8 || r != (int) r)
			return new WDEntier8(r);
		return new WDEntier((int) r);
	}

	private static WDObjet divisionParZero()
	{
		WDErreurManager.declencherErreur("Division par 0.");
		// If declencherErreur returns, the operation yields integer 0.
		return new WDEntier(0);
	}

	// ---- Comparaisons ---------------------------------------------------------------------------------------------

	/**
	 * Compare deux valeurs : les nombres numériquement, les chaînes comme des chaînes ; une chaîne face à un nombre se
	 * compare numériquement si elle contient un nombre, sinon comme chaîne. Les booléens se comparent en booléens.
	 */
	public int comparer(WDObjet autre)
	{
		// Booleans are checked first, and then both sides compare as truth values with false below
		// true: WDEntier 2 equals true.
		if (isBooleen() || autre.isBooleen())
			return Boolean.compare(getBoolean(), autre.getBoolean());
		boolean n1 = isNumerique(), n2 = autre.isNumerique();
		// The comparison is numeric only when at least one side is numeric and the other is
		// numeric too or holds text that TypeNameResolver.estNumerique accepts. When neither side
		// reports numeric, the strings "10" and "9" compare as text, and "10" comes first.
		if ((n1 || n2) && (n1 || TypeNameResolver.estNumerique(getString())) && (n2 || TypeNameResolver.estNumerique(autre.getString())))
		{
			WDObjet a = versNombre(this), b = versNombre(autre);
			if (a.isMonetaire() || b.isMonetaire())
				return a.getMonetaire().compareTo(b.getMonetaire());
			if (a.isDecimal() || b.isDecimal())
				return ComparaisonNombres.comparer(a.getDouble(), b.getDouble());
			return Long.compare(a.getLong(), b.getLong());
		}
		// Text comparison is String.compareTo, which is case-sensitive and works by UTF-16 code
		// unit.
		return getString().compareTo(autre.getString());
	}

	public boolean opEgal(WDObjet valeur)
	{
		return comparer(valeur) == 0;
	}

	public boolean opEgal(String valeur)
	{
		return comparer(new WDChaine(valeur)) == 0;
	}

	public boolean opEgal(int valeur)
	{
		return comparer(new WDEntier(valeur)) == 0;
	}

	public boolean opEgal(long valeur)
	{
		return comparer(new WDEntier8(valeur)) == 0;
	}

	public boolean opEgal(double valeur)
	{
		return comparer(new WDReel(valeur)) == 0;
	}

	public boolean opEgal(boolean valeur)
	{
		// The boolean overload skips comparer and compares truth values directly.
		return getBoolean() == valeur;
	}

	public boolean opDiff(WDObjet valeur)
	{
		return !opEgal(valeur);
	}

	public boolean opDiff(String valeur)
	{
		return !opEgal(valeur);
	}

	public boolean opDiff(int valeur)
	{
		return !opEgal(valeur);
	}

	public boolean opDiff(double valeur)
	{
		return !opEgal(valeur);
	}

	public boolean opDiff(boolean valeur)
	{
		return !opEgal(valeur);
	}

	public boolean opInf(WDObjet valeur)
	{
		return comparer(valeur) < 0;
	}

	public boolean opInf(String valeur)
	{
		return comparer(new WDChaine(valeur)) < 0;
	}

	public boolean opInf(int valeur)
	{
		return comparer(new WDEntier(valeur)) < 0;
	}

	public boolean opInf(double valeur)
	{
		return comparer(new WDReel(valeur)) < 0;
	}

	public boolean opInfEgal(WDObjet valeur)
	{
		return comparer(valeur) <= 0;
	}

	public boolean opInfEgal(String valeur)
	{
		return comparer(new WDChaine(valeur)) <= 0;
	}

	public boolean opInfEgal(int valeur)
	{
		return comparer(new WDEntier(valeur)) <= 0;
	}

	public boolean opInfEgal(double valeur)
	{
		return comparer(new WDReel(valeur)) <= 0;
	}

	public boolean opSup(WDObjet valeur)
	{
		return comparer(valeur) > 0;
	}

	public boolean opSup(String valeur)
	{
		return comparer(new WDChaine(valeur)) > 0;
	}

	public boolean opSup(int valeur)
	{
		return comparer(new WDEntier(valeur)) > 0;
	}

	public boolean opSup(double valeur)
	{
		return comparer(new WDReel(valeur)) > 0;
	}

	public boolean opSupEgal(WDObjet valeur)
	{
		return comparer(valeur) >= 0;
	}

	public boolean opSupEgal(String valeur)
	{
		return comparer(new WDChaine(valeur)) >= 0;
	}

	public boolean opSupEgal(int valeur)
	{
		return comparer(new WDEntier(valeur)) >= 0;
	}

	public boolean opSupEgal(double valeur)
	{
		return comparer(new WDReel(valeur)) >= 0;
	}

	public boolean opCommencePar(String valeur)
	{
		// The prefix test runs on the string forms and is case-sensitive.
		return getString().startsWith(valeur);
	}

	public boolean opCommencePar(WDObjet valeur)
	{
		return opCommencePar(valeur.getString());
	}

	// ---- Extraction de chaîne (positions à partir de 1) -----------------------------------------------------------

	/** chaine[[i]] */
	public WDObjet extraireChaine(int position)
	{
		return extrairePartieChaine(position, 1);
	}

	/** chaine[[debut A fin]] */
	public WDObjet extraireSousChaine(int debut, int fin)
	{
		// The length is fin - debut + 1: debut 2 and fin 4 give 3 characters. A fin below debut
		// gives an empty string.
		return extrairePartieChaine(debut, fin - debut + 1);
	}

	/** chaine[[debut SUR longueur]] */
	public WDObjet extrairePartieChaine(int debut, int longueur)
	{
		String s = getString();
		// Positions start at 1. A start below 1 is clamped to 1, but the length still counts from
		// the given start: debut 0 with longueur 3 keeps only 2 characters.
		int d = Math.max(debut, 1) - 1;
		// Long arithmetic keeps debut - 1 + Integer.MAX_VALUE from overflowing when
		// extraireFinChaine passes that length. The end is then clipped to the string length.
		int f = (int) Math.min((long) debut - 1 + longueur, s.length());
		// The result is empty when the start lies past the end or the length is zero or negative.
		return creerChaine(d < f ? s.substring(d, f) : "");
	}

	/** chaine[[debut A]] */
	public WDObjet extraireFinChaine(int debut)
	{
		return extrairePartieChaine(debut, Integer.MAX_VALUE);
	}

	/** Chaîne du même genre que l'objet (un buffer donne un buffer). */
	protected WDObjet creerChaine(String valeur)
	{
		// Subclasses override this to return their own kind of string.
		return new WDChaine(valeur);
	}

	// ---- Date et heure --------------------------------------------------------------------------------------------

	public WDObjet getAnnee()
	{
		// The date parts parse fixed slices of getDate. On the default path an empty string
		// normalises to zeros, so each part reads 0.
		return new WDEntier(Integer.parseInt(getDate().substring(0, 4)));
	}

	public WDObjet getMois()
	{
		return new WDEntier(Integer.parseInt(getDate().substring(4, 6)));
	}

	public WDObjet getJour()
	{
		return new WDEntier(Integer.parseInt(getDate().substring(6, 8)));
	}

	public WDObjet getTHeure()
	{
		return new WDEntier(Integer.parseInt(getHeure().substring(0, 2)));
	}

	public WDObjet getMinute()
	{
		return new WDEntier(Integer.parseInt(getHeure().substring(2, 4)));
	}

	public WDObjet getSeconde()
	{
		return new WDEntier(Integer.parseInt(getHeure().substring(4, 6)));
	}

	public WDObjet getPartieDate()
	{
		return new WDDate(getDate());
	}

	public WDObjet getPartieHeure()
	{
		return new WDHeure(getHeure());
	}

	// ---- Tableaux, membres (indices à partir de 1) ----------------------------------------------------------------

	private WDObjet cible()
	{
		// A plain value designates nothing, so it raises the error and returns null.
		WDObjet valeur = getValeur();
		if (valeur != this && valeur != null)
			return valeur;
		WDErreurManager.declencherErreur("Un élément de type " + getNomType() + " n'est pas un tableau ni une structure.");
		return null;
	}

	public WDObjet get(int indice)
	{
		return cible().get(indice);
	}

	public WDObjet get(int indice, int indice2)
	{
		return cible().get(indice, indice2);
	}

	public WDObjet get(long indice)
	{
		return cible().get(indice);
	}

	public WDObjet get(long indice, int indice2)
	{
		return cible().get(indice, indice2);
	}

	public WDObjet get(double indice)
	{
		return cible().get(indice);
	}

	public WDObjet get(double indice, int indice2)
	{
		return cible().get(indice, indice2);
	}

	public WDObjet get(boolean indice)
	{
		return cible().get(indice);
	}

	public WDObjet get(boolean indice, int indice2)
	{
		return cible().get(indice, indice2);
	}

	public WDObjet get(String nom)
	{
		return cible().get(nom);
	}

	public WDObjet get(String nom, int indice2)
	{
		return cible().get(nom, indice2);
	}

	public WDObjet get(WDObjet indice)
	{
		return cible().get(indice);
	}

	public WDObjet get(WDObjet indice, int indice2)
	{
		return cible().get(indice, indice2);
	}

	public WDObjet invoquerMethode(String nomMethode, WDObjet... parametres)
	{
		return cible().invoquerMethode(nomMethode, parametres);
	}

	// ---- Propriétés (les champs et les fenêtres les redéfinissent) ------------------------------------------------

	protected WDObjet erreurPropriete(String propriete)
	{
		WDErreurManager.declencherErreur("La propriété .." + propriete + " n'est pas disponible sur un élément de type " + getNomType() + ".");
		return null;
	}

	public WDObjet getOccurrence()
	{
		WDObjet valeur = getValeur();
		// Occurrence is forwarded to the designated object; the other properties raise their error
		// directly.
		return valeur != this && valeur != null ? valeur.getOccurrence() : erreurPropriete("Occurrence");
	}

	public WDBooleen getVide()
	{
		// A WDHeure built from empty text counts as empty here, because its string is "".
		return new WDBooleen(isVoid() || getString().length() == 0);
	}

	public WDObjet getNom()
	{
		return erreurPropriete("Nom");
	}

	public WDObjet getLibelle()
	{
		return erreurPropriete("Libellé");
	}

	public void setLibelle(String libelle)
	{
		erreurPropriete("Libellé");
	}

	public WDObjet getLargeur()
	{
		return erreurPropriete("Largeur");
	}

	public void setLargeur(int largeur)
	{
		erreurPropriete("Largeur");
	}

	public WDObjet getHauteur()
	{
		return erreurPropriete("Hauteur");
	}

	public void setHauteur(int hauteur)
	{
		erreurPropriete("Hauteur");
	}

	public WDObjet getColonne()
	{
		return erreurPropriete("X");
	}

	public void setColonne(int x)
	{
		erreurPropriete("X");
	}

	public WDObjet getLigne()
	{
		return erreurPropriete("Y");
	}

	public void setLigne(int y)
	{
		erreurPropriete("Y");
	}

	public WDObjet getCouleur()
	{
		return erreurPropriete("Couleur");
	}

	public void setCouleur(int couleur)
	{
		erreurPropriete("Couleur");
	}

	public WDObjet getCouleurFond()
	{
		return erreurPropriete("CouleurFond");
	}

	public void setCouleurFond(int couleur)
	{
		erreurPropriete("CouleurFond");
	}

	public WDObjet getVisible()
	{
		return erreurPropriete("Visible");
	}

	public void setVisible(boolean visible)
	{
		erreurPropriete("Visible");
	}

	public WDObjet getZoom()
	{
		return erreurPropriete("Zoom");
	}

	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_LARGEUR: return getLargeur();
			case PROP_HAUTEUR: return getHauteur();
			case PROP_COLONNE: return getColonne();
			case PROP_LIGNE: return getLigne();
			case PROP_COULEUR: return getCouleur();
			case PROP_COULEURFOND: return getCouleurFond();
			case PROP_VISIBLE: return getVisible();
			case PROP_NOM: return getNom();
			case PROP_LIBELLE: return getLibelle();
			case PROP_OCCURRENCE: return getOccurrence();
			// PROP_VALEUR returns the designated object itself, not a copy.
			case PROP_VALEUR: return getValeur();
			case PROP_ZOOM: return getZoom();
			// The error names the property without its first five characters, the "PROP_" prefix.
			default: return erreurPropriete(propriete.name().substring(5));
		}
	}

	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		switch (propriete)
		{
			case PROP_LARGEUR: setLargeur(valeur.getInt()); break;
			case PROP_HAUTEUR: setHauteur(valeur.getInt()); break;
			case PROP_COLONNE: setColonne(valeur.getInt()); break;
			case PROP_LIGNE: setLigne(valeur.getInt()); break;
			case PROP_COULEUR: setCouleur(valeur.getInt()); break;
			case PROP_COULEURFOND: setCouleurFond(valeur.getInt()); break;
			case PROP_VISIBLE: setVisible(valeur.getBoolean()); break;
			case PROP_LIBELLE: setLibelle(valeur.getString()); break;
			// PROP_NOM, PROP_OCCURRENCE and PROP_ZOOM have no setter and fall to the error.
			case PROP_VALEUR: setValeur(valeur); break;
			default: erreurPropriete(propriete.name().substring(5));
		}
	}

	public void setProp(EWDPropriete propriete, int valeur)
	{
		setProp(propriete, new WDEntier(valeur));
	}

	public void setProp(EWDPropriete propriete, boolean valeur)
	{
		setProp(propriete, new WDBooleen(valeur));
	}

	public void setProp(EWDPropriete propriete, String valeur)
	{
		setProp(propriete, new WDChaine(valeur));
	}

	public void opIncProp(EWDPropriete propriete, WDObjet valeur)
	{
		// This is a read, add and write back: for an element whose Largeur is 100, adding 20 gives
		// 120, which is passed to setLargeur.
		setProp(propriete, getProp(propriete).opPlus(valeur));
	}

	public void opDecProp(EWDPropriete propriete, WDObjet valeur)
	{
		setProp(propriete, getProp(propriete).opMoins(valeur));
	}
}
