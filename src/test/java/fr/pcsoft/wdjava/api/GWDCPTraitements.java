package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.api.WDVM.WDAPITimer;
import fr.pcsoft.wdjava.framework.WDObjet;

/** Collection de procédures des tests des threads et des timers (trouvée par son nom comme celles du projet). */
public class GWDCPTraitements
{
	/**
	 * volatile because fWD_calcul sets it on a thread other than the one that reads it.
	 */
	static volatile boolean calculLance = false;
	/**
	 * Never reset in this class, so the stop happens on the third call since the class was loaded.
	 */
	static int tics = 0;

	/**
	 * The parameter is unused; the call only raises the flag.
	 */
	public static void fWD_calcul(WDObjet silencieux)
	{
		calculLance = true;
	}

	/** Appelée par le timer ; le troisième appel arrête le timer en cours. */
	public static void fWD_tic()
	{
		if (++tics == 3)
			WDAPITimer.finTimerSys();
	}
}
