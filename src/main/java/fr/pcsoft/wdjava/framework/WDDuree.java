/*
 * Stores a duration as a long count of milliseconds and returns it from getString, getLong,
 * getDouble and getDuree. Because it reports numeric, WDObjet arithmetic uses the integer path, so
 * sums of durations come back as WDEntier or WDEntier8, not WDDuree.
 */
package fr.pcsoft.wdjava.framework;

/** Durée WL, en millisecondes. */
public class WDDuree extends WDObjet
{
	private long millisecondes;

	public WDDuree()
	{
	}

	public WDDuree(long millisecondes)
	{
		this.millisecondes = millisecondes;
	}

	public WDDuree(double millisecondes)
	{
		// The cast truncates toward zero: 1.9 gives 1 and -1.9 gives -1.
		this((long) millisecondes);
	}

	public WDDuree(int millisecondes)
	{
		this((long) millisecondes);
	}

	@Override
	public int getTypeVar()
	{
		return 27;
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public String getString()
	{
		return String.valueOf(millisecondes);
	}

	@Override
	public long getLong()
	{
		return millisecondes;
	}

	@Override
	public double getDouble()
	{
		return millisecondes;
	}

	@Override
	public long getDuree()
	{
		return millisecondes;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// versNombre turns a boolean into 0 or 1 and parses text; a decimal source is then
		// truncated by its getLong.
		millisecondes = WDObjet.versNombre(valeur).getLong();
	}

	@Override
	public void razVariable()
	{
		millisecondes = 0;
	}
}
