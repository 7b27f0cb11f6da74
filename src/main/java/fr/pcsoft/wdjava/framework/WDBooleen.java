/*
 * WL boolean held in one Java boolean: it reads as "1" or "0" in text and as 1 or 0 in numbers,
 * and takes other values through their getBoolean.
 */
package fr.pcsoft.wdjava.framework;

/** Booléen WL ; en chaîne il vaut "1" ou "0". */
public class WDBooleen extends WDObjet
{
	private boolean valeur;

	public WDBooleen()
	{
	}

	public WDBooleen(boolean valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public int getTypeVar()
	{
		return 1;
	}

	@Override
	public boolean isBooleen()
	{
		return true;
	}

	@Override
	public String getString()
	{
		return valeur ? "1" : "0";
	}

	@Override
	public boolean getBoolean()
	{
		return valeur;
	}

	@Override
	public long getLong()
	{
		return valeur ? 1 : 0;
	}

	@Override
	public double getDouble()
	{
		return valeur ? 1 : 0;
	}

	@Override
	public int getSizeOf()
	{
		// WDAPIVM.dimension reports this one-byte size for a boolean.
		return 1;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		this.valeur = valeur.getBoolean();
	}

	@Override
	public void setValeur(boolean valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public void setValeur(int valeur)
	{
		// Any nonzero int is true, so 2 and -1 both store true.
		this.valeur = valeur != 0;
	}

	@Override
	public void razVariable()
	{
		valeur = false;
	}
}
