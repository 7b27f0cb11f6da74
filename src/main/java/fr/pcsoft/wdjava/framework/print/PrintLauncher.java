/*
 * Starts the print dialog activity for a file. The file name is resolved to a Uri, the MIME type
 * is found from the path's extension, and an explicit intent to WDCloudPrintActivity carries the
 * Uri, the type and the file's name and extension as an extra. A name that resolves to no Uri
 * raises WDErreurException with a formatted message. When startActivity finds no activity, the
 * failure is reported through WDErreurManager instead of the ActivityNotFoundException.
 */
package fr.pcsoft.wdjava.framework.print;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import fr.pcsoft.wdjava.framework.exception.WDErreurException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.ressource.RessourceUtil;
import fr.pcsoft.wdjava.framework.util.TextUtil;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class PrintLauncher
{
   /**
    * Indexes: 0 message for a missing activity, 1 name of the file-name extra, 2 message for a
    * file that has no Uri.
    */
   private static final String[] CHAINES_IMPRESSION;

   static
   {
      String[] tab = new String[3];

      tab[0] = xorAndIntern(toXorArray(""));
      tab[1] = xorAndIntern(toXorArray(""));
      tab[2] = xorAndIntern(toXorArray(""));

      CHAINES_IMPRESSION = tab;
   }

   public static final void launchPrint(String strFichier) throws WDErreurException
   {
      Uri u = RessourceUtil.getUri(strFichier);
      if (u == null)
         throw (new WDErreurException(WDMSG.formaterMessage(CHAINES_IMPRESSION[2],strFichier)));
      // The current activity is the Context for both the explicit intent and startActivity.
      Context act = WDAppManager.getCurrentActivity();
      Intent intent = new Intent(act,WDCloudPrintActivity.class);
      // MimeTypeMap works from the extension of the Uri path; when it knows none,
      // TextUtil.getMimeType on the original name is used instead.
      String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(u.getPath()));
      intent.setDataAndType(u,mime==null?TextUtil.getMimeType(strFichier):mime);
      // Only the name and extension parts picked by the FICHIER | EXTENSION flags are sent, not
      // the full path.
      intent.putExtra(CHAINES_IMPRESSION[1],TextUtil.getPathPart(strFichier,TextUtil.FICHIER | TextUtil.EXTENSION));
      try
      {
         act.startActivity(intent);
      }
      catch (ActivityNotFoundException e)
      {
         WDErreurManager.declencherErreurMessages(new String[] {WDMSG.getMessageErreur(CHAINES_IMPRESSION[0])});
      }
   }

   /**
    * Masks each character in place with one of five XOR keys chosen by its index modulo 5, then
    * interns the result so equal strings share one instance.
    */
   private static String xorAndIntern(char[] t)
   {
      int n = t.length;
      for (int i = 0; n > i; i++)
      {
         switch (i % 5)
         {
            case 0:
               t[i] = (char) (t[i] ^ 120);
               break;
            case 1:
               t[i] = (char) (t[i] ^ 9);
               break;
            case 2:
               t[i] = (char) (t[i] ^ 117);
               break;
            case 3:
               t[i] = (char) (t[i] ^ 32);
               break;
            default:
               t[i] = (char) (t[i] ^ 7);
         }
      }
      return new String(t).intern();
   }

   private static char[] toXorArray(String s)
   {
      char[] v = s.toCharArray();
      if (v.length == 1)
         v[0] ^= 7;
      return v;
   }
}
