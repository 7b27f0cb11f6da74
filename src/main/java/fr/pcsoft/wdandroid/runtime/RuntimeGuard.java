package fr.pcsoft.wdandroid.runtime;

import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/** Garde du runtime : le projet et le contexte Android doivent être en place avant d'employer le matériel. */
public final class RuntimeGuard
{
	private RuntimeGuard()
	{
	}

	/**
	 * Throws IllegalStateException unless both the project instance and the Android context are
	 * set.
	 */
	public static void check()
	{
		if (WDProjet.getInstance() == null || WDAppManager.getCtxAndroid() == null)
			throw new IllegalStateException("Le runtime n'est pas initialisé : aucun projet lancé.");
	}
}
