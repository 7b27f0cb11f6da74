/*
 * Vibrates the device for the duration of a WL value, picking the vibration call that matches the
 * Android version.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;

/** Vibreur de l'appareil. */
public class WDAPIVibration
{
	/** Fait vibrer l'appareil pendant la durée donnée ; faux s'il n'a pas de vibreur. */
	@SuppressWarnings("deprecation")
	public static WDObjet vibrationDeclenche(WDObjet duree)
	{
		Vibrator vibreur = (Vibrator) WDAppManager.getCtxAndroid().getSystemService(Context.VIBRATOR_SERVICE);
		// A missing service or a device without a vibrator gives false, with no vibration.
		if (vibreur == null || !vibreur.hasVibrator())
			return new WDBooleen(false);
		// The WL duration is read as the millisecond count that both vibrate calls take.
		long ms = duree.getValeur().getDuree();
		// From Android O the one-shot VibrationEffect at default amplitude is used; older versions
		// keep the deprecated vibrate(long), hence the suppressed warning.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			vibreur.vibrate(VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE));
		else
			vibreur.vibrate(ms);
		return new WDBooleen(true);
	}
}
