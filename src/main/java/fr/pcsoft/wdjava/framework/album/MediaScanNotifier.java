/*
 * Has the media scanner index one file. scanPath stores the path and then connects. The connection
 * callback scans the stored path, and the completion callback disconnects and clears both fields.
 * An instance therefore serves a single scan.
 */
package fr.pcsoft.wdjava.framework.album;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanNotifier implements MediaScannerConnection.MediaScannerConnectionClient
{
   private MediaScannerConnection	scanner;
   private String	pendingPath;
   
   public MediaScanNotifier(Context context)
   {
      scanner=new MediaScannerConnection(context,this);
   }
   
   public final void clear()
   {
      scanner=null;
      pendingPath=null;
   }
   
   public final void scanPath(String path)
   {
      // Set before connect, because onMediaScannerConnected reads it.
      pendingPath=path;
      scanner.connect();
   }
   
   @Override
   public void onMediaScannerConnected()
   {
      scanner.scanFile(pendingPath,null);
   }
   
   @Override
   public void onScanCompleted(String path,Uri uri)
   {
      scanner.disconnect();
      clear();
   }
}
