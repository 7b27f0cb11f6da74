package fr.pcsoft.wdjava.api.WDVM;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import fr.pcsoft.wdjava.framework.IWDTableau;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.chrono.HandleTable;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/** Fonctions de la machine virtuelle WL (les fonctions qui touchent aux fenêtres s'ajoutent ici). */
public class WDAPIVM
{
	/**
	 * One chronometer per number, shared by every caller of the class.
	 */
	private static final HandleTable CHRONOS = new HandleTable();

	/** Vrai en test depuis l'environnement de développement ; sur un appareil, toujours faux. */
	public static WDObjet enModeTest()
	{
		return new WDBooleen(false);
	}

	public static WDObjet chronoDebut()
	{
		// Number 1 by default, so chronoDebut() pairs with chronoFin().
		return chronoDebut(1);
	}

	/** (Re)lance le chronomètre de ce numéro. */
	public static WDObjet chronoDebut(int numero)
	{
		CHRONOS.start(numero);
		return new WDBooleen(true);
	}

	public static WDObjet chronoFin()
	{
		return chronoFin(1);
	}

	/** Arrête le chronomètre et rend la durée écoulée. */
	public static WDObjet chronoFin(int numero)
	{
		return new WDDuree(CHRONOS.readValue(numero));
	}

	/** Nombre d'éléments d'un tableau ; taille en octets d'une autre valeur. */
	public static WDObjet dimension(WDObjet valeur)
	{
		IWDTableau tableau = valeur.checkType(IWDTableau.class);
		// Arrays count all their elements over every dimension. Other values give their size in
		// bytes.
		return new WDEntier8(tableau != null ? tableau.getNbElementTotal() : valeur.getValeur().getSizeOf());
	}

	/** Message de la dernière erreur. */
	public static WDObjet erreurInfo()
	{
		return new WDChaine(WDErreurManager.getDernierMessage());
	}

	/** Message (et détail) de l'exception en cours de traitement. */
	public static WDObjet exceptionInfo()
	{
		WDException e = WDException.getExceptionEnCours();
		if (e == null)
			return new WDChaine("");
		// The detail is added on a new line only when it is not empty.
		return new WDChaine(e.getDetail().length() == 0 ? e.getMessage() : e.getMessage() + "\n" + e.getDetail());
	}

	/** Information sur le projet : 2, la configuration ; sinon son nom. */
	public static WDObjet projetInfo(int info)
	{
		WDProjet projet = WDProjet.getInstance();
		// Any value other than 2 gives the name.
		return new WDChaine(info == 2 ? projet.getConfiguration() : projet.getNom());
	}

	/** Termine l'application. */
	public static WDObjet finProgramme()
	{
		WDProjet.getInstance().terminerApplication();
		return new WDBooleen(true);
	}

	/**
	 * Laisse la main : sur le fil de l'interface, les messages en attente (clics, dialogues ...) sont traités ; puis, pour
	 * n > 0, une attente de n centièmes de seconde.
	 */
	public static WDObjet multitache(int centiemes)
	{
		// Messages are processed only on the main thread. Other threads only sleep.
		if (Looper.myLooper() == Looper.getMainLooper())
			traiterMessages();
		if (centiemes > 0)
			SystemClock.sleep(centiemes * 10L);
		return new WDBooleen(true);
	}

	/** Traite les messages déjà dus de la file du fil de l'interface (sans attendre les suivants). */
	private static void traiterMessages()
	{
		try
		{
			MessageQueue file = Looper.myQueue();
			// These members of MessageQueue and Message are not public. If any lookup fails, the
			// exception becomes a warning and no message is processed.
			Field tete = MessageQueue.class.getDeclaredField("mMessages");
			Field apres = Message.class.getDeclaredField("next");
			Method suivant = MessageQueue.class.getDeclaredMethod("next");
			tete.setAccessible(true);
			apres.setAccessible(true);
			suivant.setAccessible(true);
			// At most 1000 messages per call, so a queue that keeps refilling cannot hold the
			// caller forever.
			for (int i = 0; i < 1000; i++)
			{
				Message m;
				// The head is read under the queue's own monitor, the lock that guards the queue's
				// message list.
				synchronized (file)
				{
					m = (Message) tete.get(file);
					// derrière une barrière (dessin en attente), seuls les messages asynchrones passent
					if (m != null && m.getTarget() == null)
						while (m != null && (m.getTarget() == null || !m.isAsynchronous()))
							m = (Message) apres.get(m);
				}
				// Stops at the first message not yet due, because MessageQueue.next() would block
				// until it is.
				if (m == null || m.getWhen() > SystemClock.uptimeMillis())
					return;
				m = (Message) suivant.invoke(file);
				// next() gives null when the looper is quitting. A null target is a barrier, which
				// cannot be dispatched.
				if (m == null || m.getTarget() == null)
					return;
				m.getTarget().dispatchMessage(m);
			}
		}
		catch (ReflectiveOperationException e)
		{
			WDErreurManager.signalWarning(e.toString());
		}
	}
}
