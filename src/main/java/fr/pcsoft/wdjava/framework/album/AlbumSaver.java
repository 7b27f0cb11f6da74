package fr.pcsoft.wdjava.framework.album;

import android.os.Environment;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ImageException;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.dessin.peintre.ImagePeintre;
import fr.pcsoft.wdjava.framework.io.FileCopier;
import fr.pcsoft.wdjava.framework.util.AndroidVersion;
import fr.pcsoft.wdjava.framework.util.FileChecker;
import fr.pcsoft.wdjava.framework.util.TextUtil;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;

import java.io.File;
import java.io.IOException;

/**
 * Classe permettant d'enregistrer un fichier multim?dia (Image, Video) vers la gallerie photo du p?riph?rique.
 *
 * @see AlbumHelper
 */
@SuppressWarnings("deprecation" )
public class AlbumSaver extends AlbumHelper
{
   private static final int nbk[]=new int[]{0x79,0x2f,0x4a,0x3e,0x18};
   
   static private final String key[] = {decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray(""))};
   
   /**
    * Methode Commune permettant d'enregistrer un fichier multim?dia vers l'album du telephone depuis une image (Draw) ou un fichier.
    * 
    * <p>
    * Un fichier existant est copié dans le répertoire public des images ou des vidéos selon son type, sans remplacer un fichier déjà présent.
    * Une image (Draw) est enregistrée dans le répertoire public des images.
    * </p>
    * 
    * @param media
    *           : Image (Draw) ou chemin d'un fichier multim?dia.
    * @throws MediaException
    *            en cas d'erreur d'enregistrement
    * @see MediaException
    * @see AlbumHelper#pickMedia(int)
    */
   static public final void saveToAlbum(WDObjet media) throws MediaException
   {
      String sPath;
      File fSource;
      if(AndroidVersion.getMediaStoreMode()!=1)
         throw new MediaException(WDMSG.getMessage(key[0]));
      // On verifie d'abord qu'on est en presence d'une image (Draw)
      WDChampImage draw=media.checkType(WDChampImage.class);
      if(null==draw)
      {
         // Ici c'est probablement une chaine adresse d'un fichier multim?dia (Video) ou (Image)
         fSource=TextUtil.getFile(media.getString());
         if(!fSource.exists())
            throw new MediaException(WDMSG.formaterMessage(key[5],fSource.getPath()));
         if(!FileChecker.shouldSkip(fSource))
         {
            // on verifie les types actuellement pris en charge
            String ext=TextUtil.getMimeType(fSource.getPath());
            boolean bImage=ext.startsWith(key[1]);
            if(!bImage&&!ext.startsWith(key[4]))
               throw new MediaException(WDMSG.formaterMessage(key[3],TextUtil.getPathPart(fSource.getPath(),TextUtil.EXTENSION)));
            File repDestPath=Environment.getExternalStoragePublicDirectory((bImage) ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES);
            String fName=TextUtil.getPathPart(fSource.getPath(),TextUtil.FICHIER);
            ext=TextUtil.getPathPart(fSource.getPath(),TextUtil.EXTENSION);
            File f=new File(repDestPath,fName+ext);
            int count=1;
            while(f.exists())
            {
               // S'il existe alors on evite de remplacer le fichier
               // Existant
               f=new File(repDestPath,fName+(String.valueOf(count)+ext));
               count++;
            }
            
            sPath=f.getAbsolutePath();
            try
            {
               FileCopier.copy(fSource,f,new WDBooleen(false),false);
            } catch(IOException e4)
            {
               throw new MediaException(e4.getMessage());
            }
         }
         else
            return;
      }
      else
      {
         sPath=TextUtil.completeDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath())+buildFileName(key[2]);
         ImagePeintre peintre=draw.getImagePeintre(1,false);
         try
         {
            peintre.save(sPath,0,-9999,key[2]);
         } catch(ImageException ex)
         {
            throw new MediaException(ex.getMessage(),ex.getDetail());
         }
      }
      // Notifie le scanner de m?dias du nouveau fichier
      MediaScanNotifier mediaNotifier=new MediaScanNotifier(WDAppManager.getCurrentActivity());
      mediaNotifier.scanPath(sPath);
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
         data[0]^=24;
      return data;
   }
}
