package fr.pcsoft.wdjava.framework.media;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import fr.pcsoft.wdjava.framework.debug.DiagnosticLogger;
import fr.pcsoft.wdjava.framework.exception.WDFileException;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.util.AndroidVersion;
import fr.pcsoft.wdjava.framework.util.DeviceModel;
import fr.pcsoft.wdjava.framework.util.SyncTask;
import fr.pcsoft.wdjava.framework.util.TextUtil;

import java.io.File;

class CaptureTask extends SyncTask {
	/**
	 * l'activité à partir de laquelle on fait la capture
	 */
	final Activity activity;

	/**
	 * Indique s'il s'agit d'une vidéo ou d'une image
	 */
	final int captureType;
	
	/**
	 * Stockage temps du system au début de l'action intent
	 */
	final long startDate;
	
	/**
	 * la caméra propriétaire
	 */
	final CameraController owner;
	
	
	/**
	 * @param mediaCamera la caméra propriétaire
	 * @param ct le type de capture
	 * @param localActivity l'activité à partir de laquelle on fait la capture
	 * @param toStartDate l'instant du début de la capture en secondes
	 */
	CaptureTask(CameraController mediaCamera,int ct,Activity localActivity,long toStartDate){
		owner = mediaCamera;
		captureType = ct;
		activity = localActivity;
		startDate = toStartDate;
	}

	private static final String[] lookups = {decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars(""))};
	private static final int decode = 21;
	
	@Override
	protected void execute() {
		Uri outputUri = null;
		String actionString,tempFilePath = null;
		if(captureType==2){
			actionString = lookups[2];
		} else {
			actionString = lookups[3];
		}
		Intent intent = new Intent(actionString);

		if (AndroidVersion.getMediaStoreMode()==1){
			// Création d'une entrée dans le MediaStore pour obtenir l'Uri de sortie
			ContentResolver content = activity.getContentResolver();
			Uri collectionUri;
			if(captureType==2){
				collectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			} else {
				collectionUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
			}
			outputUri = content.insert(collectionUri, new ContentValues());
		}
		File tempFile= null;
		
		if(AndroidVersion.isDevice(DeviceModel.COOLPIX_S800C)){
			//Cas particulier pour le Coolpix S800c : la sortie se fait dans un fichier temporaire
			try {
				tempFile = TextUtil.getTempFile(lookups[1],"");
				intent.putExtra(lookups[4], Uri.fromFile(tempFile));
			} catch (WDFileException e) {
				DiagnosticLogger.logException(lookups[0],e);
			} 
		} else {
			intent.putExtra(lookups[4], outputUri);
		}
		if(tempFile!=null){
			tempFilePath = tempFile.getPath();
		}
		//Utilisation d'un BroadcastReceiver pour intercepter le résultat de l'action
		CaptureResultReceiver bcReceiver = new CaptureResultReceiver(this, outputUri,tempFilePath);
		IntentFilter resultFilter = new IntentFilter(captureType==2?lookups[2]:lookups[3]);
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
			activity.registerReceiver(bcReceiver,resultFilter,Context.RECEIVER_NOT_EXPORTED);
		} else {
			activity.registerReceiver(bcReceiver,resultFilter);
		}
		
		// Le résultat de l'application, reçu par l'activité, est transmis au récepteur
		WDActivite.ajouterEcouteurResultat(new RelaisResultat(captureType==2?4097:4098, actionString, CaptureResultReceiver.lookups[3], CaptureResultReceiver.lookups[2]));
		activity.startActivityForResult(intent, captureType==2?4097:4098);
	}

	private static String decode(char[] key) {
		char[] chars = key;
		for (int i = 0, length = chars.length; i < length; i++) {
			int mask;
			switch (i % 5) {
				case 0:
					mask = 33;
					break;
				case 1:
					mask = 75;
					break;
				case 2:
					mask = 10;
					break;
				case 3:
					mask = 67;
					break;
				default:
					mask = decode;
					break;
			}
			int c = chars[i];
			c = c ^ mask;
			chars[i] = ((char)c);
		}
		return (new String(chars)).intern();
	}
			
	private static char[] toChars(String source){
		char[] chars = source.toCharArray();
		if(chars.length==1){
			chars[0]^=(char)decode;
		}
		return chars;
	}
	
}
