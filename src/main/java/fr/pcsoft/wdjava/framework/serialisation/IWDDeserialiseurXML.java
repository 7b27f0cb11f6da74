package fr.pcsoft.wdjava.framework.serialisation;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.xml.lecteur.LecteurXML;

/** Contexte d'une désérialisation XML. */
public interface IWDDeserialiseurXML
{
	/** La valeur de l'élément courant : un WDObjet (objet relu) ou son texte. */
	Object lireValeur(LecteurXML lecteur);

	/** L'objet déjà relu qui porte cet identifiant (références entre objets), ou null. */
	WDObjet findObject(String identifiant);
}
