package fr.pcsoft.wdjava.framework.pourtout;

import fr.pcsoft.wdjava.framework.WDObjet;

/** Parcours POUR TOUT : for(p = pourTout(...); p.testParcours(); ) {...} puis p.finParcours(). */
public interface IWDParcours
{
	/** Passe à l'élément suivant ; faux à la fin. */
	boolean testParcours();

	WDObjet getVariableParcours();

	void finParcours();

	Object getElementCourant();

	WDObjet getSource();

	/**
	 * In TraversalBase, this drops the loop variables and the search key.
	 */
	void release();
}
