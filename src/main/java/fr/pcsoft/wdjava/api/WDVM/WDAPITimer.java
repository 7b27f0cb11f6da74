/*
 * Exposes system timer functions as wrappers over TimerScheduler. Scheduling and cancelling run
 * inside a function context opened by GestionnaireContexte.debutExecFoncWL and closed in a finally
 * block, so the context is closed even when the scheduler throws. Overloads without an id use the
 * scheduler's active id to cancel or query, or its next id to schedule. Procedures reach the
 * scheduler by their string form. STRINGS holds the two context labels and is built at class load
 * through toCharBuffer and decodeString.
 */
package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ProcedureRappel;
import fr.pcsoft.wdjava.framework.execution.GestionnaireContexte;
import fr.pcsoft.wdjava.framework.timer.TimerScheduler;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class WDAPITimer 
{	
	// Encoded string constants, decoded once at class load
	private static final String[] STRINGS = {decodeString(toCharBuffer("")), decodeString(toCharBuffer(""))};
	
	
	public static void finTimerSys(int iTimer)
	{
	    WDContexte c = GestionnaireContexte.debutExecFoncWL(STRINGS[1]);
	    try
	    {
    		TimerScheduler.cancelTimer(iTimer);
	    }finally {
	    	c.finExecFoncWL();
	    }
	}
	
	public static void finTimerSys()
	{
		// This cancels whichever timer TimerScheduler reports as the active one.
		finTimerSys(TimerScheduler.getActiveId());
	}
	
	public static WDEntier timerSys()
	{
		return new WDEntier(TimerScheduler.getActiveId());
	}
	
	public static WDEntier timerSys(ProcedureRappel pProcedure,int iTimerTous)
	{
	    // A fresh number from nextId becomes the timer's unique number.
	    return timerSys(pProcedure, iTimerTous, TimerScheduler.nextId());
	}
	
	/** La procédure donnée par son nom (une chaîne). */
	public static WDEntier timerSys(WDObjet pProcedure,int iTimerTous)
	{
	    return timerSys(new ProcedureRappel(pProcedure), iTimerTous);
	}

	public static WDEntier timerSys(ProcedureRappel pProcedure,int iTimerTous, long iNumeroUnique)
	{
		final WDContexte contexte = GestionnaireContexte.debutExecFoncWL(STRINGS[0]);
		try
		{
			// The procedure is passed to the scheduler by name along with the interval and number,
			// and the last argument is the constant true. The scheduler's return value becomes the
			// WDEntier result.
			return new WDEntier(TimerScheduler.scheduleTimer(pProcedure.toString(),iTimerTous, iNumeroUnique,true));
		}finally {
			contexte.finExecFoncWL();
		}
	}	
	
// Reverses the rotating XOR key applied to the string constants
private static String decodeString(char[] strCode)
{
	int i = 0;
	// This is the same rotating XOR as in WDAPIThread, but with a different five-char key; index 4
	// falls to the default case, 0x15.
	for(int l=strCode.length;l>i;i++)
	{
		char c = strCode[i];
		char k;
		switch(i % 5)
		{
			case 0  : k = 'I'; break;
			case 1  : k = 0x11; break;
			case 2  : k = 'i'; break;
			case 3  : k = 0x1a; break;
			default : k = 0x15; break;
		};
		strCode[i] = (char)(k ^ c);
	}
	return new String(strCode).intern();
}

private static char[] toCharBuffer(String p)
{
	char[] chars = p.toCharArray();
	
	// Only a one-character input changes, XORed with 0x15, the same value as the last key slot.
	if(chars.length>0 && chars.length<2)
	{
	    char c;
	    chars[0] = (char)((int) 0x15 ^ (c = chars[0]));
	}	
	return chars;
}
	
}
