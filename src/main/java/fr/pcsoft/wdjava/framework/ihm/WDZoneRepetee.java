package fr.pcsoft.wdjava.framework.ihm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.utils.ConvertisseurDimension;

/**
 * Zone répétée : des lignes (à partir de 1) qui ont chacune une valeur (une cellule) pour chacun des champs de la zone
 * (ses colonnes). Sa valeur est la ligne choisie ; getOccurrence est le nombre de lignes. Toucher une ligne la choisit
 * (selectionLigne) ou, si le champ touché a un code de clic, lance ce code avec la ligne pour ligne en cours.
 */
public class WDZoneRepetee extends Champ
{
	/** La valeur d'un champ dans une ligne, et sa visibilité dans cette ligne. */
	public final class Cellule extends WDObjet
	{
		private WDObjet valeur;
		private boolean visibleCellule;

		/**
		 * Cells are made on first access, so a cell starts from the column's own value and
		 * visibility at that moment.
		 */
		Cellule(Champ colonne)
		{
			valeur = colonne.getValeurPropre();
			visibleCellule = colonne.visible;
		}

		@Override
		public WDObjet getValeur()
		{
			return valeur;
		}

		@Override
		public void setValeur(WDObjet v)
		{
			v = v.getValeur();
			// Only a boolean or a string is stored, so a number set here comes back as a string.
			valeur = v.isBooleen() ? new WDBooleen(v.getBoolean()) : new WDChaine(v.getString());
			majLignes();
		}

		@Override
		public WDObjet getVisible()
		{
			return new WDBooleen(visibleCellule);
		}

		@Override
		public void setVisible(boolean visible)
		{
			visibleCellule = visible;
			majLignes();
		}
	}

	/** Une ligne : ses cellules par nom de colonne. */
	public final class Ligne extends WDObjet
	{
		private final Map<String, Cellule> cellules = new HashMap<>();
		/**
		 * -1, or any negative value, means the row gets no background colour.
		 */
		private int fond = -1;

		@Override
		public WDObjet get(String colonne)
		{
			// The same key is used for fils and cellules, so the column name is matched the way
			// the zone's children are.
			Champ c = fils.get(WDFenetre.cle(colonne));
			if (c == null)
			{
				// For an unknown column this raises the error and returns null. No cell is
				// created.
				WDErreurManager.declencherErreur("La zone répétée " + nom + " n'a pas de champ " + colonne + ".");
				return null;
			}
			return cellules.computeIfAbsent(WDFenetre.cle(colonne), k -> new Cellule(c));
		}

		@Override
		public void setCouleurFond(int couleur)
		{
			fond = couleur;
			majLignes();
		}

		@Override
		public WDObjet getCouleurFond()
		{
			return new WDEntier(fond);
		}
	}

	private final List<Ligne> lignes = new ArrayList<>();
	/**
	 * 0 means no row: no row is chosen, or no row event is running.
	 */
	private int selection = 0, ligneEnCours = 0;
	private int largeurLigne = 0, hauteurLigne = 0, fondSelection = -1;
	private boolean ecouteSelection = false, ecouteAppuiLong = false, reconstruction = false;
	private FrameLayout contenu = null;

	@Override
	protected View creerVue(Context contexte)
	{
		ScrollView s = new ScrollView(contexte);
		contenu = new FrameLayout(contexte);
		s.addView(contenu, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		return s;
	}

	@Override
	protected void afficher(View vue, WDObjet valeur)
	{
		majLignes();
	}

	/** Les lignes sont refaites une fois, quand la file des messages reprend la main. */
	private void majLignes()
	{
		// This flag merges many changes into one posted rebuild. Before the view exists, nothing
		// is scheduled.
		if (contenu == null || reconstruction)
			return;
		reconstruction = true;
		contenu.post(this::construireLignes);
	}

	private void construireLignes()
	{
		// The flag is cleared first, so a change made while building posts another rebuild and is
		// not lost.
		reconstruction = false;
		if (contenu == null)
			return;
		// Every row view is rebuilt from scratch. Each column's creerVue runs once per row, so
		// rows never share views.
		contenu.removeAllViews();
		int l = largeurDeLigne(), h = hauteurDeLigne(), n = getNbParLigne();
		for (int i = 0; i < lignes.size(); i++)
		{
			FrameLayout vueLigne = new FrameLayout(contenu.getContext());
			Ligne ligne = lignes.get(i);
			// The chosen row uses fondSelection when one is set (>= 0). Otherwise it uses its own
			// colour.
			int fond = i + 1 == selection && fondSelection >= 0 ? fondSelection : ligne.fond;
			if (fond >= 0)
				vueLigne.setBackgroundColor(versCouleurAndroid(fond));
			for (Champ c : fils.values())
			{
				View v = c.creerVue(vueLigne.getContext());
				if (v == null)
					continue;
				Cellule cellule = (Cellule) ligne.get(c.nom);
				c.styler(v);
				c.afficher(v, cellule.valeur);
				// INVISIBLE keeps the hidden cell's space, so the other columns do not shift.
				v.setVisibility(cellule.visibleCellule ? View.VISIBLE : View.INVISIBLE);
				vueLigne.addView(v, placer(c.x, c.y, c.largeur, c.hauteur));
			}
			brancherLigne(vueLigne, i + 1);
			// Row i is placed at column i % n and line i / n. For example, with n=3, l=100 and
			// h=50, i=4 is placed at (100, 50).
			contenu.addView(vueLigne, placer(i % n * l, i / n * h, l, h));
		}
	}

	private void brancherLigne(View vueLigne, int numero)
	{
		GestureDetector d = new GestureDetector(vueLigne.getContext(), new GestureDetector.SimpleOnGestureListener()
		{
			@Override
			public boolean onDown(MotionEvent e)
			{
				// Without true here, the GestureDetector never reports the tap or the long press.
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e)
			{
				toucherLigne(numero);
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e)
			{
				if (ecouteAppuiLong)
					evenementLigne(numero, WDZoneRepetee.this, WDZoneRepetee.this::appuiLong);
			}
		});
		vueLigne.setOnTouchListener((v, e) ->
		{
			View defilement = getCompPrincipal();
			sourisX = ConvertisseurDimension.versConception(v.getLeft() + e.getX());
			// The scroll is subtracted here and added back in getChampEn. sourisX/sourisY are in
			// design units.
			sourisY = ConvertisseurDimension.versConception(v.getTop() + e.getY() - defilement.getScrollY());
			return d.onTouchEvent(e);
		});
	}

	/** Une ligne touchée : le code de clic du champ touché s'il en a un, sinon la sélection de la ligne. */
	private void toucherLigne(int numero)
	{
		Champ touche = getChampEn(sourisX, sourisY);
		if (touche != null && touche.ecouteClic)
			evenementLigne(numero, touche, touche::clicSurBoutonGauche);
		else if (ecouteSelection)
			evenementLigne(numero, this, this::selectionLigne);
		else
			setValeur(new WDEntier(numero));
	}

	private void evenementLigne(int numero, ObjetAPCode objet, Runnable traitement)
	{
		// Both are set before the code runs, so getLigneEnCours gives this row during the call.
		selection = numero;
		ligneEnCours = numero;
		majLignes();
		try
		{
			objet.executer(traitement);
		}
		finally
		{
			// Reset even if the code throws. The selection keeps the row.
			ligneEnCours = 0;
		}
	}

	/** Le champ (colonne) sous ce point, relatif à la zone répétée en unités de conception, ou null. */
	public Champ getChampEn(int px, int py)
	{
		View defilement = getCompPrincipal();
		int y = py + (defilement != null ? ConvertisseurDimension.versConception(defilement.getScrollY()) : 0);
		int l = largeurDeLigne(), h = hauteurDeLigne(), n = getNbParLigne();
		// This also guards against dividing by a zero or negative row size.
		if (px < 0 || y < 0 || px >= l * n || l <= 0 || h <= 0)
			return null;
		// For example, with l=100, h=50 and n=2, the point (130, 120) gives row 2*2+1+1 = 6, and
		// the point inside that row is (30, 20).
		int numero = y / h * n + px / l + 1;
		if (numero > lignes.size())
			return null;
		int x = px % l;
		y = y % h;
		Champ trouve = null;
		// Hidden cells do not count. Where columns overlap, the last one in fils order wins.
		for (Champ c : fils.values())
			if (x >= c.x && x < c.x + c.largeur && y >= c.y && y < c.y + c.hauteur
					&& ((Cellule) lignes.get(numero - 1).get(c.nom)).visibleCellule)
				trouve = c;
		return trouve;
	}

	private int largeurDeLigne()
	{
		return largeurLigne > 0 ? largeurLigne : largeur;
	}

	private int hauteurDeLigne()
	{
		return hauteurLigne > 0 ? hauteurLigne : hauteur;
	}

	private int getNbParLigne()
	{
		// For example, a zone 320 wide with rows 100 wide gives 3 per line. There is never fewer
		// than 1.
		return isModeMultiColonne() && largeurDeLigne() > 0 ? Math.max(1, largeur / largeurDeLigne()) : 1;
	}

	/** Vrai si les lignes se suivent aussi de gauche à droite (la classe générée le redéfinit). */
	protected boolean isModeMultiColonne()
	{
		return false;
	}

	// ---- Lignes et valeur ------------------------------------------------------------------------------------------------

	/** Ajoute un champ (une colonne) à la zone. */
	public void ajouterChamp(String nom, WDObjet champ)
	{
		((Champ) champ).zoneRepetee = this;
		ajouterFils(nom, champ);
	}

	/** Ajoute une ligne vide (les valeurs initiales des champs) ; rend son numéro. */
	public int ajouterLigne()
	{
		lignes.add(new Ligne());
		majLignes();
		// Rows are numbered from 1, so the new size is the new row's number.
		return lignes.size();
	}

	public void supprimerTout()
	{
		lignes.clear();
		// The selection is reset because no row remains.
		selection = 0;
		majLignes();
	}

	/** La ligne en cours d'un traitement de la zone, sinon la ligne choisie. */
	public int getLigneEnCours()
	{
		return ligneEnCours > 0 ? ligneEnCours : selection;
	}

	/** La cellule d'une colonne dans une ligne. */
	public WDObjet getCellule(int numero, String colonne)
	{
		return getLigne(numero).get(colonne);
	}

	private Ligne getLigne(int numero)
	{
		if (numero < 1 || numero > lignes.size())
		{
			// Out of range (below 1 or beyond the count) raises the error and returns null.
			WDErreurManager.declencherErreur("La ligne " + numero + " n'existe pas dans la zone répétée " + nom + ".");
			return null;
		}
		return lignes.get(numero - 1);
	}

	@Override
	public WDObjet get(int numero)
	{
		return getLigne(numero);
	}

	@Override
	public WDObjet get(WDObjet numero)
	{
		return getLigne(numero.getInt());
	}

	@Override
	public WDObjet getOccurrence()
	{
		return new WDEntier(lignes.size());
	}

	@Override
	public WDObjet getValeur()
	{
		return new WDEntier(selection);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		selection = valeur.getInt();
		majLignes();
	}

	public WDObjet getHauteurLigne()
	{
		return new WDEntier(hauteurDeLigne());
	}

	public WDObjet getLargeurColonne()
	{
		return new WDEntier(largeurDeLigne());
	}

	// ---- Événements -------------------------------------------------------------------------------------------------------

	public void activerEcouteurSelection()
	{
		ecouteSelection = true;
	}

	public void activerEcouteurLongPress()
	{
		ecouteAppuiLong = true;
	}

	public void selectionLigne()
	{
	}

	public void appuiLong()
	{
	}

	// ---- Propriétés --------------------------------------------------------------------------------------------------------

	/** Affichage des lignes : mode, nombre de colonnes, largeur et hauteur d'une ligne. */
	public void setParamAffichage(int mode, int nbColonnes, int largeur, int hauteur)
	{
		// A value of 0 or less falls back to the zone's own width or height.
		largeurLigne = largeur;
		hauteurLigne = hauteur;
	}

	/** Ici le rectangle d'une ligne : le défilement, lui, occupe tout le champ. */
	@Override
	public void setRectCompPrincipal(int x, int y, int largeur, int hauteur)
	{
	}

	/** Couleurs des cellules ; la dernière est le fond de la ligne choisie. */
	public void setCouleurCellule(int fond, int fondAlterne, int texte, int fondChoisi)
	{
		// A negative value means the chosen row keeps its own background.
		fondSelection = fondChoisi;
	}

	public void creerAttributAuto()
	{
	}

	public void setModeSelection(int mode)
	{
	}

	public void setSaisieEnCascade(boolean cascade)
	{
	}

	public void setEnregistrementSortieLigne(boolean enregistrement)
	{
	}

	public void setBtnEnrouleDeroule(boolean bouton)
	{
	}

	public void setScrollRapide(boolean rapide, Object options)
	{
	}

	public void setDeplacementParDnd(int mode)
	{
	}

	public void setSwipe(int swipe)
	{
	}

	public void setCadreCelluleSelection9Images(String image, int[] modes, int[] marges, int a, int b)
	{
	}

	public void setStyleSeparateurVerticaux(boolean visible, int couleur)
	{
	}

	public void setStyleSeparateurHorizontaux(int type, int couleur)
	{
	}

	public void setDessinerLigneVide(boolean dessiner)
	{
	}
}
