package fr.pcsoft.wdjava.framework.execution;

import android.os.Build;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/** Ouvre le contexte d'une fonction WL ; l'appelant le ferme par finExecFoncWL(). */
public final class GestionnaireContexte
{
	private GestionnaireContexte()
	{
	}

	public static WDContexte debutExecFoncWL(String nomFonction)
	{
		return WDContexte.getContexte().debutExecFoncWL(nomFonction, false);
	}

	/** @param erreurNonFatale les erreurs de la fonction positionnent ErreurDétectée au lieu d'arrêter le traitement. */
	public static WDContexte debutExecFoncWL(String nomFonction, boolean erreurNonFatale)
	{
		return WDContexte.getContexte().debutExecFoncWL(nomFonction, erreurNonFatale);
	}

	/** @param options bit 1 : erreurs non fatales. */
	public static WDContexte debutExecFoncWL(String nomFonction, int options)
	{
		// Only bit 1 is read; the other bits are ignored.
		return debutExecFoncWL(nomFonction, (options & 1) != 0);
	}

	/** Fonction disponible à partir du niveau d'API Android donné. */
	public static WDContexte debutExecFoncWL(String nomFonction, boolean erreurNonFatale, boolean reserve, int niveauApiMinimum)
	{
		WDContexte contexte = debutExecFoncWL(nomFonction, erreurNonFatale);
		if (Build.VERSION.SDK_INT < niveauApiMinimum)
		{
			// The context is closed before raising, because declencherErreur throws and the caller
			// never receives the context to close it.
			contexte.finExecFoncWL();
			WDErreurManager.declencherErreur("La fonction " + nomFonction + " demande Android API " + niveauApiMinimum + " ou plus.");
		}
		return contexte;
	}
}
