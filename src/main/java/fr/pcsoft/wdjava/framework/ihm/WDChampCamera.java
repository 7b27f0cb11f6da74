package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import fr.pcsoft.wdjava.framework.media.CameraController;

/** Champ caméra : la surface où l'aperçu de la caméra s'affiche (CameraController), et où VidéoCapture photographie. */
public class WDChampCamera extends Champ
{
	@Override
	protected View creerVue(Context contexte)
	{
		SurfaceView v = new SurfaceView(contexte);
		v.getHolder().addCallback(new SurfaceHolder.Callback()
		{
			@Override
			public void surfaceCreated(SurfaceHolder surface)
			{
			}

			@Override
			public void surfaceChanged(SurfaceHolder surface, int format, int largeur, int hauteur)
			{
				CameraController.getInstance().startPreview(surface);
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder surface)
			{
				CameraController.getInstance().releaseCamera();
			}
		});
		return v;
	}

	/** La surface de l'aperçu. */
	public SurfaceHolder getSurface()
	{
		return ((SurfaceView) getCompPrincipal()).getHolder();
	}
}
