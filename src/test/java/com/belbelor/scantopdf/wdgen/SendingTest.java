package com.belbelor.scantopdf.wdgen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import org.apache.ftpserver.FtpServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.belbelor.scantopdf.AppDriver;

import fr.pcsoft.wdjava.api.WDAPIFtpTest;

/** Sending a PDF: email, share and print (free version), FTP. Each job from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SendingTest
{
	private static File pdf(String name) throws Exception
	{
		return WindowsTest.pdf(name, 1, 1_700_000_000_000L);
	}

	/** The mail Intent the app sent last; its attachment must be the file's bytes, read through its content Uri. */
	private static Intent mail(AppDriver d, File attached) throws Exception
	{
		// The last Intent sent, so earlier ones in the list don't matter.
		Intent i = d.external.get(d.external.size() - 1);
		assertEquals(Intent.ACTION_SEND, i.getAction());
		Uri u = i.getParcelableExtra(Intent.EXTRA_STREAM);
		try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(u))
		{
			// Read through the content resolver, as the receiving app would, and compared with the
			// file's bytes.
			assertArrayEquals(Files.readAllBytes(attached.toPath()), in.readAllBytes());
		}
		return i;
	}

	private static AppDriver newPdfFromTheFirstRow(AppDriver d)
	{
		d.tapRow("ZoneRépétéePdf", 1, "ImageMenu").tapRow("ZoneRépétée", 2); // Edit: its pages in WinNewPdf
		// The new PDF is named "new" and ends up as new.pdf beside the first one.
		d.type("SaisieNomPdf", "new").tap("BoutonCreatePdf");
		assertEquals("WinLanding", d.windowName());
		return d;
	}

	@Test
	public void emailStartsTheMailAppWithThePdfAttached() throws Exception
	{
		AppDriver d = AppDriver.start();
		File invoice = pdf("Invoice");
		d.tap("Image6").tap("BoutonOK"); // WinMain lists it

		// the first run's settings: no recipient, subject "PDF document: %n (%d)"
		d.tapRow("ZoneRépétéePdf", 1, "ImageMenu");
		// Seven rows here, and eight once an FTP host is set: the eighth is FTP.
		assertEquals(7, d.control("ZoneRépétée").getOccurrence().getInt()); // no FTP row without a host
		assertTrue(d.tapRow("ZoneRépétée", 4, "Image").external.isEmpty()); // Delete's icon starts no email
		Intent i = mail(d.tapRow("ZoneRépétée", 5), invoice);
		assertNull(i.getStringArrayExtra(Intent.EXTRA_EMAIL));
		String subject = i.getStringExtra(Intent.EXTRA_SUBJECT);
		// The subject's %n becomes the PDF's name. The date part is checked only loosely.
		assertTrue(subject, subject.startsWith("PDF document: Invoice (") && subject.contains("2023"));

		d.tap("Image6").tap("OngletParam", 100, 10); // the Email tab
		d.type("SaisieDefaultEmail", "me@example.org").type("SaisieEmailTitle", "Scan %n").tap("BoutonOK");
		newPdfFromTheFirstRow(d).tap("ImageSendouEmail"); // no FTP host: straight to the mail app
		i = mail(d, new File(invoice.getParentFile(), "new.pdf"));
		assertArrayEquals(new String[] { "me@example.org" }, i.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Scan new", i.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	private static void assertPaidVersionOnly(AppDriver d)
	{
		assertEquals("Free version", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals("This function is only available in the full version.", d.dialogMessage());
		d.answer(true);
	}

	@Test
	public void shareAndPrintOnlySayTheyAreForThePaidVersion() throws Exception
	{
		AppDriver d = AppDriver.start();
		pdf("Invoice");
		d.tap("Image6").tap("OngletParam", 240, 10).type("SaisieFtpHost", "ftp.example.org").tap("BoutonOK");
		d.tapRow("ZoneRépétéePdf", 1, "ImageMenu").tapRow("ZoneRépétée", 6); // Open in
		assertPaidVersionOnly(d);
		d.tapRow("ZoneRépétéePdf", 1, "ImageMenu").tapRow("ZoneRépétée", 7); // Print
		assertPaidVersionOnly(d);
		assertEquals("WinMain", d.windowName());
		newPdfFromTheFirstRow(d).tap("ImageSendouEmail"); // an FTP host: the send menu
		d.tapRow("ZoneRépétée", 2); // Open in
		assertPaidVersionOnly(d);
		assertEquals("WinLanding", d.windowName());
		// None of the three starts another app, so external stays empty.
		assertEquals(Collections.emptyList(), d.external);
	}

	/** PopupSend, opened when an FTP host is set: Email sends, FTP asks first (PopupOKCancel, through WinLanding). */
	@Test
	public void popupSendRows() throws Exception
	{
		AppDriver d = AppDriver.start();
		File invoice = pdf("Invoice");
		d.tap("Image6").tap("OngletParam", 240, 10).tap("BoutonTestFtp");
		assertEquals("No FTP server is set. Enter it in the settings (FTP tab).", d.dialogMessage());
		d.answer(true).type("SaisieFtpHost", "ftp.example.org").tap("BoutonOK");
		newPdfFromTheFirstRow(d).tap("ImageSendouEmail");
		assertTrue(d.tapRow("ZoneRépétée", 2, "Image").external.isEmpty()); // Open in's icon starts no email
		d.tapRow("ZoneRépétée", 1);
		mail(d, new File(invoice.getParentFile(), "new.pdf"));
		d.tap("ImageSendouEmail").tapRow("ZoneRépétée", 3);
		assertEquals("PopupOKCancel", d.windowName());
		assertEquals("Send \"new\" to the FTP server ftp.example.org?", d.text("LibelléQuestion"));
		assertEquals("WinLanding", d.tap("BoutonCancel").windowName());
	}

	/**
	 * FTP against a server on 127.0.0.1. FtpClient's reply-code table is a hidden string left empty and the thread
	 * names are refused (hidden strings too): what reaches the person instead.
	 */
	@Test
	public void ftpStopsAtTheHiddenStrings() throws Exception
	{
		File root = Files.createTempDirectory("ftp").toFile();
		// Synchronized because the server's threads add to it while the test reads it.
		List<String> seen = Collections.synchronizedList(new ArrayList<>());
		int port = WDAPIFtpTest.portLibre();
		FtpServer server = WDAPIFtpTest.serveur(root, port, seen, seen);
		try
		{
			AppDriver d = AppDriver.start();
			pdf("Invoice");
			// The same out-of-bounds error reaches the dialog from the test button and from the
			// send.
			String error = "java.lang.ArrayIndexOutOfBoundsException: Index 2 out of bounds for length 0";
			d.tap("Image6").tap("OngletParam", 240, 10).type("SaisieFtpHost", "127.0.0.1:" + port);
			d.type("SaisieFtpUser", "scan").type("SaisieFtpPassword", "pdf").tap("BoutonTestFtp");
			assertEquals(error, d.dialogMessage());
			d.answer(true).tap("BoutonOK");

			d.tapRow("ZoneRépétéePdf", 1, "ImageMenu").tapRow("ZoneRépétée", 8); // FTP
			assertEquals("Send \"Invoice\" to the FTP server 127.0.0.1:" + port + "?", d.text("LibelléQuestion"));
			d.tap("BoutonOK");
			assertEquals(error, d.dialogMessage());
			// No progress dialog may still be showing once the error is shown. Only the alert may
			// stay.
			for (Dialog g : ShadowDialog.getShownDialogs())
				assertTrue("hourglass left", g instanceof AlertDialog || !g.isShowing());
			assertEquals("PopupOKCancel", d.answer(true).windowName());
			// Gives the server's threads time to record the second connection before the list is
			// read.
			Thread.sleep(200);
			// One connection comes from the test button and one from the send.
			assertEquals(List.of("connect", "connect"), seen); // the greeting is read, no USER is sent
			// Nothing was uploaded.
			assertEquals(0, root.list().length);

			d.tap("BoutonCancel").tap("Image6").tap("OngletParam", 240, 10).tap("InterrupteurFtpAlwaysSend").tap("BoutonOK");
			newPdfFromTheFirstRow(d); // the automatic upload's thread is refused
			assertEquals("Sending by FTP...", d.text("LibelléSentFtp"));
			assertEquals("SendFtp", d.dialogMessage());
			// Still two: the automatic upload never connected.
			assertEquals(2, seen.size());
		}
		finally
		{
			// Stopped even when an assertion fails, so the port is freed for later tests.
			server.stop();
		}
	}
}
