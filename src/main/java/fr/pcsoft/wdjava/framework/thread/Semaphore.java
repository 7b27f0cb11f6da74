package fr.pcsoft.wdjava.framework.thread;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Sémaphore à compteur borné par une capacité.
 *
 */
public class Semaphore
{
  private static final String[] messages=new String[]{decodeString(encodedToChars("")),decodeString(encodedToChars(""))};
  /**
   * La capacité du semaphore
   */
  private int capacity=1;
  protected int count=0;

  public Semaphore() { this.capacity=1; this.count=0; }
  
  public Semaphore(int capacity, int count) throws IllegalArgumentException
  {
    if ( capacity<1  ||  count<0  ||  count>capacity )
    	throw new IllegalArgumentException(WDMSG.getMessage(messages[0]));
    this.capacity=capacity;
    this.count=count;
  }

  /**
   * Invalide le sémaphore : réveille tous les threads bloqués
   * et passe le compteur à -1.
   */
  public synchronized void invalidate()
  {
    notifyAll();
    count = -1;
  }

  /**
   * Acquiert le sémaphore : le thread courant attend tant que le
   * compteur est positif et a atteint la capacité, puis le compteur
   * est incrémenté s'il n'est pas négatif.
   * @return false si l'attente a échoué
   * @throws InterruptedException
   */
  public synchronized boolean acquire(int timeout) throws InterruptedException
  {
    long tt1 = System.currentTimeMillis();
    Thread currentThread = Thread.currentThread();
    while (count>0 && count==capacity)
    {
      if (!ThreadManager.waitOn(this,timeout))
      {
        return false;
      }
      long tt2 = System.currentTimeMillis();
      timeout -= Math.max(0,tt2-tt1);
      tt1 = tt2;
    }
  	if (count>=0) 
  	{
  		// si le compteur est positif, l'acquirer est ok
  		count += 1;
  		if (currentThread instanceof BaseThread)
  			((BaseThread)currentThread).addListener(this);
  	}
  	return true;
  }

  /**
   * Rend le sémaphore : réveille des threads bloqués si le compteur
   * avait atteint la capacité, puis décrémente le compteur.
   * @throws IllegalArgumentException si la valeur du compteur passe sous zéro
   */
  public synchronized int release(int permits)
  {
  	if (permits <= count)
  	{
	  	if (count == capacity)
	  	{
	  		for (int i=0; i<=permits; i++)
	  			notify();	// un ou tous les threaads
	  	}
	  	count -= permits;	// décrémetner le compteur
  	}
  	else
  		throw new IllegalArgumentException(WDMSG.getMessage(messages[1]));
  	Thread currentThread = Thread.currentThread();
    if (currentThread instanceof BaseThread)
			((BaseThread)currentThread).removeListener(this);
  	return count;
  }
  
  private static String decodeString(char[] pac) {
    char ac[] = pac;
    int i = ac.length;
    for(int j = 0; i > j; j++) {
        char c = ac[j];
        switch(j % 5) {
        case 0: // '\0'
            c ^= '3';
            break;

        case 1: // '\001'
            c ^= 'w';
            break;

        case 2: // '\002'
            c ^= '\030';
            break;

        case 3: // '\003'
            c ^= 'F';
            break;

        case 4: // '\004'
        default:
            c ^= '(';
            break;
        }
        ac[j] = c;
    }
  
    return (new String(ac)).intern();
  }

  private static char[] encodedToChars(String pString) {
      char ac[] = pString.toCharArray();
      if(ac.length > 0 && ac.length < 2) {
          ac[0] ^= '(';
      }
      return ac;
  }
}
