/*
 * Opens a document or an address in the application the system associates with it, through an
 * ACTION_VIEW intent. The result is false, with a warning, when no application accepts the intent.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import java.io.File;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.util.TextUtil;
import fr.pcsoft.wdjava.framework.util.WDFichierProvider;

/** Fonctions diverses. */
public class WDAPIDiversSTD
{
	/**
	 * Ouvre le document (chemin absolu) ou l'adresse (https://, market://...) avec l'application que le système lui
	 * associe ; faux si aucune ne le peut.
	 */
	public static WDObjet lanceAppliAssociee(String document)
	{
		Activity activite = WDAppManager.getCurrentActivity();
		// When no activity is current, the application context starts the intent instead.
		Context contexte = activite != null ? activite : WDAppManager.getCtxAndroid();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// A leading "/" marks a local file path: it becomes a content URI from WDFichierProvider,
		// typed from its name, and the receiving application is granted read access to it; any
		// other text is parsed as a URI as it stands.
		if (document.startsWith("/"))
		{
			intent.setDataAndType(WDFichierProvider.getUri(contexte, new File(document)), TextUtil.getMimeType(document));
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		else
			intent.setData(Uri.parse(document));
		// Starting an activity from a context that is not an activity needs
		// FLAG_ACTIVITY_NEW_TASK.
		if (activite == null)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try
		{
			contexte.startActivity(intent);
			return new WDBooleen(true);
		}
		catch (ActivityNotFoundException e)
		{
			// Only a warning is raised, so the WL code goes on with the false result.
			WDErreurManager.signalWarning("Aucune application ne peut ouvrir " + document + ".");
			return new WDBooleen(false);
		}
	}
}
