/*
 * Reacts to every MediaRecorder error, whatever its what and extra codes, by passing the failing
 * recorder and the SurfaceHolder stored at construction to CameraController.stopRecorder.
 */
package fr.pcsoft.wdjava.framework.media;

import android.media.MediaRecorder;
import android.view.SurfaceHolder;

class RecorderErrorListener implements MediaRecorder.OnErrorListener
{
	private final CameraController outer;
	private final SurfaceHolder surfaceHolder;
	/**
	 * @param pi_surfaceHolder 
	 */
	RecorderErrorListener(CameraController pi_capture, SurfaceHolder pi_surfaceHolder)
	{
		outer = pi_capture;
		surfaceHolder = pi_surfaceHolder;
	}


	/* (non-Javadoc)
	 * @see android.media.MediaRecorder.OnErrorListener#onError(android.media.MediaRecorder, int, int)
	 */
	@Override
	public void onError(MediaRecorder mr, int what, int extra)
	{
		// arret du recorder
		outer.stopRecorder(mr, surfaceHolder);
	}
}
