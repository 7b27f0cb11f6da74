/*
 * Exercises the WL array functions on arrays of the project's PDF-file and image structures.
 * listePdf builds an empty one-dimension array whose allocator creates GWDCStructFichierPdf
 * elements, ajoute fills and appends one, and chemins walks the array with a pourTout traversal to
 * list the Chemin members in order. The main test chains append, sort by member name, delete and
 * clear on one array. Further tests fill a structure from strings, check one-based index bounds on
 * simple and two-dimension arrays, and clone a structure that holds array members.
 */
package com.belbelor.scantopdf.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;

/** Les tableaux de structures du projet (liste des PDF, liste des images) et les fonctions Tableau*. */
public class WDAPITableauTest
{
	private static WDObjet listePdf()
	{
		// One dimension with an initial size of 0 gives an empty array; the allocator tells the
		// array which structure class to instantiate when it needs an element.
		return new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur()
		{
			public WDObjet creerInstance()
			{
				return new GWDCStructFichierPdf();
			}

			public Class getClasseWD()
			{
				return GWDCStructFichierPdf.class;
			}

			public int getTypeWL()
			{
				return 36;
			}

			public boolean isDynamique()
			{
				return false;
			}
		});
	}

	/**
	 * Callers reuse the same pdf object for every call, so this relies on tableauAjoute storing a
	 * copy, which the main test checks with assertNotSame.
	 */
	private static void ajoute(WDObjet liste, WDObjet pdf, String chemin, String date)
	{
		((GWDCStructFichierPdf) pdf.getValeur()).mWD_Chemin.setValeur(chemin);
		((GWDCStructFichierPdf) pdf.getValeur()).mWD_DateHeureFichier.setValeur(date);
		WDAPITableau.tableauAjoute(liste, pdf);
	}

	private static String chemins(WDObjet liste)
	{
		StringBuilder sb = new StringBuilder();
		// testParcours advances until it returns false and finParcours must follow to close the
		// traversal; each Chemin is appended with a trailing ';'.
		IWDParcours p = WDParcoursFactory.pourTout(liste, WDParcoursFactory.creerVariableParcours(liste), null, null, null, 2);
		while (p.testParcours())
			sb.append(((GWDCStructFichierPdf) p.getVariableParcours().getValeur()).mWD_Chemin.getString()).append(';');
		p.finParcours();
		return sb.toString();
	}

	@Test
	public void ajoutCopieTriParMembreParcoursSuppression()
	{
		WDObjet liste = listePdf();
		WDObjet pdf = new GWDCStructFichierPdf();
		ajoute(liste, pdf, "b.pdf", "20240105080000");
		ajoute(liste, pdf, "a.pdf", "20231231235959");
		ajoute(liste, pdf, "c.pdf", "20240102101500");
		assertEquals(3, WDAPITableau.tableauOccurrence(liste).getInt());
		// l'élément ajouté est une copie : la variable réutilisée ne le change pas
		assertNotSame(pdf, liste.get(1).getValeur());
		assertEquals("b.pdf", ((GWDCStructFichierPdf) liste.get(1).getValeur()).mWD_Chemin.getString());

		// A leading '-' sorts in descending order: dates 20240105…, 20240102… and 20231231… give
		// b, c, a.
		WDAPITableau.tableauTrie(liste, 4, new WDChaineU("-DateHeureFichier"));
		assertEquals("b.pdf;c.pdf;a.pdf;", chemins(liste));
		WDAPITableau.tableauTrie(liste, 4, new WDChaineU("Chemin"));
		assertEquals("a.pdf;b.pdf;c.pdf;", chemins(liste));
		WDAPITableau.tableauTrie(liste, 4, new WDChaineU("DateHeureFichier"));
		assertEquals("a.pdf;c.pdf;b.pdf;", chemins(liste));

		// The index is passed as a string; after the last sort the order is a, c, b, so removing
		// element 2 drops c.pdf.
		WDAPITableau.tableauSupprime(liste, new WDChaineU("2"));
		assertEquals("a.pdf;b.pdf;", chemins(liste));
		WDAPITableau.tableauSupprimeTout(liste);
		assertEquals(0, WDAPITableau.tableauOccurrence(liste).getInt());
	}

	@Test
	public void structureDepuisDesChaines()
	{
		GWDCStructFichierPdf pdf = new GWDCStructFichierPdf();
		// les valeurs en trop s'ajoutent au dernier membre
		pdf.chaineVersMembre(new String[] { "a.pdf", "20240131", "1230", "50" });
		assertEquals("a.pdf", pdf.mWD_Chemin.getString());
		assertEquals("20240131123050", pdf.mWD_DateHeureFichier.getString());
	}

	@Test
	public void indicesDeUnALOccurrence()
	{
		// Indices run from 1 to the size, so this array of 5 accepts 1 to 5; appending one element
		// when the size is at most 5 makes index 6 valid.
		WDObjet xref = new WDTableauSimple(1, new int[] { 5 }, 0, 16);
		assertEquals(5, WDAPIVM.dimension(xref).getInt());
		if (WDAPIVM.dimension(xref).opInfEgal(new WDEntier(5)))
			WDAPITableau.tableauAjoute(xref, new WDChaineU(""));
		xref.get(new WDEntier(6)).setValeur("0000000015 00000 n\r\n");
		assertEquals("0000000015 00000 n\r\n", xref.get(6).getString());
		// Both 0 and 7 lie outside 1 to 6 and must raise WDException; reaching the throw means the
		// bound was not enforced.
		for (int hors : new int[] { 0, 7 })
			try
			{
				xref.get(hors);
				throw new AssertionError("indice " + hors + " accepté");
			}
			catch (WDException e)
			{
				// hors des bornes
			}
		// A 2 by 3 array is indexed as (row, column), and a cell never set reads back as 0.
		WDObjet matrice = new WDTableauSimple(2, new int[] { 2, 3 }, 0, 8);
		matrice.get(new WDEntier(2), 3).setValeur(7);
		assertEquals(7, matrice.get(2, 3).getInt());
		assertEquals(0, matrice.get(1, 3).getInt());
	}

	@Test
	public void structureCopieEtMembres()
	{
		GWDCStructImages image = new GWDCStructImages();
		image.get("Chemin").setValeur("/sdcard/p1.jpg");
		WDAPITableau.tableauAjoute(image.mWD_UndoLabels, new WDChaineU("Rotation"));
		// The clone has its own Chemin, so changing it leaves the original unchanged, while the
		// UndoLabels entry added before cloning is present in the copy.
		GWDCStructImages copie = (GWDCStructImages) image.getClone();
		copie.mWD_Chemin.setValeur("/sdcard/p2.jpg");
		assertEquals("/sdcard/p1.jpg", image.mWD_Chemin.getString());
		assertEquals("Rotation", copie.mWD_UndoLabels.get(1).getString());
		// The test expects the cloned structure's Versions array to hold 100 elements without any
		// being added.
		assertEquals(100, WDAPITableau.tableauOccurrence(copie.mWD_Versions).getInt());
	}
}
