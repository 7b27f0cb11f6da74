/*
 * Holds a double and reports numeric and decimal, so calculer works in doubles when either side is
 * one. Its text form is rounded to 15 significant digits. getMonetaire parses that text, so the
 * conversion to BigDecimal keeps the short decimal rather than the binary expansion.
 */
package fr.pcsoft.wdjava.framework;

import java.math.BigDecimal;
import java.math.MathContext;

/** Réel WL (double). */
public class WDReel extends WDObjet
{
	private double valeur;

	public WDReel()
	{
	}

	public WDReel(double valeur)
	{
		this.valeur = valeur;
	}

	public WDReel(int valeur)
	{
		this.valeur = valeur;
	}

	/** Écriture décimale sur 15 chiffres significatifs, sans zéro final ni exposant : 2.0 donne "2", 0.1+0.2 "0.3". */
	public static String versChaine(double valeur)
	{
		if (Double.isNaN(valeur) || Double.isInfinite(valeur))
			return String.valueOf(valeur);
		if (valeur == 0)
			return "0";
		// new BigDecimal(double) holds the exact binary value. Rounding it to 15 digits removes
		// the binary noise, and toPlainString writes 1e20 as "100000000000000000000".
		return new BigDecimal(valeur).round(new MathContext(15)).stripTrailingZeros().toPlainString();
	}

	@Override
	public int getTypeVar()
	{
		return 12;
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
	public String getString()
	{
		return versChaine(valeur);
	}

	@Override
	public long getLong()
	{
		// The cast truncates toward zero: -2.7 gives -2.
		return (long) valeur;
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
		// Parsing the rounded string makes 0.1 become exactly 0.1.
		return new BigDecimal(getString());
	}

	@Override
	public int getSizeOf()
	{
		return 8;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// versNombre makes a boolean 0 or 1 and parses text, so assigning "2.5" stores 2.5.
		this.valeur = WDObjet.versNombre(valeur).getDouble();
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
		this.valeur = valeur;
	}

	@Override
	public void razVariable()
	{
		valeur = 0;
	}
}
