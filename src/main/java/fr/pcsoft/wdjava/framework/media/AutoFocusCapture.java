package fr.pcsoft.wdjava.framework.media;

import android.hardware.Camera;

class AutoFocusCapture implements Camera.AutoFocusCallback {
	/**
	 * ma tache parent
	 */
	private final TakePictureTask outer;
	/**
	 * le callback au moment où la mise au point est faite
	 */
	private final Camera.PictureCallback callback;

	
	AutoFocusCapture(TakePictureTask tptask,final Camera.PictureCallback cb){
		outer = tptask;
		callback = cb;
	}
	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		outer.owner.camera.takePicture(null, null, callback);
	}	
}
