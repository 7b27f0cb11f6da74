package fr.pcsoft.wdjava.framework.media;

import android.hardware.Camera;

import fr.pcsoft.wdjava.framework.util.SyncTask;

class TakePictureTask extends SyncTask {
	/**
	 * la caméra propriétaire
	 */
	final CameraController owner; 
	/**
	 * Le nom de fichier sur lequel enregistrer l'echantillon
	 */
	final String filePath;
	/**
	 * Un var pour obtenir les parametres à un moment T
	 */
	final Camera.Parameters parameters;

	
	TakePictureTask(CameraController mediaCamera,final String path,final Camera.Parameters params){
		owner = mediaCamera;
		filePath = path;
		parameters = params;
	}

	/**
	 * Transmet une erreur survenue pendant l'enregistrement de la photo
	 */
	void notifyError(Exception e) {
		setError(e);
	}
	
	@Override
	public void execute() {
		PictureSaver cb = new PictureSaver(this);
		if(owner.isFocusAuto(parameters)){
			//La photo est prise une fois la mise au point faite
			owner.camera.autoFocus(new AutoFocusCapture(this,cb));
		} else {
			//la prise de vue n'a pas besoin de faire de focus, on peut la déclencher immédiatement
			owner.camera.takePicture(null, null, cb);
		}
	}

}
