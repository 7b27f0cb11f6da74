/*
 * A button shows its text in a clickable TextView, with an optional image drawn above it and a
 * background image stored in imageFond. Its label and its value are the same text, so Libellé
 * reads and writes what getValeur returns. The image is reloaded and set again on each call to
 * afficher, which maj makes.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;

/** Bouton : son libellé (sa valeur) sur l'image de fond du gabarit, avec une image éventuelle. */
public class WDBouton extends Champ
{
	/**
	 * The path of the image placed above the text; while it is empty, afficher adds no image.
	 */
	private String image = "";

	@Override
	protected View creerVue(Context contexte)
	{
		TextView t = new TextView(contexte);
		t.setClickable(true);
		return t;
	}

	@Override
	protected void afficher(View vue, WDObjet valeur)
	{
		super.afficher(vue, valeur);
		// The top slot of the compound drawables puts the image above the text, at its own size.
		if (image.length() > 0)
			((TextView) vue).setCompoundDrawablesWithIntrinsicBounds(null, chargerImage(image), null, null);
	}

	@Override
	public WDObjet getLibelle()
	{
		// The button's label is its text, not Champ's separate libelle field, so setLibelle goes
		// through setTexte and maj redraws it.
		return new WDChaine(getTexte());
	}

	@Override
	public void setLibelle(String libelle)
	{
		setTexte(libelle);
	}

	public void setImage(String image, int mode, int etats)
	{
		this.image = image;
	}

	public void setImageFond(String image, int mode, int x, int y, int etats)
	{
		// appliquerFond uses this only while couleurFond is negative, because a background colour
		// takes priority over it.
		imageFond = image;
	}

	public void setLibelleHAlign(int cadrage)
	{
		cadrageH = cadrage;
	}

	public void setLibelleVAlign(int cadrage)
	{
		cadrageV = cadrage;
	}

	/** Style du libellé au repos : couleur, police. */
	public void setStyleLibelleRepos(int couleur, WDObjet police)
	{
		// These feed styler, so a colour of -1 keeps the default text colour.
		this.couleur = couleur;
		this.police = (Police) police;
	}

	public void setStyleLibelleSurvol(int couleur, WDObjet police)
	{
	}

	public void setStyleLibelleEnfonce(int couleur, WDObjet police)
	{
	}

	public void setStyleCadreRepos(int type, int fond, int bord, int epaisseur, int rayonX, int rayonY)
	{
	}

	public void setStyleCadreSurvol(int type, int fond, int bord, int epaisseur, int rayonX, int rayonY)
	{
	}

	public void setStyleCadreEnfonce(int type, int fond, int bord, int epaisseur, int rayonX, int rayonY)
	{
	}

	public void setImageFond9Images(int[] modes, int a, int b, int c, int d)
	{
	}

	public void setImageFondEtat(int etats)
	{
	}

	public void setImageEtat(int etats)
	{
	}

	public void setImageFondTroisImage()
	{
	}

	public void setTypeBouton(int type)
	{
	}

	public void setTypeActionPredefinie(int action)
	{
	}

	public void setBoutonOnOff(boolean onOff)
	{
	}
}
