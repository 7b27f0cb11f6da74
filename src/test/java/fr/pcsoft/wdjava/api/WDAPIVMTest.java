/*
 * Covers virtual-machine functions: enModeTest reports false under JUnit, chronoDebut and
 * chronoFin measure elapsed time, and HandleTable keeps chronometers by handle. The last test
 * hands a WDException to a WL procedure found through the project's procedure collection, and the
 * static field vu carries the exception text read inside that procedure back to the test.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.chrono.HandleTable;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/** Fonctions de la machine virtuelle et traitement d'une exception WL par une procédure nommée. */
public class WDAPIVMTest
{
	static String vu = null;

	@Test
	public void modeTestEtChrono() throws InterruptedException
	{
		assertFalse(WDAPIVM.enModeTest().getBoolean());
		WDAPIVM.chronoDebut();
		Thread.sleep(20);
		WDObjet duree = WDAPIVM.chronoFin();
		assertTrue(duree.getLong() >= 20 && duree.getLong() < 5000);
	}

	@Test
	public void chronoArreteEtReinitialise() throws InterruptedException
	{
		HandleTable chronos = new HandleTable();
		chronos.start(7);
		Thread.sleep(20);
		// After stop the value stays frozen; after reset it reads 0 and stays 0 20 ms later, so
		// the chronometer is not running.
		chronos.stop(7);
		long arrete = chronos.getValue(7);
		assertTrue(arrete >= 20);
		Thread.sleep(20);
		assertEquals(arrete, chronos.getValue(7));
		chronos.reset(7);
		Thread.sleep(20);
		assertEquals(0, chronos.getValue(7));
	}

	@Test
	public void exceptionTraiteeParLaProcedureDuProjet()
	{
		// The anonymous project registers GWDCPProceduresTest, which the name
		// "ProcéduresTest.TraiteException" resolves to; the procedure's return value comes back
		// from executerProcedureWL.
		new WDProjet()
		{
		}.setNomCollectionProcedure(new String[] { "GWDCPProceduresTest" });
		try
		{
			new WDChaineU("x").get(1);
			throw new AssertionError("une chaîne n'est pas un tableau");
		}
		catch (WDException e)
		{
			WDObjet r = e.executerProcedureWL("ProcéduresTest.TraiteException");
			assertEquals(-2147483647L, r.getLong());
		}
		// Once handled, exceptionInfo is empty while erreurInfo and the last error message keep
		// the text the procedure saw.
		assertEquals(vu, WDErreurManager.getDernierMessage());
		assertTrue(vu.contains("tableau"));
		assertEquals("", WDAPIVM.exceptionInfo().getString());
		assertEquals(vu, WDAPIVM.erreurInfo().getString());
	}
}

class GWDCPProceduresTest
{
	/**
	 * Runs while the exception is being handled, so exceptionInfo still returns its text here.
	 */
	public static WDObjet fWD_traiteException()
	{
		WDAPIVMTest.vu = WDAPIVM.exceptionInfo().getString();
		return new WDEntier8(-2147483647L);
	}
}
