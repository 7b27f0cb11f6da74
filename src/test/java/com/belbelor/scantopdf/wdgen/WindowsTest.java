/*
 * Tests run the whole app from its launcher: startup, a walk that opens and closes every window,
 * and a row tap that hands a PDF to an outside viewer. Startup must create the settings and label
 * files and the PDF folder, then list PDFs newest first. pdfDir and pdf are shared helpers, also
 * used by WindowRulesTest, that write real PDFs with the app's own generated writer and date them,
 * so the lists have files to show. pdf asserts the project singleton exists before it builds the
 * writer.
 */
package com.belbelor.scantopdf.wdgen;

import com.belbelor.scantopdf.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDReel;

/** Windows, each job from the launcher: the start, every window opened and closed, a PDF opened from its row. */
@RunWith(RobolectricTestRunner.class)
public class WindowsTest
{
	public static File pdfDir()
	{
		// Both the helper and the assertions use this one folder, so they see the same files the
		// app lists.
		return new File(Environment.getExternalStorageDirectory(), "ScanToPDFMobile/Pdf");
	}

	/** A PDF of n pages made by the app's own writer, dated t. */
	public static File pdf(String name, int pages, long t) throws Exception
	{
		// One small JPEG in the cache is rewritten on each call and reused for every page.
		File jpg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.jpg");
		try (FileOutputStream o = new FileOutputStream(jpg))
		{
			// A 40x60 bitmap compressed at quality 80 is enough for a valid JPEG, and its pixels
			// do not matter.
			Bitmap.createBitmap(40, 60, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 80, o);
		}
		assertNotNull(GWDPScanToPdf_Mobile.ms_Project); // the writer runs inside the project, as in the app
		GWDCPdf w = new GWDCPdf();
		// fWD_init runs before any page is added, and its last argument is the page count that the
		// loop then fills.
		w.fWD_init(new WDReel(8.27), new WDReel(11.69), new WDEntier(0), new WDBooleen(false), new WDEntier(pages));
		for (int i = 0; i < pages; i++)
			w.fWD_addJpg(new WDChaine(jpg.getPath()));
		// pdf can run before AppDriver.start, so the folder is created here before the writer
		// writes into it.
		pdfDir().mkdirs();
		File f = new File(pdfDir(), name + ".pdf");
		w.fWD_generateFile(new WDChaine(f.getPath()));
		// The list is ordered by this timestamp, so each file gets an explicit time, and a false
		// return fails the test.
		assertTrue(f.setLastModified(t));
		return f;
	}

	@Test
	@Config(qualifiers = "fr")
	public void startInitialisesTheProjectAndListsThePdfsNewestFirst() throws Exception
	{
		// Under the fr qualifier the app writes labels_fr.txt, and the create label reads in
		// French.
		AppDriver d = AppDriver.start();
		assertEquals("WinMain", d.windowName());
		File files = RuntimeEnvironment.getApplication().getFilesDir();
		assertTrue(new File(files, "settings.ini").isFile());
		assertTrue(new File(files, "labels_fr.txt").isFile());
		assertTrue(pdfDir().isDirectory());
		assertEquals("Créer un PDF", d.text("LibelléCreatePdf"));
		assertTrue(d.visible("LibelléWelcome"));

		// The PDFs appear only after start, so WinMain first shows the welcome label and no rows.
		pdf("older", 1, 1_600_000_000_000L);
		pdf("newer", 2, 1_700_000_000_000L);
		d.tap("Image5").back(); // WinMain lists its PDFs again when it comes back
		assertFalse(d.visible("LibelléWelcome"));
		// Two files give two rows, and row 1 holding the later timestamp shows the newest-first
		// order.
		assertEquals("2", d.control("ZoneRépétéePdf").getOccurrence().getString());
		d.control("ZoneRépétéePdf").setValeur(1);
		assertEquals("newer", d.text("LibelléNomPdf"));
		d.control("ZoneRépétéePdf").setValeur(2);
		assertEquals("older", d.text("LibelléNomPdf"));
		String description = d.text("LibelléDescriptionPdf");
		// The description carries the year from the modification time and ends with the page
		// count, in the singular for 1 page.
		assertTrue(description, description.contains("2020") && description.endsWith("1 page"));
	}

	/** Each window opens from the control that opens it and closes with its back or close control. */
	@Test
	public void everyWindowOpensAndCloses() throws Exception
	{
		// A 2-page PDF gives the edit window two thumbnails, so row 2 can be offered for deletion.
		pdf("doc", 2, 1_700_000_000_000L);
		AppDriver d = AppDriver.start();
		d.tap("Image5");
		assertEquals("WinInfo", d.windowName());
		assertEquals("WinFAQ", d.tap("BoutonFAQ").windowName());
		assertEquals("WinSystemInfo", d.back().tap("BoutonInfos").windowName());
		assertEquals("WinMain", d.back().back().windowName());
		assertEquals("WinOptions", d.tap("Image6").windowName());
		d.tap("OngletParam", 240, 10).type("SaisieFtpHost", "ftp.example.org"); // the FTP tab: PopupSend needs a host
		// OK saves the options and returns to WinMain, and the host saved here is what later lets
		// PopupSend open.
		assertEquals("WinMain", d.tap("BoutonOK").windowName());

		// ImageMenu in row 1 opens the per-PDF popup, whose own looper rows are used below: 2
		// Edit, 3 Rename and 4 Delete.
		d.tapRow("ZoneRépétéePdf", 1, "ImageMenu");
		assertEquals("PopupListPdf", d.windowName());
		d.tapRow("ZoneRépétée", 3); // Rename
		assertEquals("PopupRename", d.windowName());
		// Rename starts prefilled with the current name, without the extension.
		assertEquals("doc", d.text("SaisieNewName"));
		assertEquals("WinMain", d.tap("BoutonCancel").windowName());

		d.tapRow("ZoneRépétéePdf", 1, "ImageMenu").tapRow("ZoneRépétée", 2); // Edit: the PDF's pages in WinNewPdf
		assertEquals("WinNewPdf", d.windowName());
		// The edit window loads one thumbnail per page, which is 2 here.
		assertEquals("2", d.control("ZoneRépétéeVignettes").getOccurrence().getString());
		assertEquals("PopupTags", d.tap("ImageTags").windowName());
		assertEquals("WinNewPdf", d.tap("BoutonOK").windowName());
		assertEquals("WinCameraPlus", d.tap("BoutonCameraPlus").windowName());
		assertEquals("WinNewPdf", d.tap("BoutonDone").windowName());
		assertEquals("WinGallery", d.tap("BoutonGallery1").windowName());
		assertEquals("WinNewPdf", d.tap("BoutonOK").windowName());
		// A long press on a thumbnail opens its image menu, while a tap on its Image control opens
		// the single-image view.
		d.longPressRow("ZoneRépétéeVignettes", 1);
		assertEquals("PopupListImages", d.windowName());
		assertEquals("WinNewPdf", d.back().windowName());
		assertEquals("WinOneImage", d.tapRow("ZoneRépétéeVignettes", 1, "Image").windowName());
		assertEquals("WinCrop", d.tap("ImageCrop").windowName());
		assertEquals("WinOneImage", d.back().windowName());
		assertEquals("WinNewPdf", d.back().windowName());
		// Deleting a thumbnail asks for confirmation, and Cancel keeps both pages.
		d.tapRow("ZoneRépétéeVignettes", 2, "ImageDelete");
		assertEquals("PopupOKCancel", d.windowName());
		assertEquals("WinNewPdf", d.tap("BoutonCancel").windowName());
		// A one-space name is refused with PopupGiveName, and the sample name is refused with
		// PopupGiveNameExample. Only a valid name writes the file and moves on to WinLanding.
		d.type("SaisieNomPdf", " ").tap("BoutonCreatePdf");
		assertEquals("PopupGiveName", d.windowName());
		assertEquals("WinNewPdf", d.tap("BoutonCancel").windowName());
		d.type("SaisieNomPdf", "Sample_form").tap("BoutonCreatePdf");
		assertEquals("PopupGiveNameExample", d.windowName());
		assertEquals("WinNewPdf", d.tap("BoutonCancel").windowName());
		d.type("SaisieNomPdf", "new").tap("BoutonCreatePdf");
		assertEquals("WinLanding", d.windowName());
		// The new PDF is written into pdfDir under the typed name.
		assertTrue(new File(pdfDir(), "new.pdf").isFile());
		assertEquals("PopupSend", d.tap("ImageSendouEmail").windowName());
		assertEquals("WinLanding", d.back().windowName());
		assertEquals("WinMain", d.back().windowName());
	}

	@Test
	public void aPdfRowOpensThePdfInTheViewer() throws Exception
	{
		File f = pdf("doc", 1, 1_700_000_000_000L);
		AppDriver d = AppDriver.start();
		// Tapping the row without naming a control hands the file to an outside app, and AppDriver
		// records started intents in external, so the last one is the viewer request.
		d.tapRow("ZoneRépétéePdf", 1);
		Intent viewer = d.external.get(d.external.size() - 1);
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		// The data URI ends with the file name, and the assertion message shows the full URI if
		// this fails.
		assertTrue(viewer.getData().toString(), viewer.getData().toString().endsWith(f.getName()));
		assertEquals("application/pdf", viewer.getType());
	}
}
