/*
 * Receives the broadcast that carries the result of an external photo or video capture started by
 * CaptureTask. If the result has no URI, the newest MediaStore image (captureType 2) or video is
 * used, but only when it is not older than startDate. The entry CaptureTask inserted is deleted
 * when the result points elsewhere. The media file can be replaced by the temporary file, and the
 * file path is then passed to the task. Whatever happens, the receiver unregisters itself and
 * finishes the task.
 */
package fr.pcsoft.wdjava.framework.media;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import fr.pcsoft.wdjava.framework.debug.DiagnosticLogger;
import fr.pcsoft.wdjava.framework.exception.WDFileException;
import fr.pcsoft.wdjava.framework.util.TextUtil;

import java.io.File;

class CaptureResultReceiver extends BroadcastReceiver {
	/**
	 * la tâche de capture
	 */
	private final CaptureTask outer;
	/**
	 * L'uri utilisé
	 */
	private final Uri outputUri;
	/**
	 * Package-visible because CaptureTask passes entries 2 and 3 as extra keys to RelaisResultat.
	 */
	static final String[] lookups = {decode(toChars("")),decode(toChars("")),decode(toChars("")),
		decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars(""))};
	/**
	 * Le chemin du fichier temporaire, ou null
	 */
	private final String tempFilePath;
	/**
	 * @param mediaCaptureTask la tâche de capture
	 * @param target la destination de la capture
	 * @param tempPath le chemin temporaire
	 */
	CaptureResultReceiver(final CaptureTask mediaCaptureTask,final Uri target,final String tempPath){
		outer = mediaCaptureTask;
		outputUri = target;
		tempFilePath = tempPath;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		try{
			// La photo/video a été capturée
			if(intent.getIntExtra(lookups[3], Activity.RESULT_CANCELED)==Activity.RESULT_OK){
				Uri resultUri = (Uri) intent.getParcelableExtra(lookups[2]);
				if(resultUri==null){
					//le résultat obtenu est null, recherche du dernier média capturé
					Uri contentUri;
					if(outer.captureType==2){
						//recherche de l'image
						contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
					} else {
						//recherche de la video
						contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
					}
					// Only the first row of the sorted query is checked. Its lookups[6] value is
					// appended to the collection URI.
					Cursor mediaList = outer.activity.getContentResolver().query(
										contentUri, 
										new String[] {lookups[6],lookups[0]},
										null,
										null,
										lookups[5]);
					if(mediaList!=null){
						try {
							if(mediaList.moveToFirst() && mediaList.getLong(mediaList.getColumnIndex(lookups[0]))>=outer.startDate){
								resultUri = Uri.withAppendedPath( contentUri,mediaList.getString(mediaList.getColumnIndex(lookups[6])));
							}
						} finally {
							mediaList.close();
						}
					}
				}
				if(resultUri!=null){
					// The entry inserted by CaptureTask is deleted when the capture went to a
					// different URI.
					if(outputUri!=null && !outputUri.equals(resultUri)){
						//Nettoyage du ContentProvider si besoin
						outer.activity.getContentResolver().delete(outputUri, null, null);
					}
					Cursor media = null;
					try{
						media = outer.activity.getContentResolver().query(resultUri,new String[]{lookups[1],lookups[6]},null,null,null);
						if(media!=null && media.moveToFirst()){
							int pathColumnIndex = media.getColumnIndex(lookups[1]);
							File mediaFile = new File(media.getString(pathColumnIndex));
							if(mediaFile.exists()){
								String realFileName = mediaFile.getPath();
								// The media file must be deleted first so the temporary file can
								// take its name. A failed rename is only logged, and realFileName
								// is still reported.
								if(tempFilePath!=null && mediaFile.delete()){
									// Le fichier temporaire prend la place du fichier du média
									try{
										TextUtil.renameFile(tempFilePath,realFileName);
									} catch (WDFileException e) {
										DiagnosticLogger.logException(lookups[4],e);
									}									
								}
								// No result is set when the file does not exist, and the task then
								// finishes without one.
								outer.setResult(realFileName);
							}
						}
					} finally {
						if(media!=null){
							media.close();
						}
					}
				}
			}
		} finally {
			// Runs on every path, including cancel and exceptions, so the receiver handles a
			// single broadcast and the waiting task is released.
			outer.activity.unregisterReceiver(this);
			outer.finish();
		}
	}
	
	/**
	 * The same in-place XOR scheme, with masks 31, 63, 57, 7 and 27 repeating every five
	 * positions.
	 */
	private static String decode(char[] key) {
		char[] chars = key;
		for (int i = 0, length = chars.length; i < length; i++) {
			int mask;
			switch (i % 5) {
				case 0:
					mask = 31;
					break;
				case 1:
					mask = 63;
					break;
				case 2:
					mask = 57;
					break;
				case 3:
					mask = 7;
					break;
				default:
					mask = 27;
					break;
			}
			int c = chars[i];
			c = c ^ mask;
			chars[i] = ((char)c);
		}
		return (new String(chars)).intern();
	}
			
	/**
	 * A single character gets an extra XOR with 27 before decode.
	 */
	private static char[] toChars(String source){
		char[] chars = source.toCharArray();
		if(chars.length==1){
			chars[0]^=27;
		}
		return chars;
	}
	

}
