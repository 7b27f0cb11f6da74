package fr.pcsoft.wdjava.framework.timer;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDUncheckedException;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

public abstract class CallbackTimer
{

  protected WDFenetre window = null;

  protected int      timerId=0;

  public CallbackTimer(int piTimerId, int piDelai, WDCallback poProcedure, WDFenetre poFenetre)
  {
    timerId=piTimerId;
    window = poFenetre;
  }

  /**
   * Marrêt du timer (abstraite).
   */
  public abstract void stop();

  /**
   * Exécution effective de la procédure associée au timer.
   *
   * @param poProcedure Procédure à exécuter.
   */
  protected void invokeCallback(WDCallback poProcedure)
  {
    if (window!=null && !window.estOuverte()) // Si la fenêtre associée au timer a été fermée, on arrête le timer
      TimerScheduler.cancelTimer(timerId);
    else
    {
      TimerScheduler.activeId = timerId;
      try
      {
        poProcedure.executerProcedureCallback(new WDObjet[0], 1);
      }
      catch (WDUncheckedException e)
      {
        // exception ignorée
      }
      catch (WDException e)
      {
        e.traiter();
      }
      catch (Exception e)
      {
        WDErreurManager.declencherErreur(e.getMessage());
      }
      finally
      {
        TimerScheduler.activeId = -1;
      }
    }
  }

  abstract public void start();

  public int getTimerId()
  {
    return timerId;
  }

  /**
   * Supprime la fenêtre attaché à ce timer.
   */
  public void detachWindow()
  {
    window=null;
  }

}
