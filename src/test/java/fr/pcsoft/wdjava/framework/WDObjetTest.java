/*
 * Pins down how WL values behave in the framework classes. It covers string-number conversion,
 * when a comparison is numeric or textual, and when + concatenates or adds. It also covers
 * extraction by positions counted from 1, buffers holding one byte per character, and the errors
 * that throw WDException.
 */
package fr.pcsoft.wdjava.framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import fr.pcsoft.wdjava.framework.exception.WDException;

/** Règles des valeurs WL : conversions, comparaisons, concaténation, extraction à partir de 1. */
public class WDObjetTest
{
	@Test
	public void conversionsEntreChaineEtNombre()
	{
		// Conversion reads the leading number and stops at the first non-digit: "12abc" gives 12,
		// "" gives 0, and surrounding spaces are ignored.
		assertEquals(12, new WDChaineU("12abc").getInt());
		assertEquals(0, new WDChaineU("").getInt());
		assertEquals(2.5, new WDChaineU(" 2.5 ").getDouble(), 0);
		// A string is true only when its numeric value is non-zero, so "0" and "" are both false.
		assertFalse(new WDChaineU("0").getBoolean());
		assertFalse(new WDChaineU("").getBoolean());
		assertTrue(new WDChaineU("1").getBoolean());
		// A real with no fractional part prints without decimals.
		assertEquals("2", new WDReel(2.0).getString());
		assertEquals("595.28", new WDReel(595.28).getString());
		WDObjet entier = new WDEntier();
		entier.setValeur("42");
		assertEquals(42, entier.getInt());
		// Assigning 12.7 to an integer truncates it to 12; it does not round.
		entier.setValeur(new WDReel(12.7));
		assertEquals(12, entier.getInt());
		WDObjet chaine = new WDChaineU();
		chaine.setValeur(new WDReel(0.5));
		assertEquals("0.5", chaine.getString());
	}

	@Test
	public void comparaisonNumeriqueOuChaine()
	{
		// une chaîne qui contient un nombre se compare numériquement à un nombre
		assertTrue(new WDChaineU("10").opSup(9));
		// A numeric string is compared as a number, so "-1" equals -1 and the integer 5 equals
		// "5".
		assertTrue(new WDChaineU("-1").opEgal(-1));
		assertTrue(new WDEntier(5).opEgal("5"));
		// deux chaînes se comparent comme chaînes
		assertTrue(new WDChaineU("10").opInf(new WDChaineU("9")));
		// une chaîne qui n'est pas un nombre se compare comme chaîne
		assertFalse(new WDChaineU("abc").opEgal(0));
		// "" is not a number, so it is compared as a string and differs from 0.
		assertTrue(new WDChaineU("").opDiff(0));
		// In double arithmetic 0.1 + 0.2 is 0.30000000000000004, yet the sum equals 0.3 here, so
		// comparing reals does not rest on exact double equality.
		assertTrue(new WDReel(0.1).opPlus(new WDReel(0.2)).opEgal(0.3));
		assertTrue(new WDBooleen(true).opEgal(true));
		assertTrue(new WDChaineU("Engine by: Xyz").opCommencePar("Engine"));
	}

	@Test
	public void concatenationDesQuUnCoteEstUneChaine()
	{
		// Once either operand is a string, + concatenates: 5 followed by " 0 obj" makes "\r\n5 0
		// obj", and 5 + "3" gives "53".
		assertEquals("\r\n5 0 obj", new WDChaineU("\r\n").opPlus(new WDEntier(5)).opPlus(" 0 obj").getString());
		assertEquals("53", new WDEntier(5).opPlus("3").getString());
		// A date and a time concatenate as their digit forms, "20240131" followed by "12305000".
		assertEquals("stpdfm_2024013112305000", new WDChaineU("stpdfm_").opPlus(new WDDate("20240131")).opPlus(new WDHeure("12305000")).getString());
		WDObjet somme = new WDEntier(5).opPlus(new WDEntier(3));
		assertTrue(somme.isNumerique());
		assertEquals(8, somme.getInt());
		// Dividing integers yields the real 3.5, and "10" - 3 converts the string before
		// subtracting, giving 7.
		assertEquals("3.5", new WDEntier(7).opDiv(2).getString());
		assertEquals(1, new WDEntier(25).opMod(3).getInt());
		assertEquals(7, new WDChaineU("10").opMoins(3).getInt());
		// 100000 × 50000 = 5000000000 is above the 32-bit int range, yet the product is exact.
		assertEquals("5000000000", new WDEntier(100000).opMult(new WDEntier(50000)).getString());
		// les parties optionnelles ne doublent pas le séparateur
		assertEquals("/f.pdf", new WDChaineOptionnelle("/").opPlus(new WDChaineU("")).opPlus(new WDChaineOptionnelle("/")).opPlus("f.pdf").getString());
		// An optional "/" is dropped when the text before it already ends with "/": "/" + ""
		// leaves "/", so the second "/" is skipped and "/f.pdf" results; likewise "/pdf/" absorbs
		// it, giving "/pdf/f.pdf".
		assertEquals("/pdf/f.pdf", new WDChaineOptionnelle("/").opPlus(new WDChaineU("pdf/")).opPlus(new WDChaineOptionnelle("/")).opPlus("f.pdf").getString());
		WDObjet n = new WDEntier(1);
		n.opInc();
		assertEquals(2, n.getInt());
	}

	@Test
	public void extractionAPartirDeUn()
	{
		WDObjet s = new WDChaineU("%PDF-1.4 Engine by: Xyz 12b");
		// Positions start at 1: position 1 is "%", while 0 and 100 (past the 27-character end)
		// give "".
		assertEquals("%", s.extraireChaine(1).getString());
		assertEquals("", s.extraireChaine(0).getString());
		assertEquals("", s.extraireChaine(100).getString());
		// extrairePartieChaine takes a start and a length, so (10, 6) is "Engine".
		// extraireSousChaine takes inclusive start and end, so (17, 18) is "by".
		// extraireFinChaine(25) runs to the end, giving "12b".
		assertEquals("Engine", s.extrairePartieChaine(10, 6).getString());
		assertEquals("by", s.extraireSousChaine(17, 18).getString());
		assertEquals("12b", s.extraireFinChaine(25).getString());
		assertEquals("b", s.extraireChaine(27).getString());
	}

	@Test
	public void bufferUnOctetParCaractere()
	{
		// WDChaineA stores one byte per character: the 11 characters of "%PDF-1.4\r\n%" plus char
		// 255 make 12 bytes, the last one 0xFF.
		WDObjet buffer = new WDChaineA();
		buffer.setValeur(buffer.opPlus("%PDF-1.4\r\n%").opPlus(new WDChaine(String.valueOf((char) 255))));
		byte[] octets = buffer.getDonneeBinaire();
		assertEquals(12, octets.length);
		assertEquals((byte) 0xFF, octets[11]);
		WDObjet jpeg = new WDBuffer(new byte[] { (byte) 0xFF, (byte) 0xD8, 0x00 });
		// Extracting from a WDBuffer reads the byte 0xD8 as the unsigned value 216, and
		// extrairePartieChaine keeps the raw bytes.
		assertEquals(216, jpeg.extraireChaine(2).getString().charAt(0));
		assertArrayEquals(new byte[] { (byte) 0xD8, 0x00 }, jpeg.extrairePartieChaine(2, 2).getDonneeBinaire());
	}

	@Test
	public void erreursFatales()
	{
		try
		{
			// The AssertionError is reached only if the assignment did not throw; being no
			// WDException, it escapes the catch and fails the test.
			WDVarNonAllouee.ref.setValeur(1);
			throw new AssertionError("affectation d'une variable non allouée");
		}
		catch (WDException e)
		{
			// attendu
		}
		try
		{
			// Dividing an integer by zero throws WDException instead of yielding an infinite or
			// zero result.
			new WDEntier(1).opDiv(0);
			throw new AssertionError("division par 0");
		}
		catch (WDException e)
		{
			// attendu
		}
	}
}
