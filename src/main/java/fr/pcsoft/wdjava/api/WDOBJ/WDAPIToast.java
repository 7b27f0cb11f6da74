package fr.pcsoft.wdjava.api.WDOBJ;

import android.widget.Toast;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;

/** Messages furtifs (Toast). */
public class WDAPIToast
{
	/** Montre le texte ; durée 0 courte, sinon longue. */
	public static WDObjet toastAffiche(String texte, int duree, int position)
	{
		// Uses the application context, so no current activity is needed.
		Toast.makeText(WDAppManager.getCtxAndroid(), texte, duree == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
		return new WDBooleen(true);
	}
}
