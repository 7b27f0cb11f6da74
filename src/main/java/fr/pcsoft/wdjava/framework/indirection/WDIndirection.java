/*
 * Resolves a WL indirection name to a control, a variable or a property of one of them, raising a
 * WL error when nothing matches. A name holding ".." is split at its first "..": the left part is
 * resolved recursively and wrapped with the property named on the right, so reading or assigning
 * the wrapper goes through getProp and setProp. Variables are looked up in the current window,
 * then in the project. For any other genre a control is looked up in the current window, or in the
 * window named before the first dot.
 */
package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.util.WDStringFormat;

/** Indirection WL ({"Nom"}) : un champ ("Fenêtre.Champ", "Champ", "...Champ..Propriété") ou une variable par son nom. */
public final class WDIndirection
{
	/** Genre cherché : un champ. */
	public static final int CHAMP = 4;
	/** Genre cherché : une variable (de la fenêtre en cours, sinon du projet). */
	public static final int VARIABLE = 5;

	private WDIndirection()
	{
	}

	public static WDObjet get(String nom, int genre)
	{
		int prop = nom.indexOf("..");
		if (prop >= 0)
			return new Propriete(get(nom.substring(0, prop), genre), propriete(nom.substring(prop + 2)));
		WDObjet enCours = WDContexte.getMaFenetre();
		WDFenetre fenetre = enCours instanceof WDFenetre ? (WDFenetre) enCours : null;
		WDProjet projet = WDProjet.getInstance();
		WDObjet o = null;
		if (genre == VARIABLE)
		{
			o = fenetre != null ? fenetre.getVariableGlobale(nom) : null;
			if (o == null && projet != null)
				o = projet.getVariableGlobale(nom);
		}
		else
		{
			int point = nom.indexOf('.');
			// A prefix that is not a project window keeps the whole dotted name for getChamp.
			if (point >= 0 && projet != null && projet.getFenetre(nom.substring(0, point)) != null)
			{
				fenetre = projet.getFenetre(nom.substring(0, point));
				nom = nom.substring(point + 1);
			}
			o = fenetre != null ? fenetre.getChamp(nom) : null;
		}
		if (o == null)
			WDErreurManager.declencherErreur("L'élément " + nom + " est inconnu.");
		return o;
	}

	private static EWDPropriete propriete(String nom)
	{
		String n = WDStringFormat.removeAccents(nom).toUpperCase();
		// X and Y stand for COLONNE and LIGNE; any other name must match a PROP_ constant once
		// accents are removed and it is upper-cased.
		n = n.equals("X") ? "COLONNE" : n.equals("Y") ? "LIGNE" : n;
		try
		{
			return EWDPropriete.valueOf("PROP_" + n);
		}
		catch (IllegalArgumentException e)
		{
			WDErreurManager.declencherErreur("La propriété " + nom + " est inconnue.");
			return null;
		}
	}

	/** Une propriété d'un objet, lue et affectée comme une valeur. */
	private static final class Propriete extends WDObjet
	{
		private final WDObjet objet;
		private final EWDPropriete propriete;

		Propriete(WDObjet objet, EWDPropriete propriete)
		{
			this.objet = objet;
			this.propriete = propriete;
		}

		@Override
		public WDObjet getValeur()
		{
			return objet.getProp(propriete);
		}

		@Override
		public void setValeur(WDObjet valeur)
		{
			objet.setProp(propriete, valeur);
		}
	}
}
