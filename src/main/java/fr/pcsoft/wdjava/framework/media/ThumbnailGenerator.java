/*
 * Writes a JPEG thumbnail of an image or video file. createThumbnail first decodes the source as a
 * bitmap; if that fails, it asks ThumbnailUtils for a video micro thumbnail instead, and otherwise
 * scales the bitmap to the requested size or to a 96-pixel-high default that keeps the aspect
 * ratio. The result goes to the given output file or, when none is given, to a name derived from
 * the source path. The finally block closes all streams and recycles both bitmaps.
 */
package fr.pcsoft.wdjava.framework.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import fr.pcsoft.wdjava.framework.util.TextUtil;
import fr.pcsoft.wdjava.framework.util.StreamUtil;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ThumbnailGenerator
{
	private static final int DEFAULT_SIZE = 96;

	private static final String makeOutputName(String pi_strFile)
	{
		// Keeps the drive, directory and file parts of the path, as selected by the flags, and
		// appends strings[4].
		return TextUtil.getPathPart(pi_strFile, TextUtil.DISQUE | TextUtil.REPERTOIRE | TextUtil.FICHIER) +strings[4];	
	}
	
	static final public void createThumbnail(String pi_strFile,String pi_strOutputFile,int pi_iWidth,int pi_iHeight) throws MediaException
	{
		if(pi_strOutputFile==null || pi_strOutputFile.equals(""))
		{
			pi_strOutputFile = makeOutputName(pi_strFile);
		}
		FileOutputStream fileOutputStream = null;
		InputStream iStream = null;
		Bitmap originalBitmap = null;
		Bitmap miniBitmap = null;

		try
		{
			File theFile = TextUtil.getFile(pi_strFile);
			if (!theFile.exists())
			{
				throw new MediaException(WDMSG.formaterMessage(strings[1],pi_strFile),WDMSG.getMessage(strings[3]));
			}
			// StreamUtil.openStream is tried first; a null result falls back to a plain
			// FileInputStream on the file already checked to exist.
			iStream = StreamUtil.openStream(pi_strFile);
			if (iStream == null)
			{
				iStream = new FileInputStream(theFile);
			}
			originalBitmap = BitmapFactory.decodeStream(iStream);
			if (originalBitmap == null)
			{
				// code pour les video
				miniBitmap = ThumbnailUtils.createVideoThumbnail(
						theFile.getPath(), MediaStore.Video.Thumbnails.MICRO_KIND);
				if (miniBitmap == null)
				{
					throw new MediaException(WDMSG.getMessage(strings[2]));
				}					
			}
			else
			{
				// A non-positive width or height replaces both. Example: a 400x300 image gives a
				// ratio of 1.333, so the width is (int)(96*1.333)=128 and the height is 96.
				if(pi_iWidth<=0 || pi_iHeight<=0)
				{
					float aspectRatio = originalBitmap.getWidth()
							/ (float) originalBitmap.getHeight();
					pi_iWidth = (int) (DEFAULT_SIZE * aspectRatio);
					pi_iHeight = DEFAULT_SIZE;
				}
				// OPTIONS_RECYCLE_INPUT lets ThumbnailUtils recycle the original; the isRecycled
				// checks in finally keep it from being recycled a second time.
				miniBitmap = ThumbnailUtils.extractThumbnail(originalBitmap,
						pi_iWidth, pi_iHeight,
						ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
			}
			if(miniBitmap!=null)
			{
				fileOutputStream = new FileOutputStream(pi_strOutputFile);
				miniBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
				fileOutputStream.flush();
			}
		}
		catch (IOException e)
		{
			throw new MediaException(WDMSG.getMessage(strings[0]), e
					.getMessage());
		}
		finally
		{
			// Close failures are swallowed so they cannot replace an exception already on its way
			// out.
			if (iStream != null)
			{
				try
				{
					iStream.close();
				}
				catch (IOException e){}
			}
			if (fileOutputStream != null)
			{
				try
				{
					fileOutputStream.close();
				}
				catch (IOException e){}
			}

			if(originalBitmap!=null && !originalBitmap.isRecycled())originalBitmap.recycle();
			if(miniBitmap!=null && !miniBitmap.isRecycled())miniBitmap.recycle();
		}
	}

	// decodage des chaines
	private static String encodeString(char[] pi_tabChars)
	{
		int length = pi_tabChars.length;
		for(int i=0;i<length;i++)
		{
			int key;
			switch(i%5)
			{
			case 0:
				key = 90;
				break;
			case 1:
				key = 100;
				break;
			case 2:
				key = 13;
				break;
			case 3:
				key = 124;
				break;
			default:
				key = 43;
				break;
			}
			pi_tabChars[i] = (char)(key ^ pi_tabChars[i]);
		}
		return new String(pi_tabChars).intern();
	}

	private static char[] toChars(String pi_str)
	{
		char[] tabChars = pi_str.toCharArray();
		if(tabChars.length==1)
		{
			tabChars[0] ^= 0x2b;
		}
		return tabChars;
	}

	private static String[] strings = { encodeString(toChars("")),
		encodeString(toChars("")),
		encodeString(toChars("")),
		encodeString(toChars("")),
		encodeString(toChars(""))
	 };
}
