/*
 * Tests drive the app through AppDriver under Robolectric and check the framework rules the
 * windows depend on. A control reached directly and one reached through an indirection string are
 * the same object. Looper rows are numbered from 1. A press runs against the control pressed.
 * Procedures are found by name. A delete that waits on a confirmation dialog gets an answer queued
 * in advance.
 */
package com.belbelor.scantopdf.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.belbelor.scantopdf.AppDriver;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.Champ;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;

/** The rules the windows rest on: controls by name, 1-based looper rows, the context of an event, procedures by name. */
@RunWith(RobolectricTestRunner.class)
public class WindowRulesTest
{
	@Test
	public void controlsAreFoundByNameAndEnumeratedInOrder() throws Exception
	{
		AppDriver d = AppDriver.start();
		WDObjet welcome = d.window().getChamp("LibelleWelcome");
		// getChamp takes the unaccented name while the indirection path uses the accented one, and
		// assertSame shows both give the same control object.
		assertSame(welcome, WDIndirection.get("WinMain.LibelléWelcome", WDIndirection.CHAMP));
		// The '..Visible' suffix in the path addresses the control's Visible property, so setting
		// it to false hides the label.
		WDIndirection.get("WinMain.LibelléWelcome..Visible", WDIndirection.CHAMP).setValeur(false);
		assertFalse(d.visible("LibelléWelcome"));
		// Enumeration is 1-based in declaration order, and an index past the last control gives an
		// empty string rather than an error.
		assertEquals("ZoneRépétéePdf", WDAPIDivers.enumereChamp(new WDChaine("WinMain"), 1).getString());
		assertEquals("", WDAPIDivers.enumereChamp(new WDChaine("WinMain"), 99).getString());
		try
		{
			// An unknown name throws WDException, and its message carries the missing name.
			WDIndirection.get("WinMain.Nothing", WDIndirection.CHAMP);
			fail();
		}
		catch (WDException e)
		{
			assertTrue(e.getMessage().contains("Nothing"));
		}
	}

	@Test
	public void looperRowsCountFromOne() throws Exception
	{
		AppDriver d = AppDriver.start();
		Champ zr = d.control("ZoneRépétéePdf");
		// Each add returns the index of the new row, so the first add gives 1 and the second gives
		// 2.
		assertEquals(1, WDAPIZoneRepetee.zoneRepeteeAjoute(zr).getInt());
		assertEquals(2, WDAPIZoneRepetee.zoneRepeteeAjoute(zr).getInt());
		// Row 2's label is written through the row accessor, and selecting row 2 with setValeur
		// makes the bare control name read that row's value.
		zr.get(2).get("LibelléNomPdf").setValeur("second");
		zr.setValeur(2);
		assertEquals("second", d.text("LibelléNomPdf"));
		// getOccurrence is the row count, which is 2 after the two adds.
		assertEquals("2", zr.getOccurrence().getString());
		// The hit test reports the name of the control under the given point in the looper.
		assertEquals("ImageMenu", WDAPIZoneRepetee.zoneRepeteeInfoXY(zr, 4, 280, 64 + 30).getString());
		try
		{
			// A 1-based looper has no row 0, so get(0) throws and the message contains the bad
			// index.
			zr.get(0);
			fail();
		}
		catch (WDException e)
		{
			assertTrue(e.getMessage().contains("0"));
		}
	}

	/** A press runs with MoiMême = the image pressed: WinMain's info icon grows by 20 while pressed. */
	@Test
	public void anEventRunsWithItsControlAsMoiMeme() throws Exception
	{
		AppDriver d = AppDriver.start();
		Champ info = d.control("Image5");
		// The width is read before the press so that both the +20 change and its undoing on
		// release can be compared against it.
		int width = info._getLargeur();
		d.press("Image5", 5, 5);
		assertEquals(width + 20, info._getLargeur());
		d.release("Image5", 5, 5);
		assertEquals(width, info._getLargeur());
		// Completing the press with the release also runs the tap, which opens WinInfo.
		assertEquals("WinInfo", d.windowName());
	}

	@Test
	public void proceduresAreFoundByTheirWLOrJavaName() throws Exception
	{
		AppDriver.start();
		// Lookup accepts the accented WL name or the generated class and method name, and
		// getNbParametre gives the declared parameter count.
		assertEquals(1, WDCallback.chercherProcedure("ProcéduresGlobales.FormatFileSize", -1).getNbParametre());
		assertEquals(0, WDCallback.chercherProcedure("GWDCPProceduresGlobales.fWD_sendFtp", 0).getNbParametre());
		// An unknown procedure gives null instead of throwing.
		assertEquals(null, WDCallback.chercherProcedure("ProceduresGlobales.Nothing", -1));
		// A bare procedure name is also found, and running it on "2048" gives a string starting
		// with 2. The assertion message shows the actual string if this fails.
		WDObjet size = WDCallback.chercherProcedure("FormatSize", 1).executerProcedureCallback(new WDObjet[] { new WDChaine("2048") }, 0);
		assertTrue(size.getString(), size.getString().startsWith("2"));
	}

	/** multitache lets the main looper run, so code that waits on a dialog gets its answer. */
	@Test
	public void codeWaitingOnADialogGetsTheAnswer() throws Exception
	{
		// One dated PDF gives WinMain a single row to act on.
		WindowsTest.pdf("doc", 1, 1_700_000_000_000L);
		AppDriver d = AppDriver.start();
		// answerLater is chained before the row tap because the delete code blocks on its dialog,
		// and the queued answer is delivered while it waits.
		d.tapRow("ZoneRépétéePdf", 1, "ImageMenu").answerLater(false).tapRow("ZoneRépétée", 4); // Delete, then Cancel
		assertTrue(new File(WindowsTest.pdfDir(), "doc.pdf").isFile());
		// A true answer confirms the delete, so the file is gone afterwards.
		d.tapRow("ZoneRépétéePdf", 1, "ImageMenu").answerLater(true).tapRow("ZoneRépétée", 4);
		assertFalse(new File(WindowsTest.pdfDir(), "doc.pdf").isFile());
	}
}
