package fr.pcsoft.wdjava.framework.exception;

/** Fonctionnalité non disponible pour cet élément ou sur cette plateforme. */
public class WDExceptionRestriction extends WDException
{
	public WDExceptionRestriction(String message)
	{
		super(message);
	}
}
