package fr.pcsoft.wdjava.framework.ihm;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.utils.ConvertisseurDimension;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Base de tous les champs. Garde chaque propriété et applique à la vue Android ce qu'elle sait montrer : position et
 * taille (unités de conception, voir ConvertisseurDimension), texte, couleurs (0xBBGGRR, -1 par défaut), police,
 * visibilité, état, image de fond. La vue est un conteneur (getCompConteneur, getView) qui porte la vue principale
 * (getCompPrincipal) et, s'il y en a un, le libellé du champ. Un champ est aussi une valeur : son texte par défaut.
 * Un champ d'une zone répétée désigne la cellule de la ligne en cours.
 */
public class Champ extends ObjetAPCode
{
	protected WDFenetre fenetre = null;
	protected int etat = 0;
	protected int ordreNavigation = -1;
	protected String texte = "";
	protected String valeurInitiale = "";
	protected String libelle = "";
	protected boolean presenceLibelle = false;
	protected int[] rectLibelle = null, rectPrincipal = null;
	protected int cadrageH = -1, cadrageV = -1;
	protected Police police = null, policeLibelle = null;
	protected int couleurLibelle = -1;
	protected int fondCadre = -1, bordCadre = -1, epaisseurCadre = 0;
	protected String imageFond = "", imageCadreInterne = "";
	protected int numTab = 0, plan = 0;
	/** Le conteneur du champ (super-champ, volet d'onglet) ; la zone répétée dont il est une colonne. */
	protected Champ parent = null;
	protected WDZoneRepetee zoneRepetee = null;
	/** Les champs que ce champ contient, par nom. */
	protected final LinkedHashMap<String, Champ> fils = new LinkedHashMap<>();

	private FrameLayout conteneur = null;
	private View principal = null;
	private TextView vueLibelle = null;
	private boolean initialise = false, cadreInterneApplique = false;
	private String imageFondAppliquee = null;

	/** Une police de creerPolice : nom, taille en points (négative : en points aussi), style (1 gras, 2 italique). */
	public static class Police extends WDObjet
	{
		final String nom;
		final double taille;
		final int style;

		Police(String nom, double taille, int style)
		{
			this.nom = nom;
			this.taille = taille;
			this.style = style;
		}

		@Override
		public String getString()
		{
			return nom;
		}

		void appliquer(TextView v)
		{
			// The size counts in points whatever its sign, then the scale turns it into pixels: 9
			// points at scale 2 give 9 * 4 / 3 * 2 = 24 px. The font name is not used here.
			v.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) Math.abs(taille) * 4 / 3 * ConvertisseurDimension.getEchelle());
			// Bit 1 is bold and bit 2 italic, so style 3 gives BOLD | ITALIC, which is
			// BOLD_ITALIC.
			v.setTypeface(Typeface.create(Typeface.DEFAULT, ((style & 1) != 0 ? Typeface.BOLD : 0) | ((style & 2) != 0 ? Typeface.ITALIC : 0)));
		}
	}

	@Override
	public boolean isChamp()
	{
		return true;
	}

	@Override
	public WDFenetre getFenetreMere()
	{
		return fenetre;
	}

	public void setFenetre(WDFenetre fenetre)
	{
		this.fenetre = fenetre;
	}

	/** Initialise le champ (la classe générée le redéfinit et appelle super). */
	public void initialiserObjet()
	{
	}

	/** Initialise les champs contenus. */
	public void initialiserSousObjets()
	{
	}

	/** Fin de l'initialisation : le champ est affiché avec toutes ses propriétés. */
	public void terminerInitialisation()
	{
		// This flag must be set before maj, because maj does nothing until then. Setters called
		// during initialisation only store their values.
		initialise = true;
		maj();
	}

	// ---- Vues --------------------------------------------------------------------------------------------------------

	protected static Context contexte()
	{
		// The current activity is preferred so the views take its theme. The application context
		// is used when no activity is in front.
		Context c = WDAppManager.getCurrentActivity();
		return c != null ? c : WDAppManager.getCtxAndroid();
	}

	/** La vue principale du champ ; null pour un champ sans vue propre. */
	protected View creerVue(Context contexte)
	{
		return null;
	}

	/** Montre une valeur dans une vue créée par creerVue (le champ lui-même ou une cellule de zone répétée). */
	protected void afficher(View vue, WDObjet valeur)
	{
		// WL line breaks are CR LF, and only the LF is kept so each break shows once.
		if (vue instanceof TextView)
			((TextView) vue).setText(valeur.getString().replace("\r\n", "\n"));
	}

	/** Applique le style du champ (police, couleur, cadrage) à une vue créée par creerVue. */
	protected void styler(View vue)
	{
		if (vue instanceof TextView)
		{
			TextView t = (TextView) vue;
			if (police != null)
				police.appliquer(t);
			// -1 keeps the view's default text colour.
			if (couleur != -1)
				t.setTextColor(versCouleurAndroid(couleur));
			t.setGravity(gravite());
		}
	}

	private int gravite()
	{
		// 1 centres the text and 2 puts it right or bottom. Any other value gives left or top.
		int h = cadrageH == 1 ? Gravity.CENTER_HORIZONTAL : cadrageH == 2 ? Gravity.RIGHT : Gravity.LEFT;
		int v = cadrageV == 1 ? Gravity.CENTER_VERTICAL : cadrageV == 2 ? Gravity.BOTTOM : Gravity.TOP;
		// An unset vertical alignment (-1) centres vertically rather than going to the top:
		// cadrageH 2 with cadrageV -1 gives RIGHT | CENTER_VERTICAL.
		return h | (cadrageV == -1 ? Gravity.CENTER_VERTICAL : v);
	}

	/** Le conteneur du champ, placé dans sa fenêtre. */
	public View getCompConteneur()
	{
		if (conteneur == null)
		{
			// The container is assigned before brancherToucher runs. That call goes back through
			// getCompPrincipal, which must then find the views already made rather than build them
			// again.
			conteneur = new FrameLayout(contexte());
			principal = creerVue(conteneur.getContext());
			if (principal != null)
				conteneur.addView(principal, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			// This runs after principal is set, because getVueTouchee picks principal when there
			// is one. Listeners activated before the views existed are attached here.
			brancherToucher();
		}
		return conteneur;
	}

	/** La vue principale (TextView d'un libellé, ImageView d'une image ...). */
	public View getCompPrincipal()
	{
		getCompConteneur();
		return principal;
	}

	/** La vue Android du champ. */
	public View getView()
	{
		return getCompConteneur();
	}

	@Override
	protected View getVueTouchee()
	{
		// Calling getCompPrincipal first makes sure the views exist.
		return getCompPrincipal() != null ? principal : conteneur;
	}

	/** Vrai si le champ est visible, et son conteneur aussi. */
	public boolean estAffiche()
	{
		// The field is shown only if every ancestor shows it. A container can refuse a child
		// through afficheFils.
		return visible && (parent == null || parent.afficheFils(this));
	}

	/** Vrai si ce conteneur montre ce champ fils. */
	protected boolean afficheFils(Champ champ)
	{
		return estAffiche();
	}

	/** La valeur que le champ montre. */
	protected WDObjet getValeurAffichee()
	{
		return getValeur();
	}

	@Override
	protected void maj()
	{
		// Before terminerInitialisation nothing is applied. A column of a repeated zone is never
		// laid out as a view of its own here.
		if (!initialise || zoneRepetee != null)
			return;
		View c = getCompConteneur();
		c.setLayoutParams(placer(x, y, largeur, hauteur));
		c.setVisibility(estAffiche() ? View.VISIBLE : View.INVISIBLE);
		// Only state 4 disables the views; every other state leaves them enabled.
		c.setEnabled(etat != 4);
		appliquerFond(c);
		View p = getCompPrincipal();
		if (p != null)
		{
			p.setLayoutParams(placer(rectPrincipal));
			p.setEnabled(etat != 4);
			// The inner frame image is loaded once while a path is set, not on every maj.
			if (imageCadreInterne.length() > 0 && !cadreInterneApplique)
				p.setBackground(chargerImage(imageCadreInterne));
			cadreInterneApplique = imageCadreInterne.length() > 0;
			styler(p);
			afficher(p, getValeurAffichee());
		}
		majLibelle();
		// This loops over a copy of the children, so a child's maj that changes fils does not
		// break the loop.
		for (Champ f : getListeFils())
			f.maj();
	}

	private static FrameLayout.LayoutParams placer(int[] rect)
	{
		// With no rectangle, the view fills the container.
		if (rect == null)
			return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		return placer(rect[0], rect[1], rect[2], rect[3]);
	}

	/** La place d'une vue dans un FrameLayout : position et taille en unités de conception. */
	static FrameLayout.LayoutParams placer(int x, int y, int largeur, int hauteur)
	{
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ConvertisseurDimension.convertir(largeur), ConvertisseurDimension.convertir(hauteur));
		lp.leftMargin = ConvertisseurDimension.convertir(x);
		lp.topMargin = ConvertisseurDimension.convertir(y);
		return lp;
	}

	private void majLibelle()
	{
		// The label view is created only when a label is present, its rectangle is set and its
		// text is non-empty. Once it exists, it is kept and updated even if the text becomes
		// empty.
		if (vueLibelle == null && (!presenceLibelle || rectLibelle == null || libelle.length() == 0))
			return;
		if (vueLibelle == null)
		{
			// conteneur is not null here: majLibelle is only reached from maj, which has already
			// called getCompConteneur.
			vueLibelle = new TextView(conteneur.getContext());
			conteneur.addView(vueLibelle);
		}
		vueLibelle.setLayoutParams(placer(rectLibelle));
		vueLibelle.setText(libelle);
		vueLibelle.setGravity(Gravity.CENTER_VERTICAL);
		if (policeLibelle != null)
			policeLibelle.appliquer(vueLibelle);
		// Any negative colour, not only -1, keeps the default label colour.
		if (couleurLibelle >= 0)
			vueLibelle.setTextColor(versCouleurAndroid(couleurLibelle));
	}

	private void appliquerFond(View c)
	{
		// The key records what was last applied, so maj does not reset the background each time.
		// The order of priority is colour, then image, then frame, then nothing. For example,
		// couleurFond 255 gives the key "#255".
		String fond = couleurFond >= 0 ? "#" + couleurFond : imageFond.length() > 0 ? imageFond : fondCadre >= 0 || epaisseurCadre > 0 ? "cadre" : "";
		if (fond.equals(imageFondAppliquee))
			return;
		imageFondAppliquee = fond;
		if (couleurFond >= 0)
			c.setBackgroundColor(versCouleurAndroid(couleurFond));
		else if (imageFond.length() > 0)
			c.setBackground(chargerImage(imageFond));
		else if (fond.equals("cadre"))
		{
			GradientDrawable g = new GradientDrawable();
			// With no frame fill colour, the fill is 0, which is transparent.
			g.setColor(fondCadre >= 0 ? versCouleurAndroid(fondCadre) : 0);
			// A border is drawn only when both a thickness and a colour are set.
			if (epaisseurCadre > 0 && bordCadre >= 0)
				g.setStroke(ConvertisseurDimension.convertir(epaisseurCadre), versCouleurAndroid(bordCadre));
			c.setBackground(g);
		}
		else
			c.setBackground(null);
	}

	/**
	 * L'image d'un chemin : un fichier associé du projet (chemin de conception, "##SYSTEM##" et suffixe "?E..."
	 * compris) devient sa ressource ; un autre chemin est un fichier sur le disque. Null si rien n'est trouvé.
	 */
	public static Drawable chargerImage(String chemin)
	{
		if (chemin == null || chemin.length() == 0)
			return null;
		// "##SYSTEM##" is removed wherever it appears, before the lookup.
		chemin = chemin.replace("##SYSTEM##", "");
		Context c = contexte();
		// With no project instance, only files on disk are found.
		int id = WDProjet.getInstance() != null ? WDProjet.getInstance().getIdFichierAssocie(chemin) : 0;
		if (id != 0)
			return c.getResources().getDrawable(id, c.getTheme());
		if (!new File(chemin).isFile())
			return null;
		// Decoding happens only once the path is known to be an existing file.
		return new BitmapDrawable(c.getResources(), BitmapFactory.decodeFile(chemin));
	}

	// ---- Valeur -------------------------------------------------------------------------------------------------------

	/** La valeur du champ (un champ de zone répétée : sa cellule dans la ligne en cours). */
	@Override
	public WDObjet getValeur()
	{
		// A column of a repeated zone reads and writes the cell of the current row that carries
		// its name.
		if (zoneRepetee != null)
			return zoneRepetee.getCellule(zoneRepetee.getLigneEnCours(), nom);
		return getValeurPropre();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		if (zoneRepetee != null)
			zoneRepetee.getCellule(zoneRepetee.getLigneEnCours(), nom).setValeur(valeur);
		else
			setValeurPropre(valeur);
	}

	/** La valeur du champ lui-même : son texte. */
	protected WDObjet getValeurPropre()
	{
		return new WDChaine(getTexte());
	}

	protected void setValeurPropre(WDObjet valeur)
	{
		setTexte(valeur.getString());
	}

	protected String getTexte()
	{
		return texte;
	}

	protected void setTexte(String texte)
	{
		this.texte = texte;
		maj();
	}

	@Override
	public boolean isNumerique()
	{
		// Type tests follow the current value, so a repeated-zone column answers for its
		// current-row cell.
		return getValeur().isNumerique();
	}

	@Override
	public boolean isDecimal()
	{
		return getValeur().isDecimal();
	}

	@Override
	public boolean isBooleen()
	{
		return getValeur().isBooleen();
	}

	@Override
	public boolean isChaine()
	{
		return getValeur().isChaine();
	}

	public void setValeurInitiale(String valeur)
	{
		// The text is kept for raz and getValeurInitiale. Only this overload stores it; the
		// WDObjet one only sets the value.
		valeurInitiale = valeur;
		setValeurInitiale(new WDChaine(valeur));
	}

	public void setValeurInitiale(WDObjet valeur)
	{
		setValeur(valeur);
	}

	public WDObjet getValeurInitiale()
	{
		return new WDChaine(valeurInitiale);
	}

	@Override
	public WDObjet getLibelle()
	{
		return new WDChaine(libelle);
	}

	@Override
	public void setLibelle(String libelle)
	{
		this.libelle = libelle;
		maj();
	}

	// ---- Propriétés --------------------------------------------------------------------------------------------------

	/** Une police pour les setStyle* : nom, taille en points, style. */
	public Police creerPolice(String nom, double taille, int style)
	{
		return new Police(nom, taille, style);
	}

	public Police creerPolice(String nom, int taille, int style)
	{
		return new Police(nom, taille, style);
	}

	public void setEtatInitial(int etat)
	{
		// Unlike setEtat, this does not refresh the view.
		this.etat = etat;
	}

	public void setEtat(int etat)
	{
		this.etat = etat;
		maj();
	}

	public int _getEtat()
	{
		return etat;
	}

	public void setPresenceLibelle(boolean presence)
	{
		presenceLibelle = presence;
	}

	public void setRectLibelle(int x, int y, int largeur, int hauteur)
	{
		rectLibelle = new int[] { x, y, largeur, hauteur };
	}

	public void setRectCompPrincipal(int x, int y, int largeur, int hauteur)
	{
		rectPrincipal = new int[] { x, y, largeur, hauteur };
	}

	/** Style du libellé du champ : couleur, police. */
	public void setStyleLibelle(int couleur, WDObjet police, int options)
	{
		couleurLibelle = couleur;
		// police must be a Police from creerPolice, or null. Any other object throws
		// ClassCastException.
		policeLibelle = (Police) police;
	}

	/** Cadre : type, couleur de fond, couleur et épaisseur du bord, arrondis. */
	public void setCadreExterieur(int type, int fond, int bord, int epaisseur, int rayonX, int rayonY)
	{
		// The type and the radii are not kept.
		fondCadre = fond;
		bordCadre = bord;
		epaisseurCadre = epaisseur;
	}

	/** Cadre de la zone de saisie : une image en 9 parties (celle du gabarit). */
	public void setCadreInterne9Images(String image, int[] modes, int[] marges, int a, int b)
	{
		imageCadreInterne = image;
	}

	public void setCadrageHorizontal(int cadrage)
	{
		cadrageH = cadrage;
	}

	public void setCadrageVertical(int cadrage)
	{
		cadrageV = cadrage;
	}

	public void setAncrage(int ancrage)
	{
	}

	public void setTauxAncrage(int gauche, int haut, int largeur, int hauteur)
	{
	}

	public void setPlan(int plan)
	{
		this.plan = plan;
	}

	public void setAltitude(int altitude)
	{
	}

	public void setNavigable(boolean navigable)
	{
	}

	public void setNumTab(int numTab)
	{
		this.numTab = numTab;
	}

	public int _getNumTab()
	{
		return numTab;
	}

	public void _setNumTab(int numTab)
	{
		this.numTab = numTab;
	}

	public int getOrdreNavigation()
	{
		return ordreNavigation;
	}

	public void setLettreAppel(int lettre)
	{
	}

	public void setEllipse(int ellipse)
	{
	}

	public void setTypeSaisie(int type)
	{
	}

	public void setMasqueSaisie(WDObjet masque)
	{
	}

	public void setModeAscenseur(int horizontal, int vertical)
	{
	}

	public void setSuperChamp(WDSuperChamp superChamp)
	{
		parent = superChamp;
	}

	// ---- Contenu -----------------------------------------------------------------------------------------------------

	/** Ajoute un champ contenu ; sa vue va dans la fenêtre. */
	protected void ajouterFils(String nom, WDObjet objet)
	{
		// objet must be a Champ. The key comes from WDFenetre.cle, the same one chercherFils uses,
		// so lookups match.
		Champ champ = (Champ) objet;
		champ.parent = this;
		fils.put(WDFenetre.cle(nom), champ);
		// The child is placed now only if it already has a window.
		if (champ.fenetre != null)
			champ.fenetre.placer(champ);
	}

	/** Le champ contenu de ce nom (à toute profondeur), ou null. */
	public Champ chercherFils(String nom)
	{
		// A direct child comes first. After that the search goes depth first in insertion order,
		// and the first match wins.
		Champ c = fils.get(WDFenetre.cle(nom));
		for (Champ f : getListeFils())
			if (c == null)
				c = f.chercherFils(nom);
		return c;
	}

	/** Les champs contenus. */
	public List<Champ> getListeFils()
	{
		return new ArrayList<>(fils.values());
	}

	// ---- Traitements ---------------------------------------------------------------------------------------------------

	/** Lance l'initialisation du champ puis celle de ses fils. */
	void executerInit()
	{
		// The parent's init runs before its children's. The loop uses a copy, so children added
		// during an init are not initialised by this pass.
		executer(this::init);
		for (Champ f : new ArrayList<>(fils.values()))
			f.executerInit();
	}

	/** Marque le traitement de code donné du champ comme commencé puis fini ; aucun code n'est exécuté ici. */
	public void appelPCode(int code)
	{
		// The start and end marks are always paired here.
		WDContexte.getContexte().initPCode(code, this);
		WDContexte.getContexte().finPCode();
	}

	public void prendreFocus()
	{
		View p = getCompPrincipal();
		if (p != null)
		{
			// In touch mode, requestFocus fails for a view that is not focusable in touch mode.
			p.setFocusableInTouchMode(true);
			p.requestFocus();
		}
	}

	protected boolean isChampFocusable()
	{
		return false;
	}

	// Ce que les champs partagent avec le champ HTML (zoom, sécurité) et les super-champs.

	protected void appliquerCouleur(int couleur)
	{
	}

	protected void appliquerTransparent()
	{
	}

	public WDObjet getAvecZoom()
	{
		return erreurPropriete("AvecZoom");
	}

	public void setAvecZoom(boolean zoom)
	{
		erreurPropriete("AvecZoom");
	}

	public WDBooleen getSecuriteHTML()
	{
		erreurPropriete("SécuritéHTML");
		return null;
	}

	public void setSecuriteHTML(boolean securite)
	{
		erreurPropriete("SécuritéHTML");
	}

	public WDObjet getElement(String nom)
	{
		return chercherFils(nom);
	}

	public void finInit()
	{
	}

	protected void postInit()
	{
	}

	public void raz(boolean champLectureSeule)
	{
		// This goes through setValeur, so a repeated-zone column resets its current cell.
		// champLectureSeule is ignored.
		setValeurInitiale(valeurInitiale);
	}

	public boolean restaurerValeur()
	{
		return false;
	}

	public void sauverValeur()
	{
	}

	public void ecranVersFichier(String repertoire)
	{
	}

	public void fichierVersEcran(String repertoire)
	{
	}

	public void majPlan(int plan)
	{
		// The plan argument is not stored.
		maj();
	}

	public void setPositionChamp(int x, int y, boolean relatif)
	{
		// relatif is ignored: the values are taken as absolute.
		this.x = x;
		this.y = y;
		maj();
	}

	public void setTailleChamp(int largeur, int hauteur, boolean relatif)
	{
		this.largeur = largeur;
		this.hauteur = hauteur;
		maj();
	}

	public int _getX()
	{
		return x;
	}

	public int _getY()
	{
		return y;
	}

	public int _getLargeur()
	{
		return largeur;
	}

	public int _getHauteur()
	{
		return hauteur;
	}

	@Override
	public void release()
	{
		// Only the views are dropped. The next getCompConteneur builds new ones and attaches touch
		// listeners again, while the stored properties are kept.
		conteneur = null;
		principal = null;
		vueLibelle = null;
	}
}
