package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;

/** Fonctions WL des listes et combos. */
public class WDAPIListe
{
	/** Ajoute un élément (le texte, avec sa valeur cachée gLien éventuelle) ; rend son indice. */
	public static WDObjet listeAjoute(WDObjet liste, String element)
	{
		WDCombo c = liste.checkType(WDCombo.class);
		c.ajouterElement(element);
		// The new element is last, so its index (from 1) equals the element count after adding.
		return new WDEntier(c.getNbElements());
	}

	public static WDObjet listeSupprimeTout(WDObjet liste)
	{
		liste.checkType(WDCombo.class).supprimerTout();
		return new WDEntier(0);
	}
}
