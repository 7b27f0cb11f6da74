package fr.pcsoft.wdjava.framework.ihm;

/** Champ de saisie sur plusieurs lignes. */
public class WDChampSaisieMultiLigne extends WDChampSaisieSimple
{
	@Override
	protected boolean isMultiLigne()
	{
		// Gives a multi-line EditText and adds the multi-line flag to its input type.
		return true;
	}
}
