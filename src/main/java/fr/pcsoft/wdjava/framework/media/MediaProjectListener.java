/*
 * Closing the project stops and releases the owning camera. Title changes and low-memory notices
 * are ignored.
 */
package fr.pcsoft.wdjava.framework.media;

import fr.pcsoft.wdjava.framework.projet.ProjectListener;

class MediaProjectListener implements ProjectListener {
	/**
	 * la caméra propriétaire
	 */
	private final CameraController owner;

	
	MediaProjectListener(CameraController camera){
		owner = camera;
	}
	@Override
	public void onFermetureProjet() {
		owner.stopAndRelease();	
	}
	@Override
	public void onChangementTitre(String newtitre) {
		//rien à faire
	}
	@Override
	public void onLowMemory() {
		//ras
	}
	
}
