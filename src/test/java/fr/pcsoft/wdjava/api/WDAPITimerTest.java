package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;

import fr.pcsoft.wdjava.api.WDVM.WDAPITimer;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/** TimerSys appelle la procédure nommée à sa période sur le looper principal, jusqu'à FinTimerSys. */
@RunWith(RobolectricTestRunner.class)
public class WDAPITimerTest
{
	@Before
	public void projet()
	{
		// A fresh project each test registers GWDCPTraitements so "Tic" resolves. The count and
		// current window are reset.
		new WDProjet()
		{
		}.setNomCollectionProcedure(new String[] { GWDCPTraitements.class.getName() });
		GWDCPTraitements.tics = 0;
		WDContexte.setMaFenetre(null);
	}

	@Test
	public void timerSysJusquaFinTimerSys()
	{
		// toutes les 5 centièmes de seconde, la procédure donnée par son nom WL
		WDAPITimer.timerSys(new WDChaineU("Tic"), 5);
		// 120 ms of looper time fits ticks at 50 and 100: 2.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
		assertEquals(2, GWDCPTraitements.tics);
		// At 160 ms the tick at 150 makes 3.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
		assertEquals(3, GWDCPTraitements.tics);
		// le troisième appel a fait FinTimerSys()
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(3, GWDCPTraitements.tics);
	}

	/**
	 * Le timer lancé depuis une fenêtre s'arrête quand elle n'est plus ouverte (FinTimerSys() hors d'un appel du timer ne
	 * désigne aucun timer : c'est ainsi que s'arrête celui de WinLanding).
	 */
	@Test
	public void timerDUneFenetreFermee()
	{
		// A new window object, never opened, becomes the current window.
		WDContexte.setMaFenetre(new WDFenetre());
		WDAPITimer.timerSys(new WDChaineU("Tic"), 5);
		WDAPITimer.finTimerSys();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, GWDCPTraitements.tics);
	}
}
