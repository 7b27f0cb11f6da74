/*
 * Manages the device cameras through android.hardware.Camera, building on the state inherited from
 * CameraController (camera, cameraIndex, listeners, deviceOrientation). Cameras are matched to
 * modes by facing: front-facing cameras use the mode lookups[0] and back-facing cameras use
 * lookups[1]. setCameraIndex validates an index and, if another camera is already open, switches
 * to the new one and tells the listeners. Otherwise it only stores the index, which openCamera
 * uses the next time a camera is opened. The two rotation methods turn the device orientation and
 * the camera's mounting angle into a degree value.
 */
package fr.pcsoft.wdjava.framework.media;

import android.hardware.Camera;

import fr.pcsoft.wdjava.framework.debug.DiagnosticLogger;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.ihm.display.ScreenOrientation;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Gestionnaire de camera
 * 
 */
public class CameraManager extends CameraController {
	/**
	 * Built once when the class loads. Entries 0 and 1 are mode names, 2 is a message key, 3 is
	 * the list separator, 4 is a log prefix and 5 is the list property name.
	 */
	private static final String []lookups = {decode(toChars("")),decode(toChars("")),
		decode(toChars("")),decode(toChars("")),decode(toChars("")),
		decode(toChars(""))};
	


	/**
	 * Retourne l'orientation (facing) de la caméra d'index donné
	 */
	private int getFacing(int camId){
		Camera.CameraInfo camInfo = new Camera.CameraInfo();
		Camera.getCameraInfo(camId, camInfo);
		return camInfo.facing;
	}
	
	/**
	 * XORs each character in place with a mask that repeats every five positions (46, 73, 89, 89,
	 * 70), then interns the result.
	 */
	private static String decode(char[] key) {
		char[] chars = key;
		for (int i = 0, length = chars.length; i < length; i++) {
			int mask;
			switch (i % 5) {
				case 0:
					mask = 46;
					break;
				case 1:
					mask = 73;
					break;
				case 2:
					mask = 89;
					break;
				case 3:
					mask = 89;
					break;
				default:
					mask = 70;
					break;
			}
			int c = chars[i];
			c = c ^ mask;
			chars[i] = ((char)c);
		}
		return (new String(chars)).intern();
	}
			
	/**
	 * A one-character array gets an extra XOR with 70 on top of the XOR applied later by decode.
	 */
	private static char[] toChars(String source){
		char[] chars = source.toCharArray();
		if(chars.length==1){
			chars[0]^=70;
		}
		return chars;
	}

	@Override
	protected final int modeToIndex(String modeCam){
		// Scans the cameras in index order and returns the first whose facing matches the mode.
		// For example, with back cameras at 0 and 2, the back mode gives 0. Returns -1 when
		// nothing matches.
		int index,nbCam = getCameraCount();
		for(index=0;index<nbCam;index++){
			switch(getFacing(index)){
			case Camera.CameraInfo.CAMERA_FACING_BACK:
				if(modeCam.equals(lookups[1])){
					return index;
				}
				break;
			case Camera.CameraInfo.CAMERA_FACING_FRONT :
				if(modeCam.equals(lookups[0])){
					return index;
				}
				break;
			}
		}
		return -1;
	}
	
	@Override
	protected void setCameraIndex(int cameraIndex) throws MediaException{
		// An out-of-range index throws before any state changes.
		if(cameraIndex<0 || cameraIndex>=getCameraCount()){
			throw new MediaException(WDMSG.getMessage(lookups[2]));
		}
		// The camera is switched only when one is open and the index differs. The new index is
		// stored before ensureCameraOpen, and listeners are notified only after the reopen.
		if(camera!=null && this.cameraIndex!= cameraIndex){
			//Une caméra était en cours, il faut l'arréter d'abord
			releaseCamera();
			//et mettre à jour les infos concernant la caméra courante
			resetState();
			this.cameraIndex = cameraIndex;
			ensureCameraOpen();
			if(listeners!=null && !listeners.isEmpty()){
				for (CameraChangeListener iterCamChangeL : listeners) {
					iterCamChangeL.onChanged();
				}
			}
		} else {
			this.cameraIndex = cameraIndex;
		}		
	}
	
	@Override
	public String getListProperty(String wdprop)  throws MediaException{
		// Produces one entry per camera, "index+1, tab, mode", joined by lookups[3]. For a back
		// camera then a front camera: "1\t"+lookups[1]+lookups[3]+"2\t"+lookups[0]. A facing of
		// any other value leaves only "n\t" and is logged.
		if(wdprop.equals(lookups[5])){
			StringBuilder list = new StringBuilder();
			int index,nbCam = getCameraCount();
			for(index=0;index<nbCam;index++){
				if(index>0){
					list.append(lookups[3]);
				}
				int camFacing =getFacing(index); 
				list.append(index+1).append("\t");
				switch(camFacing){
				case Camera.CameraInfo.CAMERA_FACING_BACK:
					list.append(lookups[1]);
					break;
				case Camera.CameraInfo.CAMERA_FACING_FRONT :
					list.append(lookups[0]);
					break;
				default:
					DiagnosticLogger.log(lookups[4]+camFacing);
				}
			}
			return list.toString();
		}
		return super.getListProperty(wdprop);
	}
	
	@Override
	protected int getDisplayRotation() {
		// An orientation of -1 counts as 0. The field is overwritten with the value rounded to the
		// nearest 90: 100 gives 145/90*90 = 90, and 315 gives 360, which the final %360 brings
		// back to 0.
		if(deviceOrientation==-1){
			deviceOrientation=0;
		}
		//Arrondi à 90° près
		deviceOrientation = ((deviceOrientation+45) / 90 * 90);
		Camera.CameraInfo camInfo = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraIndex, camInfo);		
		// Example: a front camera at 270 with the device at 90 gives 540, then (540+360)%360 =
		// 180. A back camera at 90 with the device at 90 gives 180.
		int flux = camInfo.facing==Camera.CameraInfo.CAMERA_FACING_FRONT ? camInfo.orientation - deviceOrientation + 360 : camInfo.orientation + deviceOrientation;
		return (flux+360)%360;
	}

	@Override
	protected void applyDisplayRotation() {
		if(camera!=null){
			int wdDeviceOrientation = ScreenOrientation.getRotationDegrees(WDAppManager.getCurrentActivity());
			Camera.CameraInfo camInfo = new Camera.CameraInfo();
			Camera.getCameraInfo(cameraIndex, camInfo);		
			// Example: a front camera at 270 with the display at 90 gives (360-0)%360 = 0. A back
			// camera at 90 with the display at 0 gives 90.
			int flux = camInfo.facing==Camera.CameraInfo.CAMERA_FACING_FRONT ? (360-(wdDeviceOrientation+camInfo.orientation)%360)%360 : (camInfo.orientation - wdDeviceOrientation+360) % 360;
			camera.setDisplayOrientation(flux);
		}		
	}

	@Override
	protected Camera openCamera() {
		//On privilégie l'ouverture d'une caméra arrière si l'index de la caméra n'est pas spécifié
		// si elle existe
		if(cameraIndex==-1){
			boolean camtrouvee = false;
			Camera.CameraInfo camInfo = new Camera.CameraInfo();
			int nbCamera=getCameraCount(), index;
			for(index=0;index<nbCamera;index++){
				Camera.getCameraInfo(index, camInfo);
				if(camInfo.facing==Camera.CameraInfo.CAMERA_FACING_BACK){
					camtrouvee = true;
					cameraIndex =index;
					break;
				}
			}
			if(!camtrouvee && nbCamera>0){
				//aucune caméra de cette position n'a été trouvé, on prend la première
				cameraIndex = 0;
			}
		}
		return Camera.open(cameraIndex);
	}

	@Override
	public int getCameraCount() {
		return Camera.getNumberOfCameras();
	}
}
