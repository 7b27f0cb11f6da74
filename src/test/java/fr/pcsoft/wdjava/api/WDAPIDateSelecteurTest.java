/*
 * Runs Robolectric tests of the date and time picker functions. Each test first queues an answer
 * on the main looper, then calls the picker function, which waits until the dialog is closed.
 * While the call waits, the queued answer reads the shown dialog, sets a value and presses a
 * button. The returned WDDate or WDHeure string is then checked. The answer has to be queued
 * before the call, since no other code in these tests closes the dialog.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.DatePicker;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;

/** DateSélecteur et HeureSélecteur : le sélecteur s'ouvre sur la valeur donnée, la personne choisit, la valeur revient. */
@RunWith(RobolectricTestRunner.class)
public class WDAPIDateSelecteurTest
{
	@Before
	public void activite()
	{
		// Each picker shows its dialog over the current activity, so a freshly set-up activity is
		// registered before every test.
		WDAppManager.setActiviteEnCours(Robolectric.buildActivity(Activity.class).setup().get());
	}

	/** La réponse est donnée depuis la file du fil principal, que l'appel fait tourner en attendant. */
	private static void repondre(Runnable r)
	{
		// Posting instead of running r directly delays it until the picker call pumps the main
		// looper; by then the dialog exists and getLatestDialog returns it.
		new Handler(Looper.getMainLooper()).post(r);
	}

	@Test
	public void dateSelecteurRendLaDateChoisie()
	{
		int[] affichee = new int[3];
		repondre(() -> {
			DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
			DatePicker p = d.getDatePicker();
			affichee[0] = p.getYear();
			affichee[1] = p.getMonth();
			affichee[2] = p.getDayOfMonth();
			// DatePicker months are zero-based, so month 1 is February, and the choice must come
			// back as "20250228".
			p.updateDate(2025, 1, 28);
			d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		});
		assertEquals("20250228", WDAPIDate.dateSelecteur(new WDDate("20240131"), "Échéance").getString());
		assertEquals(2024, affichee[0]);
		// The input "20240131" opens the picker on January, which DatePicker reports as month 0.
		assertEquals(0, affichee[1]);
		assertEquals(31, affichee[2]);

		// Annulé : ""
		repondre(() -> ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick());
		// The one-argument overload opens the same picker without a title. The cancel answer
		// queued above works through the AlertDialog cast because DatePickerDialog extends
		// AlertDialog.
		assertEquals("", WDAPIDate.dateSelecteur(new WDDate("20240131")).getString());
	}

	@Test
	public void heureSelecteurRendLHeureChoisie()
	{
		repondre(() -> {
			TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
			d.updateTime(17, 45);
			d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		});
		// "08300000" is the HHMMSSCC form of 08:30:00.00. Picking 17:45 yields six digits with
		// seconds at zero and no hundredths.
		assertEquals("174500", WDAPIDate.heureSelecteur(new WDHeure("08300000")).getString());
	}
}
