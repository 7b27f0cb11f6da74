package fr.pcsoft.wdjava.framework.chrono;

/** Ressource libérée à la fermeture du projet. */
public interface Releasable
{
	/**
	 * Frees what the object holds when the project closes.
	 */
	void release();
}
