/*
 * Runs the media picker as a SyncTask. execute builds a pick intent typed for video or image from
 * nType and checks that some activity can handle it; if none can, it records a MediaException.
 * Otherwise it registers a PickResultReceiver on the calling activity, adds a result listener that
 * relays request code 0x1008 to that receiver, and starts a chooser for result. The receiver later
 * reads this task's activity and nType fields, then calls setResult or setError and finish on the
 * task.
 */
package fr.pcsoft.wdjava.framework.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.util.SyncTask;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.media.RelaisResultat;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.List;

@SuppressWarnings("deprecation" )
final class MediaPickTask extends SyncTask
{
   private static final int nbk[]=new int[]{0x11,0x5b,0x2e,0xc,0x5c};
   
   static private final String key[] = {decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray(""))};
   
   final Activity	activity;
   final int		nType;
   
   MediaPickTask(int nType,Activity activity)
   {
      super();
      this.nType=nType;
      this.activity=activity;
   }
   
   // Permet au r?cepteur de r?sultat de signaler une erreur ? la t?che
   static void reportError(MediaPickTask task,Exception e)
   {
      task.setError(e);
   }
   
   /**
    * XORs each char in place with nbk, cycling by position (char 6 uses nbk[6 % 5] = nbk[1]), then
    * interns the result; the passed array is modified.
    */
   private static String decode(char[] data)
   {
      int size=data.length;
      for(int n=0;size>n;n++)
         data[n]^=nbk[n%nbk.length];
      return new String(data).intern();
   }
   
   /**
    * Only a one-char input has its char XORed with 0x5c first; empty or longer arrays pass through
    * unchanged.
    */
   private static char[] toCharArray(String initialChars)
   {
      char data[]=initialChars.toCharArray();
      if(1==data.length)
         data[0]^=0x5c;
      return data;
   }
   
   @Override
   protected void execute()
   {
      // On cr?e l'intent de s?lection
      Intent i=new Intent(key[2]);
      // Only the ALBUM_VIDEO bit is tested, so a type with both bits set picks video;
      // ALBUM_NO_COPY plays no part here.
      boolean bVideo=(nType&AlbumHelper.ALBUM_VIDEO)!=0;
      
      i.setType((bVideo) ? key[4] : key[6]);
      
      // Si il existe des applications pour g?rer cet intent alors
      // on l'initialise.
      List<ResolveInfo> lri=WDAppManager.getPackageMgr().queryIntentActivities(i,PackageManager.MATCH_DEFAULT_ONLY);
      // On no match, no receiver is registered and no chooser is started.
      if(null==lri||lri.isEmpty())
         setError(new MediaException(WDMSG.getMessage(key[3])));
      else
      {
         PickResultReceiver mediaReceiver=new PickResultReceiver(this);
         // From Android 13, a receiver registered at runtime must state whether it is exported;
         // RECEIVER_NOT_EXPORTED keeps other apps from sending to it.
         if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU)
            activity.registerReceiver(mediaReceiver,new IntentFilter(key[0]),Context.RECEIVER_NOT_EXPORTED);
         else
            activity.registerReceiver(mediaReceiver,new IntentFilter(key[0]));
         // Le résultat du sélecteur, reçu par l'activité, est transmis au récepteur
         WDActivite.ajouterEcouteurResultat(new RelaisResultat(0x1008,key[0],PickResultReceiver.key[1],PickResultReceiver.key[0]));
         // A title supplied by the project wins; otherwise a label chosen by media type is used.
         String sTitle=WDProjet.getInstance().getTitreSuivant();
         if(null==sTitle)
            sTitle=WDMSG.getLibelle((bVideo) ? key[1] : key[5]);
         // This request code must equal the 0x1008 given to RelaisResultat, or the result is not
         // relayed to the receiver.
         activity.startActivityForResult(Intent.createChooser(i,sTitle),0x1008);
      }
   }
   
}
