package fr.pcsoft.wdjava.api.WDSTD;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.util.TextUtil;
import fr.pcsoft.wdjava.framework.util.WDStringFormat;

/**
 * Fonctions de fichiers et de répertoires. Les erreurs ne sont pas fatales : la fonction rend sa valeur d'échec (-1,
 * Faux, "") et ErreurInfo donne le message.
 */
public class WDAPIFichier
{
	/** fOuvre : lecture, création (le fichier est vidé ou créé). */
	public static final int FO_LECTURE = 1, FO_CREATION = 512;
	/** fListeFichier : sans les sous-répertoires. */
	public static final int FR_NON_RECURSIF = 2;

	/**
	 * Open files by number, guarded by synchronizing on this map, which also covers dernierNumero.
	 * Numbers start at 1 and are never reused, even after fFerme.
	 */
	private static final Map<Integer, RandomAccessFile> FICHIERS = new HashMap<>();
	private static int dernierNumero = 0;

	private static void erreur(String message, String chemin)
	{
		// An empty path adds nothing. Errors are only warnings, so each function returns its
		// failure value.
		WDErreurManager.signalWarning(message + (chemin.length() > 0 ? " (" + chemin + ")" : ""));
	}

	// ---- Répertoires ----------------------------------------------------------------------------------------------

	/** Le répertoire des fichiers de l'application. */
	public static WDObjet fRepEnCours()
	{
		return new WDChaine(WDAppManager.getCtxAndroid().getFilesDir().getPath());
	}

	/** Le répertoire des données de l'application (le même sous Android). */
	public static WDObjet fRepDonnees()
	{
		return fRepEnCours();
	}

	/** Crée le répertoire et ceux qui manquent au-dessus ; vrai s'il existe ensuite. */
	public static WDObjet fRepCree(String chemin)
	{
		File f = new File(chemin);
		// mkdirs also returns false when the directory already exists, so isDirectory decides.
		if (!f.mkdirs() && !f.isDirectory())
		{
			erreur("Impossible de créer le répertoire.", chemin);
			return new WDBooleen(false);
		}
		return new WDBooleen(true);
	}

	public static WDObjet fRepertoireExiste(String chemin)
	{
		return new WDBooleen(new File(chemin).isDirectory());
	}

	// ---- Fichiers -------------------------------------------------------------------------------------------------

	public static WDObjet fFichierExiste(String chemin)
	{
		return new WDBooleen(new File(chemin).isFile());
	}

	/** Taille en octets, -1 si le fichier n'existe pas. */
	public static WDObjet fTaille(String chemin)
	{
		File f = new File(chemin);
		if (!f.isFile())
		{
			erreur("Le fichier n'existe pas.", chemin);
			return new WDEntier8(-1L);
		}
		return new WDEntier8(f.length());
	}

	/** Date et heure de la dernière modification, "AAAAMMJJHHMMSSCC" ("" si le fichier n'existe pas). */
	private static String dateHeure(String chemin)
	{
		File f = new File(chemin);
		if (!f.exists())
		{
			erreur("Le fichier n'existe pas.", chemin);
			return "";
		}
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(f.lastModified());
		// Milliseconds become hundredths, e.g. 14:05:09.789 ends in 14050978.
		return String.format(Locale.ROOT, "%1$tY%1$tm%1$td%1$tH%1$tM%1$tS%2$02d", c, c.get(Calendar.MILLISECOND) / 10);
	}

	public static WDObjet fDateHeure(String chemin)
	{
		String s = dateHeure(chemin);
		// A missing file gives an empty string, not a date-time.
		return s.length() > 0 ? new WDDateHeure(s) : new WDChaine("");
	}

	/** "AAAAMMJJ". */
	public static WDObjet fDate(String chemin)
	{
		String s = dateHeure(chemin);
		return new WDChaine(s.length() > 0 ? s.substring(0, 8) : "");
	}

	/** "HHMMSSCC". */
	public static WDObjet fHeure(String chemin)
	{
		String s = dateHeure(chemin);
		// substring(8) keeps HHMMSSCC.
		return new WDChaine(s.length() > 0 ? s.substring(8) : "");
	}

	public static WDObjet fSupprime(String chemin)
	{
		File f = new File(chemin);
		// Only regular files are deleted; a directory gives Faux.
		if (!f.isFile() || !f.delete())
		{
			erreur("Impossible de supprimer le fichier.", chemin);
			return new WDBooleen(false);
		}
		return new WDBooleen(true);
	}

	public static WDObjet fRenomme(String source, String destination)
	{
		if (!new File(source).renameTo(new File(destination)))
		{
			erreur("Impossible de renommer le fichier.", source);
			return new WDBooleen(false);
		}
		return new WDBooleen(true);
	}

	/** Tout le contenu du fichier, un caractère par octet ("" en cas d'erreur). */
	public static WDObjet fChargeTexte(String chemin)
	{
		try
		{
			// The bytes are kept as they are, with no character decoding.
			return new WDBuffer(Files.readAllBytes(new File(chemin).toPath()));
		}
		catch (IOException e)
		{
			erreur("Impossible de lire le fichier.", chemin);
			return new WDBuffer("");
		}
	}

	/** Parties du chemin : 1 lecteur, 2 répertoire, 4 nom, 8 extension (à additionner). */
	public static WDObjet fExtraitChemin(String chemin, int parties)
	{
		return new WDChaine(TextUtil.getPathPart(chemin, parties));
	}

	/** Copie dans le fichier destination la ressource associée au projet sous ce nom de fichier. */
	public static WDObjet fExtraitRessource(String nom, String destination)
	{
		int id = WDProjet.getInstance().getIdFichierAssocie(nom);
		if (id == 0)
		{
			erreur("Ressource inconnue.", nom);
			return new WDBooleen(false);
		}
		try (InputStream entree = WDAppManager.getCtxAndroid().getResources().openRawResource(id))
		{
			TextUtil.writeStream(entree, TextUtil.getFile(destination, true));
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			erreur("Impossible d'extraire la ressource.", destination);
			return new WDBooleen(false);
		}
	}

	// ---- Liste des fichiers ---------------------------------------------------------------------------------------

	public static WDObjet fListeFichier(String masque)
	{
		return fListeFichier(masque, new WDEntier(0));
	}

	/**
	 * Les fichiers du répertoire (et de ses sous-répertoires, sauf avec FR_NON_RECURSIF) dont le nom suit le masque
	 * ("*" et "?", sans casse) : un chemin complet par ligne, lignes séparées par CR LF.
	 */
	public static WDObjet fListeFichier(String masque, WDObjet options)
	{
		String repertoire = TextUtil.getPathPart(masque, TextUtil.DISQUE | TextUtil.REPERTOIRE);
		String nom = TextUtil.getPathPart(masque, TextUtil.FICHIER | TextUtil.EXTENSION);
		// An empty name part matches every file.
		Pattern regex = Pattern.compile(WDStringFormat.wildcardToRegex(nom.length() > 0 ? nom : "*", false), Pattern.CASE_INSENSITIVE);
		List<String> liste = new ArrayList<>();
		// An empty directory part means the current directory.
		lister(new File(repertoire.length() > 0 ? repertoire : "."), regex, (options.getInt() & FR_NON_RECURSIF) == 0, liste);
		return new WDChaine(String.join("\r\n", liste));
	}

	private static void lister(File repertoire, Pattern masque, boolean recursif, List<String> liste)
	{
		File[] contenu = repertoire.listFiles();
		// null when the path cannot be listed or is not a directory: nothing is added.
		if (contenu == null)
			return;
		// Sorted so the order is stable. A directory's files come before those of its
		// subdirectories.
		Arrays.sort(contenu);
		for (File f : contenu)
			if (f.isFile() && masque.matcher(f.getName()).matches())
				liste.add(f.getPath());
		if (recursif)
			for (File f : contenu)
				if (f.isDirectory())
					lister(f, masque, true, liste);
	}

	// ---- Accès par numéro de fichier ------------------------------------------------------------------------------

	/** Ouvre le fichier (FO_LECTURE ou FO_CREATION) et rend son numéro, -1 en cas d'erreur. */
	public static WDObjet fOuvre(String chemin, int mode)
	{
		try
		{
			// FO_CREATION opens read-write. Any other mode is read-only, and a missing file fails
			// with -1.
			RandomAccessFile f = new RandomAccessFile(chemin, (mode & FO_CREATION) != 0 ? "rw" : "r");
			if ((mode & FO_CREATION) != 0)
				f.setLength(0);
			synchronized (FICHIERS)
			{
				FICHIERS.put(++dernierNumero, f);
				return new WDEntier(dernierNumero);
			}
		}
		catch (IOException e)
		{
			erreur("Impossible d'ouvrir le fichier : " + e.getMessage(), chemin);
			return new WDEntier(-1);
		}
	}

	private static RandomAccessFile getFichier(int numero)
	{
		synchronized (FICHIERS)
		{
			RandomAccessFile f = FICHIERS.get(numero);
			if (f == null)
				erreur("Le fichier n°" + numero + " n'est pas ouvert.", "");
			return f;
		}
	}

	/** Lit au plus nbOctets à la position courante (un caractère par octet). */
	public static WDObjet fLit(int numero, int nbOctets)
	{
		RandomAccessFile f = getFichier(numero);
		if (f == null)
			return new WDBuffer("");
		try
		{
			// Capped at the bytes left and never negative, so readFully cannot reach the end:
			// asking 100 with 30 left reads 30; a negative nbOctets reads nothing.
			byte[] octets = new byte[Math.max(0, (int) Math.min(nbOctets, f.length() - f.getFilePointer()))];
			f.readFully(octets);
			return new WDBuffer(octets);
		}
		catch (IOException e)
		{
			erreur("Impossible de lire le fichier.", "");
			return new WDBuffer("");
		}
	}

	public static WDObjet fEcrit(int numero, WDObjet valeur)
	{
		return fEcrit(numero, valeur, -1);
	}

	/** Écrit les octets de la valeur (les nbOctets premiers si nbOctets >= 0) ; rend le nombre écrit, -1 en cas d'erreur. */
	public static WDObjet fEcrit(int numero, WDObjet valeur, int nbOctets)
	{
		RandomAccessFile f = getFichier(numero);
		if (f == null)
			return new WDEntier(-1);
		byte[] octets = valeur.getValeur().getDonneeBinaire();
		// e.g. a 10-byte value with nbOctets 4 writes 4; -1 writes all 10.
		int n = nbOctets >= 0 ? Math.min(nbOctets, octets.length) : octets.length;
		try
		{
			f.write(octets, 0, n);
			return new WDEntier(n);
		}
		catch (IOException e)
		{
			erreur("Impossible d'écrire dans le fichier.", "");
			return new WDEntier(-1);
		}
	}

	public static WDObjet fFerme(int numero)
	{
		RandomAccessFile f;
		synchronized (FICHIERS)
		{
			// Removed under the lock, so a number is closed only once; the close itself happens
			// outside the lock.
			f = FICHIERS.remove(numero);
		}
		try
		{
			if (f != null)
				f.close();
			// Faux for a number that was not open.
			return new WDBooleen(f != null);
		}
		catch (IOException e)
		{
			return new WDBooleen(false);
		}
	}
}
