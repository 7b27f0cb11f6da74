/*
 * Implements the WL string functions on WDObjet values: searching, extraction, transformation and
 * conversion between byte strings and Unicode text. Every search goes through chercher, which
 * takes 0-based indices and an option set; the public methods turn WL 1-based positions and the
 * option bit mask into its arguments and turn its -1 into the WL result. chaines lets the search
 * value or separator be either a single value or a series. The encoding helpers hold bytes as
 * ISO-8859-1 strings, so each byte maps to one char from 0 to 255 and back without loss.
 */
package fr.pcsoft.wdjava.framework.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDSerie;
import fr.pcsoft.wdjava.framework.util.WDStringFormat;

/**
 * Fonctions de chaîne. Positions à partir de 1 côté WL. Options de recherche : 1 depuis la fin, 2 mot complet,
 * 4 sans tenir compte de la casse. Les chaînes d'octets (ANSI, UTF-8) ont un caractère (0 à 255) par octet.
 */
public final class StringFunctions
{
	/**
	 * Bit flags that are combined in the options argument, so for example 5 means searching from
	 * the end without case.
	 */
	public static final int DEPUIS_FIN = 1, MOT_COMPLET = 2, SANS_CASSE = 4;
	/** Rang « dernier » de ExtraitChaîne. */
	public static final int DERNIER_RANG = 0x80000003;

	private StringFunctions()
	{
	}

	// ---- Recherche ------------------------------------------------------------------------------------------------

	private static boolean estMot(String s, int debut, int longueur)
	{
		// A match counts as a whole word when the chars on both sides are not letters or digits,
		// or it touches the string's start or end; "chat" in "le chat," qualifies because ' '
		// comes before it and ',' after it.
		return (debut == 0 || !Character.isLetterOrDigit(s.charAt(debut - 1)))
				&& (debut + longueur >= s.length() || !Character.isLetterOrDigit(s.charAt(debut + longueur)));
	}

	/** Indice (à partir de 0) de la première occurrence à partir de depart, -1 s'il n'y en a pas. */
	static int chercher(String s, String x, int depart, boolean arriere, boolean sansCasse, boolean motComplet)
	{
		// An empty search string never matches, which also stops the loops in countOccurrences and
		// replace from spinning at one index.
		if (x.length() == 0)
			return -1;
		// Without case folding or word checks, the String methods do the work; lastIndexOf already
		// returns -1 for a negative start.
		if (!sansCasse && !motComplet)
			return arriere ? s.lastIndexOf(x, depart) : s.indexOf(x, Math.max(depart, 0));
		// Going backward, the start is pulled back so that the match can still fit; going forward,
		// a negative start becomes 0.
		int i = arriere ? Math.min(depart, s.length() - x.length()) : Math.max(depart, 0);
		for (; i >= 0 && i + x.length() <= s.length(); i += arriere ? -1 : 1)
			if (s.regionMatches(sansCasse, i, x, 0, x.length()) && (!motComplet || estMot(s, i, x.length())))
				return i;
		return -1;
	}

	/** Les chaînes cherchées : les éléments d'une série, sinon la valeur. */
	private static List<String> chaines(WDObjet valeur)
	{
		List<String> liste = new ArrayList<>();
		if (valeur.isSerie())
			for (WDObjet v : ((WDSerie) valeur).getTabValeurs())
				liste.add(v.getString());
		else
			liste.add(valeur.getString());
		return liste;
	}

	/** Position (à partir de 1) de la chaîne cherchée (ou de la première d'une série), 0 si elle n'y est pas. */
	public static int position(WDObjet chaine, WDObjet recherche, int depart, int options)
	{
		String s = chaine.getString();
		boolean arriere = (options & DEPUIS_FIN) != 0;
		// A backward search with depart of 1 or less starts at the end; otherwise it starts at
		// depart - 1.
		int d = arriere && depart <= 1 ? s.length() : depart - 1;
		int meilleure = -1;
		for (String x : chaines(recherche))
		{
			int p = chercher(s, x, d, arriere, (options & SANS_CASSE) != 0, (options & MOT_COMPLET) != 0);
			// Among the strings of a series, the match nearest the start wins, or the one nearest
			// the end when searching backward.
			if (p >= 0 && (meilleure < 0 || (arriere ? p > meilleure : p < meilleure)))
				meilleure = p;
		}
		// Converts to 1-based, so -1 becomes 0: position("abcabc", "c", 1, 0) finds index 2 and
		// returns 3.
		return meilleure + 1;
	}

	/** Indice (à partir de 0) de la n-ième occurrence, -1 s'il y en a moins. */
	public static int occurrencePosition(WDObjet chaine, WDObjet recherche, int occurrence, int options) throws StringFunctionException
	{
		if (occurrence < 1)
			throw new StringFunctionException("Numéro d'occurrence invalide.", String.valueOf(occurrence));
		String s = chaine.getString(), x = recherche.getString();
		boolean arriere = (options & DEPUIS_FIN) != 0;
		int p = arriere ? s.length() : 0;
		for (int n = 0; n < occurrence; n++)
		{
			// Each later search starts just past the previous match, so matches never overlap:
			// "aaaa" with "aa", occurrence 2, finds 0 and then 2. The result stays 0-based, unlike
			// position.
			p = chercher(s, x, n == 0 ? p : (arriere ? p - 1 : p + x.length()), arriere, (options & SANS_CASSE) != 0, (options & MOT_COMPLET) != 0);
			if (p < 0)
				return -1;
		}
		return p;
	}

	public static int countOccurrences(WDObjet chaine, WDObjet recherche, boolean sansCasse, boolean motComplet)
	{
		String s = chaine.getString(), x = recherche.getString();
		int n = 0;
		// Counts matches that do not overlap: "aaaa" with "aa" gives 2.
		for (int p = chercher(s, x, 0, false, sansCasse, motComplet); p >= 0; p = chercher(s, x, p + x.length(), false, sansCasse, motComplet))
			n++;
		return n;
	}

	/** Recherche exacte (WDParcoursOccurrence) : indice à partir de 0, -1 sinon. */
	public static int rechercher(String chaine, String recherche, int depart, boolean casseSensible, boolean arriere)
	{
		// The caller's case flag is the opposite of chercher's sansCasse.
		return chercher(chaine, recherche, depart, arriere, !casseSensible, false);
	}

	/** Recherche sans tenir compte des accents. */
	public static int rechercherPartiel(String chaine, String recherche, int depart, boolean casseSensible, boolean arriere)
	{
		return chercher(WDStringFormat.removeAccents(chaine), WDStringFormat.removeAccents(recherche), depart, arriere, !casseSensible, false);
	}

	/** 1 si la chaîne commence par le préfixe, 0 sinon. */
	public static int startsWith(WDObjet chaine, WDObjet prefixe, int options)
	{
		String p = prefixe.getString();
		// regionMatches fails when the prefix is longer than the string; an empty prefix gives 1.
		return chaine.getString().regionMatches((options & SANS_CASSE) != 0, 0, p, 0, p.length()) ? 1 : 0;
	}

	public static int endsWith(WDObjet chaine, WDObjet suffixe, int options)
	{
		String s = chaine.getString(), x = suffixe.getString();
		// The length test keeps the start offset from going negative.
		return s.length() >= x.length() && s.regionMatches((options & SANS_CASSE) != 0, s.length() - x.length(), x, 0, x.length()) ? 1 : 0;
	}

	public static int commonLength(WDObjet a, WDObjet b, int options)
	{
		String s = a.getString(), t = b.getString();
		int n = 0;
		// Compares one char at a time from the start: "Bonjour" and "bonsoir" give 3 with
		// SANS_CASSE and 0 without.
		while (n < s.length() && n < t.length() && s.regionMatches((options & SANS_CASSE) != 0, n, t, n, 1))
			n++;
		return n;
	}

	public static boolean matchesRegex(String chaine, String expression) throws StringFunctionException
	{
		try
		{
			// Pattern.matches requires the whole string to match, so "abc" against "b" is false.
			return Pattern.matches(expression, chaine);
		}
		catch (PatternSyntaxException e)
		{
			throw new StringFunctionException("Expression régulière invalide.", e.getDescription());
		}
	}

	// ---- Extraction -----------------------------------------------------------------------------------------------

	public static int length(WDObjet chaine)
	{
		// Counts UTF-16 units, so a char outside the BMP counts as 2.
		return chaine.getString().length();
	}

	/** Le rang-ième morceau (à partir de 1, depuis la fin avec l'option 1) ; "" au-delà du dernier. */
	public static WDChaine extractString(WDObjet chaine, int rang, WDObjet separateurs, int options) throws StringFunctionException
	{
		// DERNIER_RANG is negative as an int, so it has to be let through by name.
		if (rang < 1 && rang != DERNIER_RANG)
			throw new StringFunctionException("Le rang doit être supérieur ou égal à 1.", String.valueOf(rang));
		List<String> seps = chaines(separateurs);
		// An empty separator would match at the same index forever, so it is rejected.
		for (String sep : seps)
			if (sep.length() == 0)
				throw new StringFunctionException("Le séparateur ne doit pas être vide.", "");
		String s = chaine.getString();
		List<String> morceaux = new ArrayList<>();
		int debut = 0;
		while (true)
		{
			int p = -1, l = 0;
			for (String sep : seps)
			{
				int q = s.indexOf(sep, debut);
				// The separator found earliest wins; when two start at the same index, the first
				// one listed keeps it because the test is strict. "a;b,c" with ";" and "," splits
				// into a, b, c.
				if (q >= 0 && (p < 0 || q < p))
				{
					p = q;
					l = sep.length();
				}
			}
			if (p < 0)
				break;
			morceaux.add(s.substring(debut, p));
			debut = p + l;
		}
		// The tail is always added, so n separators give n + 1 pieces, and an empty string gives
		// one empty piece.
		morceaux.add(s.substring(debut));
		if (rang == DERNIER_RANG)
			rang = morceaux.size();
		if (rang > morceaux.size())
			return new WDChaine("");
		// With DEPUIS_FIN, rank 1 is the last piece ("a;b;c" gives "c"), and DERNIER_RANG, now
		// equal to the count, reaches index 0.
		return new WDChaine(morceaux.get((options & DEPUIS_FIN) != 0 ? morceaux.size() - rang : rang - 1));
	}

	public static WDChaine left(WDObjet chaine, int nombre) throws StringFunctionException
	{
		if (nombre < 0)
			throw new StringFunctionException("Nombre de caractères négatif.", String.valueOf(nombre));
		String s = chaine.getString();
		return new WDChaine(s.substring(0, Math.min(nombre, s.length())));
	}

	public static WDChaine right(WDObjet chaine, int nombre) throws StringFunctionException
	{
		if (nombre < 0)
			throw new StringFunctionException("Nombre de caractères négatif.", String.valueOf(nombre));
		String s = chaine.getString();
		// When nombre is larger than the length, the start is clamped to 0 and the whole string is
		// returned.
		return new WDChaine(s.substring(Math.max(s.length() - nombre, 0)));
	}

	/** Milieu : nombre caractères à partir de la position debut (à partir de 1). */
	public static WDChaine middle(WDObjet chaine, int debut, int nombre) throws StringFunctionException
	{
		if (debut < 1 || nombre < 0)
			throw new StringFunctionException("Position ou longueur invalide.", debut + ", " + nombre);
		String s = chaine.getString();
		// A start past the end is clamped to the length, which gives "".
		int d = Math.min(debut - 1, s.length());
		// Adding in long keeps a huge nombre from overflowing: middle("Bonjour", 4, 10) takes
		// indices 3 to 7, "jour".
		return new WDChaine(s.substring(d, (int) Math.min((long) d + nombre, s.length())));
	}

	public static String firstChar(String chaine)
	{
		return chaine.length() > 0 ? chaine.substring(0, 1) : "";
	}

	public static String lastChar(String chaine)
	{
		return chaine.length() > 0 ? chaine.substring(chaine.length() - 1) : "";
	}

	/** La chaîne réduite à longueurMax caractères, terminée par "…" si ellipse. */
	public static WDObjet truncate(WDObjet chaine, int longueurMax, boolean ellipse)
	{
		String s = chaine.getString();
		if (s.length() <= longueurMax)
			return new WDChaine(s);
		if (longueurMax <= 0)
			return new WDChaine("");
		// The ellipsis takes one of the allowed chars, so "Bonjour" with 4 gives "Bon…", which has
		// length 4.
		return new WDChaine(ellipse ? s.substring(0, longueurMax - 1) + "\u2026" : s.substring(0, longueurMax));
	}

	// ---- Transformation -------------------------------------------------------------------------------------------

	public static WDChaine replace(WDObjet chaine, WDObjet recherche, WDObjet remplacement, int options)
	{
		String s = chaine.getString(), x = recherche.getString(), r = remplacement.getString();
		// Without case or word options, WDStringFormat.replace handles the whole string.
		if ((options & (SANS_CASSE | MOT_COMPLET)) == 0)
			return new WDChaine(WDStringFormat.replace(s, x, r));
		StringBuilder sb = new StringBuilder();
		int debut = 0;
		for (int p = chercher(s, x, 0, false, (options & SANS_CASSE) != 0, (options & MOT_COMPLET) != 0); p >= 0;
				p = chercher(s, x, debut, false, (options & SANS_CASSE) != 0, (options & MOT_COMPLET) != 0))
		{
			sb.append(s, debut, p).append(r);
			// Searching resumes in the source string after the match, so replacement text is never
			// searched again.
			debut = p + x.length();
		}
		return new WDChaine(sb.append(s.substring(debut)).toString());
	}

	public static String repeat(String chaine, int nombre)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < nombre; i++)
			sb.append(chaine);
		return sb.toString();
	}

	/** Retire les caractères donnés à droite et/ou à gauche. */
	public static String removeChars(String chaine, String caracteres, boolean droite, boolean gauche)
	{
		int d = 0, f = chaine.length();
		// The left side is trimmed first; the right loop stops at d, so a string made only of
		// trimmed chars becomes "".
		while (gauche && d < f && caracteres.indexOf(chaine.charAt(d)) >= 0)
			d++;
		while (droite && f > d && caracteres.indexOf(chaine.charAt(f - 1)) >= 0)
			f--;
		return chaine.substring(d, f);
	}

	/** Retire espaces, tabulations et retours à la ligne de début et de fin. */
	public static String removeSpaces(String chaine)
	{
		return removeChars(chaine, " \t\r\n", true, true);
	}

	public static String toUpperCase(String chaine)
	{
		// Locale.ROOT keeps the result independent of the device language, for example the Turkish
		// dotted i.
		return chaine.toUpperCase(Locale.ROOT);
	}

	public static String toLowerCase(String chaine)
	{
		return chaine.toLowerCase(Locale.ROOT);
	}

	public static WDChaine reverse(WDObjet chaine)
	{
		// StringBuilder.reverse keeps each surrogate pair together as one character.
		return new WDChaine(new StringBuilder(chaine.getString()).reverse().toString());
	}

	/** Inverse une chaîne ou un buffer (le résultat garde le genre de la valeur). */
	public static WDObjet reverseValue(WDObjet valeur)
	{
		String s = new StringBuilder(valeur.getString()).reverse().toString();
		// A WDBuffer input gives a WDBuffer back; any other value gives a WDChaine.
		return valeur instanceof WDBuffer ? new WDBuffer(s) : new WDChaine(s);
	}

	/** Données binaires complétées par l'octet donné, ou tronquées, à la longueur donnée. */
	public static String completeBinary(byte[] donnees, int longueur, byte remplissage)
	{
		// A negative length gives an empty result; extra positions are filled with the padding
		// byte, so {1, 2} padded to 4 with 0 gives 4 chars.
		byte[] r = new byte[Math.max(longueur, 0)];
		for (int i = 0; i < r.length; i++)
			r[i] = i < donnees.length ? donnees[i] : remplissage;
		return new String(r, StandardCharsets.ISO_8859_1);
	}

	// ---- Caractères et encodages ----------------------------------------------------------------------------------

	/** Code du premier caractère (0 pour une chaîne vide). */
	public static int asciiCode(WDObjet valeur)
	{
		String s = valeur.getString();
		// Returns the first UTF-16 unit, so a char outside the BMP gives its high surrogate.
		return s.length() > 0 ? s.charAt(0) : 0;
	}

	public static WDChaine charFromCode(int code) throws StringFunctionException
	{
		if (code < 0 || code > 0xFFFF)
			throw new StringFunctionException("Code de caractère invalide.", String.valueOf(code));
		return new WDChaine(String.valueOf((char) code));
	}

	public static String unicodeCharFromCode(int code)
	{
		// Code points beyond the BMP become two chars, and invalid code points give "".
		return Character.isValidCodePoint(code) ? new String(Character.toChars(code)) : "";
	}

	private static Charset pageDeCode(int page)
	{
		// Tries the windows- name and then the Cp name; 0, negative numbers, 255 and unsupported
		// pages fall back to windows-1252.
		if (page > 0 && page != 255)
			for (String nom : new String[] { "windows-" + page, "Cp" + page })
				if (Charset.isSupported(nom))
					return Charset.forName(nom);
		return Charset.forName("windows-1252");
	}

	private static String octets(byte[] b)
	{
		return new String(b, StandardCharsets.ISO_8859_1);
	}

	private static byte[] octets(WDObjet valeur)
	{
		// Chars above 255 cannot be encoded in ISO-8859-1 and become the charset's replacement
		// byte.
		return valeur.getString().getBytes(StandardCharsets.ISO_8859_1);
	}

	/** Chaîne UTF-8 (un caractère par octet) décodée. */
	public static WDChaine utf8ToUnicode(WDObjet valeur)
	{
		// The chars are read back as raw bytes and then decoded as UTF-8; malformed sequences
		// decode to the replacement char.
		return new WDChaine(new String(octets(valeur), StandardCharsets.UTF_8));
	}

	public static WDChaine utf8ToAnsi(WDObjet valeur, int pageDeCode)
	{
		return unicodeToAnsi(utf8ToUnicode(valeur), pageDeCode);
	}

	public static WDChaine stringToUtf8(WDObjet valeur, int pageDeCode)
	{
		// Encodes as UTF-8 and stores one char per byte, so "é" becomes the two chars 0xC3 and
		// 0xA9.
		return new WDChaine(octets(valeur.getString().getBytes(StandardCharsets.UTF_8)));
	}

	public static WDChaine unicodeToAnsi(WDObjet valeur, int pageDeCode)
	{
		return new WDChaine(octets(valeur.getString().getBytes(pageDeCode(pageDeCode))));
	}

	public static WDChaine ansiToUnicode(WDObjet valeur, int pageDeCode)
	{
		// Reads the chars as raw bytes and decodes them with the chosen code page.
		return new WDChaine(new String(octets(valeur), pageDeCode(pageDeCode)));
	}
}
