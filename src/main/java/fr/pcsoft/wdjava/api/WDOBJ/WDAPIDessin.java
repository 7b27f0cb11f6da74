package fr.pcsoft.wdjava.api.WDOBJ;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.ObjetAPCode;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;

/**
 * Dessin WL dans un champ image (dDebutDessin), en coordonnées du champ ; couleurs WL 0xBBGGRR (-1 : rien).
 * Le dessin se fait sur l'image du champ à la taille du champ, que le champ montre ensuite.
 */
public class WDAPIDessin
{
	/**
	 * The image field set by dDebutDessin; drawing functions raise a WL error while it is null.
	 */
	private static WDChampImage cible = null;

	private static WDChampImage image(WDObjet champ)
	{
		return champ.checkType(WDChampImage.class);
	}

	private static Bitmap dessin()
	{
		if (cible == null)
			WDErreurManager.declencherErreur("Aucun dessin commencé (dDébutDessin).");
		return cible.getImageDessin();
	}

	private static Paint pinceau(int couleur, Paint.Style style, int epaisseur)
	{
		Paint p = new Paint();
		p.setColor(ObjetAPCode.versCouleurAndroid(couleur));
		p.setStyle(style);
		// A width of 0 or less is drawn 1 pixel wide.
		p.setStrokeWidth(Math.max(epaisseur, 1));
		return p;
	}

	/** Les dessins suivants se font dans ce champ image. */
	public static WDObjet dDebutDessin(WDObjet champ)
	{
		cible = image(champ);
		cible.getImageDessin();
		cible.majDessin();
		return new WDBooleen(true);
	}

	public static WDObjet dLigne(int x1, int y1, int x2, int y2, int couleur, int epaisseur)
	{
		new Canvas(dessin()).drawLine(x1, y1, x2, y2, pinceau(couleur, Paint.Style.STROKE, epaisseur));
		// Each drawing function refreshes the field right away.
		cible.majDessin();
		return new WDBooleen(true);
	}

	/** Ellipse dans le rectangle (x1, y1)-(x2, y2) : couleur de fond, couleur du bord. */
	public static WDObjet dCercle(int x1, int y1, int x2, int y2, int fond, int bord)
	{
		Canvas c = new Canvas(dessin());
		// The corners are put in order, so (10, 40)-(30, 20) gives the rectangle from 10,20 to
		// 30,40.
		RectF r = new RectF(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2));
		// -1 skips that part. The fill is drawn before the border so the border stays on top.
		if (fond != -1)
			c.drawOval(r, pinceau(fond, Paint.Style.FILL, 1));
		if (bord != -1)
			c.drawOval(r, pinceau(bord, Paint.Style.STROKE, 1));
		cible.majDessin();
		return new WDBooleen(true);
	}

	public static WDObjet dPoint(int x, int y, int couleur)
	{
		Bitmap b = dessin();
		// Points outside the image are ignored without error.
		if (x >= 0 && y >= 0 && x < b.getWidth() && y < b.getHeight())
			b.setPixel(x, y, ObjetAPCode.versCouleurAndroid(couleur));
		cible.majDessin();
		return new WDBooleen(true);
	}

	/** Couleur (0xBBGGRR) d'un point du dessin en cours ou d'un champ image. */
	public static WDObjet dPixelCouleur(int x, int y)
	{
		return pixel(dessin(), x, y);
	}

	public static WDObjet dPixelCouleur(WDObjet champ, int x, int y)
	{
		return pixel(image(champ).getImageDessin(), x, y);
	}

	private static WDObjet pixel(Bitmap b, int x, int y)
	{
		if (x < 0 || y < 0 || x >= b.getWidth() || y >= b.getHeight())
			return new WDEntier(-1);
		int c = b.getPixel(x, y);
		// Android ARGB to WL 0xBBGGRR: alpha is dropped and red and blue swap places, e.g.
		// 0xFF112233 gives 0x332211.
		return rvb((c >> 16) & 0xFF, (c >> 8) & 0xFF, c & 0xFF);
	}

	/** Copie l'image d'un champ image dans un autre. */
	public static WDObjet dCopieImage(WDObjet source, WDObjet destination)
	{
		Bitmap b = image(source).getImageDessin();
		// The destination gets its own mutable ARGB_8888 copy, so drawing on one field leaves the
		// other unchanged.
		image(destination).setImageDessin(b.copy(Bitmap.Config.ARGB_8888, true));
		return new WDBooleen(true);
	}

	/** Couleur WL de ses composantes rouge, verte, bleue (0 à 255). */
	public static WDObjet rvb(int rouge, int vert, int bleu)
	{
		// e.g. rvb(0x11, 0x22, 0x33) = 0x332211.
		return new WDEntier(rouge | (vert << 8) | (bleu << 16));
	}

	public static WDObjet rvbRouge(int couleur)
	{
		return new WDEntier(couleur & 0xFF);
	}

	public static WDObjet rvbVert(int couleur)
	{
		return new WDEntier((couleur >> 8) & 0xFF);
	}

	public static WDObjet rvbBleu(int couleur)
	{
		return new WDEntier((couleur >> 16) & 0xFF);
	}

	/** Valeur cachée d'un élément de liste, à ajouter au texte de l'élément. */
	public static WDObjet gLien(String valeur)
	{
		return new WDChaine(WDCombo.MARQUE_LIEN + valeur);
	}
}
