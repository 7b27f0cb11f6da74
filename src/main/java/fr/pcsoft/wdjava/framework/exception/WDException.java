package fr.pcsoft.wdjava.framework.exception;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.function.Consumer;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.debug.DiagnosticLogger;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.util.WDStringFormat;

/**
 * Erreur WL : levée par WDErreurManager, elle remonte jusqu'au traitement qui la capture (WHEN EXCEPTION) et qui lance la
 * procédure de traitement d'exception par executerProcedureWL.
 */
public class WDException extends RuntimeException
{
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
		EN_COURS.set(this);
		if (gestionnaire != null)
			gestionnaire.accept(this);
		else
			DiagnosticLogger.logException("Erreur WL non traitée", this);
	}

	/**
	 * Lance la procédure WL de traitement de l'exception. Le nom WL ("Collection.Procédure", accents permis) donne la
	 * classe GWDCP + collection parmi les collections du projet et la méthode fWD_ + procédure (première lettre en
	 * minuscule) ; un nom Java ("GWDCPCollection.fWD_procedure") est pris tel quel. Sans collection, toutes sont essayées.
	 */
	public WDObjet executerProcedureWL(String nomProcedure)
	{
		WDException precedente = EN_COURS.get();
		EN_COURS.set(this);
		try
		{
			Method m = chercherProcedure(nomProcedure);
			if (m == null)
			{
				DiagnosticLogger.logException("Procédure " + nomProcedure + " introuvable", this);
				return null;
			}
			return (WDObjet) m.invoke(null);
		}
		catch (InvocationTargetException e)
		{
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			throw new WDException(String.valueOf(e.getCause()));
		}
		catch (IllegalAccessException e)
		{
			throw new WDException(e.toString());
		}
		finally
		{
			EN_COURS.set(precedente);
		}
	}

	static Method chercherProcedure(String nom)
	{
		nom = WDStringFormat.removeAccents(nom);
		int point = nom.lastIndexOf('.');
		String collection = point >= 0 ? nom.substring(0, point) : null;
		String procedure = nom.substring(point + 1);
		if (!procedure.startsWith("fWD_"))
			procedure = "fWD_" + Character.toLowerCase(procedure.charAt(0)) + procedure.substring(1);
		if (collection != null && !collection.startsWith("GWDCP"))
			collection = "GWDCP" + collection;
		WDProjet projet = WDProjet.getInstance();
		if (projet == null)
			return null;
		for (String classe : projet.getNomCollectionProcedure())
		{
			if (collection != null && !classe.endsWith("." + collection) && !classe.equals(collection))
				continue;
			try
			{
				Method m = Class.forName(classe).getMethod(procedure);
				if (Modifier.isStatic(m.getModifiers()))
				{
					m.setAccessible(true);
					return m;
				}
			}
			catch (ClassNotFoundException | NoSuchMethodException e)
			{
				// collection suivante
			}
		}
		return null;
	}
}
