package com.belbelor.scantopdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.framework.ihm.Champ;

/** The in-app camera (WinCameraPlus) and the multi-picture gallery (WinGallery), each from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class CameraGalleryTest
{
	/** The "WxH" line of each page of WinNewPdf, in order. */
	private static String pageSizes(AppDriver d)
	{
		Champ zr = d.control("ZoneRépétéeVignettes");
		StringBuilder sb = new StringBuilder();
		// Rows are numbered from 1 up to the occurrence count. With no rows the result is "",
		// which the tests compare against.
		for (int i = 1; i <= zr.getOccurrence().getInt(); i++)
			sb.append(zr.get(i).get("LibelléDescription").getString().split("\r?\n")[1]).append(' ');
		return sb.toString().trim();
	}

	/**
	 * Burst capture stops at the orientation sensor, whose service name is a hidden string: what reaches the user. The
	 * zoom list cannot be read (Robolectric's camera has none), so the zoom buttons are hidden.
	 */
	@Test
	public void cameraPlusShowsTheSensorErrorAndDoneGoesBack() throws Exception
	{
		AppDriver d = AppDriver.start();
		d.tap("ImageCreateNewPdf").tap("BoutonCameraPlus");
		assertEquals("WinCameraPlus", d.windowName());
		assertEquals("Touch the picture to take a photo", d.text("LibelléInstruction"));
		// Both zoom buttons must be hidden. The OR fails the check if either one shows.
		assertFalse(d.control("ImageZoomPlus").getVisible().getBoolean() || d.control("ImageZoomMoins").getVisible().getBoolean());
		d.tap("Caméra");
		assertTrue(d.dialogMessage(), d.dialogMessage().contains("SensorManager"));
		// Closing the error box leaves the window open. No photo was taken, so the count below
		// stays 0.
		d.answer(true);
		assertEquals("0", d.text("LibelléNbPhotos"));
		assertEquals("WinNewPdf", d.tap("BoutonDone").windowName());
		assertEquals("", pageSizes(d));
		assertTrue(d.visible("LibelléHelp"));
	}

	/**
	 * A portrait, a landscape and a square picture, so each page's size tells which picture was
	 * added.
	 */
	@Test
	public void galleryPlusAppendsTheChosenPicturesInGalleryOrder() throws Exception
	{
		AppDriver d = AppDriver.start();
		String a = AppDriver.galleryPicture(AppDriver.photo("a", 800, 1000));
		AppDriver.galleryPicture(AppDriver.photo("b", 1000, 800));
		String c = AppDriver.galleryPicture(AppDriver.photo("c", 900, 900));
		d.tap("ImageCreateNewPdf").tap("BoutonGallery1");
		assertEquals("WinGallery", d.windowName());
		assertEquals(3, d.control("ZoneRépétéeVignettes").getOccurrence().getInt());
		assertFalse(d.visible("BoutonDeselectAll"));
		// Row 2 is the second picture added, the 1000x800 one. One choice adds exactly one page.
		d.tapRow("ZoneRépétéeVignettes", 2, "Image1").tap("BoutonOK");
		assertEquals("1000x800", pageSizes(d));

		d.tap("BoutonGallery1").tapRow("ZoneRépétéeVignettes", 1, "Image1");
		d.tap("BoutonDeselectAll"); // clears the choice and hides itself
		assertFalse(d.visible("BoutonDeselectAll"));
		// Tapped as row 3 then row 2. The pages must still come out in row order, 2 before 3.
		d.tapRow("ZoneRépétéeVignettes", 3, "Image1").tapRow("ZoneRépétéeVignettes", 2, "Image1");
		assertTrue(d.visible("BoutonDeselectAll"));
		d.tap("BoutonOK");
		assertEquals("WinNewPdf", d.windowName());
		assertEquals("1000x800 1000x800 900x900", pageSizes(d)); // appended in the gallery's order, not the taps'
		assertTrue(new File(a).isFile() && new File(c).isFile()); // the gallery's pictures stay
	}

	/**
	 * The gallery lists a picture only while its file and its thumbnail are there; a tap beside the thumbnail selects
	 * the row too (and shows its switch); OK with nothing chosen adds nothing.
	 */
	@Test
	public void galleryListsPicturesWithTheirFilesOnly() throws Exception
	{
		AppDriver d = AppDriver.start();
		AppDriver.galleryPicture(AppDriver.photo("kept", 300, 200));
		// The picture is entered in the gallery, then its file is deleted, so the gallery holds a
		// row with no file.
		assertTrue(new File(AppDriver.galleryPicture(AppDriver.photo("gone", 200, 300))).delete());
		d.tap("ImageCreateNewPdf").tap("BoutonGallery1");
		// Only the kept picture is listed.
		assertEquals(1, d.control("ZoneRépétéeVignettes").getOccurrence().getInt());
		assertEquals("WinNewPdf", d.tap("BoutonOK").windowName());
		assertEquals("", pageSizes(d));

		d.tap("BoutonGallery1").tapRow("ZoneRépétéeVignettes", 1); // the cell's corner, outside the thumbnail
		assertTrue(d.control("ZoneRépétéeVignettes").get(1).get("Interrupteur1").getVisible().getBoolean());
		assertEquals("300x200", pageSizes(d.tap("BoutonOK")));

		// listFiles returns null when the folder is missing, and this loop then throws. The
		// thumbnails folder must exist here.
		for (File f : new File(Environment.getExternalStorageDirectory(), "DCIM/.thumbnails").listFiles())
			assertTrue(f.delete());
		// With the thumbnails gone no row remains, although the picture file is still there.
		assertEquals(0, d.tap("BoutonGallery1").control("ZoneRépétéeVignettes").getOccurrence().getInt());
	}
}
