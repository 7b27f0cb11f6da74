package fr.pcsoft.wdjava.framework.exception;

/** Échec d'une opération sur un fichier ou un répertoire. */
public class WDFileException extends FrameworkException
{
	public WDFileException(String message)
	{
		super(message);
	}

	public WDFileException(String message, String detail)
	{
		super(message, detail);
	}
}
