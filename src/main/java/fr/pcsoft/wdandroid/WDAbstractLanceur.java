package fr.pcsoft.wdandroid;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.framework.debug.DiagnosticLogger;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.ObjetAPCode;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;

/**
 * L'activité de démarrage : elle montre l'écran de démarrage (WDSplashScreenGen du paquet du lanceur), puis lance
 * l'initialisation du projet (init) et sa première fenêtre (run), et se termine. Une erreur WL qu'aucun traitement
 * ne capture s'affiche dans une boîte d'erreur.
 */
public abstract class WDAbstractLanceur extends Activity
{
	/** Initialisation du projet. */
	public abstract void init();

	/** Ouverture de la première fenêtre. */
	public abstract void run();

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		WDAppManager.setActiviteEnCours(this);
		// Installed before init and run so that a WL error no handler catches, even during
		// start-up, is logged and shown in a box.
		WDException.setGestionnaire(e ->
		{
			DiagnosticLogger.logException("Erreur WL", e);
			WDAPIDivers.sablier(false); // le traitement arrêté ne fermera pas son sablier
			// The detail is added on its own line only when it is not empty.
			WDAPIDialogue.erreur(e.getDetail().length() == 0 ? e.getMessage() : e.getMessage() + "\n" + e.getDetail());
		});
		View ecran = creerEcranDemarrage();
		if (ecran != null)
			setContentView(ecran);
		// Posted so it runs after onCreate returns, which lets the splash screen show before the
		// project starts; finish then closes this launcher.
		getWindow().getDecorView().post(() ->
		{
			init();
			run();
			finish();
		});
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		WDAppManager.retirerActivite(this);
	}

	private View creerEcranDemarrage()
	{
		IWDSplashScreen s;
		try
		{
			// The generated class is looked up in the package of the launcher subclass. If it is
			// missing or cannot be built, no splash screen is set.
			s = (IWDSplashScreen) Class.forName(getClass().getPackage().getName() + ".WDSplashScreenGen").getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			return null;
		}
		LinearLayout l = new LinearLayout(this);
		l.setOrientation(LinearLayout.VERTICAL);
		l.setGravity(Gravity.CENTER);
		// Background order: the gradient, then the image resource, then the plain WL colour.
		if (s.getFondDegrade() != null)
			l.setBackground(s.getFondDegrade().creerDrawable());
		else if (s.getIdImageFond() != 0)
			l.setBackgroundResource(s.getIdImageFond());
		else
			l.setBackgroundColor(ObjetAPCode.versCouleurAndroid(s.getCouleurFond()));
		if (s.getIdLogo() != 0)
		{
			ImageView logo = new ImageView(this);
			logo.setImageResource(s.getIdLogo());
			l.addView(logo);
		}
		// The texts appear in this fixed order, and a zero id is skipped.
		for (int id : new int[] { s.getIdNomApplication(), s.getIdInfoVersion(), s.getIdMessageChargement() })
			if (id != 0)
			{
				TextView t = new TextView(this);
				t.setText(id);
				t.setGravity(Gravity.CENTER);
				t.setTextColor(ObjetAPCode.versCouleurAndroid(s.getCouleurLibelle()));
				l.addView(t);
			}
		if (s.isAvecAnimationChargement())
			l.addView(new ProgressBar(this));
		return l;
	}
}
