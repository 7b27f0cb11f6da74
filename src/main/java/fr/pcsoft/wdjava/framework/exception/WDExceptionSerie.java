package fr.pcsoft.wdjava.framework.exception;

/** Série [ ... ] de forme invalide. */
public class WDExceptionSerie extends FrameworkException
{
	public WDExceptionSerie(String message)
	{
		super(message);
	}
}
