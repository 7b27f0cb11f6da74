package fr.pcsoft.wdjava.framework.thread;

/** Ce qui garde la liste des threads lancés depuis lui (une fenêtre) : ils s'arrêtent avec lui. */
public interface ThreadHost
{
	/**
	 * A registered thread is stopped with its host; supprimerThread takes it off that list.
	 */
	void enregistrerThread(BaseThread thread);

	void supprimerThread(BaseThread thread);
}
