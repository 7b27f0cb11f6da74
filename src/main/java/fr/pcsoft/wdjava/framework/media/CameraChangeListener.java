package fr.pcsoft.wdjava.framework.media;

public interface CameraChangeListener {
	/**
	 * La méthode qui est appelée lorsque la caméra courante change
	 */
	void onChanged();

}
