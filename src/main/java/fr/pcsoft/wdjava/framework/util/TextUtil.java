package fr.pcsoft.wdjava.framework.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

import fr.pcsoft.wdjava.framework.exception.WDFileException;

/** Chemins et fichiers. */
public final class TextUtil
{
	/** Parties d'un chemin pour getPathPart : lecteur, répertoire, nom, extension (à combiner). */
	public static final int DISQUE = 1, REPERTOIRE = 2, FICHIER = 4, EXTENSION = 8;

	private TextUtil()
	{
	}

	private static int dernierSeparateur(String chemin)
	{
		// Either separator counts; -1 when there is none.
		return Math.max(chemin.lastIndexOf('/'), chemin.lastIndexOf('\\'));
	}

	/** Le chemin terminé par un séparateur (rien n'est ajouté à un chemin vide). */
	public static String completeDirectory(String chemin)
	{
		if (chemin.length() == 0 || chemin.endsWith("/") || chemin.endsWith("\\"))
			return chemin;
		// A backslash is added only when the path uses backslashes alone, e.g. "C:\dir" gives
		// "C:\dir\".
		return chemin + (chemin.indexOf('\\') >= 0 && chemin.indexOf('/') < 0 ? "\\" : "/");
	}

	/** Le chemin sans séparateur final (sauf la racine). */
	public static String uncompleteDirectory(String chemin)
	{
		// Length above 1 keeps a lone "/" root.
		while (chemin.length() > 1 && (chemin.endsWith("/") || chemin.endsWith("\\")))
			chemin = chemin.substring(0, chemin.length() - 1);
		return chemin;
	}

	/** Parties du chemin demandées (DISQUE | REPERTOIRE | FICHIER | EXTENSION) ; l'extension garde son point. */
	public static String getPathPart(String chemin, int parties)
	{
		// A drive needs ':' as the second character, e.g. "C:\a\b.txt" gives drive "C:", directory
		// "\a\", name "b", extension ".txt".
		String disque = chemin.length() >= 2 && chemin.charAt(1) == ':' ? chemin.substring(0, 2) : "";
		int sep = dernierSeparateur(chemin);
		String repertoire = chemin.substring(disque.length(), sep + 1);
		String nomComplet = chemin.substring(sep + 1);
		// The last dot splits, so "a.tar.gz" gives "a.tar" and ".gz", and ".profile" gives an
		// empty name.
		int point = nomComplet.lastIndexOf('.');
		String nom = point >= 0 ? nomComplet.substring(0, point) : nomComplet;
		String extension = point >= 0 ? nomComplet.substring(point) : "";
		StringBuilder sb = new StringBuilder();
		if ((parties & DISQUE) != 0)
			sb.append(disque);
		if ((parties & REPERTOIRE) != 0)
			sb.append(repertoire);
		if ((parties & FICHIER) != 0)
			sb.append(nom);
		if ((parties & EXTENSION) != 0)
			sb.append(extension);
		return sb.toString();
	}

	public static File getFile(String chemin)
	{
		return new File(chemin);
	}

	/** Le fichier ; avec creerRepertoire, son répertoire est créé s'il manque. */
	public static File getFile(String chemin, boolean creerRepertoire)
	{
		File f = new File(chemin);
		// A bare name has no parent, so nothing is created.
		if (creerRepertoire && f.getParentFile() != null)
			f.getParentFile().mkdirs();
		return f;
	}

	/** Répertoire des fichiers temporaires (celui de l'application sous Android). */
	public static File getTempDirectory()
	{
		return new File(System.getProperty("java.io.tmpdir"));
	}

	/** Crée un fichier temporaire vide. */
	public static File getTempFile(String prefixe, String extension) throws WDFileException
	{
		try
		{
			// createTempFile rejects prefixes under 3 characters, so "ab" becomes "abtmp".
			return File.createTempFile(prefixe.length() < 3 ? prefixe + "tmp" : prefixe, extension, getTempDirectory());
		}
		catch (IOException e)
		{
			throw new WDFileException(e.getMessage(), prefixe);
		}
	}

	/** Crée le fichier dans le répertoire temporaire ; s'il existe, il est remplacé si remplacer, sinon c'est une erreur. */
	public static File createFile(String nom, boolean remplacer) throws WDFileException
	{
		// Relative names are placed in the temporary directory.
		File f = new File(nom).isAbsolute() ? new File(nom) : new File(getTempDirectory(), nom);
		try
		{
			// delete's result is ignored; if it fails, createNewFile returns false and the
			// "already exists" error is thrown.
			if (f.exists() && remplacer)
				f.delete();
			if (!f.createNewFile())
				throw new WDFileException("Le fichier existe déjà.", f.getPath());
			return f;
		}
		catch (IOException e)
		{
			throw new WDFileException(e.getMessage(), f.getPath());
		}
	}

	public static void createDirectory(String chemin) throws WDFileException
	{
		File f = new File(chemin);
		// An existing directory is accepted; a file at that path makes mkdirs fail.
		if (!f.isDirectory() && !f.mkdirs())
			throw new WDFileException("Impossible de créer le répertoire.", chemin);
	}

	/** Taille d'un fichier, ou d'un répertoire (avec ses sous-répertoires si recursif ; les fichiers cachés si avecCaches). */
	public static long computeSize(String chemin, boolean recursif, boolean avecCaches) throws WDFileException
	{
		File f = new File(chemin);
		if (!f.exists())
			throw new WDFileException("Le fichier n'existe pas.", chemin);
		if (f.isFile())
			return f.length();
		long taille = 0;
		// listFiles returns null on error, which counts as 0.
		File[] contenu = f.listFiles();
		for (File e : contenu != null ? contenu : new File[0])
		{
			// Hidden subfolders are skipped too; only entries are checked, not the path given.
			if (e.isHidden() && !avecCaches)
				continue;
			if (e.isFile())
				taille += e.length();
			else if (recursif)
				taille += computeSize(e.getPath(), true, avecCaches);
		}
		return taille;
	}

	public static void renameFile(String ancien, String nouveau) throws WDFileException
	{
		if (!new File(ancien).renameTo(new File(nouveau)))
			throw new WDFileException("Impossible de renommer le fichier.", ancien);
	}

	/** Type MIME d'après l'extension ("application/octet-stream" s'il est inconnu). */
	public static String getMimeType(String chemin)
	{
		// Lowercased so ".JPG" is recognised like ".jpg".
		String type = URLConnection.guessContentTypeFromName(chemin.toLowerCase(java.util.Locale.ROOT));
		return type != null ? type : "application/octet-stream";
	}

	/** Copie le flux dans le fichier. */
	public static void writeStream(InputStream entree, File destination) throws IOException
	{
		try (OutputStream sortie = new FileOutputStream(destination))
		{
			byte[] tampon = new byte[8192];
			// The output is closed even on error; the input stream is left to the caller.
			for (int n; (n = entree.read(tampon)) > 0;)
				sortie.write(tampon, 0, n);
		}
	}
}
