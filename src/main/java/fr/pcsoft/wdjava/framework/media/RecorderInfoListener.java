/*
 * Stops recording through CameraController.stopRecorder, with the recorder and the stored
 * SurfaceHolder, only when MediaRecorder reports that its maximum duration or maximum file size
 * has been reached.
 */
package fr.pcsoft.wdjava.framework.media;

import android.media.MediaRecorder;
import android.view.SurfaceHolder;

class RecorderInfoListener implements MediaRecorder.OnInfoListener
{
	private final CameraController outer;
	private final SurfaceHolder surfaceHolder;
	/**
	 * @param pi_surfaceHolder 
	 */
	RecorderInfoListener(CameraController pi_capture,SurfaceHolder pi_surfaceHolder)
	{
		outer = pi_capture;
		surfaceHolder = pi_surfaceHolder;
	}

	/* (non-Javadoc)
	 * @see android.media.MediaRecorder.OnInfoListener#onInfo(android.media.MediaRecorder, int, int)
	 */
	@Override
	public void onInfo(MediaRecorder mr, int what, int extra)
	{
		// Any other info code is ignored, so recording carries on.
		if(what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED 
						|| what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED)
		{
			// arret du recorder
			outer.stopRecorder(mr, surfaceHolder);
		}
	}
}
