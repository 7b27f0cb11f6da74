package fr.pcsoft.wdjava.framework.album;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.util.WDStringFormat;

class PickResultReceiver extends BroadcastReceiver
{
   private static final int nbk[]=new int[]{0x7,0x60,0x52,0x6c,0x2a};
   
   static final String key[] = {decode(toCharArray("")),decode(toCharArray(""))};
   final MediaPickTask owner;
   
   PickResultReceiver(MediaPickTask owner)
   {
      super();
      this.owner=owner;
   }
   
   private static String decode(char[] data)
   {
      int size=data.length;
      for(int n=0;size>n;n++)
         data[n]^=nbk[n%nbk.length];
      return new String(data).intern();
   }
   
   private static char[] toCharArray(String initialChars)
   {
      char data[]=initialChars.toCharArray();
      if(1==data.length)
         data[0]^=42;
      return data;
   }
   
   @Override
   public void onReceive(Context context,Intent data)
   {
      try
      {
         String sResult="";
         int iResultCode=data.getIntExtra(key[1],Activity.RESULT_CANCELED);
         if(Activity.RESULT_OK==iResultCode)
         {
            // Si on a un r?sultat ok on re?oit l'uri du fichier choisis
            // par
            // l'utilisateur.
            Uri mImageUri=(Uri) data.getParcelableExtra(key[0]);
            try
            {
               if((owner.nType&AlbumHelper.ALBUM_VIDEO)!=0)
               {
                  // On r?cup?re le vrai nom du fichier
                  sResult=AlbumHelper.queryFilePath(mImageUri);
                  // Sinon on la copie dans un fichier temporaire
                  if(WDStringFormat.estVide(sResult))
                     sResult=AlbumHelper.copyToTempFile(mImageUri);
               }
               else
               {
                  // Dans Ce cas on va chercher le nom du fichier
                  // s'il ne peut l'obtenir alors on copie le fichier
                  // original afin de pouvoir y acc?der par la suite.
                  if((owner.nType&AlbumHelper.ALBUM_NO_COPY)!=0)
                     sResult=AlbumHelper.queryFilePath(mImageUri);
                  if(WDStringFormat.estVide(sResult))
                     sResult=AlbumHelper.copyStreamToFileOrEmpty(mImageUri);
               }
            } catch(Exception e)
            {
               MediaPickTask.reportError(owner,e);
            }
         }
         owner.setResult(sResult);
      } finally
      {
         owner.activity.unregisterReceiver(this);
         owner.finish();
      }
   }
}
