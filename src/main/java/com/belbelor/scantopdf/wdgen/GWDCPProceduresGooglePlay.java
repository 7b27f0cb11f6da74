/*
 * Opens the Google Play page of either the full app or the free app, choosing from the
 * free-version flag and an optional version name. The parameterless overload passes "?", which
 * never equals "FULL", so its choice depends on the flag alone.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDCollProcAndroid;

class GWDCPProceduresGooglePlay extends WDCollProcAndroid {
	public static void fWD_goToMarket()
	{
		GWDCPProceduresGooglePlay.fWD_goToMarket(new WDChaineU("?"));
	}

	public static void fWD_goToMarket(WDObjet vWD_nomVersion)
	{
		initExecProcGlobale("GoToMarket");

		try
		{
			// Full version page unless running the free version without asking for FULL
			if (!GWDPScanToPdf_Mobile.vWD_FreeVersion.getBoolean()
						| vWD_nomVersion.opEgal("FULL"))
			{
				WDAPIDiversSTD.lanceAppliAssociee(
						"market://details?id=com.belbelor.scantopdffull");
			}
			else
			{
				WDAPIDiversSTD.lanceAppliAssociee(
						"market://details?id=com.belbelor.scantopdf");
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

}
