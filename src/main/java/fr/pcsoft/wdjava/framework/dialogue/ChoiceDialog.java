package fr.pcsoft.wdjava.framework.dialogue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;

import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;

/** Dialogues de choix (date, heure) : montrés sur l'activité en cours, ils rendent la valeur choisie, "" si annulés. */
public final class ChoiceDialog
{
	private static final ChoiceDialog INSTANCE = new ChoiceDialog();

	private String choix = null;

	public static ChoiceDialog getInstance()
	{
		return INSTANCE;
	}

	/** Date choisie, "AAAAMMJJ". */
	public String choisirDate(WDDate date, String titre)
	{
		String d = date.getDate();
		Activity a = WDAppManager.getCurrentActivity();
		// DatePickerDialog months run 0 to 11, hence +1 on output and -1 on input. The date string
		// gives the year at chars 0-4, the month at 4-6 and the day at 6-8.
		DatePickerDialog dialogue = new DatePickerDialog(a, (v, annee, mois, jour) -> choix = String.format("%04d%02d%02d", annee, mois + 1, jour),
				Integer.parseInt(d.substring(0, 4)), Integer.parseInt(d.substring(4, 6)) - 1, Integer.parseInt(d.substring(6, 8)));
		return attendre(dialogue, titre);
	}

	/** Heure choisie, "HHMMSS" (secondes à 00). */
	public String choisirHeure(WDHeure heure, boolean avecSecondes, String titre)
	{
		String h = heure.getHeure();
		Activity a = WDAppManager.getCurrentActivity();
		// Only hours and minutes are picked, in 24-hour mode: 9 h 05 gives "090500".
		TimePickerDialog dialogue = new TimePickerDialog(a, (v, hh, mm) -> choix = String.format("%02d%02d00", hh, mm),
				Integer.parseInt(h.substring(0, 2)), Integer.parseInt(h.substring(2, 4)), true);
		return attendre(dialogue, titre);
	}

	/** Indice de la ligne choisie dans la liste, -1 si annulé. */
	public int showChoice(String[] lignes)
	{
		AlertDialog dialogue = new AlertDialog.Builder(WDAppManager.getCurrentActivity())
				.setItems(lignes, (d, i) -> choix = String.valueOf(i)).create();
		String c = attendre(dialogue, null);
		// An empty answer means the list was closed without a choice.
		return c.length() > 0 ? Integer.parseInt(c) : -1;
	}

	/** Montre le dialogue et laisse tourner les messages jusqu'à sa fermeture. */
	private String attendre(Dialog dialogue, String titre)
	{
		// Reset first, so an answer from an earlier dialog isn't returned.
		choix = null;
		// One-element array, so the dismiss listener can set it from a lambda.
		final boolean[] ferme = { false };
		if (titre != null)
			dialogue.setTitle(titre);
		// The listener is set before show(), so a close can't be missed. A cancel closes without
		// calling a choice callback, which leaves choix null.
		dialogue.setOnDismissListener(d -> ferme[0] = true);
		dialogue.show();
		// The caller blocks here, while multitache keeps messages running so the dialog can be
		// used and closed.
		while (!ferme[0])
			WDAPIVM.multitache(1);
		return choix != null ? choix : "";
	}
}
