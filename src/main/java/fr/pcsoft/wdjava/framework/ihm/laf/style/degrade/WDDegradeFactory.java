package fr.pcsoft.wdjava.framework.ihm.laf.style.degrade;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import fr.pcsoft.wdjava.framework.ihm.ObjetAPCode;

/** Fabrique des dégradés décrits par le code généré. */
public final class WDDegradeFactory
{
	private WDDegradeFactory()
	{
	}

	/**
	 * Dégradé linéaire : couleurs WL (0xBBGGRR), angle en degrés (0 de gauche à droite, 90 de haut en bas), positions
	 * (en %) des couleurs intermédiaires.
	 */
	public static IWDDegrade creerDegrade_GEN(int[] couleurs, int angle, int[] positions)
	{
		int[] c = new int[couleurs.length];
		for (int i = 0; i < c.length; i++)
			c[i] = ObjetAPCode.versCouleurAndroid(couleurs[i]);
		GradientDrawable.Orientation o;
		// The angle is brought into 0..359 even when negative, then cut into 45° sectors. For
		// example, -90 becomes 270, which is sector 6 (BOTTOM_TOP), and 100 is sector 2
		// (TOP_BOTTOM).
		switch (((angle % 360) + 360) % 360 / 45)
		{
			case 1: o = GradientDrawable.Orientation.TL_BR; break;
			case 2: o = GradientDrawable.Orientation.TOP_BOTTOM; break;
			case 3: o = GradientDrawable.Orientation.TR_BL; break;
			case 4: o = GradientDrawable.Orientation.RIGHT_LEFT; break;
			case 5: o = GradientDrawable.Orientation.BR_TL; break;
			case 6: o = GradientDrawable.Orientation.BOTTOM_TOP; break;
			case 7: o = GradientDrawable.Orientation.BL_TR; break;
			default: o = GradientDrawable.Orientation.LEFT_RIGHT; break;
		}
		final GradientDrawable.Orientation orientation = o;
		return new IWDDegrade()
		{
			@Override
			public Drawable creerDrawable()
			{
				// A new Drawable is built on each call, so several views can use the same gradient
				// without sharing drawable state.
				return new GradientDrawable(orientation, c);
			}
		};
	}
}
