/*
 * WL string wrapping a Java String; the constructors and setters store "" instead of null and turn
 * ints, longs and doubles into text. Its type code follows the project's string mode, while
 * WDChaineA and WDChaineU fix theirs.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

/** Chaîne WL (valeur de base des fonctions de chaîne). */
public class WDChaine extends WDObjet
{
	protected String valeur;

	public WDChaine()
	{
		this("");
	}

	public WDChaine(String valeur)
	{
		// Turning null into "" means getString never returns null for a value built this way.
		this.valeur = valeur != null ? valeur : "";
	}

	/** Type des chaînes du projet : 19 (ANSI) en mode Ansi, 16 (Unicode) sinon. */
	public static int getTypeChaineAnsiOuUnicode()
	{
		WDProjet projet = WDProjet.getInstance();
		// With no project instance the type falls back to 16 (Unicode).
		return projet != null && projet.isModeAnsi() ? 19 : 16;
	}

	@Override
	public int getTypeVar()
	{
		return getTypeChaineAnsiOuUnicode();
	}

	@Override
	public boolean isChaine()
	{
		return true;
	}

	@Override
	public String getString()
	{
		return valeur;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		this.valeur = valeur.getString();
	}

	@Override
	public void setValeur(String valeur)
	{
		this.valeur = valeur != null ? valeur : "";
	}

	@Override
	public void setValeur(int valeur)
	{
		this.valeur = String.valueOf(valeur);
	}

	@Override
	public void setValeur(long valeur)
	{
		this.valeur = String.valueOf(valeur);
	}

	@Override
	public void setValeur(double valeur)
	{
		// Doubles go through WDReel.versChaine instead of String.valueOf.
		this.valeur = WDReel.versChaine(valeur);
	}

	@Override
	public void razVariable()
	{
		valeur = "";
	}
}
