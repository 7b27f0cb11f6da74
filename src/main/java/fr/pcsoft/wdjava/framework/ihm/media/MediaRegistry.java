package fr.pcsoft.wdjava.framework.ihm.media;

import android.media.MediaScannerConnection;

import fr.pcsoft.wdjava.framework.projet.WDAppManager;

/** Les médias que l'application ajoute à la galerie du support. */
public final class MediaRegistry
{
	private static final MediaRegistry instance = new MediaRegistry();

	private MediaRegistry()
	{
	}

	public static MediaRegistry getInstance()
	{
		return instance;
	}

	/**
	 * Fait indexer le fichier par le scanner de médias pour qu'il paraisse dans la galerie.
	 * @param type 1 : image, 2 : vidéo (le scanner le déduit de l'extension).
	 * @param options aucune n'est définie (0).
	 */
	public void registerFile(String chemin, int type, int options)
	{
		// The scan runs asynchronously and has no callback, so the file appears later and a
		// failure is not reported. A null MIME type lets the scanner infer it.
		MediaScannerConnection.scanFile(WDAppManager.getCtxAndroid(), new String[] { chemin }, null, null);
	}
}
