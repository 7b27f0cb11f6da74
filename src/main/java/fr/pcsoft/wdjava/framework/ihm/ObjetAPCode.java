package fr.pcsoft.wdjava.framework.ihm;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.utils.ConvertisseurDimension;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Ce qui a du code WL : une fenêtre ou un champ. Garde ses propriétés communes, lance ses traitements (événements) dans
 * un contexte où MoiMême est l'objet et MaFenêtre sa fenêtre, et relie les événements tactiles Android à ces traitements.
 */
public abstract class ObjetAPCode extends WDObjet
{
	/** Dernier point touché, en unités de conception, relatif à l'objet touché (SourisPosX/Y). */
	static int sourisX = 0, sourisY = 0;

	protected String nom = "";
	protected String note = "";
	protected long quid;
	protected String checksum = "";
	protected int type;
	protected int x, y, largeur, hauteur;
	protected boolean visible = true;
	protected int couleur = -1, couleurFond = -1;
	protected boolean persistant;

	boolean ecouteClic, ecouteChamp;
	private boolean ecouteMouvement, ecouteGeste;
	protected boolean ecouteFocus;
	private GestureDetector gestes;

	public boolean isChamp()
	{
		return false;
	}

	/** La fenêtre de l'objet (elle-même pour une fenêtre). */
	public abstract WDFenetre getFenetreMere();

	/** La vue qui reçoit les touchers de l'objet. */
	protected abstract View getVueTouchee();

	/** Applique les propriétés à la vue Android (si elle existe déjà). */
	protected abstract void maj();

	// ---- Propriétés communes ----------------------------------------------------------------------------------------

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	/** Le nom WL de l'objet. */
	public String getNomObjet()
	{
		return nom;
	}

	@Override
	public WDObjet getNom()
	{
		return new WDChaine(nom);
	}

	public void setNote(String note)
	{
		this.note = note;
	}

	public void setQuid(long quid)
	{
		this.quid = quid;
	}

	public void setChecksum(String checksum)
	{
		this.checksum = checksum;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setMenuContextuelSysteme()
	{
	}

	protected void setPersistant(boolean persistant)
	{
		this.persistant = persistant;
	}

	public void setPositionInitiale(int x, int y)
	{
		this.x = x;
		this.y = y;
		maj();
	}

	public void setTailleInitiale(int largeur, int hauteur)
	{
		this.largeur = largeur;
		this.hauteur = hauteur;
		maj();
	}

	public void setTailleMin(int largeur, int hauteur)
	{
	}

	public void setTailleMax(int largeur, int hauteur)
	{
	}

	public void setVisibleInitial(boolean visible)
	{
		this.visible = visible;
	}

	@Override
	public WDObjet getLargeur()
	{
		return new fr.pcsoft.wdjava.framework.WDEntier(largeur);
	}

	@Override
	public void setLargeur(int largeur)
	{
		this.largeur = largeur;
		maj();
	}

	@Override
	public WDObjet getHauteur()
	{
		return new fr.pcsoft.wdjava.framework.WDEntier(hauteur);
	}

	@Override
	public void setHauteur(int hauteur)
	{
		this.hauteur = hauteur;
		maj();
	}

	@Override
	public WDObjet getColonne()
	{
		return new fr.pcsoft.wdjava.framework.WDEntier(x);
	}

	@Override
	public void setColonne(int x)
	{
		this.x = x;
		maj();
	}

	@Override
	public WDObjet getLigne()
	{
		return new fr.pcsoft.wdjava.framework.WDEntier(y);
	}

	@Override
	public void setLigne(int y)
	{
		this.y = y;
		maj();
	}

	@Override
	public WDObjet getVisible()
	{
		return new fr.pcsoft.wdjava.framework.WDBooleen(visible);
	}

	@Override
	public void setVisible(boolean visible)
	{
		this.visible = visible;
		maj();
	}

	/** Couleur du texte, 0xBBGGRR (-1 : celle par défaut). */
	@Override
	public WDObjet getCouleur()
	{
		return new fr.pcsoft.wdjava.framework.WDEntier(couleur);
	}

	@Override
	public void setCouleur(int couleur)
	{
		this.couleur = couleur;
		maj();
	}

	/** Couleur de fond, 0xBBGGRR (-1 : aucune). */
	@Override
	public WDObjet getCouleurFond()
	{
		return new fr.pcsoft.wdjava.framework.WDEntier(couleurFond);
	}

	@Override
	public void setCouleurFond(int couleur)
	{
		this.couleurFond = couleur;
		maj();
	}

	/** Couleur Android d'une couleur WL 0xBBGGRR. */
	public static int versCouleurAndroid(int couleurWL)
	{
		// Red and blue are swapped and the colour is made opaque: 0x0000FF becomes 0xFFFF0000.
		// Callers check for -1 first, because -1 would give opaque white.
		return 0xFF000000 | ((couleurWL & 0xFF) << 16) | (couleurWL & 0xFF00) | ((couleurWL >> 16) & 0xFF);
	}

	// ---- Traitements ------------------------------------------------------------------------------------------------

	/**
	 * Lance un traitement de l'objet : MoiMême est l'objet, MaFenêtre sa fenêtre. Une erreur WL ou Java que le traitement
	 * n'a pas capturée est traitée (affichée) ici.
	 */
	public void executer(Runnable traitement)
	{
		// The previous MoiMême and MaFenêtre are saved so that a handler started from inside
		// another one gives back the outer context in finally.
		WDObjet moiMeme = WDContexte.getMoiMeme(), maFenetre = WDContexte.getMaFenetre();
		WDContexte.setMoiMeme(this);
		WDContexte.setMaFenetre(getFenetreMere());
		try
		{
			traitement.run();
		}
		catch (WDException e)
		{
			// Only WDException and RuntimeException are caught; an Error goes on to the caller.
			e.traiter();
		}
		catch (RuntimeException e)
		{
			// Une erreur Java du traitement est une erreur fatale WL : elle est affichée, l'application continue.
			new WDException(String.valueOf(e)).traiter();
		}
		finally
		{
			WDContexte.setMoiMeme(moiMeme);
			WDContexte.setMaFenetre(maFenetre);
		}
	}

	/** Code d'initialisation. */
	public void init()
	{
	}

	/** Active les écouteurs des événements programmés ; la classe générée le redéfinit. */
	public void activerEcoute()
	{
	}

	public void clicSurBoutonGauche()
	{
	}

	public void appuiSurBoutonGauche()
	{
	}

	public void relacheBoutonGauche()
	{
	}

	public void survolSouris()
	{
	}

	public void fling()
	{
	}

	/** Après le traitement de balayage : vitesses en unités de conception par seconde. */
	protected void glisser(float vitesseX, float vitesseY)
	{
	}

	/** Clic : appui, relâchement et clic. */
	public void activerEcouteurClic()
	{
		ecouteClic = true;
		brancherToucher();
	}

	/** Entrée et sortie du champ. */
	public void activerEcouteurFocus()
	{
		ecouteFocus = true;
	}

	/** Appui, déplacement et relâchement sur le champ. */
	public void activerEcouteurChamp()
	{
		ecouteChamp = true;
		brancherToucher();
	}

	public void activerEcouteurMouvement()
	{
		ecouteMouvement = true;
		brancherToucher();
	}

	public void activerEcouteurGeste()
	{
		ecouteGeste = true;
		brancherToucher();
	}

	/** Relie la vue touchée aux traitements des écouteurs activés (appelé aussi quand la vue est recréée). */
	protected void brancherToucher()
	{
		View vue = getVueTouchee();
		// Nothing is attached until a listener is active and a view exists. Building the view
		// calls this again.
		if (vue == null || !(ecouteClic || ecouteChamp || ecouteMouvement || ecouteGeste))
			return;
		// The detector is made once, with the context of the first view. Later calls reuse it.
		if (ecouteGeste && gestes == null)
			gestes = new GestureDetector(vue.getContext(), new GestureDetector.SimpleOnGestureListener()
			{
				@Override
				public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy)
				{
					executer(() ->
					{
						fling();
						// The velocity in px/s is divided by the scale: 1200 px/s at scale 2 gives
						// 600 design units per second.
						glisser(vx / ConvertisseurDimension.getEchelle(), vy / ConvertisseurDimension.getEchelle());
					});
					return true;
				}
			});
		// This replaces any earlier touch listener, so repeated calls do not stack handlers.
		vue.setOnTouchListener((v, e) -> toucher(v, e));
	}

	private boolean toucher(View v, MotionEvent e)
	{
		// The gesture detector sees every event, even those that no handler uses.
		if (gestes != null)
			gestes.onTouchEvent(e);
		// The point is relative to v, in design units.
		sourisX = ConvertisseurDimension.versConception(e.getX());
		sourisY = ConvertisseurDimension.versConception(e.getY());
		boolean appuiRelache = ecouteClic || ecouteChamp;
		switch (e.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				if (appuiRelache)
					executer(this::appuiSurBoutonGauche);
				break;
			case MotionEvent.ACTION_MOVE:
				if (ecouteMouvement || ecouteChamp)
					executer(this::survolSouris);
				break;
			case MotionEvent.ACTION_UP:
				if (appuiRelache)
					executer(this::relacheBoutonGauche);
				// The click fires only if the finger is lifted inside the view. The release
				// handler still runs when it is lifted outside.
				if (ecouteClic && e.getX() >= 0 && e.getY() >= 0 && e.getX() <= v.getWidth() && e.getY() <= v.getHeight())
					executer(this::clicSurBoutonGauche);
				break;
			default:
				break;
		}
		// Every event is consumed, so the view's own onTouchEvent is never called, even for a
		// clickable view.
		return true;
	}

	/** SourisPosX/Y : le dernier point touché, relatif à l'objet touché, en unités de conception. */
	public static int getSourisX()
	{
		return sourisX;
	}

	public static int getSourisY()
	{
		return sourisY;
	}
}
