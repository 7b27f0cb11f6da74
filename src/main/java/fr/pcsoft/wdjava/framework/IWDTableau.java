/*
 * Contract shared by simple and associative WL arrays, with indexes from 1. WDAPITableau drives
 * adding, removing, clearing and sorting through it, and WDAPIVM.dimension reads
 * getNbElementTotal. The get overloads take one index or key per Java type, plus a second index in
 * their two-argument forms.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.parcours.Parcourable;

/** Tableau WL (simple ou associatif). Les indices commencent à 1. */
public interface IWDTableau extends Parcourable
{
	/**
	 * Returns the index of the new element, which tableauAjoute hands back to WL code.
	 */
	int ajouterElement(WDObjet valeur);

	void insererElement(WDObjet valeur, WDObjet cle);

	void supprimerElement(WDObjet cle);

	void supprimerTout();

	int chercher(int position, WDObjet[] valeursRecherchees);

	void copierTableau(IWDTableau source);

	/**
	 * tableauTrie passes mode 4 with a criterion naming members, a leading "-" giving descending
	 * order.
	 */
	void trier(int typeTri, WDObjet critere);

	void redimensionner(int[] nbElements, int options);

	WDObjet getXiemeElement(long position);

	long getNbElement();

	long getNbElement(int dimension);

	long getNbElementTotal();

	int getNbDimension();

	int getNbColonne();

	int getTypeElement();

	int getTypeCleTableau();

	Class getClasseType();

	boolean estDynamique();

	boolean isAvecDoublons();

	boolean isTableauAssociatif();

	boolean isTableauClasse();

	WDObjet get(int indice);

	WDObjet get(int indice, int indice2);

	WDObjet get(long indice);

	WDObjet get(long indice, int indice2);

	WDObjet get(double indice);

	WDObjet get(double indice, int indice2);

	WDObjet get(boolean indice);

	WDObjet get(boolean indice, int indice2);

	WDObjet get(String cle);

	WDObjet get(String cle, int indice2);

	WDObjet get(WDObjet indice);

	WDObjet get(WDObjet indice, int indice2);
}
