package fr.pcsoft.wdjava.framework.ihm;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Combo : une liste d'éléments (un Spinner). Sa valeur est l'indice (à partir de 1) de l'élément choisi ou, si le combo
 * "retourne la valeur", la valeur cachée (gLien) de cet élément, ou son texte.
 */
public class WDCombo extends Champ
{
	/** Ce qui sépare dans un élément son texte de sa valeur cachée (voir WDAPIDessin.gLien). */
	public static final String MARQUE_LIEN = "\u0001gLien\u0001";

	private final List<String> textes = new ArrayList<>();
	private final List<String> liens = new ArrayList<>();
	private int selection = 0;
	private boolean retourneValeur = false;
	private boolean enAffichage = false;

	@Override
	protected View creerVue(Context contexte)
	{
		Spinner s = new Spinner(contexte, Spinner.MODE_DROPDOWN);
		s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View vue, int position, long id)
			{
				if (!enAffichage)
					selection = position + 1;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		});
		return s;
	}

	@Override
	protected void afficher(View vue, WDObjet valeur)
	{
		Spinner s = (Spinner) vue;
		enAffichage = true;
		s.setAdapter(new ArrayAdapter<>(s.getContext(), android.R.layout.simple_spinner_item, new ArrayList<>(textes)));
		if (selection > 0)
			s.setSelection(selection - 1);
		enAffichage = false;
	}

	/** Ajoute un élément ("texte" ou "texte" + MARQUE_LIEN + "valeur"). */
	public void ajouterElement(String element)
	{
		int m = element.indexOf(MARQUE_LIEN);
		textes.add(m >= 0 ? element.substring(0, m) : element);
		liens.add(m >= 0 ? element.substring(m + MARQUE_LIEN.length()) : null);
		maj();
	}

	public void supprimerTout()
	{
		textes.clear();
		liens.clear();
		selection = 0;
		maj();
	}

	public int getNbElements()
	{
		return textes.size();
	}

	/** Contenu initial : les éléments séparés par des retours à la ligne. */
	public void setContenuInitial(String contenu)
	{
		textes.clear();
		liens.clear();
		for (String e : contenu.split("\r\n"))
			if (e.length() > 0)
				ajouterElement(e);
	}

	public void setRetourneValeurProgrammation(boolean retourne)
	{
		retourneValeur = retourne;
	}

	@Override
	public WDObjet getValeur()
	{
		if (!retourneValeur)
			return new WDEntier(selection);
		if (selection < 1 || selection > textes.size())
			return new WDChaine("");
		String lien = liens.get(selection - 1);
		return new WDChaine(lien != null ? lien : textes.get(selection - 1));
	}

	/** Choisit l'élément : par son indice, ou, si le combo retourne la valeur, par sa valeur cachée ou son texte. */
	@Override
	public void setValeur(WDObjet valeur)
	{
		if (retourneValeur && !valeur.isNumerique())
		{
			String v = valeur.getString();
			selection = 0;
			for (int i = 0; i < textes.size() && selection == 0; i++)
				if (v.equals(liens.get(i)) || (liens.get(i) == null && v.equals(textes.get(i))))
					selection = i + 1;
		}
		else
			selection = valeur.getInt();
		maj();
	}

	/** L'élément n (à partir de 1) : son texte, que l'on peut affecter. */
	@Override
	public WDObjet get(int indice)
	{
		return new Element(indice);
	}

	private final class Element extends WDObjet
	{
		private final int indice;

		Element(int indice)
		{
			this.indice = indice;
		}

		@Override
		public WDObjet getValeur()
		{
			return new WDChaine(indice >= 1 && indice <= textes.size() ? textes.get(indice - 1) : "");
		}

		@Override
		public void setValeur(WDObjet valeur)
		{
			if (indice >= 1 && indice <= textes.size())
				textes.set(indice - 1, valeur.getString());
			maj();
		}
	}

	public void setTriee(boolean triee)
	{
	}

	public void setStyleElement(int couleur, int fond, WDObjet police, int hauteur)
	{
	}

	public void setStyleSelection(int couleur, int fond, WDObjet police)
	{
	}
}
