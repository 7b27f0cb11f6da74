/*
 * Checks the WL synchronisation functions against real Java threads. Each scenario starts a second
 * thread, uses attendreBloque to poll until that thread sits in WAITING or TIMED_WAITING, then
 * releases the critical section, semaphore or signal from the main thread and joins with a timeout
 * before asserting on what the other thread recorded. Semaphores and signals are created and
 * destroyed by name inside the test that uses them. The class setup creates an empty WDProjet only
 * when none exists and registers GWDCPTraitements as its procedure collection for the
 * threadExecute test.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.BeforeClass;
import org.junit.Test;

import fr.pcsoft.wdjava.api.WDVM.WDAPIThread;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.thread.Semaphore;
import fr.pcsoft.wdjava.framework.thread.ThreadManager;

/** Sections critiques, sémaphores et signaux entre de vrais threads Java ; les fonctions Thread*. */
public class WDAPIThreadTest
{
	@BeforeClass
	public static void projet()
	{
		if (WDProjet.getInstance() == null)
			new WDProjet()
			{
			};
		WDProjet.getInstance().setNomCollectionProcedure(new String[] { GWDCPTraitements.class.getName() });
	}

	/**
	 * Polls every 5 ms and only returns once the thread blocks, so it is called just after
	 * starting a thread that is expected to wait.
	 */
	private static void attendreBloque(Thread t) throws InterruptedException
	{
		while (t.getState() != Thread.State.WAITING && t.getState() != Thread.State.TIMED_WAITING)
			Thread.sleep(5);
	}

	@Test
	public void sectionCritique() throws Exception
	{
		List<String> ordre = Collections.synchronizedList(new ArrayList<>());
		// The main thread holds "sc" first, so the other thread blocks at its own
		// sectionCritiqueDebut and can add "autre" only after "premier" is recorded and the
		// section is released.
		WDAPIThread.sectionCritiqueDebut("sc");
		Thread autre = new Thread(() -> {
			WDAPIThread.sectionCritiqueDebut("sc");
			ordre.add("autre");
			WDAPIThread.sectionCritiqueFin("sc");
		});
		autre.start();
		attendreBloque(autre);
		ordre.add("premier");
		WDAPIThread.sectionCritiqueFin("sc");
		autre.join(2000);
		assertEquals(Arrays.asList("premier", "autre"), ordre);
		try
		{
			// Ending a section that was never opened raises WDException whose message is the
			// section name.
			WDAPIThread.sectionCritiqueFin("jamais ouverte");
			fail();
		}
		catch (WDException e)
		{
			assertEquals("jamais ouverte", e.getMessage());
		}
	}

	@Test
	public void semaphore() throws Exception
	{
		// With a limit of 2, the first two semaphoreDebut calls take both places.
		WDAPIThread.semaphoreCree("deux places", 2);
		assertTrue(WDAPIThread.semaphoreDebut("deux places").getBoolean());
		assertTrue(WDAPIThread.semaphoreDebut("deux places").getBoolean());
		// plein : l'attente de 5 centièmes échoue
		assertFalse(WDAPIThread.semaphoreDebut("deux places", 5).getBoolean());
		AtomicInteger entre = new AtomicInteger();
		// Without a delay the call blocks; entre stays 0 until semaphoreFin frees a place, then
		// the call returns 1.
		Thread autre = new Thread(() -> entre.set(WDAPIThread.semaphoreDebut("deux places").getInt()));
		autre.start();
		attendreBloque(autre);
		assertEquals(0, entre.get());
		WDAPIThread.semaphoreFin("deux places");
		autre.join(2000);
		assertEquals(1, entre.get());
		try
		{
			// Creating an existing name again raises WDException carrying that name.
			WDAPIThread.semaphoreCree("deux places");
			fail();
		}
		catch (WDException e)
		{
			assertEquals("deux places", e.getMessage());
		}
		WDAPIThread.semaphoreDetruit("deux places");
	}

	/** Des réveils sans place libre ne retirent chacun que le temps passé depuis le précédent. */
	@Test
	public void semaphoreAttendToutSonDelaiMalgreLesReveils() throws Exception
	{
		WDAPIThread.semaphoreCree("une place", 1);
		assertTrue(WDAPIThread.semaphoreDebut("une place").getBoolean());
		AtomicInteger entre = new AtomicInteger(-1);
		long debut = System.currentTimeMillis();
		// 150 hundredths of a second is 1.5 s; the thread is a daemon so a wait that never ends
		// cannot keep the JVM running.
		Thread autre = new Thread(() -> entre.set(WDAPIThread.semaphoreDebut("une place", 150).getInt()));
		autre.setDaemon(true);
		autre.start();
		// Reaching the underlying Semaphore lets the test wake the waiter with notifyAll while no
		// place is free, ten times at about 50 ms intervals.
		Semaphore s = ThreadManager.getEvent("une place", false);
		for (int i = 0; i < 10; i++)
		{
			attendreBloque(autre);
			Thread.sleep(50);
			synchronized (s)
			{
				s.notifyAll();
			}
		}
		autre.join(3000);
		assertEquals(0, entre.get());
		// The ten wakeups take about 500 ms, yet the elapsed time must still reach close to the
		// full 1.5 s delay, with 1400 ms leaving some slack, and the call must return 0, so the
		// wakeups did not end the wait early.
		assertTrue(System.currentTimeMillis() - debut >= 1400);
		WDAPIThread.semaphoreFin("une place");
		WDAPIThread.semaphoreDetruit("une place");
	}

	@Test
	public void signal() throws Exception
	{
		WDAPIThread.signalCree("pret");
		// Nothing has signalled yet, so a wait of 5 hundredths returns 0.
		assertEquals(0, WDAPIThread.signalAttend("pret", 5).getInt());
		// l'attente écoulée ne compte plus : le signal suivant reste posé pour la prochaine attente
		WDAPIThread.signalModifie("pret");
		assertEquals(1, WDAPIThread.signalAttend("pret", 5).getInt());
		AtomicInteger recu = new AtomicInteger(-1);
		Thread autre = new Thread(() -> recu.set(WDAPIThread.signalAttend("pret").getInt()));
		autre.start();
		attendreBloque(autre);
		// The other thread waits without a timeout; this signal releases it and it stores 1.
		WDAPIThread.signalModifie("pret");
		autre.join(2000);
		assertEquals(1, recu.get());
		WDAPIThread.signalDetruit("pret");
	}

	/** Le nom de thread réservé et son préfixe sont des chaînes cachées vides : tout nom est refusé. */
	@Test
	public void threadExecuteRefuseToutNom()
	{
		try
		{
			// The call is refused with the thread name as message; queries on that name then give
			// -1 for threadEtat and threadPriorite and true for threadAttend and threadArrete, and
			// calculLance stays false.
			WDAPIThread.threadExecute("SendFtp", 0, new WDChaineU("GWDCPTraitements.fWD_calcul"), new WDObjet[] { new WDBooleen(true) });
			fail();
		}
		catch (WDException e)
		{
			assertEquals("SendFtp", e.getMessage());
		}
		assertEquals(-1, WDAPIThread.threadEtat("SendFtp").getInt());
		assertTrue(WDAPIThread.threadAttend("SendFtp").getBoolean());
		assertEquals(-1, WDAPIThread.threadPriorite("SendFtp", 2).getInt());
		assertTrue(WDAPIThread.threadArrete("SendFtp").getBoolean());
		assertFalse(GWDCPTraitements.calculLance);
		// On the JUnit thread threadCourant returns an empty string and a 1-hundredth wait for a
		// thread signal returns false.
		assertEquals("", WDAPIThread.threadCourant().getString());
		assertFalse(WDAPIThread.threadAttendSignal(1).getBoolean());
		// une procédure inconnue est refusée avant
		try
		{
			// Here the message is the procedure name rather than the thread name.
			WDAPIThread.threadExecute("Autre", 0, new WDChaineU("Inconnue"), new WDObjet[0]);
			fail();
		}
		catch (WDException e)
		{
			assertEquals("Inconnue", e.getMessage());
		}
	}
}
