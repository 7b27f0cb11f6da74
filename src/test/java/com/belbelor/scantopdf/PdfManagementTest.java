/*
 * Drives the app through AppDriver, starting at its launcher window, to check the PDF list and
 * what can be done to one PDF: view it, rename it, delete it, edit its pages again, and use the
 * WinLanding window shown after a PDF is created, plus the review and upgrade prompts that depend
 * on the stored PDF count. Helpers seed state in two ways: settings.ini values written with
 * IniFileHelper before AppDriver.start, and PDF files made by WindowsTest.pdf with a last-modified
 * time. A PDF can also be built through the UI with create. Results are read back from the
 * ZoneRépétéePdf looper, from the Intents gathered in d.external and from the latest AlertDialog.
 */
package com.belbelor.scantopdf;

import static com.belbelor.scantopdf.NewPdfTest.cell;
import static com.belbelor.scantopdf.NewPdfTest.pdf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.belbelor.scantopdf.wdgen.WindowsTest;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.ihm.Champ;
import fr.pcsoft.wdjava.framework.ini.IniFileHelper;

/** PDF management, each job from the launcher: the PDF list, open, rename, delete, re-edit, WinLanding and its prompts. */
@RunWith(RobolectricTestRunner.class)
public class PdfManagementTest
{
	/**
	 * Millisecond last-modified times handed to WindowsTest.pdf. OLD is earlier than NEW, so under
	 * the default order a NEW file comes before an OLD one, as "doc other" in the rename test
	 * shows.
	 */
	static final long OLD = 1_600_000_000_000L, NEW = 1_700_000_000_000L;

	static File settings()
	{
		// The same settings.ini that the app reads from its files directory, so values written
		// here are the ones it finds at start.
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "settings.ini");
	}

	/** The phone's settings.ini as a returning user's (written before the start). */
	static void setting(String section, String key, String value)
	{
		// Writes through the app's own ini helper, so the section and key layout matches what the
		// app later parses.
		IniFileHelper.writeValue(section, new WDChaine(key), new WDChaine(value), settings().getPath());
	}

	/** From WinMain: a new PDF of these pictures (through the gallery and Gallery+), created: WinLanding. */
	static AppDriver create(AppDriver d, String name, int... sizes) throws Exception
	{
		d.tap("ImageCreateNewPdf");
		// sizes is read as width,height pairs, so the step is 2. For example 1000, 750, 750, 1000
		// gives two pages, from pictures named name0 and name2. An odd count would read past the
		// end of the array.
		for (int i = 0; i < sizes.length; i += 2)
		{
			AppDriver.galleryPicture(AppDriver.photo(name + i, sizes[i], sizes[i + 1]));
			// Without this pause, two copies made within the same hundredth of a second would get
			// the same file name.
			Thread.sleep(20); // a page's files are named after the time, to the 1/100 s
			d.tap("BoutonGallery1"); // the newest picture is the last
			// The row index equals the occurrence count, so the last row is tapped, which is the
			// picture just added to the gallery.
			d.tapRow("ZoneRépétéeVignettes", d.control("ZoneRépétéeVignettes").getOccurrence().getInt(), "Image1").tap("BoutonOK");
		}
		// With no name prompt this ends on WinLanding. Callers that expect a prompt, such as a
		// replace question, must arm answerLater first.
		return d.type("SaisieNomPdf", name).tap("BoutonCreatePdf");
	}

	/** The names in a PDF looper, in row order. */
	static String names(AppDriver d)
	{
		Champ zr = d.control("ZoneRépétéePdf");
		StringBuilder sb = new StringBuilder();
		for (int i = 1; i <= zr.getOccurrence().getInt(); i++)
			sb.append(i > 1 ? " " : "").append(zr.get(i).get("LibelléNomPdf").getString());
		return sb.toString();
	}

	/** The file the last viewer Intent shows. */
	static String viewed(AppDriver d)
	{
		// The last Intent is used, so each call checks only the newest launch. Its path is cut
		// after the last '/', so ".../made.pdf" gives "made.pdf".
		Intent i = d.external.get(d.external.size() - 1);
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("application/pdf", i.getType());
		String path = i.getData().getPath();
		return path.substring(path.lastIndexOf('/') + 1);
	}

	static String lastQuestion()
	{
		// Reads the newest Robolectric AlertDialog directly, because when answerLater answers a
		// question at once, the question is still needed for the check.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void theListFollowsTheOrderOptionAndIsRebuiltWhenWinMainComesBack() throws Exception
	{
		// The value "2" selects ordering by name, so the three files below must come back as "a b
		// c" whatever their dates.
		setting("General", "PdfListOrder", "2"); // by name
		AppDriver d = AppDriver.start();
		assertTrue(d.visible("LibelléWelcome"));
		WindowsTest.pdf("b", 1, NEW);
		WindowsTest.pdf("c", 2, OLD);
		WindowsTest.pdf("a", 3, (OLD + NEW) / 2);
		// Leaving WinMain and coming back makes it rebuild the list, so the files added after
		// start show up and the welcome label goes away.
		d.tap("Image5").back();
		assertEquals("a b c", names(d));
		// Row 3 holds "c", and this label is expected to show "3", so LibelléNoPdf follows the row
		// position, not the file.
		assertEquals("3", cell(d, "ZoneRépétéePdf", 3, "LibelléNoPdf"));
		assertTrue(cell(d, "ZoneRépétéePdf", 1, "LibelléDescriptionPdf").endsWith("3 pages"));
		assertFalse(d.visible("LibelléWelcome"));
	}

	@Test
	public void theViewerOpensThePdfOfTheIconTheMenuAndWinLanding() throws Exception
	{
		AppDriver d = AppDriver.start();
		WindowsTest.pdf("old", 1, OLD);
		// "made" is newer than "old", which is why it takes row 1 once the test is back on
		// WinMain.
		create(d, "made", 60, 40).tap("ImageView");
		assertEquals("made.pdf", viewed(d));
		d.back(); // WinMain: made, old
		d.tapRow("ZoneRépétéePdf", 2, "ImageAdobe");
		assertEquals("old.pdf", viewed(d));
		d.tapRow("ZoneRépétéePdf", 1, "ImageMenu").tapRow("ZoneRépétée", 1); // Open
		assertEquals("made.pdf", viewed(d));
		assertEquals("WinMain", d.windowName());
	}

	@Test
	public void renameRenamesClosesOnTheSameNameAndRefusesAnExistingOne() throws Exception
	{
		AppDriver d = AppDriver.start();
		WindowsTest.pdf("doc", 1, NEW);
		WindowsTest.pdf("other", 1, OLD);
		d.tap("Image5").back();
		d.tapRow("ZoneRépétéePdf", 1, "ImageMenu").tapRow("ZoneRépétée", 3);
		assertEquals("PopupRename", d.windowName());
		assertEquals("doc", d.text("SaisieNewName"));
		// The first attempt names an existing file: the box is expected and both files must stay
		// untouched.
		d.type("SaisieNewName", "other").tap("BoutonOK");
		assertEquals("A PDF named \"other\" already exists. Choose another name.", d.dialogMessage());
		assertEquals("PopupRename", d.answer(true).windowName());
		assertTrue(pdf("doc").isFile() && pdf("other").isFile());
		// Keeping the original name closes the popup without any change.
		assertEquals("WinMain", d.type("SaisieNewName", "doc").tap("BoutonOK").windowName());
		assertEquals("doc other", names(d));

		d.tapRow("ZoneRépétéePdf", 1, "ImageMenu").tapRow("ZoneRépétée", 3).type("SaisieNewName", "invoice").tap("BoutonOK");
		assertEquals("invoice other", names(d));
		assertTrue(pdf("invoice").isFile());
		assertFalse(pdf("doc").exists());
	}

	@Test
	public void deleteAsksAndDeletesOnOkOnlyFromTheMenuAndFromWinLanding() throws Exception
	{
		AppDriver d = AppDriver.start();
		WindowsTest.pdf("doc", 1, OLD);
		create(d, "made", 60, 40).back(); // WinMain: made, doc
		// Answering no must leave the list and the file as they were, which is checked below.
		d.tapRow("ZoneRépétéePdf", 2, "ImageMenu").answerLater(false).tapRow("ZoneRépétée", 4);
		assertEquals("Delete the PDF \"doc\"?", lastQuestion());
		assertEquals("made doc", names(d));
		d.tapRow("ZoneRépétéePdf", 2, "ImageMenu").answerLater(true).tapRow("ZoneRépétée", 4);
		assertEquals("made", names(d));
		assertFalse(pdf("doc").exists());

		// Delete from WinLanding: cancel stays on WinLanding and keeps the file, while OK deletes
		// it and returns to WinMain.
		create(d, "new", 40, 60).answerLater(false).tap("ImageDelete");
		assertEquals("Delete the PDF \"new\"?", lastQuestion());
		assertEquals("WinLanding", d.windowName());
		assertTrue(pdf("new").isFile());
		assertEquals("WinMain", d.answerLater(true).tap("ImageDelete").windowName());
		assertFalse(pdf("new").exists());
		assertEquals("made", names(d));
	}

	@Test
	public void editExtractsThePagesOfAnAppPdfInOrderAndRefusesAnotherPdf() throws Exception
	{
		AppDriver d = AppDriver.start();
		// A minimal PDF written by hand, with only a catalog and a trailer. It was not built by
		// the app, so the app must refuse to edit it.
		Files.write(pdf("foreign").toPath(), "%PDF-1.4\n1 0 obj\n<< /Type /Catalog >>\nendobj\ntrailer\n<< /Root 1 0 R >>\n%%EOF\n".getBytes("ISO-8859-1"));
		// The older time puts it below "scan" in the default list.
		assertTrue(pdf("foreign").setLastModified(OLD));
		// photo-sized pages: each takes a phone's time to copy (the copies are named after the time, to the 1/100 s)
		create(d, "scan", 1000, 750, 750, 1000).back(); // WinMain: scan, foreign
		d.tapRow("ZoneRépétéePdf", 1, "ImageMenu").tapRow("ZoneRépétée", 2); // Edit
		assertEquals("WinNewPdf", d.windowName());
		assertEquals("scan", d.text("SaisieNomPdf"));
		assertEquals("2", d.control("ZoneRépétéeVignettes").getOccurrence().getString());
		// Re-editing must bring the pages back in their original order with their original sizes.
		assertEquals("1000x750", cell(d, "ZoneRépétéeVignettes", 1, "LibelléDescription").split("\r\n")[1]);
		assertEquals("750x1000", cell(d, "ZoneRépétéeVignettes", 2, "LibelléDescription").split("\r\n")[1]);
		assertTrue(cell(d, "ZoneRépétéeVignettes", 1, "Image").endsWith(".jpg"));

		d.back().tapRow("ZoneRépétéePdf", 2, "ImageMenu").tapRow("ZoneRépétée", 2);
		assertEquals("This PDF was not created by ScanToPDF Mobile: its pages cannot be edited.", d.dialogMessage());
		assertTrue(pdf("foreign").isFile());
	}

	@Test
	public void winLandingShowsTheNewPdfAndOffersViewSendEditAndBackToWinMain() throws Exception
	{
		AppDriver d = create(AppDriver.start(), "made", 60, 40, 30, 50);
		assertEquals("WinLanding", d.windowName());
		assertEquals("PDF created", d.text("LibelléPdfCreated"));
		assertEquals("made", cell(d, "ZoneRépétéePdf", 1, "LibelléNomPdf"));
		assertTrue(cell(d, "ZoneRépétéePdf", 1, "LibelléDescriptionPdf").endsWith("2 pages"));
		assertTrue(d.visible("ImageView") && d.visible("ImageReedit") && d.visible("ImageDelete") && d.visible("ImageSendouEmail"));
		assertEquals("made.pdf", viewed(d.tap("ImageView")));
		// With no FTP host stored, sending falls back to an email Intent.
		assertEquals(Intent.ACTION_SEND, d.tap("ImageSendouEmail").external.get(d.external.size() - 1).getAction()); // no FTP host: email

		d.tap("ImageReedit"); // back to the same pages
		assertEquals("WinNewPdf", d.windowName());
		assertEquals("2", d.control("ZoneRépétéeVignettes").getOccurrence().getString());
		// "made" already exists, so the replace question is answered yes ahead of time.
		d.answerLater(true).tap("BoutonCreatePdf"); // made exists: replace it
		assertEquals("WinLanding", d.windowName());
		assertEquals("WinMain", d.back().windowName());
		assertEquals("made", names(d));
	}

	/** WinLanding's init runs again each time it gets the focus back: its one row is rebuilt, or a "BACK" closes it. */
	@Test
	public void winLandingKeepsOneRowWhenItComesBackAndItsMenuEditGoesBackToThePages() throws Exception
	{
		AppDriver d = create(AppDriver.start(), "m", 60, 40);
		// The menu row opened from WinLanding works on the same PDF, and after the rename
		// WinLanding still shows just one row, now with the new name.
		d.tapRow("ZoneRépétéePdf", 1, "ImageMenu").tapRow("ZoneRépétée", 3); // Rename, through WinLanding
		d.type("SaisieNewName", "m2").tap("BoutonOK");
		assertEquals("WinLanding", d.windowName());
		assertEquals("m2", names(d));
		d.tapRow("ZoneRépétéePdf", 1, "ImageMenu").tapRow("ZoneRépétée", 2); // Edit
		assertEquals("WinNewPdf", d.windowName());
		assertEquals("1", d.control("ZoneRépétéeVignettes").getOccurrence().getString());
	}

	@Test
	public void afterWinLandingDeletesItsPdfTheNextPdfStillGetsItsLanding() throws Exception
	{
		AppDriver d = create(AppDriver.start(), "a", 60, 40);
		// Deleting from WinLanding returns to WinMain. The next create must still end on a fresh
		// WinLanding.
		d.answerLater(true).tap("ImageDelete");
		create(d, "b", 40, 60);
		assertEquals("WinLanding", d.windowName());
		assertEquals("b", names(d));
	}

	@Test
	public void theFourthPdfAsksForAReviewWhoseOkOpensTheStore() throws Exception
	{
		// A stored count of 3 makes this PDF the fourth. The prompt appears on the way back to
		// WinMain, and OK stores PdfCount=4 and AcceptedReview=1.
		setting("Info", "PdfCount", "3");
		AppDriver d = create(AppDriver.start(), "fourth", 60, 40).back();
		assertEquals("PopupOKCancel", d.windowName());
		assertEquals("Do you like ScanToPDF Mobile? Please take a moment to rate it on the store.", d.text("LibelléQuestion"));
		assertEquals("WinMain", d.tap("BoutonOK").windowName());
		assertEquals("market://details?id=com.belbelor.scantopdf", d.external.get(d.external.size() - 1).getDataString());
		String ini = new String(Files.readAllBytes(settings().toPath()), "UTF-8");
		assertTrue(ini, ini.contains("PdfCount=4") && ini.contains("AcceptedReview=1"));
	}

	@Test
	public void theTenthPdfOffersTheFullVersionWhoseBuyOpensItsPageAndEndsTheApp() throws Exception
	{
		setting("Info", "PdfCount", "9");
		// The review is already marked as accepted, and the prompt that shows after the tenth PDF
		// is the full-version offer.
		setting("Info", "AcceptedReview", "1");
		AppDriver d = create(AppDriver.start(), "tenth", 60, 40).back();
		assertEquals("PopupOKCancel", d.windowName());
		assertEquals("Buy", d.text("BoutonOK"));
		assertTrue(d.text("LibelléQuestion").endsWith("Buy the full version to remove it?"));
		d.tap("BoutonOK");
		assertEquals("market://details?id=com.belbelor.scantopdffull", d.external.get(d.external.size() - 1).getDataString());
		// Buying also ends the app, which AppDriver reports through ended().
		assertTrue(d.ended());
	}
}
