/*
 * Starts the app from its launcher, often after seeding settings.ini to look like a returning
 * user, and checks the Options, About, FAQ, system-info, contact, review and upgrade screens.
 * Results are read from control text, the Android widgets underneath the controls, the Intents
 * gathered in d.external, the WebView shadow and the settings file after saving. One test sets a
 * project global directly to reach the FAQ fallback path.
 */
package com.belbelor.scantopdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import com.belbelor.scantopdf.wdgen.GWDPScanToPdf_Mobile;

/** Settings, about, FAQ, system info, contact, review and upgrade, each from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SettingsInfoTest
{
	private static File file(String name)
	{
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
	}

	private static String settings() throws Exception
	{
		// Reads the file as text so that whole contents can be compared before and after, or
		// searched for "key=value\r\n" lines.
		return new String(Files.readAllBytes(file("settings.ini").toPath()), StandardCharsets.UTF_8);
	}

	/** Stored settings, as a former run of the app left them. */
	private static void store(String ini) throws Exception
	{
		// file("") is the files directory itself, which must exist before settings.ini can be
		// written inside it.
		file("").mkdirs();
		Files.write(file("settings.ini").toPath(), ini.getBytes(StandardCharsets.UTF_8));
	}

	private static String combo(AppDriver d, String name)
	{
		// Reads the choice from the Spinner that backs the combo control.
		return ((Spinner) d.control(name).getCompPrincipal()).getSelectedItem().toString();
	}

	private static boolean checked(AppDriver d, String name)
	{
		// The switch control's main view is expected to be a LinearLayout whose first child is the
		// CheckBox.
		return ((CheckBox) ((LinearLayout) d.control(name).getCompPrincipal()).getChildAt(0)).isChecked();
	}

	private static Intent last(AppDriver d)
	{
		return d.external.get(d.external.size() - 1);
	}

	@Test
	public void optionsShowTheStoredSettingsBackKeepsThemOkSavesThemInTheNewLanguage() throws Exception
	{
		store("[General]\r\nLanguage=fr\r\nPaperSize=Legal\r\n[PDF]\r\nPdfTagAuthor=Ann\r\nPdfSize=3\r\n[Image]\r\nImageGray=1\r\n"
				+ "[FTP]\r\nFtpHost=ftp.example.org\r\nFtpAlwaysSend=1\r\n");
		AppDriver d = AppDriver.start();
		// Snapshot taken after start, because the app may rewrite the file while starting. Back
		// from Options must leave it exactly like this.
		String stored = settings();
		d.tap("Image6");
		assertEquals("Ann", d.text("SaisiePdfTagAuthor"));
		assertEquals("Français", combo(d, "ComboLangues"));
		assertEquals("Legal", combo(d, "ComboPdfPageSize"));
		// Index 3 picks another language, but back discards it, so the label below is still in
		// French.
		d.type("SaisiePdfTagAuthor", "Bob").choose("ComboLangues", 3).back();
		assertEquals(stored, settings());
		assertEquals("Créer un PDF", d.text("LibelléCreatePdf"));

		d.tap("Image6").type("SaisiePdfTagAuthor", "Bob").choose("ComboLangues", 1);
		// The tab strip is tapped by x position. Here 180 opens the image options, later 120 the
		// email field and 240 the FTP fields.
		d.tap("OngletParam", 180, 10);
		assertTrue(checked(d, "InterrupteurGray"));
		// Still in French: the new language only takes effect on OK.
		assertEquals("Grande (1300 px)", combo(d, "ComboImageSize"));
		d.tap("InterrupteurEnhance").tap("OngletParam", 120, 10).type("SaisieDefaultEmail", "me@example.org");
		d.tap("OngletParam", 240, 10);
		assertEquals("ftp.example.org", d.text("SaisieFtpHost"));
		assertTrue(checked(d, "InterrupteurFtpAlwaysSend"));
		// Tapping the switch turns the stored 1 into 0, as the FtpAlwaysSend=0 check expects.
		d.type("SaisieFtpUser", "joe").tap("InterrupteurFtpAlwaysSend").tap("BoutonOK");
		assertEquals("WinMain", d.windowName());
		assertEquals("Create PDF", d.text("LibelléCreatePdf"));
		String ini = settings();
		// Each line must appear whole, with its CRLF ending. Index 1 of the language combo saves
		// as "en", and untouched values such as PaperSize keep their stored text.
		for (String line : new String[] { "Language=en", "PaperSize=Legal", "PdfTagAuthor=Bob", "PdfSize=3", "ImageGray=1", "ImageEnhance=1",
				"DefaultEmail=me@example.org", "FtpHost=ftp.example.org", "FtpUser=joe", "FtpAlwaysSend=0" })
			assertTrue(line + " in\n" + ini, ini.contains(line + "\r\n"));
	}

	@Test
	public void aboutShowsTheVersionAndItsLinkOpensTheWebsite() throws Exception
	{
		AppDriver d = AppDriver.start().tap("Image5");
		assertEquals("Version 1.11.1.0", d.text("LibelléVersion"));
		assertTrue(d.visible("LibelléFreeVersion"));
		Intent web = last(d.tap("LienScanToPdfCom"));
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		// The About link must open the website with a view Intent.
		assertEquals("https://www.docsite.example", web.getDataString());
	}

	/** WDChampHTML's hidden strings show every value as inline text: the person sees the path of the FAQ page. */
	@Test
	public void faqShowsThePageOfTheCurrentLanguageAsItsPath() throws Exception
	{
		store("[General]\r\nLanguage=de\r\n");
		AppDriver d = AppDriver.start().tap("Image5").tap("BoutonFAQ");
		assertEquals("WinFAQ", d.windowName());
		// No error box is shown, because a German page exists.
		assertNull(d.dialogMessage());
		File page = file("FAQ_de.htm");
		assertTrue(new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8).contains("<html lang=\"de\">"));
		WebView html = (WebView) d.control("HTML1").getCompPrincipal();
		// The WebView receives the page's "file:/" path as the data of loadDataWithBaseURL, not
		// the HTML itself.
		assertEquals("file:/" + page.getPath(), shadowOf(html).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void systemInfoListsTheDeviceValues() throws Exception
	{
		store("[Info]\r\nPdfCount=3\r\n");
		// Robolectric's StatFs uses 4096-byte blocks: 4096 total blocks are 16.0 MB and 512
		// available blocks are 2.0 MB, as checked on the SD card line.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4096, 1024, 512); // 4 KB blocks
		AppDriver d = AppDriver.start().tap("Image5").tap("BoutonInfos");
		DisplayMetrics screen = d.activity().getResources().getDisplayMetrics();
		// Lines are split on CRLF. lines[3] is not checked.
		String[] lines = d.text("LibelléInfo").split("\r\n");
		assertEquals("Device: " + Build.MANUFACTURER + " " + Build.MODEL, lines[0]);
		assertEquals("Android version: " + Build.VERSION.RELEASE + " / " + Build.VERSION.SDK_INT, lines[1]);
		assertEquals("Screen: " + screen.widthPixels + " x " + screen.heightPixels + " pixels", lines[2]);
		assertTrue(lines[4], lines[4].startsWith("Camera: "));
		assertEquals("SD card: 2.0 MB free of 16.0 MB", lines[5]);
		assertEquals("System language: " + Locale.getDefault().getDisplayName(), lines[6]);
		assertEquals("App language: English", lines[7]);
		// Comes from the seeded PdfCount=3.
		assertEquals("3 PDFs created", lines[8]);
	}

	@Test
	public void contactUsMailsTheSystemInfoToSupport() throws Exception
	{
		AppDriver d = AppDriver.start().tap("Image5");
		Intent mail = last(d.tap("BoutonContactUs"));
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "support@docsite.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("ScanToPDF Mobile: contact", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		// The body starts with the app's name and version, then a prompt line, then the same
		// device lines as the system-info screen.
		assertTrue(body, body.startsWith("ScanToPDF Mobile Free v1.11.1.0\r\nYour message:\r\nDevice: " + Build.MANUFACTURER));
		assertTrue(body, body.endsWith("App language: English / 0.10\r\n"));
	}

	@Test
	public void reviewAndUpgradeOpenTheirStorePages() throws Exception
	{
		AppDriver d = AppDriver.start().tap("Image5");
		assertEquals("market://details?id=com.belbelor.scantopdf", last(d.tap("BoutonReview")).getDataString());
		// Opening the review page also records the review as accepted.
		assertTrue(settings().contains("AcceptedReview=1\r\n"));
		assertEquals("market://details?id=com.belbelor.scantopdffull", last(d.tap("LienUpgradeFullVersion")).getDataString());
	}

	/** A language without a FAQ page: the code says so in a box, then asks for the English page. */
	@Test
	public void faqFallsBackToEnglishWhenTheLanguageHasNoPage() throws Exception
	{
		AppDriver d = AppDriver.start().tap("Image5");
		// Set directly, with no settings file, to a language that has no FAQ page, so the fallback
		// runs.
		GWDPScanToPdf_Mobile.vWD_OptionLanguage.setValeur("pt");
		d.tap("BoutonFAQ");
		String dir = GWDPScanToPdf_Mobile.vWD_DefaultTempDir.getString();
		// The failed target is the default temp directory with the file name appended, and the
		// English page is then loaded from the same directory.
		assertEquals("Could not load FAQ_pt.htm to " + dir + "FAQ_pt.htm", d.dialogMessage());
		WebView html = (WebView) d.control("HTML1").getCompPrincipal();
		assertEquals("file:/" + dir + "FAQ_en.htm", shadowOf(html).getLastLoadDataWithBaseURL().data);
	}
}
