package fr.pcsoft.wdjava.framework.album;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.exception.WDFileException;
import fr.pcsoft.wdjava.framework.ihm.format.FormatDetector;
import fr.pcsoft.wdjava.framework.util.WDStringFormat;
import fr.pcsoft.wdjava.framework.util.TextUtil;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;

@SuppressWarnings("deprecation" )
public class AlbumHelper
{
   private static final int nbk[]=new int[]{0x10,0x47,0x4d,0x2a,0x61};
   
   static private final String key[] = {decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray(""))};
   public static final int	ALBUM_NO_COPY	   = 0x80000000;	// Ne surtout pas copier si possible
   public static final int	ALBUM_IMAGE	      =	1;
   public static final int	ALBUM_VIDEO	      = 1<<1;
   
   /**
    * Fonction permettant de selectionner un element dans la gallerie photo.
    * 
    * <p>
    * Cette edition permet de selectionne l'element multimedia d'apres son type <code>nType</code> : {@link AlbumHelper#ALBUM_IMAGE}, ou {@link AlbumHelper#ALBUM_VIDEO}.
    * </p>
    * <p>
    * Pour une vidéo, on utilise le chemin fourni par le fournisseur de contenu ; s'il n'est pas disponible,
    * la vidéo est copiée dans un fichier temporaire.
    * Dans les autres cas, l'élément est copié dans un fichier local, sauf si l'option {@link #ALBUM_NO_COPY} a été utilisée
    * et que le fournisseur de contenu donne le chemin du fichier.
    * </p>
    * 
    * @param nType
    *           (<b>Entier</b>) : Permet de d?signer le type d?objet multim?dia est {@link #ALBUM_IMAGE}, ou {@link #ALBUM_VIDEO}
    * @return Chemin du fichier multim?dia s?lectionn? (<b>Cha?ne</b>)
    * @throws MediaException
    *            si la sélection échoue
    * @see MediaException
    */
   static public final String pickMedia(int nType) throws MediaException
   {
      Activity currentActivity=WDAppManager.getCurrentActivity();
      MediaPickTask tache=new MediaPickTask(nType,currentActivity);
      
      try
      {
         tache.execute(0,"",0);
      } catch(Exception e)
      {
         throw new MediaException(WDMSG.getMessage(key[0]),e.getMessage());
      }
      return tache.getResult().toString();
   }
   
   private static final String copyStreamToFile(Uri uri) throws IOException,WDFileException
   {
      BufferedInputStream stream=null;
      try
      {
         stream=new BufferedInputStream(WDAppManager.getResolver().openInputStream(uri),8192);
         stream.mark(Integer.MAX_VALUE);
         String ext=FormatDetector.detectExtension(stream,1);
         if(WDStringFormat.estVide(ext))
            throw new IOException(WDMSG.getMessage(key[3]));
         stream.reset();
         
         File destination=TextUtil.createFile(buildFileName(ext),false);
         TextUtil.writeStream(stream,destination);
         return destination.getPath();
      } finally
      {
         if(null!=stream)
            try
            {
               stream.close();
            } catch(IOException e)
            {
            }
      }
   }
   
   static String copyStreamToFileOrEmpty(Uri uri) throws IOException,WDFileException
   {
      return copyStreamToFile(uri);
   }
   
   static final String copyToTempFile(Uri uri) throws IOException,WDFileException
   {
      BufferedInputStream in=null;
      try
      {
         // On extrait le contenu de la vid?o vers un fichier local
         // temporaire.
         in=new BufferedInputStream(WDAppManager.getResolver().openInputStream(uri),8192);
         File destination=TextUtil.getTempFile(key[2],"");
         TextUtil.writeStream(in,destination);
         return destination.getPath();
      } finally
      {
         if(null!=in)
            try
            {
               in.close();
            } catch(IOException e)
            {
            }
      }
   }
   
   /**
    * Fonction Utilitaire permettant de construire un nom de fichier à partir de l'heure courante et de l'extension.
    * 
    * @param ext
    *           extension du fichier
    * @return le nom de fichier construit
    */
   protected static final String buildFileName(String ext)
   {
      return WDStringFormat.formater(key[4],new String[]{String.valueOf(System.currentTimeMillis()),ext.toLowerCase()});
   }
   
   /**
    * Fonction Utilitaire permettant d'interroger le fournisseur de contenu pour obtenir le chemin du fichier.
    * 
    * @param uri
    * @return le chemin, ou null s'il n'est pas disponible
    */
   static String queryFilePath(Uri uri)
   {
      String columnToQuery[]={key[1]};
      
      Cursor cursor=null;
      try
      {
         // Demande d'interrogation a ce fournisseur.
         cursor=WDAppManager.getResolver().query(uri,columnToQuery,null,null,null);
         if(null==cursor)
            return null;
         // On place le curseur au tout d?but de la donn?e s'il n'y a pas d'entr?e
         if(!cursor.moveToFirst())
            return null;
         
         // On cherche l'indice de la colonne demand?e
         int columnIndex=cursor.getColumnIndex(key[1]);
         if(0>columnIndex)
            return null;
         return cursor.getString(columnIndex);
      } finally
      {
         if(null!=cursor&&!cursor.isClosed())
            cursor.close();
      }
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
         data[0]^=97;
      return data;
   }
}
