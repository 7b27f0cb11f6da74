package fr.pcsoft.wdjava.framework.projet;

/** Ce qu'un module veut savoir du projet (fermeture surtout). */
public interface ProjectListener
{
	/**
	 * Called by terminerApplication before the activities are finished.
	 */
	void onFermetureProjet();

	void onLowMemory();

	void onChangementTitre(String nouveauTitre);
}
