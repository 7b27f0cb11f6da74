package com.belbelor.scantopdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each job from the launcher: a new PDF, its pages (camera, gallery, page menu), tags, name, create, give up. */
@RunWith(RobolectricTestRunner.class)
public class NewPdfTest
{
	/**
	 * The app's PDF folder under external storage. The name is given without ".pdf".
	 */
	static File pdf(String name)
	{
		return new File(Environment.getExternalStorageDirectory(), "ScanToPDFMobile/Pdf/" + name + ".pdf");
	}

	/** A JPEG of w x h: the top half in a colour, the bottom half white. */
	static File jpeg(String name, int w, int h, int top) throws Exception
	{
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.WHITE);
		Paint p = new Paint();
		p.setColor(top);
		// h / 2f: for h = 40 the colour covers rows 0 to 19 and the white bottom half stays, so
		// rotations can be told apart.
		new Canvas(b).drawRect(0, 0, w, h / 2f, p);
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try (FileOutputStream o = new FileOutputStream(f))
		{
			// Quality 95 keeps the colour close to pure, so isRed's bounds still hold after JPEG
			// loss.
			b.compress(Bitmap.CompressFormat.JPEG, 95, o);
		}
		return f;
	}

	/** The app on WinNewPdf with these pictures of the gallery as pages, added through Gallery+. */
	static AppDriver withPages(File... pictures) throws Exception
	{
		AppDriver d = AppDriver.start();
		for (File p : pictures)
			AppDriver.galleryPicture(p);
		d.tap("ImageCreateNewPdf");
		// Row i is the i-th picture entered, so the pages come in the order of the arguments.
		for (int i = 1; i <= pictures.length; i++)
		{
			Thread.sleep(20); // a page's files are named after the time, to the 1/100 s
			d.tap("BoutonGallery1").tapRow("ZoneRépétéeVignettes", i, "Image1").tap("BoutonOK");
		}
		return d;
	}

	/**
	 * row is 1-based, as in the looper.
	 */
	static String cell(AppDriver d, String looper, int row, String column)
	{
		return d.control(looper).get(row).get(column).getString();
	}

	/** "WxH" shown in a page's description. */
	static String size(AppDriver d, int row)
	{
		// Splits on "\r\n" only. Index 1 is the description's second line.
		return cell(d, "ZoneRépétéeVignettes", row, "LibelléDescription").split("\r\n")[1];
	}

	static boolean isRed(int c)
	{
		// Loose bounds absorb JPEG drift around pure red (255, 0, 0).
		return Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60;
	}

	static String read(File f) throws Exception
	{
		// ISO-8859-1 maps each byte to one char, so string offsets equal the byte offsets that the
		// xref table holds.
		return new String(Files.readAllBytes(f.toPath()), "ISO-8859-1");
	}

	static String settings() throws Exception
	{
		return read(new File(RuntimeEnvironment.getApplication().getFilesDir(), "settings.ini"));
	}

	/** What a reader needs: the cross-reference table at startxref, each entry at its object (or the line break before it). */
	static void assertReaderOpens(String pdf)
	{
		// The writer ends lines with CRLF, the last one included.
		assertTrue(pdf.startsWith("%PDF-1.4") && pdf.endsWith("%%EOF\r\n"));
		Matcher m = Pattern.compile("startxref\r\n(\\d+)").matcher(pdf);
		assertTrue(m.find());
		int xref = Integer.parseInt(m.group(1));
		// The offset form of startsWith: the table must begin exactly at the byte that startxref
		// names.
		assertTrue(pdf.startsWith("xref\r\n0 ", xref));
		String[] lines = pdf.substring(xref).split("\r\n");
		// lines[1] is "0 n": n entries, where entry 0 is the free head, so objects run from 1 to n
		// - 1.
		int n = Integer.parseInt(lines[1].split(" ")[1]);
		for (int i = 1; i < n; i++)
		{
			// lines[0] is "xref", lines[1] the count line and lines[2] the free entry, so object i
			// sits at lines[2 + i]. Its first 10 digits are the byte offset.
			int at = Integer.parseInt(lines[2 + i].substring(0, 10));
			// trim lets the offset point at the line break just before the object.
			assertTrue("object " + i, pdf.substring(at, at + 20).trim().startsWith(i + " 0 obj"));
		}
		// The catalog is the last object. For example, with n = 7 the trailer must hold "/Root 6 0
		// R".
		assertTrue(pdf.contains("/Root " + (n - 1) + " 0 R"));
	}

	@Test
	public void newPdfHasTheDatedNameWithAFreeSuffixAndNoPages() throws Exception
	{
		AppDriver d = AppDriver.start();
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH-mm");
		long now = System.currentTimeMillis();
		// Names for both minutes exist, so whichever minute the app reads, the bare name is taken
		// and suffix 001 follows.
		for (long t : new long[] { now, now + 60_000 }) // the dated name is taken, even if the minute turns
			assertTrue(pdf("Scan " + f.format(new Date(t))).createNewFile());
		d.tap("ImageCreateNewPdf");
		assertEquals("WinNewPdf", d.windowName());
		String name = d.text("SaisieNomPdf");
		assertTrue(name, name.equals("Scan " + f.format(new Date(now)) + " 001") || name.equals("Scan " + f.format(new Date(now + 60_000)) + " 001"));
		assertEquals("0", d.control("ZoneRépétéeVignettes").getOccurrence().getString());
		assertTrue(d.visible("LibelléHelp"));
		assertFalse(d.visible("BoutonCreatePdf"));
	}

	/**
	 * Hidden strings stop both buttons: the camera's picture comes back, then the orientation sensor (its service name
	 * is hidden) fails; the picker's Intent action is hidden, so no picker starts. An error box, no page.
	 */
	@Test
	public void cameraAndGalleryButtonsEndInAnErrorBox() throws Exception
	{
		AppDriver d = AppDriver.start().tap("ImageCreateNewPdf");
		d.receiveLater(jpeg("shot.jpg", 60, 40, Color.RED)).tap("BoutonCamera");
		// The first external Intent is the camera request.
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, d.external.get(0).getAction());
		assertTrue(d.dialogMessage(), d.dialogMessage().contains("NullPointerException"));
		d.answer(true).tap("BoutonGallery");
		// The gallery's box has an empty message, and no second Intent was started.
		assertEquals("", d.dialogMessage());
		assertEquals(1, d.external.size());
		assertEquals("0", d.answer(true).control("ZoneRépétéeVignettes").getOccurrence().getString());
	}

	@Test
	public void pageMenuMovesRotatesAndDeletesPages() throws Exception
	{
		AppDriver d = withPages(jpeg("a.jpg", 60, 40, Color.GREEN), jpeg("b.jpg", 30, 50, Color.RED));
		assertEquals("60x40", size(d, 1));
		d.longPressRow("ZoneRépétéeVignettes", 2);
		assertEquals("PopupListImages", d.windowName());
		int started = d.external.size();
		assertEquals(started, d.tapRow("ZoneRépétée", 6, "Image").external.size()); // Delete's icon starts no email
		// Menu row 2 moves the page up. Page 2 becomes page 1.
		d.tapRow("ZoneRépétée", 2); // move up
		assertEquals("30x50", size(d, 1));
		assertEquals("60x40", size(d, 2));

		d.tapRow("ZoneRépétéeVignettes", 1, "ImageEdit").tapRow("ZoneRépétée", 4); // rotate 90: the red top goes right
		assertEquals("50x30", size(d, 1));
		Bitmap b = BitmapFactory.decodeFile(cell(d, "ZoneRépétéeVignettes", 1, "Image"));
		// After 90 degrees the 30x50 picture is 50x30 with its red half on the right: x 45 is red,
		// x 5 is white.
		assertTrue(isRed(b.getPixel(45, 15)) && !isRed(b.getPixel(5, 15)));
		d.tapRow("ZoneRépétéeVignettes", 1, "ImageEdit").tapRow("ZoneRépétée", 5); // rotate 270: back up
		assertEquals("30x50", size(d, 1));
		// After a further 270 degrees it is 30x50 again, red at the top: (15, 5).
		assertTrue(isRed(BitmapFactory.decodeFile(cell(d, "ZoneRépétéeVignettes", 1, "Image")).getPixel(15, 5)));

		d.tapRow("ZoneRépétéeVignettes", 2, "ImageDelete");
		assertEquals("Remove picture 2 from the PDF?", d.text("LibelléQuestion"));
		d.tap("BoutonOK");
		assertEquals("WinNewPdf", d.windowName());
		assertEquals("1", d.control("ZoneRépétéeVignettes").getOccurrence().getString());
		assertEquals("30x50", size(d, 1));
	}

	@Test
	public void tagsReachThePdfAndComeBackWhenItIsReedited() throws Exception
	{
		AppDriver d = withPages(jpeg("a.jpg", 60, 40, Color.RED));
		d.tap("ImageTags").type("SaisieTitle", "Invoices 2024").type("SaisieSubject", "Rent").type("SaisieAuthor", "Ann")
				.type("SaisieKeywords", "home, bills").tap("BoutonOK");
		d.type("SaisieNomPdf", "rent").tap("BoutonCreatePdf");
		String pdf = read(pdf("rent"));
		assertTrue(pdf, pdf.contains("/Title (Invoices 2024)\r\n/Author (Ann)\r\n/Keywords (home, bills)\r\n/Subject (Rent)\r\n"));
		Matcher info = Pattern.compile("/Info (\\d+) 0 R").matcher(pdf);
		// The /Info reference must point at the object that holds the tags.
		assertTrue(info.find() && pdf.contains(info.group(1) + " 0 obj\r\n<<\r\n/Title"));

		d.back(); // WinLanding, then WinNewPdf, close: WinMain
		d.tapRow("ZoneRépétéePdf", 1, "ImageMenu").tapRow("ZoneRépétée", 2); // Edit
		assertEquals("1", d.control("ZoneRépétéeVignettes").getOccurrence().getString());
		d.tap("ImageTags");
		assertEquals("Invoices 2024", d.text("SaisieTitle"));
		assertEquals("Rent", d.text("SaisieSubject"));
		assertEquals("Ann", d.text("SaisieAuthor"));
		assertEquals("home, bills", d.text("SaisieKeywords"));
	}

	@Test
	public void createWritesTheNamedPdfCountsItAndOpensWinLanding() throws Exception
	{
		AppDriver d = withPages(jpeg("a.jpg", 60, 40, Color.RED), jpeg("b.jpg", 30, 50, Color.BLUE));
		d.type("SaisieNomPdf", "two pages").tap("BoutonCreatePdf");
		assertEquals("WinLanding", d.windowName());
		assertEquals("two pages", cell(d, "ZoneRépétéePdf", 1, "LibelléNomPdf"));
		assertTrue(cell(d, "ZoneRépétéePdf", 1, "LibelléDescriptionPdf").endsWith("2 pages"));
		String pdf = read(pdf("two pages"));
		assertReaderOpens(pdf);
		// The 60x40 picture gives a landscape A4 page of 841x595, and the 30x50 one a portrait
		// page of 595x841.
		assertTrue(pdf.contains("/MediaBox[0 0 841 595]") && pdf.contains("/MediaBox[0 0 595 841]")); // A4, as the picture
		// With no PDF made before, no page carries the banner.
		assertFalse(pdf.contains("(www.docapp.example)] TJ"));
		// Each created PDF adds one to PdfCount in settings.ini.
		assertTrue(settings().contains("PdfCount=1\r\n"));
		assertEquals("WinMain", d.back().windowName());
	}

	@Test
	public void backWithUnsavedPagesAsksAndCancelKeepsThem() throws Exception
	{
		AppDriver d = withPages(jpeg("a.jpg", 60, 40, Color.RED), jpeg("b.jpg", 30, 50, Color.BLUE));
		d.back();
		assertEquals("PopupOKCancel", d.windowName());
		assertEquals("Discard the PDF in progress? Its pages will be lost.", d.text("LibelléQuestion"));
		d.tap("BoutonCancel");
		assertEquals("WinNewPdf", d.windowName());
		assertEquals("2", d.control("ZoneRépétéeVignettes").getOccurrence().getString());
		assertEquals("WinMain", d.back().tap("BoutonOK").windowName());
	}

	// ---- Rules the jobs rest on ------------------------------------------------------------------------------------------

	/** A blank name asks for one; "Sample_form" asks for its four parts; a name in use asks before replacing. */
	@Test
	public void theNameIsAskedBuiltOrConfirmed() throws Exception
	{
		AppDriver d = withPages(jpeg("a.jpg", 60, 40, Color.RED));
		// A name made only of a space counts as blank.
		d.type("SaisieNomPdf", " ").tap("BoutonCreatePdf");
		assertEquals("PopupGiveName", d.windowName());
		d.type("SaisieNewName", "given").tap("BoutonOK");
		assertEquals("WinLanding", d.windowName());
		assertTrue(pdf("given").isFile());

		d.tap("ImageReedit").type("SaisieNomPdf", "Sample_form").tap("BoutonCreatePdf");
		assertEquals("PopupGiveNameExample", d.windowName());
		d.type("SaisieCustomer", "Acme").type("SaisieType", "Bill").type("SaisiePlace", "Paris").type("SaisieUser", "Ann").tap("BoutonOK");
		assertEquals("WinLanding", d.windowName());
		assertTrue(pdf("Acme_Bill_Paris_Ann").isFile());

		d.tap("ImageReedit").tap("BoutonGallery1").tapRow("ZoneRépétéeVignettes", 1, "Image1").tap("BoutonOK");
		// Answering no to the replace question keeps the old one-page file.
		d.type("SaisieNomPdf", "given").answerLater(false).tap("BoutonCreatePdf");
		assertEquals("WinNewPdf", d.windowName());
		// The split count minus one is how often "/Type/Page/" occurs: one per page.
		assertEquals(1, read(pdf("given")).split("/Type/Page/").length - 1);
		d.answerLater(true).tap("BoutonCreatePdf");
		assertEquals("WinLanding", d.windowName());
		assertEquals(2, read(pdf("given")).split("/Type/Page/").length - 1);
		// Three creations, the replace among them: the replace counts too.
		assertTrue(settings().contains("PdfCount=3\r\n"));
	}

	/** A returning user of the free version with 10 PDFs made: each page of the next PDF gets the banner. */
	@Test
	public void theFreeVersionAddsItsBannerAfterTenPdfs() throws Exception
	{
		// Written before the start, so the app reads 10 when it launches.
		Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "settings.ini").toPath(), "[Info]\r\nPdfCount=10\r\n".getBytes());
		AppDriver d = withPages(jpeg("a.jpg", 60, 40, Color.BLUE), jpeg("b.jpg", 30, 50, Color.BLUE));
		d.type("SaisieNomPdf", "eleventh").tap("BoutonCreatePdf");
		String pdf = read(pdf("eleventh"));
		assertReaderOpens(pdf);
		assertEquals(2 * 2, pdf.split("\\[\\(www\\.docapp\\.example\\)\\] TJ").length - 1); // across and down each page
		assertTrue(settings().contains("PdfCount=11\r\n"));
	}

	/** Move up on the first page or down on the last: the phone vibrates, the menu stays. */
	@Test
	public void refusedMovesVibrateAndKeepTheMenu() throws Exception
	{
		AppDriver d = withPages(jpeg("a.jpg", 60, 40, Color.RED), jpeg("b.jpg", 30, 50, Color.BLUE));
		Vibrator v = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		d.longPressRow("ZoneRépétéeVignettes", 1).tapRow("ZoneRépétée", 2);
		assertEquals("PopupListImages", d.windowName());
		// The refused move vibrates for 50 ms.
		assertEquals(50, shadowOf(v).getMilliseconds());
		// Row 2 is the last page, and menu row 3 moves a page down.
		d.back().longPressRow("ZoneRépétéeVignettes", 2).tapRow("ZoneRépétée", 3);
		assertEquals("PopupListImages", d.windowName());
		d.back();
		// Neither refused move changed the order.
		assertEquals("60x40", size(d, 1));
	}

	/** Gallery+ copies each picture into the app's folder, reduced to the PDF image size (1000 px by default). */
	@Test
	public void galleryPicturesAreCopiedReducedToThePdfImageSize() throws Exception
	{
		AppDriver d = withPages(jpeg("big.jpg", 2000, 1500, Color.RED));
		// 2000x1500 reduced to 1000 px wide keeps the ratio: 1000x750.
		assertEquals("1000x750", size(d, 1));
		File page = new File(cell(d, "ZoneRépétéeVignettes", 1, "Image"));
		assertEquals(RuntimeEnvironment.getApplication().getFilesDir(), page.getParentFile());
		// Point (500, 10) lies in the red top half of the reduced copy.
		assertTrue(isRed(BitmapFactory.decodeFile(page.getPath()).getPixel(500, 10)));
	}
}
