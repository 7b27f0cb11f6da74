package fr.pcsoft.wdjava.framework.parcours;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

/** Élément que POUR TOUT sait parcourir. */
public interface Parcourable
{
	/** Variable qui reçoit l'élément parcouru. */
	WDObjet creerVariableParcours();

	/**
	 * @param varValeur variable de l'élément, varCle variable de la clé (ou de l'indice), varCompteur variable du compteur,
	 * cleRecherche clé filtrée (ou null), ascendant sens du parcours, avecClone parcours d'une copie des éléments.
	 */
	IWDParcours creerParcours(WDObjet varValeur, WDObjet varCle, WDObjet varCompteur, WDObjet cleRecherche, boolean ascendant, boolean avecClone);
}
