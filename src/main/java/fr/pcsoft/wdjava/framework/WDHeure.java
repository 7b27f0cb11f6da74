/*
 * Holds a time of day as eight digits "HHMMSSCC", or as an empty string when built from empty
 * text. formater reads the clock, depuisEntier converts a count of hundredths, and text keeps its
 * first eight digits after normalisation. getLong turns the digits back into hundredths since
 * midnight, and getDateHeure puts eight zero date digits in front.
 */
package fr.pcsoft.wdjava.framework;

import java.time.LocalTime;

/** Heure WL : chaîne "HHMMSSCC" ; en entier, le nombre de centièmes de seconde depuis minuit. */
public class WDHeure extends WDObjet
{
	private String valeur;

	/** Heure courante. */
	public WDHeure()
	{
		valeur = formater(LocalTime.now());
	}

	public WDHeure(String valeur)
	{
		setValeur(valeur);
	}

	public WDHeure(long centiemes)
	{
		valeur = depuisEntier(centiemes);
	}

	public WDHeure(int centiemes)
	{
		this((long) centiemes);
	}

	public WDHeure(double centiemes)
	{
		this((long) centiemes);
	}

	public WDHeure(boolean valeur)
	{
		this(valeur ? 1L : 0L);
	}

	static String formater(LocalTime t)
	{
		// Nanoseconds divided by 10000000 give hundredths: 257000000 ns gives 25.
		return String.format("%02d%02d%02d%02d", t.getHour(), t.getMinute(), t.getSecond(), t.getNano() / 10000000);
	}

	static String depuisEntier(long centiemes)
	{
		// floorMod wraps the count into a single day of 8640000 hundredths and turns negatives
		// positive: -1 gives 8639999, written "23595999".
		centiemes = Math.floorMod(centiemes, 8640000L);
		// Worked example for 4500050: 4500050/360000 gives 12 hours; 4500050/6000 is 750, and
		// 750%60 gives 30 minutes; 45000%60 gives 0 seconds; 50 hundredths remain. The result is
		// "12300050".
		return String.format("%02d%02d%02d%02d", centiemes / 360000, centiemes / 6000 % 60, centiemes / 100 % 60, centiemes % 100);
	}

	@Override
	public int getTypeVar()
	{
		return 25;
	}

	@Override
	public String getString()
	{
		return valeur;
	}

	@Override
	public String getDateHeure()
	{
		// Normalising the stored value turns an empty time into "00000000", so the result always
		// has 16 digits.
		return "00000000" + WDDateHeure.normaliser(valeur).substring(0, 8);
	}

	@Override
	public long getLong()
	{
		// getHeure takes the last eight digits of getDateHeure, which are exactly the stored time:
		// "12300050" gives 12*360000+30*6000+0*100+50 = 4500050.
		String h = getHeure();
		return Long.parseLong(h.substring(0, 2)) * 360000 + Long.parseLong(h.substring(2, 4)) * 6000
				+ Long.parseLong(h.substring(4, 6)) * 100 + Long.parseLong(h.substring(6, 8));
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		if (valeur.isNumerique())
			this.valeur = depuisEntier(valeur.getLong());
		else if (valeur.getTypeVar() == 26 || valeur.getTypeVar() == 24)
			this.valeur = valeur.getHeure();
		else
			setValeur(valeur.getString());
	}

	@Override
	public void setValeur(String valeur)
	{
		// Empty text stays empty rather than becoming "00000000", so getVide still sees it as
		// empty.
		this.valeur = valeur.length() == 0 ? "" : WDDateHeure.normaliser(valeur).substring(0, 8);
	}
}
