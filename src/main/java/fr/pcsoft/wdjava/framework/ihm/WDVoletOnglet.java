package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;

/** Volet d'un onglet : ses champs ne sont visibles que lorsqu'il est le volet choisi. */
public class WDVoletOnglet extends Champ
{
	public void setOnglet(WDObjet onglet)
	{
		parent = (WDOnglet) onglet;
	}

	@Override
	public boolean estAffiche()
	{
		// The pane shows only if it is visible and its tab shows it as the chosen pane. A pane
		// with no tab never shows.
		return visible && parent != null && parent.afficheFils(this);
	}

	@Override
	public void setLibelle(String libelle)
	{
		this.libelle = libelle;
		if (parent != null)
			parent.maj();
	}

	@Override
	public void ajouterFils(String nom, WDObjet champ)
	{
		super.ajouterFils(nom, champ);
	}

	public void setImage(String image)
	{
	}
}
