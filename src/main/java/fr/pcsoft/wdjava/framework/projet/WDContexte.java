package fr.pcsoft.wdjava.framework.projet;

import java.util.ArrayDeque;
import java.util.Iterator;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

/**
 * Contexte d'exécution WL d'un thread : la pile des fonctions, procédures et traitements en cours, la pile des POUR TOUT,
 * le champ (MoiMême) et la fenêtre (MaFenêtre) dont le code s'exécute.
 */
public class WDContexte
{
	/**
	 * Each thread gets its own context, created on first use. The stacks are never shared between
	 * threads, so they take no locks.
	 */
	private static final ThreadLocal<WDContexte> CONTEXTES = ThreadLocal.withInitial(WDContexte::new);

	/** Un appel en cours : fonction WL, procédure ou traitement (PCode) d'un objet. */
	private static final class Appel
	{
		final String nom;
		final Object objet;
		/**
		 * 0 for functions, constructors and methods. Only initPCode sets a processing code.
		 */
		final int code;
		final boolean erreurNonFatale;

		Appel(String nom, Object objet, int code, boolean erreurNonFatale)
		{
			this.nom = nom;
			this.objet = objet;
			this.code = code;
			this.erreurNonFatale = erreurNonFatale;
		}
	}

	private final ArrayDeque<Appel> appels = new ArrayDeque<>();
	private final ArrayDeque<IWDParcours> parcours = new ArrayDeque<>();
	private WDObjet moiMeme = null;
	private WDObjet maFenetre = null;

	/** Le contexte du thread courant. */
	public static WDContexte getContexte()
	{
		return CONTEXTES.get();
	}

	/** MoiMême : le champ (ou la fenêtre) dont le traitement s'exécute. */
	public static WDObjet getMoiMeme()
	{
		return getContexte().moiMeme;
	}

	public static void setMoiMeme(WDObjet objet)
	{
		getContexte().moiMeme = objet;
	}

	/** MaFenêtre : la fenêtre dont le code s'exécute. */
	public static WDObjet getMaFenetre()
	{
		return getContexte().maFenetre;
	}

	public static void setMaFenetre(WDObjet fenetre)
	{
		getContexte().maFenetre = fenetre;
	}

	public WDObjet getFenetreEnCours()
	{
		return maFenetre;
	}

	// ---- Fonctions et procédures ----------------------------------------------------------------------------------

	/**
	 * Entre dans une fonction WL.
	 * @param erreurNonFatale les erreurs signalées dans ce contexte positionnent ErreurDétectée au lieu d'arrêter le
	 * traitement (ErreurDétectée est alors remise à Faux).
	 */
	public WDContexte debutExecFoncWL(String nom, boolean erreurNonFatale)
	{
		appels.push(new Appel(nom, null, 0, erreurNonFatale));
		// ErreurDétectée is reset on entry, so it reports only errors from this call.
		if (erreurNonFatale)
			WDObjet.ErreurDetectee.setValeur(false);
		// Returns this for chaining.
		return this;
	}

	/** Sort de la fonction (ou du traitement) entré en dernier. */
	public void finExecFoncWL()
	{
		// poll on an empty stack returns null, so an unmatched exit does nothing.
		appels.poll();
	}

	public String getNomFonctionWLEnCours()
	{
		Appel appel = appels.peek();
		// An empty string when no call is running.
		return appel != null ? appel.nom : "";
	}

	/** Vrai si les erreurs de la fonction en cours ne sont pas fatales. */
	public boolean isErreurNonFatale()
	{
		Appel appel = appels.peek();
		// Only the innermost call counts; a non-fatal caller does not make its callees non-fatal.
		return appel != null && appel.erreurNonFatale;
	}

	/** Nombre d'appels en cours. */
	public int getProfondeur()
	{
		return appels.size();
	}

	/** ThreadArrête : le thread WL est interrompu (code : le code d'arrêt transmis). Vrai si la demande est faite. */
	public boolean demanderArretThread(int code, Thread thread)
	{
		// interrupt only sets the flag. The thread stops when its code checks the flag or blocks.
		// code is not passed to the thread.
		thread.interrupt();
		return true;
	}

	// ---- Traitements des objets (PCode) ---------------------------------------------------------------------------

	public void initPCode(int code, Object objet)
	{
		appels.push(new Appel("", objet, code, false));
	}

	public void initPCodeExecConstructeurClasse(String nomClasse, Object objet)
	{
		appels.push(new Appel(nomClasse, objet, 0, false));
	}

	public void initPCodeExecDestructeurClasse(String nomClasse, Object objet)
	{
		appels.push(new Appel(nomClasse, objet, 0, false));
	}

	public void initPCodeExecMethodeClasse(String nomMethode, Object objet, String nomClasse)
	{
		appels.push(new Appel(nomMethode, objet, 0, false));
	}

	public void finPCode()
	{
		appels.poll();
	}

	/** Vrai si le traitement de code donné de cet objet est en cours. */
	public boolean isExecPCode(int code, Object objet)
	{
		// All levels are scanned and objects are compared by identity, so nested runs are found. A
		// code of 0 also matches constructor, destructor and method entries for that object.
		for (Iterator<Appel> it = appels.iterator(); it.hasNext();)
		{
			Appel appel = it.next();
			if (appel.code == code && appel.objet == objet)
				return true;
		}
		return false;
	}

	// ---- POUR TOUT ------------------------------------------------------------------------------------------------

	public void empileParcours(IWDParcours p)
	{
		parcours.push(p);
	}

	public void depileParcours()
	{
		// Does nothing on an empty stack.
		parcours.poll();
	}

	/** Le parcours POUR TOUT le plus récent (ou null). */
	public IWDParcours getLastParcours()
	{
		return parcours.peek();
	}
}
