package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;

/** Une option d'interrupteur : son libellé et son état (coché ou non). */
public class WDCaseACocher extends Champ
{
	boolean coche = false;

	@Override
	public WDObjet getValeur()
	{
		// The value is the checked state, never text, and it does not go through a repeated zone.
		return new WDBooleen(coche);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		coche = valeur.getBoolean();
		// The parent redraws the options, so it is the parent that gets refreshed. Without a
		// parent, nothing is redrawn.
		majParent();
	}

	@Override
	public void setLibelle(String libelle)
	{
		this.libelle = libelle;
		majParent();
	}

	private void majParent()
	{
		if (parent != null)
			parent.maj();
	}

	public void setHauteurOption(int hauteur)
	{
	}

	/** Style du libellé de l'option : couleur, police. */
	public void setStyleLibelleOption(int couleur, WDObjet police)
	{
		this.couleur = couleur;
		this.police = (Police) police;
	}
}
