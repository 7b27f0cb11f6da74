/*
 * Builds PDFs from solid-colour JPEGs through GWDCPdf, then reads them back through the same class
 * to check the page sizes, the page count, the embedded photos and the title tag. Each test first
 * replaces the shared static GWDPScanToPdf_Mobile.vWD_PdfEnCours, which holds the tags, so one
 * test's state does not carry into the next.
 */
package com.belbelor.scantopdf.wdgen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.graphics.Bitmap;
import android.graphics.Color;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDReel;

/** Le PDF fait de photos JPEG, puis relu (nombre de pages, photos, étiquettes). */
@RunWith(RobolectricTestRunner.class)
public class GWDCPdfTest
{
	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	/**
	 * A single-colour JPEG at quality 90 in the rule's folder, which JUnit deletes after each
	 * test.
	 */
	private File jpeg(String nom, int largeur, int hauteur, int couleur) throws Exception
	{
		Bitmap image = Bitmap.createBitmap(largeur, hauteur, Bitmap.Config.ARGB_8888);
		image.eraseColor(couleur);
		File f = new File(dossier.getRoot(), nom);
		try (FileOutputStream sortie = new FileOutputStream(f))
		{
			image.compress(Bitmap.CompressFormat.JPEG, 90, sortie);
		}
		return f;
	}

	@Test
	public void pdfDeDeuxPhotosEtRelecture() throws Exception
	{
		GWDPScanToPdf_Mobile.vWD_PdfEnCours = new GWDCStructPdfEnCours();
		File a = jpeg("a.jpg", 60, 80, Color.RED), b = jpeg("b.jpg", 120, 50, Color.BLUE);
		GWDCPdf pdf = new GWDCPdf();
		// At 72 points an inch, 8.27 by 11.69 inches is 595.44 by 841.68; the media boxes checked
		// below show these truncated to 595 by 841.
		pdf.fWD_init(new WDReel(8.27), new WDReel(11.69), new WDEntier(0), new WDBooleen(false), new WDEntier(2));
		pdf.mWD_TagTitle.setValeur("Factures 2024");
		assertTrue(pdf.fWD_addJpg(new WDChaineU(a.getPath())).getBoolean());
		assertTrue(pdf.fWD_addJpg(new WDChaineU(b.getPath())).getBoolean());
		// A missing file returns false and adds no page, since the page count read back below is
		// still 2.
		assertFalse(pdf.fWD_addJpg(new WDChaineU(dossier.getRoot() + "/absente.jpg")).getBoolean());
		String chemin = dossier.getRoot() + "/scan.pdf";
		pdf.fWD_generateFile(new WDChaineU(chemin));

		// ISO-8859-1 maps each byte to one char, so the binary PDF can be searched as text.
		String contenu = new String(Files.readAllBytes(new File(chemin).toPath()), "ISO-8859-1");
		assertTrue(contenu.startsWith("%PDF-1.4\r\n%\u00ff02 Engine by: Xyz\u00ff"));
		// The 60x80 photo gets an upright page and the 120x50 one a landscape page.
		assertTrue(contenu.contains("/MediaBox[0 0 595 841]") && contenu.contains("/MediaBox[0 0 841 595]"));
		assertEquals(2, pdf.fWD_extraitNbPages(new WDChaineU(chemin)).getInt());

		String sortie = dossier.newFolder("edition").getPath() + "/";
		// Each extracted picture is named pdfimg_N in page order, and each path follows a tab, the
		// first one included.
		assertEquals("\t" + sortie + "pdfimg_1.jpg\t" + sortie + "pdfimg_2.jpg",
				pdf.fWD_extraitImages(new WDChaineU(chemin), new WDChaineU(sortie)).getString());
		// Equal byte for byte, so the JPEG is stored in the PDF as it was written.
		assertArrayEquals(Files.readAllBytes(a.toPath()), Files.readAllBytes(new File(sortie + "pdfimg_1.jpg").toPath()));
		assertArrayEquals(Files.readAllBytes(b.toPath()), Files.readAllBytes(new File(sortie + "pdfimg_2.jpg").toPath()));
		assertEquals("Factures 2024", ((GWDCStructPdfEnCours) GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagTitle.getString());
	}

	/** A landscape photo a little wider than tall gets the landscape page's whole height, and no more. */
	@Test
	public void aNearlySquareLandscapePhotoFitsItsPage() throws Exception
	{
		GWDPScanToPdf_Mobile.vWD_PdfEnCours = new GWDCStructPdfEnCours();
		GWDCPdf pdf = new GWDCPdf();
		pdf.fWD_init(new WDReel(8.27), new WDReel(11.69), new WDEntier(0), new WDBooleen(false), new WDEntier(1));
		assertTrue(pdf.fWD_addJpg(new WDChaineU(jpeg("c.jpg", 120, 100, Color.GREEN).getPath())).getBoolean());
		String chemin = dossier.getRoot() + "/c.pdf";
		pdf.fWD_generateFile(new WDChaineU(chemin));
		String contenu = new String(Files.readAllBytes(new File(chemin).toPath()), "ISO-8859-1");
		// The 120x100 photo fills the landscape page's height of 595 points, so its width is 595 ×
		// 120 / 100 = 714, which stays under the page's 841.
		assertTrue(contenu, contenu.contains("/MediaBox[0 0 841 595]") && contenu.contains("\r\n714.00 0 0 595.00 0 0 cm\r\n"));
	}
}
