package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import fr.pcsoft.wdjava.framework.media.CameraController;

/** Champ caméra : la surface où l'aperçu de la caméra s'affiche (CameraController), et où VidéoCapture photographie. */
public class WDChampCamera extends Champ
{
	/** La surface de l'aperçu, tant qu'elle existe. */
	private SurfaceHolder surface = null;

	@Override
	protected View creerVue(Context contexte)
	{
		SurfaceView v = new SurfaceView(contexte);
		v.getHolder().addCallback(new SurfaceHolder.Callback()
		{
			@Override
			public void surfaceCreated(SurfaceHolder creee)
			{
				// The holder is kept from surfaceCreated until surfaceDestroyed.
				surface = creee;
			}

			@Override
			public void surfaceChanged(SurfaceHolder modifiee, int format, int largeur, int hauteur)
			{
				// The preview restarts on every change, including the first one after creation,
				// with the new holder.
				CameraController.getInstance().startPreview(modifiee);
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder detruite)
			{
				surface = null;
				// The camera is released as soon as the surface goes away.
				CameraController.getInstance().releaseCamera();
			}
		});
		return v;
	}

	/** La surface de l'aperçu, null tant qu'elle n'est pas créée (la photo se prend alors sans aperçu). */
	public SurfaceHolder getSurface()
	{
		// This builds the view if needed. The surface can still be null, because Android creates
		// it later.
		getCompPrincipal();
		return surface;
	}
}
