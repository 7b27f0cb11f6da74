/*
 * Unicode string whose type stays 16 whatever the project's Ansi mode.
 */
package fr.pcsoft.wdjava.framework;

/** Chaîne Unicode. */
public class WDChaineU extends WDChaine
{
	public WDChaineU()
	{
		super();
	}

	public WDChaineU(String valeur)
	{
		super(valeur);
	}

	@Override
	public int getTypeVar()
	{
		return 16;
	}
}
