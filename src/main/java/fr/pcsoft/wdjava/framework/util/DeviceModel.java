package fr.pcsoft.wdjava.framework.util;

/** Appareils qui demandent un traitement particulier (AndroidVersion.isDevice). */
public enum DeviceModel
{
	/**
	 * Compared with Build.MANUFACTURER and Build.MODEL, ignoring case.
	 */
	COOLPIX_S800C("NIKON", "COOLPIX S800c");

	final String fabricant;
	final String modele;

	DeviceModel(String fabricant, String modele)
	{
		this.fabricant = fabricant;
		this.modele = modele;
	}
}
