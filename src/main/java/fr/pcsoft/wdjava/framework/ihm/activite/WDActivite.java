package fr.pcsoft.wdjava.framework.ihm.activite;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;

/**
 * L'activité d'une fenêtre : elle construit et montre sa fenêtre, lance la prise de focus quand on revient à elle, le
 * code de fermeture sur Retour, et transmet ses résultats d'activité (appareil photo, album ...) aux écouteurs inscrits.
 */
public abstract class WDActivite extends Activity
{
	/** Reçoit les résultats des activités lancées par startActivityForResult. */
	public interface EcouteurResultat
	{
		/** Vrai si l'écouteur a traité ce résultat. */
		boolean onActivityResult(Activity activite, int requestCode, int resultCode, Intent data);
	}

	/**
	 * Shared by all activities. A result goes to every listener registered, whatever activity
	 * registered it.
	 */
	private static final List<EcouteurResultat> ecouteurs = new ArrayList<>();

	private WDFenetre fenetre = null;
	private boolean premiereReprise = true;

	protected abstract WDFenetre getFenetre();

	public static void ajouterEcouteurResultat(EcouteurResultat ecouteur)
	{
		ecouteurs.add(ecouteur);
	}

	public static void retirerEcouteurResultat(EcouteurResultat ecouteur)
	{
		ecouteurs.remove(ecouteur);
	}

	/** La fenêtre de l'activité. */
	public WDFenetre getFenetreActivite()
	{
		return fenetre;
	}

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		WDAppManager.setActiviteEnCours(this);
		fenetre = getFenetre();
		fenetre.construire(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		WDAppManager.setActiviteEnCours(this);
		// The first resume follows onCreate and is skipped, so priseDeFocus only runs when
		// returning to the activity.
		if (!premiereReprise && fenetre.estOuverte())
			fenetre.executer(fenetre::priseDeFocus);
		premiereReprise = false;
	}

	@Override
	public void onBackPressed()
	{
		// Back runs the window's closing code. The activity finishes directly only once the window
		// is already closed.
		if (fenetre.estOuverte())
			fenetre.fermer();
		else
			finish();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		WDAppManager.retirerActivite(this);
		fenetre.detruire(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// This iterates over a copy, so a listener can unregister itself during dispatch. The
		// first listener that returns true stops the loop.
		for (EcouteurResultat e : new ArrayList<>(ecouteurs))
			if (e.onActivityResult(this, requestCode, resultCode, data))
				return;
	}
}
