package fr.pcsoft.wdjava.framework.util;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;

/** Conversions des valeurs WL (chaîne vers nombre, booléen, date ...) et noms des types WL. */
public final class TypeNameResolver
{
	/**
	 * Group 1 is the number at the start, after any spaces, and whatever follows it is ignored: "
	 * 12.5abc" gives "12.5". An exponent counts only with digits, so "1e" gives "1".
	 */
	private static final Pattern NOMBRE = Pattern.compile("^\\s*([+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?)");
	/**
	 * The whole string must be the number, with spaces allowed at both ends. A lone "." or "" does
	 * not match.
	 */
	private static final Pattern NOMBRE_COMPLET = Pattern.compile("^\\s*[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?\\s*$");

	/**
	 * CODES and NOMS are parallel arrays: NOMS[i] is the name of CODES[i]. Keep them the same
	 * length and in the same order.
	 */
	private static final int[] CODES = { 1, 8, 9, 10, 12, 16, 19, 24, 25, 26, 27, 30, 36, 37, 60, 62, 111 };
	private static final String[] NOMS = { "booléen", "entier", "entier sur 8 octets", "monétaire", "réel", "chaîne",
			"chaîne ANSI", "date", "heure", "dateheure", "durée", "buffer", "structure", "classe", "tableau",
			"tableau associatif", "objet dynamique" };

	private TypeNameResolver()
	{
	}

	/** Vrai si la chaîne entière est un nombre. */
	public static boolean estNumerique(String s)
	{
		return NOMBRE_COMPLET.matcher(s).matches();
	}

	private static String prefixeNumerique(String s)
	{
		Matcher m = NOMBRE.matcher(s);
		return m.find() ? m.group(1) : null;
	}

	/** Le nombre au début de la chaîne (0 s'il n'y en a pas). */
	public static double versReel(String s)
	{
		String n = prefixeNumerique(s);
		return n == null ? 0 : Double.parseDouble(n);
	}

	/** Le nombre écrit dans la base donnée (16 hexadécimal, 8 octal ...), 0 s'il n'est pas valide. */
	public static double versReel(String s, int base)
	{
		try
		{
			// Only a leading 0x is dropped. A fraction, a sign in the wrong place or a value
			// beyond long all give 0.
			return Long.parseLong(s.trim().replaceFirst("^(0x|0X)", ""), base);
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/** Partie entière du nombre au début de la chaîne. */
	public static long versEntierLong(String s)
	{
		String n = prefixeNumerique(s);
		if (n == null)
			return 0;
		try
		{
			return Long.parseLong(n.startsWith("+") ? n.substring(1) : n);
		}
		catch (NumberFormatException e)
		{
			// Reached when there is a point or an exponent. BigDecimal then truncates toward zero:
			// "-3.7" gives -3 and "1e3" gives 1000.
			return new BigDecimal(n).longValue();
		}
	}

	public static int versEntier(String s)
	{
		// The cast keeps the low 32 bits, so "3000000000" gives -1294967296.
		return (int) versEntierLong(s);
	}

	public static BigDecimal versMonetaire(String s)
	{
		String n = prefixeNumerique(s);
		return n == null ? BigDecimal.ZERO : new BigDecimal(n);
	}

	/** Un nombre WL : entier si la chaîne n'a pas de partie décimale, réel sinon. */
	public static WDObjet versNombre(String s)
	{
		String n = prefixeNumerique(s);
		if (n == null)
			return new WDEntier(0);
		// A point or an exponent makes a real even when the value is whole, so "2.0" gives a
		// WDReel.
		if (n.indexOf('.') >= 0 || n.indexOf('e') >= 0 || n.indexOf('E') >= 0)
			return new WDReel(Double.parseDouble(n));
		long l = versEntierLong(n);
		// The value stays a WDEntier when it fits in an int. "3000000000" becomes a WDEntier8.
		return l == (int) l ? new WDEntier((int) l) : new WDEntier8(l);
	}

	/** "" et "0" (tout nombre nul), "Faux", "False" sont faux ; toute autre chaîne est vraie. */
	public static boolean versBooleen(String s)
	{
		String t = s.trim();
		if (t.length() == 0 || t.equalsIgnoreCase("faux") || t.equalsIgnoreCase("false"))
			return false;
		// Any text that is not a number, such as "abc", is true. "0.0" and "-0" are false.
		return !estNumerique(t) || versReel(t) != 0;
	}

	public static String getNomType(int type)
	{
		for (int i = 0; i < CODES.length; i++)
			if (CODES[i] == type)
				return NOMS[i];
		// An unknown code gives a readable "type 42" rather than null.
		return "type " + type;
	}

	/** Code du type WL d'après son nom (ou son code écrit en chiffres) ; 0 s'il est inconnu. */
	public static int decoder(String nomType)
	{
		// Names are compared without accents or case, so "CHAINE" matches "chaîne". A string of
		// digits is returned as its number even if it is no known code.
		String nom = WDStringFormat.removeAccents(nomType.trim()).toLowerCase(Locale.ROOT);
		if (estNumerique(nom))
			return versEntier(nom);
		for (int i = 0; i < NOMS.length; i++)
			if (WDStringFormat.removeAccents(NOMS[i]).toLowerCase(Locale.ROOT).equals(nom))
				return CODES[i];
		return 0;
	}

	public static String versChaine(WDObjet valeur)
	{
		return valeur.getString();
	}

	public static WDDate entierVersDate(int jours)
	{
		return new WDDate((long) jours);
	}

	public static WDHeure entierVersHeure(int centiemes, boolean avecCentiemes)
	{
		// Without hundredths, the last two digits are dropped: 12345 becomes 12300.
		return new WDHeure((long) (avecCentiemes ? centiemes : centiemes - centiemes % 100));
	}

	/** La valeur en date (une chaîne vide donne la date du jour si parDefautAujourdhui). */
	public static WDDate toDate(WDObjet valeur, boolean parDefautAujourdhui, boolean verifier)
	{
		if (valeur instanceof WDDate)
			return (WDDate) valeur;
		if (parDefautAujourdhui && valeur.getString().length() == 0)
			return new WDDate();
		WDDate date = new WDDate("");
		date.setValeur(valeur);
		return date;
	}

	public static WDHeure toHeure(WDObjet valeur, boolean parDefautMaintenant)
	{
		if (valeur instanceof WDHeure)
			return (WDHeure) valeur;
		if (parDefautMaintenant && valeur.getString().length() == 0)
			return new WDHeure();
		WDHeure heure = new WDHeure("");
		heure.setValeur(valeur);
		return heure;
	}

	/** Un octet par caractère (Latin-1) ; UTF-8 si la chaîne a des caractères au-delà de 255. */
	public static byte[] toBytes(String s)
	{
		// A single character above 255 switches the whole string to UTF-8, so the byte count then
		// differs from the length.
		for (int i = 0; i < s.length(); i++)
			if (s.charAt(i) > 0xFF)
				return s.getBytes(StandardCharsets.UTF_8);
		return s.getBytes(StandardCharsets.ISO_8859_1);
	}

	/** Entier écrit sur la largeur donnée, complété par des zéros à gauche. */
	public static String formatNumber(int valeur, int largeur)
	{
		// The sign is not counted in the width: formatNumber(-42, 5) gives "-00042".
		String s = String.valueOf(Math.abs(valeur));
		StringBuilder sb = new StringBuilder(valeur < 0 ? "-" : "");
		for (int i = s.length(); i < largeur; i++)
			sb.append('0');
		return sb.append(s).toString();
	}

	/** Octet de remplissage : le premier caractère, l'espace par défaut. */
	public static byte toFillValue(String s)
	{
		// The cast keeps only the low 8 bits of the character.
		return (byte) (s == null || s.length() == 0 ? ' ' : s.charAt(0));
	}

	/** Le texte avec %1 remplacé par le paramètre. */
	public static String resolve(String texte, String parametre)
	{
		return WDStringFormat.formater(texte, new String[] { parametre });
	}
}
