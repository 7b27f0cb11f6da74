package fr.pcsoft.wdjava.api.WDSTD;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.util.TypeNameResolver;

/** Fonctions numériques. */
public class WDAPINum
{
	/**
	 * Groups are flags, width, precision digits and conversion. The leading % is optional, so
	 * "02X" and "%02X" both match.
	 */
	private static final Pattern FORMAT = Pattern.compile("^%?([-+ 0#,]*)(\\d*)(?:\\.(\\d+))?([dioxXfeEgGs])$");

	/** Le nombre en chaîne (un réel sans zéro inutile). */
	public static WDObjet numeriqueVersChaine(WDObjet nombre)
	{
		WDObjet v = nombre.getValeur();
		return new WDChaine(v.isNumerique() ? v.getString() : TypeNameResolver.versNombre(v.getString()).getString());
	}

	/**
	 * Le nombre selon un format à la manière de printf, avec ou sans % : "02X" (hexadécimal sur 2 chiffres), "010d",
	 * "0.1f" ou "%.2f" (1 ou 2 décimales), "e", "g", "o", "s".
	 */
	public static WDObjet numeriqueVersChaine(WDObjet nombre, String format)
	{
		Matcher m = FORMAT.matcher(format.trim());
		if (!m.matches())
		{
			WDErreurManager.declencherErreur("Format numérique invalide : " + format + ".");
			return null;
		}
		String drapeaux = m.group(1), largeur = m.group(2), type = m.group(4);
		// Without a width, the 0 and - flags are dropped, because java.util.Formatter throws
		// MissingFormatWidthException for them when no width is given.
		if (largeur.length() == 0)
			drapeaux = drapeaux.replace("0", "").replace("-", "");
		// "i" becomes "d" because Formatter has no %i conversion.
		String f = "%" + drapeaux + largeur + (m.group(3) != null ? "." + m.group(3) : "") + (type.equals("i") ? "d" : type);
		WDObjet v = nombre.getValeur();
		Object valeur;
		if ("dioxX".contains(type))
			valeur = v.isNumerique() ? v.getLong() : TypeNameResolver.versEntierLong(v.getString());
		else if (type.equals("s"))
			valeur = v.getString();
		else
			valeur = v.isNumerique() ? v.getDouble() : TypeNameResolver.versReel(v.getString());
		// Locale.ROOT keeps "." as the decimal point and "," as the group separator, whatever the
		// device locale.
		return new WDChaine(String.format(Locale.ROOT, f, valeur));
	}
}
