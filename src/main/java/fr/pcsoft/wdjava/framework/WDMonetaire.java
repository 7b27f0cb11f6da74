/*
 * Holds an exact decimal in a BigDecimal that starts at zero. It reports numeric, decimal and
 * monetary, so WDObjet.calculer and comparer switch to BigDecimal arithmetic whenever either side
 * is one of these.
 */
package fr.pcsoft.wdjava.framework;

import java.math.BigDecimal;

/** Monétaire WL (décimal exact). */
public class WDMonetaire extends WDObjet
{
	private BigDecimal valeur = BigDecimal.ZERO;

	public WDMonetaire()
	{
	}

	public WDMonetaire(BigDecimal valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public int getTypeVar()
	{
		return 10;
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public boolean isDecimal()
	{
		return true;
	}

	@Override
	public boolean isMonetaire()
	{
		return true;
	}

	@Override
	public String getString()
	{
		// Trailing zeros are dropped and no exponent is used: 12.500 prints "12.5" and 1E+3 prints
		// "1000". A zero of any scale prints "0".
		return valeur.signum() == 0 ? "0" : valeur.stripTrailingZeros().toPlainString();
	}

	@Override
	public long getLong()
	{
		// longValue drops the fraction: 2.99 gives 2.
		return valeur.longValue();
	}

	@Override
	public double getDouble()
	{
		return valeur.doubleValue();
	}

	@Override
	public boolean getBoolean()
	{
		return valeur.signum() != 0;
	}

	@Override
	public BigDecimal getMonetaire()
	{
		return valeur;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// versNombre makes a boolean 0 or 1 and parses text, and the number's getMonetaire
		// supplies the BigDecimal. For a WDReel that value comes from its rounded string.
		this.valeur = WDObjet.versNombre(valeur).getMonetaire();
	}

	@Override
	public void razVariable()
	{
		valeur = BigDecimal.ZERO;
	}
}
