/*
 * Exposes static thread-control functions (critical sections, counting semaphores, signals and
 * named threads) as thin wrappers over ThreadManager, BaseThread, Semaphore and ThreadGate. Most
 * wrappers look up a named object, call it, and turn invalid arguments or library exceptions into
 * WDErreurManager errors, with message keys taken from STRINGS. Most timeouts and the pause
 * duration are multiplied by 10 before being passed on, while threadArrete passes its timeout
 * unchanged. Overloads with fewer arguments only fill in default values and delegate to the
 * fullest overload. STRINGS is built once when the class loads, by passing each literal through
 * toCharBuffer and then decodeString.
 */
package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ProcedureRappel;
import fr.pcsoft.wdjava.framework.execution.GestionnaireContexte;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.FrameworkException;
import fr.pcsoft.wdjava.framework.thread.Semaphore;
import fr.pcsoft.wdjava.framework.thread.CheckedSemaphore;
import fr.pcsoft.wdjava.framework.thread.BaseThread;
import fr.pcsoft.wdjava.framework.thread.ThreadManager;
import fr.pcsoft.wdjava.framework.thread.ThreadGate;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.notification.NotificationInfo;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.util.WDStringFormat;

public class WDAPIThread
{
	// Encoded string constants, decoded once at class load
	private static final String[] STRINGS = {decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), 
									 decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), 
									 decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), 
									 decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), 
									 decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), 
									 decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), 
									 decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), 
									 decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), 
									 decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), 
									 decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), 
									 decodeString(toCharBuffer("")), decodeString(toCharBuffer(""))};
	
	
	/**
	 * Without a name, the section used is the default name STRINGS[2], which sectionCritiqueFin()
	 * also uses, so the two calls pair up.
	 */
	public static void sectionCritiqueDebut()
	{
		sectionCritiqueDebut(STRINGS[2]);
	}
	
	public static void sectionCritiqueDebut(String sSection)
	{
		// The lookup passes true as its second argument here, while sectionCritiqueFin passes true
		// only for the default section.
		CheckedSemaphore s = ThreadManager.findThreadData(sSection,true);
		try
		{
			// -1 is passed as the timeout; an interrupt during the wait is caught and not passed
			// on, so the method simply returns.
			s.acquire(-1);
		}
		catch (InterruptedException e)
		{
		}
	}
	
	public static void sectionCritiqueFin()
	{
		sectionCritiqueFin(STRINGS[2]);
	}
	
	public static void sectionCritiqueFin(String sSection)
	{
		// For any name other than the default, the lookup flag is false, and a null result is
		// reported by the branch below with the section name formatted into the message.
		CheckedSemaphore s = ThreadManager.findThreadData(sSection,sSection.equals(STRINGS[2]));
		if (s==null)
		{
		    try {
		        WDErreurManager.declencherErreurDetaillee(WDMSG.formaterMessage(STRINGS[0],sSection),"",WDMSG.getMessage(STRINGS[1]));
            } catch (IllegalStateException e1) {
                throw e1;
            }
		}
		
		// If the semaphore rejects the release with IllegalStateException, that exception's
		// message becomes a detailed error.
		try
		{
			s.release(1);
		}
		catch (IllegalStateException e)
		{
			WDErreurManager.declencherErreurDetaillee(e.getMessage(),"",WDMSG.getMessage(STRINGS[1]));
		}
	}
	
	public static void semaphoreCree(String sNom)
	{
		// The defaults are a maximum of 1 and an initial value of 0.
		semaphoreCree(sNom,1,0);
	}
	
	public static void semaphoreCree(String sNom, int iValeurMaximale)
	{
		semaphoreCree(sNom, iValeurMaximale, 0);
	}
	
	public static void semaphoreCree(String sNom, int iValeurMaximale, int iValeurInitiale)
	{
	    try {
	        // An IllegalArgumentException from creation is turned into a detailed error carrying
	        // its message.
	        ThreadManager.createEvent(sNom,iValeurMaximale,iValeurInitiale);
        } catch (IllegalArgumentException e) {
            WDErreurManager.declencherErreurDetaillee(e.getMessage(),"",WDMSG.getMessage(STRINGS[14]));
        }
	}
	
	public static WDBooleen semaphoreDebut(String sNom)
	{
		return semaphoreDebut(sNom,-1);
	}
	
	public static WDBooleen semaphoreDebut(String sNom, int iTimeOut)
	{
		boolean ex = false;
		// The event is looked up with true as the second argument, the same flag
		// sectionCritiqueDebut uses.
		Semaphore s = ThreadManager.getEvent(sNom,true);
		// The timeout is scaled by 10 before acquire, so 50 becomes 500 and the default -1 becomes
		// -10.
		int ms = iTimeOut*10;
		try
		{
			// The result of acquire becomes the returned boolean; it stays false if the wait is
			// interrupted.
			ex = s.acquire(ms);
		}
		catch (InterruptedException e)
		{
		}
		return new WDBooleen(ex);
	}
	
	public static void semaphoreDetruit(String sNom)
	{		
		ThreadManager.removeEvent(sNom);
	}
	
	public static WDEntier semaphoreFin(String sNom)
	{
		return semaphoreFin(sNom,1);
	}
	
	public static WDEntier semaphoreFin(String sNom, int iIncrement)
	{
		int prev= 0;
		Semaphore s = ThreadManager.getEvent(sNom,true);
		try
		{
			// release returns the count before the increment, and that count is returned to the
			// caller; after an IllegalArgumentException the error is raised and 0 is returned if
			// that call returns.
			prev = s.release(iIncrement);
		}
		catch (IllegalArgumentException e)
		{
			WDErreurManager.declencherErreurDetaillee(e.getMessage(),"",WDMSG.getMessage(STRINGS[21]));
		}
		return new WDEntier(prev);
	}
	
	public static WDEntier signalAttend(String sNom)
	{
		return signalAttend(sNom,-1);
	}
	
	public static WDEntier signalAttend(String sNom, int iTimeOut)
	{
		boolean ex = false;
		// The monitor is looked up with the flags true and false, whereas signalModifie varies the
		// third flag with the intensity.
		ThreadGate s = ThreadManager.getMonitor(sNom,true,false);
		int ms = iTimeOut*10;
		try
		{
			// The result of await is returned as a WDEntier, and it stays false if the wait is
			// interrupted.
			ex = s.await(ms);
		}
		catch (InterruptedException e)
		{
		}
		return new WDEntier(ex);
	}
	
	public static void signalCree(String sNom)
	{
	    signalCree(sNom, 0, 1);
	}
	
	public static void signalCree(String sNom, int iModificationManuelle)
	{
	    signalCree(sNom, iModificationManuelle, 1);
	}
	
	public static void signalCree(String sNom, int iModificationManuelle, int iInitialementSignale)
	{
	    // bReset is true for every value except 1, and active is true only for 0. With the
	    // defaults (0, 1), the monitor is created with bReset true and active false, while
	    // signalCree(n, 1, 0) gives bReset false and active true.
	    boolean bReset = (iModificationManuelle!=1);
		boolean active = (iInitialementSignale == 0);
		try {
            ThreadManager.createMonitor(sNom,bReset,active);
        } catch (IllegalArgumentException e) {
            WDErreurManager.declencherErreurDetaillee(e.getMessage(),"",WDMSG.getMessage(STRINGS[11]));
        }
	}
	
	public static void signalDetruit(String sNom)
	{
		ThreadManager.removeMonitor(sNom);
	}
	
	public static void signalModifie(String sNom)
	{
	    signalModifie(sNom, 0);
	}
	
	
	public static void signalModifie(String sNom, int iIntensite)
	{
		// The third lookup flag is true only for intensity 0, the value the one-argument overload
		// uses; the same intensity is then passed to signal.
		ThreadGate s = ThreadManager.getMonitor(sNom,true,iIntensite==0);
		s.signal(iIntensite);
	}
	
	public static WDBooleen threadArrete(String sNom)
	{
		return threadArrete(sNom,-1);
	}
	
	public static WDBooleen threadArrete(String sNom, int iTimeOut)
	{			
	    try {
            // An empty name calls WDProjet.terminerApplication, and the thread lookup below still
            // runs afterwards with that empty name.
            if (sNom.equals(""))
                WDProjet.getInstance().terminerApplication();
        } catch (IllegalArgumentException e) {
            throw e;
        }
		// An unknown name is not an error: nothing is stopped and true is still returned. The
		// timeout reaches requestStop without the factor of 10 used by the other functions.
		BaseThread thread = ThreadManager.getThread(sNom);
		if (thread!=null)
		{
		    try {
                thread.requestStop(iTimeOut);
            } catch (IllegalArgumentException e) {
                throw e;
            }
		}
		return new WDBooleen(true);
	}
	
	public static WDBooleen threadAttend(String sNom)
	{
		return threadAttend(sNom,-1);
	}
	
	public static WDBooleen threadAttend(String sNom, int iTimeOut)
	{
		// Any negative timeout other than -1 is reported as invalid; -1 is the default supplied by
		// the shorter overload.
		if ((iTimeOut<0) && (iTimeOut!=-1))
		{
			WDErreurManager.declencherErreurDetaillee(WDMSG.getMessageErreur(STRINGS[12]),"",WDMSG.getMessage(STRINGS[15]));
		}
		// A thread may not wait for itself, and that case is reported as an error too.
		if (ThreadManager.isCurrentThread(sNom))
			WDErreurManager.declencherErreurDetaillee(WDMSG.getMessageErreur(STRINGS[6]),"",WDMSG.getMessage(STRINGS[15]));
		
		BaseThread thread = ThreadManager.getThread(sNom);
		WDBooleen ret;
		if (thread!=null)
		{
			try
			{
				// joinThread receives the timeout multiplied by 10; its boolean becomes the
				// result, or false if the wait is interrupted.
				ret = new WDBooleen(ThreadManager.joinThread(thread,iTimeOut*10));
			}
			catch (InterruptedException e)
			{
				ret = new WDBooleen(false);
			}
		} else
		{
			// A name with no matching thread counts as already finished, so the wait succeeds at
			// once.
			ret = new WDBooleen(true);
		}
		return ret;
	}
	
	public static WDBooleen threadAttendSignal()
	{
		return threadAttendSignal(-1);
	}
	
	public static WDBooleen threadAttendSignal(int iTimeOut)
	{
		// This is the same timeout check as in threadAttend, but with this function's own message.
		if ((iTimeOut<0) && (iTimeOut!=-1))
		{
		    WDErreurManager.declencherErreurDetaillee(WDMSG.getMessageErreur(STRINGS[12]),"",WDMSG.getMessage(STRINGS[13]));
		}
		
		boolean ret = false;
		try
		{
			// The function waits on the main lock for the scaled timeout and returns false if the
			// wait is interrupted.
			ret = ThreadManager.waitOnMainLock(iTimeOut*10);
		}
		catch (InterruptedException e)
		{
		}
		return new WDBooleen(ret);
	}
	
	public static WDChaine threadCourant()
	{
		return new WDChaine(ThreadManager.currentThreadName());
	}
	
	public static void threadEnvoieSignal(String sNom)
	{
	    try {
            // Sending a signal to one's own thread is reported as an error.
            if (ThreadManager.isCurrentThread(sNom))
                WDErreurManager.declencherErreurDetaillee(WDMSG.getMessageErreur(STRINGS[3]),"",WDMSG.getMessage(STRINGS[4]));
        } catch (IllegalArgumentException e) {
            throw e;
        }
		
		Object o = null;
		
		// An empty name targets ThreadManager's main-thread lock object, and any other name
		// targets the named thread's lock. An unknown name leaves o null, so nothing is notified.
		if (sNom.equals(""))
		{
		    o = ThreadManager.VERROU_THREAD_PRINCIPAL;
		} else
		{
			BaseThread thread = ThreadManager.getThread(sNom);
			if (thread!=null)
			{
				o = thread.getLock();
			}
		}
		if (o!=null)
		{
			// notifyAll must be called while holding that object's monitor, or Java throws
			// IllegalMonitorStateException; every thread waiting on the object is woken.
			synchronized (o)
			{
				o.notifyAll();
			}
		}
	}
	
	public static WDEntier threadEtat(String sNom)
	{
		// The result is -1 when no thread has that name; otherwise it is the thread's suspend
		// state.
		int etat = -1;
		BaseThread thread = ThreadManager.getThread(sNom);
		if (thread!=null)
			etat = thread.getSuspendState();
		return new WDEntier(etat);
	}
	
	public static void threadExecute(String sNom, int iMode,  ProcedureRappel prProcedure)
	{
		threadExecute(sNom,iMode,prProcedure,new  WDObjet[0]);
	}

	public static void threadExecute(String sNom, int iMode,  ProcedureRappel prProcedure, WDObjet[] aParametreProc)
	{
		
		// The callback is looked up by the procedure's string form together with the number of
		// parameters supplied.
		String sNomProcedure = prProcedure.toString();
		WDCallback prProc = WDCallback.chercherProcedure(sNomProcedure,aParametreProc.length);
		if (prProc==null)
		{
		    try {
		        // When no procedure matches, the error is raised with the procedure name formatted
		        // into the message.
		        WDErreurManager.declencherErreurDetaillee(WDMSG.formaterMessage(STRINGS[10],sNomProcedure),"",WDMSG.getMessage(STRINGS[9]));
            } catch (Exception e1) {
                throw e1;
            }
		} else
		{
			try
			{
				// Any exception from starting the thread is reported as a detailed error with its
				// message, and nothing is returned in either case.
				ThreadManager.startThread(sNom,prProc,aParametreProc,iMode);
			}
			catch (Exception e)
			{
 				WDErreurManager.declencherErreurDetaillee(e.getMessage(),"",WDMSG.getMessage(STRINGS[9]));
			}
		}		
	}
	
	/** La procédure donnée par son nom (une chaîne). */
	public static void threadExecute(String sNom, int iMode, WDObjet prProcedure, WDObjet[] aParametreProc)
	{
		// The WDObjet is wrapped in a ProcedureRappel so that the lookup by string form in the
		// other overload applies.
		threadExecute(sNom, iMode, new ProcedureRappel(prProcedure), aParametreProc);
	}

	public static void threadMode(int iMode)
	{
		
	}
	
	public static void threadPause(int iDureeEnDixiemeSecondes)
	{
		// A negative duration is reported through the error manager before the sleep.
		if (iDureeEnDixiemeSecondes<0)
		{ 
			WDErreurManager.declencherErreurDetaillee(WDMSG.getMessageErreur(STRINGS[7]),"",WDMSG.getMessage(STRINGS[8]));
		}
		try
		{
			// The argument is multiplied by 10 to give milliseconds for Thread.sleep, so 25 sleeps
			// for 250 ms. An interrupt ends the sleep early and is not passed on.
			Thread.sleep(iDureeEnDixiemeSecondes*10);
		}
		catch (InterruptedException e)
		{
		}
	}
	
	public static WDBooleen threadPersistant(String sNom, final WDObjet objet)
	{
		// This opens a function context that the finally block closes on every path, including the
		// return of false.
		final WDContexte contexte = GestionnaireContexte.debutExecFoncWL(STRINGS[17]);
		try {
		    NotificationInfo notifier;
		    // A null object is never passed to checkType; notifier stays null, and the error below
		    // is raised.
		    if(objet!=null)
		        notifier = objet.checkType(NotificationInfo.class);
		    else
		        notifier = null;
			// When the object is not a NotificationInfo, two messages are raised together: one
			// naming argument 2 and one naming the actual type, which is empty for null.
			if(notifier==null)
				WDErreurManager.declencherErreurMessages(new String[] {
						WDMSG.formaterMessage(STRINGS[18],String.valueOf(2)), 
						WDMSG.formaterMessage(STRINGS[19],objet!=null?objet.getNomType():"",WDMSG.getLibelle(STRINGS[16]))});
			// An empty name designates the current thread
			BaseThread thread = ThreadManager.getThread(WDStringFormat.estVide(sNom)?ThreadManager.currentThreadName():sNom);
			if (thread!=null)
		    {
				// The notifier is registered as a service of the thread. An unknown thread is
				// skipped, and true is still returned.
				thread.registerService(notifier);
		    }
			return new WDBooleen(true);
		} catch (FrameworkException e) {
			// A FrameworkException is reported against this context with its own error code, and
			// the function returns false instead of throwing.
			WDErreurManager.signalerErreur(contexte,e.getMessage(),e.getErrorCode());
			return new WDBooleen(false); 
		}finally {
			contexte.finExecFoncWL();
		}
	}
	
	public static WDEntier threadPriorite(String sNom)
	{
		// The result stays -1 when the thread is unknown.
		int priorite = -1;
		BaseThread thread = ThreadManager.getThread(sNom);
		if (thread!=null)
			priorite = thread.getPriorityLevel();
		return new WDEntier(priorite);
	}
	
	public static WDEntier threadPriorite(String sNom, int iPriorite)
	{
		int priorite = -1;
		BaseThread thread = ThreadManager.getThread(sNom);
		if (thread!=null)
		{
			// The level is read before it is changed, so the caller receives the previous
			// priority.
			priorite = thread.getPriorityLevel();
			thread.setPriorityLevel(iPriorite);
		}
		return new WDEntier(priorite);
	}
	
	public static void threadReprend(String sNom)
	{
		try {
            // A thread may not resume itself, and this is reported before the lookup.
            if (ThreadManager.isCurrentThread(sNom))
                WDErreurManager.declencherErreurDetaillee(WDMSG.getMessageErreur(STRINGS[6]),"",WDMSG.getMessage(STRINGS[5]));
        } catch (IllegalArgumentException e) {
            throw e;
        }
		
		BaseThread thread = ThreadManager.getThread(sNom);
		if (thread!=null)
		{
		    try {
		        // The call is only made for a thread that was found; unknown names are ignored.
		        thread.resumeIfSuspended();
            } catch (IllegalArgumentException e) {
                throw e;
            }
		}
	}
	
	public static void threadSuspend(String sNom)
	{
		try {
            // A thread may not suspend itself through this call, and this is reported as an error.
            if (ThreadManager.isCurrentThread(sNom))
                WDErreurManager.declencherErreurDetaillee(WDMSG.getMessageErreur(STRINGS[6]),"",WDMSG.getMessage(STRINGS[20]));
        } catch (IllegalArgumentException e) {
            throw e;
        }
		
		BaseThread thread = ThreadManager.getThread(sNom);
		if (thread!=null)
		{
		    try {
		        // A pause is only requested for an existing thread, so an unknown name does
		        // nothing.
		        thread.pause();
            } catch (IllegalArgumentException e) {
                throw e;
            }
		}
	}
	
// Reverses the rotating XOR key applied to the string constants
private static String decodeString(char[] strCode)
{
	int i = 0;
	// Each char is XORed with one of five key chars chosen by its index modulo 5, so index 7 uses
	// the key from case 2. Applying XOR with the same key restores the input, and intern makes
	// equal results share one String.
	for(int l=strCode.length;l>i;i++)
	{
		char c = strCode[i];
		char k;
		switch(i % 5)
		{
			case 0  : k = '_'; break;
			case 1  : k = '9'; break;
			case 2  : k = 0x7F; break;
			case 3  : k = 0x0b; break;
			default : k = 0x09; break;
		};
		strCode[i] = (char)(k ^ c);
	}
	return new String(strCode).intern();
}

private static char[] toCharBuffer(String p)
{
	char[] chars = p.toCharArray();
	
	// Only a one-character input is changed, by an XOR with a tab; input of any other length is
	// returned as it is.
	if(chars.length>0 && chars.length<2)
	{
	    char c;
	    chars[0] = (char)((int) '\t' ^ (c = chars[0]));
	}	
	return chars;
}

}
