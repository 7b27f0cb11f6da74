package fr.pcsoft.wdjava.framework.util;

import android.os.Environment;

import java.io.File;

/** Fichiers déjà rangés dans l'album. */
public final class FileChecker
{
	private FileChecker()
	{
	}

	/** Vrai si le fichier est déjà dans le dossier public des images ou des vidéos : il n'y a rien à y copier. */
	public static boolean shouldSkip(File fichier)
	{
		// Made absolute so a relative name still has a parent; the root gives null.
		String dossier = fichier.getAbsoluteFile().getParent();
		// Only the exact folder counts: subfolders of Pictures or Movies are not skipped, and
		// paths are compared as text.
		return dossier != null && (dossier.equals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
				|| dossier.equals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath()));
	}
}
