/*
 * Repeating timer built on an Android Handler. start posts this Runnable after the delay, and each
 * run invokes the callback and posts itself again while running is true. stop only clears the
 * flag, so the next pending run stops reposting and drops the window and handler references.
 */
package fr.pcsoft.wdjava.framework.timer;

import android.os.Handler;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

public class HandlerTimer extends CallbackTimer implements Runnable
{
  private int delayMillis=0;
  
  private boolean running=false;
  
  private WDCallback callback=null;

  private Handler handler=null;
	
  public HandlerTimer(int piTimerId, int delai, WDCallback procedure, WDFenetre poFenetre)
  {
    super(piTimerId, delai, procedure, poFenetre);
    // The delay arrives in hundredths of a second, so 50 gives 500 ms.
    this.delayMillis=delai*10;// Le delai passé est en 100ème de seconde.
    this.callback=procedure;
  }
	  
  @Override
  public void stop()
  {
    running=false;
  }
	  
  @Override
  public void start()
  {
    running=true;
    // A new Handler is made on each start, bound to the calling thread's Looper.
    handler = new Handler();
    handler.postDelayed(this,delayMillis);
  }

  @Override
  public void run()
  {
    // running is checked again after the callback, because invokeCallback may cancel this timer
    // when its window is closed.
    if (running && handler!=null) invokeCallback(callback);
    if (running && handler!=null) handler.postDelayed(this,delayMillis);
    else
    {
      window=null;
      handler=null;
    }
  }

}
