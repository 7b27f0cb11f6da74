package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

/** Variable déclarée mais pas encore allouée (valeur initiale des variables globales) ; sert aussi de Null. */
public class WDVarNonAllouee extends WDObjet
{
	/**
	 * One shared instance serves as the value of every unallocated variable.
	 */
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	@Override
	public boolean isVoid()
	{
		return true;
	}

	@Override
	public boolean isAlloue()
	{
		return false;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Always raises a WL error, so the shared instance is never written to.
		WDErreurManager.declencherErreur("La variable n'est pas allouée.");
	}
}
