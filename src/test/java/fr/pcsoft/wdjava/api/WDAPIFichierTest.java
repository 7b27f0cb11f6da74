/*
 * Exercises the file functions on real files in a JUnit temporary folder. It covers path splitting
 * by option flags, mask listings with and without recursion, and binary writes and reads through
 * integer handles. It also covers non-fatal errors on a missing file and INI reads and writes.
 * Each handle from fOuvre is closed with fFerme before the file is measured or reopened.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIReg;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.util.TextUtil;

/** Fichiers, répertoires et fichiers INI. */
public class WDAPIFichierTest
{
	/**
	 * The rule creates a fresh folder for each test and deletes it afterwards, so tests share no
	 * files.
	 */
	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	@Test
	public void extraitCheminSelonLesOptions()
	{
		String pdf = "/sdcard/ScanToPDFMobile/Pdf/Facture.2024.pdf";
		// FICHIER alone drops only the last extension, so "Facture.2024.pdf" gives "Facture.2024";
		// adding EXTENSION keeps ".pdf".
		assertEquals("Facture.2024", WDAPIFichier.fExtraitChemin(pdf, TextUtil.FICHIER).getString());
		assertEquals("Facture.2024.pdf", WDAPIFichier.fExtraitChemin(pdf, TextUtil.FICHIER | TextUtil.EXTENSION).getString());
		// DISQUE with REPERTOIRE returns the directory with its trailing slash. The Unix path has
		// no drive part, while the Windows path below yields just "C:" for DISQUE.
		assertEquals("/sdcard/ScanToPDFMobile/Pdf/", WDAPIFichier.fExtraitChemin(pdf, TextUtil.DISQUE | TextUtil.REPERTOIRE).getString());
		assertEquals("C:", WDAPIFichier.fExtraitChemin("C:\\Images\\a.jpg", TextUtil.DISQUE).getString());
	}

	@Test
	public void listeFichierSuitLeMasqueEtLOption() throws Exception
	{
		File a = dossier.newFile("a.jpg"), b = dossier.newFile("B.JPG");
		dossier.newFile("c.pdf");
		File sous = new File(dossier.newFolder("sous"), "d.jpg");
		sous.createNewFile();
		String masque = dossier.getRoot().getPath() + "/*.jpg";
		// The mask matches regardless of case, so "B.JPG" is listed, and entries are joined by
		// CRLF with B before a. FR_NON_RECURSIF skips the sous folder; the default on the next
		// line recurses and appends sous/d.jpg last.
		assertEquals(b.getPath() + "\r\n" + a.getPath(), WDAPIFichier.fListeFichier(masque, new WDEntier(WDAPIFichier.FR_NON_RECURSIF)).getString());
		assertEquals(b.getPath() + "\r\n" + a.getPath() + "\r\n" + sous.getPath(), WDAPIFichier.fListeFichier(masque).getString());
		// A mask that matches nothing gives an empty string, not an error.
		assertEquals("", WDAPIFichier.fListeFichier(dossier.getRoot().getPath() + "/*.png").getString());
	}

	@Test
	public void ecritEtRelitLesOctetsTelsQuels() throws Exception
	{
		// All 256 byte values are used, so any character conversion that altered a byte would fail
		// the comparison.
		byte[] octets = new byte[256];
		for (int i = 0; i < 256; i++)
			octets[i] = (byte) i;
		String chemin = new File(dossier.getRoot(), "bin.dat").getPath();
		int f = WDAPIFichier.fOuvre(chemin, WDAPIFichier.FO_CREATION).getInt();
		assertEquals(256, WDAPIFichier.fEcrit(f, new WDBuffer(octets)).getInt());
		assertEquals(3, WDAPIFichier.fEcrit(f, new WDChaineU("%\u00ffxyz"), 3).getInt());
		WDAPIFichier.fFerme(f);
		assertEquals(259, WDAPIFichier.fTaille(chemin).getInt());

		f = WDAPIFichier.fOuvre(chemin, WDAPIFichier.FO_LECTURE).getInt();
		assertArrayEquals(octets, WDAPIFichier.fLit(f, 256).getDonneeBinaire());
		// Asking for 30 bytes when only 3 remain returns those 3.
		assertEquals("%\u00ffx", WDAPIFichier.fLit(f, 30).getString());
		WDAPIFichier.fFerme(f);
		// fChargeTexte yields one character per byte, 259 in all.
		assertEquals(259, WDAPIFichier.fChargeTexte(chemin).getString().length());
		// fDate (AAAAMMJJ) and fHeure (HHMMSSCC) give 8 characters each, 16 once concatenated.
		assertEquals(16, WDAPIFichier.fDate(chemin).opPlus(WDAPIFichier.fHeure(chemin)).getString().length());
	}

	@Test
	public void unFichierAbsentEstUneErreurNonFatale()
	{
		String absent = new File(dossier.getRoot(), "absent.jpg").getPath();
		// A missing file returns -1 and sets ErreurDetectee instead of throwing; erreurInfo then
		// names the path.
		assertEquals(-1, WDAPIFichier.fOuvre(absent, WDAPIFichier.FO_LECTURE).getInt());
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		assertTrue(WDAPIVM.erreurInfo().getString().contains(absent));
		assertEquals(-1, WDAPIFichier.fTaille(absent).getInt());
		assertFalse(WDAPIFichier.fSupprime(absent).getBoolean());
		assertFalse(WDAPIFichier.fFichierExiste(absent).getBoolean());
	}

	@Test
	public void iniLitCeQuIniEcritEtSinonLaValeurParDefaut() throws Exception
	{
		String ini = new File(dossier.getRoot(), "settings.ini").getPath();
		// While the file does not exist, iniLit returns the given default.
		assertEquals("A4", WDAPIReg.iniLit("General", "PaperSize", "A4", ini).getString());
		WDAPIReg.iniEcrit("General", new WDChaineU("PaperSize"), new WDChaineU("Letter"), ini);
		WDAPIReg.iniEcrit("PDF", new WDChaineU("PdfTagAuthor"), new WDChaineU("Jérôme"), ini);
		WDAPIReg.iniEcrit("General", new WDChaineU("Language"), new WDChaineU("fr"), ini);
		// Section and key names match regardless of case. This write replaces PaperSize under
		// General instead of adding a section, and the file keeps the first spelling of both
		// names, as the final content shows.
		WDAPIReg.iniEcrit("general", new WDChaineU("papersize"), new WDChaineU("Legal"), ini);
		assertEquals("Legal", WDAPIReg.iniLit("General", "PaperSize", "A4", ini).getString());
		assertEquals("fr", WDAPIReg.iniLit("General", "Language", "", ini).getString());
		assertEquals("Jérôme", WDAPIReg.iniLit("PDF", "PdfTagAuthor", "", ini).getString());
		// A key that exists only in another section is not found, so the default "0" comes back.
		assertEquals("0", WDAPIReg.iniLit("PDF", "Language", "0", ini).getString());
		// Sections and keys stay in first-write order, lines end in CRLF, and the text is UTF-8,
		// so "Jérôme" reads back intact.
		assertEquals("[General]\r\nPaperSize=Legal\r\nLanguage=fr\r\n[PDF]\r\nPdfTagAuthor=Jérôme\r\n",
				new String(Files.readAllBytes(new File(ini).toPath()), "UTF-8"));
	}
}
