/*
 * Copies each orientation value reported by Android's OrientationEventListener into the shared
 * deviceOrientation field of the CameraController given at construction; readings arrive only
 * while the listener is enabled.
 */
package fr.pcsoft.wdjava.framework.media;

import android.content.Context;
import android.view.OrientationEventListener;

class OrientationListener extends OrientationEventListener
{
	private final CameraController outer;

	/**
	 * @param pi_capture
	 * @param context
	 */
	OrientationListener(CameraController pi_capture, Context context)
	{
		super(context);
		outer = pi_capture;
	}

	/* (non-Javadoc)
	 * @see android.view.OrientationEventListener#onOrientationChanged(int)
	 */
	@Override
	public void onOrientationChanged(int orientation)
	{
		outer.deviceOrientation = orientation;
	}
}
