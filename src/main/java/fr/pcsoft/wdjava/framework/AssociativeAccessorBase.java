package fr.pcsoft.wdjava.framework;

import java.math.BigDecimal;

import fr.pcsoft.wdjava.framework.allocation.ObjectFactory;

/**
 * Ce que rend tableau[clé] : la lecture passe par getRefProxy() (l'élément, ou la valeur par défaut s'il manque),
 * l'écriture par getOrCreate() (l'élément, créé s'il manque).
 */
abstract class AssociativeAccessorBase extends WDObjet
{
	protected final WDObjet cle;
	/** Valeur de hachage de la clé. */
	protected final int hachage;

	/**
	 * The key is stored as a new object of the array's key type, set from the given value, not
	 * kept as passed. The hash is taken as given, so it must match that key.
	 */
	protected AssociativeAccessorBase(WDTableauAssociatif tableau, WDObjet cle, int hachage)
	{
		this.hachage = hachage;
		this.cle = ObjectFactory.creerObjet(tableau.typeCleTableau);
		this.cle.setValeur(cle);
	}

	protected AssociativeAccessorBase(WDTableauAssociatif tableau, String cle, int hachage)
	{
		// Primitive keys are wrapped, then go through the same conversion.
		this(tableau, new WDChaine(cle), hachage);
	}

	protected AssociativeAccessorBase(WDTableauAssociatif tableau, int cle, int hachage)
	{
		this(tableau, new WDEntier(cle), hachage);
	}

	protected AssociativeAccessorBase(WDTableauAssociatif tableau, long cle, int hachage)
	{
		this(tableau, new WDEntier8(cle), hachage);
	}

	protected AssociativeAccessorBase(WDTableauAssociatif tableau, double cle, int hachage)
	{
		this(tableau, new WDReel(cle), hachage);
	}

	protected AssociativeAccessorBase(WDTableauAssociatif tableau, boolean cle, int hachage)
	{
		this(tableau, new WDBooleen(cle), hachage);
	}

	/** Vrai si la clé n'est pas dans le tableau. */
	protected abstract boolean isMissing();

	/** Nombre d'éléments de cette clé. */
	protected abstract int getSize();

	/** L'élément de la clé, créé s'il n'existe pas. */
	protected abstract WDObjet getOrCreate();

	/** L'élément lu : celui de la clé ou la valeur par défaut. */
	public abstract WDObjet getRefProxy();

	private WDObjet lu()
	{
		// A null from getRefProxy is read as WDObjet.NULL, so the getters below work on a missing
		// key without a null check.
		WDObjet valeur = getRefProxy();
		return valeur != null ? valeur : WDObjet.NULL;
	}

	@Override
	public WDObjet getValeur()
	{
		return lu().getValeur();
	}

	@Override
	public int getTypeVar()
	{
		return lu().getTypeVar();
	}

	@Override
	public boolean isNumerique()
	{
		return lu().isNumerique();
	}

	@Override
	public boolean isDecimal()
	{
		return lu().isDecimal();
	}

	@Override
	public boolean isMonetaire()
	{
		return lu().isMonetaire();
	}

	@Override
	public boolean isChaine()
	{
		return lu().isChaine();
	}

	@Override
	public boolean isBooleen()
	{
		return lu().isBooleen();
	}

	@Override
	public boolean isVoid()
	{
		// A missing key counts as void, even when the default value is not.
		return isMissing() || lu().isVoid();
	}

	@Override
	public String getString()
	{
		return lu().getString();
	}

	@Override
	public long getLong()
	{
		return lu().getLong();
	}

	@Override
	public int getInt()
	{
		return lu().getInt();
	}

	@Override
	public double getDouble()
	{
		return lu().getDouble();
	}

	@Override
	public boolean getBoolean()
	{
		return lu().getBoolean();
	}

	@Override
	public BigDecimal getMonetaire()
	{
		return lu().getMonetaire();
	}

	@Override
	public String getDateHeure()
	{
		return lu().getDateHeure();
	}

	@Override
	public long getDuree()
	{
		return lu().getDuree();
	}

	@Override
	public byte[] getDonneeBinaire()
	{
		return lu().getDonneeBinaire();
	}

	@Override
	public WDObjet getClone()
	{
		// Clones the element read, not the accessor.
		return lu().getClone();
	}

	@Override
	public WDObjet getOccurrence()
	{
		// Counts the elements of this key only, not the whole array.
		return new WDEntier(getSize());
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Writes go through getOrCreate, so assigning to a missing key adds it. Reads never add
		// anything.
		getOrCreate().setValeur(valeur);
	}
}
