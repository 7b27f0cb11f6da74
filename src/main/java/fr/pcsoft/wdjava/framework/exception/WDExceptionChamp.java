package fr.pcsoft.wdjava.framework.exception;

/** Le champ désigné n'existe pas ou n'est pas du type attendu. */
public class WDExceptionChamp extends WDException
{
	public WDExceptionChamp(String message)
	{
		super(message);
	}

	public WDExceptionChamp(String message, String detail)
	{
		super(message, detail);
	}

	/** Le message suivi du détail (options réservées). */
	public String getMessageDetaille(int options)
	{
		// options is not used; the detail follows on a new line only when there is one.
		return getDetail().length() == 0 ? getMessage() : getMessage() + "\n" + getDetail();
	}
}
