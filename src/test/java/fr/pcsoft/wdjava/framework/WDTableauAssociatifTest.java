/*
 * Tests WDTableauAssociatif as the project builds it, through nouveau, whose argument becomes the
 * value read for absent keys. The tests cover insertion and overwrite by string key, defaults,
 * growth past 100 entries, traversal with the key bound to a variable in both directions, cloning,
 * self-assignment, assignment from a series, date and time keys, and the duplicate-key option.
 */
package fr.pcsoft.wdjava.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;

/** Le tableau associatif tel que le projet le crée (tLanguesDispo, Dictionnaire). */
public class WDTableauAssociatifTest
{
	private static WDTableauAssociatif nouveau(String defaut)
	{
		return new WDTableauAssociatif(0, new WDChaineU(defaut), 16, 0, 16);
	}

	@Test
	public void insertionLectureValeurParDefaut()
	{
		// Writing "en" twice keeps one entry, and reading "de" returns the default without adding
		// it, so the count is 2.
		WDTableauAssociatif langues = nouveau("");
		langues.get("en").setValeur("English");
		langues.get("fr").setValeur(new WDChaineU("Français"));
		langues.get("en").setValeur("English (UK)");
		assertEquals("English (UK)", langues.get("en").getString());
		assertEquals("Français", langues.get(new WDChaineU("fr")).getString());
		assertTrue(langues.get("de").opEgal(""));
		assertEquals(2, langues.getOccurrence().getInt());
		assertEquals("?", nouveau("?").get("absente").getString());
		// A hundred more keys check that lookups stay correct after the table grows; the integer
		// 57 reads back as the string "57".
		for (int i = 0; i < 100; i++)
			langues.get("cle" + i).setValeur(i);
		assertEquals("57", langues.get("cle57").getString());
		WDAPITableau.tableauSupprimeTout(langues);
		assertEquals(0, WDAPITableau.tableauOccurrence(langues).getInt());
	}

	@Test
	public void parcoursDansLOrdreDInsertionAvecLaCle()
	{
		WDTableauAssociatif langues = nouveau("");
		langues.get("fr").setValeur("Français");
		langues.get("en").setValeur("English");
		langues.get("es").setValeur("Español");
		WDObjet valeur = WDParcoursFactory.creerVariableParcours(langues);
		WDChaineU cle = new WDChaineU();
		StringBuilder vu = new StringBuilder();
		// Passing cle binds each element's key to it during the walk; with 2 as last argument the
		// order is insertion order, while the walk with 0 below gives the reverse.
		IWDParcours p = WDParcoursFactory.pourTout(langues, valeur, cle, null, null, 2);
		try
		{
			while (p.testParcours())
				vu.append(cle.getString()).append('=').append(p.getVariableParcours().getString()).append(';');
		}
		finally
		{
			// finally makes sure the traversal is closed even if an append throws.
			p.finParcours();
		}
		assertEquals("fr=Français;en=English;es=Español;", vu.toString());
		StringBuilder inverse = new StringBuilder();
		p = WDParcoursFactory.pourTout(langues, WDParcoursFactory.creerVariableParcours(langues), null, null, null, 0);
		while (p.testParcours())
			inverse.append(p.getVariableParcours().getString()).append(';');
		p.finParcours();
		assertEquals("Español;English;Français;", inverse.toString());
	}

	@Test
	public void cloneCopieVersLuiMemeEtSerie()
	{
		WDTableauAssociatif langues = nouveau("");
		langues.get("fr").setValeur("Français");
		langues.get("en").setValeur("English");
		assertEquals(2, ((WDTableauAssociatif) langues.getClone()).getOccurrence().getInt());
		// Assigning the array to itself leaves its contents intact.
		langues.setValeur(langues);
		assertEquals("English", langues.get("en").getString());
		// une série associative [clé, valeur] s'ajoute au tableau
		langues.setValeur(new WDSerie(new WDObjet[] { new WDSerie(new WDObjet[] { new WDChaineU("de"), new WDChaineU("Deutsch") }) }));
		assertEquals("Deutsch", langues.get("de").getString());
		assertEquals(3, langues.getOccurrence().getInt());
	}

	@Test
	public void clesDateEtHeureDonneesEnChaine()
	{
		WDTableauAssociatif parJour = new WDTableauAssociatif(0, new WDChaineU(""), 24, 0, 16);
		parJour.get("20240131").setValeur("scan");
		// seule la partie date d'une chaîne plus longue compte
		assertEquals("scan", parJour.get("20240131123050").getString());
		WDTableauAssociatif parHeure = new WDTableauAssociatif(0, new WDChaineU(""), 25, 0, 16);
		parHeure.get("12305000").setValeur("scan");
		assertEquals("scan", parHeure.get("12305000", 1).getString());
	}

	@Test
	public void doublons()
	{
		// With 0x40000000 as first argument duplicates are allowed, as isAvecDoublons confirms,
		// and no default value is given.
		WDTableauAssociatif t = new WDTableauAssociatif(0x40000000, null, 16, 0, 16);
		assertTrue(t.isAvecDoublons());
		t.insererElement(new WDChaineU("un"), new WDChaineU("k"));
		t.insererElement(new WDChaineU("deux"), new WDChaineU("k"));
		t.get("j").setValeur("trois");
		assertEquals(3, t.getOccurrence().getInt());
		// get on a duplicated key returns an element whose count is 2, and a second index of 1 or
		// 2 picks the values in insertion order.
		assertEquals(2, t.get("k").getOccurrence().getInt());
		assertEquals("un", t.get("k", 1).getString());
		assertEquals("deux", t.get("k", 2).getString());
		WDTableauAssociatif sansDoublon = nouveau("");
		sansDoublon.insererElement(new WDChaineU("un"), new WDChaineU("k"));
		try
		{
			// Without the option the second insert under "k" throws and the first value is kept.
			sansDoublon.insererElement(new WDChaineU("deux"), new WDChaineU("k"));
			throw new AssertionError("clé en double acceptée");
		}
		catch (fr.pcsoft.wdjava.framework.exception.WDException e)
		{
			assertEquals("un", sansDoublon.get("k").getString());
		}
	}
}
