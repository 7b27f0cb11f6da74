package fr.pcsoft.wdjava.framework.util;

import android.os.Build;

/** Niveaux d'API Android nommés par le framework, et la version du système. */
public enum AndroidVersion
{
	/**
	 * The values are API levels.
	 */
	FROYO(8), GINGERBREAD(9);

	private final int numero;

	AndroidVersion(int numero)
	{
		this.numero = numero;
	}

	/** Numéro du niveau d'API. */
	public int getNumero()
	{
		return numero;
	}

	/** Niveau d'API du système. */
	public static int getSdkVersion()
	{
		return Build.VERSION.SDK_INT;
	}

	/** 1 quand les médias des dossiers publics s'atteignent par leur chemin : partout sauf Android 10 (stockage limité sans exception). */
	public static int getMediaStoreMode()
	{
		// Q is API level 29.
		return Build.VERSION.SDK_INT == Build.VERSION_CODES.Q ? 0 : 1;
	}

	public static boolean isDevice(DeviceModel modele)
	{
		// Manufacturer and model must both match, ignoring case.
		return modele.fabricant.equalsIgnoreCase(Build.MANUFACTURER) && modele.modele.equalsIgnoreCase(Build.MODEL);
	}
}
