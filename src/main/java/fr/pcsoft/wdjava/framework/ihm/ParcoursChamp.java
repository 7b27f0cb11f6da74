package fr.pcsoft.wdjava.framework.ihm;

/** Ce qu'un parcours des champs d'un conteneur fait de chacun. */
public interface ParcoursChamp
{
	/**
	 * Called once for each field visited.
	 */
	void parcourir(Champ champ);
}
