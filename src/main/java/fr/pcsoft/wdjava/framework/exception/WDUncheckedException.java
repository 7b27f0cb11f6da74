package fr.pcsoft.wdjava.framework.exception;

/** Arrêt d'un traitement sans message d'erreur (l'erreur a déjà été traitée). */
public class WDUncheckedException extends RuntimeException
{
	public WDUncheckedException()
	{
		// Carries no message, so nothing more is shown when it stops the process.
		super();
	}

	public WDUncheckedException(String message)
	{
		super(message);
	}
}
