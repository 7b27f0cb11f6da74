package fr.pcsoft.wdjava.framework.util;

import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.Locale;

/** Mise en forme et comparaison de chaînes. */
public final class WDStringFormat
{
	private WDStringFormat()
	{
	}

	/** Remplace %1, %2 ... par les paramètres (ChaîneConstruit). */
	public static String formater(String format, String[] parametres)
	{
		if (format == null)
			return "";
		if (parametres == null)
			return format;
		String resultat = format;
		// The loop goes from the highest index down, so with ten parameters %10 is replaced before
		// %1 can eat its start. A null parameter becomes "".
		for (int i = parametres.length; i >= 1; i--)
			resultat = resultat.replace("%" + i, parametres[i - 1] != null ? parametres[i - 1] : "");
		return resultat;
	}

	/** Options : 4 sans tenir compte de la casse, 8 sans les accents, 16 sans les espaces de début et de fin. */
	public static int comparer(String a, String b, int options)
	{
		// Trimming runs before accent removal. The case option only chooses the final comparison.
		if ((options & 16) != 0)
		{
			a = a.trim();
			b = b.trim();
		}
		if ((options & 8) != 0)
		{
			a = removeAccents(a);
			b = removeAccents(b);
		}
		int c = (options & 4) != 0 ? a.compareToIgnoreCase(b) : a.compareTo(b);
		// The result is always -1, 0 or 1.
		return Integer.signum(c);
	}

	public static boolean estVide(String s)
	{
		return s == null || s.length() == 0;
	}

	/** Retire les accents (é devient e). */
	public static String removeAccents(String s)
	{
		// NFD splits "é" into "e" plus a combining mark, and \p{M} then removes the marks.
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
	}

	/** Complète par des espaces ou tronque à la largeur donnée. */
	public static String adjustWidth(String s, int largeur)
	{
		return pad(s, largeur, " ");
	}

	/** Complète avec le caractère donné ou tronque à la longueur donnée (Complète). */
	public static String pad(String s, int longueur, String remplissage)
	{
		if (s.length() >= longueur)
			return s.substring(0, Math.max(longueur, 0));
		char c = remplissage == null || remplissage.length() == 0 ? ' ' : remplissage.charAt(0);
		StringBuilder sb = new StringBuilder(s);
		while (sb.length() < longueur)
			sb.append(c);
		return sb.toString();
	}

	/** Sépare les milliers de la partie entière d'un nombre par le caractère de code donné (ChaîneFormate). */
	public static String formatSeparators(String nombre, int separateur)
	{
		// The sign is kept out of the grouping, and the scan stops at the first non-digit, so
		// "-1234567.89" with ',' gives "-1,234,567.89".
		int debut = nombre.startsWith("-") || nombre.startsWith("+") ? 1 : 0;
		int fin = debut;
		while (fin < nombre.length() && Character.isDigit(nombre.charAt(fin)))
			fin++;
		StringBuilder sb = new StringBuilder(nombre.substring(debut, fin));
		// Insertion runs from the right: for 7 digits, at 4 and then 1.
		for (int i = sb.length() - 3; i > 0; i -= 3)
			sb.insert(i, (char) separateur);
		return nombre.substring(0, debut) + sb + nombre.substring(fin);
	}

	/** Taille en octets lisible : "512 o", "1.5 Ko", "2.25 Mo" ... */
	public static String sizeToString(long taille, int options)
	{
		String[] unites = { "o", "Ko", "Mo", "Go", "To" };
		double valeur = taille;
		int u = 0;
		// The loop stops at To, so larger sizes stay in To.
		while (Math.abs(valeur) >= 1024 && u < unites.length - 1)
		{
			valeur /= 1024;
			u++;
		}
		// Bytes are shown exactly. Other units get two decimals, then trailing zeros and the point
		// are cut: 1536 gives "1.50" and then "1.5", and 2048 gives "2".
		String nombre = u == 0 ? String.valueOf(taille) : String.format(Locale.ROOT, "%.2f", valeur).replaceAll("\\.?0+$", "");
		return nombre + " " + unites[u];
	}

	/** Découpe selon les tabulations. */
	public static String[] split(String s)
	{
		// A limit of -1 keeps trailing empty fields: "a\t" gives ["a", ""].
		return s.split("\t", -1);
	}

	/** Remplace toutes les occurrences ; une recherche vide ne change rien. */
	public static String replace(String s, String recherche, String remplacement)
	{
		return recherche == null || recherche.length() == 0 ? s : s.replace(recherche, remplacement);
	}

	public static String fromBytes(byte[] octets)
	{
		return new String(octets, StandardCharsets.UTF_8);
	}

	/** Expression régulière d'un masque à jokers (* et ?), sur toute la chaîne si entier est vrai. */
	public static String wildcardToRegex(String masque, boolean entier)
	{
		StringBuilder sb = new StringBuilder(entier ? "^" : "");
		for (char c : masque.toCharArray())
		{
			if (c == '*')
				sb.append(".*");
			else if (c == '?')
				sb.append('.');
			else if ("\\.[]{}()+-^$|".indexOf(c) >= 0)
				sb.append('\\').append(c);
			else
				sb.append(c);
		}
		return sb.append(entier ? "$" : "").toString();
	}
}
