package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/** Fonctions WL des fenêtres. */
public class WDAPIFenetre
{
	/** La fenêtre donnée par objet ou par nom. */
	public static WDFenetre getFenetre(WDObjet fenetre)
	{
		// A window object is used as it is. Anything else is taken as the window's name.
		if (fenetre instanceof WDFenetre)
			return (WDFenetre) fenetre;
		WDFenetre f = WDProjet.getInstance().getFenetre(fenetre.getString());
		// An unknown name raises a WL error.
		if (f == null)
			WDErreurManager.declencherErreur("La fenêtre " + fenetre.getString() + " est inconnue.");
		return f;
	}

	private static WDFenetre getFenetreEnCours()
	{
		WDObjet f = WDContexte.getMaFenetre();
		// null when the running code does not belong to a window.
		return f instanceof WDFenetre ? (WDFenetre) f : null;
	}

	/** Ouvre une fenêtre fille. */
	public static WDObjet ouvreFille(WDObjet fenetre)
	{
		return ouvreFille(fenetre, null);
	}

	/** Ouvre une fenêtre fille avec des paramètres (ils vont à ses déclarations globales). */
	public static WDObjet ouvreFille(WDObjet fenetre, WDObjet[] parametres)
	{
		getFenetre(fenetre).ouvrir(parametres);
		return new WDBooleen(true);
	}

	/** Ferme la fenêtre dont le code s'exécute (rien hors d'une fenêtre). */
	public static WDObjet ferme()
	{
		WDFenetre f = getFenetreEnCours();
		if (f != null)
			f.fermer();
		// Vrai only when a window was closed.
		return new WDBooleen(f != null);
	}

	/** Relance le code d'initialisation de la fenêtre dont le code s'exécute. */
	public static WDObjet initFenetre()
	{
		return initFenetre(getFenetreEnCours());
	}

	/** Le code généré passe ici un booléen tiré d'une fenêtre : c'est la fenêtre en cours qui est réinitialisée. */
	public static WDObjet initFenetre(boolean fenetre)
	{
		return initFenetre();
	}

	public static WDObjet initFenetre(WDObjet fenetre)
	{
		// A null window resets nothing and gives Faux. The init code runs through the window's
		// executer.
		WDFenetre f = fenetre != null ? getFenetre(fenetre) : null;
		if (f != null)
			f.executer(f::init);
		return new WDBooleen(f != null);
	}

	/** Titre de la prochaine boîte de message. */
	public static WDObjet titreSuivant(String titre)
	{
		WDProjet.getInstance().setTitreSuivant(titre);
		return new WDBooleen(true);
	}
}
