package fr.pcsoft.wdjava.framework.ihm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Les objets d'un champ conteneur, par nom ; ce qui s'applique au conteneur s'applique à ses champs. */
public abstract class WDConteneurManager
{
	/**
	 * Keys are WDFenetre.cle(nom). Insertion order is kept, so every loop over the fields follows
	 * the order of addition.
	 */
	private final Map<String, ObjetAPCode> objets = new LinkedHashMap<>();

	/** Le champ conteneur. */
	public abstract Champ getChampConteneur();

	/** Ajoute un objet ; la vue d'un champ va dans la fenêtre du conteneur. */
	public void ajouterObjetAPCode(String nom, ObjetAPCode objet)
	{
		// A second object with the same key replaces the first.
		objets.put(WDFenetre.cle(nom), objet);
		WDFenetre fenetre = getChampConteneur().getFenetreMere();
		// The view is placed only once the container belongs to a window.
		if (objet instanceof Champ && fenetre != null)
			fenetre.placer((Champ) objet);
	}

	/** L'objet de ce nom ; en profondeur, aussi un champ contenu par un champ du conteneur. */
	public ObjetAPCode getObjAPCodeByName(String nom, boolean enProfondeur)
	{
		// Direct lookup first. In depth, the first field in order of addition that has a matching
		// child wins, and later fields are not searched.
		ObjetAPCode o = objets.get(WDFenetre.cle(nom));
		for (Champ c : champs())
			if (o == null && enProfondeur)
				o = c.chercherFils(nom);
		return o;
	}

	public Iterator getIterateurObjet()
	{
		return objets.values().iterator();
	}

	/** Les champs du conteneur (ses objets qui sont des champs), dans l'ordre d'ajout. */
	List<Champ> champs()
	{
		// A new list each call, so code run inside the loops can add objects without disturbing
		// them.
		List<Champ> liste = new ArrayList<>();
		for (ObjetAPCode o : objets.values())
			if (o instanceof Champ)
				liste.add((Champ) o);
		return liste;
	}

	public void parcourirChamp(ParcoursChamp parcours, boolean visiblesSeulement)
	{
		for (Champ c : champs())
			if (!visiblesSeulement || c.estAffiche())
				parcours.parcourir(c);
	}

	public void appliquerAncrage(int gauche, int haut, int droite, int bas)
	{
	}

	public void majOrdreNavigation(WDFenetre fenetre)
	{
	}

	public void majPlan(int plan)
	{
		for (Champ c : champs())
			c.majPlan(plan);
	}

	public void modifPositionChamp(int dx, int dy, boolean relatif)
	{
		// Each field moves by dx, dy from its current position.
		for (Champ c : champs())
			c.setPositionChamp(c._getX() + dx, c._getY() + dy, relatif);
	}

	public void modifTailleChamp(int dLargeur, int dHauteur, boolean relatif)
	{
	}

	public void execPCodeInit()
	{
		for (Champ c : champs())
			c.executerInit();
	}

	public void execPCodePostInit()
	{
		for (Champ c : champs())
			c.postInit();
	}

	public void execPCodeFinInit()
	{
		for (Champ c : champs())
			c.finInit();
	}

	public void raz(boolean champLectureSeule)
	{
		for (Champ c : champs())
			c.raz(champLectureSeule);
	}

	public void restaurerValeur()
	{
		for (Champ c : champs())
			c.restaurerValeur();
	}

	public void sauverValeur()
	{
		for (Champ c : champs())
			c.sauverValeur();
	}

	public void ecranVersFichier(String repertoire)
	{
		for (Champ c : champs())
			c.ecranVersFichier(repertoire);
	}

	public void fichierVersEcran(String repertoire)
	{
		for (Champ c : champs())
			c.fichierVersEcran(repertoire);
	}

	public void release()
	{
		// Fields are released before the map is emptied.
		for (Champ c : champs())
			c.release();
		objets.clear();
	}
}
