package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDObjet;

/** Fabrique des éléments d'un tableau de structures ou de classes. */
public interface IWDAllocateur
{
	WDObjet creerInstance();

	/**
	 * Used to build an empty WDInstance when isDynamique() is true.
	 */
	Class getClasseWD();

	int getTypeWL();

	/** Vrai pour un tableau d'objets dynamiques (les éléments ne sont alloués qu'à l'affectation). */
	boolean isDynamique();
}
