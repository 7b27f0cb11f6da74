/*
 * Checks the date and time helpers of WDAPIDate_Commun without Android: the system date and time
 * as digit strings, formatting through masks, and splitting a concatenated date-time value back
 * into its parts.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate_Commun;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/** Dates et heures : forme "AAAAMMJJ" / "HHMMSSCC", masques, parties d'une date-heure. */
public class WDAPIDateTest
{
	@Test
	public void dateEtHeureSysteme()
	{
		// BASIC_ISO_DATE formats as yyyyMMdd, the same digits as the AAAAMMJJ form returned by
		// dateSys.
		assertEquals(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), WDAPIDate_Commun.dateSys().getString());
		// Eight characters because the system time carries hundredths, HHMMSSCC.
		assertEquals(8, WDAPIDate_Commun.heureSys().getString().length());
		// nom de photo : stpdfm_ + date + heure
		assertEquals(23, new WDChaineU("stpdfm_").opPlus(WDAPIDate_Commun.dateSys()).opPlus(WDAPIDate_Commun.heureSys()).getString().length());
	}

	@Test
	public void masques()
	{
		WDDate date = new WDDate("20240131");
		assertEquals("2024-01-31", WDAPIDate_Commun.dateVersChaine(date, "AAAA-MM-JJ").getString());
		assertEquals("20240131", WDAPIDate_Commun.dateVersChaine(date, "AAAAMMJJ").getString());
		// With no mask the date comes out as JJ/MM/AAAA.
		assertEquals("31/01/2024", WDAPIDate_Commun.dateVersChaine(date).getString());
		// "13054599" is 13:05:45.99. The HHMMSS case below drops the 99 hundredths instead of
		// rounding them into the seconds.
		WDHeure heure = new WDHeure("13054599");
		assertEquals("13-05", WDAPIDate_Commun.heureVersChaine(heure, "HH-MM").getString());
		assertEquals("130545", WDAPIDate_Commun.heureVersChaine(heure, "HHMMSS").getString());
		// l'heure d'une date est minuit
		assertEquals("000000", WDAPIDate_Commun.heureVersChaine(date, "HHMMSS").getString());
	}

	@Test
	public void partiesDUneDateHeureDeFichier()
	{
		// fDate + fHeure, passés à FormatDate comme une date-heure
		WDObjet dh = WDParametre.traiterParametre(new WDChaineU("20240131").opPlus(new WDChaineU("13054599")), 1, false, 26);
		// The 16-digit string "2024013113054599", converted by the call above, behaves as a
		// date-time whose day, month and year come from its first eight digits.
		assertEquals(31, dh.getJour().getInt());
		assertEquals(1, dh.getMois().getInt());
		assertEquals(2024, dh.getAnnee().getInt());
		// Hour 13 and minute 5 are read from the time half, "13054599".
		assertEquals(13, dh.getTHeure().getInt());
		assertEquals(5, dh.getMinute().getInt());
		// getPartieDate and getPartieHeure split the value back into a date, formatted with the
		// default JJ/MM/AAAA mask, and a time formatted with HH:MM.
		assertEquals("31/01/2024 13:05", WDAPIDate_Commun.dateVersChaine(dh.getPartieDate()).opPlus(" ")
				.opPlus(WDAPIDate_Commun.heureVersChaine(dh.getPartieHeure(), "HH:MM")).getString());
	}
}
