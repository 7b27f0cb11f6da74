package fr.pcsoft.wdjava.api.WDSTD;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.util.TypeNameResolver;

/** Fonctions de date et d'heure qui n'ont pas besoin de fenêtre. */
public class WDAPIDate_Commun
{
	/** Date du jour ("AAAAMMJJ"). */
	public static WDObjet dateSys()
	{
		return new WDDate();
	}

	/** Heure courante ("HHMMSSCC"). */
	public static WDObjet heureSys()
	{
		return new WDHeure();
	}

	public static WDObjet dateVersChaine(WDObjet date)
	{
		return dateVersChaine(date, "JJ/MM/AAAA");
	}

	/** Date mise en forme : AAAA, AA, MMMM (nom du mois), MMM, MM, JJJJ (nom du jour), JJJ, JJ ; le reste est recopié. */
	public static WDObjet dateVersChaine(WDObjet date, String masque)
	{
		WDDate d = TypeNameResolver.toDate(date, false, false);
		String s = d.getDate();
		LocalDate jour = d.getLocalDate();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < masque.length();)
		{
			// Longer codes are tested first, so AAAA is not read as AA twice. Names use the
			// default locale and need the LocalDate. When it is null, MMMM falls back to MM twice,
			// e.g. "0303" for March.
			if (masque.startsWith("AAAA", i)) { sb.append(s, 0, 4); i += 4; }
			else if (masque.startsWith("AA", i)) { sb.append(s, 2, 4); i += 2; }
			else if (masque.startsWith("MMMM", i) && jour != null) { sb.append(jour.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault())); i += 4; }
			else if (masque.startsWith("MMM", i) && jour != null) { sb.append(jour.getMonth().getDisplayName(TextStyle.SHORT, Locale.getDefault())); i += 3; }
			else if (masque.startsWith("MM", i)) { sb.append(s, 4, 6); i += 2; }
			else if (masque.startsWith("JJJJ", i) && jour != null) { sb.append(jour.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault())); i += 4; }
			else if (masque.startsWith("JJJ", i) && jour != null) { sb.append(jour.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault())); i += 3; }
			else if (masque.startsWith("JJ", i)) { sb.append(s, 6, 8); i += 2; }
			else sb.append(masque.charAt(i++));
		}
		return new WDChaine(sb.toString());
	}

	public static WDObjet heureVersChaine(WDObjet heure)
	{
		return heureVersChaine(heure, "HH:MM:SS");
	}

	/** Heure mise en forme : HH, MM, SS, CC (centièmes), LLL (millièmes) ; le reste est recopié. */
	public static WDObjet heureVersChaine(WDObjet heure, String masque)
	{
		String h = TypeNameResolver.toHeure(heure, false).getHeure();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < masque.length();)
		{
			// The time string is HHMMSSCC, so MM here means minutes.
			if (masque.startsWith("HH", i)) { sb.append(h, 0, 2); i += 2; }
			else if (masque.startsWith("MM", i)) { sb.append(h, 2, 4); i += 2; }
			else if (masque.startsWith("SS", i)) { sb.append(h, 4, 6); i += 2; }
			else if (masque.startsWith("LLL", i)) { sb.append(h, 6, 8).append('0'); i += 3; }
			else if (masque.startsWith("CC", i)) { sb.append(h, 6, 8); i += 2; }
			else sb.append(masque.charAt(i++));
		}
		return new WDChaine(sb.toString());
	}
}
