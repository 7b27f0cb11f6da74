package fr.pcsoft.wdandroid;

import fr.pcsoft.wdjava.framework.ihm.laf.style.degrade.IWDDegrade;

/** L'écran de démarrage que décrit le code généré : ressources (0 : aucune) et couleurs WL (0xBBGGRR). */
public interface IWDSplashScreen
{
	int getIdImageFond();

	int getIdNomApplication();

	int getIdInfoVersion();

	int getIdLogo();

	boolean isAvecAnimationChargement();

	int getIdMessageChargement();

	int getCouleurLibelle();

	int getCouleurFond();

	/**
	 * When not null, the gradient wins over the background image and the background colour.
	 */
	IWDDegrade getFondDegrade();
}
