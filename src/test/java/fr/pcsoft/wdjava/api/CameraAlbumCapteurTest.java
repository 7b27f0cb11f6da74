/*
 * Tests call the framework's camera, album and sensor APIs against Robolectric shadows. Before
 * each test a minimal activity is built, an anonymous project is constructed, and one back camera
 * is registered. APIs that wait on another app are answered by a task posted to the main looper
 * before the call, which runs while the call waits. ErreurDetectee is checked after each call to
 * see whether it reported an error without throwing.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIAlbum;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPICamera;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPICapteur;
import fr.pcsoft.wdjava.framework.ProcedureRappel;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDChampCamera;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.media.CameraController;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/** Appareil photo et caméra (WDAPICamera), album (WDAPIAlbum) et capteurs (WDAPICapteur) sous Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class CameraAlbumCapteurTest
{
	/**
	 * getFenetre gives a fresh empty WDFenetre, so the activity can be built without a generated
	 * window.
	 */
	public static class Activite extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return new WDFenetre();
		}
	}

	private Activite activite;

	@Before
	public void demarrer()
	{
		// The WDProjet is constructed only for its side effect, and the object itself is dropped.
		new WDProjet()
		{
		};
		// setup() takes the activity through its creation lifecycle, so intents started by the
		// APIs are recorded on its shadow.
		activite = Robolectric.buildActivity(Activite.class).setup().get();
		// A single back-facing camera at id 0, with orientation 90, gives the camera APIs a device
		// to open.
		Camera.CameraInfo arriere = new Camera.CameraInfo();
		arriere.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		arriere.orientation = 90;
		ShadowCamera.addCameraInfo(0, arriere);
	}

	/**
	 * Returns a real 16x12 JPEG at quality 90, used as both photo content and album source so that
	 * bytes can be compared.
	 */
	private static byte[] jpeg()
	{
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
		return o.toByteArray();
	}

	@Test
	public void lanceAppliPhotoRendLeFichierEcritParLAppli() throws Exception
	{
		byte[] photo = jpeg();
		// L'application photo répond pendant l'attente de VidéoLanceAppli : elle écrit dans EXTRA_OUTPUT puis rend OK.
		new Handler(Looper.getMainLooper()).post(() -> {
			ShadowActivity.IntentForResult envoye = shadowOf(activite).getNextStartedActivityForResult();
			assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, envoye.intent.getAction());
			// The output target is a content URI, and here its path part is treated as the file
			// path.
			Uri sortie = envoye.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
			assertEquals("content", sortie.getScheme());
			try
			{
				// (l'écriture par le fournisseur, ParcelFileDescriptor, demande java.io ouvert au JDK 17 : l'appli écrit
				// ici le fichier que désigne l'Uri)
				Files.write(new File(sortie.getPath()).toPath(), photo);
			}
			catch (Exception e)
			{
				throw new AssertionError(e);
			}
			// RESULT_OK with no data makes the call return the path of the file the answering task
			// wrote.
			shadowOf(activite).receiveResult(envoye.intent, Activity.RESULT_OK, null);
		});
		String chemin = WDAPICamera.videoLanceAppli(2).getString();
		assertFalse(WDObjet.ErreurDetectee.getBoolean());
		// The returned path must hold exactly the bytes written by the posted task.
		assertArrayEquals(photo, Files.readAllBytes(new File(chemin).toPath()));

		// Abandon : "" et le fichier vide est supprimé, sans erreur.
		new Handler(Looper.getMainLooper()).post(() -> {
			ShadowActivity.IntentForResult envoye = shadowOf(activite).getNextStartedActivityForResult();
			// The second round answers RESULT_CANCELED, so the call takes the abandon path.
			shadowOf(activite).receiveResult(envoye.intent, Activity.RESULT_CANCELED, null);
		});
		assertEquals("", WDAPICamera.videoLanceAppli(2).getString());
		assertFalse(WDObjet.ErreurDetectee.getBoolean());
	}

	@Test
	public void captureEcritLaPhotoDeLaCameraEtLaDonneALaGalerie() throws Exception
	{
		File photo = new File(activite.getFilesDir(), "Images/Camera_2.jpg");
		// Mode 2 takes a still photo, as opposed to mode 1, which records video in the next test.
		assertTrue(WDAPICamera.videoCapture(new WDChampCamera(), photo.getPath(), 2).getBoolean());
		assertFalse(WDObjet.ErreurDetectee.getBoolean());
		// La caméra de Robolectric rend une photo de 0 octet.
		assertTrue(photo.exists());
		// The written path is handed to the media scanner, and the shadow records it.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(photo.getPath()));
	}

	/** VidéoCapture en mode vidéo enregistre jusqu'à ce que l'enregistreur signale la durée atteinte ou une erreur. */
	@Test
	public void videoCaptureEnregistreJusquALArretDeLEnregistreur()
	{
		File video = new File(activite.getFilesDir(), "Videos/v.mp4");
		// le champ affiché : sa surface (640x480) est créée
		WDChampCamera champ = new WDChampCamera();
		SurfaceHolder surface = new ShadowSurfaceView.FakeSurfaceHolder()
		{
			@Override
			public Rect getSurfaceFrame()
			{
				return new Rect(0, 0, 640, 480);
			}
		};
		for (SurfaceHolder.Callback c : shadowOf((SurfaceView) champ.getCompPrincipal()).getFakeSurfaceHolder().getCallbacks())
			c.surfaceCreated(surface);
		// Recording runs twice on the same control, ended first by the max-duration info and then
		// by an error. Each run must stop recording and resume preview, which also checks that a
		// new recording starts after a stop.
		for (boolean erreur : new boolean[] { false, true })
		{
			assertTrue(WDAPICamera.videoCapture(champ, video.getPath(), 1).getBoolean());
			CameraController camera = CameraController.getInstance();
			// The recorder is a private field of the controller singleton, read by reflection to
			// reach its shadow's listeners and output path.
			MediaRecorder enregistreur = ReflectionHelpers.getField(camera, "recorder");
			assertEquals(video.getPath(), shadowOf(enregistreur).getOutputPath());
			assertTrue(camera.isRecording());
			if (erreur)
				shadowOf(enregistreur).getErrorListener().onError(enregistreur, MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN, 0);
			else
				shadowOf(enregistreur).getInfoListener().onInfo(enregistreur, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0);
			assertFalse(camera.isRecording());
			// l'aperçu reprend sur la surface du champ
			assertTrue(camera.isPreviewing());
		}
	}

	@Test
	public void zoomAbsentDesParametres()
	{
		// Les clés des paramètres (zoom, listes de valeurs) sont des chaînes cachées vides : "zoom" est lu tel quel et
		// la caméra de Robolectric n'a pas ce paramètre.
		assertEquals("", WDAPICamera.videoListeParametre("zoom").getString());
		// A missing parameter sets ErreurDetectee, and videoParametre fails the same way by
		// returning false.
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		assertFalse(WDAPICamera.videoParametre("zoom", new WDChaine("1")).getBoolean());
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		// A key the shadow camera has resolves, and the call returns its picture-size list as a
		// string.
		assertEquals("1280x960", WDAPICamera.videoListeParametre("picture-size").getString());
	}

	@Test
	public void albumSauveCopieDansLesImagesSansEcraser() throws Exception
	{
		File source = new File(activite.getCacheDir(), "page.jpg");
		Files.write(source.toPath(), jpeg());
		File images = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// Saving the same file twice keeps the first copy's name and gives the second a numeric
		// suffix, page1.jpg, so nothing is overwritten.
		assertTrue(WDAPIAlbum.albumSauve(new WDChaine(source.getPath())).getBoolean());
		assertTrue(WDAPIAlbum.albumSauve(new WDChaine(source.getPath())).getBoolean());
		assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(new File(images, "page.jpg").toPath()));
		assertTrue(new File(images, "page1.jpg").exists());
	}

	@Test
	public void albumSelecteurSansActionNiTypeEstUneErreurFatale()
	{
		// L'action et le type de l'Intent sont des chaînes cachées vides : aucune application ne répond.
		WDException e = assertThrows(WDException.class, () -> WDAPIAlbum.albumSelecteur(1));
		// The exception message is empty too, and no activity was started.
		assertEquals("", e.getMessage());
		assertNull(shadowOf(activite).getNextStartedActivity());
	}

	@Test
	public void capteursSansGestionnaire()
	{
		// Le nom du service des capteurs est une chaîne cachée vide : getSystemService("") rend null.
		assertThrows(NullPointerException.class, () -> WDAPICapteur.capteurRecupereOrientation(4));
		ProcedureRappel bouge = new ProcedureRappel(new WDChaine("Bouge"));
		assertThrows(NullPointerException.class, () -> WDAPICapteur.capteurDetecteChangementAcceleration(bouge));
		assertThrows(NullPointerException.class, () -> WDAPICapteur.capteurDetecteChangementOrientation(bouge));
		assertThrows(NullPointerException.class, () -> WDAPICapteur.capteurDetecteDebutSecousses(bouge));
		assertThrows(NullPointerException.class, () -> WDAPICapteur.capteurDetecteFinSecousses(bouge));
		// capteurTermine runs without error even though none of the detectors could start.
		WDAPICapteur.capteurTermine();
	}
}
