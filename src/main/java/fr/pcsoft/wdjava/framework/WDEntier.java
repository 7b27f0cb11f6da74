/*
 * Holds a 32-bit integer that reports numeric and a size of 4. Every input narrows with a Java
 * cast: a long keeps its low 32 bits, and a double is truncated toward zero and clamped to the int
 * range.
 */
package fr.pcsoft.wdjava.framework;

import java.math.BigDecimal;

/** Entier WL sur 4 octets. */
public class WDEntier extends WDObjet
{
	private int valeur;

	public WDEntier()
	{
	}

	public WDEntier(int valeur)
	{
		this.valeur = valeur;
	}

	public WDEntier(long valeur)
	{
		// Only the low 32 bits survive: 4294967297L gives 1.
		this.valeur = (int) valeur;
	}

	public WDEntier(boolean valeur)
	{
		this.valeur = valeur ? 1 : 0;
	}

	public WDEntier(String valeur)
	{
		// The text is wrapped and sent through setValeur(WDObjet), so it is parsed and narrowed
		// like any other object.
		setValeur(new WDChaine(valeur));
	}

	public WDEntier(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public int getTypeVar()
	{
		return 8;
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
	public int getInt()
	{
		return valeur;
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
		return 4;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// versNombre makes a boolean 0 or 1 and parses text. The long is then cut to its low 32
		// bits, so 2147483648 becomes -2147483648.
		this.valeur = (int) WDObjet.versNombre(valeur).getLong();
	}

	@Override
	public void setValeur(int valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public void setValeur(long valeur)
	{
		this.valeur = (int) valeur;
	}

	@Override
	public void setValeur(double valeur)
	{
		// The cast truncates toward zero, gives 0 for NaN and clamps out-of-range values to
		// Integer.MIN_VALUE or Integer.MAX_VALUE.
		this.valeur = (int) valeur;
	}

	@Override
	public void setValeur(boolean valeur)
	{
		this.valeur = valeur ? 1 : 0;
	}

	@Override
	public void razVariable()
	{
		valeur = 0;
	}
}
