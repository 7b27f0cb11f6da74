package fr.pcsoft.wdjava.framework.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import fr.pcsoft.wdjava.framework.WDBooleen;

/** Copie de fichiers. */
public final class FileCopier
{
	private FileCopier()
	{
	}

	/**
	 * Copie le fichier ; la copie s'arrête (et la destination est supprimée) quand annulation passe à Vrai.
	 * @param remplacer une destination existante est remplacée ; sinon c'est une erreur.
	 */
	public static void copy(File source, File destination, WDBooleen annulation, boolean remplacer) throws IOException
	{
		if (destination.exists() && !remplacer)
			throw new IOException("Le fichier " + destination.getPath() + " existe déjà.");
		File dossier = destination.getAbsoluteFile().getParentFile();
		if (dossier != null)
			dossier.mkdirs();
		try (InputStream entree = new FileInputStream(source); OutputStream sortie = new FileOutputStream(destination))
		{
			// With an 8192-byte buffer, a 20000-byte file is copied in three reads: 8192, 8192,
			// then 3616.
			byte[] tampon = new byte[8192];
			// Cancellation is checked after each read, so at most one more buffer is written once
			// annulation turns true.
			for (int n; (n = entree.read(tampon)) > 0 && !annulation.getBoolean();)
				sortie.write(tampon, 0, n);
		}
		// The streams are already closed here, which lets the partial destination be deleted.
		if (annulation.getBoolean())
			destination.delete();
	}
}
