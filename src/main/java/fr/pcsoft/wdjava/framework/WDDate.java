/*
 * WL date stored as an eight-digit "uuuuMMdd" string, converted to and from a day count with
 * 31/12/1799 as day 0 through LocalDate. Numbers set it as day counts; text goes through
 * WDDateHeure.normaliser and keeps its first eight characters, while an empty string stays empty.
 * Dates that do not parse give a null LocalDate and 0 for counts.
 */
package fr.pcsoft.wdjava.framework;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** Date WL : chaîne "AAAAMMJJ" ; en entier, le nombre de jours depuis le 31/12/1799. */
public class WDDate extends WDObjet
{
	private static final LocalDate ORIGINE = LocalDate.of(1799, 12, 31);
	private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("uuuuMMdd");

	private String valeur;

	/** Date du jour. */
	public WDDate()
	{
		valeur = formater(LocalDate.now());
	}

	public WDDate(String valeur)
	{
		setValeur(valeur);
	}

	public WDDate(long jours)
	{
		// Day 0 is "17991231" and day 1 is "18000101".
		valeur = depuisEntier(jours);
	}

	public WDDate(int jours)
	{
		this((long) jours);
	}

	public WDDate(double jours)
	{
		// The cast truncates toward zero, so 1.9 gives day 1.
		this((long) jours);
	}

	public WDDate(boolean valeur)
	{
		// true gives "18000101" (day 1) and false gives "17991231" (day 0).
		this(valeur ? 1L : 0L);
	}

	static String formater(LocalDate date)
	{
		return date.format(FORMAT);
	}

	static String depuisEntier(long jours)
	{
		return formater(ORIGINE.plusDays(jours));
	}

	/** La date sous forme de LocalDate (null si elle n'est pas valide). */
	public LocalDate getLocalDate()
	{
		try
		{
			// Empty or malformed text makes parse throw, and the catch turns that into null.
			return LocalDate.parse(getDate(), FORMAT);
		}
		catch (RuntimeException e)
		{
			return null;
		}
	}

	/** Nombre de jours depuis le 31/12/1799. */
	public long getEntier()
	{
		LocalDate d = getLocalDate();
		// Example: "18000102" gives 2; an invalid date also gives 0, the same as 31/12/1799.
		return d == null ? 0 : d.toEpochDay() - ORIGINE.toEpochDay();
	}

	public int _getAnnee()
	{
		return Integer.parseInt(getDate().substring(0, 4));
	}

	public int _getMois()
	{
		return Integer.parseInt(getDate().substring(4, 6));
	}

	public int _getJour()
	{
		return Integer.parseInt(getDate().substring(6, 8));
	}

	/** Jour de la semaine : 1 pour lundi ... 7 pour dimanche. */
	public int getNumeroJour()
	{
		LocalDate d = getLocalDate();
		// ISO day numbers, so Monday is 1 and Sunday 7; an invalid date gives 0.
		return d == null ? 0 : d.getDayOfWeek().getValue();
	}

	@Override
	public int getTypeVar()
	{
		return 24;
	}

	@Override
	public String getString()
	{
		return valeur;
	}

	@Override
	public String getDateHeure()
	{
		return WDDateHeure.normaliser(valeur);
	}

	@Override
	public long getLong()
	{
		return getEntier();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Numeric values are day counts, and a WDHeure clears the date instead of being parsed as
		// text.
		if (valeur.isNumerique())
			this.valeur = depuisEntier(valeur.getLong());
		else
			setValeur(valeur instanceof WDHeure ? "" : valeur.getString());
	}

	@Override
	public void setValeur(String valeur)
	{
		// After normalising, only the first eight characters, the "uuuuMMdd" part, are kept.
		this.valeur = valeur.length() == 0 ? "" : WDDateHeure.normaliser(valeur).substring(0, 8);
	}
}
