/*
 * Holds a date-time as a string of year, month, day, hour, minute, second and hundredths digits.
 * It can be built from the clock, from text, or from a number whose whole part is a day count for
 * WDDate.depuisEntier and whose fraction becomes hundredths for WDHeure.depuisEntier. Text goes
 * through normaliser, which always yields 16 digits.
 */
package fr.pcsoft.wdjava.framework;

import java.time.LocalDateTime;

/** DateHeure WL : chaîne "AAAAMMJJHHMMSSCC". */
public class WDDateHeure extends WDObjet
{
	protected String valeur;

	/** Date et heure courantes. */
	public WDDateHeure()
	{
		LocalDateTime t = LocalDateTime.now();
		valeur = WDDate.formater(t.toLocalDate()) + WDHeure.formater(t.toLocalTime());
	}

	public WDDateHeure(String valeur)
	{
		this.valeur = normaliser(valeur);
	}

	/** Partie entière : date entière (jours) ; partie décimale : fraction du jour. */
	public WDDateHeure(double valeur)
	{
		long jours = (long) Math.floor(valeur);
		// A day has 8640000 hundredths, so the fraction scales to that: a fraction of 0.5 gives
		// 4320000, which depuisEntier writes as "12000000".
		this.valeur = WDDate.depuisEntier(jours) + WDHeure.depuisEntier(Math.round((valeur - jours) * 8640000));
	}

	public WDDateHeure(long valeur)
	{
		// A whole day count carries no time, so the eight time digits are zeros.
		this.valeur = WDDate.depuisEntier(valeur) + "00000000";
	}

	public WDDateHeure(int valeur)
	{
		this((long) valeur);
	}

	public WDDateHeure(boolean valeur)
	{
		this(valeur ? 1L : 0L);
	}

	/** Ramène une chaîne à la forme "AAAAMMJJHHMMSSCC" (chiffres seuls, complétée par des zéros). */
	public static String normaliser(String valeur)
	{
		StringBuilder sb = new StringBuilder(16);
		// Only digits are kept and copying stops at 16, so separators are dropped and extra digits
		// ignored. A null string throws on length().
		for (int i = 0; i < valeur.length() && sb.length() < 16; i++)
			if (Character.isDigit(valeur.charAt(i)))
				sb.append(valeur.charAt(i));
		// Short input is padded on the right: "ab1c2" gives "12" followed by fourteen zeros.
		while (sb.length() < 16)
			sb.append('0');
		return sb.toString();
	}

	@Override
	public int getTypeVar()
	{
		return 26;
	}

	@Override
	public String getString()
	{
		return valeur;
	}

	@Override
	public String getDateHeure()
	{
		return valeur;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// A numeric source is read as days plus a day fraction through the double constructor; any
		// other source supplies its own getDateHeure string.
		this.valeur = valeur.isNumerique() ? new WDDateHeure(valeur.getDouble()).valeur : valeur.getDateHeure();
	}

	@Override
	public void setValeur(String valeur)
	{
		this.valeur = normaliser(valeur);
	}
}
