package fr.pcsoft.wdjava.framework.ihm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.util.WDStringFormat;

/**
 * Une fenêtre : un objet unique (créé par le projet) qui, à chaque ouverture, démarre son activité (la classe
 * imbriquée WDActiviteFenetre de la fenêtre générée), y crée ses champs dans un FrameLayout à leur position de conception
 * et lance ses traitements : déclaration des globales (avec les paramètres d'ouverture), initialisation, prise de focus
 * au retour, fermeture.
 */
public class WDFenetre extends ObjetAPCode
{
	/**
	 * Keys are cle(nom). Creation order is kept for getNomsChamps and getTousLesChamps.
	 */
	private final Map<String, ObjetAPCode> champs = new LinkedHashMap<>();
	private final Map<String, WDObjet> variables = new HashMap<>();
	private WDActivite activite = null;
	private FrameLayout racine = null;
	private boolean ouverte = false, fermee = false, enOuverture = false;
	private WDObjet[] parametres = null;
	private String titre = "";
	private String image = "";

	/** Clé de recherche d'un nom WL : sans accents ni casse. */
	public static String cle(String nom)
	{
		// Fields, globals and container objects all use this key, so a name matches whatever its
		// case.
		return WDStringFormat.removeAccents(nom).toLowerCase();
	}

	@Override
	public boolean isFenetre()
	{
		return true;
	}

	@Override
	public WDFenetre getFenetreMere()
	{
		return this;
	}

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	public Activity getActivite()
	{
		return activite;
	}

	/** La vue de la fenêtre (null tant qu'elle n'est pas ouverte). */
	public View getView()
	{
		return racine;
	}

	@Override
	protected View getVueTouchee()
	{
		return racine;
	}

	public boolean estOuverte()
	{
		return ouverte;
	}

	/** Erreur si la fenêtre n'est pas ouverte. */
	public void verifierOuverte()
	{
		if (!ouverte)
			WDErreurManager.declencherErreur("La fenêtre " + nom + " n'est pas ouverte.");
	}

	// ---- Ce que la fenêtre générée redéfinit ---------------------------------------------------------------------------

	protected void creerChamps()
	{
	}

	public void initialiserObjet()
	{
	}

	/** Déclarations globales de la fenêtre, avec ses paramètres d'ouverture. */
	public void declarerGlobale(WDObjet[] parametres)
	{
	}

	/** Initialisation : celle des champs à l'ouverture, puis (dans la classe générée) celle de la fenêtre. */
	@Override
	public void init()
	{
		// Field initialisation runs only during construire. A copy of the values is used, so an
		// init that adds fields does not break the loop.
		if (enOuverture)
			for (ObjetAPCode o : new ArrayList<>(champs.values()))
				if (o instanceof Champ)
					((Champ) o).executerInit();
	}

	public void priseDeFocus()
	{
	}

	public void fermetureFenetre()
	{
	}

	public void changementOrientation()
	{
	}

	public void changementTailleFenetre()
	{
	}

	public String getNomGabarit()
	{
		return "";
	}

	public boolean isMaximisee()
	{
		return false;
	}

	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	public boolean isAvecBarreSysteme()
	{
		return true;
	}

	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	public boolean isAvecActionBar()
	{
		return false;
	}

	/** Un paramètre obligatoire manque à l'ouverture : l'erreur est signalée, la fenêtre s'ouvre. */
	public void erreurPassageParametreFenetre(int nbRecus, int rang)
	{
		WDErreurManager.signalWarning("La fenêtre " + nom + " attend le paramètre " + rang + " ; " + nbRecus + " reçu(s).");
	}

	public void setTitre(String titre)
	{
		this.titre = titre;
		if (activite != null)
			activite.setTitle(titre);
	}

	public void terminerInitialisation()
	{
		maj();
	}

	public void setGFI(boolean gfi)
	{
	}

	public void setAnimationFenetre(int animation)
	{
	}

	public void setImageFond(String image, int mode, int x, int y)
	{
		this.image = image;
		maj();
	}

	/** Procédure locale : entrée et sortie. */
	public void initExecProcLocale(String nomProcedure)
	{
		WDContexte.getContexte().debutExecFoncWL(nomProcedure, false);
	}

	public void finExecProcLocale()
	{
		WDContexte.getContexte().finExecFoncWL();
	}

	// ---- Champs et variables par nom ---------------------------------------------------------------------------------

	/** Enregistre un champ de la fenêtre sous son nom WL ; sa vue va dans la fenêtre. */
	public void ajouter(String nom, WDObjet champ)
	{
		champs.put(cle(nom), (ObjetAPCode) champ);
		if (champ instanceof Champ)
			placer((Champ) champ);
	}

	/** Met la vue d'un champ dans la fenêtre (pas celles des colonnes de zone répétée). */
	void placer(Champ champ)
	{
		// Before construire the root is null and a field is only registered. Columns of a repeated
		// zone are never placed.
		if (racine == null || champ.zoneRepetee != null)
			return;
		View v = champ.getView();
		// A view can have only one parent; addView throws if it is still attached elsewhere.
		if (v.getParent() != null)
			((ViewGroup) v.getParent()).removeView(v);
		racine.addView(v);
		// Children are added after the super-field, so they are drawn above its frame.
		if (champ instanceof WDSuperChamp)
			for (Champ f : champ.getListeFils())
				placer(f); // ses champs au-dessus de son cadre
	}

	public void ajouterVariableGlobale(String nom, WDObjet variable)
	{
		variables.put(cle(nom), variable);
	}

	/** La variable globale de la fenêtre de ce nom, ou null. */
	public WDObjet getVariableGlobale(String nom)
	{
		return variables.get(cle(nom));
	}

	/** Le champ de ce nom, à toute profondeur (volets, super-champs, colonnes de zone répétée), ou null. */
	public Champ getChamp(String nom)
	{
		ObjetAPCode o = champs.get(cle(nom));
		if (o instanceof Champ)
			return (Champ) o;
		// Top-level names first, then the children of each field in creation order. The first
		// match wins.
		for (ObjetAPCode c : champs.values())
		{
			Champ f = c instanceof Champ ? ((Champ) c).chercherFils(nom) : null;
			if (f != null)
				return f;
		}
		return null;
	}

	/** Noms WL des champs de la fenêtre (premier niveau), dans l'ordre de création. */
	public List<String> getNomsChamps()
	{
		List<String> noms = new ArrayList<>();
		for (ObjetAPCode o : champs.values())
			noms.add(o.getNomObjet());
		return noms;
	}

	/** Tous les champs, fils compris, dans l'ordre de création. */
	public List<Champ> getTousLesChamps()
	{
		List<Champ> liste = new ArrayList<>();
		for (ObjetAPCode o : champs.values())
			if (o instanceof Champ)
				ajouterAvecFils(liste, (Champ) o);
		return liste;
	}

	private static void ajouterAvecFils(List<Champ> liste, Champ c)
	{
		liste.add(c);
		for (Champ f : c.getListeFils())
			ajouterAvecFils(liste, f);
	}

	// ---- Ouverture et fermeture --------------------------------------------------------------------------------------

	/** Ouvre la fenêtre : son activité démarre ; les paramètres iront à ses déclarations globales. */
	public void ouvrir(WDObjet[] parametres)
	{
		this.parametres = parametres;
		Activity courante = WDAppManager.getCurrentActivity();
		Context c = courante != null ? courante : WDAppManager.getCtxAndroid();
		Intent intent = new Intent(c, getClasseActivite());
		// Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
		if (courante == null)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(intent);
	}

	/** L'activité de la fenêtre : sa classe imbriquée WDActiviteFenetre. */
	public Class<?> getClasseActivite()
	{
		try
		{
			// A nested class's binary name uses '$'.
			return Class.forName(getClass().getName() + "$WDActiviteFenetre");
		}
		catch (ClassNotFoundException e)
		{
			WDErreurManager.declencherErreur("La fenêtre " + nom + " n'a pas d'activité.");
			return null;
		}
	}

	/** Construit et montre la fenêtre dans son activité (onCreate), puis lance ses déclarations et son initialisation. */
	public void construire(WDActivite activite)
	{
		this.activite = activite;
		// Each opening starts with empty maps. The root exists before creerChamps, so ajouter
		// places every view as it is created.
		ouverte = true;
		fermee = false;
		champs.clear();
		variables.clear();
		racine = new FrameLayout(activite);
		creerChamps();
		executer(this::initialiserObjet);
		View vue = racine;
		if (isAvecAscenseurAuto())
		{
			ScrollView defilement = new ScrollView(activite);
			defilement.setFillViewport(true);
			// fillViewport stretches short content to the screen. WRAP_CONTENT height lets longer
			// content scroll.
			defilement.addView(racine, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
			vue = defilement;
		}
		activite.setContentView(vue);
		maj();
		// The parameters are used once. A later construire passes null to declarerGlobale.
		WDObjet[] p = parametres;
		parametres = null;
		executer(() -> declarerGlobale(p));
		// Set only around init so fields initialise only at opening. The finally block resets it
		// even if init fails.
		enOuverture = true;
		try
		{
			executer(this::init);
		}
		finally
		{
			enOuverture = false;
		}
	}

	/** Ferme la fenêtre : son code de fermeture, puis la fin de son activité. */
	public void fermer()
	{
		// Closing a window that is not open, or closing twice, does nothing, so fermetureFenetre
		// runs at most once per opening.
		if (!ouverte || fermee)
			return;
		fermee = true;
		executer(this::fermetureFenetre);
		if (activite != null)
			activite.finish();
	}

	/** L'activité de la fenêtre est détruite. */
	public void detruire(WDActivite activite)
	{
		// Only the activity that currently holds the window closes it; the destroy of any other
		// instance is ignored.
		if (this.activite != activite)
			return;
		ouverte = false;
		for (Champ c : getTousLesChamps())
			c.release();
	}

	@Override
	protected void maj()
	{
		if (racine == null)
			return;
		// When wrapped in a ScrollView, the background goes on the ScrollView.
		View vue = racine.getParent() instanceof ScrollView ? (View) racine.getParent() : racine;
		// A background colour of 0 or more takes precedence over the image.
		if (couleurFond >= 0)
			vue.setBackgroundColor(versCouleurAndroid(couleurFond));
		else if (image.length() > 0)
			vue.setBackground(Champ.chargerImage(image));
	}
}
