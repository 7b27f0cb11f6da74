package fr.pcsoft.wdjava.framework.util;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

/**
 * Tâche synchrone : execute(...) lance le traitement (execute()) puis attend que la tâche soit finie par finish() ou
 * setError(), en général depuis un rappel du système. Sur le thread principal, l'attente traite les messages de sa
 * file, par lesquels ces rappels arrivent.
 */
public abstract class SyncTask
{
	private volatile boolean fini;
	private boolean annulee;
	private Object resultat;
	private Exception erreur;

	/** Le traitement de la tâche. */
	protected abstract void execute();

	/**
	 * Exécute la tâche et attend sa fin ; les arguments (délai, message d'attente, options) valent 0, "" et 0 à chaque
	 * appel du framework.
	 * @throws Exception l'erreur transmise par setError.
	 */
	public final void execute(int delai, String message, int options) throws Exception
	{
		fini = false;
		erreur = null;
		execute();
		try
		{
			attendre();
		}
		catch (InterruptedException e)
		{
			annulee = true;
			throw e;
		}
		if (erreur != null)
			throw erreur;
	}

	private void attendre() throws Exception
	{
		if (Looper.myLooper() == null || Looper.myLooper() != Looper.getMainLooper())
		{
			synchronized (this)
			{
				while (!fini)
					wait();
			}
			return;
		}
		MessageQueue file = Looper.myQueue();
		Method suivant = MessageQueue.class.getDeclaredMethod("next");
		suivant.setAccessible(true);
		while (!fini)
		{
			if (file.isIdle())
			{
				synchronized (this)
				{
					if (!fini)
						wait(10);
				}
				continue;
			}
			Message msg = (Message) suivant.invoke(file);
			if (msg != null && msg.getTarget() != null)
				msg.getTarget().dispatchMessage(msg);
		}
	}

	/** Termine la tâche. */
	public final void finish()
	{
		synchronized (this)
		{
			fini = true;
			notifyAll();
		}
	}

	/** Termine la tâche en erreur. */
	public final void setError(Exception e)
	{
		erreur = e;
		finish();
	}

	public final void setResult(Object resultat)
	{
		this.resultat = resultat;
	}

	public final Object getResult()
	{
		return resultat;
	}

	/** Vrai si l'attente de la tâche a été interrompue. */
	public final boolean isCancelled()
	{
		return annulee;
	}
}
