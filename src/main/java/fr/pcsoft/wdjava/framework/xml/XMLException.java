package fr.pcsoft.wdjava.framework.xml;

import fr.pcsoft.wdjava.framework.exception.FrameworkException;

/** Document XML invalide ou position de lecture invalide. */
public class XMLException extends FrameworkException
{
	public XMLException(String message)
	{
		// The message is passed on as is; from LecteurXML it is the parser's message, which can be
		// null.
		super(message);
	}
}
