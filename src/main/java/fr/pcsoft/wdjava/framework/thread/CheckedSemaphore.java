/*
 * Semaphore whose release refuses to run while the counter is zero, throwing IllegalStateException
 * with a message from WDMSG instead of reaching the parent's release. Because the override is
 * synchronized, the check and the parent call run under one monitor.
 */
package fr.pcsoft.wdjava.framework.thread;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Sémaphore refusant la libération lorsque le compteur est à zéro.
 *
 */
public class CheckedSemaphore extends Semaphore
{

  /**
   * Message key looked up through WDMSG when release finds the counter at zero.
   */
  private static final String errorMessage = decodeString(encodedToChars(""));
	public CheckedSemaphore()
  {
    super();
  }
	@Override
	public synchronized int release(int iPermits)
	{
		// vérification complémentaire
		if (count==0)
    	throw new IllegalStateException(WDMSG.getMessage(errorMessage));
		// Above zero, the parent's own check still applies: releasing 2 permits with count 1 makes
		// it throw IllegalArgumentException.
		return super.release(iPermits);
	}

	  /**
	   * Same scheme as the other helpers, with this class's five constants cycled by index modulo
	   * 5.
	   */
	  private static String decodeString(char[] pac) {
      char ac[] = pac;
      int i = ac.length;
      for(int j = 0; i > j; j++) {
          char c = ac[j];
          switch(j % 5) {
          case 0: // '\0'
              c ^= '5';
              break;

          case 1: // '\001'
              c ^= 'c';
              break;

          case 2: // '\002'
              c ^= 'G';
              break;

          case 3: // '\003'
              c ^= '4';
              break;

          case 4: // '\004'
          default:
              c ^= '\\';
              break;
          }
          ac[j] = c;
      }
    
      return (new String(ac)).intern();
    }
    private static char[] encodedToChars(String pString) {
        char ac[] = pString.toCharArray();
        if(ac.length > 0 && ac.length < 2) {
            ac[0] ^= '\\';
        }
        return ac;
    }
}
