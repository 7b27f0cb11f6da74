/*
 * Plain JUnit tests, without Robolectric, check the framework's string functions on values like
 * those the project handles. These include separated lists, an FTP host with a port, a PDF buffer,
 * a UTF-8 label file and occurrence loops. A project instance is created once before the tests if
 * none exists. Positions and ranks are 1-based, and not found gives 0 or an empty string.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;

import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDSerie;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursOccurrence;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.text.StringFunctions;

/** Fonctions de chaîne avec les valeurs que le projet leur donne. */
public class WDAPIChaineTest
{
	@BeforeClass
	public static void projet()
	{
		// The check keeps any instance that already exists instead of constructing a second one.
		if (WDProjet.getInstance() == null)
			new WDProjet()
			{
			};
	}

	private static WDChaineU u(String s)
	{
		return new WDChaineU(s);
	}

	@Test
	public void extractionEtRecherche()
	{
		WDObjet coins = u("100;100;20;80;20;80");
		// Rank 3 of "100;100;20;80;20;80" split on ';' is 20, and rank 7 lies past the six fields,
		// so it gives "".
		assertEquals("20", WDAPIChaine.extraitChaine(coins, 3, u(";")).getString());
		assertEquals("", WDAPIChaine.extraitChaine(coins, 7, u(";")).getString());
		// liste des zooms de la caméra, niveau 2
		WDObjet zooms = u("100\r\n150\r\n200");
		assertEquals(150, WDAPIChaine.val(WDAPIChaine.extraitChaine(zooms, 2, u("\r\n"))).getInt());
		// DERNIER_RANG picks the last field, 200, and chaineOccurrence counts the two separators.
		assertEquals("200", WDAPIChaine.extraitChaine(zooms, StringFunctions.DERNIER_RANG, u("\r\n")).getString());
		assertEquals(2, WDAPIChaine.chaineOccurrence(zooms, u("\r\n")).getInt());
		// un nom de document valide n'a ni / ni \
		WDSerie separateurs = new WDSerie(new WDObjet[] { u("/"), u("\\") });
		// Given a series, position looks for any of its strings, and opInf(1) holds because not
		// found is 0.
		assertTrue(WDAPIChaine.position(u("Facture mars"), separateurs).opInf(1));
		// In "dir\\a/b" the backslash is the 4th character, so a search starting at 5 skips it and
		// finds '/' at 6.
		assertEquals(6, WDAPIChaine.position(u("dir\\a/b"), separateurs, 5).getInt());
		// port FTP après ':'
		WDObjet hote = u("ftp.exemple.com:2121");
		WDObjet deuxPoints = WDAPIChaine.position(hote, u(":"));
		// ':' is the 16th character of "ftp.exemple.com:2121", so milieu from 17 to the end gives
		// "2121".
		assertEquals(16, deuxPoints.getInt());
		assertEquals(2121, WDAPIChaine.val(WDAPIChaine.milieu(hote, deuxPoints.opPlus(1).getInt())).getInt());
		// recherche à partir d'une position dans un buffer PDF
		WDObjet pdf = new WDBuffer("<</Length 12>>stream....<</Length 7>>");
		// 'Length' first starts at 4; a search from 4 finds it there, while a search from 5 finds
		// the next one at 28. The 37 characters are the 14-character "<</Length 12>>", "stream",
		// "....", then 13 characters more.
		assertEquals(4, WDAPIChaine.position(pdf, u("Length"), 4).getInt());
		assertEquals(28, WDAPIChaine.position(pdf, u("Length"), 5).getInt());
		assertEquals(0, WDAPIChaine.position(pdf, u("Width")).getInt());
		assertEquals(37, WDAPIChaine.taille(pdf).getInt());
	}

	@Test
	public void transformations()
	{
		// Two chained replaces escape the opening and the closing parenthesis one after the other.
		assertEquals("a\\(b\\)", WDAPIChaine.remplace(WDAPIChaine.remplace(u("a(b)"), u("("), u("\\(")), u(")"), u("\\)")).getString());
		assertEquals("Scan 2024-01-31", WDAPIChaine.remplace(u("Scan %d"), u("%d"), u("2024-01-31")).getString());
		assertEquals("nom", WDAPIChaine.sansEspace(u("  nom \r\n")).getString());
		assertEquals("libellenompdf", WDAPIChaine.minuscule(WDAPIChaine.sansAccent(u("LibelléNomPdf"))).getString());
		// completeRep adds the trailing slash only when it is missing.
		assertEquals("/sdcard/ScanToPdf/", WDAPIChaine.completeRep("/sdcard/ScanToPdf").getString());
		assertEquals("/sdcard/ScanToPdf/", WDAPIChaine.completeRep("/sdcard/ScanToPdf/").getString());
		// %1 and %2 take the array's values in order.
		assertEquals("3 pages sur 5", WDAPIChaine.chaineConstruit(u("%1 pages sur %2"), new String[] { "3", "5" }).getString());
		// caract and asc round-trip code 255, and asc of an empty string gives 0.
		assertEquals(255, WDAPIChaine.asc(WDAPIChaine.caract(255)).getInt());
		assertEquals(0, WDAPIChaine.asc(u("")).getInt());
	}

	@Test
	public void fichierDeLibellesUtf8()
	{
		// Packing the UTF-8 bytes one per char through ISO-8859-1 makes the buffer hold the raw
		// file bytes, and UTF8VersChaine decodes é back.
		String utf8 = new String("Titre=Créer\r\nOK=Valider".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
		WDChaineU ligne = new WDChaineU();
		StringBuilder cles = new StringBuilder();
		// The loop walks lines split on CRLF, and each line splits at '=', with the key before it
		// and the value after it.
		IWDParcours p = WDParcoursSousChaine.pourTout(ligne, WDAPIChaine.UTF8VersChaine(new WDBuffer(utf8)).getString(), "\r\n", 2);
		while (p.testParcours())
		{
			WDObjet egal = WDAPIChaine.position(p.getVariableParcours(), u("="));
			cles.append(p.getVariableParcours().extraireSousChaine(1, egal.opMoins(1).getInt()).getString()).append(':')
					.append(p.getVariableParcours().extraireFinChaine(egal.opPlus(1).getInt()).getString()).append(';');
		}
		// finParcours closes the loop once testParcours has returned false.
		p.finParcours();
		assertEquals("Titre:Créer;OK:Valider;", cles.toString());
	}

	/** POUR TOUTE POSITION : les positions (à partir de 1) de la chaîne cherchée, dans un sens ou dans l'autre. */
	private static String positions(IWDParcours p)
	{
		// Collects each position the loop yields, separated by spaces, then closes the loop.
		StringBuilder r = new StringBuilder();
		while (p.testParcours())
			r.append(p.getVariableParcours().getInt()).append(' ');
		p.finParcours();
		return r.toString();
	}

	@Test
	public void pourToutePosition()
	{
		// In "BaNana", with mode 2, 'Na' at 3 and 'na' at 5 both match.
		assertEquals("3 5 ", positions(WDParcoursOccurrence.pourTout(new WDEntier(), "na", "BaNana", 2)));
		WDEntier compteur = new WDEntier();
		// The counter form walks backwards, giving 5 then 3, and leaves 2 in the counter.
		assertEquals("5 3 ", positions(WDParcoursOccurrence.pourTout(new WDEntier(), compteur, "na", "BaNana")));
		assertEquals(2, compteur.getInt());
		// sensible à la casse ; sans tenir compte des accents
		assertEquals("5 ", positions(WDParcoursOccurrence.pourTout(new WDEntier(), "na", "BaNana", 2, 4)));
		// 'ete' matches "Été" at 1 and "été" at 6, after the comma and the space.
		assertEquals("1 6 ", positions(WDParcoursOccurrence.pourTout(new WDEntier(), "ete", "Été, été", 2, 2)));
	}
}
