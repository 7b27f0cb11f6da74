package fr.pcsoft.wdjava.framework.util;

import java.io.File;
import java.io.FileNotFoundException;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

/**
 * Donne à une autre application l'accès en lecture ou en écriture (EXTRA_OUTPUT de l'appareil photo) à un fichier de
 * l'application (content://, l'accès étant accordé Uri par Uri), ce qu'un Uri file:// ne permet plus.
 */
public class WDFichierProvider extends ContentProvider
{
	/** L'Uri content:// du fichier (l'autorité déclarée dans le manifeste : le paquet suivi de ".fichiers"). */
	public static Uri getUri(Context contexte, File fichier)
	{
		// The path is the file's absolute path, which openFile and query read back with
		// uri.getPath(). The authority must match the one in the manifest.
		return new Uri.Builder().scheme("content").authority(contexte.getPackageName() + ".fichiers").path(fichier.getAbsolutePath()).build();
	}

	@Override
	public boolean onCreate()
	{
		return true;
	}

	@Override
	public String getType(Uri uri)
	{
		return TextUtil.getMimeType(uri.getPath());
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException
	{
		// The mode is "r", "w", "rw" and the like. A file that cannot be opened throws
		// FileNotFoundException.
		return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.parseMode(mode));
	}

	/** Le nom et la taille du fichier, que les lecteurs demandent. */
	@Override
	public Cursor query(Uri uri, String[] colonnes, String selection, String[] args, String tri)
	{
		// The requested columns are ignored: there is always one row with these two columns. A
		// missing file gives a size of 0.
		File f = new File(uri.getPath());
		MatrixCursor c = new MatrixCursor(new String[] { OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE });
		c.addRow(new Object[] { f.getName(), f.length() });
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues valeurs)
	{
		// Nothing is inserted, deleted or updated; files are only read or written through
		// openFile.
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args)
	{
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues valeurs, String selection, String[] args)
	{
		return 0;
	}
}
