package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;

/** Libellé : un TextView dont le texte est la valeur (et le libellé) du champ. */
public class WDLibelle extends Champ
{
	@Override
	protected View creerVue(Context contexte)
	{
		return new TextView(contexte);
	}

	@Override
	public WDObjet getLibelle()
	{
		// Label and value are the same text; setLibelle goes through setTexte.
		return new WDChaine(getTexte());
	}

	@Override
	public void setLibelle(String libelle)
	{
		setTexte(libelle);
	}

	/** Style du texte : couleur, couleur de fond (-1 : aucune), police. */
	public void setStyleLibelle(int couleur, int fond, WDObjet police, int options)
	{
		this.couleur = couleur;
		// A negative background keeps the current frame background.
		if (fond >= 0)
			fondCadre = fond;
		this.police = (Police) police;
	}
}
