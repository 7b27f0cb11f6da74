/*
 * Checks rounding, real division, modulo, square root and printf-like formatting on WDReel and
 * WDEntier values.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import fr.pcsoft.wdjava.api.WDMAT.WDAPIMath;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDReel;

/** Arrondis, racine et mise en forme des nombres comme les font la page PDF et les tailles de fichier. */
public class WDAPIMathNumTest
{
	@Test
	public void arrondis()
	{
		// Halves round away from zero: 2.5 gives 3 and -2.5 gives -3.
		assertEquals("3", WDAPIMath.arrondi(new WDReel(2.5)).getString());
		assertEquals("-3", WDAPIMath.arrondi(new WDReel(-2.5)).getString());
		// The double nearest 2.675 lies just below it, yet rounding to two places still gives
		// 2.68.
		assertEquals("2.68", WDAPIMath.arrondi(new WDReel(2.675), 2).getString());
		// nombre de pages prévu : dizaines et unités
		WDEntier pages = new WDEntier(25);
		// opDiv gives the real 2.5 instead of truncating, so its floor is 2, its ceiling 3, and
		// opMod leaves 5.
		assertEquals("2", WDAPIMath.arrondiInferieur(pages.opDiv(10)).getString());
		assertEquals("3", WDAPIMath.arrondiSuperieur(pages.opDiv(10)).getString());
		assertEquals(5, pages.opMod(10).getInt());
		assertEquals(4.0, WDAPIMath.racine(new WDEntier(16).getDouble()).getDouble(), 0);
		assertEquals("3", WDAPIMath.abs(new WDEntier(-3)).getString());
	}

	@Test
	public void numeriqueVersChaine()
	{
		// Masks are printf-like and the leading "%" is optional: "02X" pads hex to two digits (10
		// gives "0A"), "0.1f" turns 1536/1024 = 1.5 into "1.5", and "%.2f" turns 595.28/2 into
		// "297.64".
		assertEquals("FF", WDAPINum.numeriqueVersChaine(new WDEntier(255), "02X").getString());
		assertEquals("0A", WDAPINum.numeriqueVersChaine(new WDEntier(10), "02X").getString());
		assertEquals("0000000015", WDAPINum.numeriqueVersChaine(new WDEntier(15), "010d").getString());
		assertEquals("007", WDAPINum.numeriqueVersChaine(new WDEntier(7), "03d").getString());
		assertEquals("1.5", WDAPINum.numeriqueVersChaine(new WDReel(1536 / 1024.0), "0.1f").getString());
		assertEquals("297.64", WDAPINum.numeriqueVersChaine(new WDReel(595.28).opDiv(2), "%.2f").getString());
		// Without a mask, integers print plainly and reals drop trailing zeros, so 2.50 gives
		// "2.5".
		assertEquals("12", WDAPINum.numeriqueVersChaine(new WDEntier(12)).getString());
		assertEquals("2.5", WDAPINum.numeriqueVersChaine(new WDReel(2.50)).getString());
	}
}
