package fr.pcsoft.wdjava.framework.thread;

import fr.pcsoft.wdjava.framework.context.ContextHolder;
import fr.pcsoft.wdjava.framework.hf.ThreadAttachment;

/** Un thread WL vu par ceux qui le créent ou s'y accrochent. */
public interface ThreadOwner
{
	/** Le thread WL qui a créé celui-ci (ou null). */
	ThreadOwner getCreator();

	/**
	 * getAttachment returns this attachment typed as the caller asks.
	 */
	void setAttachment(ThreadAttachment attachment);

	<T extends ThreadAttachment> T getAttachment();

	/** Les objets de contexte du thread. */
	ContextHolder getContext();

	/** Demande l'arrêt du thread ; vrai si la demande est acceptée. */
	boolean requestStop(int code);

	/** Lance l'exécution du thread. */
	void launch();
}
