package fr.pcsoft.wdjava.framework.exception;

/** Erreur WL levée par un module (impression, threads) avec un message et un détail. */
public class WDErreurException extends FrameworkException
{
	public WDErreurException(String message)
	{
		super(message);
	}

	public WDErreurException(String message, String detail)
	{
		super(message, detail);
	}
}
