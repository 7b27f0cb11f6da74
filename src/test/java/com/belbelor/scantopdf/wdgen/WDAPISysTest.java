/*
 * Checks what the framework's system functions read from the app's project: the APK name and
 * version, raw resources copied out to files, and the Intents sent to open a file or an address.
 * Before each test a new Activity becomes the current one, WDProjet's static instance is set back
 * to the app's project, and that project's resources are declared before any call under test.
 */
package com.belbelor.scantopdf.wdgen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Intent;

import com.belbelor.scantopdf.R;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIExe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/** Ce que les fonctions du système tirent du projet : nom de l'APK, fichiers associés ; applications associées. */
@RunWith(RobolectricTestRunner.class)
public class WDAPISysTest
{
	private Activity activite;

	@Before
	public void projet() throws Exception
	{
		activite = Robolectric.buildActivity(Activity.class).setup().get();
		WDAppManager.setActiviteEnCours(activite);
		// le projet de l'application, même si un autre test en a créé un autre depuis
		Field instance = WDProjet.class.getDeclaredField("instance");
		// The field is private, so it must be made accessible before the static value can be
		// written.
		instance.setAccessible(true);
		instance.set(null, GWDPScanToPdf_Mobile.ms_Project);
		GWDPScanToPdf_Mobile.ms_Project.declarerRessources();
	}

	@Test
	public void exeInfoDonneLeNomDeLApkEtLaVersion()
	{
		assertEquals("ScanToPDF Mobile Free", WDAPIExe.exeInfo("Nom").getString());
		assertEquals("1.11.1.0", WDAPIExe.exeInfo("VERSION").getString());
	}

	@Test
	public void extraitRessourceCopieLaRessourceDuNom() throws Exception
	{
		String dest = WDAPIFichier.fRepEnCours().getString() + "/labels_fr.txt";
		// The current directory is the app's files directory, so the copy lands there.
		assertEquals(activite.getFilesDir().getPath(), WDAPIFichier.fRepEnCours().getString());
		// The name is given in capitals and still copies the raw resource labels_fr_3, as the byte
		// comparison below shows.
		assertTrue(WDAPIFichier.fExtraitRessource("LABELS_FR.txt", dest).getBoolean());
		try (InputStream r = activite.getResources().openRawResource(R.raw.labels_fr_3))
		{
			assertArrayEquals(r.readAllBytes(), Files.readAllBytes(new File(dest).toPath()));
		}
		// A name with no matching resource returns false.
		assertFalse(WDAPIFichier.fExtraitRessource("labels_xx.txt", dest + "2").getBoolean());
	}

	@Test
	public void lanceAppliAssocieeOuvreUnFichierOuUneAdresse() throws Exception
	{
		File pdf = new File(activite.getFilesDir(), "Doc 1.pdf");
		Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
		// A local path becomes an ACTION_VIEW Intent with the PDF type and a content Uri that
		// grants read access, and reading through that Uri gives back the file's bytes.
		WDAPIDiversSTD.lanceAppliAssociee(pdf.getPath());
		Intent i = shadowOf(activite).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("application/pdf", i.getType());
		assertEquals("content", i.getData().getScheme());
		assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		try (InputStream in = activite.getContentResolver().openInputStream(i.getData()))
		{
			assertEquals("%PDF-1.4", new String(in.readAllBytes()));
		}

		// An address that is not a file path is passed as the Intent's data unchanged.
		WDAPIDiversSTD.lanceAppliAssociee("market://details?id=com.belbelor.scantopdffull");
		i = shadowOf(activite).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("market://details?id=com.belbelor.scantopdffull", i.getDataString());
	}
}
