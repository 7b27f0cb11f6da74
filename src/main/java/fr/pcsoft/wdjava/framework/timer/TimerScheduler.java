package fr.pcsoft.wdjava.framework.timer;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;

/*
 * Cette classe implÈmente la gestion des timer.
 */
public class TimerScheduler {

  static ArrayList timers;

  private static final String errorMessage=decodeString(encodedToChars(""));

  static long lastId=0;
  static long activeId=-1;


  // **** METHODES IMPLEMENTEES ****
  /*
   * public - retour = numÈro d'identifiant de timer suivant
   */
  public static final synchronized long nextId()
  {
    return ++lastId;
  }

  /*
   * Argument psNomProcedure
   * Argument piDelai dÈlai avant exÈcution en 1/100e de seconde
   * Argument pllTimer Identifiant de la prochaine occurence du timer
   * public - retour = prochain identifiant d'occurence de timer, 0 ‡ l'erreur
   */
  public static final synchronized long scheduleTimer(String psNomProcedure, int piDelai,long pllTimer, boolean deleguer)
  {
    WDCallback procedure= WDCallback.chercherProcedure(psNomProcedure,-1);
    /*
     * on vÈrifie que la procÈdure existe
     */
    if (procedure != null)
    {
      if (timers == null)
      {
        timers = new ArrayList();
      }
      /*
       * s'il existe un timer ‡ l'ID prÈcisÈ, il faut l'arrÍter
       */
      int i=0;
      for (Object obj: timers)
      {
        HandlerTimer timer=(HandlerTimer)obj;
        if (timer.getTimerId() == pllTimer)
        {
          timer.stop();
          break;
        }
        i++;
      }
      /*
       * on crÈÈ le nouveau timer...
       */
      WDFenetre fenetreActive=(WDFenetre)WDContexte.getContexte().getFenetreEnCours();
      HandlerTimer descripteurTimer= new HandlerTimer((int)pllTimer,piDelai,procedure,fenetreActive);
      timers.add(i,descripteurTimer);
      /*
       * ...et Ègalement son identifiant
       */
      lastId= Math.max(lastId, pllTimer);
      if (deleguer)
      	descripteurTimer.start();
      return pllTimer;
    }
    else
    {
      /*
       * si la procÈdure n'a pas ÈtÈ trouvÈe, celle passÈe en paramËtre n'existe
       * tout simplement pas.
       */
      WDErreurManager.declencherErreur(WDMSG.formaterMessage(errorMessage,psNomProcedure));
      return 0;
    }
  }

  /*
   * Argument psIdentifiant Identifiant de l'occurrence du timer ‡ arrÍter
   * public - retour = timer supprimÈ, null si aucun
   */
  public static final synchronized HandlerTimer cancelTimer(int psIdentifiant)
  {
    if (timers != null)
    {
      int i=0;
      for (Object obj : timers)
      {
        HandlerTimer timer=(HandlerTimer)obj;
        if (timer.getTimerId() == psIdentifiant)
        {
	        /* arrÍt du timer */
	        timer.stop();
	        /* et enfin suppression de notre liste */
	        timers.remove(i);
	        timer.detachWindow();
	        return timer;
        }
        i++;
      }
    }
    
    return null;
  }

  public static final int getActiveId()
  {
    return (int)activeId;
  }

  private static String decodeString(char[] pac)
  {
    char[] ac = pac;
    int i = ac.length;
    for(int j = 0; i > j; j++)
    {
        char c = ac[j];
        switch(j % 5)
        {
        case 0: // '\0'
            c ^= '=';
            break;

        case 1: // '\001'
            c ^= 'a';
            break;

        case 2: // '\002'
            c ^= '\020';
            break;

        case 3: // '\003'
            c ^= '\027';
            break;

        case 4: // '\004'
        default:
            c ^= 'O';
            break;
        }
        ac[j] = c;
    }

    return (new String(ac)).intern();
  }
  private static char[] encodedToChars(String pString)
  {
    char[] ac = pString.toCharArray();
    if(ac.length > 0 && ac.length < 2)
        ac[0] ^= 'O';
    return ac;
  }
}
