/*
 * Controls one Android camera, through the old Camera and MediaRecorder APIs, for preview, still
 * pictures, video recording and camera parameter properties. A single shared instance is chosen by
 * SDK level when the class loads. The camera is opened lazily by ensureCameraOpen, and its
 * parameters are fetched once and cached, so settings survive a release and a reopen. Preview,
 * picture, recording and media capture calls release or reopen the device, and restart the preview
 * around each task so that it is running again afterwards. Properties are read and written as
 * parameter strings looked up by name, with list values matched against the camera's advertised
 * value lists.
 */
package fr.pcsoft.wdjava.framework.media;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;

import fr.pcsoft.wdandroid.runtime.RuntimeGuard;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.debug.DiagnosticLogger;
import fr.pcsoft.wdjava.framework.geo.WDGeoPosition;
import fr.pcsoft.wdjava.framework.ihm.display.ScreenOrientation;
import fr.pcsoft.wdjava.framework.ihm.media.MediaRegistry;
import fr.pcsoft.wdjava.framework.ihm.layout.Dimension;
import fr.pcsoft.wdjava.framework.util.AndroidVersion;
import fr.pcsoft.wdjava.framework.util.SyncTask;
import fr.pcsoft.wdjava.framework.util.TextUtil;
import fr.pcsoft.wdjava.framework.util.TypeNameResolver;
import fr.pcsoft.wdjava.framework.util.WDStringFormat;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedList;

public class CameraController
{
	protected static final String noneString;
	protected static final String defaultValue;
	private static final String rotationKey;
	private static final String autoRotateKey;
	protected static final String indexKey;
	private static final String altitudeKey;
	private static final String latitudeKey;
	private static final String longitudeKey;
	private static final String timestampKey;
	private static final String locationKey;
	private static final String flashModeKey;
	private static final String offValue;
	private static final String focusModeKey;
	private static final String zoomKey;
	private static final String zoomValuesKey;
	private static final String pictureSizeKey;
	private static final String zoomSupportedKey;
	private static final String jpegQualityKey;
	private static final String trueValue;
	private static final String valuesSuffix;
	private static final String altValuesSuffix;

	/**
	 * Parameter names, message keys and separators, read by fixed index in the methods below.
	 */
	private static  final String[] messageTable;

	static{
		noneString = xorDecode(toCharArray(""));
		defaultValue = xorDecode(toCharArray(""));
		rotationKey = xorDecode(toCharArray(""));
		autoRotateKey = xorDecode(toCharArray(""));
		indexKey = xorDecode(toCharArray(""));
		altitudeKey = xorDecode(toCharArray(""));
		latitudeKey = xorDecode(toCharArray(""));
		longitudeKey = xorDecode(toCharArray(""));
		timestampKey = xorDecode(toCharArray(""));
		locationKey = xorDecode(toCharArray(""));
		flashModeKey = xorDecode(toCharArray(""));
		offValue = xorDecode(toCharArray(""));
		focusModeKey = xorDecode(toCharArray(""));
		zoomKey = xorDecode(toCharArray(""));
		zoomValuesKey = xorDecode(toCharArray(""));
		pictureSizeKey = xorDecode(toCharArray(""));
		zoomSupportedKey = xorDecode(toCharArray(""));
		jpegQualityKey = xorDecode(toCharArray(""));
		trueValue = xorDecode(toCharArray(""));
		valuesSuffix = xorDecode(toCharArray(""));
		altValuesSuffix = xorDecode(toCharArray(""));

		messageTable = new String[]{
				xorDecode(toCharArray("")), // 0
				xorDecode(toCharArray("")), // 1
				xorDecode(toCharArray("")), // 2
				xorDecode(toCharArray("")), // 3
				xorDecode(toCharArray("")), // 4
				xorDecode(toCharArray("")), // 5
				xorDecode(toCharArray("")), // 6
				xorDecode(toCharArray("")), // 7
				xorDecode(toCharArray("")), // 8
				xorDecode(toCharArray("")), // 9
				xorDecode(toCharArray("")), // 10
				xorDecode(toCharArray("")), // 11
				xorDecode(toCharArray("")), // 12
				xorDecode(toCharArray("")), // 13
				xorDecode(toCharArray("")), // 14
				xorDecode(toCharArray("")), // 15
				xorDecode(toCharArray("")), // 16
				xorDecode(toCharArray(""))  // 17
		};
	}

	private static final String spareKey01 = xorDecode(toCharArray(""));
	private static final String spareKey02 = xorDecode(toCharArray(""));
	private static final String spareKey03 = xorDecode(toCharArray(""));
	private static final String spareKey04 = xorDecode(toCharArray(""));
	private static final String spareKey05 = xorDecode(toCharArray(""));
	private static final String spareKey06 = xorDecode(toCharArray(""));
	private static final String spareKey07 = xorDecode(toCharArray(""));
	private static final String spareKey08 = xorDecode(toCharArray(""));
	private static final String spareKey09 = xorDecode(toCharArray(""));
	private static final String spareKey10 = xorDecode(toCharArray(""));
	private static final String spareKey11 = xorDecode(toCharArray(""));
	private static final String spareKey12 = xorDecode(toCharArray(""));
	private static final String spareKey13 = xorDecode(toCharArray(""));
	private static final String spareKey14 = xorDecode(toCharArray(""));
	private static final String spareKey15 = xorDecode(toCharArray(""));
	private static final String spareKey16 = xorDecode(toCharArray(""));
	private static final String spareKey17 = xorDecode(toCharArray(""));
	private static final String spareKey18 = xorDecode(toCharArray(""));
	private static final String spareKey19 = xorDecode(toCharArray(""));
	private static final String spareKey20 = xorDecode(toCharArray(""));
	private static final String spareKey21 = xorDecode(toCharArray(""));
	private static final String spareKey22 = xorDecode(toCharArray(""));
	private static final String spareKey23 = xorDecode(toCharArray(""));
	private static final String spareKey24 = xorDecode(toCharArray(""));
	private static final String spareKey25 = xorDecode(toCharArray(""));
	private static final String spareKey26 = xorDecode(toCharArray(""));
	private static final String spareKey27 = xorDecode(toCharArray(""));
	private static final String spareKey28 = xorDecode(toCharArray(""));
	private static final String spareKey29 = xorDecode(toCharArray(""));
	private static final String spareKey30 = xorDecode(toCharArray(""));
	private static final String spareKey31 = xorDecode(toCharArray(""));
	private static final String spareKey32 = xorDecode(toCharArray(""));
	private static final String spareKey33 = xorDecode(toCharArray(""));
	private static final String spareKey34 = xorDecode(toCharArray(""));
	private static final String spareKey35 = xorDecode(toCharArray(""));
	private static final String spareKey36 = xorDecode(toCharArray(""));
	private static final String spareKey37 = xorDecode(toCharArray(""));
	private static final String spareKey38 = xorDecode(toCharArray(""));
	private static final String spareKey39 = xorDecode(toCharArray(""));
	private static final String spareKey40 = xorDecode(toCharArray(""));
	private static final String spareKey41 = xorDecode(toCharArray(""));
	private static final String spareKey42 = xorDecode(toCharArray(""));
	private static final String spareKey43 = xorDecode(toCharArray(""));
	private static final String spareKey44 = xorDecode(toCharArray(""));
	private static final String spareKey45 = xorDecode(toCharArray(""));
	private static final String spareKey46 = xorDecode(toCharArray(""));
	private static final String spareKey47 = xorDecode(toCharArray(""));
	private static final String spareKey48 = xorDecode(toCharArray(""));
	private static final String spareKey49 = xorDecode(toCharArray(""));
	private static final String spareKey50 = xorDecode(toCharArray(""));

	private static final int NONE_VALUE = 0;

	/**
	 * Shared controller built once in the static block below and returned by getInstance; every
	 * caller works on this one object's camera state.
	 */
	private static CameraController sInstance;

	static{
		// The implementation depends on the Android version of the device
		if (AndroidVersion.getSdkVersion() >= AndroidVersion.GINGERBREAD.getNumero())
			sInstance = new CameraManager();
		else
			sInstance = new CameraController();
	}

	/**
	 * Created on the first addListener call; stays null until then.
	 */
	protected LinkedList<CameraChangeListener> listeners;
	/**
	 * The value -1 means no camera has been chosen yet; openCamera sets it to 0, the only index
	 * this class accepts.
	 */
	protected int cameraIndex;
	/**
	 * Non-null exactly while a recording started by startVideoRecording has not been stopped;
	 * isRecording reports this.
	 */
	private MediaRecorder recorder;
	private boolean previewing;
	protected Camera camera;
	private OrientationEventListener orientationListener;
	/**
	 * Read by getDisplayRotation; ORIENTATION_UNKNOWN means no orientation reading has been
	 * recorded.
	 */
	protected int deviceOrientation;
	/**
	 * Cached parameters, reapplied by ensureCameraOpen after a reopen and cleared only by
	 * resetState.
	 */
	private Camera.Parameters cameraParameters;
	private boolean rotationEnabled;

	/**
	 * The project listener registered here receives this controller, tying camera cleanup to
	 * project events.
	 */
	protected CameraController() {
		super();
		camera = null;
		recorder = null;
		previewing = false;
		orientationListener = null;
		listeners = null;
		deviceOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
		cameraIndex = -1;
		cameraParameters = null;
		rotationEnabled = true;

		WDProjet.getInstance().ajouterEcouteurProjet(new MediaProjectListener(this));
	}
	//	===========================================================================
	private Dimension findPreviewSize(int width,int height)
	{
		// If the camera lists no preview sizes, the requested size is returned unchanged.
		Dimension size=new Dimension(width, height);
		Camera.Parameters params=getCameraParameters();
		String taillesApercu=params.get(messageTable[11]);
		// Two parameter names are tried in turn for the list of supported preview sizes.
		if (taillesApercu == null) taillesApercu = params.get(messageTable[12]);
		if (taillesApercu!=null) {
			String[] c = WDStringFormat.split(taillesApercu);
			// Best distance so far, measured as the sum of the width and height differences.
			int match = Integer.MAX_VALUE;
			for (int i = 0; i < c.length; i++) {
				String s = c[i].trim();
				int idx = s.indexOf('x');
				// Entries without an 'x', or with non-numeric parts (caught below), are skipped.
				if (idx >= 0) {
					try {
						int w = Integer.parseInt(s.substring(0, idx));
						idx++;
						int h = Integer.parseInt(s.substring(idx));
						int diffw = Math.abs(w-width);
						int diffh = Math.abs(h-height);
						// Example: for 800x480 with entries 640x480 and 1280x720, the distances
						// are 160+0=160 and 480+240=720, so 640x480 is chosen.
						int diff = diffw+diffh;
						// An exact match ends the search at once.
						if (diff == 0) {
							size.m_nLargeur = width;
							size.m_nHauteur = height;
							break;
						}
						if (diff < match) {
							match = diff;
							size.m_nLargeur = w;
							size.m_nHauteur = h;
						}
					} catch (NumberFormatException e) {
					}
				}
			}
		}
		return size;
	}
	//	===========================================================================
	public static final CameraController getInstance()
	{
		return sInstance;
	}
	//	===========================================================================
	private final String getParamValue(String paramName, Camera.Parameters params)
		throws MediaException
	{
		String s = "";
		// Zoom uses its own value list, read only when the camera reports zoom support; when it
		// does not, s stays empty and no exception is thrown.
		if ( paramName.equals(zoomKey) )
		{	
			if (isZoomSupported(params))
				s = params.get(zoomValuesKey);
		}
		else
		{
			// Other lists are found under the parameter name plus one suffix, then plus a second
			// suffix.
			s = params.get( paramName+valuesSuffix );
			if ( s==null )
				s = params.get( paramName+altValuesSuffix );
		}
		if ( s==null )
			throw new MediaException(WDMSG.formaterMessage(messageTable[15], paramName));
		return (s==null) ? "" : s;
	}
	//	===========================================================================
	private final String findParamIndex(String paramName, String value, Camera.Parameters params)
		throws MediaException
	{
		String[] c;
		String psRet = null;
		// Throws when the camera has no value list for this parameter.
		String s = getParamValue(paramName, params);
		if ( !s.equals("") )
		{
			c = WDStringFormat.split(s);
			for (int i = 0, iMax = c.length; i < iMax; i++)
				if ( c[i].equalsIgnoreCase(value) )
				{
					// For zoom, the entry's position in the list is returned as text, since the
					// zoom parameter holds an index. Any other parameter returns the list's own
					// spelling of the value.
					psRet = ( paramName.equals(zoomKey) ) ? Integer.toString(i) : c[i];
					break;
				}
		}
		return psRet;
	}
	//	===========================================================================
	private final boolean isZoomSupported(Camera.Parameters params)
	{
		String s = params.get(zoomSupportedKey);
		// Boolean.TRUE.toString() is "true", so only that exact lowercase text counts as
		// supported.
		return (s != null) && s.equals( Boolean.TRUE.toString() );
	}
	// ==================================================================================
	final boolean isFocusAuto(Camera.Parameters params)
	{
		String s = params.get(focusModeKey);
		return (s != null) && s.equals(trueValue);
	}
	//	===========================================================================
	private final Camera.Parameters getCameraParameters()
	{
		// Fetched once and then cached. If opening fails, the error is logged and null is
		// returned, and the next call tries again.
		if ( cameraParameters==null )
			try{
				ensureCameraOpen();
				cameraParameters = camera.getParameters();}
			catch(MediaException e){
				DiagnosticLogger.logException(messageTable[16], e);};
		return cameraParameters;
	}
	// ==================================================================================
	final synchronized void stopAndRelease()
	{
		// The recorder is stopped before the camera is released.
		if ( recorder!=null )
			stopRecorder(recorder,null);
		releaseCamera();
	}
	//	===========================================================================
	// Decodes a string XORed with a repeating five-value key
	private static String xorDecode(char[] table)
	{
		// Decodes in place: the character array passed in is overwritten.
		for(int i=0,iMax=table.length;iMax>i;i++)
		{
			char ci = table[i];
			int key;
			switch(i%5)
			{
				case 0: key=56;break;
				case 1: key=21;break;
				case 2: key=30;break;
				case 3: key=34;break;
				default:key=106;break;
			}
			table[i] = (char)(ci^key);
		}
		// Interning makes equal decoded texts share one String instance.
		return new String(table).intern();
	}
	//	===========================================================================
	private static char[] toCharArray(String value)
	{
		char[] vc = value.toCharArray();
		// A one-character input has its character XORed with 0x6a before decoding; inputs of any
		// other length are left unchanged.
		if (vc.length == 1) vc[0]^=0x6a;
		return vc;
	}
	//	===========================================================================
	protected int modeToIndex(String cameraModeName)
	{
		// Returns NONE_VALUE (0) for the "none" name and -1 for any other name; setCameraIndex
		// then rejects -1.
		return cameraModeName.equals(noneString) ? NONE_VALUE : -1;
	}
	//	===========================================================================
	protected void setCameraIndex(int index)
			throws MediaException
	{
		// The base controller manages a single camera, so any index other than 0 is refused.
		if (index != 0) throw new MediaException(WDMSG.getMessage(messageTable[10]));
		cameraIndex = index;
	}
	//	===========================================================================
	public void stopRecorder(MediaRecorder mrec, SurfaceHolder preview)
	{
		// With no recorder argument, the current recording is stopped.
		if (mrec == null) mrec = recorder;
		if ( mrec != null )
			try{
				// stop() can throw IllegalStateException, for instance when recording never really
				// started. That error is logged so that the cleanup in finally still runs.
				try { mrec.stop(); }
				catch (IllegalStateException e) { DiagnosticLogger.logException(messageTable[6], e); }}
			finally{
				// The recorder is reset and released even when stop fails, so this instance must
				// not be reused.
				mrec.reset();
				mrec.release();
				if ( preview!=null )
					startPreview(preview);
				// The field is cleared only when the stopped recorder is the current one, so
				// stopping a different recorder leaves the active recording tracked.
				if ( mrec==recorder )
					recorder = null;}
	}
	//	===========================================================================
	public final synchronized void startPreview(SurfaceHolder s)
	{
		try
		{
			// An open failure is ignored here; the null check below then skips the whole preview.
			ensureCameraOpen();
		}
		catch (MediaException e)
		{
			// Without a camera there is nothing to preview: checked just below
		}
		if (camera != null)
		{
			Rect rct = s.getSurfaceFrame();
			// A surface that has not been laid out yet (zero width or height) leaves the preview
			// as it is.
			if (rct.width() != 0 && rct.height() != 0)
			{
				Camera.Parameters c = getCameraParameters();
				Dimension d = findPreviewSize(rct.width(), rct.height());
				if (this.previewing)
				{
					// A running preview is stopped first so that the preview size can be changed.
					stopPreview();
				}

				c.setPreviewSize(d.getLargeur(), d.getHauteur());
				c.setPictureFormat(ImageFormat.JPEG);
				// Holds the current zoom index, or 0 when zoom is unsupported or already at 0.
				int i = 0;
				if (isZoomSupported(c))
				{
					String j = c.get(zoomKey);
					i = TypeNameResolver.versEntier(j == null ? "" : j);
					if (i > 0)
					{
						// Zoom is reset to 0, and flash is turned off just below, while the
						// preview starts. Both are restored once startPreview has run.
						c.set(zoomKey, 0);
					}
				}
				String flashMode = c.get(flashModeKey);
				if (flashMode != null && !flashMode.equals(offValue))
				{
					c.set(flashModeKey, offValue);
				}
				camera.setParameters(c);
				// The display rotation is applied before the surface is attached and the preview
				// starts.
				applyDisplayRotation();
				try
				{
					this.camera.setPreviewDisplay(s);
				}
				catch (IOException e)
				{
					DiagnosticLogger.logException(e.getMessage(), e);
				}
				// Runs even if attaching the surface failed; that failure was only logged.
				this.camera.startPreview();
				boolean reappliquer = false;
				if (i != 0)
				{
					c.set(zoomKey, i);
					reappliquer = true;
				}

				if ((flashMode != null && !flashMode.equals(offValue)))
				{
					c.set(flashModeKey, flashMode);
					reappliquer = true;
				}
				// Parameters are pushed a second time only when the zoom or the flash mode
				// actually needs restoring.
				if (reappliquer)
				{
					camera.setParameters(c);
				}
				this.previewing = true;
			}
		}
	}
	//	===========================================================================
	public void takePicture(SurfaceHolder previewDisplay, String fileName)
		throws MediaException
	{
		// A recording in progress is stopped first, and the preview is restarted on the given
		// surface.
		if ( recorder!=null )
				stopRecorder(recorder,previewDisplay);
		ensureCameraOpen();
		Camera.Parameters params=getCameraParameters();

		// The rotation is written into the picture parameters. A failure here is logged and the
		// picture is still taken.
		if (rotationEnabled)
		{
			try{
				params.set(rotationKey, getDisplayRotation());
				camera.setParameters(params);}
			catch(Exception e){
				DiagnosticLogger.logException( messageTable[ 14 ], e);}
		}

		RuntimeGuard.check();
		SyncTask tgt = new TakePictureTask(this, fileName, params);
		 try{
			 tgt.execute(0,"",0);}
		 catch(Exception e){
			 // Any failure of the picture task surfaces as a MediaException that carries the
			 // cause's message.
			 throw new MediaException(WDMSG.getMessage( messageTable[ 13 ] ), e.getMessage());}
		 finally{
			 // The preview is restarted whether the picture succeeded or not.
			 if (previewDisplay!=null)
				 startPreview(previewDisplay);}
	}
	//	===========================================================================
	public void startVideoRecording(SurfaceHolder previewDisplay, String file, int timeout, int frequency, boolean autofocus)
		throws MediaException
	{
		// Video recording is refused when running in the emulator.
		if (WDProjet.getInstance().isExecDansEmulateur()) {
			throw new MediaException(WDMSG.getMessage( messageTable[ 4 ] ));
		}
		if (recorder!=null)
			stopRecorder(recorder,null);
		RuntimeGuard.check();
		// Set only on failure, so a successful recording does not restart the preview; the
		// recorder owns the preview surface while recording.
		boolean bPreviewStopped=false;
		try{
			// The camera is released before recording; the recorder is given no Camera object and
			// opens the device itself.
			releaseCamera();
			
			File f=TextUtil.getFile(file,true);
			recorder = new MediaRecorder();
			// MediaRecorder requires this order: sources, then output format, then encoders and
			// settings, then prepare, then start.
			recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
			recorder.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);
			// The frame rate is at least 1, so a zero or negative frequency becomes 1.
			recorder.setVideoFrameRate( Math.max(1,frequency) );
			// The timeout is in seconds. A value of 0 gives a max duration of 0, which
			// MediaRecorder treats as no limit.
			recorder.setMaxDuration( timeout * 1000 );
			recorder.setOutputFile(f.getPath());
			recorder.setPreviewDisplay(previewDisplay.getSurface());
			recorder.prepare();
			// Listeners
			recorder.setOnInfoListener(new RecorderInfoListener(this,previewDisplay));
			recorder.setOnErrorListener(new RecorderErrorListener(this,previewDisplay));
			recorder.start();
		}catch(Exception e){
			bPreviewStopped=true;
			// A half-built recorder is reset, released and cleared, so isRecording reports false
			// after the failure.
			if (recorder != null) {
				recorder.reset();
				recorder.release();
				recorder = null;
			}
			throw new MediaException(WDMSG.getMessage( messageTable[ 7 ] ), e.getMessage());}
			finally{
				if (bPreviewStopped && previewDisplay!=null)
					startPreview(previewDisplay);}
	}
	//	===========================================================================
	public final void addListener(CameraChangeListener listener)
	{
		// Duplicates are not checked, so a listener added twice is stored twice.
		if (listeners==null)
			listeners = new LinkedList<CameraChangeListener>();
		listeners.add(listener);
	}
	//	===========================================================================
	public boolean setProperty(String propertyName, WDObjet propertyValue)
		throws MediaException
	{
		final WDObjet property = propertyValue;

		// The index is the only property handled without opening the camera. Named values (default
		// or none) go through modeToIndex, and numbers are 1-based, so 1 selects camera 0 and 2 is
		// rejected in the base class.
		if ( propertyName.equals(indexKey) )
			setCameraIndex( property.opEgal(defaultValue) || property.opEgal(noneString)
							? modeToIndex(property.getString())
							: property.getInt() - 1);
		else
		{
			ensureCameraOpen();
			String listName = null;
			Camera.Parameters params = getCameraParameters();
			boolean modif = true;
			if (propertyName.equals(jpegQualityKey) )
			{
				int i = property.getInt();
				// JPEG quality must lie between 1 and 100; any other value is reported as invalid
				// below.
				modif = (i >= 1) && (i <= 100);
				if (modif) params.set(jpegQualityKey, i);
			}
			else
			if ( propertyName.equals(locationKey) )
			{
				// Any value that is not a geo position is reported as invalid below.
				WDGeoPosition pos = property.checkType(WDGeoPosition.class);
				modif = (pos != null);
				if (modif)
				{
					params.set(latitudeKey, pos.getLatitude().toString());
					params.set(longitudeKey, pos.getLongitude().toString());
					params.set(altitudeKey, pos.getAltitude().toString());
					// The time comes from the position's Location, in milliseconds.
					params.set(timestampKey, Long.toString(pos.getLocation().getTime()));
				}
			}
			else
			if ( propertyName.equals(autoRotateKey) )
			{
				rotationEnabled = (property).getBoolean();
				// Only the flag is stored and no camera parameters are changed; takePicture
				// applies the rotation later.
				return true;
			}
			else
			{
				listName = property.getString();
				// An empty zoom value is replaced by a default list entry before matching.
				if ( propertyName.equals( zoomKey ) && listName.equals("") )
					listName = messageTable[ 1 ];
				else
				if ( propertyName.equals(pictureSizeKey) )
					listName = WDStringFormat.replace(listName, "\t", "");
				// For zoom, the matched value becomes the entry's index in the ratio list.
				listName = findParamIndex( propertyName, listName, params);
				modif = (listName!=null);
				if ( modif )
					params.set( propertyName, listName );
			}
			// A value not found in the camera's list, or out of range, throws an error naming both
			// the value and the property.
			if (!modif)
				throw new MediaException(WDMSG.formaterMessage( messageTable[ 0 ], property.getString(), propertyName));
			else
				camera.setParameters(params);
		}
		return true;
	}
	//	===========================================================================
	public final WDObjet getProperty(String property)
		throws MediaException
	{
		WDObjet res = null;
		if ( property.equals(indexKey) )
			res = new WDEntier(cameraIndex+1);
		else
		{
			ensureCameraOpen();
			Camera.Parameters params = cameraParameters !=null ? cameraParameters: getCameraParameters();
			if ( property.equals(zoomKey) )
			{
				if ( isZoomSupported(params) )
				{
					// Zoom is stored as an index into the list of zoom ratios.
					int zoom = params.getInt(zoomKey);
					if ( zoom==0 )
						zoom = 100;
					else
					if ( zoom>0 )
					{
						String[] zoomList = WDStringFormat.split(getParamValue(zoomKey, params));
						// A positive index is turned into the ratio at that position; for example,
						// index 2 in the list "100,150,200" gives 200.
						if (zoom < zoomList.length)
							zoom = TypeNameResolver.versEntier(zoomList[zoom]);
						else
						{
							DiagnosticLogger.log(messageTable[17]);
							// An index past the end of the list is logged and reported as an empty
							// string.
							zoom = 0;
						}
					}
					res = (zoom > 0) ? new WDEntier(zoom) : new WDChaine();
				}
				else
					res = new WDChaine();
			}
		else
			if ( property.equals(locationKey) )
			{
				WDGeoPosition pos = new WDGeoPosition();
				String s = params.get(latitudeKey);
				// Coordinates are set in the order latitude, longitude, altitude, and any missing
				// value becomes 0.
				pos.setCoordinate((s != null) ? TypeNameResolver.versReel(s) : 0);
				s = params.get(longitudeKey);
				pos.setCoordinate((s != null) ? TypeNameResolver.versReel(s) : 0);
				s = params.get(altitudeKey);
				pos.setCoordinate((s != null) ? TypeNameResolver.versReel(s) : 0);
				s = params.get(timestampKey);
				if (s != null) pos.setTimestamp(s);
				res = pos;
			}
			else
			if (property.equals(pictureSizeKey))
			{
				Camera.Size size=params.getPictureSize();
				// Width and height are joined by a tab, the same form that setProperty strips when
				// it matches.
				res = new WDChaine( size.width + "\t" + size.height );

			}
			else
			if (property.equals(jpegQualityKey))
			{
				String s = params.get(jpegQualityKey);
				// Reported as empty text when the camera has no JPEG quality value.
				res = (s != null) ? new WDEntier(s) : new WDChaine();
			}
			else
			if (property.equals(autoRotateKey))
				return new WDBooleen(rotationEnabled);
			else
			{
				String s = params.get(property);
				// Any other name is read as a raw camera parameter, and a name the camera does not
				// know throws.
				if (s == null) throw new MediaException(WDMSG.formaterMessage( messageTable[ 15 ], property));
				res = new WDChaine((s == null) ? "" : s);
			}
		}
		return res;
	}
	//	===========================================================================
	public String captureMedia(int type)
		throws MediaException
	{
		Activity activity = WDAppManager.getCurrentActivity();
		// Capture time in whole seconds, handed to the capture task.
		long ltime = System.currentTimeMillis() / 1000;
		boolean bCamera = false;
		SyncTask tgt = new CaptureTask(this,type ,activity,ltime);
		try{
			// Records whether a preview was running, so the camera is reopened afterwards only in
			// that case.
			bCamera = camera!=null && isPreviewing();
			try{
				// Si l'on a utilisé la caméra, il faut la libérer pour la suite
				releaseCamera();
				tgt.execute(0,"",0);}
			catch(Exception e){
				// Type 2 is reported with the picture error message, and other types with the
				// video error message.
				throw new MediaException(type==2 ?
						WDMSG.getMessage( messageTable[ 13 ] ):WDMSG.getMessage( messageTable[ 7 ] ), e.getMessage());}}
		finally{
			// This reopens the camera device but does not restart the preview.
			if ( bCamera ) ensureCameraOpen();}
		String sf=(String)tgt.getResult();
		// Only type 2 results that are not empty are registered in the media registry.
		if ( sf!=null && !sf.equals("") && type==2)
			MediaRegistry.getInstance().registerFile(sf,1,0);
		return (sf==null) ? "" : sf;
	}
	//	===========================================================================
	public void stopPreview()
	{
		if (camera!=null)
		{
			// The preview callback is cleared before the preview is stopped; without a camera this
			// method does nothing.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			previewing=false;
		}
	}
	//	===========================================================================
	public final void removeListener(CameraChangeListener listener)
	{
		if (listeners!=null)
			listeners.remove(listener);
	}
	//	===========================================================================
	public String getListProperty(String name)
		throws MediaException
	{
		String s;
		if ( name.equals(indexKey) )
			s = messageTable[ 3 ];
		else
		{
			ensureCameraOpen();
			// Throws when the camera advertises no list for this name.
			s = getParamValue( name, getCameraParameters() );
			if ( name.equals(pictureSizeKey) )
			{
				s = WDStringFormat.replace(s, "", "\t");
				String[] ar = WDStringFormat.split(s);
				// Picture sizes are sorted with TabProductComparator and then rejoined with the
				// list separator.
				Arrays.sort(ar, new TabProductComparator(this));
				StringBuffer sb = new StringBuffer(s.length());
				for (int i= 0, len = ar.length; i < len; i++)
				{
					if (i > 0) sb.append( messageTable[ 2 ] );
					sb.append(ar[i]);
				}
				s = sb.toString();
			}
			else
				s = (s != null) ? WDStringFormat.replace(s, "", messageTable[ 2 ]) : "";
		}
		return s;
	}
	//	===========================================================================
	public boolean isRecording()
	{
		return recorder!=null;
	}
	//	===========================================================================
	protected void resetState()
	{
		// Dropping the cache makes the next getCameraParameters call fetch fresh values from the
		// camera.
		cameraParameters=null;
		rotationEnabled=true;
	}
	//	===========================================================================
	protected int getDisplayRotation()
	{
		// Par défaut, on corrige l'image de 90°
		// L'objet OrientationEventListener renvoie un angle de 0° lorsque l'utilisateur prend sa photo en portrait
		int alpha = (deviceOrientation != OrientationEventListener.ORIENTATION_UNKNOWN) ? deviceOrientation + 90 : 0;
		alpha%=360;
		return (alpha < 45 ) ?  0 :
			   (alpha < 135) ? 90 :
			   (alpha	< 225) ? 180 :
			   (alpha	< 315) ? 270 :
							0;
	}
	//	===========================================================================
	protected void applyDisplayRotation()
	{
		// Devices below FROYO skip the display rotation entirely.
		if ( AndroidVersion.getSdkVersion()<AndroidVersion.FROYO.getNumero() )
			return;
		if (camera==null) return;
		Method method=null;
		try{
			// The method is looked up by name through reflection, taking one int argument; any
			// failure is logged and the preview is left unrotated.
			method=Camera.class.getMethod(messageTable[ 9 ],Integer.TYPE);
			method.invoke(camera, 
					(90 - ScreenOrientation.getRotationDegrees(WDAppManager.getCurrentActivity())+360) % 360);}
		catch (Exception e) {
			DiagnosticLogger.logException(messageTable[ 8 ],e);}
	}
	//	===========================================================================
	public boolean isPreviewing()
	{
		return previewing;
	}
	//	===========================================================================
	protected Camera openCamera()
	{
		// Only the default camera is opened here; any index above 0 fails the assertion.
		DiagnosticLogger.assertTrue(cameraIndex<=0,messageTable[ 5 ]);
		cameraIndex=0;
		// Camera.open() with no argument opens the device's first back-facing camera.
		return Camera.open();
	}
	//	===========================================================================
	public int getCameraCount()
	{
		// The base controller reports exactly one camera.
		return 1;
	}
	//	===========================================================================
	public final synchronized void ensureCameraOpen()
		throws MediaException
	{
		if (camera==null)
		{
			try{
				camera=openCamera();
				// Cached parameters are reapplied to the newly opened camera, so settings made
				// before a release are kept.
				if (cameraParameters !=null)
					camera.setParameters(cameraParameters);}
			catch(Exception e){
				// Any open failure, including a camera already in use, becomes a MediaException.
				throw new MediaException(WDMSG.getMessage( messageTable[ 4 ] ));}
		}
		try{
			// The orientation listener is created once and then enabled on every call;
			// releaseCamera disables it.
			if (orientationListener ==null)
				orientationListener =new OrientationListener(this, WDAppManager.getCtxAndroid());}
		catch(Exception e){
			throw e;}
		orientationListener.enable();
	}
	//	===========================================================================
	public final synchronized void releaseCamera()
	{
		// The preview must stop before the camera is released. The parameter cache is kept so that
		// ensureCameraOpen can reapply it.
		stopPreview();
		if (camera!=null)
		{
			camera.release();
			camera=null;
		}   
		if (orientationListener !=null) orientationListener.disable();
	}
	//	===========================================================================

}
