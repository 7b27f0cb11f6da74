/*
 * A tab control whose value is the selected tab, counted from 1 and starting at 1. Each refresh
 * rebuilds a row of equally wide title views, styled with the active or inactive colours; -1
 * leaves the default colour. Touching a title calls setValeur, which stores the selection and
 * refreshes. Tabs are registered as children named volet1, volet2 and so on. afficheFils shows a
 * tab's contents only when the control itself is shown and that tab is the selected one.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Onglet : une barre de volets en haut du champ ; sa valeur est le volet choisi (à partir de 1), dont seuls les champs
 * sont visibles. Toucher le titre d'un volet le choisit.
 */
public class WDOnglet extends Champ
{
	private final List<WDVoletOnglet> volets = new ArrayList<>();
	private int selection = 1;
	private int couleurActif = -1, fondActif = -1, couleurInactif = -1, fondInactif = -1;

	@Override
	protected View creerVue(Context contexte)
	{
		LinearLayout l = new LinearLayout(contexte);
		l.setOrientation(LinearLayout.HORIZONTAL);
		return l;
	}

	@Override
	protected void afficher(View vue, WDObjet valeur)
	{
		LinearLayout l = (LinearLayout) vue;
		// All titles are rebuilt on each display so that their colours follow the current
		// selection.
		l.removeAllViews();
		for (int i = 0; i < volets.size(); i++)
		{
			TextView t = new TextView(l.getContext());
			t.setText(volets.get(i).libelle);
			t.setGravity(Gravity.CENTER);
			if (police != null)
				police.appliquer(t);
			boolean actif = i + 1 == selection;
			int c = actif ? couleurActif : couleurInactif, f = actif ? fondActif : fondInactif;
			if (c >= 0)
				t.setTextColor(versCouleurAndroid(c));
			if (f >= 0)
				t.setBackgroundColor(versCouleurAndroid(f));
			final int n = i + 1;
			// n is captured per title, so touching the second title sets the value to 2.
			t.setOnClickListener(v -> setValeur(new WDEntier(n)));
			l.addView(t, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
	}

	public WDOnglet getWDOngletThis()
	{
		return this;
	}

	public void ajouterVolet(WDObjet volet)
	{
		WDVoletOnglet v = (WDVoletOnglet) volet;
		volets.add(v);
		v.parent = this;
		// Child names follow insertion order: the third tab added is volet3.
		fils.put("volet" + volets.size(), v);
	}

	/** Vrai si le volet est celui choisi. */
	boolean estChoisi(WDVoletOnglet volet)
	{
		// List positions start at 0 while selection starts at 1, hence the + 1.
		return volets.indexOf(volet) + 1 == selection;
	}

	@Override
	protected boolean afficheFils(Champ champ)
	{
		return estAffiche() && estChoisi((WDVoletOnglet) champ);
	}

	/** Le volet n (à partir de 1). */
	@Override
	public WDObjet get(int indice)
	{
		return volets.get(indice - 1);
	}

	@Override
	public WDObjet getValeur()
	{
		return new WDEntier(selection);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		selection = valeur.getInt();
		maj();
	}

	public void setValeurInitiale(int volet)
	{
		// Unlike setValeur, this does not refresh; the selection shows at the next display.
		selection = volet;
	}

	public void setStyleVoletActif(int couleur, int fond, WDObjet police, int a, int b, int c)
	{
		couleurActif = couleur;
		fondActif = fond;
		// This font is used for every title, because the inactive style does not store its own
		// font.
		this.police = (Police) police;
	}

	public void setStyleVoletInactif(int couleur, int fond, WDObjet police, int a, int b, int c)
	{
		couleurInactif = couleur;
		fondInactif = fond;
	}

	public void setParamTabs(int hauteur, int a, int b)
	{
	}

	public void setScrollAuDoigt(boolean scroll)
	{
	}

	public void setImage(String image, boolean a)
	{
	}
}
