package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.IWDTableau;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

/** Fonctions de tableau (indices à partir de 1). */
public class WDAPITableau
{
	private static IWDTableau tableau(WDObjet objet)
	{
		// When the value is not an array, the error is raised and null is returned.
		IWDTableau t = objet.checkType(IWDTableau.class);
		if (t == null)
			WDErreurManager.declencherErreur("Un élément de type " + objet.getNomType() + " n'est pas un tableau.");
		return t;
	}

	/** Ajoute une copie de la valeur à la fin ; rend l'indice du nouvel élément. */
	public static WDObjet tableauAjoute(WDObjet tableau, WDObjet valeur)
	{
		return new WDEntier(tableau(tableau).ajouterElement(valeur));
	}

	/** Nombre d'éléments (de lignes pour un tableau à deux dimensions). */
	public static WDObjet tableauOccurrence(WDObjet tableau)
	{
		// Called only for the type check. The count comes from the value itself, which gives rows
		// for a two-dimensional array.
		tableau(tableau);
		return tableau.getOccurrence();
	}

	/** Supprime l'élément d'indice (ou de clé) donné. */
	public static WDObjet tableauSupprime(WDObjet tableau, WDObjet indice)
	{
		tableau(tableau).supprimerElement(indice);
		// Always true. Failures surface through the array or the error manager.
		return new WDBooleen(true);
	}

	public static WDObjet tableauSupprimeTout(WDObjet tableau)
	{
		tableau(tableau).supprimerTout();
		return new WDBooleen(true);
	}

	/** Trie le tableau ; avec le mode 4, selon les membres nommés ("-DateHeureFichier" pour un ordre décroissant). */
	public static WDObjet tableauTrie(WDObjet tableau, int mode, WDObjet critere)
	{
		tableau(tableau).trier(mode, critere);
		return new WDBooleen(true);
	}
}
