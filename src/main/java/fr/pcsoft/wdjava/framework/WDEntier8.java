/*
 * Holds a 64-bit integer that reports numeric and a size of 8. WDObjet.calculer returns this type
 * whenever either integer operand is one, or when an integer result no longer fits in an int.
 */
package fr.pcsoft.wdjava.framework;

import java.math.BigDecimal;

/** Entier WL sur 8 octets. */
public class WDEntier8 extends WDObjet
{
	private long valeur;

	public WDEntier8()
	{
	}

	public WDEntier8(long valeur)
	{
		this.valeur = valeur;
	}

	public WDEntier8(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public int getTypeVar()
	{
		return 9;
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public String getString()
	{
		return String.valueOf(valeur);
	}

	@Override
	public long getLong()
	{
		return valeur;
	}

	@Override
	public double getDouble()
	{
		return valeur;
	}

	@Override
	public boolean getBoolean()
	{
		return valeur != 0;
	}

	@Override
	public BigDecimal getMonetaire()
	{
		return BigDecimal.valueOf(valeur);
	}

	@Override
	public int getSizeOf()
	{
		return 8;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Booleans become 0 or 1 and text is parsed through versNombre. A decimal source is
		// truncated by its getLong.
		this.valeur = WDObjet.versNombre(valeur).getLong();
	}

	@Override
	public void setValeur(int valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public void setValeur(long valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public void setValeur(double valeur)
	{
		// The cast truncates toward zero, gives 0 for NaN and clamps to the long range.
		this.valeur = (long) valeur;
	}

	@Override
	public void razVariable()
	{
		valeur = 0;
	}
}
