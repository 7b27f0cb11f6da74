package fr.pcsoft.wdjava.framework.exception;

import java.lang.reflect.InvocationTargetException;
import java.util.function.Consumer;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.debug.DiagnosticLogger;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

/**
 * Erreur WL : levée par WDErreurManager, elle remonte jusqu'au traitement qui la capture (WHEN EXCEPTION) et qui lance la
 * procédure de traitement d'exception par executerProcedureWL.
 */
public class WDException extends RuntimeException
{
	/**
	 * Per thread, so each thread's ExceptionInfo sees only its own exception.
	 */
	private static final ThreadLocal<WDException> EN_COURS = new ThreadLocal<>();
	private static Consumer<WDException> gestionnaire = null;

	private final String detail;

	public WDException(String message)
	{
		this(message, "");
	}

	public WDException(String message, String detail)
	{
		super(message);
		this.detail = detail != null ? detail : "";
	}

	public String getDetail()
	{
		return detail;
	}

	/** L'exception en cours de traitement dans ce thread (ExceptionInfo), ou null. */
	public static WDException getExceptionEnCours()
	{
		return EN_COURS.get();
	}

	/** Ce qui affiche une erreur non capturée (la fenêtre d'erreur de l'application) ; par défaut, le journal. */
	public static void setGestionnaire(Consumer<WDException> g)
	{
		gestionnaire = g;
	}

	/** Traite une erreur que personne n'a capturée. */
	public void traiter()
	{
		// Left set after handling, so ExceptionInfo still reports this error afterward.
		EN_COURS.set(this);
		if (gestionnaire != null)
			gestionnaire.accept(this);
		else
			DiagnosticLogger.logException("Erreur WL non traitée", this);
	}

	/**
	 * Lance la procédure WL de traitement de l'exception, trouvée par son nom comme toute procédure (WDCallback) : nom
	 * WL ("Collection.Procédure", accents permis) ou nom Java ("GWDCPCollection.fWD_procedure").
	 */
	public WDObjet executerProcedureWL(String nomProcedure)
	{
		// The previous exception is saved and restored in finally, so after a nested handler the
		// outer handler sees its own exception again.
		WDException precedente = EN_COURS.get();
		EN_COURS.set(this);
		try
		{
			// No arguments are passed, and 0 options are used both for the lookup and for the
			// call.
			WDCallback procedure = WDCallback.chercherProcedure(nomProcedure, 0);
			if (procedure == null)
			{
				// A missing procedure is only logged; the caller gets null.
				DiagnosticLogger.logException("Procédure " + nomProcedure + " introuvable", this);
				return null;
			}
			return procedure.executerProcedureCallback(new WDObjet[0], 0);
		}
		catch (InvocationTargetException e)
		{
			// The procedure's own runtime exception, including a WDException, is rethrown
			// unwrapped. Any other cause becomes a WDException carrying its text.
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			throw new WDException(String.valueOf(e.getCause()));
		}
		finally
		{
			EN_COURS.set(precedente);
		}
	}
}
