/*
 * Shows WL message boxes as Android alert dialogs; info and erreur differ only in the icon they
 * pass to afficher. The call returns as soon as the dialog is shown, without waiting for the user.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import android.app.Activity;
import android.app.AlertDialog;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/** Boîtes de message WL : une AlertDialog (non bloquante) avec le titre donné par TitreSuivant. */
public class WDAPIDialogue
{
	public static WDObjet info(String message)
	{
		return afficher(message, android.R.drawable.ic_dialog_info);
	}

	public static WDObjet erreur(String message)
	{
		return afficher(message, android.R.drawable.ic_dialog_alert);
	}

	private static WDObjet afficher(String message, int icone)
	{
		// With no project there is no title, so the dialog gets a null title.
		String titre = WDProjet.getInstance() != null ? WDProjet.getInstance().getTitreSuivant() : null;
		Activity a = WDAppManager.getCurrentActivity();
		// With no current activity, or one that is finishing, nothing is shown and the result is
		// false.
		if (a == null || a.isFinishing())
			return new WDBooleen(false);
		// CR LF line ends become LF, and the OK button with a null listener only dismisses the
		// box.
		new AlertDialog.Builder(a).setTitle(titre).setIcon(icone).setMessage(message.replace("\r\n", "\n"))
				.setPositiveButton(android.R.string.ok, null).show();
		return new WDBooleen(true);
	}
}
