package fr.pcsoft.wdjava.framework.text;

import fr.pcsoft.wdjava.framework.exception.FrameworkException;

/** Paramètre invalide d'une fonction de chaîne. */
public class StringFunctionException extends FrameworkException
{
	public StringFunctionException(String message, String detail)
	{
		// message is the text shown; detail carries the offending value, e.g. the invalid number.
		super(message, detail);
	}
}
