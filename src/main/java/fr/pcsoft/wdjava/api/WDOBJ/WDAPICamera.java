package fr.pcsoft.wdjava.api.WDOBJ;

import java.io.File;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.execution.GestionnaireContexte;
import fr.pcsoft.wdjava.framework.ihm.WDChampCamera;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.media.CameraController;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.util.SyncTask;
import fr.pcsoft.wdjava.framework.util.TextUtil;
import fr.pcsoft.wdjava.framework.util.WDFichierProvider;

/** Fonctions Vidéo* : l'application appareil photo du support, et la caméra d'un champ Caméra (CameraController). */
public class WDAPICamera
{
	/** Mode photo (sinon vidéo). */
	private static final int PHOTO = 2;
	/**
	 * Request code that picks this launch's result out of those the activity receives.
	 */
	private static final int CODE_APPLI = 0x1009;

	/**
	 * Lance l'application appareil photo (mode 2) ou caméra, qui enregistre dans un fichier de l'application.
	 * @return le chemin du fichier, "" si l'utilisateur abandonne ou en cas d'erreur (ErreurDétectée).
	 */
	public static WDObjet videoLanceAppli(int mode)
	{
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL("VidéoLanceAppli", true);
		try
		{
			// The temporary file's extension follows the mode: .jpg for a photo, .mp4 otherwise.
			LancementAppli tache = new LancementAppli(WDAppManager.getCurrentActivity(),
					TextUtil.getTempFile("CAM", mode == PHOTO ? ".jpg" : ".mp4"), mode == PHOTO);
			tache.execute(0, "", 0);
			return new WDChaine((String) tache.getResult());
		}
		catch (Exception e)
		{
			WDErreurManager.signalerErreur(contexte, "L'application appareil photo n'a pas pu être lancée.", e.getMessage());
			return new WDChaine();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/** L'appel de l'application, dont le résultat arrive à l'activité (WDActivite). */
	private static final class LancementAppli extends SyncTask implements WDActivite.EcouteurResultat
	{
		private final Activity activite;
		private final File fichier;
		private final boolean photo;

		LancementAppli(Activity activite, File fichier, boolean photo)
		{
			this.activite = activite;
			this.fichier = fichier;
			this.photo = photo;
		}

		@Override
		protected void execute()
		{
			Intent intent = new Intent(photo ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, WDFichierProvider.getUri(activite, fichier));
			// The camera application writes into the content URI, so it needs write permission as
			// well as read.
			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// Registered before the launch so the result cannot arrive unseen, and removed again
			// if the launch throws.
			WDActivite.ajouterEcouteurResultat(this);
			try
			{
				activite.startActivityForResult(intent, CODE_APPLI);
			}
			catch (RuntimeException e)
			{
				WDActivite.retirerEcouteurResultat(this);
				setError(e);
			}
		}

		@Override
		public boolean onActivityResult(Activity a, int requestCode, int resultCode, Intent data)
		{
			// Results of other requests are left to other listeners.
			if (requestCode != CODE_APPLI)
				return false;
			WDActivite.retirerEcouteurResultat(this);
			// RESULT_OK with an empty file also counts as a failure. The file is deleted so no
			// empty capture is left behind.
			boolean ok = resultCode == Activity.RESULT_OK && fichier.length() > 0;
			if (!ok)
				fichier.delete();
			setResult(ok ? fichier.getPath() : "");
			finish();
			return true;
		}
	}

	/**
	 * Prend une photo (mode 2) dans le fichier avec la caméra du champ, ou y lance l'enregistrement d'une vidéo (autres
	 * modes), qui dure jusqu'à la photo suivante ou la libération de la caméra.
	 */
	public static WDObjet videoCapture(WDObjet champ, String fichier, int mode)
	{
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL("VidéoCapture", true);
		try
		{
			WDChampCamera camera = champ.checkType(WDChampCamera.class);
			if (mode == PHOTO)
				CameraController.getInstance().takePicture(camera.getSurface(), fichier);
			else
				CameraController.getInstance().startVideoRecording(camera.getSurface(), fichier, 0, 30, false);
			return new WDBooleen(true);
		}
		catch (MediaException e)
		{
			// Only MediaException is reported. It gives Faux and sets ErreurDétectée.
			WDErreurManager.signalerErreur(contexte, e.getMessage(), e.getDetail());
			return new WDBooleen(false);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/** Les valeurs possibles du paramètre de la caméra, une par ligne ; "" en cas d'erreur (ErreurDétectée). */
	public static WDObjet videoListeParametre(String nom)
	{
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL("VidéoListeParamètre", true);
		try
		{
			return new WDChaine(CameraController.getInstance().getListProperty(nom));
		}
		catch (MediaException e)
		{
			WDErreurManager.signalerErreur(contexte, e.getMessage(), e.getDetail());
			return new WDChaine();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/** Donne une valeur au paramètre de la caméra ; Faux si la caméra la refuse (ErreurDétectée). */
	public static WDObjet videoParametre(String nom, WDObjet valeur)
	{
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL("VidéoParamètre", true);
		try
		{
			return new WDBooleen(CameraController.getInstance().setProperty(nom, valeur));
		}
		catch (MediaException e)
		{
			WDErreurManager.signalerErreur(contexte, e.getMessage(), e.getDetail());
			return new WDBooleen(false);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
}
