package fr.pcsoft.wdjava.framework.thread;

import fr.pcsoft.wdjava.framework.context.ContextHolder;
import fr.pcsoft.wdjava.framework.exception.WDErreurException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.hf.ThreadAttachment;
import fr.pcsoft.wdjava.framework.notification.NotificationInfo;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.service.ServiceLocal;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;

/**
 * Classe de base des Threads du Framework.
 */
public abstract class BaseThread extends Thread implements ThreadOwner {

	/** Liste des messages d'erreurs li√©es au Thread */
	private final static String[] MESSAGES_ERREURS = {
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")) };

	/** Contexte associ√© au Thread */
	private ContextHolder context;
	/** Window parente du Thread en cours (si elle existe) */
	private ThreadHost parent;
	/** Thread cr√©ateur du Thread en cours */
	private BaseThread creator;
	/** Indique si le Thread est mis en pause ou non */
	private boolean suspended;
	/** Verrou attach√© au Thread en cours */
	private final Object lock;
	/** Liste des Semaphores associ√©s √† ce Thread */
	private LinkedList listeners;
	/** Indique si le Thread est li√© √† un service. */
	private boolean hasService;

	/** Contient des donn√©es suppl√©mentaires */
	private ThreadAttachment attachment;

	/**
	 * <p>
	 * R√©alise la construction d'un nouveau Thread
	 * </p>
	 * 
	 * @param pcNom
	 *            le nom du Thread.
	 */
	public BaseThread(String pcNom) {
		parent = null;
		creator = null;
		suspended = false;
		lock = new Object();
		attachment = null;
		listeners = null;
		hasService = false;

		setName(pcNom);

		Thread threadParent = Thread.currentThread();
		if (threadParent instanceof BaseThread) {
			creator = (BaseThread) threadParent;
		}
	}

	/**
	 * Lancement de l'execution du Thread
	 * 
	 * @throws InvocationTargetException
	 *             Levee si une Exception vient a survenir lors de l'execution d'un traitement d'un Thread.
	 */
	protected abstract void execute() throws InvocationTargetException;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final ThreadOwner getCreator() {
		return creator;
	}

	/**
	 * D√©finition de la Window parente du Thread en cours
	 *
	 * @param ho_parent
	 *            la Window
	 */
	public void setParent(ThreadHost ho_parent) {
		parent = ho_parent;
	}

	/**
	 * Retire un Semaphore de la liste des Semaphores du Thread en cours.
	 *
	 * @param po_semaphore
	 *            Evenement.
	 */
	public void removeListener(Semaphore po_semaphore) {
		if (listeners != null) {
			listeners.remove(po_semaphore);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setAttachment(ThreadAttachment o_attachment) {
		attachment = o_attachment;
	}

	/**
	 * <p>
	 * Enregistre le Thread en cours en tant que Service. Cette methode n'est
	 * accessible que si le Thread en cours n'est pas lie a une Window.
	 * </p>
	 * 
	 * @param pi_serviceInfo
	 *            informations du Service (peut etre null)
	 * @exception WDErreurException
	 *                Si ce thread est lie a une Window ou si aucun service local n'est disponible.
	 */
	public final void registerService(NotificationInfo pi_serviceInfo) throws WDErreurException {
		if (parent != null) {
			throw new WDErreurException(WDMSG.getMessage(MESSAGES_ERREURS[1]), WDMSG.getMessage(MESSAGES_ERREURS[2]));
		}
		ServiceLocal projetService = WDProjet.getInstance().getServiceLocal(false);
		if (projetService==null) {
			throw new WDErreurException(WDMSG.getMessage(MESSAGES_ERREURS[1]), WDMSG.getMessage(MESSAGES_ERREURS[0]));
		}
		hasService = true;
		projetService.startService(pi_serviceInfo);
	}

	/**
	 * <p>
	 * Stoppe le thread
	 * </p>
	 * 
	 * @param pi_serviceStopCode
	 *            Code d'arret transmis au contexte du Thread.
	 * @return true si req OK.
	 */
	@Override
	public synchronized boolean requestStop(int pi_serviceStopCode) {
		boolean	result = getContext().get(WDContexte.class).demanderArretThread(pi_serviceStopCode, this);
		if (result) {
			cleanup(true);
			ThreadManager.unregisterThread(this);
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings("unchecked")
	public  <T extends ThreadAttachment> T getAttachment() {
		return (T)attachment;
	}

	/**
	 * <p>
	 * Definit la priorite d'execution du Thread
	 * </p>
	 * 
	 * @param pi_priority
	 *            la priorit√©.
	 */
	public void setPriorityLevel(int pi_priority) {
		switch (pi_priority) {
		case 0: // BellowNormal
			pi_priority = Thread.MIN_PRIORITY;
			break;
		case 1: // Normal
			pi_priority = Thread.NORM_PRIORITY;
			break;
		case 2: // AboveNormal
			pi_priority = Thread.MAX_PRIORITY;
			break;
		default:
			break;
		}

		pi_priority = Math.min(Thread.MAX_PRIORITY, pi_priority);
		pi_priority = Math.max(Thread.MIN_PRIORITY, pi_priority);

		setPriority(pi_priority);
	}

	/**
	 * V√©rifie si le Semaphore est enregistre dans la liste des listeners du
	 * Thread en cours
	 *
	 * @param po_semaphore
	 *            le Semaphore a verifier.
	 * @return true si le semaphore est reference.
	 */
	public boolean hasListener(Semaphore po_semaphore) {
		return listeners != null && listeners.contains(po_semaphore);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final ContextHolder getContext() {
		if (context == null) {
			context = new ContextHolder();
		}
		return context;
	}

	/**
	 * Associe un Semaphore au Thread en cours
	 *
	 * @param po_semaphore
	 *            le Semaphore
	 */
	public void addListener(Semaphore po_semaphore) {
		if (listeners == null) {
			listeners = new LinkedList();
		}
		listeners.add(po_semaphore);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public synchronized void launch() {
		start();
	}

	/**
	 * <p>
	 * Demarre le Thread si il est en pause.
	 * </p>
	 * <p>
	 * <b>Nota:</b> cette methode n'a aucun effet sur l'etat d'execution de ce thread s'il n'est pas en pause.
	 * </p>
	 */
	public synchronized void resumeIfSuspended() {
		if (suspended) {
			suspended = false;
			resume();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof BaseThread ? ((BaseThread) obj).getName().equals(getName()) : false;
	}

	/**
	 * Retourne le niveau de priorite du Thread (0, 1 ou 2 pour les priorites 1, 5 et 10).
	 */
	public int getPriorityLevel() {
		int li_level = getPriority();
		switch (li_level) {
			case Thread.MIN_PRIORITY:
				li_level = 0;
				break;
			case Thread.NORM_PRIORITY:
				li_level = 1;
				break;
			case Thread.MAX_PRIORITY:
				li_level = 2;
				break;
			default:
				break;
		}
		return li_level;
	}

	/**
	 * Retourne le nom du Thread.
	 */
	public String getThreadName() {
		return getName();
	}

	/**
	 * Libere les references tenues par le Thread.
	 */
	public synchronized void release() {
		parent =null;
		creator =null;
		if (context != null) {
			context.release();
			context = null;
		}

		attachment = null;
		if (listeners != null) {
			listeners.clear();
			listeners = null;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		return getName().hashCode();
	}

	/**
	 * Retourne la Window parente du Thread (ou null).
	 */
	public final ThreadHost getParent() {
		return parent;
	}
	
	/**
	 * <p>
	 * Retourne l'etat de Suspension du thread.
	 * </p>
	 * 
	 * @return 0 si en cours, 1 si suspendu
	 */
	public synchronized int getSuspendState() {
		return suspended ? 1 : 0;
	}

	/**
	 * Accede au verrou associe au Thread en cours
	 * 
	 * @return verrou
	 */
	public final Object getLock() {
		return lock;
	}

	/**
	 * <p>
	 * Indique si le Thread offre un service.
	 * </p>
	 * 
	 * @return true si le thread est lie a un service.
	 */
	public final boolean isServiceRegistered() {
		return hasService;
	}

	/**
	 * Libere les threads en attente et termine le service associe au Thread.
	 */
	private void cleanup(boolean forceStop) {
		if (listeners != null) {
			// Liberation des threads en attente sur ce thread.
			while (listeners.size() > 0) {
				((Semaphore)listeners.removeLast()).release(1);
			}
		}
		if (hasService) {
			hasService = false;
			if (!ThreadManager.hasServiceThreads()) {
				// Aucun autre service.
				WDProjet projet = WDProjet.getInstance();
				ServiceLocal pi_projetSE = projet.getServiceLocal(false);
				if (pi_projetSE!=null) {
					pi_projetSE.stopService();
				}
				projet.checkFinApplication(null);
			}
		}
	}

	/**
	 * Met le Thread en pause s'il est actif.
	 */
	public synchronized void pause() {
		if (isAlive() && !suspended) {
			suspend();
			suspended = true;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void run() {
		try {
			execute();
		} catch (InvocationTargetException e1) {
			Throwable targetException = e1.getTargetException();
			if (!(targetException instanceof ThreadDeath)) {
				WDErreurManager.handleException(targetException);
			}
		} finally {
			try {
				cleanup(false);
			} finally {
				ThreadManager.unregisterThread(this);
				creator = null;
			}
		}
	}

	/**
	 * Decode une chaine preparee par prepareChars.
	 */
	private static String decodeChars(final char[] pcSource) {
		for (int i = 0, iLen = pcSource.length; iLen > i; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 39;
				break;
			case 1:
				key = 34;
				break;
			case 2:
				key = 101;
				break;
			case 3:
				key = 123;
				break;
			default:
				key = 57;
				break;
			}
			pcSource[i] = (char) (key ^ pcSource[i]);
		}
		return new String(pcSource).intern();
	}

	/**
	 * Prepare un tableau de caracteres pour le decodage (une chaine d'un seul caractere est pre-transformee).
	 */
	private static char[] prepareChars(String psContenu) {
		final char[] content = psContenu.toCharArray();
		if (content.length > 0 && content.length < 2) {
			content[0] ^= 0x39;
		}
		return content;
	}
}
