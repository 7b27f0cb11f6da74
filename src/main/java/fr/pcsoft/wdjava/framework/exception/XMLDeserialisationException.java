package fr.pcsoft.wdjava.framework.exception;

/** Contenu XML qui ne peut pas être relu dans la variable. */
public class XMLDeserialisationException extends FrameworkException
{
	public XMLDeserialisationException(String message)
	{
		super(message);
	}
}
