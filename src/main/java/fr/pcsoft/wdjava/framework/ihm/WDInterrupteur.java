/*
 * A switch that shows its options as a vertical column of check boxes. Its value is a bit mask in
 * which option i (counted from 0) is bit i, so options 1 and 3 checked give 1 + 4 = 5. With a
 * single option the value is a boolean instead. afficher creates the boxes lazily, and each box's
 * listener writes back into its option's coche. getValeurPropre rebuilds the mask from coche, and
 * setValeurPropre spreads a mask over coche before refreshing.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Interrupteur : des options (WDCaseACocher) montrées par des cases. Avec une seule option sa valeur est un booléen,
 * sinon la somme des options cochées (option n : 2^(n-1)).
 */
public class WDInterrupteur extends Champ
{
	private final List<WDCaseACocher> options = new ArrayList<>();
	private boolean enAffichage = false;

	@Override
	protected View creerVue(Context contexte)
	{
		LinearLayout l = new LinearLayout(contexte);
		l.setOrientation(LinearLayout.VERTICAL);
		return l;
	}

	@Override
	protected void afficher(View vue, WDObjet valeur)
	{
		LinearLayout l = (LinearLayout) vue;
		int v = valeur.getInt();
		enAffichage = true;
		// Existing boxes are reused, and surplus ones are dropped when there are fewer options
		// than boxes.
		while (l.getChildCount() > options.size())
			l.removeViewAt(l.getChildCount() - 1);
		for (int i = 0; i < options.size(); i++)
		{
			if (i >= l.getChildCount())
			{
				CheckBox c = new CheckBox(l.getContext());
				final WDCaseACocher option = options.get(i);
				c.setOnCheckedChangeListener((b, coche) ->
				{
					// Changes made by setChecked in afficher are ignored, and only boxes of the
					// main view update the option.
					if (!enAffichage && vue == getCompPrincipal())
						option.coche = coche;
				});
				// Height 0 with weight 1 shares the switch's height equally between the options.
				l.addView(c, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
			}
			CheckBox c = (CheckBox) l.getChildAt(i);
			WDCaseACocher o = options.get(i);
			c.setText(o.libelle);
			if (o.police != null)
				o.police.appliquer(c);
			if (o.couleur >= 0)
				c.setTextColor(versCouleurAndroid(o.couleur));
			// With v = 5, the first and third boxes are checked.
			c.setChecked((v & (1 << i)) != 0);
		}
		enAffichage = false;
	}

	public void ajouterOption(WDObjet option)
	{
		WDCaseACocher o = (WDCaseACocher) option;
		o.parent = this;
		options.add(o);
	}

	public void positionnerOptions()
	{
		maj();
	}

	/** L'option n (à partir de 1). */
	@Override
	public WDObjet get(int indice)
	{
		// Indices start at 1, and an index outside the options makes List.get throw.
		return options.get(indice - 1);
	}

	@Override
	protected WDObjet getValeurPropre()
	{
		int v = 0;
		for (int i = 0; i < options.size(); i++)
			if (options.get(i).coche)
				v |= 1 << i;
		return options.size() == 1 ? new WDBooleen(v != 0) : new WDEntier(v);
	}

	@Override
	protected void setValeurPropre(WDObjet valeur)
	{
		// A boolean true becomes 1, which checks only the first option.
		int v = valeur.isBooleen() ? (valeur.getBoolean() ? 1 : 0) : valeur.getInt();
		for (int i = 0; i < options.size(); i++)
			options.get(i).coche = (v & (1 << i)) != 0;
		maj();
	}

	public void setNombreColonne(int nombre)
	{
	}

	public void setColonneProportionnelle(boolean proportionnelle)
	{
	}

	public void setLibelleMultiligne(boolean multiligne)
	{
	}

	public void setHauteurOptionAuto(boolean auto)
	{
	}

	public void setImageCoche(String image, int etats)
	{
	}
}
