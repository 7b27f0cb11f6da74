package fr.pcsoft.wdjava.framework.exception;

/** Erreur d'un module du framework, avec un message et un détail ; l'appelant la transforme en erreur WL. */
public class FrameworkException extends Exception
{
	private final String detail;

	public FrameworkException(String message)
	{
		this(message, "");
	}

	public FrameworkException(String message, String detail)
	{
		super(message);
		// The detail is never null; it is "" when none is given.
		this.detail = detail != null ? detail : "";
	}

	public String getDetail()
	{
		return detail;
	}

	/** Code d'erreur WL (0 si aucun). */
	public int getErrorCode()
	{
		// 0 unless a subclass overrides it.
		return 0;
	}
}
