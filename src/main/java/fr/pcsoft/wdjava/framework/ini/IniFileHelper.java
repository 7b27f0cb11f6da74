package fr.pcsoft.wdjava.framework.ini;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.framework.WDObjet;

/** Lecture et écriture des fichiers INI : "[Section]" puis des lignes "Clé=Valeur" (noms sans casse, UTF-8). */
public final class IniFileHelper
{
	private IniFileHelper()
	{
	}

	private static List<String> lire(File fichier) throws IOException
	{
		// A missing file reads as empty, so a read gives the default and a write creates the file.
		return fichier.isFile() ? new ArrayList<>(Files.readAllLines(fichier.toPath(), StandardCharsets.UTF_8)) : new ArrayList<>();
	}

	private static String nomSection(String ligne)
	{
		String l = ligne.trim();
		return l.startsWith("[") && l.endsWith("]") ? l.substring(1, l.length() - 1).trim() : null;
	}

	private static String cle(String ligne)
	{
		int egal = ligne.indexOf('=');
		// A key needs '=' after at least one character. A section line never counts as a key.
		return egal > 0 && nomSection(ligne) == null ? ligne.substring(0, egal).trim() : null;
	}

	/** La valeur de la clé dans la section, ou la valeur par défaut si le fichier, la section ou la clé manque. */
	public static String readValue(String section, String cle, String defaut, String nomFichier)
	{
		try
		{
			String enCours = null;
			for (String ligne : lire(new File(nomFichier)))
			{
				String s = nomSection(ligne);
				if (s != null)
					enCours = s;
				else if (section.equalsIgnoreCase(enCours) && cle.equalsIgnoreCase(cle(ligne)))
					return ligne.substring(ligne.indexOf('=') + 1).trim();
			}
		}
		catch (IOException e)
		{
			// fichier illisible : la valeur par défaut
		}
		return defaut;
	}

	/**
	 * Écrit la clé dans la section (les deux sont créées s'il le faut). Sans valeur (NULL), la clé est supprimée ; sans
	 * clé, toute la section.
	 */
	public static boolean writeValue(String section, WDObjet cle, WDObjet valeur, String nomFichier)
	{
		File fichier = new File(nomFichier);
		try
		{
			List<String> lignes = lire(fichier);
			boolean sansCle = cle == null || cle == WDObjet.NULL, sansValeur = valeur == null || valeur == WDObjet.NULL;
			String nom = sansCle ? null : cle.getString(), nouvelle = sansValeur ? null : nom + "=" + valeur.getString();
			int debut = -1, fin = lignes.size();
			// Only the first section with this name is edited. fin is the next section header, or
			// the end of the file.
			for (int i = 0; i < lignes.size(); i++)
			{
				String s = nomSection(lignes.get(i));
				if (s != null && debut >= 0)
				{
					fin = i;
					break;
				}
				if (s != null && s.equalsIgnoreCase(section))
					debut = i;
			}
			if (debut < 0)
			{
				// Deleting from a missing section changes nothing and still reports success.
				if (nouvelle == null)
					return true;
				lignes.add("[" + section + "]");
				lignes.add(nouvelle);
			}
			else if (sansCle)
				lignes.subList(debut, fin).clear();
			else
			{
				int i = debut + 1;
				while (i < fin && !nom.equalsIgnoreCase(cle(lignes.get(i))))
					i++;
				if (i < fin && nouvelle == null)
					lignes.remove(i);
				else if (i < fin)
					lignes.set(i, cle(lignes.get(i)) + nouvelle.substring(nom.length()));
				else if (nouvelle != null)
				{
					// après la dernière ligne non vide de la section
					while (i > debut + 1 && lignes.get(i - 1).trim().length() == 0)
						i--;
					lignes.add(i, nouvelle);
				}
			}
			if (fichier.getParentFile() != null)
				fichier.getParentFile().mkdirs();
			// The whole file is rewritten with CRLF line ends and a final line end.
			Files.write(fichier.toPath(), (String.join("\r\n", lignes) + "\r\n").getBytes(StandardCharsets.UTF_8));
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}
}
