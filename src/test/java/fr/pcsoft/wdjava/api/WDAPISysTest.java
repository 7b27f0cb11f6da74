package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import com.belbelor.scantopdf.R;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/** Fichiers associés, répertoire de l'application et applications associées. */
@RunWith(RobolectricTestRunner.class)
public class WDAPISysTest
{
	private Activity activite;

	@Before
	public void projet()
	{
		activite = Robolectric.buildActivity(Activity.class).setup().get();
		WDAppManager.setActiviteEnCours(activite);
		new WDProjet()
		{
		}.ajouterFichierAssocie("labels_fr.txt", R.raw.labels_fr_3, "");
	}

	@Test
	public void extraitRessourceCopieLaRessourceDuNom() throws Exception
	{
		String dest = WDAPIFichier.fRepEnCours().getString() + "/labels_fr.txt";
		assertEquals(activite.getFilesDir().getPath(), WDAPIFichier.fRepEnCours().getString());
		assertTrue(WDAPIFichier.fExtraitRessource("LABELS_FR.txt", dest).getBoolean());
		try (InputStream r = activite.getResources().openRawResource(R.raw.labels_fr_3))
		{
			assertArrayEquals(r.readAllBytes(), Files.readAllBytes(new File(dest).toPath()));
		}
		assertFalse(WDAPIFichier.fExtraitRessource("labels_xx.txt", dest + "2").getBoolean());
	}

	@Test
	public void lanceAppliAssocieeOuvreUnFichierOuUneAdresse() throws Exception
	{
		File pdf = new File(activite.getFilesDir(), "Doc 1.pdf");
		Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
		WDAPIDiversSTD.lanceAppliAssociee(pdf.getPath());
		Intent i = shadowOf(activite).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("application/pdf", i.getType());
		assertEquals("content", i.getData().getScheme());
		assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		try (Cursor c = activite.getContentResolver().query(i.getData(), null, null, null, null))
		{
			assertTrue(c.moveToFirst());
			assertEquals("Doc 1.pdf", c.getString(0));
			assertEquals(8, c.getLong(1));
		}

		WDAPIDiversSTD.lanceAppliAssociee("market://details?id=com.belbelor.scantopdffull");
		i = shadowOf(activite).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("market://details?id=com.belbelor.scantopdffull", i.getDataString());
	}
}
