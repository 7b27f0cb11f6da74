package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.debug.DiagnosticLogger;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Erreurs WL. Une erreur fatale lève une WDException (le traitement s'arrête jusqu'à son traitement d'exception) ;
 * une erreur non fatale positionne ErreurDétectée. Le dernier message est rendu par ErreurInfo.
 */
public final class WDErreurManager
{
	/**
	 * volatile, so a message set on one thread is seen by ErreurInfo on another.
	 */
	private static volatile String dernierMessage = "";
	private static volatile int dernierCode = 0;

	private WDErreurManager()
	{
	}

	/** Message de la dernière erreur (ErreurInfo). */
	public static String getDernierMessage()
	{
		return dernierMessage;
	}

	/** Code de la dernière erreur. */
	public static int getDernierCode()
	{
		return dernierCode;
	}

	private static String joindre(String... parties)
	{
		// Null or empty parts are skipped and the rest are joined by newlines: ("A", "", "B")
		// gives "A\nB".
		StringBuilder sb = new StringBuilder();
		for (String partie : parties)
			if (partie != null && partie.length() > 0)
				sb.append(sb.length() > 0 ? "\n" : "").append(partie);
		return sb.toString();
	}

	private static void lever(String message, String detail, int code)
	{
		// The message and code are recorded before throwing, so ErreurInfo sees them even after
		// the exception is caught.
		dernierMessage = joindre(message, detail);
		dernierCode = code;
		throw new WDException(message != null ? message : "", detail);
	}

	/** Erreur fatale. */
	public static void declencherErreur(String message)
	{
		lever(message, "", 0);
	}

	/** Erreur fatale avec un détail. */
	public static void declencherErreurDetaillee(String message, String detail)
	{
		lever(message, detail, 0);
	}

	/** Erreur fatale avec un détail et une aide. */
	public static void declencherErreurDetaillee(String message, String detail, String aide)
	{
		// Detail and help become one detail, one per line.
		lever(message, joindre(detail, aide), 0);
	}

	/** Erreur fatale avec un détail et un code d'erreur. */
	public static void declencherErreurDetaillee(String message, String detail, int code)
	{
		lever(message, detail, code);
	}

	/** Erreur fatale de plusieurs lignes (la première est le message). */
	public static void declencherErreurMessages(String[] lignes)
	{
		String[] suite = new String[Math.max(lignes.length - 1, 0)];
		// Math.min keeps the start index valid for an empty array. Then the copy length is 0, and
		// the message is "" with no detail.
		System.arraycopy(lignes, Math.min(1, lignes.length), suite, 0, suite.length);
		lever(lignes.length > 0 ? lignes[0] : "", joindre(suite), 0);
	}

	/** Erreur dans la fonction du contexte : non fatale si la fonction le prévoit (ErreurDétectée), fatale sinon. */
	public static void signalerErreur(WDContexte contexte, String message, String detail)
	{
		if (contexte != null && contexte.isErreurNonFatale())
			signalWarning(joindre(message, detail));
		else
			lever(message, detail, 0);
	}

	public static void signalerErreur(WDContexte contexte, String message, int code)
	{
		// The code is recorded whether the error turns out fatal or not.
		dernierCode = code;
		if (contexte != null && contexte.isErreurNonFatale())
			signalWarning(message);
		else
			lever(message, "", code);
	}

	/** Erreur non fatale : ErreurDétectée passe à Vrai, le traitement continue. */
	public static void signalWarning(String message)
	{
		dernierMessage = message != null ? message : "";
		// Does not throw; the caller goes on after setting ErreurDétectée.
		WDObjet.ErreurDetectee.setValeur(true);
	}

	/** Traite une exception qui a échappé à un traitement (un thread) : elle est journalisée et affichée comme erreur WL. */
	public static void handleException(Throwable exception)
	{
		// A Java exception is wrapped with its message as text ("null" when it has none) and its
		// class name as detail.
		WDException erreur = exception instanceof WDException ? (WDException) exception
				: new WDException(String.valueOf(exception.getMessage()), exception.getClass().getName());
		dernierMessage = joindre(erreur.getMessage(), erreur.getDetail());
		erreur.traiter();
	}

	/** Erreur fatale avec la pile d'appels Java en détail. */
	public static void reportException(String message, StackTraceElement[] pile)
	{
		StringBuilder sb = new StringBuilder();
		// At most 10 frames are kept, one per line.
		for (int i = 0; pile != null && i < pile.length && i < 10; i++)
			sb.append(i > 0 ? "\n" : "").append(pile[i]);
		lever(message, sb.toString(), 0);
	}
}
