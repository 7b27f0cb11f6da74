package fr.pcsoft.wdjava.framework.debug;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Journal de diagnostic du framework. */
public final class DiagnosticLogger
{
	private static final Logger LOGGER = Logger.getLogger("WDJava");

	private DiagnosticLogger()
	{
	}

	public static void log(String message)
	{
		LOGGER.info(message);
	}

	public static void logException(String message, Throwable exception)
	{
		LOGGER.log(Level.WARNING, message, exception);
	}

	/** Journalise le message si la condition est fausse. */
	public static void assertTrue(boolean condition, String message)
	{
		// Only logs a warning; execution continues whatever the condition.
		if (!condition)
			LOGGER.warning(message);
	}
}
