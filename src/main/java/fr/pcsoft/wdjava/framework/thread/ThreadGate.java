package fr.pcsoft.wdjava.framework.thread;

/**
 * Gestion simplifiee d'evenements entre Threads.
 * <p/>
 * <p/>
 * Un evenement dispose de 2 etats : positionne ou reinitialise.
 * </p>
 */
public class ThreadGate {
	/** etat de l'evenement. */
	private boolean signaled;
	/** Indique si l'evenement en cours correspond a une notification */
	private boolean autoReset;
	/** Nombre de threads en attente sur l'evenement. */
	private int waiters;

	/**
	 * Constructeur d'un evenement.
	 * 
	 * @param autoReset
	 *            Indique si l'evenement en cours correspond a une notification
	 * @param createSignaled
	 *            etat initial de l'evenement
	 */
	public ThreadGate(boolean autoReset, boolean createSignaled) {
		waiters = 0;
		signaled = createSignaled;
		this.autoReset = autoReset;
	}

	/**
	 * Libere le(s) thread(s) en attente sur cet evenement. Le nombre d'attente est remis a zero.
	 */
	public synchronized void wakeAll() {
		notifyAll();
		waiters = 0;
	}

	/**
	 * Positionne le drapeau d'un evenement et signale ce positionnement aux threads en attente
	 * <p/>
	 * 1 : reinitialise l'etat ; 2 : libere un thread en attente (ou tous si l'evenement n'est pas une notification)
	 * puis reinitialise l'etat ; autre valeur : positionne l'etat et libere le(s) thread(s) en attente.
	 */
	public synchronized void signal(final int modeReinit) {
		switch (modeReinit) {
		case 1: // Reinitialisation de l'etat.
			signaled = false;
			break;
		case 2: // Notification
			if (autoReset) {
				// Liberation d'un thread en attente.
				if (waiters > 0) {
					notify();
					--waiters;
				}
			} else {
				// Libere tous les threads en attente.
				notifyAll();
				waiters = 0;
			}
			signaled = false;
			break;
		default: // Positionnement de l'etat.
			if (autoReset) {
				if (waiters > 0) {
					// Liberation d'un thread en attente.
					notify();
					--waiters;
					signaled = false;
				} else {
					// L'etat cree=vrai
					signaled = true;
				}
			} else {
				// Libere tous les threads en attente.
				signaled = true;
				notifyAll();
				waiters = 0;
			}
		}
	}

	/**
	 * Attend que l'evenement soit positionne.
	 *
	 * @param tempsAttente
	 *            temps maximal a attendre
	 * @throws InterruptedException
	 *             Leve si le thread est interrompu durant l'attente.
	 * @return Retourne vrai si l'evenementt est dans l'etat cree et faux si la duree s'est ecoulee.
	 */
	public synchronized boolean await(final int tempsAttente) throws InterruptedException {
		if (!signaled) {
			++waiters;
			boolean libere = false;
			try {
				libere = ThreadManager.waitOn(this, tempsAttente);
			} finally {
				// Une attente ecoulee ou interrompue ne compte plus parmi les threads en attente.
				if (!libere)
					--waiters;
			}
			return libere;
		}
		// Reinialise l'etat si besoin.
		if (autoReset) {
			signaled = false;
		}
		return true;
	}
}
