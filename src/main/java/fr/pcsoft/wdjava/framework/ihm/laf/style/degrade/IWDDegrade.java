package fr.pcsoft.wdjava.framework.ihm.laf.style.degrade;

import android.graphics.drawable.Drawable;

/** Un dégradé de couleurs, dessinable en fond. */
public interface IWDDegrade
{
	/**
	 * The factory's implementation returns a new Drawable on each call.
	 */
	Drawable creerDrawable();
}
