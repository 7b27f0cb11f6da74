/*
 * Builds an email through the static fields of WDAPIEmail and checks the Intent that
 * emailLanceAppli starts from a Robolectric activity. The fields are shared static state, so
 * emailRAZ clears earlier values before the subject, counts, recipient, message and attachment are
 * set. The started Intent is read back from the activity's shadow. Its attachment URI is then
 * queried through the content resolver to show that it points at the file written here.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import fr.pcsoft.wdjava.api.WDCOM.WDAPIEmail;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;

/** EmailLanceAppli : l'Intent de la messagerie, rempli comme fWD_envoiEmail remplit la structure Email. */
@RunWith(RobolectricTestRunner.class)
public class WDAPIEmailTest
{
	@Test
	public void emailLanceAppliAvecLePdfAttache() throws Exception
	{
		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		// The registered activity both starts the Intent and owns the files directory that holds
		// the attachment.
		WDAppManager.setActiviteEnCours(activite);
		File pdf = new File(activite.getFilesDir(), "Facture mars.pdf");
		// ISO-8859-1 gives one byte per character, so contenu is 8 bytes long and the SIZE column
		// checked at the end must equal 8.
		byte[] contenu = "%PDF-1.4".getBytes("ISO-8859-1");
		Files.write(pdf.toPath(), contenu);

		WDAPIEmail.emailRAZ();
		WDAPIEmail.Sujet.setValeur("Facture mars du 12/03/2024");
		// NbDestinataire and NbAttache give how many entries of Destinataire and Attache are used;
		// Attache is indexed from 1.
		WDAPIEmail.NbDestinataire.setValeur(1);
		WDAPIEmail.Destinataire.setValeur("compta@exemple.fr");
		WDAPIEmail.Message.setValeur("Ci-joint");
		WDAPIEmail.NbAttache.setValeur(1);
		WDAPIEmail.Attache.get(1).setValeur(pdf.getPath());
		assertTrue(WDAPIEmail.emailLanceAppli().getBoolean());

		Intent intent = shadowOf(activite).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertArrayEquals(new String[] { "compta@exemple.fr" }, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Facture mars du 12/03/2024", intent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Ci-joint", intent.getStringExtra(Intent.EXTRA_TEXT));
		// Without the read-grant flag, the receiving mail app could not open the content URI of
		// the attachment.
		assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		// la pièce jointe est servie par le fournisseur de fichiers de l'application (content://)
		Uri piece = intent.getParcelableExtra(Intent.EXTRA_STREAM);
		// The attachment is shared as a content URI, not as a plain file path.
		assertEquals("content", piece.getScheme());
		try (Cursor c = activite.getContentResolver().query(piece, null, null, null, null))
		{
			assertTrue(c.moveToFirst());
			// The display name keeps the original file name, including its space.
			assertEquals("Facture mars.pdf", c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
			assertEquals(contenu.length, c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
		}
	}
}
