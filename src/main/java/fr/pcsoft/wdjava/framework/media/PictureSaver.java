/*
 * Writes the picture bytes given by the camera to the task's filePath and registers the file in
 * MediaRegistry once it exists. Any exception is passed to the task through notifyError.
 */
package fr.pcsoft.wdjava.framework.media;

import android.hardware.Camera;

import fr.pcsoft.wdjava.framework.ihm.media.MediaRegistry;
import fr.pcsoft.wdjava.framework.util.TextUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class PictureSaver implements Camera.PictureCallback {
	/**
	 * ma tache parent
	 */
	private final TakePictureTask outer;

	
	PictureSaver(final TakePictureTask itask){
		outer = itask;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera cam) {
		BufferedOutputStream bw = null;
		try {
			File fich = TextUtil.getFile(outer.filePath,true);
			bw = new BufferedOutputStream(new FileOutputStream(fich));
			bw.write(data);
			bw.flush();
			if (fich.exists()){
				MediaRegistry.getInstance().registerFile(outer.filePath,1,0);
			}
		} catch (Exception e) {
			outer.notifyError(e);
		} finally {
			if(bw!=null){
				try {
					bw.close();
				} catch (IOException e) {
				}
			}
			// Called in finally, so the task finishes after success or error, even if closing the
			// stream fails.
			outer.finish();
		}
	}	
}
