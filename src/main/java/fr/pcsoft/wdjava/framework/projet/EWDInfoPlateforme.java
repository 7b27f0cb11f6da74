package fr.pcsoft.wdjava.framework.projet;

/** Mesures de l'écran de conception que le projet donne par getInfoPlateforme. */
public enum EWDInfoPlateforme
{
	/**
	 * Passed to WDProjet.getInfoPlateforme, which returns 0 unless overridden.
	 */
	HAUTEUR_BARRE_SYSTEME, HAUTEUR_BARRE_TITRE, HAUTEUR_BARRE_BAS, HAUTEUR_ACTION_BAR, DPI_ECRAN, LARGEUR_ECRAN, HAUTEUR_ECRAN
}
