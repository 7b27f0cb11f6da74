package fr.pcsoft.wdjava.framework.exception;

/** Échec de lecture ou d'écriture d'une image. */
public class ImageException extends WDException
{
	public ImageException(String message)
	{
		super(message);
	}

	public ImageException(String message, String detail)
	{
		super(message, detail);
	}
}
