package fr.pcsoft.wdjava.framework.notification;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

import fr.pcsoft.wdjava.framework.WDObjet;

/** Notification WL : le titre et le message qu'Android affiche (par exemple tant qu'un thread persistant tourne). */
public class NotificationInfo extends WDObjet
{
	private final String titre;
	private final String message;

	public NotificationInfo(String titre, String message)
	{
		this.titre = titre;
		this.message = message;
	}

	public String getTitre()
	{
		return titre;
	}

	/** La notification Android, permanente, dans le canal donné. */
	@SuppressWarnings("deprecation")
	public Notification creerNotification(Context context, String canal)
	{
		// setOngoing keeps the user from dismissing the notification. The application icon serves
		// as the required small icon.
		Notification.Builder builder = new Notification.Builder(context).setContentTitle(titre).setContentText(message)
				.setSmallIcon(context.getApplicationInfo().icon).setOngoing(true);
		// Channels exist only from Android 8.0 (API 26). Older versions ignore canal.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			builder.setChannelId(canal);
		return builder.build();
	}
}
