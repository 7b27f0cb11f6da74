/*
 * An editable text field backed by an EditText, with the field's value kept in step with the view
 * in both directions. The view's text watcher copies every edit into the inherited texte. Once
 * activerEcouteurModification has been called, it also runs modification. Focus changes run
 * entreeChamp or sortieChamp when ecouteFocus is set. afficher writes the value into the view, and
 * styler applies the hint, length limit and input type that the setters have stored.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import fr.pcsoft.wdjava.framework.WDObjet;

/** Champ de saisie : un EditText dont le texte est la valeur du champ. */
public class WDChampSaisieSimple extends Champ
{
	/**
	 * enAffichage is true only while afficher is replacing the text, so the watcher can tell a
	 * program write from a user edit.
	 */
	private boolean ecouteModification = false, motDePasse = false, enAffichage = false;
	private int tailleMax = 0;
	private String indication = "";

	@Override
	protected View creerVue(Context contexte)
	{
		EditText e = new EditText(contexte);
		e.setPadding(4, 0, 4, 0);
		e.setBackground(null);
		e.setSingleLine(!isMultiLigne());
		e.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int debut, int nb, int apres)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int debut, int avant, int nb)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				// texte is updated even during afficher; only the modification callback is held
				// back.
				texte = s.toString();
				if (ecouteModification && !enAffichage)
					executer(WDChampSaisieSimple.this::modification);
			}
		});
		e.setOnFocusChangeListener((v, focus) ->
		{
			if (ecouteFocus)
				executer(focus ? this::entreeChamp : this::sortieChamp);
		});
		return e;
	}

	protected boolean isMultiLigne()
	{
		return false;
	}

	@Override
	protected void styler(View vue)
	{
		super.styler(vue);
		EditText e = (EditText) vue;
		e.setHint(indication);
		// An empty filter array removes any earlier limit, so setting the size back to 0 lifts it;
		// with a size of 10, typing stops at 10 characters.
		e.setFilters(tailleMax > 0 ? new InputFilter[] { new InputFilter.LengthFilter(tailleMax) } : new InputFilter[0]);
		int type = InputType.TYPE_CLASS_TEXT | (isMultiLigne() ? InputType.TYPE_TEXT_FLAG_MULTI_LINE : 0);
		// For a multi-line password field this gives TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE |
		// TYPE_TEXT_VARIATION_PASSWORD.
		type = motDePasse ? type | InputType.TYPE_TEXT_VARIATION_PASSWORD : type;
		if (e.getInputType() != type)
			e.setInputType(type);
	}

	@Override
	protected void afficher(View vue, WDObjet valeur)
	{
		EditText e = (EditText) vue;
		String s = valeur.getString();
		// Skips setText when the view already shows the value, so an unchanged field is not
		// rewritten and the watcher does not fire.
		if (!s.equals(e.getText().toString()))
		{
			enAffichage = true;
			e.setText(s);
			enAffichage = false;
		}
	}

	public void activerEcouteurModification()
	{
		ecouteModification = true;
	}

	public void entreeChamp()
	{
	}

	public void sortieChamp()
	{
	}

	public void modification()
	{
	}

	@Override
	protected boolean isChampFocusable()
	{
		return true;
	}

	/** Nombre maximum de caractères (0 : pas de limite). */
	public void setTaille(int taille)
	{
		tailleMax = taille;
	}

	public void setMotDePasse(boolean motDePasse)
	{
		this.motDePasse = motDePasse;
	}

	public void setIndication(String indication)
	{
		this.indication = indication;
	}

	/** Style du texte saisi : couleur, fond, police. */
	public void setStyleSaisie(int couleur, int fond, WDObjet police)
	{
		// Only the text colour and font are kept; the background argument is not used.
		this.couleur = couleur;
		this.police = (Police) police;
	}

	public void setCadreInterne(int type, int fond, int bord, int epaisseur, int rayonX, int rayonY)
	{
	}

	public void setClavierEnSaisie(boolean clavier)
	{
	}

	public void setEffacementAutomatique(boolean effacement)
	{
	}

	public void setFinSaisieAutomatique(boolean fin)
	{
	}

	public void setMasqueAffichage(WDObjet masque)
	{
	}

	public void setParamBtnActionClavier(int action, String libelle)
	{
	}

	public void setSelectionEnAffichage(boolean selection)
	{
	}
}
