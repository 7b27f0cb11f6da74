package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/** Informations sur l'application. */
public class WDAPIExe
{
	/** "Nom" : le nom de l'APK ; "Version" : la version de l'application ; "" pour une autre information. */
	public static WDObjet exeInfo(String information)
	{
		WDProjet projet = WDProjet.getInstance();
		// Case is ignored, so "nom" and "NOM" both match.
		if (information.equalsIgnoreCase("Nom"))
			return new WDChaine(projet.getNomAPK());
		if (information.equalsIgnoreCase("Version"))
			return new WDChaine(projet.getVersionApplication());
		return new WDChaine("");
	}
}
