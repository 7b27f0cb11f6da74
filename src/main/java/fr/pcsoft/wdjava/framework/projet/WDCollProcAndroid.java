package fr.pcsoft.wdjava.framework.projet;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.Champ;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;

/** Base des collections de procédures : le contexte des procédures globales et l'accès Android des procédures Java. */
public abstract class WDCollProcAndroid
{
	/** Entrée dans une procédure globale. */
	public static void initExecProcGlobale(String nomProcedure)
	{
		// Global procedures enter with fatal errors. Every entry must be matched by
		// finExecProcGlobale, or the call stack keeps a stale entry.
		WDContexte.getContexte().debutExecFoncWL(nomProcedure, false);
	}

	/** Sortie de la procédure globale (dans son finally). */
	public static void finExecProcGlobale()
	{
		WDContexte.getContexte().finExecFoncWL();
	}

	public static Activity getActiviteEnCours()
	{
		return WDAppManager.getCurrentActivity();
	}

	public static Context getContexteApplication()
	{
		return WDAppManager.getCtxAndroid();
	}

	/** La vue Android du champ de ce nom ("Fenêtre.Champ" ou champ de la fenêtre en cours). */
	public static View getView(String nomChamp)
	{
		// null when the name does not resolve to a Champ.
		WDObjet champ = WDIndirection.get(nomChamp, WDIndirection.CHAMP);
		return champ instanceof Champ ? ((Champ) champ).getCompPrincipal() : null;
	}
}
