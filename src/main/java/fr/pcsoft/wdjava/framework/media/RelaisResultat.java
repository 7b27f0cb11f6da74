package fr.pcsoft.wdjava.framework.media;

import android.app.Activity;
import android.content.Intent;

import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;

/**
 * Transmet une fois le résultat d'une activité lancée par startActivityForResult, reçu par WDActivite, au récepteur
 * inscrit pour l'action : une diffusion de l'action, dans l'application, avec le code de résultat et l'Uri des données.
 */
public final class RelaisResultat implements WDActivite.EcouteurResultat
{
	private final int requestCode;
	private final String action;
	private final String cleCode;
	private final String cleDonnees;

	public RelaisResultat(int requestCode, String action, String cleCode, String cleDonnees)
	{
		this.requestCode = requestCode;
		this.action = action;
		this.cleCode = cleCode;
		this.cleDonnees = cleDonnees;
	}

	@Override
	public boolean onActivityResult(Activity a, int requestCode, int resultCode, Intent data)
	{
		// Returning false leaves results for other request codes to other listeners.
		if (requestCode != this.requestCode)
			return false;
		// The relay unregisters before broadcasting, so one result is forwarded only once.
		WDActivite.retirerEcouteurResultat(this);
		// setPackage keeps the broadcast inside the application. With no data Intent, the Uri
		// extra is null.
		a.sendBroadcast(new Intent(action).setPackage(a.getPackageName()).putExtra(cleCode, resultCode)
				.putExtra(cleDonnees, data == null ? null : data.getData()));
		return true;
	}
}
