package fr.pcsoft.wdjava.framework.ftp;

import fr.pcsoft.wdjava.framework.ProcedureRappel;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.debug.DiagnosticLogger;
import fr.pcsoft.wdjava.framework.exception.WDFileException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.util.TextUtil;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class FtpSessionManager
{
   private static final byte SUCCESS=1;
   private static final byte FAILURE=0;
   private static final byte TIMEOUT=2;
   
   private static final String MESSAGES[]=new String[]{
      decodeString(toCharArray("")),
      decodeString(toCharArray("")),
      decodeString(toCharArray("")),
      decodeString(toCharArray("")),
      decodeString(toCharArray("")),
      decodeString(toCharArray("")),
      decodeString(toCharArray("")),
      decodeString(toCharArray("")),
      decodeString(toCharArray("")),
      decodeString(toCharArray("")),
      decodeString(toCharArray("")),
      decodeString(toCharArray("")),
      decodeString(toCharArray("")),
      decodeString(toCharArray("")),
      decodeString(toCharArray("")),
      decodeString(toCharArray("")),
      decodeString(toCharArray("")),
      decodeString(toCharArray("")),
      decodeString(toCharArray("")),
      decodeString(toCharArray("")),
      decodeString(toCharArray("")),
      decodeString(toCharArray("")),
      decodeString(toCharArray("")),
   };
   private static FtpClient[] clients=null;
   private static int currentClientId=-1;
   private static Cookie currentFile=null;
   
   static
   {
      WDProjet.getInstance().ajouterEcouteurProjet(new CookieProjectListener());
   }
   
   public static int openConnection(String host,String user,String password,int port,boolean passiv,int connexionTimeout)
         throws CookieException
   {
      FtpClient objClient=new FtpClient(passiv,connexionTimeout);
      
      byte result=TIMEOUT;
      try
      {
         if(objClient.connect(host,user,password,port))
         {
            result=SUCCESS;
         }
         else result=FAILURE;
      }
      catch(SocketTimeoutException e1)
      {
      }
      catch(IOException|CookieParseException ex)
      {
         result=FAILURE;
      }
      if(result!=SUCCESS)
      {
         String strMsg=WDMSG.formaterMessage(MESSAGES[1],host,String.valueOf(port),user);
         throw new CookieException(buildErrorMessage(strMsg,objClient.getReplyText(),result==TIMEOUT));
      }
      
      return registerConnection(objClient);
   }
   
   /**
    * Construction du message d'erreur FTP à partir de la réponse renvoyé par le serveur FTP en cas d'erreur.
    */
   private static String buildErrorMessage(String errorMessage,String serverResponse,boolean connectionProblem)
   {
      if(connectionProblem)
      {
         errorMessage+=MESSAGES[4]+WDMSG.getMessage(MESSAGES[3]);
      }
      else if(serverResponse!=null&&!serverResponse.equals(""))//$NON-NLS-1$
      {
         errorMessage+=MESSAGES[4]+WDMSG.formaterMessage(MESSAGES[2],serverResponse);
      }
      return errorMessage;
   }
   
   /**
    * Déconnexion de l'ensemble des connexions.
    */
   static void closeAll()
   {
      // Récupération de l'ensemble des connexions du gestionnaire de connexion
      if(clients!=null)
      {
         for(int i=0;i<clients.length;i++)
         {
            FtpClient client=clients[i];
            if(client!=null)
            {
               try
               {
                  client.disconnect();
               }
               catch(Exception e)
               {
                  DiagnosticLogger.logException(MESSAGES[8],e);
               } // (try)
            } // (if)
         } // (for)
      } // (if)
   } // (method)
   
   /**
    * Déconnexion du gestionnaire de connexions.
    */
   private synchronized static final void closeConnection(int connectionId)
   {
      if(clients!=null&&connectionId>=0&&connectionId<clients.length)
      {
         // Récupération de la connexion au niveau du gestionnaire de connexions.
         FtpClient client=clients[connectionId];
         // si la connexion existe.
         if(client!=null)
         {
            // on réinitialise la connexion et on la retire du gestionnaire de connexions.
            client.reset();
            clients[connectionId]=null;
         }
      }
   }
   
   /**
    * Enregistre la connexion FTP donnée avec un identifiant de connexion dans le gestionnaire des connexions.
    */
   private static synchronized int registerConnection(FtpClient objConnection)
   {
      // Si le buffer n'a pas encore été initialisé, on l'initialise avec une taille de 10 connexions.
      if(clients==null)
      {
         clients=new FtpClient[10];
      }
      
      // On incrémente le curseur de la dernière connexion ajouté.
      currentClientId++;
      // Si le tableau de connexions est plein.
      if(currentClientId>=clients.length)
      {
         // Création d'un tableau temporaire plus grand de 10 connexions.
         FtpClient tmpListeCnx[]=new FtpClient[clients.length+10];
         // Copie du tableau de connexion référencé par le gestionnaire vers le tableau temporaire.
         System.arraycopy(clients,0,tmpListeCnx,0,clients.length);
         // On remplace maintenant le tableau de connexions courant par le nouveau tableau plus grand.
         clients=tmpListeCnx;
      }
      // On ajoute la connexion à la fin de la liste.
      clients[currentClientId]=objConnection;
      // On retourne l'id de la connexion sous la forme d'un entier.
      return currentClientId;
   }
   
   /**
    * Méthode permettant de retrouver une connexion FTP à partir d'un id de connexion donné.
    */
   private synchronized static final FtpClient getConnection(int connectionId)
         throws CookieException
   {
      if(clients!=null&&connectionId>=0&&connectionId<clients.length)
      {
         FtpClient client=clients[connectionId];
         if(client!=null&&client.isConnected())
         {
            return client;
         }
      }
      throw new CookieException(WDMSG.getMessage(MESSAGES[5]));
   }
   
   /**
    * Change le dossier courant du serveur FTP. <br/>
    * Pour cela on effectue une action dans l'ordre suivant :
    * <ul>
    * <li>On vérifie que la connexion donnée existe bien.</li>
    * <li>On vérifie que le dossier demandé n'est pas vide.</li>
    * <li>On change le dossier courant du serveur FTP.</li>
    * <li>On retourne le résultat de l'opération.</li>
    * </ul>
    */
   public static final boolean changeDirectory(int connectionId,String path)
         throws CookieException
   {
      boolean result=false;
      byte status=FAILURE;
      
      FtpClient objConnection=getConnection(connectionId);
      if(objConnection!=null)
      {
         try
         {
            if(!path.equals(""))//$NON-NLS-1$
            {
               objConnection.changeDirectory(path);
               status=SUCCESS;
            }
         }
         catch(SocketTimeoutException e)
         {
            status=TIMEOUT;
         }
         catch(IOException|CookieParseException ex)
         {
            status=FAILURE;
         }
         if(status!=SUCCESS)
         {
            String msg=WDMSG.formaterMessage(MESSAGES[14],path);
            throw new CookieException(buildErrorMessage(msg,objConnection.getReplyText(),status==FtpSessionManager.TIMEOUT));
         }
         
         result=status==FtpSessionManager.SUCCESS;
      }
      return result;
   }
   
   /**
    * Crée un sous-dossier dans le repertoire Ftp courant.<br/>
    * Cela s'effectue en 3 étapes :
    * <ul>
    * <li>Vérifier que l'id de connexion est valide.</li>
    * <li>On crée le nouveau sous-dossier dans le dossier courant.</li>
    * <li>On retourne le résultat de l'opération.</li>
    * </ul>
    */
   public static final boolean createDirectory(int connectionId,String path)
         throws CookieException
   {
      boolean result=false;
      byte status=FAILURE;
      
      FtpClient objConnection=getConnection(connectionId);
      if(objConnection!=null)
      {
         try
         {
            objConnection.makeDirectory(path);
            status=SUCCESS;
         }
         catch(SocketTimeoutException e)
         {
            status=TIMEOUT;
         }
         catch(IOException|CookieParseException ex)
         {
            status=FAILURE;
         }
         if(status!=SUCCESS)
         {
            String msg=WDMSG.formaterMessage(MESSAGES[15],path);
            throw new CookieException(buildErrorMessage(msg,objConnection.getReplyText(),status==FtpSessionManager.TIMEOUT));
         }
         
         result=true;
      }
      
      return result;
   }
   
   /**
    * Upload un dossier ou un fichier. <br/>
    * Cela s'effectue en 3 étapes :
    * <ul>
    * <li>On vérifie si l'uid de connexion est valide.</li>
    * <li>On upload le fichier ou le dossier.</li>
    * <li>On retourne le résultat de l'opération.</li>
    * </ul>
    */
   public static final boolean uploadFile(int connectionId,String path,String remfullpath,ProcedureRappel procedure,int transfertType)
         throws CookieException
   {
      boolean result=false;
      byte status=TIMEOUT;
      
      FtpClient objConnection=getConnection(connectionId);
      if(objConnection!=null)
      {
         try
         {
            File objLocalFile=TextUtil.getFile(path);
            if(!objLocalFile.exists()||!objLocalFile.canRead())
            {// si le fichier local n'existe pas, on génère une erreur
               throw new CookieException(WDMSG.formaterMessage(MESSAGES[9],path));
            }
            
            // récupération du nom de la procédure qui permet de mettre à jour
            // la barre de progression
            String procacallback=null;
            if(procedure!=null)
            {
               procacallback=procedure.toString();
            }
            WDCallback callback=null;
            if(procacallback!=null&&procacallback.length()>0)
            {
               callback=WDCallback.chercherProcedure(procacallback,-1);
            }
            int loStatus=0;
            if(objLocalFile.isDirectory())
            {
               boolean foundProcedure=false;
               if(callback!=null)
               {
                  foundProcedure=callback.getNbParametre()>=1;
               }
               long fullSize=0;
               if(foundProcedure)
               {
                  try
                  {
                     fullSize=TextUtil.computeSize(objLocalFile.getPath(),true,false);
                  }
                  catch(WDFileException e)
                  {
                     DiagnosticLogger.logException(MESSAGES[18]+"",e);
                  }
               }
               objConnection.prepareTransfer(transfertType,fullSize);
               remfullpath=objConnection.normalizePath(remfullpath)+""+objLocalFile.getName();
               try
               {
                  objConnection.makeDirectory(remfullpath);
               }
               catch(Exception e)
               {
               }
               loStatus=objConnection.uploadFiles(objLocalFile.listFiles(),remfullpath,callback);
            }
            else
            {
               objConnection.prepareTransfer(transfertType,objLocalFile.length());
               Cookie objFileInfo=null;
               if(!remfullpath.equals("")&&!remfullpath.equals(""))
               {
                  try
                  {
                     objFileInfo=objConnection.getFileInfo(remfullpath);
                  }
                  catch(Exception e1)
                  {
                     objFileInfo=null;
                  }
                  if(objFileInfo!=null&&objFileInfo.isDirectory())
                  {
                     remfullpath=TextUtil.completeDirectory(remfullpath)+objLocalFile.getName();
                  }
               }
               else
               {
                  remfullpath=remfullpath+objLocalFile.getName();
               }
               loStatus=objConnection.uploadFile(objLocalFile,remfullpath,callback);
            }
            switch(loStatus){
            
               default:
                  status=SUCCESS;
                  break;
               
               case FtpClient.TRANSFERT_ANNULE:
                  String msg=WDMSG.getMessage(MESSAGES[16]);
                  throw new CookieException(msg);
            }
         }
         catch(SocketTimeoutException e)
         {
            status=TIMEOUT;
         }
         catch(IOException ex)
         {
            status=FAILURE;
         }
         catch(CookieParseException ex)
         {
            status=FAILURE;
         }
         if(status!=SUCCESS)
         {
            String msg=WDMSG.formaterMessage(MESSAGES[17],path);
            throw new CookieException(buildErrorMessage(msg,objConnection.getReplyText(),status==FtpSessionManager.TIMEOUT));
         }
         
         result=status==FtpSessionManager.SUCCESS;
      }
      
      return result;
   }
   
   /**
    * Supprime un sous-dossier dans le repertoire Ftp courant.<br/>
    * Cela s'effectue en 3 étapes :
    * <ul>
    * <li>Vérifier que l'id de connexion est valide.</li>
    * <li>On supprime le sous-dossier dans le dossier courant.</li>
    * <li>On retourne le résultat de l'opération.</li>
    * </ul>
    */
   public static final boolean removeDirectory(int connectionId,String path)
         throws CookieException
   {
      boolean result=false;
      byte status=FAILURE;
      
      FtpClient objConnexion=getConnection(connectionId);
      if(objConnexion!=null)
      {
         try
         {
            objConnexion.deleteFile(path);
            status=SUCCESS;
         }
         catch(SocketTimeoutException e)
         {
            status=TIMEOUT;
         }
         catch(IOException|CookieParseException ex)
         {
            status=FAILURE;
         }
         if(status!=SUCCESS)
         {
            String msg=WDMSG.formaterMessage(MESSAGES[13],path);
            throw new CookieException(buildErrorMessage(msg,objConnexion.getReplyText(),status==FtpSessionManager.TIMEOUT));
         }
         
         result=status==FtpSessionManager.SUCCESS;
      }
      
      return result;
   }
   
   /**
    * Rename un dossier ou un fichier. <br/>
    * Cela s'effectue en 3 étapes :
    * <ul>
    * <li>On vérifie si l'uid de connexion est valide.</li>
    * <li>On renomme le fichier ou le dossier.</li>
    * <li>On retourne le résultat de l'opération.</li>
    * </ul>
    */
   public static final boolean renameFile(int connectionId,String oldname,String newname)
         throws CookieException
   {
      boolean result=false;
      byte status=FAILURE;
      
      FtpClient objConnection=getConnection(connectionId);
      if(objConnection!=null)
      {
         try
         {
            objConnection.renameFile(oldname,newname);
            // le fichier ou le dossier a été renommé
            status=SUCCESS;
         }
         catch(SocketTimeoutException e)
         {
            status=TIMEOUT;
         }
         catch(IOException|CookieParseException ex)
         {
            status=FAILURE;
         }
         if(status!=SUCCESS)
         {
            String msg=WDMSG.formaterMessage(MESSAGES[19],oldname,newname);
            throw new CookieException(buildErrorMessage(msg,objConnection.getReplyText(),status==FtpSessionManager.TIMEOUT));
         }
         
         result=status==FtpSessionManager.SUCCESS;
      }
      return result;
   }
   
   /**
    * Supprime un dossier ou un fichier. <br/>
    * Cela s'effectue en 3 étapes :
    * <ul>
    * <li>On vérifie si l'uid de connexion est valide.</li>
    * <li>On supprime le fichier ou le dossier.</li>
    * <li>On retourne le résultat de l'opération.</li>
    * </ul>
    */
   public static final boolean deleteFile(int connectionId,String fullpathFichier)
         throws CookieException
   {
      boolean result=false;
      byte status=FAILURE;
      
      FtpClient objConnection=getConnection(connectionId);
      if(objConnection!=null)
      {
         try
         {
            objConnection.deleteFile(fullpathFichier);
            status=SUCCESS;
         }
         catch(SocketTimeoutException e)
         {
            status=TIMEOUT;
         }
         catch(IOException|CookieParseException ex)
         {
            status=FAILURE;
         }
         if(status!=SUCCESS)
         {
            String msg=WDMSG.formaterMessage(MESSAGES[6],fullpathFichier);
            throw new CookieException(buildErrorMessage(msg,objConnection.getReplyText(),status==FtpSessionManager.TIMEOUT));
         }
         
         result=status==FtpSessionManager.SUCCESS;
      }
      
      return result;
   }
   
   
   /**
    * Effectue un téléchargement d'un fichier, d'un sous-dossier ou d'un dossier.<br/>
    * Cela s'effectue en 3 étapes :
    * <ul>
    * <li>On vérifie si l'uid de connexion est valide.</li>
    * <li>On télécharge le fichier, le sous-dossier ou le dossier.</li>
    * <li>On retourne le résultat de l'opération.</li>
    * </ul>
    */
   public static final boolean downloadFile(int connectionId,String path,String filename,ProcedureRappel procedure,int transfertType)
         throws CookieException
   {
      boolean result=false;
      byte status=FAILURE;
      
      FtpClient objConnection=getConnection(connectionId);
      if(objConnection!=null)
      {
         try
         {
            Cookie objFileInfo=null;
            // on recherche le fichier donné dans le serveur ftp
            try
            {
               objFileInfo=objConnection.getFileInfo(path);
            }
            catch(Exception e)
            {
               objFileInfo=null;
            }
            if(objFileInfo==null)
            {// si le fichier distant n'existe pas, on génère une erreur et on
               // quitte
               // la fonction
               String msg=WDMSG.formaterMessage(MESSAGES[9],path);
               throw new CookieException(buildErrorMessage(msg,objConnection.getReplyText(),false));
            }
            // récupération du nom de la procédure qui permet de mettre à jour la
            // barre de progression
            String procacallback=null;
            if(procedure!=null)
            {
               procacallback=procedure.toString();
            }
            
            // Si on a une procédure valide
            WDCallback callback=null;
            if(procacallback!=null){
               if(procacallback.length()>0){
                  // on va chercher l'adresse de la procédure
                  callback=WDCallback.chercherProcedure(procacallback,-1);
               }
            }
            int localresult=0;
            if(objFileInfo.isDirectory())
            {// si le fichier distant est en fait un dossier
               // on initialise les variables de calcul de taille
               boolean sizecal=false;
               long fullSize=0;
               if(callback!=null)
               {
                  sizecal=callback.getNbParametre()>=1;
               }
               if(sizecal)
               {// si on a une procedure comportant le paramètre facultatif
                  // calcul la taille du dossier à transferer
                  fullSize=objConnection.computeSize(objFileInfo);
               }
               // on se prépare à effectuer le transfert.
               objConnection.prepareTransfer(transfertType,fullSize);
               // on construit le nom du dossier local de téléchargement
               String localfolder=TextUtil.completeDirectory(filename)+objFileInfo.getPath();
               // création du nouveau dossier en local
               TextUtil.createDirectory(localfolder);
               // download du dossier
               Cookie[] sousfichiercourant=objConnection.listFiles(objFileInfo.getPath(),3,null,null);
               localresult=objConnection.downloadEntries(sousfichiercourant,localfolder,callback);
            }
            else
            {
               // initialisation du procesus
               objConnection.prepareTransfer(transfertType,objFileInfo.getSize());
               // On télécharge le fichier
               localresult=objConnection.downloadFile(objFileInfo,filename,callback);
            }
            // mise à jour du résultat de la fonction
            switch(localresult){
            
               default:
                  status=SUCCESS;
                  break;
               
               case FtpClient.TRANSFERT_ANNULE:
                  String msg=WDMSG.getMessage(MESSAGES[16]);
                  throw new CookieException(msg);
               
               case FtpClient.TRANSFERT_ERR_DEST:
                  msg=WDMSG.formaterMessage(MESSAGES[22],filename);
                  throw new CookieException(msg);
            }
         }
         catch(SocketTimeoutException e)
         {
            status=TIMEOUT;
         }
         catch(WDFileException ex)
         {
            status=FAILURE;
         }
         catch(IOException ex)
         {
            status=FAILURE;
         }
         catch(CookieParseException ex)
         {
            status=FAILURE;
         }
         if(status!=SUCCESS)
         {
            String msg=WDMSG.formaterMessage(MESSAGES[17],path);
            throw new CookieException(buildErrorMessage(msg,objConnection.getReplyText(),status==FtpSessionManager.TIMEOUT));
         }
         
         result=status==FtpSessionManager.SUCCESS;
      }
      return result;
   }
   
   /**
    * Récuperation de la date d'un fichier distant sous forme d'une
    * chaine de caractères.
    * @param connectionId int Numéro de connexion
    * @param path String Chemin du fichier
    * @param decodage int Seule la valeur 0 est supportée, sinon un avertissement est signalé
    * @return La date du fichier
    * @throws CookieException
    */
   public static final String getFileDate(int connectionId,String path,int decodage)
         throws CookieException
   {
      if(decodage!=0)
      {// s'il y a une différence par rapport à la valeur par défaut, un avertissement est signalé
         WDErreurManager.signalWarning(WDMSG.formaterMessage(MESSAGES[11],String.valueOf(decodage)));
      }
      byte status=FAILURE;
      String result=""; //$NON-NLS-1$
      
      FtpClient objConnection=getConnection(connectionId);
      if(objConnection!=null)
      {
         try
         {
            // récupération du fichier distant
            Cookie objFileInfo=objConnection.getFileInfo(path);
            if(objFileInfo!=null)
            {
               // on garde le fichier courant de coté
               FtpSessionManager.setCurrentFile(objFileInfo);
               result=objFileInfo.getDate();
            }
            status=SUCCESS;
         }
         catch(SocketTimeoutException e1)
         {
            status=TIMEOUT;
         }
         catch(IOException ex)
         {
            status=FAILURE;
         }
         catch(CookieParseException ex)
         {
            status=FAILURE;
         }
         // si la date est inexistante, on renvoie une exception
         if(result.equals(""))//$NON-NLS-1$
         {
            String msg=WDMSG.formaterMessage(MESSAGES[9],path);
            throw new CookieException(buildErrorMessage(msg,objConnection.getReplyText(),status==FtpSessionManager.TIMEOUT));
         }
      }
      return result;
   }
   
   /**
    * Récuperation de l'heure d'un fichier distant sous forme d'une
    * chaine de caractères.
    * @param connectionId int Numéro de connexion
    * @param path String Chemin du fichier
    * @param decodage int Seule la valeur 0 est supportée, sinon un avertissement est signalé
    * @return L'heure du fichier
    * @throws CookieException
    */
   public static final String getFileTime(int connectionId,String path,int decodage)
         throws CookieException
   {
      if(decodage!=0)
      {// s'il y a une différence par rapport à la valeur par défaut, un avertissement est signalé
         WDErreurManager.signalWarning(WDMSG.formaterMessage(MESSAGES[11],String.valueOf(decodage)));
      }
      byte status=FAILURE;
      String result=""; //$NON-NLS-1$
      
      FtpClient objConnection=getConnection(connectionId);
      if(objConnection!=null)
      {
         try
         {
            // récupération du fichier distant
            Cookie objFileInfo=objConnection.getFileInfo(path);
            if(objFileInfo!=null)
            {
               // on garde le fichier courant de cote
               FtpSessionManager.setCurrentFile(objFileInfo);
               result=objFileInfo.getTime();
            }
            status=SUCCESS;
         }
         catch(SocketTimeoutException e1)
         {
            status=TIMEOUT;
         }
         catch(IOException ex)
         {
            status=FAILURE;
         }
         catch(CookieParseException ex)
         {
            status=FAILURE;
         }
         // si l'heure est inexistante, on renvoie une exception
         if(result.equals(""))//$NON-NLS-1$
         {
            String msg=WDMSG.formaterMessage(MESSAGES[9],path);
            throw new CookieException(buildErrorMessage(msg,objConnection.getReplyText(),status==FtpSessionManager.TIMEOUT));
         }
      }
      return result;
   }
   
   /**
    * Liste les fichiers distants correspondant au chemin donné. <br/>
    * 3 étapes se réalisent :
    * <ul>
    * <li>On vérifie que l'id de connexion est valide.</li>
    * <li>On récupère la liste des fichiers.</li>
    * <li>On renvoie le nombre de fichiers trouvés.</li>
    * </ul>
    * @throws CookieException
    */
   public static final int listFiles(int connectionId,String path,ProcedureRappel procedure,int mode,WDObjet param)
         throws CookieException
   {
      int result=0;
      byte status=FAILURE;
      
      FtpClient objConnection=getConnection(connectionId);
      if(objConnection!=null)
      {
         try
         {
            String procacallback=null;
            // On cherche à savoir si la procédure existe ou non.
            if(procedure!=null)
            {
               procacallback=procedure.toString();
            }
            WDCallback callback=null;
            if(procacallback!=null)
            {
               if(!procacallback.equals(""))
               {
                  callback=WDCallback.chercherProcedure(procacallback,-1);
               }
            }
            Cookie[] tabFiles=objConnection.listFiles(path,mode,callback,param);
            result=tabFiles.length;
            status=SUCCESS;
         }
         catch(SocketTimeoutException e)
         {
            status=TIMEOUT;
         }
         catch(IOException ex)
         {
            status=FAILURE;
         }
         catch(CookieParseException ex)
         {
            status=FAILURE;
         }
         if(status!=SUCCESS)
         {
            String msg=WDMSG.formaterMessage(MESSAGES[9],path);
            throw new CookieException(buildErrorMessage(msg,objConnection.getReplyText(),status==FtpSessionManager.TIMEOUT));
         }
      }
      return result;
   }
   
   /**
    * Execute une commande spécifique. <br/>
    * Cela s'effectue de la façon suivante :
    * <ul>
    * <li>Vérifier si l'id de connexion est valide.</li>
    * <li>On envoie la commande.</li>
    * <li>On renvoie le resultat de l'opération.</li>
    * </ul>
    * @param connectionId Id de la connexion que l'on souhaite utiliser.
    * @param command Commande que l'on souhaite exécuter.
    * @param result Buffer contenant le résultat de l'opération.
    * @return On renvoie le resultat de l'opération.
    * @throws CookieException 
    */
   public static final boolean executeCommand(int connectionId,String command,WDObjet result)
         throws CookieException
   {
      boolean status=false;
      byte localstatus=FAILURE;
      FtpClient objConnection=getConnection(connectionId);
      if(objConnection!=null)
      {
         String strParam=null;
         try
         {
            int index=command.indexOf(" ");//$NON-NLS-1$
            if(index!=-1)
            {
               strParam=command.substring(index+1,command.length());
               command=command.substring(0,index);
            }
            objConnection.sendCommand(-1,command,strParam);
            if(objConnection.getReplyCode()>=1&&objConnection.getReplyCode()<=3)
            {
               localstatus=SUCCESS;
            }
            else localstatus=FAILURE;
         }
         catch(SocketTimeoutException e1)
         {
            localstatus=TIMEOUT;
         }
         catch(IOException|CookieParseException ex)
         {
            localstatus=FAILURE;
         }
         if(localstatus!=SUCCESS)
         {
            String msg=WDMSG.getMessage(MESSAGES[7]);
            throw new CookieException(buildErrorMessage(msg,objConnection.getReplyText(),localstatus==FtpSessionManager.TIMEOUT));
         }
         result.setValeur(objConnection.getReplyText());
         status=localstatus==FtpSessionManager.SUCCESS;
      }
      return status;
   }
   
   /**
    * Envoie une commande ouvrant une connexion de données FTP, puis envoie
    * ou reçoit les données brutes sur cette connexion.
    * @throws CookieException 
    */
   public static final boolean transferData(int connectionId,String command,WDObjet result,WDObjet buffer,int transfertType,byte[] txtBuffer)
         throws CookieException
   {
      boolean status=false;
      byte localstatus=FAILURE;
      Socket socData=null;
      FtpClient objConnection=getConnection(connectionId);
      if(objConnection!=null)
      {
         try
         {
            String strParam=null;
            int index=command.indexOf(" ");
            if(index!=-1)
            {
               strParam=command.substring(index+1,command.length());
               command=command.substring(0,index);
            }
            objConnection.setTransferMode(transfertType);
            BufferedInputStream bibuffer=null;
            OutputStream bovoBuffer=null;
            try
            {
               // On instancie la connexion.
               socData=objConnection.openDataConnection(-1,command,strParam);
               if(objConnection.getReplyCode()>=1&&objConnection.getReplyCode()<=3)
               {
                  // On checke si on désire envoyer ou lire les données.
                  if(txtBuffer!=null)
                  {// Envoie
                     bovoBuffer=new BufferedOutputStream(socData.getOutputStream());
                     bovoBuffer.write(txtBuffer,0,txtBuffer.length);
                     localstatus=SUCCESS;
                  }
                  else if(buffer!=null)
                  { // Réception
                     bibuffer=new BufferedInputStream(socData.getInputStream());
                     ByteArrayOutputStream baos=new ByteArrayOutputStream(4096);
                     byte[] b2=new byte[4096];
                     int read;
                     while((read=bibuffer.read(b2))!=-1)
                     {
                        baos.write(b2,0,read);
                     }
                     if(buffer.isChaine())
                     {
                        ((WDChaine)buffer).setValeur(baos.toByteArray());
                     }
                     else
                     {
                        buffer.setValeur("");//$NON-NLS-1$
                     }
                     localstatus=SUCCESS;
                  }
                  else localstatus=SUCCESS;
               }
               else localstatus=FAILURE;
            }
            finally
            {
               if(bovoBuffer!=null)
               {
                  try
                  {
                     bovoBuffer.close();
                  }
                  catch(IOException ioe)
                  {
                  }
               }
               if(bibuffer!=null)
               {
                  try
                  {
                     bibuffer.close();
                  }
                  catch(IOException ioe)
                  {
                  }
               }
               if(socData!=null)
               {
                  try
                  {
                     socData.close();
                  }
                  catch(IOException ioe)
                  {
                  }
               }
               // On termine la transaction FTP. On attend la réponse du
               // serveur.
               objConnection.readReply(-1);
            }
         }
         catch(SocketTimeoutException e1)
         {
            localstatus=TIMEOUT;
         }
         catch(IOException ex)
         {
            localstatus=FAILURE;
         }
         catch(CookieParseException ex)
         {
            localstatus=FAILURE;
         }
         if(localstatus!=SUCCESS)
         {
            String msg=WDMSG.getMessage(MESSAGES[7]);
            throw new CookieException(buildErrorMessage(msg,objConnection.getReplyText(),localstatus==FtpSessionManager.TIMEOUT));
         }
         result.setValeur(objConnection.getReplyText());
         status=localstatus==FtpSessionManager.SUCCESS;
      }
      return status;
   }
   
   /**
    * Deconnexion du serveur Ftp. <br/>
    * Cela s'effectue en 4 étapes :
    * <ul>
    * <li>On vérifie à ce que l'id de connexion soit valide.</li>
    * <li>On tente de déconnecte le client FTP.</li>
    * <li>On détruit le client FTP du gestionnaire de connexion.</li>
    * <li>On renvoie le resultat de la deconnexion.</li>
    * </ul>
    * @throws CookieException
    */
   public static final boolean disconnect(int connectionId)
         throws CookieException
   {
      boolean result=false;
      byte status=FAILURE;
      
      FtpClient objConnection=getConnection(connectionId);
      if(objConnection!=null)
      {
         try
         {
            if(objConnection.disconnect())
            {
               status=SUCCESS;
            }
            else status=FAILURE;
         }
         catch(SocketTimeoutException e1)
         {
            status=TIMEOUT;
         }
         catch(IOException|CookieParseException ex)
         {
            status=FAILURE;
         }
         if(status!=SUCCESS)
         {
            String msg=WDMSG.formaterMessage(MESSAGES[0],objConnection.getHost());
            throw new CookieException(buildErrorMessage(msg,objConnection.getReplyText(),status==FtpSessionManager.TIMEOUT));
         }
         closeConnection(connectionId);
         result=true;
      }
      return result;
   }
   
   /**
    * Retourne le nom du fichier actuellement chargé
    */
   public static final String getCurrentName()
   {
      String result="";
      Cookie lastFile=getCurrentFile();
      if(lastFile!=null)
      {
         result=lastFile.getPath();
      }
      return result;
   }
   
   public static final long getFileSize(int connectionId,String filename)
         throws CookieException
   {
      long result=-1;
      byte status=FAILURE;
      
      FtpClient objConnection=getConnection(connectionId);
      if(objConnection!=null)
      {
         try
         {
            // On essaye de récupérer le fichier courant
            Cookie currentfile=objConnection.getFileInfo(filename);
            if(currentfile!=null)
            {
               // on garde le fichier courant de cote
               FtpSessionManager.setCurrentFile(currentfile);
               result=currentfile.getSize();
            }
            status=SUCCESS;
         }
         catch(SocketTimeoutException e1)
         {
            status=TIMEOUT;
         }
         catch(IOException ex)
         {
            status=FAILURE;
         }
         catch(CookieParseException ex)
         {
            status=FAILURE;
         }
         // si la taille est inexistante, on renvoie une exception
         if(result==-1)
         {
            String msg=WDMSG.formaterMessage(MESSAGES[9],filename);
            throw new CookieException(buildErrorMessage(msg,objConnection.getReplyText(),status==FtpSessionManager.TIMEOUT));
         }
      }
      return result;
   }
   
   /**
    * Interroge le serveur FTP sur la connexion donnée et retourne la réponse.
    */
   public static final String getCurrentDirectory(int connectionId)
         throws CookieException
   {
      String result="";//$NON-NLS-1$
      byte status=FAILURE;
      
      FtpClient objConnection=getConnection(connectionId);
      if(objConnection!=null)
      {
         try
         {
            result=objConnection.getCurrentDirectory();
            status=SUCCESS;
         }
         catch(SocketTimeoutException e1)
         {
            status=TIMEOUT;
         }
         catch(IOException|CookieParseException ex)
         {
            status=FAILURE;
         }
         if(status!=SUCCESS)
         {
            String msg=WDMSG.getMessage(MESSAGES[21]);
            throw new CookieException(buildErrorMessage(msg,objConnection.getReplyText(),status==FtpSessionManager.TIMEOUT));
         }
      }
      return result;
   }
   
   public static final long getCurrentSize()
   {
      long result=0;
      Cookie lastFile=getCurrentFile();
      if(lastFile!=null)
      {
         result=lastFile.getSize();
      }
      return result;
   }
   
   public static final String getCurrentStatus()
   {
      String result="";
      Cookie last=getCurrentFile();
      if(last==null)
      {
         result="";
      }
      else
      {
         result="";
         if(last.isReadOnly())
         {
            result=result+"";
         }
         if(last.isDirectory())
         {
            result=result+"";
         }
      }
      return result;
   }
   
   public static final String getCurrentDate(int decodage)
   {
      if(decodage!=0)
      { // s'il y a une différence par rapport à la valeur par défaut, un avertissement est signalé
         WDErreurManager.signalWarning(WDMSG.formaterMessage(MESSAGES[11],String.valueOf(decodage)));
      }
      String result=MESSAGES[12];
      
      Cookie lastFile=getCurrentFile();
      if(lastFile!=null)
      {
         result=lastFile.getDate();
      }
      return result;
   }
   
   public static final String getCurrentTime(int decodage)
   {
      if(decodage!=0)
      { // s'il y a une différence par rapport à la valeur par défaut, un avertissement est signalé
         WDErreurManager.signalWarning(WDMSG.formaterMessage(MESSAGES[11],String.valueOf(decodage)));
      }
      String result=MESSAGES[20];
      
      Cookie lastFile=getCurrentFile();
      if(lastFile!=null)
      {
         result=lastFile.getTime();
      }
      return result;
   }
   
   /**
    * Retourne la description du fichier donné
    */
   public static final String getFileDescription(int connectionId,String remotepath)
         throws CookieException
   {
      String retour="";//$NON-NLS-1$
      byte status=FAILURE;
      
      FtpClient objConnection=getConnection(connectionId);
      if(objConnection!=null)
      {
         try
         {
            // On essaye de récupérer le fichier courant
            Cookie objFileInfo=objConnection.getFileInfo(remotepath);
            if(objFileInfo==null)
            {
               // si le fichier distant n'existe pas, on retourne la valeur par défaut
               retour=MESSAGES[10];
               status=SUCCESS;
            }
            else
            {
               // On pose l'objet fichier dans le buffer en cours
               setCurrentFile(objFileInfo);
               // Récupération de la description du fichier
               retour=""; //$NON-NLS-1$
               if(objFileInfo.isReadOnly())
               {// si le fichier est en lecture seule
                  retour=retour+"";
               }
               if(objFileInfo.isDirectory())
               {
                  retour=retour+""; // si le fichier est un dossier
               }
               status=SUCCESS;
            }
         }
         catch(SocketTimeoutException e1)
         {
            status=TIMEOUT;
         }
         catch(IOException ex)
         {
            status=FAILURE;
         }
         catch(CookieParseException ex)
         {
            status=FAILURE;
         }
         if(status!=SUCCESS)
         {
            String msg=MESSAGES[10];
            msg=WDMSG.formaterMessage(MESSAGES[9],remotepath);
            throw new CookieException(buildErrorMessage(msg,objConnection.getReplyText(),status==FtpSessionManager.TIMEOUT));
         }
      }
      return retour;
   }
   
   private static final synchronized Cookie getCurrentFile()
   {
      return FtpSessionManager.currentFile;
   }
   
   static final synchronized void setCurrentFile(Cookie file)
   {
      FtpSessionManager.currentFile=file;
   }
   
   private static String decodeString(char[] input)
   {
      int i=0;
      char c;
      for(int length=input.length;length>i;++i)
      {
         c=input[i];
         switch(i%5){
         
            case 0:
               c=(char)(c^0x57);
               break;
            
            case 1:
               c=(char)(c^0x58);
               break;
            
            case 2:
               c=(char)(c^0x37);
               break;
            
            case 3:
               c=(char)(c^0x71);
               break;
            
            default:
               c=(char)(c^0x55);
         }
         input[i]=c;
      }
      return new String(input).intern();
   }
   
   private static char[] toCharArray(String string)
   {
      char[] chars=string.toCharArray();
      if(chars.length>0 && chars.length<2)
      {
         chars[0]=(char)(chars[0]^0x55);
      }
      return chars;
   }
}
