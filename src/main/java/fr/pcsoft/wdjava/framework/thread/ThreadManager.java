package fr.pcsoft.wdjava.framework.thread;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.debug.DiagnosticLogger;
import fr.pcsoft.wdjava.framework.projet.WDParametre;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.service.ServiceLocal;
import fr.pcsoft.wdjava.framework.util.WDStringFormat;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Gestionnaire des Threads du Framework.
 */
public class ThreadManager {

    private static final String[] MESSAGES_ERREURS = {
            decodeChars(prepareChars("")),
            decodeChars(prepareChars("")),
            decodeChars(prepareChars("")),
            decodeChars(prepareChars("")),
            decodeChars(prepareChars("")),
            decodeChars(prepareChars("")),
            decodeChars(prepareChars("")) };

	/**
	 * Nom du Thread parent.
	 */
	public final static String THREAD_PRINCIPAL = "";

	/**
	 * Nom de la section critique par defaut.
	 */
	public static final String NOM_SECTION_CRITIQUE_DEFAUT = decodeChars(prepareChars(""));


	/**
	 * Prefixe reserve aux noms de Threads.
	 */
	private static final String RESERVED_THREAD_PREFIX = decodeChars(prepareChars(""));
	private static final String RESERVED_THREAD_NAME = decodeChars(prepareChars(""));
	/**
	 * Contient la liste des evenements (cles et semaphores)
	 */
	private static HashMap events;
	/**
	 * Listes des verrous
	 */
	private static HashMap monitors;
	/**
	 * Liste des Semaphores de travail
	 */
	private static HashMap threadData;
	/**
	 * Liste des Threads enregistres dans la plate-forme
	 */
	private static HashMap threads;

	public static final Object VERROU_THREAD_PRINCIPAL;

	/**
	 * Constante associee a un drapeau de creation de Thread : transmission du
	 * Thread a une classe chargee dynamiquement.
	 */
	private final static int THREAD_REFLECTIVE_HOOK = 0x1;
	/**
	 * Constante associee a un drapeau de creation de Thread : Vue d'un Thread
	 * independant de la Window initiatrice du Thread (le Thread peut Ítre
	 * execute apres la fermeture de sa Window parent).
	 */
	private final static int THREAD_NO_WINDOW = 0x2;

	static {
		// Verrou du thread principal.
		VERROU_THREAD_PRINCIPAL = new Object();
		// Enregistrement de l'ecouteur du projet.
		WDProjet.getInstance().ajouterEcouteurProjet(new ProjectEventListener());
	}


	/**
	 * <p>
	 * Creation d'un nouvel evenement.
	 * </p>
	 * 
	 * @param pcNom
	 *            le nom de l'evenement.
	 * @param pi_valeurMax
	 *            valeur max (capacite) du semaphore.
	 * @param pi_valeurInitiale
	 *            valeur initiale (compteur) du semaphore.
	 * @throws IllegalArgumentException
	 *             si cle non unique.
	 * @return evenement.
	 */
	public static Semaphore createEvent(final String pcNom, final int pi_valeurMax, final int pi_valeurInitiale) throws IllegalArgumentException {
		// NORMALISATION DU NOM.
		final String key = normalizeKey(pcNom);

		final Map events = getEventMap();
		synchronized (events) {
			// Verifie si l'evenementt n'est pas deja cree
			if (events.containsKey(key)) {
				throw new IllegalArgumentException(WDMSG.formaterMessage(MESSAGES_ERREURS[6], pcNom));
			}
			// Creation de l'evenementt
			Semaphore evt = new Semaphore(pi_valeurMax, pi_valeurInitiale);
			// On garde la trace et on reference la cle.
			events.put(key, evt);
			return evt;
		}
	}

	/**
	 * <p>
	 * Retourne le Semaphore associe a cet evenement
	 * </p>
	 * 
	 * @param pcNom
	 *            le nom du semaphore.
	 * @param pbCreationAuto
	 *            indique si le Semaphore doit etre cree de suite pour cet
	 *            evenement.
	 * @return le Semaphore.
	 */
	public static CheckedSemaphore findThreadData(final String pcNom, final boolean pbCreationAuto) {
		final Map TABLE_DATA = getThreadDataMap();
		synchronized (TABLE_DATA) {
			CheckedSemaphore dta = (CheckedSemaphore) TABLE_DATA.get(normalizeKey(pcNom));
			if (dta == null && pbCreationAuto) {
				dta = getThreadData(pcNom);
			}
			return dta;
		}
	}

	/**
	 * <p>
	 * Creation et execution d'un nouveau Thread.
	 * </p>
	 * <p>
	 * Gestion de l'arret au niveau de la window si celle-ci existe ou arret au
	 * niveau du processus (Execution des traitements FIN de l'application apres
	 * arret de tous les Threads).
	 * </p>
	 * 
	 * @param pcNom
	 *            nom du Thread.
	 * @param pi_callback
	 *            la fonction callback du thread.
	 * @param paAside
	 *            donnees a passer dans le parametre de la funcall
	 * @param pi_nFlags
	 *            drapeaux Thread :<DL>
	 *            <DD>
	 *            {@link #THREAD_REFLECTIVE_HOOK} : transmission du thread a une classe chargee dynamiquement. <DD>
	 *            {@link #THREAD_NO_WINDOW} : Execution du thread independamment de la window.
	 *            </DL>
	 * @throws IllegalArgumentException
	 *             si le nom est reserve ou si cle non unique.
	 * @return le thread cree
	 */
	public static synchronized BaseThread startThread(final String pcNom, final WDCallback pi_callback, final WDObjet[] paAside,
	                                                  final int pi_nFlags) throws IllegalArgumentException {
		final String thread_key = normalizeKey(pcNom);
		if (!isValidName(thread_key)) {
			throw new IllegalArgumentException(WDMSG.formaterMessage(MESSAGES_ERREURS[4], pcNom));
		}
		// Verifie si le thread existe deja
		if (threads == null) {
			threads = new HashMap();
		} else if (threads.containsKey(thread_key)) {
			throw new IllegalArgumentException(WDMSG.formaterMessage(MESSAGES_ERREURS[2], pcNom));
		}
		// Preparer pour le non-bloquant : Traiter les parametres pour ne pas
		// les referencer par une variable
		WDParametre.traiterParametreTraitementNonBloquant(paAside);
		final CallbackThread thread = new CallbackThread(pcNom, pi_callback, paAside);
		// Thread execute a "normal"
		thread.setPriorityLevel(1);
		if ((pi_nFlags & THREAD_REFLECTIVE_HOOK) > 0) {
			// Appel de la classe dynamiquement
			Class cls = null;
			try {
				cls = Class.forName(MESSAGES_ERREURS[5]);
			} catch (final ClassNotFoundException e1) {
				// Classe absente.
				DiagnosticLogger.log(MESSAGES_ERREURS[3]);
			}

			if (cls != null) {
				try {
					final Method hookMethod = cls.getMethod("", new Class[]{ThreadOwner.class});
					hookMethod.invoke(null, thread);
				} catch (final Exception e) {
					WDErreurManager.reportException(MESSAGES_ERREURS[1], e.getStackTrace());
				}
			}
		}
		threads.put(thread_key, thread);

		// Notifie la creation d'un Thread.
		WDProjet.getInstance().notifCreationThreadWLSecondaire();

		// Enregistre le Thread dans la liste des Threads de la window en cours.
		// Si le Thread n'est pas lie a une WL.
		final WDObjet window = pi_callback.getInstance();
		if ((pi_nFlags & THREAD_NO_WINDOW) <= 0 && window != null && window.isFenetre()) {
			final ThreadHost wlHote = (ThreadHost) window;
			// Enregistrement du Thread dans la liste des Threads du Parent.
			wlHote.enregistrerThread(thread);
			thread.setParent(wlHote);
			// Execute le Thread a la suite...
			thread.launch();
		} else {
			final ServiceLocal projetService = WDProjet.getInstance().getServiceLocal(true);
			if (projetService != null) {
				projetService.launchThread(thread);
			} else {
				thread.launch();
			}

		}
		return thread;
	}

	/**
	 * Creation d'un objet de synchronisation - l'etat peut etre soit active
	 * soit non actif
	 *
	 * @param pcNom
	 *            objet a synchronizer
	 * @param pbAutoReinit
	 *            TRUE = Les verous sont libŽrŽs un par un, FALSE = les verous
	 *            sont liberes en une seule fois
	 * @param pbCreeRempli
	 *            etat initial de l'objet (positionne ou non)
	 * @throws IllegalArgumentException
	 *             si la creation echoue.
	 * @return nouveau verrou
	 */
	public static ThreadGate createMonitor(final String pcNom, final boolean pbAutoReinit, final boolean pbCreeRempli)
			throws IllegalArgumentException {
		// NORMALISATION DU NOM.
		final String key = normalizeKey(pcNom);
		final Map monitors = getMonitorMap();
		synchronized (monitors) {
			// Verifie si le monitor n'est pas deja cree
			if (monitors.containsKey(key)) {

				throw new IllegalArgumentException(WDMSG.formaterMessage(MESSAGES_ERREURS[0], pcNom));
			}
			// Creation du verrou
			final ThreadGate monitor = new ThreadGate(pbAutoReinit, pbCreeRempli);
			// On garde la trace et on reference la cle.
			monitors.put(key, monitor);
			return monitor;
		}
	}

	/**
	 * Normalise une cle du ThreadManager
	 *
	 * @param pcKey
	 *            la cle a normaliser
	 * @return la cle correctement formattee
	 */
	public static String normalizeKey(final String pcKey) {
		return WDStringFormat.removeAccents(pcKey.toLowerCase());
	}

	/**
	 * Supprime tous les Threads actuellement gŽrŽs...
	 */
	public static synchronized void stopAll() {
		if (threads != null) {
			final Object[] objects = threads.values().toArray();
			BaseThread thd;
			for (int xiThread = 0; xiThread < objects.length; xiThread++) {
				thd = (BaseThread) objects[xiThread];
				if (thd != null) {
					thd.requestStop(-1);
				}
			}
		}
	}

	/**
	 * Supprime le Thread du parent associe.
	 *
	 * @param ft_thread
	 *            le Thread a retirer.
	 */
	public static synchronized void unregisterThread(final BaseThread ft_thread) {
		if (ft_thread.getParent() != null) {
			ft_thread.getParent().supprimerThread(ft_thread);
		}
		// Suppression du Thread de la liste globale des Threads.
		final String threadKey = normalizeKey(ft_thread.getThreadName());
		if (threads != null) {
			threads.remove(threadKey);
		}
		ft_thread.release();
	}

	/**
	 * Attends la liberation du verou associe au thread en cours
	 *
	 * @param pli_delai
	 *            <DL>
	 *            <DD>valeur negative si on attends sans limite, </DD>
	 *            <DD>0 si on attends pas, </DD>
	 *            <DD>autre valeur attends XX millisecondes </DD>
	 *            </DL>
	 * @return true si le verrou est libere.
	 * @throws InterruptedException
	 *             si le thread est interrompu.
	 */
	public static boolean waitOnMainLock(final int pli_delai) throws InterruptedException {
		Object lock;
		Thread currentThread = Thread.currentThread();
		if (currentThread instanceof BaseThread) {
			lock = ((BaseThread) currentThread).getLock();
		} else {
			lock = VERROU_THREAD_PRINCIPAL;
		}
		return waitOn(lock, pli_delai);
	}

	/**
	 * Attends la fin du thread passe en parametre.
	 *
	 * @param pf_thread
	 *            Le Thread a attendre.
	 * @param pi_timeout
	 *            <DL>
	 *            <DD>valeur negative ou 0 : attente de la fin du thread, </DD>
	 *            <DD>autre valeur attente XX millisecondes </DD>
	 *            </DL>
	 * @return true si le thread est termine.
	 * @throws InterruptedException
	 *             si le thread est interrompu.
	 */
	public static boolean joinThread(final BaseThread pf_thread, final int pi_timeout) throws InterruptedException {
		if (pi_timeout >= 0) {
			final long timeref = System.currentTimeMillis();
			pf_thread.join(pi_timeout);
			return pi_timeout <= 0 || System.currentTimeMillis() - timeref < pi_timeout;
		}
		pf_thread.join();
		return true;
	}

	/**
	 * Permet de se mettre en attente sur l'acquisition du verrou associe a
	 * l'objet pose en parametre.
	 *
	 * @param po_verrou
	 *            le verrou sur lequel le thread actuel est en attente.
	 * @param pi_timeout
	 *            <DL>
	 *            <DD>valeur negative si on attends sans limite une notification
	 *            sur ce verrou, </DD>
	 *            <DD>0 si on attends pas, </DD>
	 *            <DD>autre valeur attends XX millisecondes </DD>
	 *            </DL>
	 * @throws InterruptedException
	 *             si le thread est interrompu.
	 * @return true si la fin des traitements arrive.
	 */
	public static boolean waitOn(final Object po_verrou, final int pi_timeout) throws InterruptedException {
		boolean lb_returnValue = false;
		synchronized (po_verrou) {
			if (pi_timeout < 0) {
				po_verrou.wait();
				lb_returnValue = true;
			} else {
				if (pi_timeout == 0) {
					lb_returnValue = false;
				} else {
					final long timeref = System.currentTimeMillis();
					try {
						po_verrou.wait(pi_timeout);
						if (pi_timeout <= 0 || System.currentTimeMillis() - timeref < pi_timeout) {
							lb_returnValue = true;
						}
					} catch (final InterruptedException e) {
						throw e;
					}
				}
			}
		}
		return lb_returnValue;
	}

	/**
	 * <p>
	 * Retourne le semaphore associe a cet evenement
	 * </p>
	 * 
	 * @param pcNom
	 *            le nom du semaphore.
	 * @param pbCreationAuto
	 *            indique si le Semaphore doit etre cree de suite pour cet
	 *            evenement.
	 * @return le semaphore.
	 */
	public static Semaphore getEvent(final String pcNom, final boolean pbCreationAuto) {
		final Map events = getEventMap();
		synchronized (events) {
			Semaphore sema = (Semaphore) events.get(normalizeKey(pcNom));
			if (sema == null && pbCreationAuto) {
				sema = createEvent(pcNom, 1, 0);
			}
			return sema;
		}
	}

	/**
	 * <p>
	 * Retourne le verrou associe a cet objet
	 * </p>
	 * 
	 * @param pcNom
	 *            le nom du verrou.
	 * @param pbCreationAuto
	 *            indique si l'objet doit etre cree de suite pour cet
	 *            evenement.
	 * @param pbInitiallySignaled
	 *            indique si le verrou doit etre actif a la creation.
	 * @return le verrou.
	 */
	public static ThreadGate getMonitor(final String pcNom, final boolean pbCreationAuto, final boolean pbInitiallySignaled) {
		final Map monitors = getMonitorMap();
		synchronized (monitors) {
			ThreadGate signal = (ThreadGate) monitors.get(normalizeKey(pcNom));
			if (signal == null && pbCreationAuto) {
				signal = createMonitor(pcNom, true, pbInitiallySignaled);
			}
			return signal;
		}
	}

	private static final synchronized Map getMonitorMap() {
		if (monitors == null) {
			monitors = new HashMap();
		}
		return monitors;
	}

	/**
	 * <p>
	 * Supprime le verrou et libere les threads en attente.
	 * </p>
	 * 
	 * @param pcNom
	 *            nom du verrou.
	 */
	public static void removeMonitor(final String pcNom) {
		final Map monitors = getMonitorMap();
		ThreadGate signal;
		synchronized (monitors) {
			signal = (ThreadGate) monitors.remove(normalizeKey(pcNom));
		}
		if (signal != null) {
			signal.wakeAll();
		}
	}

	/**
	 * Accede a la table contenant les evenements utilises par les Threads
	 * 
	 * @return Evenements
	 */
	private static final synchronized Map getEventMap() {
		if (events == null) {
			events = new HashMap();
		}
		return events;
	}

	/**
	 * Verifie si le nom du Thread est valide
	 *
	 * @param pcThreadName
	 *            nom du thread
	 * @return TRUE si c'est un nom de Thread autorise
	 */
	private static boolean isValidName(final String pcThreadName) {
		// Le nom reserve et le prefixe reserve sont interdits
		return !pcThreadName.equals(RESERVED_THREAD_NAME) && !pcThreadName.startsWith(RESERVED_THREAD_PREFIX);
	}

	/**
	 * Accede a la table contenant les semaphores utilisees par les threads
	 * 
	 * @return semaphores
	 */
	private static final synchronized Map getThreadDataMap() {
		if (threadData == null) {
			threadData = new HashMap();
		}
		return threadData;
	}

	/**
	 * Supprime l'evenement.
	 * 
	 * @param pcNom
	 *            le nom du semaphore.
	 */
	public static void removeEvent(final String pcNom) {
		final Map events = getEventMap();
		Semaphore sema;
		synchronized (events) {
			sema = (Semaphore) events.remove(normalizeKey(pcNom));
		}
		if (sema != null) {
			sema.invalidate();
		}
	}

	/**
	 * Retourne le nom du Thread actuel
	 * 
	 * @return nom du Thread
	 */
	public final static String currentThreadName() {
		Thread ct = Thread.currentThread();
		return ct instanceof BaseThread ? ct.getName() : "";
	}

	/**
	 * Teste si le Thread superieur est le meme que le Thread en cours.
	 *
	 * @param pcName
	 *            nom du Thread superieur.
	 * @return TRUE si le Thread superieur est correct (Identifie).
	 */
	public static boolean isCurrentThread(final String pcName) {
		boolean lb_retour;
		if (pcName.equals(THREAD_PRINCIPAL)) {
			lb_retour = true;
		} else {
			lb_retour = WDStringFormat.comparer(pcName, Thread.currentThread().getName(), 20) == 0;
		}
		return lb_retour;
	}

	/**
	 * Accede a un Thread de la liste d'execution de la Window en cours.
	 *
	 * @param pcName
	 *            nom du Thread.
	 * @return le Thread recherche ou null si le thread n'a pas ete trouve.
	 */
	public static BaseThread getThread(final String pcName) {
		BaseThread thd = null;
		if (threads != null) {
			// Meme verrou que les methodes qui ajoutent ou retirent des threads
			synchronized (ThreadManager.class) {
				thd = (BaseThread) threads.get(normalizeKey(pcName));
			}
		}
		return thd;
	}

	/**
	 * Verifie si au moins un Thread oferant un service est actif
	 *
	 * @return TRUE si au moins un Thread actif est enregistre en tant que
	 *         Service <BR>
	 *         <B>Nb:</B> La verification est realisee de facon synchrone.
	 */
	public static synchronized boolean hasServiceThreads() {
		if (threads == null)
			return false;
		for (final BaseThread thread : (Collection<BaseThread>) threads.values()) {
			if (thread.isServiceRegistered()) {
				// Recherche si au moins un thread oferait un service
				return true;
			}
		}
		return false;
	}

	/**
	 * Retourne le Semaphore associe a cet evenement Attention : le semaphore
	 * est cree si besoin.
	 *
	 * @param pcName
	 *            le nom du semaphore.
	 * @return le semaphore.
	 */
	public static CheckedSemaphore getThreadData(final String pcName) {
		// NORMALISATION DU NOM.
		final String key = normalizeKey(pcName);
		final Map TABLE_DATA = getThreadDataMap();

		synchronized (TABLE_DATA) {
			// Verifie si le semaphore n'est pas deja cree
			if (TABLE_DATA.containsKey(key)) {
				return (CheckedSemaphore) TABLE_DATA.get(key);
			} else {
				// Creation du semaphore
				final CheckedSemaphore sema = new CheckedSemaphore();
				// On garde la trace et on reference la cle.
				TABLE_DATA.put(key, sema);
				return sema;
			}
		}

	}
	/**
	 * Decode une chaine de caracteres passee sous forme d'un tableau de caracteres
	 * <p>
	 * Le tableau de caracteres passe en parametre est remplace par les caracteres decodes
	 * </p>
	 *
	 * @param pcSource
	 *            Le tableau de caracteres a decoder
	 * @return La chaine decodee du tableau en parametre
	 */
	private static String decodeChars(final char[] pcSource) {
		for (int i = 0, iLen = pcSource.length; iLen > i; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 117;
				break;
			case 1:
				key = 73;
				break;
			case 2:
				key = 15;
				break;
			case 3:
				key = 49;
				break;
			default:
				key = 5;
				break;
			}
			pcSource[i] = (char) (key ^ pcSource[i]);
		}
		return new String(pcSource).intern();
	}

	/**
	 * Prepare un tableau de caracteres pour le decodage
	 * <p>
	 * <b>Note:</b> Si la chaine est de 1 seul caractere, ce caractere est
	 * pre-transforme.
	 * </p>
	 *
	 * @param psContenu
	 *            Chaine de caracteres a decoder
	 * @return Le Tableau de caracteres corespondant au decodage.
	 */
	private static char[] prepareChars(String psContenu) {
		final char[] content = psContenu.toCharArray();
		if (content.length > 0 && content.length < 2) {
			content[0] ^= 5;
		}
		return content;
	}
}
