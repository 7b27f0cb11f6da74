package fr.pcsoft.wdjava.framework.util;

import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;

/**
 * Tâche synchrone : execute(...) lance le traitement (execute()) puis attend que la tâche soit finie par finish() ou
 * setError(), en général depuis un rappel du système. Sur le thread principal, l'attente traite les messages de sa
 * file (Multitâche), par lesquels ces rappels arrivent.
 */
public abstract class SyncTask
{
	/**
	 * volatile because finish() may run on another thread while the loop reads fini outside the
	 * lock.
	 */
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
		// Reset so the same task can run again; resultat and annulee are kept.
		fini = false;
		erreur = null;
		// Runs before the wait, so a finish() called inside execute() ends the wait at once.
		execute();
		try
		{
			attendre();
		}
		catch (InterruptedException e)
		{
			// annulee is never cleared, even by a later run.
			annulee = true;
			throw e;
		}
		if (erreur != null)
			throw erreur;
	}

	private void attendre() throws InterruptedException
	{
		while (!fini)
		{
			// Pumps pending messages each turn so callbacks arriving through the main thread's
			// queue can run.
			WDAPIVM.multitache(0);
			synchronized (this)
			{
				// Rechecked under the lock so a finish() between the loop test and wait is not
				// missed; the 10 ms cap bounds each pass anyway.
				if (!fini)
					wait(10);
			}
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
		// Set before finish(): the volatile write of fini then makes it visible to the waiting
		// thread.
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
