package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

/** Base des types composés (tableaux, classes, structures). */
public abstract class WDTypeComplexe extends WDObjet
{
	/**
	 * Default lookup by name goes through get(String).
	 */
	public WDObjet getElement(String nom)
	{
		return get(nom);
	}

	public WDObjet getElementByName(String nom)
	{
		return getElement(nom);
	}

	public WDObjet getElementByIndice(long indice)
	{
		// declencherErreur throws, so the null return is never reached; types with numbered
		// elements override this.
		WDErreurManager.declencherErreur("Un élément de type " + getNomType() + " n'a pas d'éléments numérotés.");
		return null;
	}

	/** Classe WL des éléments (tableau de classes) ou null. */
	public Class getClasseType()
	{
		return null;
	}

	public String getNomClasse()
	{
		return "";
	}
}
