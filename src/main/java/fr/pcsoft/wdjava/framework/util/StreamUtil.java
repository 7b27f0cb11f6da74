package fr.pcsoft.wdjava.framework.util;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Flux de fichiers. */
public final class StreamUtil
{
	private StreamUtil()
	{
	}

	/** Le fichier ouvert en lecture, null s'il ne peut pas l'être. */
	public static InputStream openStream(String chemin)
	{
		try
		{
			// The caller owns the stream and must close it.
			return new BufferedInputStream(new FileInputStream(chemin));
		}
		catch (IOException e)
		{
			// A missing or unreadable file gives null rather than an exception.
			return null;
		}
	}
}
