package fr.pcsoft.wdjava.framework.ihm.utils;

import android.content.res.Resources;

import fr.pcsoft.wdjava.framework.projet.EWDInfoPlateforme;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Unités de conception et pixels : la largeur de l'écran de conception du projet (LARGEUR_ECRAN) occupe toute la
 * largeur de l'écran ; sans elle, une unité vaut un dp.
 */
public final class ConvertisseurDimension
{
	private ConvertisseurDimension()
	{
	}

	/** Pixels par unité de conception. */
	public static float getEchelle()
	{
		// With no application context, the system resources give the density.
		Resources r = WDAppManager.getCtxAndroid() != null ? WDAppManager.getCtxAndroid().getResources() : Resources.getSystem();
		WDProjet projet = WDProjet.getInstance();
		int largeur = projet != null ? projet.getInfoPlateforme(EWDInfoPlateforme.LARGEUR_ECRAN) : 0;
		// For example, a design width of 360 on a screen 1080 px wide gives 3 px per unit. The
		// scale is recomputed on each call.
		return largeur > 0 ? (float) r.getDisplayMetrics().widthPixels / largeur : r.getDisplayMetrics().density;
	}

	/** Unités de conception vers pixels. */
	public static int convertir(int unites)
	{
		return Math.round(unites * getEchelle());
	}

	/** Pixels vers unités de conception. */
	public static int versConception(float pixels)
	{
		// Values are rounded both ways, so a round trip may be off by one.
		return Math.round(pixels / getEchelle());
	}
}
