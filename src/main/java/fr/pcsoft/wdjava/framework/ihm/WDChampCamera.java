package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

/** Champ caméra : la surface où l'aperçu de la caméra s'affiche. */
public class WDChampCamera extends Champ
{
	@Override
	protected View creerVue(Context contexte)
	{
		return new SurfaceView(contexte);
	}
}
