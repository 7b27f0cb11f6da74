package fr.pcsoft.wdjava.framework.ftp;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDFileException;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.util.TypeNameResolver;
import fr.pcsoft.wdjava.framework.util.WDStringFormat;
import fr.pcsoft.wdjava.framework.util.TextUtil;
import fr.pcsoft.wdjava.framework.debug.DiagnosticLogger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

/**
 * Classe permettant de gérer la communication avec un serveur FTP.<br>
 * Cette classe peut être considérée comme une API d'accès aux différentes
 * commandes FTP. Cette API est utilisé par d'autres classes du framework.<br>
 * <br>
 * Cette classe travaille avec les connecteurs existants.
 *
 */
public class FtpClient {
  /**
   * Code de la commande permettant de saisir le mot de passe.
   */
  private static final int CMD_PASS = 1;

  private static final int CMD_PORT = 11;

  /**
   * Valeur indiquant une commande inconnue.
   */
  public final static int CMD_UNDEF = -1;

  /**
   * Code du retour invalide.
   */
  public final static int CODE_REPONSE_INVALIDE = 0;

  /**
   * Code de réponse réussite négative.
   */
  public final static int CODE_REPONSE_NEGATIVE_COMPLETION = 5;

  /**
   * Code de réponse réussite transitoire.
   */
  public final static int CODE_REPONSE_NEGATIVE_TRANSIENT = 4;

  /**
   * Code de réponse réussite.
   */
  public final static int CODE_REPONSE_POSITIVE_COMPLETION = 2;

  /**
   * Code de réponse réussite intermédiaire.
   */
  public final static int CODE_REPONSE_POSITIVE_INTERMEDIATE = 3;

  /**
   * Code de réponse réussite préliminaire.
   */
  public final static int CODE_REPONSE_POSITIVE_PRELIMINARY = 1;

  /**
   * Code de la commande permettant de récupérer le NOM du répertoire courant.
   */
  private static final int CMD_PWD = 13;

  /**
   * Code de la commande permettant de passer en mode Passif.
   */
  private static final int CMD_PASV = 10;

  private final static String EMPTY_LINE = "";

  /**
   * Identifiant de la disposition de l'envoi du fichier : Transfert Annulé.
   */
  public final static byte TRANSFERT_ANNULE = 1;

  /**
   * Identifiant de la disposition de l'envoi du fichier : Erreur destination.
   */
  public final static byte TRANSFERT_ERR_DEST = 2;

  /**
   * Identifiant de la disposition de l'envoi du fichier : Erreur fichier.
   */
  public final static byte TRANSFERT_ERR_FICHIER = 3;

  /**
   * Identifiant de la disposition de l'envoi du fichier : OK.
   */
  public final static byte TRANSFERT_OK = 0;

  /**
   * Code de la commande permettant de renommer le fichier de destination.
   */
  private static final int CMD_RNTO = 9;

  /**
   * Code de la commande permettant de changer le mode de transfert.
   */
  private static final int CMD_TYPE = 14;

  /**
   * Caractère CR à analyser
   */
  private final static byte CR_BYTE = '\r';

  /**
   * Code de la commande permettant de renommer le fichier source.
   */
  private static final int CMD_RNFR = 8;

  /**
   * Code de la commande permettant de changer le répertoire courant.
   */
  private static final int CMD_CWD = 7;

  /**
   * Code de la commande permettant de changer une option du serveur.
   */
  private static final int CMD_SITE = 6;

  private static final int CODE_REPONSE_SUCCES = 2;

  /**
   * Code de la commande permettant d'effacer un fichier.
   */
  private static final int CMD_DELE = 7;

  /**
   * Code de la commande permettant de créer un répertoire.
   */
  private static final int CMD_MKD = 4;

  private static final int CODE_REPONSE_INTERMEDIAIRE = 3;

  /**
   * Code de la commande permettant de saisir le login.
   */
  private static final int CMD_USER = 0;

  private final static int BUFFER_SIZE = 64000;

  private static final int CMD_SYST = 5;

  /**
   * Code de la commande permettant de lister les fichiers.
   */
  private static final int CMD_LIST = 12;

  /**
   * Code de la commande permettant d'uploader un fichier.
   */
  private static final int CMD_STOR = 16;

  private static final String EMPTY_PATH = "";

  /**
   * Code de la commande permettant de downloader un fichier.
   */
  private static final int CMD_RETR = 15;

  private final static byte LF_BYTE = '\n';

  /**
   * Tableau qui contient la liste des commandes et autres valeurs à ne pas afficher en clair...
   */
  private static final String[] commandStrings = {
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH)),
                                                  decodeChars(stringToChars(EMPTY_PATH))};

  /**
   * Codes de réponses attendues pour les commandes.
   */
  private static final int  expectedReplyCodes[][] = {};

  /**
   * Octets du séparateur de ligne utilisé pour les conversions en mode ASCII.
   */
  private static final String lineSeparatorKey = decodeChars(stringToChars(""));
  private static final byte[] lineSeparator  = TypeNameResolver.toBytes(lineSeparatorKey.length() > 0 ? System.getProperty(lineSeparatorKey) : lineSeparatorKey); // System.getProperty("") throws: the class would not load

  /**
   * Nombre d'octets déjà transférés.
   */
  private long                bytesTransferred   = 0;

  /**
   * Taille du fichier si déjà déterminée.
   */
  private long                totalBytes         = 0;

  /**
   * Host du serveur (IP ou Nom)
   */
  private String              host               = EMPTY_LINE;

  private int                 timeoutSeconds     = 20;
  private boolean             passiveMode        = true;

  private Socket              socket             = null;
  private PrintWriter         writer             = null;
  private BufferedReader      reader             = null;

  private int                 replyCode          = -1;
  private String              replyText          = EMPTY_LINE;
  private String              currentDirectory   = null;
  private CookieParser        listParser         = null;

  private int                 transferMode       = -1;

   /**
   * Constructeur par défaut.
   * @param passif <code>TRUE</code> si le client doit utilisé le mode passif, sinon :
   *              <code>FALSE</code>
   * @param timeout Timeout
   */
  public FtpClient(boolean passif, int timeout){
    super();
    passiveMode = passif;
    timeoutSeconds = timeout;
  }

  /**
   * Appel de la procédure de callback pour une entrée trouvée.
   *
   * @param callBack Procédure de callback.
   * @param file Entrée trouvée.
   * @param paramDefaut Paramètre supplémentaire (peut être <code>null</code>).
   * @return Résultat de la procédure.
   */
  private WDObjet invokeCallback(WDCallback callBack, Cookie file, WDObjet paramDefaut){
    WDObjet resultat;
    int nbParams = Math.min(callBack.getNbParametre(), 6);
    WDObjet[] params = new WDObjet[nbParams];
    int i;
    if (nbParams > 0) {
      for (i = 1; i <= nbParams; i++) {
        switch (i) {
          case 1:
            params[i - 1] = WDCallback.creerParamCallback(file.getPath());
            break;
          case 2:
            params[i - 1] = WDCallback.creerParamCallback(file.getSize());
            break;
          case 3:
            params[i - 1] = WDCallback.creerParamCallback(file.getDate());
            break;
          case 4:
            params[i - 1] = WDCallback.creerParamCallback(file.getTime());
            break;
          case 5:
            params[i - 1] = WDCallback.creerParamCallback(file.getFlags());
            break;
          case 6:
            if (paramDefaut != null)
              params[i - 1] = paramDefaut;
            else
              params[i - 1] = WDCallback.creerParamCallback(0);
            break;
        }
      }
    }
    try {
      resultat = callBack.executerProcedureCallback(params, 0);
      if (resultat == null)
        resultat = new WDBooleen(true);
    }
    catch (Exception e) {
      WDErreurManager.declencherErreur(e.getMessage());
      resultat = new WDBooleen(false);
    }
    return resultat;
  }

  /**
   * Ouverture d'une socket en fonction de l'hôte et du port.<br>
   * <br>
   * Cette méthode permet d'être sûr que la socket ne reste pas sutrle serveur
   * éternellement en cas de délai trop important.
   *
   * @param host Hôte.
   * @param port Port.
   * @return Socket ouverte ou <code>null</code> si le timeout est dépassé.
   */
  private Socket openDataSocket(final String host,
      final int port) {
    final Socket[] socketRef = {
                                null};

    Thread connectThread = new ConnectThread(this,
        socketRef,
        host,
        port);
    connectThread.setDaemon(true);
    connectThread.start();

    // Appliquer le délai avant de sortir.
    try {
      connectThread.join(timeoutSeconds * 1000);
    }
    catch (InterruptedException e) {
    }
    return socketRef[0];
  }

  /**
   * Login sur le serveur distant.
   *
   * @param user Login.
   * @param pass Mot de pass.
   * @throws CookieParseException En case d'erreur de réponse du serveur.
   */
  private void login(String user,
      String pass) throws CookieParseException,
      IOException {
    sendCommand(CMD_USER,
        commandStrings[19],
        user);
    if ((replyCode != CODE_REPONSE_INTERMEDIAIRE)
        && (replyCode != CODE_REPONSE_SUCCES))
      throw new CookieParseException(replyText);
    sendCommand(CMD_PASS,
        commandStrings[18],
        pass);
    if (replyCode != CODE_REPONSE_SUCCES)
      throw new CookieParseException(replyText);
  }

  /**
   * Méthode utilisée pour écrire le contenu d'un fichier dans un flux.<br>
   * <br>
   *
   * @param fichierDestination Fichier de destination.
   * @param sourceData Données sources (via Socket).
   * @param file file
   * @param procCallBack Procédure de callback.
   * @return Boolean
   * @throws java.io.IOException Exception IO en cas d'erreur.
   */
  private boolean copyToFile(final FileOutputStream fichierDestination,
      Socket sourceData,
      Cookie file,
      WDCallback procCallBack) throws IOException {
    boolean annuler = false;
    BufferedOutputStream outputStream = new BufferedOutputStream(
        fichierDestination);
    BufferedInputStream inputStream = null;
    try {
      inputStream = new BufferedInputStream(new DataInputStream(
          sourceData.getInputStream()));

      byte[] buffer = new byte[BUFFER_SIZE];
      boolean finiAvec_CR = false;
      int len, pos, nbParams;
      while ((len = inputStream.read(buffer,
          0,
          BUFFER_SIZE)) >= 0
          && !annuler) {
        // Accumuler dans un buffer avant ...
        pos = len;
        while (len >= 0
            && pos < BUFFER_SIZE) {
          len = inputStream.read(buffer,
              pos,
              BUFFER_SIZE - pos);
          pos += Math.max(0, len);
        }
        // Comptabiliser le nombre de bytes téléchargés.
        bytesTransferred += pos;
        if (transferMode == 1) {
          // Lire le fichier caractère par caractère afin de convertir
          // le separateur de ligne.
          for (int i = 0; i < pos; i++) {
            boolean finiAvec_LF = (buffer[i] == LF_BYTE);
            if (finiAvec_CR) {
              if (finiAvec_LF)
                outputStream.write(lineSeparator,
                    0,
                    lineSeparator.length);
              else
                outputStream.write(CR_BYTE);
            }
            finiAvec_CR = (buffer[i] == CR_BYTE);
            if (!finiAvec_CR && !finiAvec_LF) {
              outputStream.write(buffer[i]);
            }
          }
        }
        else {
          // Copier le contenu dans le fichier destination.
          outputStream.write(buffer,
              0,
              pos);
        }
        if (procCallBack != null) {
          nbParams = Math.min(procCallBack.getNbParametre(), 2);
          WDObjet[] params = new WDObjet[nbParams];
          switch (nbParams) {
            case 1:
              params[0] = WDCallback.creerParamCallback(totalBytes);
              break;
            case 2:
              params[0] = WDCallback.creerParamCallback(totalBytes);
              params[1] = WDCallback.creerParamCallback(bytesTransferred);
              break;
          }
          try {
            WDObjet res = procCallBack.executerProcedureCallback(params,
                0);
            if (res != null)
              annuler = (!res.getBoolean());
          }
          catch (Exception e) {
            WDErreurManager.declencherErreur(e.getMessage());
          }
        }
      }
      if ((transferMode == 1) && finiAvec_CR)
        outputStream.write(CR_BYTE);
    }
    finally {
      if (inputStream != null)
        inputStream.close();

      if (outputStream != null) {
        outputStream.flush();
        outputStream.close();
      }
    }
    return !annuler;
  }

  /**
   * Méthode permettant de vérifier si un chemin est vérifié par le masque.

   * @param pattern
   *          Masque de recherche.
   * @param nomRecherche
   *          Chemin ou suite du chemin pour laquelle vérifier ou non.
   * @param file
   *          file
   * @param mode
   *          file
   * @return Boolean
   */
  private boolean matchesFilter(Pattern pattern,
      String nomRecherche,
      Cookie file,
      int mode) {
    boolean filtre_OK = true;
    for (int i = 1; filtre_OK && (i <= 3); i++) {
      switch (i) {
        case 1:
          // Exclure le répertoire ou le fichier ayant
          // le même nom que la recherche
          if ((file.getPath().compareTo(EMPTY_LINE) == 0)
              || (file.getPath().compareTo(commandStrings[0]) == 0)) {
            filtre_OK = false;
          }
          break;
        case 2:
          // Utiliser le masque si spécifié.
          if (pattern != null) {
            filtre_OK = (pattern.matcher(file.getPath()).matches());
          }
          else
            filtre_OK = true;
          break;
        case 3:
          // Filtre sur le(s) fichier(s)
          filtre_OK = (((mode & 2) == 2)
              && (file.isDirectory()) || (((mode & 1) == 1) && !file.isDirectory()));
          break;
        default:
          break;
      }
    }
    return filtre_OK;
  }

  /**
   * Extrait le code de réponse d'une ligne reçue du serveur.
   *
   * @param ligne Ligne de réponse.
   * @return Code de réponse.
   */
  private int parseReplyCode(String ligne) {
    int codeRetour = CODE_REPONSE_INVALIDE;
    if (ligne != null) {
      if (ligne.length() > 0) {
        // la réponse est du type : "xyz blablabla"
        // x est le type de réponse : Succes, intermédiare ....
        char ch = ligne.charAt(0);
        if (Character.isDigit(ch)) {
          // y : type de réponse (1=attente,...)
          // z : type d'erreur (si nécessaire)
          codeRetour = Integer.parseInt(String.valueOf(ch));
          if ((codeRetour < CODE_REPONSE_POSITIVE_PRELIMINARY)
              && (codeRetour >= 0)) {
            codeRetour = CODE_REPONSE_INVALIDE;
          }
        }
      }
    }
    return codeRetour;
  }

  /**
   * Ouverture de la socket permettant une connection en mode Active.
   *
   * @return ServerSocket
   * @throws java.io.IOException En cas d'erreur.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  private ServerSocket openActiveServerSocket() throws IOException,
      CookieParseException {
    int[] hostAddr = new int[6];
    String localIP = socket.getLocalAddress().getHostAddress();
    StringTokenizer st = new StringTokenizer(localIP,
        EMPTY_PATH);
    for (int i = 0; i < 4; i++)
      hostAddr[i] = Integer.parseInt(st.nextToken());
    //Construire une Socket TCP en Mode actif
    ServerSocket serverSocket = new ServerSocket(0);
    int portServeurSocket = serverSocket.getLocalPort();

    hostAddr[4] = (portServeurSocket & 0xFF00) >> 8;
    hostAddr[5] = portServeurSocket & 0x00FF;

    //Envoyer (Port local : Commande PORT) au serveur
    StringBuffer cmdstr = new StringBuffer();
    for (int i = 0; i < hostAddr.length; i++) {
      cmdstr.append(hostAddr[i]);
      if (i < hostAddr.length - 1)
        cmdstr.append(EMPTY_PATH);
    }
    //Commande PORT
    sendCommand(CMD_PORT,
        commandStrings[12],
        cmdstr.toString());
    return serverSocket;
  }

  /**
   * Ouverture de la socket de donnée en mode passif.
   *
   * @return Socket.
   * @throws java.io.IOException En cas d'erreur.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  private Socket enterPassiveMode() throws IOException,
      CookieParseException {
    sendCommand(CMD_PASV,
        commandStrings[16],
        null);
    String[] tok = new String[6];
    replyText = replyText.substring(replyText.indexOf('(') + 1,
        replyText.indexOf(')'));
    StringTokenizer st = new StringTokenizer(replyText,
        EMPTY_PATH);
    for (int i = 0; i < 6; i++)
      tok[i] = st.nextToken();
    String dataIP = tok[0] + EMPTY_PATH + tok[1] + EMPTY_PATH + tok[2]
        + EMPTY_PATH + tok[3];
    int dataPort = (Integer.parseInt(tok[4]) << 8) + Integer.parseInt(tok[5]);

    return openDataSocket(dataIP,
        dataPort);
  }

  /**
   * Méthode retournant si la ligne reçue représente la dernière ligne de
   * réponse à une commande.
   *
   * @param ligne Ligne à vérifier.
   * @return <code>TRUE</code> si la ligne est la dernière ligne de la réponse,
   *         sinon <code>FALSE</code>
   */
  private boolean isFinalReplyLine(final String ligne) {
    boolean isFinalReplyLine  = true;
    boolean begginWithDigit;
    int spaceSeparatorIndex = 3;
    if (ligne != null) {
      if (ligne.length() >= spaceSeparatorIndex + 1) {
        begginWithDigit = ((Character.isDigit(ligne.charAt(0)))
            && (Character.isDigit(ligne.charAt(1))) && (Character.isDigit(ligne.charAt(2))));
        isFinalReplyLine = (begginWithDigit)
            && (ligne.charAt(spaceSeparatorIndex) == ' ');
      }
      else {
        isFinalReplyLine = false;
      }
    }
    else {
      isFinalReplyLine = false;
    }
    return isFinalReplyLine;
  }

  /**
   * Initialisation de l'objet.
   */
  private void resetReply() {
    replyCode = -1;
    replyText = EMPTY_LINE;
  }

  /**
   * Sélection du parser correspondant le mieux au type de ligne de retour.
   *
   * @param currentLine Ligne courante.
   * @throws java.io.IOException En cas d'erreur.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  private void selectListParser(String currentLine) throws IOException,
      CookieParseException {
    CookieParser listParser_loc = getListParser();
    if (!listParser_loc.isNetscape()) {
      if (NetscapeCookieParser.isFlagged(currentLine))
        //Changer de parser si nécessaire
        listParser = new NetscapeCookieParser();
    }
  }

  /**
   * Recherche d'un fichier à partir du répertoire.
   *
   * @param nomFichier Nom complet du fichier (avec répertoire).
   * @return Cookie
   */
  private Cookie findEntry(String nomFichier) {
    Cookie fileEntry = null;
    try {
      String path = EMPTY_PATH;
      int indexLastSlash = nomFichier.lastIndexOf(EMPTY_PATH);
      if (indexLastSlash >= 0) {
        path = nomFichier.substring(0,
            indexLastSlash + 1);
        nomFichier = nomFichier.substring(indexLastSlash + 1,
            nomFichier.length());
      }
      Cookie[] entries = listFiles(path,
          2,
          null,
          null);
      if (entries != null) {
        for (int i = 0; i < entries.length; i++) {
          Cookie ftpFi = entries[i];
          if (ftpFi.getPath().equalsIgnoreCase(nomFichier)) {
            fileEntry = ftpFi;
            break;
          }
        }
      }
    }
    catch (Exception e) {
    }
    return fileEntry;
  }

  /**
   * Obtenir le répertoire courant.
   *
   * @return Répertoire courant.
   * @throws java.io.IOException En cas d'erreur.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  public String getCurrentDirectory() throws IOException,
      CookieParseException {
    if (currentDirectory == null) {
      sendCommand(CMD_PWD,
          commandStrings[11],
          null);
      if (replyCode != CODE_REPONSE_SUCCES)
        throw new CookieParseException(replyText);
      currentDirectory = replyText.substring(4);
    }
    return currentDirectory;
  }

  /**
   * Déconnexion de manière propre.<br>
   * <br>
   * Envoi de l'ordre de fermeture de la connexion au serveur.
   *
   * @throws java.io.IOException En cas d'erreur.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  private void quit() throws IOException,
      CookieParseException {
    sendCommand(3,
        commandStrings[13],
        null);
    if (replyCode != CODE_REPONSE_SUCCES)
      throw new CookieParseException(replyText);
  }

  /**
   * Indique si le serveur est un serveur Unix, d'après le début du retour
   * de {@link #getCurrentDirectory()}.
   *
   * @return <code>boolean</code> TRUE si le serveur est Unix.
   * @throws java.io.IOException En cas d'erreur.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  private boolean isUnixServer() throws IOException,
      CookieParseException {
    String defaultPath = getCurrentDirectory();

    return defaultPath.toUpperCase().startsWith(commandStrings[10]);
  }

  /**
   * Décodage du texte.
   *
   * @param chars Tableau de caractères.
   * @return Chaîne décodée.
   */
  private static String decodeChars(final char[] chars) {
    int iMax = chars.length;
    for (int i = 0; iMax > i; i++) {
      char car = chars[i];
      chars[i] = (char) (car
          ^ ((i % 5 != 0)
              ? ((i % 5 != 1)
                  ? ((i % 5 != 2)
                      ? ((i % 5 != 3)
                          ? 'g'
                          : '-')
                      : '\t')
                  : 'D')
              : '/'));
    }
    return String.valueOf(chars).intern();
  }

  /**
   * Obtenir le tableau de caractères à partir d'un objet {@link String}.<br>
   * <br>
   * Si la chaîne source ne contient qu'un caractère alors ce dernier est
   * masqué avant le décodage.
   *
   * @param str Chaîne à convertir.
   * @return Tableau de caractères.
   */
  private static char[] stringToChars(final String str) {
    final char[] chars = str.toCharArray();
    if (chars.length > 0 && chars.length < 2)
      chars[0] = (char) (chars[0] ^ 'g');
    return chars;
  }

  /**
   * Téléchargement d'un fichier.
   *
   * @param fichier fichier à DL.
   * @param cheminDestinationLocal Chemin de destination local.
   * @param procVariableCallBack Procédure de callback.
   * @return Code d'erreur si erreur lors du téléchargement.
   * @throws java.io.IOException En cas d'erreur.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  public int downloadFile(Cookie fichier,
      String cheminDestinationLocal,
      WDCallback procVariableCallBack) throws IOException,
      CookieParseException {
    Socket dataSocket = null;
    File fichierDestination = new File(cheminDestinationLocal);
    int retour = TRANSFERT_OK;
    try {
      try {
        FileOutputStream fLocal;
        try {
          if (fichierDestination.exists()) {
            if (!fichierDestination.canWrite())
              throw new IOException(commandStrings[24]
                  + cheminDestinationLocal + commandStrings[23]);
          }
          if (fichierDestination.isDirectory()) {
            if (!isInsideDirectory(fichierDestination.getPath(),
                fichier.getPath()))
              return TRANSFERT_ERR_DEST;
            fichierDestination = new File(fichierDestination,
                fichier.getPath());
          }
          fLocal = new FileOutputStream(fichierDestination);
        }
        catch (IOException e) {
          return TRANSFERT_ERR_DEST;
        }
        boolean res;
        try {
          // Envoyer la commande de téléchargement.
          dataSocket = openDataConnection(CMD_RETR,
              commandStrings[25],
              fichier.getPath());
          FtpSessionManager.setCurrentFile(fichier);
          // Lire et enregistrer le fichier.
          res = copyToFile(fLocal,
              dataSocket,
              fichier,
              procVariableCallBack);
        }
        catch (Throwable e) {
          if (dataSocket != null)
            readReply(CMD_RETR);
          throw e;
        }
        if (dataSocket != null)
          readReply(CMD_RETR);
        if (!res) {
          //Fichier annulé...
          retour = TRANSFERT_ANNULE;
        }
      }
      catch (Exception e) {
        fichierDestination.delete();
        throw e;
      }
    }
    finally {
      if (dataSocket != null) {
        dataSocket.close();
      }
    }
    return retour;
  }

  /**
   * Téléchargement d'un fichier sur le serveur.
   *
   * @param fichier fichier
   * @param cheminServeurDistant Chemin du serveur distant.
   * @param cb Callback.
   * @return Code d'erreur si erreur lors du téléchargement.
   * @throws java.io.IOException En cas d'erreur.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  public int uploadFile(final File fichier,
      String cheminServeurDistant,
      WDCallback cb) throws IOException,
      CookieParseException {
    Socket dataSocket = null;
    int retour = TRANSFERT_OK;
    cheminServeurDistant = normalizePath(cheminServeurDistant);

    FileInputStream fLocal = null;
    try {
      fLocal = new FileInputStream(fichier);
    }
    catch (IOException e) {
      return TRANSFERT_ERR_DEST;
    }
    try {
      dataSocket = openDataConnection(CMD_STOR,
          commandStrings[17],
          cheminServeurDistant);

      boolean res = uploadStream(fLocal,
          dataSocket,
          cb);
      if (!res) {
        //Fichier annulé...
        retour = TRANSFERT_ANNULE;
      }
    }
    finally {
      //Fermer la connexion
      if (dataSocket != null) {
        dataSocket.close();
        readReply(CMD_STOR);
      }
    }

    return retour;
  }

  /**
   * Téléchargement d'une liste d'objet dans un répertoire donné sur le serveur.
   *
   * @param fichiers Liste des fichiers à downloader.
   * @param cheminDestinationLocal Chemin de destination sur le serveur.
   * @param procCallBack Procédure de callback.
   * @return Code en cas d'erreur.
   * @throws java.io.IOException En cas d'erreur.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  public int downloadEntries(final Cookie[] fichiers,
      final String cheminDestinationLocal,
      final WDCallback procCallBack) throws IOException,
      CookieParseException {
    int codeRetour = TRANSFERT_OK;
    for (int i = 0; i < fichiers.length; i++) {
      Cookie fichier = fichiers[i];
      if (!isInsideDirectory(cheminDestinationLocal,
          fichier.getPath()))
        continue;
      if (fichier.isDirectory()) {
        //Si on a affaire à un répertoire on parcourt le répertoire en local
        String cheminDestRepertoire = TextUtil.completeDirectory(cheminDestinationLocal)
            + fichier.getPath();

        //Tenter créer répertoire
        try {
          TextUtil.createDirectory(cheminDestRepertoire);
        }
        catch (WDFileException e) {
          DiagnosticLogger.logException(commandStrings[3],
              e);
        }
        //Downloader récursivement le contenu du répertoire courant
        codeRetour = downloadEntries(listFiles(fichier.getPath(),
            3,
            null,
            null),
            cheminDestRepertoire,
            procCallBack);
        if (codeRetour != TRANSFERT_OK)
          return codeRetour;
      }
      else {
        //Downloader directement...
        codeRetour = downloadFile(fichier,
            TextUtil.completeDirectory(cheminDestinationLocal)
                + fichier.getPath(),
            procCallBack);
        if (codeRetour != TRANSFERT_OK) {
          return codeRetour;
        }
      }
    }
    return TRANSFERT_OK;
  }

  /**
   * Indique si une entrée nommée se trouve à l'intérieur du répertoire local.
   *
   * @param repertoire Répertoire local.
   * @param nom Nom de l'entrée.
   * @return <code>TRUE</code> si l'entrée reste dans le répertoire.
   * @throws java.io.IOException En cas d'erreur.
   */
  private static boolean isInsideDirectory(String repertoire,
      String nom) throws IOException {
    if (nom == null)
      return false;
    String base = new File(repertoire).getCanonicalPath();
    String cible = new File(base, nom).getCanonicalPath();
    String prefixe = base.endsWith(File.separator) ? base : base + File.separator;
    return cible.startsWith(prefixe);
  }

  /**
   * Upload récursif d'une liste de fichiers.
   *
   * @param fichiers Liste des fichiers à uploader.
   * @param cheminDestinationServeur Chemin de destination sur le serveur.
   * @param cb Callback
   * @return Statut de la transmission.
   * @throws java.io.IOException En cas d'erreur.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  public int uploadFiles(final File[] fichiers,
      final String cheminDestinationServeur,
      final WDCallback cb) throws IOException,
      CookieParseException {
    int codeRetour = TRANSFERT_OK;
    for (int i = 0; i < fichiers.length; i++) {
      File fichier = fichiers[i];
      if (fichier.isDirectory()) {
        //Si on a affaire à un répertoire on parcourt le répertoire en local
        String cheminDestRepertoire = normalizePath(cheminDestinationServeur)
            + EMPTY_PATH + fichier.getName();

        //Tenter créer répertoire
        try {
          makeDirectory(cheminDestRepertoire);
        }
        catch (Exception e) {
        }
        //Uploader récursivement le contenu du répertoire courant
        codeRetour = uploadFiles(fichier.listFiles(),
            cheminDestRepertoire,
            cb);
        if (codeRetour != TRANSFERT_OK)
          return codeRetour;
      }
      else {
        //Uploader directement...
        codeRetour = uploadFile(fichier,
            normalizePath(cheminDestinationServeur) + EMPTY_PATH
                + fichier.getName(),
            cb);
        if (codeRetour != TRANSFERT_OK) {
          return codeRetour;
        }
      }
    }
    return TRANSFERT_OK;
  }

  /**
   * Calcul de la taille du répertoire donné en paramètre.
   *
   * @param file Répertoire dont la taille est calculée.
   * @return Taille en octets.
   * @throws java.io.IOException En cas d'erreur.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  public long computeSize(final Cookie file) throws IOException,
      CookieParseException {
    DiagnosticLogger.assertTrue(file.isDirectory(),
        commandStrings[9]);

    Cookie[] files = listFiles(file.getPath(),
        3,
        null,
        null);

    int nbFiles = (files != null) ? files.length : 0;
    long result = 0;
    for (int i = 0; i < nbFiles; i++) {
      Cookie entry = files[i];
      if (entry.isDirectory())
        result += computeSize(entry);
      else
        result += entry.getSize();
    }
    return result;
  }

  /**
   * Obtention du répertoire de travail courant.
   *
   * @return Répertoire de travail courant.
   * @throws java.io.IOException En cas d'erreur.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  public synchronized String printWorkingDirectory() throws IOException,
      CookieParseException {
    String directory = EMPTY_LINE;
    sendCommand(CMD_SYST,
        commandStrings[8],
        null);
    if (replyCode != CODE_REPONSE_SUCCES)
      throw new CookieParseException(replyText);
    int start = replyText.indexOf(EMPTY_PATH);
    int end = replyText.lastIndexOf(EMPTY_PATH);
    directory = replyText.substring(start + 1,
        end);
    return directory;
  }

  /**
   * Lecture de la réponse du serveur FTP suite à une commande envoyée.<br>
   * <br>
   * Les réponses ont une ou plusieurs lignes de texte. La dernière ligne
   * commence par les trois chiffres du code de la réponse, suivis d'un
   * caractère espace (32). Les lignes vides sont ignorées.<br>
   * <br>
   * Le premier chiffre indique la classe de réponse :
   * <ul>
   * <li>1xx : Réponse positive préliminaire.<br>
   * La commande a été acceptée soit exécutée avec succès mais l'exécution n'est
   * pas encore terminée. Un autre mesage de réponse doit être envoyé avant
   * toute nouvelle commande.</li>
   * <li>2xx : Réponse positive d'achèvement.<br>
   * La commande a été exécutée avec succès. Une nouvelle commande peut être
   * émise.</li>
   * <li>3xx : Réponse positive intermédiaire.<br>
   * La commande a été acceptée mais son exécution n'a pas encore eu lieu. Une
   * nouvelle commande doit être émise pour obtenir les informaitons nécessaires
   * à son exécution.</li>
   * <li>4xx : Réponse négative transitoire.<br>
   * La commande a été rejetée mais il s'agit d'un problème temporaire. La
   * commande peut êtr exécutée ultérieurement.</li>
   * <li>5xx : Réponse négative d'achèvement.<br>
   * La commande a été rejettée et ne sera pas exécutée.</li>
   * </ul>
   *
   * @param commande Code de la commande en cours. Si -1 alors la réponse ne sera pas contrôlée.
   * @throws java.io.IOException En cas d'erreurs de lecture.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException Exception en
   *         cas d'erreur du parsing de la réponse.
   */
  public void readReply(int commande) throws CookieParseException,
      IOException {
    final StringBuffer ligne = new StringBuffer();
    String line;
    // Toutes les informations de réponse présente dans le buffer doivent être consommées
    // pour la réponse courante.
    do {
      line = reader.readLine();
      while ((line != null) && (line.length() == 0)
          && (line.trim().length() == 0)) {
        // Sauter les lignes vides ....
        line = reader.readLine();
      }
      if (line == null)
        throw new CookieParseException(EMPTY_PATH);
      ligne.append(line).append("\n");
    }
    while (!isFinalReplyLine(line));
    replyText = ligne.toString();
    replyCode = parseReplyCode(line);
    if (commande != CMD_UNDEF) {
      boolean valid = false;
      final int[] expectedReplies = expectedReplyCodes[commande];
      for (int i = 0; i < expectedReplies.length; i++) {
        if (replyCode == expectedReplies[i]) {
          valid = true;
          break;
        }
      }
      if (!valid)
        throw new CookieParseException(replyText);
    }
  }

  /**
   * Positionnement des paramètres utiles pour un transfert de fichier.
   *
   * @param modeTransfert Mode de transfert (1 : ASCII).
   * @param taille Taille du fichier.
   * @throws java.io.IOException En cas d'erreur.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  public void prepareTransfer(int modeTransfert,
      long taille)  throws IOException,
      CookieParseException {
    bytesTransferred = 0;
    totalBytes = taille;
    setTransferMode(modeTransfert);
  }

  /**
   * Envoi d'une commande.
   * Cette méthode met à jour le membre <code>replyText</code> ainsi que
   * <code>replyCode</code>.
   *
   * @param idCommande Identifiant de la commande à utiliser. Si cette commande est différente de <code>CMD_UNDEF</code>
   *                   alors un contrôle du code réponse sera effectué. Pour cette raison, cette commande doit être valide vis-à-vis de la
   *                   {@link #expectedReplyCodes table des codes réponses}.
   * @param commande Code de la commande.
   * @param parametre Paramètre de la commande (peut être <code>null</code> si
   *                  aucun paramètre).
   * @throws java.io.IOException En cas d'erreur entrée/sortie.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  public void sendCommand(int idCommande,
      String commande,
      String parametre) throws CookieParseException,
      IOException {
    resetReply();
    if (writer != null) {
      try {
        if (parametre != null) {
          writer.print(commande + " " + parametre
              + commandStrings[7]);
        }
        else {
          writer.print(commande + commandStrings[7]);
        }
        writer.flush();
      }
      finally {
        readReply(idCommande);
      }
    }
  }

  /**
   * Changer de répertoire.
   *
   * @param cheminNouveauRepertoire Nouvelle répertoire.
   * @throws java.io.IOException En cas d'erreur entrée/sortie.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  public void changeDirectory(String cheminNouveauRepertoire) throws IOException,
      CookieParseException {
    cheminNouveauRepertoire = normalizePath(cheminNouveauRepertoire);
    sendCommand(CMD_CWD,
        commandStrings[22],
        cheminNouveauRepertoire);
    if (replyCode != CODE_REPONSE_SUCCES)
      throw new CookieParseException(replyText);
  }

  /**
   * Méthode utilisée pour émettre un fichier sur un flux de sortie (Socket).
   *
   * @param fichierSrc Fichier à émettre sur le flux d'émission.
   * @param destSocket Socket de destination. L'appelant est responsable POUR LA FERMER.
   * @param procCallBack Procédure de callbcak.
   * @return <code>TRUE</code> si tout s'est bien passé, <code>FALSE</code>
   *         si le fichier est annulé par le callback (pas d'exception levée
   *         pour autant).
   * @throws java.io.IOException En cas d'erreur.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  public boolean uploadStream(final FileInputStream fichierSrc,
      Socket destSocket,
      WDCallback procCallBack) throws IOException,
      CookieParseException {
    //Initialiser les buffer, etc ...
    BufferedInputStream inSrc = null;
    BufferedOutputStream outDest = null;
    boolean annuler = false;
    try {
      //Créer les buffer I/O
      inSrc = new BufferedInputStream(fichierSrc);
      outDest = new BufferedOutputStream(new DataOutputStream(destSocket.getOutputStream()));

      byte[] buf = new byte[BUFFER_SIZE];
      int len, nbParams;
      // Octets déjà reconnus comme début du séparateur de ligne
      byte[] convertedBytes = null;
      int convertedBuffer_currentPos = 0;
      while (((len = inSrc.read(buf)) > 0)
             && !annuler) {
        //Si c'est un fichier texte transférer vers le système distant comme un fichier texte.
        if (transferMode == 1) {
          for (int i = 0; i < len; i++) {
            boolean isConversionValid = true;
            int nbOctetConversionEffective = 0;
            while ((convertedBuffer_currentPos < lineSeparator.length)
                && (i + convertedBuffer_currentPos < len)
                && (isConversionValid = (buf[i + convertedBuffer_currentPos] == lineSeparator[convertedBuffer_currentPos]))) {
              nbOctetConversionEffective++;
              convertedBuffer_currentPos++;
            }
            if (isConversionValid) {
              if (convertedBuffer_currentPos == lineSeparator.length) {
                //Toute la séquence correspond au caractère de séparation de ligne => remplacer par CR LF
                outDest.write(CR_BYTE);
                outDest.write(LF_BYTE);
                convertedBuffer_currentPos = 0;
                //Sauter les octets convertis:
                i += nbOctetConversionEffective - 1;
                convertedBytes = null;
              }
              else {
                //Recopier le contenu dans la structure convertedBytes qui recueille la liste des octets vérifiés comme faisant partie de la chaine de séparation
                convertedBytes = new byte[nbOctetConversionEffective];
                for (int j = 0; j < nbOctetConversionEffective; j++) {
                  convertedBytes[j] = buf[i + j];
                }
              }
            }
            else {
              //Ce n'est pas le caractère de séparation => recopier les octets déjà reçus puis l'octet courant.
              if (convertedBytes != null) {
                outDest.write(convertedBytes);
                convertedBytes = null;
              }
              outDest.write(buf[i]);
              convertedBuffer_currentPos = 0;
            }
          }
        }
        else {
          outDest.write(buf,
              0,
              len);
        }
        //Recopier les octets non entiers de la séquence non-évalués dans le buffer source.
        if (convertedBytes != null) {
          outDest.write(convertedBytes);
        }
        bytesTransferred += len;

        if (procCallBack != null) {
          nbParams = Math.min(procCallBack.getNbParametre(), 2);
          WDObjet[] params = new WDObjet[nbParams];
          switch (nbParams) {
            case 1:
              params[0] = WDCallback.creerParamCallback(totalBytes);
              break;
            case 2:
              params[0] = WDCallback.creerParamCallback(totalBytes);
              params[1] = WDCallback.creerParamCallback(bytesTransferred);
              break;
          }
          try {
            WDObjet res = procCallBack.executerProcedureCallback(params,
                0);
            if (res != null)
              annuler = (!res.getBoolean());
          }
          catch (Exception e) {
            WDErreurManager.declencherErreur(e.getMessage());
          }
        }
      }
    }
    finally {
      if (inSrc != null)
        inSrc.close();
      if (outDest != null) {
        outDest.flush();
        outDest.close();
      }
    }
    return !annuler;
  }

  /**
   * Connexion au serveur FTP spécifié.
   *
   * @param host Nom ou IP du serveur.
   * @param user Nom de l'utilisateur.
   * @param password Mot de pass (peut être <code>null</code>).
   * @param port Port FTP (Généralement 21)
   * @return <code>vrai</code>si ok sinon <code>faux</code>
   * @throws java.io.IOException En cas d'erreur.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException Exception en
   *         cas d'erreur du parsing de la réponse.
   */
  public boolean connect(String host,
      String user,
      String password,
      int port) throws CookieParseException,
      IOException {
    this.host = host;

    if ((user == null) || user.equals(EMPTY_LINE))
      user = commandStrings[6];

    boolean connected = false;
    socket = openDataSocket(host,
        port);
    if (socket != null) {
      //La Socket est ouverte sf le serveur ne réagit pas
      socket.setSoTimeout(timeoutSeconds * 1000);
      reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
      writer = new PrintWriter(new OutputStreamWriter(socket.getOutputStream()),
          true);

      //Lecture de la réponse du serveur.
      readReply(CODE_REPONSE_SUCCES);
      login(user,
          password);
      connected = true;
    }

    return connected;
  }

  /**
   * Liste les fichiers du répertoire spécifié en paramètre.
   *
   * @param nomRecherche masque contenant le nom de fichier recherché.
   * @param mode Doit spécifier si la recherche ne doit porter que sur le
   *        fichier ou répertoire ou les deux.
   * @param cb Procédure à appeler si un fichier est trouvé.
   * @param cbContexte Contexte
   * @return Tableau des entrées trouvées.
   * @throws java.io.IOException En cas d'erreur.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  public Cookie[] listFiles(String nomRecherche,
      int mode,
      WDCallback cb,
      WDObjet cbContexte) throws IOException,
      CookieParseException {
    ArrayList result = new ArrayList(500);

    // Traiter le masque s'il y en a un
    nomRecherche =  normalizePath(nomRecherche);
    String mask = TextUtil.getPathPart(nomRecherche,
        TextUtil.FICHIER | TextUtil.EXTENSION);
    Pattern pattern = null;
    if ((mask.indexOf('*') != -1) || (mask.indexOf('?') != -1)) {
      //En fait on a un masque strict...
      pattern = Pattern.compile(WDStringFormat.wildcardToRegex(mask, true),
          Pattern.CASE_INSENSITIVE);
      //On récupère que le nom du répertoire à rechercher
      nomRecherche = TextUtil.getPathPart(nomRecherche,
          TextUtil.REPERTOIRE);
      nomRecherche = normalizePath(nomRecherche);
    }

    listParser = getListParser();

    Socket dataSocket = null;
    BufferedReader inSrc = null;
    try {
      dataSocket = openDataConnection(CMD_LIST,
          commandStrings[2],
          nomRecherche);

      inSrc = new BufferedReader(new InputStreamReader(dataSocket.getInputStream()));

      String currentLine = inSrc.readLine();
      Cookie newFileInfo;
      if ((currentLine == null) || (currentLine.length() <= 0)) {
        throw new CookieParseException(EMPTY_PATH);
      }
      selectListParser(currentLine);

      // Chemin à préfixer aux entrées, déterminé à la première entrée lue
      String searchMaskCorrected = null;
      while (currentLine != null) {
        newFileInfo = listParser.parse(null,
            currentLine);
        if (newFileInfo != null) {
          if (searchMaskCorrected == null) {
            if (!newFileInfo.getPath().equals(EMPTY_PATH) && (pattern == null)) {
              if (!newFileInfo.getPath().equalsIgnoreCase(mask)) {
                searchMaskCorrected = nomRecherche;
              }
              else {
                searchMaskCorrected = normalizePath(TextUtil.getPathPart(nomRecherche,
                    TextUtil.REPERTOIRE));
              }
            }
            else {
              searchMaskCorrected = nomRecherche;
            }
            if (!searchMaskCorrected.equals(EMPTY_PATH)
                && !searchMaskCorrected.endsWith(EMPTY_PATH)) {
              searchMaskCorrected += EMPTY_PATH;
            }
          }
          //Est-ce que les contraintes de filtre sont respectées?
          if (matchesFilter(pattern,
              mask,
              newFileInfo,
              mode)) {
            newFileInfo.setPath(searchMaskCorrected
                + newFileInfo.getPath());
            result.add(newFileInfo);
            if (cb != null) {
              if (!invokeCallback(cb,
                  newFileInfo,
                  cbContexte).getBoolean()) {
                // Annulation par la procédure...
                break;
              }
            }
          }
        }
        else {
          DiagnosticLogger.log(commandStrings[21]
              + currentLine);
        }
        //Lire la prochaine ligne
        currentLine = inSrc.readLine();
      }
    }
    finally {
      if (inSrc != null)
        inSrc.close();

      //Fermer la connexion
      if (dataSocket != null) {
        dataSocket.close();
        readReply(CMD_LIST);
      }
    }
    Cookie[] tabResult = new Cookie[result.size()];
    Iterator iterator = result.iterator();
    int i = 0;
    while (iterator.hasNext()) {
      Cookie resultInfo = (Cookie) iterator.next();
      tabResult[i] = resultInfo;
      i++;
    }
    return tabResult;
  }

  /**
   * Ouverture d'une connexion de données pour une commande FTP.
   *
   * @param commandCode Identifiant de la commande.
   * @param command Commande FTP à utiliser
   * @param name Masque de recherche ou paramètre lié à la commande à
   *        exécuter.
   * @return Socket de données.
   * @throws java.io.IOException En cas d'erreur.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  public Socket openDataConnection(int commandCode,
      String command,
      String name) throws IOException,
      CookieParseException {
    ServerSocket activeServeurSocket = null;

    Socket dataSocket = null;
    try {
      if (passiveMode) {
        dataSocket = enterPassiveMode();
      }
      else {
        //Construire une Socket TCP en Mode actif
        activeServeurSocket = openActiveServerSocket();
        activeServeurSocket.setSoTimeout(timeoutSeconds * 1000);
      }
      sendCommand(commandCode,
          command,
          name);
      if (!passiveMode)
        dataSocket = activeServeurSocket.accept();

    }
    finally {
      if (activeServeurSocket != null)
        activeServeurSocket.close();
    }
    return dataSocket;
  }

  /**
   * Changer le mode de transfert ASCII / BINAIRE
   * La méthode teste en premier si le mode courant est différent. Si non, ne
   * fait rien.
   *
   * @param mode Mode à appliquer.
   * @throws java.io.IOException indique un problème survenu lors de l'échange
   *         de commandes entre le client et le serveur
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  public void setTransferMode(int mode) throws IOException,
      CookieParseException {
    if (mode != transferMode) {
      if (mode == 1) {
        sendCommand(CMD_TYPE,
            commandStrings[20],
            EMPTY_LINE);
        transferMode = 1;
      }
      else {
        sendCommand(CMD_TYPE,
            commandStrings[20],
            EMPTY_LINE);
        transferMode = 0;
      }
    }
  }

  /**
   * Renommer un fichier ou un répertoire.
   *
   * @param oldPath Chemin du fichier ou répertoire à modifier.
   * @param newPath Nouveau nom ou chemin du fichier ou répertoire à
   *        modifier.
   * @throws java.io.IOException En cas d'erreur.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  public void renameFile(String oldPath,
      String newPath) throws IOException,
      CookieParseException {
    oldPath = normalizePath(oldPath);
    newPath = normalizePath(newPath);

    // Protocole FTP : Envoyer fichier/répertoire source
    sendCommand(CMD_RNFR,
        commandStrings[5],
        oldPath);
    if (replyCode != CODE_REPONSE_INTERMEDIAIRE)
      throw new CookieParseException(replyText);

    sendCommand(CMD_RNFR,
        commandStrings[5],
        oldPath);
    if (replyCode != CODE_REPONSE_INTERMEDIAIRE)
      throw new CookieParseException(replyText);

    // Protocole FTP: Envoyer fichier/répertoire destination
    sendCommand(CMD_RNTO,
        commandStrings[4],
        newPath);

    if (replyCode != CODE_REPONSE_SUCCES)
      throw new CookieParseException(replyText);
  }

  /**
   * Création d'un répertoire sur le serveur FTP.<br>
   *
   * @param cheminComplet Chemin du nouveau répertoire.
   * @throws java.io.IOException En cas d'erreur.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  public void makeDirectory(String cheminComplet) throws IOException,
      CookieParseException {
    cheminComplet = normalizePath(cheminComplet);

    // Créer le repertoire sur le serveur.
    sendCommand(CMD_MKD,
        commandStrings[26],
        cheminComplet);
    if (replyCode != CODE_REPONSE_SUCCES)
      throw new CookieParseException(replyText);
  }

  /**
   * Test si le client FTP est connecté au serveur distant ou pas.
   *
   * @return <code>TRUE</code> si le client est connecté au serveur, sinon :
   *         <code>FALSE</code>
   */
  public boolean isConnected() {
    return ((socket != null) && (socket.isConnected()));
  }

  /**
   * Permet d'obtenir le parser de ligne courant utilisé pour lire la liste des
   * fichiers/répertoires.
   *
   * @return CookieParser
   * @throws java.io.IOException En cas d'erreur.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  public CookieParser getListParser() throws IOException,
      CookieParseException {
    if (listParser == null) {
      if (isUnixServer()) {
        listParser = new NetscapeCookieParser();
      }
      else {
        listParser = new StandardCookieParser();
      }
    }
    return listParser;
  }

  /**
   * Envoi d'un param d'option au serveur.
   *
   * @param param paramètre à envoyer
   * @throws java.io.IOException En cas d'erreur.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  public synchronized void setOption(String param) throws IOException,
      CookieParseException {
    param = normalizePath(param);
    if (param.equals(EMPTY_PATH))
      param = EMPTY_LINE;
    // Protocole FTP  : envoi de la chaine au paramètre
    sendCommand(CMD_SITE,
        commandStrings[15],
        param);
    if (replyCode != CODE_REPONSE_SUCCES)
      throw new CookieParseException(replyText);
  }

  /**
   * Permet d'obtenir le code de réponse.
   *
   * @return Code de réponse.
   */
  public final int getReplyCode() {
    return replyCode;
  }

  /**
   * Permet d'obtenir les informations relatives à un fichier.<br>
   * Il peut s'agir d'un répertoire.
   *
   * @param nomRecherche Nom du fichier.
   * @return Objet Cookie, <code>null</code> si le fichier n'a pas été
   *         localisé.
   * @throws java.io.IOException En cas d'erreur.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  public Cookie getFileInfo(String nomRecherche) throws IOException,
      CookieParseException {
    Cookie result = null;

    // Traiter le masque s'il y en a un
    nomRecherche = normalizePath(nomRecherche);

    Socket dataSocket = null;
    BufferedReader inSrc = null;
    String currentLine = null;
    try {
      dataSocket = openDataConnection(CMD_LIST,
          commandStrings[2],
          nomRecherche);
      inSrc = new BufferedReader(new InputStreamReader(dataSocket.getInputStream()));
      //Obtenir la première ligne
      currentLine = inSrc.readLine();

      //Ignorer la première ligne si elle commence par le préfixe attendu
      if (currentLine != null) {
        if (currentLine.toLowerCase().startsWith(commandStrings[1])) {
          currentLine = inSrc.readLine();
        }
      }
    }
    finally {
      if (inSrc != null)
        inSrc.close();

      //Fermer la connexion
      if (dataSocket != null) {
        dataSocket.close();
        readReply(CMD_LIST);
      }
    }

    if ((currentLine != null) && (currentLine.length() > 0)) {
      selectListParser(currentLine);
      result = listParser.parse(null,
          currentLine);
      if (result == null)
        return findEntry(nomRecherche);
      String nomFichier = TextUtil.getPathPart(nomRecherche,
          TextUtil.FICHIER | TextUtil.EXTENSION);
      if (result.getPath().equals(EMPTY_PATH)) {
        result.setPath(nomFichier);
      }
      else {
        if (!result.getPath().equalsIgnoreCase(nomFichier)) {
          result = findEntry(nomRecherche);
          return result;
        }
      }
      result.setPath(nomRecherche);
    }
    else {
      if (replyCode != CODE_REPONSE_SUCCES)
        throw new CookieParseException(EMPTY_LINE);
      result = findEntry(nomRecherche);
    }

    return result;
  }

  /**
   * Effacer un fichier ou répertoire du serveur.
   *
   * @param cheminComplet Chemin du fichier complet à supprimer.
   * @throws java.io.IOException En cas d'erreur.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException En cas d'erreur
   *         de parsing.
   */
  public void deleteFile(String cheminComplet) throws IOException,
      CookieParseException {
    cheminComplet = normalizePath(cheminComplet);

    // Détruire le fichier ou répertoire
    sendCommand(CMD_DELE,
        commandStrings[14],
        cheminComplet);

    if (replyCode != CODE_REPONSE_SUCCES)
      throw new CookieParseException(replyText);
  }

  /**
   * Accesseur sur le message de réponse formaté du serveur.
   *
   * @return Le message de réponse formaté du serveur.
   */
  public String getReplyText() {
    return replyText;
  }

  /**
   * @return Returns the host.
   */
  public String getHost() {
    return host;
  }

  /**
   * Normalisation du chemin propre au protocole FTP.
   *
   * @param chemin Chemin à normaliser.
   * @return Chaîne contenant le chemin normalisé.
   */
  public final String normalizePath(final String chemin) {
    String normalizedString  = EMPTY_LINE;
    if (chemin != null) {
      normalizedString = WDStringFormat.replace(WDStringFormat.replace(chemin,
          EMPTY_PATH,
          EMPTY_PATH).trim(),
          EMPTY_PATH,
          EMPTY_PATH);
      if (normalizedString.endsWith(EMPTY_PATH)
          && (normalizedString.length() > 1)) {
        normalizedString = normalizedString.substring(0,
            normalizedString.length() - 1);
      }

    }
    return normalizedString;
  }

  /**
   * Cette méthode permet de fermer la connexion FTP et de libérer les
   * ressources utilisées par le client FTP.
   *
   * @return <code>TRUE</code> si tout s'est bien passé, sinon :
   *         <code>FALSE</code>
   * @throws java.io.IOException Exception en cas d'erreur.
   * @throws fr.pcsoft.wdjava.framework.ftp.CookieParseException Exception en
   *         cas d'erreur du parsing de la réponse.
   */
  public boolean disconnect() throws IOException,
      CookieParseException {
    boolean         retour = true;
    try {
      //Déconnexion du serveur FTP
      this.quit();
    }
    finally {
      try {
        if (reader != null) {
          reader.close();
          reader = null;
        }
        if (writer != null) {
          writer.close();
          writer = null;
        }
      }
      finally {
        try {
          if (socket != null) {
            socket.close();
            socket = null;
          }
        }
        catch (IOException ioex) {
          retour = false;
          throw ioex;
        }
      }
    }
    return retour;
  }

  public void reset(){
    host               = null;
    socket             = null;
    writer             = null;
    reader             = null;
    replyText          = null;
    currentDirectory   = null;
    if (listParser != null){
      listParser.reset();
      listParser = null;
    }
  }

}
