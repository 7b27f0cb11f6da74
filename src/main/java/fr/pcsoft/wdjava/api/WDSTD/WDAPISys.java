package fr.pcsoft.wdjava.api.WDSTD;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;

/** Informations sur l'appareil. */
public class WDAPISys
{
	/** sysEspace : espace libre, espace total. */
	public static final int ESPACE_LIBRE = 3, ESPACE_TOTAL = 4;

	/** 1 si une carte de stockage est montée (lecture et écriture), 0 sinon. */
	public static WDObjet sysEtatCarteStockage()
	{
		// A card mounted read-only (MEDIA_MOUNTED_READ_ONLY) gives 0.
		return new WDEntier(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? 1 : 0);
	}

	/** Répertoire racine de la carte de stockage. */
	@SuppressWarnings("deprecation")
	public static WDObjet sysRepCarteStockage()
	{
		return new WDChaine(Environment.getExternalStorageDirectory().getPath());
	}

	/** Espace de la carte de stockage en octets : ESPACE_LIBRE ou ESPACE_TOTAL. */
	@SuppressWarnings("deprecation")
	public static WDObjet sysEspace(int type)
	{
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Any type other than ESPACE_LIBRE or ESPACE_TOTAL gives 0, but the card path is still
		// read.
		return new WDEntier8(type == ESPACE_LIBRE ? stat.getAvailableBytes() : type == ESPACE_TOTAL ? stat.getTotalBytes() : 0L);
	}

	public static WDObjet sysVersionAndroid()
	{
		return sysVersionAndroid(1);
	}

	/** 1 : la version d'Android ("14") ; 3 : le niveau d'API. */
	public static WDObjet sysVersionAndroid(int information)
	{
		// Any value other than 3, including 1, gives the release string.
		return information == 3 ? new WDEntier(Build.VERSION.SDK_INT) : new WDChaine(Build.VERSION.RELEASE);
	}

	private static DisplayMetrics ecran()
	{
		// Metrics come from the resources of the application context.
		return WDAppManager.getCtxAndroid().getResources().getDisplayMetrics();
	}

	/** Largeur de l'écran en pixels. */
	public static WDObjet sysXRes()
	{
		return new WDEntier(ecran().widthPixels);
	}

	/** Hauteur de l'écran en pixels. */
	public static WDObjet sysYRes()
	{
		return new WDEntier(ecran().heightPixels);
	}

	/** Rotation de l'écran par rapport à sa position naturelle, en degrés (0, 90, 180, 270). */
	@SuppressWarnings("deprecation")
	public static WDObjet sysOrientationEcran()
	{
		WindowManager wm = (WindowManager) WDAppManager.getCtxAndroid().getSystemService(Context.WINDOW_SERVICE);
		// getRotation gives 0 to 3 for ROTATION_0 to ROTATION_270, so times 90 gives degrees: 3
		// gives 270.
		return new WDEntier(wm.getDefaultDisplay().getRotation() * 90);
	}
}
