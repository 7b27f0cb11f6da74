package fr.pcsoft.wdjava.framework;

/** Traitement différé. */
public interface Task
{
	/**
	 * No argument and no result, so any state lives in the implementation.
	 */
	void execute();
}
