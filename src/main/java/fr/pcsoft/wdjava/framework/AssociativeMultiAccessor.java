/*
 * Serves tableau[key] on an associative array that keeps duplicate keys: each write appends a new
 * entry with a fresh element, while reads, counts and presence checks go to the array's own search
 * by key and hash. The base class supplies the key copy and its hash, and the array reference kept
 * here ties every call to the live array.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.WDTableauAssociatif.Entree;
import fr.pcsoft.wdjava.framework.allocation.ObjectFactory;

/** tableau[clé] d'un tableau associatif avec doublons : l'écriture ajoute un élément, la lecture rend le premier. */
class AssociativeMultiAccessor extends AssociativeAccessorBase
{
	final WDTableauAssociatif tableau;

	AssociativeMultiAccessor(WDTableauAssociatif tableau, WDObjet cle, int hachage)
	{
		super(tableau, cle, hachage);
		this.tableau = tableau;
	}

	AssociativeMultiAccessor(WDTableauAssociatif tableau, String cle, int hachage)
	{
		super(tableau, cle, hachage);
		this.tableau = tableau;
	}

	AssociativeMultiAccessor(WDTableauAssociatif tableau, int cle, int hachage)
	{
		super(tableau, cle, hachage);
		this.tableau = tableau;
	}

	AssociativeMultiAccessor(WDTableauAssociatif tableau, long cle, int hachage)
	{
		super(tableau, cle, hachage);
		this.tableau = tableau;
	}

	AssociativeMultiAccessor(WDTableauAssociatif tableau, double cle, int hachage)
	{
		super(tableau, cle, hachage);
		this.tableau = tableau;
	}

	AssociativeMultiAccessor(WDTableauAssociatif tableau, boolean cle, int hachage)
	{
		super(tableau, cle, hachage);
		this.tableau = tableau;
	}

	@Override
	protected boolean isMissing()
	{
		// A key with zero occurrences counts as missing, which makes the base class's isVoid true.
		return getSize() == 0;
	}

	@Override
	protected int getSize()
	{
		return tableau.compterOccurrences(cle, hachage);
	}

	@Override
	protected WDObjet getOrCreate()
	{
		// Every call builds a new element from the array's element type and allocator and appends
		// it, so two writes to the same key leave two entries; the caller then sets the value on
		// the returned element.
		WDObjet valeur = ObjectFactory.creerObjet(tableau.typeElement, tableau.allocateur);
		tableau.ajouterEntree(new Entree(cle, valeur, hachage));
		return valeur;
	}

	@Override
	public WDObjet getRefProxy()
	{
		// Any null result is read as WDObjet.NULL by the base class.
		return tableau.trouverEntree(cle, hachage);
	}
}
