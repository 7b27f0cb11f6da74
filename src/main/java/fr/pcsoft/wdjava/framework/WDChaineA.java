package fr.pcsoft.wdjava.framework;

/** Chaîne ANSI : un caractère par octet. */
public class WDChaineA extends WDChaine
{
	public WDChaineA()
	{
		super();
	}

	public WDChaineA(String valeur)
	{
		super(valeur);
	}

	@Override
	public int getTypeVar()
	{
		// Always 19, whatever the project mode, unlike WDChaine.
		return 19;
	}
}
