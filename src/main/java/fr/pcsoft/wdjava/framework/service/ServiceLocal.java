package fr.pcsoft.wdjava.framework.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import fr.pcsoft.wdjava.framework.notification.NotificationInfo;
import fr.pcsoft.wdjava.framework.thread.BaseThread;

/**
 * Service local du projet : il exécute les threads WL qui ne dépendent d'aucune fenêtre ; tant qu'un thread persistant
 * tourne, sa notification reste affichée.
 */
public class ServiceLocal
{
	/**
	 * One fixed id: each startService replaces the notification shown, and stopService removes it.
	 */
	private static final int ID_NOTIFICATION = 1;
	private static final String CANAL = "service";

	private final Context context;

	public ServiceLocal(Context context)
	{
		this.context = context;
	}

	public void launchThread(BaseThread thread)
	{
		thread.launch();
	}

	/** Affiche la notification du service (un thread devient persistant). */
	public void startService(NotificationInfo info)
	{
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Channels exist only from API 26. Creating the same channel again on each call does not
		// duplicate it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			manager.createNotificationChannel(new NotificationChannel(CANAL, info.getTitre(), NotificationManager.IMPORTANCE_LOW));
		manager.notify(ID_NOTIFICATION, info.creerNotification(context, CANAL));
	}

	/** Retire la notification (plus aucun thread persistant). */
	public void stopService()
	{
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(ID_NOTIFICATION);
	}
}
