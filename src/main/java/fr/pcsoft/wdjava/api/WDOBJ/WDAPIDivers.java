package fr.pcsoft.wdjava.api.WDOBJ;

import java.util.List;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.Champ;
import fr.pcsoft.wdjava.framework.ihm.ObjetAPCode;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/** Fonctions WL diverses de l'interface : focus, clavier, souris, sablier, énumération des champs. */
public class WDAPIDivers
{
	private static Dialog sablier = null;

	public static WDObjet donneFocus(WDObjet champ)
	{
		champ.checkType(Champ.class).prendreFocus();
		return new WDBooleen(true);
	}

	/** Montre ou cache le clavier de l'appareil. */
	public static WDObjet clavierVisible(boolean visible)
	{
		Activity a = WDAppManager.getCurrentActivity();
		// The keyboard works on the view that has the focus. With no focused view, Faux is
		// returned.
		View v = a != null ? a.getCurrentFocus() : null;
		if (v == null)
			return new WDBooleen(false);
		InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (visible)
			imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
		else
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		return new WDBooleen(true);
	}

	/** Le nom du n-ième champ (à partir de 1) de la fenêtre, "" après le dernier. */
	public static WDObjet enumereChamp(WDObjet fenetre, int n)
	{
		List<String> noms = WDAPIFenetre.getFenetre(fenetre).getNomsChamps();
		// An n out of range, including 0 or a negative number, gives "".
		return new WDChaine(n >= 1 && n <= noms.size() ? noms.get(n - 1) : "");
	}

	/** Montre (vrai) ou cache (faux) le sablier. */
	public static WDObjet sablier(boolean affiche)
	{
		// Any earlier hourglass is closed first, so at most one is open; sablier(false) only
		// closes.
		if (sablier != null && sablier.isShowing())
		{
			try
			{
				sablier.dismiss();
			}
			catch (IllegalArgumentException e)
			{
				// La fenêtre du sablier n'est plus attachée : rien à fermer.
			}
		}
		sablier = null;
		Activity a = WDAppManager.getCurrentActivity();
		if (affiche && a != null && !a.isFinishing())
		{
			sablier = new Dialog(a);
			String titre = WDProjet.getInstance().getTitreSuivant();
			if (titre != null)
				sablier.setTitle(titre);
			sablier.setContentView(new ProgressBar(a));
			// The back key cannot close it. Only the next call to sablier can.
			sablier.setCancelable(false);
			sablier.show();
		}
		return new WDBooleen(true);
	}

	/** Abscisse du dernier toucher, relative au champ touché. */
	public static WDObjet sourisPosX()
	{
		return new WDEntier(ObjetAPCode.getSourisX());
	}

	public static WDObjet sourisPosY()
	{
		return new WDEntier(ObjetAPCode.getSourisY());
	}
}
