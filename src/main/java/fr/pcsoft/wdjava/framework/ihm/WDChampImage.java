package fr.pcsoft.wdjava.framework.ihm;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.utils.ConvertisseurDimension;

/**
 * Champ image : sa valeur est le chemin de l'image (fichier associé du projet ou fichier du disque), montrée entière
 * dans le champ. Les fonctions de dessin travaillent sur une copie de l'image à la taille du champ (getImageDessin).
 */
public class WDChampImage extends Champ
{
	/**
	 * The drawn copy. While it is set, the main view shows it instead of the image at the path.
	 * setTexte resets it to null.
	 */
	private Bitmap dessin = null;
	private String procedureFling = null;

	@Override
	protected View creerVue(Context contexte)
	{
		ImageView v = new ImageView(contexte);
		v.setScaleType(ImageView.ScaleType.FIT_CENTER);
		v.addOnLayoutChangeListener((vue, g, h, d, b, ag, ah, ad, ab) ->
		{
			// Only the main view raises changementTaille, and only when its width or height
			// changed. A move that keeps the size raises nothing.
			if (ecouteChamp && vue == getCompPrincipal() && (d - g != ad - ag || b - h != ab - ah))
				executer(this::changementTaille);
		});
		return v;
	}

	@Override
	protected void afficher(View vue, WDObjet valeur)
	{
		ImageView v = (ImageView) vue;
		// The tag records what the view shows, the bitmap or the path, so a repeated maj does not
		// reload it. Views other than the main one always show the image at the path.
		if (vue == getCompPrincipal() && dessin != null)
		{
			if (v.getTag() != dessin)
				v.setImageBitmap(dessin);
			v.setTag(dessin);
			return;
		}
		String chemin = valeur.getString();
		// The same path is already shown, so the image is not loaded again.
		if (chemin.equals(v.getTag()))
			return;
		v.setTag(chemin);
		v.setImageDrawable(chargerImage(chemin));
	}

	@Override
	protected void setTexte(String texte)
	{
		// Assigning the field drops the drawing. Clearing the tag makes the next afficher reload
		// the image, even for the same path.
		dessin = null;
		View v = getCompPrincipal();
		if (v != null)
			v.setTag(null);
		super.setTexte(texte);
	}

	/** Rapport (en %) entre l'image montrée et sa taille réelle. */
	@Override
	public WDObjet getZoom()
	{
		ImageView v = (ImageView) getCompPrincipal();
		Drawable d = v.getDrawable();
		// With no image or an empty one the zoom is 100.
		if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0)
			return new WDEntier(100);
		int l = ConvertisseurDimension.convertir(largeur), h = ConvertisseurDimension.convertir(hauteur);
		// Field 200x100, image 400x400: min(0.5, 0.25) = 0.25, so the zoom is 25.
		double z = Math.min((double) l / d.getIntrinsicWidth(), (double) h / d.getIntrinsicHeight());
		return new WDEntier((int) Math.round(z * 100));
	}

	/**
	 * L'image où l'on dessine : la première fois, l'image du champ posée à la taille du champ (unités de conception).
	 * L'image dessinée remplace celle du chemin jusqu'à la prochaine affectation du champ.
	 */
	public Bitmap getImageDessin()
	{
		if (dessin == null)
		{
			// At least 1x1, because Bitmap.createBitmap rejects a width or height of 0.
			dessin = Bitmap.createBitmap(Math.max(largeur, 1), Math.max(hauteur, 1), Bitmap.Config.ARGB_8888);
			Drawable d = chargerImage(getTexte());
			if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0)
			{
				double z = Math.min((double) largeur / d.getIntrinsicWidth(), (double) hauteur / d.getIntrinsicHeight());
				int l = (int) Math.round(d.getIntrinsicWidth() * z), h = (int) Math.round(d.getIntrinsicHeight() * z);
				// Centred fit: field 200x100, image 400x400 gives z = 0.25, a 100x100 image,
				// bounds (50, 0, 150, 100).
				d.setBounds((largeur - l) / 2, (hauteur - h) / 2, (largeur - l) / 2 + l, (hauteur - h) / 2 + h);
				d.draw(new Canvas(dessin));
			}
		}
		return dessin;
	}

	/** Le peintre de l'image dessinée (AlbumSauve d'un champ image). */
	public fr.pcsoft.wdjava.framework.ihm.dessin.peintre.ImagePeintre getImagePeintre(int calque, boolean creer)
	{
		return new fr.pcsoft.wdjava.framework.ihm.dessin.peintre.ImagePeintre(getImageDessin());
	}

	/** Remplace l'image du champ par une image dessinée, et la montre. */
	public void setImageDessin(Bitmap image)
	{
		dessin = image;
		majDessin();
	}

	/** Montre l'image dessinée. */
	public void majDessin()
	{
		View v = getCompPrincipal();
		// Clearing the tag makes afficher set the bitmap again even when it is the same object
		// drawn in place, so new pixels show.
		if (v != null)
			v.setTag(null);
		maj();
	}

	public void changementTaille()
	{
	}

	public void setParamImage(int mode, int cadrage, boolean a, int b)
	{
	}

	public void setTransparence(int transparence)
	{
	}

	public void setZoneClicage(boolean zone)
	{
	}

	public void setPCodeMultitouch(boolean multitouch)
	{
	}

	public void setChargementEnTacheDeFond(boolean tacheDeFond)
	{
	}

	public void setOrientationExif(boolean exif)
	{
	}

	public void setSymetrie(int symetrie)
	{
	}

	/** Le balayage lance aussi la procédure de ce nom du champ, avec les vitesses horizontale et verticale. */
	public void setCallbackPCodeFling(String procedure)
	{
		procedureFling = procedure;
	}

	@Override
	protected void glisser(float vitesseX, float vitesseY)
	{
		// With no procedure set, a fling does nothing.
		if (procedureFling == null)
			return;
		try
		{
			// The procedure is a public method of the runtime class, found by name, taking the two
			// velocities as WDReel.
			Method m = getClass().getMethod(procedureFling, WDObjet.class, WDObjet.class);
			m.setAccessible(true);
			m.invoke(this, new WDReel(vitesseX), new WDReel(vitesseY));
		}
		catch (InvocationTargetException e)
		{
			// An exception from the procedure itself goes up unwrapped if it is a
			// RuntimeException. A missing method raises a WL error instead.
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		}
		catch (ReflectiveOperationException e)
		{
			WDErreurManager.declencherErreur("La procédure " + procedureFling + " est inconnue.");
		}
	}
}
