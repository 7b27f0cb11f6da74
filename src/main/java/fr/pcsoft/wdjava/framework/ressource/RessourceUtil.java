package fr.pcsoft.wdjava.framework.ressource;

import android.net.Uri;
import android.webkit.URLUtil;

import java.io.File;

/** Désignation des ressources (fichiers, URL) par une Uri. */
public final class RessourceUtil
{
	private RessourceUtil()
	{
	}

	/** L'Uri d'un fichier existant ou d'une URL ; null si ce n'est ni l'un ni l'autre. */
	public static Uri getUri(String chemin)
	{
		File fichier = new File(chemin);
		// An existing file is checked first, so a local path that would also pass as a URL gives a
		// file Uri.
		if (fichier.exists())
			return Uri.fromFile(fichier);
		// Neither an existing file nor a valid URL gives null, never an exception.
		return URLUtil.isValidUrl(chemin) ? Uri.parse(chemin) : null;
	}
}
