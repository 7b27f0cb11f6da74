package fr.pcsoft.wdjava.framework.poo;

/** Objet alloué à la demande (instance dynamique). */
public interface Allocable
{
	/**
	 * True once an instance is held.
	 */
	boolean isAllloue();

	/**
	 * Creates the instance on demand.
	 */
	void allouer();
}
