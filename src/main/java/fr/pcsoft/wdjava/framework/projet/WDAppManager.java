package fr.pcsoft.wdjava.framework.projet;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;

/** Le contexte Android de l'application et ses activités (celle au premier plan en dernier). */
public final class WDAppManager
{
	private static Context application = null;
	private static final List<Activity> activites = new ArrayList<>();

	private WDAppManager()
	{
	}

	/** Une activité démarre ou revient au premier plan. */
	public static void setActiviteEnCours(Activity activite)
	{
		// Keeps the application context, not the activity, so a destroyed activity is not held
		// here.
		application = activite.getApplicationContext();
		// Removing before adding moves a resumed activity to the end without making a duplicate.
		activites.remove(activite);
		activites.add(activite);
	}

	/** Une activité est détruite. */
	public static void retirerActivite(Activity activite)
	{
		activites.remove(activite);
	}

	/** L'activité au premier plan (la dernière démarrée ou reprise qui vit encore), ou null. */
	public static Activity getCurrentActivity()
	{
		return activites.isEmpty() ? null : activites.get(activites.size() - 1);
	}

	/** Les activités vivantes, de la plus ancienne à la plus récente. */
	public static List<Activity> getActivites()
	{
		// A copy, so callers can finish activities while this list changes.
		return new ArrayList<>(activites);
	}

	/** Le contexte de l'application. */
	public static Context getCtxAndroid()
	{
		// null until an activity has started.
		return application;
	}

	public static PackageManager getPackageMgr()
	{
		// Before any activity has started, this and getResolver throw NullPointerException.
		return application.getPackageManager();
	}

	public static ContentResolver getResolver()
	{
		return application.getContentResolver();
	}
}
