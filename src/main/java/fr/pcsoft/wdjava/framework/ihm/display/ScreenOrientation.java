package fr.pcsoft.wdjava.framework.ihm.display;

import android.app.Activity;
import android.view.Surface;

/** Orientation de l'écran. */
public final class ScreenOrientation
{
	private ScreenOrientation()
	{
	}

	/** Rotation de l'affichage de l'activité en degrés (0, 90, 180 ou 270). */
	public static int getRotationDegrees(Activity activite)
	{
		// Any rotation value other than these three counts as 0 degrees.
		switch (activite.getWindowManager().getDefaultDisplay().getRotation())
		{
			case Surface.ROTATION_90:
				return 90;
			case Surface.ROTATION_180:
				return 180;
			case Surface.ROTATION_270:
				return 270;
			default:
				return 0;
		}
	}
}
