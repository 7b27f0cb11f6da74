package com.belbelor.scantopdf.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.belbelor.scantopdf.AppDriver;

import fr.pcsoft.wdjava.framework.ihm.Champ;

/**
 * Page editing jobs, from the launcher with a PDF in progress of two pages picked with Gallery+: editing a page in
 * WinOneImage (rotate, gray, enhance, undo, swipe) and cropping it in WinCrop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h533dp-hdpi")
public class PageEditingTest
{
	/** A photo of a sheet: a white page on a dark table, with a block of colour in the page's top left quarter. */
	static File photo(String name, int w, int h, int color) throws Exception
	{
		// The sheet is the middle three fifths and the block runs from 3/10 to 1/2 of each side.
		// In a 400x600 photo that is sheet (80,120)-(320,480) and block (120,180)-(200,300).
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.rgb(50, 50, 50));
		Canvas c = new Canvas(b);
		Paint p = new Paint();
		p.setColor(Color.WHITE);
		c.drawRect(w / 5, h / 5, w * 4 / 5, h * 4 / 5, p);
		p.setColor(color);
		c.drawRect(w * 3 / 10, h * 3 / 10, w / 2, h / 2, p);
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try (FileOutputStream o = new FileOutputStream(f))
		{
			b.compress(Bitmap.CompressFormat.JPEG, 95, o);
		}
		return f;
	}

	/**
	 * The two photos of the phone's gallery picked with Gallery+, one at a time (a page is named after the time, to
	 * the hundredth of a second): WinNewPdf with two pages, 400x600 red and 600x400 blue.
	 */
	static AppDriver twoPages(AppDriver d) throws Exception
	{
		AppDriver.galleryPicture(photo("page1.jpg", 400, 600, Color.RED));
		AppDriver.galleryPicture(photo("page2.jpg", 600, 400, Color.BLUE));
		d.tap("ImageCreateNewPdf").tap("BoutonGallery1");
		d.tapRow("ZoneRépétéeVignettes", 1, "Image1").tap("BoutonOK");
		d.tap("BoutonGallery1").tapRow("ZoneRépétéeVignettes", 2, "Image1").tap("BoutonOK");
		assertEquals("WinNewPdf", d.windowName());
		assertEquals("2", d.control("ZoneRépétéeVignettes").getOccurrence().getString());
		return d;
	}

	/** The picture the image control shows. */
	static Bitmap shown(AppDriver d)
	{
		// The picture as the control draws it, taken from its ImageView.
		return ((BitmapDrawable) ((ImageView) d.control("ImageAffichée").getCompPrincipal()).getDrawable()).getBitmap();
	}

	static AppDriver swipe(AppDriver d, int fromX, int toX)
	{
		// Press, two drags through the middle point and a release, all at height 150, like a
		// finger sweeping across.
		return d.press("ImageAffichée", fromX, 150).drag("ImageAffichée", (fromX + toX) / 2, 150).drag("ImageAffichée", toX, 150)
				.release("ImageAffichée", toX, 150);
	}

	static void assertColor(int expected, int actual)
	{
		// The channel differences are summed. Under 40 leaves room for JPEG drift but keeps red,
		// white, blue and the dark table apart. Alpha is not compared.
		int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
				+ Math.abs(Color.blue(expected) - Color.blue(actual));
		assertTrue(Integer.toHexString(actual) + " is not " + Integer.toHexString(expected), d < 40);
	}

	static void assertGray(int c)
	{
		// Gray means red, green and blue lie within 2 of each other.
		assertTrue(Integer.toHexString(c), Math.abs(Color.red(c) - Color.green(c)) <= 2 && Math.abs(Color.blue(c) - Color.green(c)) <= 2);
	}

	@Test
	public void aPageIsSwipedRotatedGrayedEnhancedAndUndoneInWinOneImage() throws Exception
	{
		AppDriver d = twoPages(AppDriver.start());
		d.tapRow("ZoneRépétéeVignettes", 1, "Image");
		assertEquals("WinOneImage", d.windowName());
		assertEquals("1 / 2", d.text("LibelléNoPhoto"));
		assertFalse(d.visible("ImageUndo"));
		assertEquals("1 / 2", swipe(d, 50, 250).text("LibelléNoPhoto")); // no page before the first
		assertEquals("2 / 2", swipe(d, 250, 50).text("LibelléNoPhoto"));
		assertEquals(600, shown(d).getWidth());
		assertEquals("1 / 2", swipe(d, 50, 250).text("LibelléNoPhoto"));
		assertEquals(400, shown(d).getWidth());

		// A quarter turn clockwise sends (x, y) to (599 - y, x). The block (120,180)-(200,300)
		// lands at (300,120)-(420,200), so (330,140) is in it and (160,240) is on the white sheet.
		Bitmap b = shown(d.tap("ImageRotate90"));
		assertEquals(600, b.getWidth());
		assertEquals(400, b.getHeight());
		assertColor(Color.RED, b.getPixel(330, 140)); // the block of the top left quarter, now in the top right one
		assertColor(Color.WHITE, b.getPixel(160, 240));
		assertTrue(d.visible("ImageUndo"));

		b = shown(d.tap("ImageGray"));
		assertEquals(600, b.getWidth());
		assertGray(b.getPixel(330, 140));
		// Red has a low lightness, so the block turns dark gray.
		assertTrue(Color.red(b.getPixel(330, 140)) < 100);
		// The control's value is kept to compare after Undo and in the page list.
		String gray = d.text("ImageAffichée");
		assertColor(Color.rgb(50, 50, 50), b.getPixel(10, 10));

		b = shown(d.tap("ImageEnhance")); // more contrast: the dark table gets darker, the page stays white
		assertTrue(Integer.toHexString(b.getPixel(10, 10)), Color.red(b.getPixel(10, 10)) < 20);
		assertColor(Color.WHITE, b.getPixel(160, 240));
		assertFalse(d.visible("ImageEnhance")); // once only

		// Undo takes back only the last step, Enhance: the gray page returns, Enhance can be
		// tapped again, and the rotation is still there to undo.
		d.tap("ImageUndo");
		assertEquals(gray, d.text("ImageAffichée"));
		assertColor(Color.rgb(50, 50, 50), shown(d).getPixel(10, 10));
		assertTrue(d.visible("ImageEnhance"));
		assertTrue(d.visible("ImageUndo"));

		assertEquals("WinNewPdf", d.back().windowName());
		Champ zr = d.control("ZoneRépétéeVignettes");
		// The edited page replaces page 1 in WinNewPdf, and its description gives the new 600x400
		// size.
		assertEquals(gray, zr.get(1).get("Image").getString());
		assertTrue(zr.get(1).get("LibelléDescription").getString().contains("600x400"));
	}

	/**
	 * The 400x600 page shows at 2.56 pixels a unit in WinCrop's 258x234 image, 51 units from the left: the sheet
	 * (80,120)-(320,480) is at (82,47)-(176,187), where the frame starts.
	 */
	@Test
	public void aPageIsCroppedToTheFrameFoundThenDraggedInWinCrop() throws Exception
	{
		AppDriver d = twoPages(AppDriver.start());
		d.tapRow("ZoneRépétéeVignettes", 1, "Image").tap("ImageCrop");
		assertEquals("WinCrop", d.windowName());
		assertFalse(d.visible("BoutonMontrePrewitt"));
		Bitmap b = shown(d);
		// The green frame starts on the sheet's corners found in the photo.
		assertColor(Color.GREEN, b.getPixel(82, 47));
		assertColor(Color.GREEN, b.getPixel(176, 187));
		assertColor(Color.GREEN, b.getPixel(130, 47)); // the frame's top side
		assertColor(Color.WHITE, b.getPixel(130, 110));
		assertColor(Color.rgb(50, 50, 50), b.getPixel(60, 20));

		assertEquals("WinOneImage", d.back().windowName()); // Cancel: the same picture, nothing to undo
		assertEquals(400, shown(d).getWidth());
		assertEquals(600, shown(d).getHeight());
		assertColor(Color.RED, shown(d).getPixel(160, 240));
		assertFalse(d.visible("ImageUndo"));

		// The bottom right corner is dragged 20 units left and 30 up, in two steps, without a
		// release.
		d.tap("ImageCrop").press("ImageAffichée", 176, 187).drag("ImageAffichée", 166, 172).drag("ImageAffichée", 156, 157);
		b = shown(d);
		assertColor(Color.RED, b.getPixel(156, 157)); // the corner being moved
		assertColor(Color.WHITE, b.getPixel(170, 180));
		assertColor(Color.GREEN, b.getPixel(156, 100)); // the right side followed it
		assertColor(Color.GREEN, shown(d.release("ImageAffichée", 156, 157)).getPixel(156, 157));

		d.tap("BoutonCrop");
		assertEquals("WinOneImage", d.windowName());
		b = shown(d);
		// The cut page is about 197x285, with 8 pixels allowed either way.
		assertTrue(b.getWidth() + "x" + b.getHeight(), Math.abs(b.getWidth() - 197) < 8 && Math.abs(b.getHeight() - 285) < 8);
		assertColor(Color.WHITE, b.getPixel(20, 20));
		// The cut starts near the sheet's corner (80,120), so the block lies about 40 to 120
		// across and 60 to 180 down.
		assertColor(Color.RED, b.getPixel(88, 122));
		assertColor(Color.WHITE, b.getPixel(b.getWidth() - 5, b.getHeight() - 5));
		assertTrue(d.visible("ImageUndo"));
		assertEquals("WinNewPdf", d.back().windowName());
		String size = b.getWidth() + "x" + b.getHeight();
		assertTrue(d.control("ZoneRépétéeVignettes").get(1).get("LibelléDescription").getString().contains(size));
	}

	/** A press inside the frame moves it whole; a corner is not moved out of the picture; Crop takes the frame moved. */
	@Test
	public void theFrameMovesWholeFromInsideAndItsCornersStayOnThePicture() throws Exception
	{
		AppDriver d = twoPages(AppDriver.start());
		d.tapRow("ZoneRépétéeVignettes", 1, "Image").tap("ImageCrop");
		// Pressed inside the frame, the drag moves all four corners by the same 20 units left and
		// up.
		d.press("ImageAffichée", 130, 110).drag("ImageAffichée", 120, 100).drag("ImageAffichée", 110, 90).release("ImageAffichée", 110, 90);
		Bitmap b = shown(d);
		assertColor(Color.GREEN, b.getPixel(59, 26));
		assertColor(Color.GREEN, b.getPixel(156, 167));
		assertColor(Color.WHITE, b.getPixel(170, 180));
		// x 20 is left of the picture, which starts at unit 51. The corner stays at (59,26), and
		// at (20,26) the control is transparent.
		b = shown(d.press("ImageAffichée", 59, 26).drag("ImageAffichée", 40, 26).drag("ImageAffichée", 20, 26)); // left of the picture
		assertColor(Color.RED, b.getPixel(59, 26));
		assertEquals(0, Color.alpha(b.getPixel(20, 26)));
		d.release("ImageAffichée", 20, 26).tap("BoutonCrop");
		b = shown(d);
		assertTrue(b.getWidth() + "x" + b.getHeight(), Math.abs(b.getWidth() - 249) < 8 && Math.abs(b.getHeight() - 362) < 8);
		// The frame moved up and left takes in part of the dark table, so the cut's top left
		// corner is dark.
		assertColor(Color.rgb(50, 50, 50), b.getPixel(10, 10));
		assertColor(Color.RED, b.getPixel(139, 173));
	}

	/** With the author "Jean Exemple" (WinOptions), WinCrop offers the edge view: the edges found on the page. */
	@Test
	public void theEdgeViewShowsTheEdgesFoundWhenTheAuthorIsJeanExemple() throws Exception
	{
		AppDriver d = AppDriver.start().tap("Image6").type("SaisiePdfTagAuthor", "Jean Exemple").tap("BoutonOK");
		twoPages(d).tapRow("ZoneRépétéeVignettes", 1, "Image").tap("ImageCrop").tap("BoutonMontrePrewitt");
		Bitmap b = shown(d); // the page reduced to 100 pixels or less: light on the sheet's edges, dark elsewhere
		int w = b.getWidth(), h = b.getHeight(), edge = 0;
		// Reduced to 100 pixels or less, the sheet's left edge at w/5 may be a pixel or two off,
		// so the brightest of five columns is taken.
		for (int x = w / 5 - 2; x <= w / 5 + 2; x++)
			edge = Math.max(edge, Color.red(b.getPixel(x, h * 7 / 10)));
		assertTrue(edge > 150);
		// The sheet below the block is plain white, so no edge shows there.
		assertTrue(Color.red(b.getPixel(w / 2, h * 7 / 10)) < 30);
		assertGray(b.getPixel(w / 5, h * 7 / 10));
	}
}
