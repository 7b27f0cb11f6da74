package fr.pcsoft.wdjava.framework.ihm.dessin.peintre;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import fr.pcsoft.wdjava.framework.exception.ImageException;

/** Le peintre d'une image dessinée : il en tient le bitmap. */
public class ImagePeintre
{
	private final Bitmap image;

	public ImagePeintre(Bitmap image)
	{
		this.image = image;
	}

	/**
	 * Enregistre l'image dans le fichier.
	 * @param qualite qualité JPEG de 1 à 100 (0 : 90).
	 * @param fond couleur de fond (-9999 : aucune, seule valeur employée).
	 * @param format extension du format : PNG, WEBP, sinon JPEG.
	 */
	public void save(String chemin, int qualite, int fond, String format) throws ImageException
	{
		String f = format.toUpperCase(java.util.Locale.ROOT);
		// The format is matched by suffix, ignoring case, so "photo.png" and "PNG" both give PNG.
		// Anything unrecognised is saved as JPEG.
		Bitmap.CompressFormat compression = f.endsWith("PNG") ? Bitmap.CompressFormat.PNG
				: f.endsWith("WEBP") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
		try (OutputStream sortie = new FileOutputStream(chemin))
		{
			// A quality of 0 or less gives 90. Android ignores the quality for PNG.
			if (!image.compress(compression, qualite > 0 ? qualite : 90, sortie))
				throw new ImageException("Impossible d'enregistrer l'image.", chemin);
		}
		catch (IOException e)
		{
			throw new ImageException(e.getMessage(), chemin);
		}
	}
}
