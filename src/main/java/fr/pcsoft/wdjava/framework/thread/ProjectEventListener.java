/*
 * Reacts to project-level events. Only project closing does any work: it stops the threads
 * ThreadManager still holds. Low-memory and title-change notifications are accepted and ignored.
 * An exception thrown while stopping is logged under logTag instead of propagating, so the closing
 * sequence goes on.
 */
package fr.pcsoft.wdjava.framework.thread;

import fr.pcsoft.wdjava.framework.debug.DiagnosticLogger;
import fr.pcsoft.wdjava.framework.projet.ProjectListener;

/**
 * Objet responsable de la gestion des Èvenements de haut niveau
 * liÈs au projet : arrÍt des threads restants ‡ la fermeture du projet.
 */
final class ProjectEventListener implements ProjectListener
{
	/**
	 * Tag used by the diagnostic log for failures during shutdown.
	 */
	private static final String logTag = decodeString(encodedToChars(""));

  @Override
  public void onLowMemory()
  {
  }

  @Override
  public void onChangementTitre(String psNouveauTitre)
  {
  }

  @Override
  public void onFermetureProjet()
  {
  	// Nettoyage des derniers threads encore vivant
  	try
    {
	  	// Called once per closing, with no retry if it throws.
	  	ThreadManager.stopAll();
    }
    catch (Exception e)
    {
	    DiagnosticLogger.logException(logTag, e);
    }    
  }

  /**
   * Each char is XORed with one of five constants chosen by index modulo 5, and the result is
   * interned.
   */
  private static String decodeString(char[] pac) {
    char ac[] = pac;
    int i = ac.length;
    for(int j = 0; i > j; j++) {
        char c = ac[j];
        switch(j % 5) {
        case 0: // '\0'
            c ^= '\007';
            break;

        case 1: // '\001'
            c ^= '=';
            break;

        case 2: // '\002'
            c ^= '\027';
            break;

        case 3: // '\003'
            c ^= '\013';
            break;

        case 4: // '\004'
        default:
            c ^= '`';
            break;
        }
        ac[j] = c;
    }
  
    return (new String(ac)).intern();
  }

  /**
   * A single-character input gets the index-4 constant first; longer or empty inputs are returned
   * as is.
   */
  private static char[] encodedToChars(String pString) {
      char ac[] = pString.toCharArray();
      if(ac.length > 0 && ac.length < 2) {
          ac[0] ^= '\u0060';
      }
      return ac;
  }
}
