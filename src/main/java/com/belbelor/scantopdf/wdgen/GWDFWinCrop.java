/*
 * Lets the user pick a rectangular crop zone on the current photo and passes it to a
 * photo-cropping routine. On the first layout the corner search runs once. Its pixel results
 * become fractions of the photo, and fWD_initProportions maps those fractions to display
 * coordinates using a scale factor and letterbox margins kept in window-level variables. Touch
 * handlers on the displayed image either drag one corner while keeping the others rectangular, or
 * move the whole rectangle; each move restores the hidden saved copy of the photo and redraws the
 * outline. The Crop button maps the corners back to photo pixels with the same scale and margins,
 * and the select-all controls reset the fractions to the whole photo. The corner variables are
 * registered by name in declarerGlobale because the handlers reach them through string
 * indirection.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.api.WDMAT.WDAPIMath;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * The window's fields are shared state that all its handlers and nested control classes read and
 * write. fWD_initProportions derives scale, margins and corners from the photo size and the
 * control size; the select-all handlers repeat only the corner step.
 */
public class GWDFWinCrop extends WDFenetre
{
	/**
	 * Visible photo control. It receives the outline drawing and every press, move and release
	 * that edits the crop zone.
	 */
	public GWDImageAffichee mWD_ImageAffichee;

	/**
	 * Hidden copy of the photo, sized to the displayed control. During a drag it is loaded back
	 * into the displayed control before each redraw, so the previous outline does not stay on
	 * screen.
	 */
	public GWDImageSauvegarde mWD_ImageSauvegarde;

	public GWDBoutonLuminosite mWD_BoutonLuminosite;

	public GWDBoutonCoins mWD_BoutonCoins;

	public GWDBoutonContraste mWD_BoutonContraste;

	public GWDImage3 mWD_Image3;

	public GWDBoutonSelectTout mWD_BoutonSelectTout;

	/**
	 * Shown only when the condition in declarerGlobale holds. A click displays the image stored at
	 * the TempPrewitt path.
	 */
	public GWDBoutonMontrePrewitt mWD_BoutonMontrePrewitt;

	public GWDBoutonCrop mWD_BoutonCrop;

	public GWDImageSelectionneTout mWD_ImageSelectionneTout;

	public GWDBoutonCancel mWD_BoutonCancel;

	public WDObjet vWD_height = WDVarNonAllouee.ref;

	public WDObjet vWD_width = WDVarNonAllouee.ref;

	/**
	 * Corner positions in display pixels. C1 is top-left, C2 top-right, C3 bottom-left and C4
	 * bottom-right, as set from the left/right column fractions and the top/bottom row fractions.
	 * The handlers look these up with the strings "C" + n + "x" and "C" + n + "y", so their
	 * registered names must not change.
	 */
	public WDObjet vWD_C1x = WDVarNonAllouee.ref;

	public WDObjet vWD_C1y = WDVarNonAllouee.ref;

	public WDObjet vWD_C2x = WDVarNonAllouee.ref;

	public WDObjet vWD_C2y = WDVarNonAllouee.ref;

	public WDObjet vWD_C3x = WDVarNonAllouee.ref;

	public WDObjet vWD_C3y = WDVarNonAllouee.ref;

	public WDObjet vWD_C4x = WDVarNonAllouee.ref;

	public WDObjet vWD_C4y = WDVarNonAllouee.ref;

	public WDObjet vWD_tc = WDVarNonAllouee.ref;

	/**
	 * Half-size of the square that bounds each corner circle. With 10, a circle is drawn from
	 * centre minus 10 to centre plus 10.
	 */
	public WDObjet vWD_TailleCercleSelect = WDVarNonAllouee.ref;

	public WDObjet vWD_EpaisseurTraitsSelect = WDVarNonAllouee.ref;

	public WDObjet vWD_CouleurSelect = WDVarNonAllouee.ref;

	public WDObjet vWD_CouleurCercleEnModif = WDVarNonAllouee.ref;

	/**
	 * Number of the corner being dragged, 1 to 4, or 0 when none is. It also decides which circle
	 * gets the highlight colour, and it is reset to 0 by every outline redraw in
	 * fWD_afficheLignesVertes.
	 */
	public WDObjet vWD_CercleEnModification = WDVarNonAllouee.ref;

	/**
	 * Corner and finger positions captured at the press. A corner drag adds the finger's total
	 * offset since the press to the corner's press position, rather than adding up per-move
	 * deltas.
	 */
	public WDObjet vWD_PosXCercleAuMomentClic = WDVarNonAllouee.ref;

	public WDObjet vWD_PosYCercleAuMomentClic = WDVarNonAllouee.ref;

	public WDObjet vWD_PosXDoigtAuMomentClic = WDVarNonAllouee.ref;

	public WDObjet vWD_PosYDoigtAuMomentClic = WDVarNonAllouee.ref;

	/**
	 * True while the whole rectangle is being moved. It is set by a press well inside the
	 * rectangle and cleared on release.
	 */
	public WDObjet vWD_ModeDeplacementRectangle = WDVarNonAllouee.ref;

	/**
	 * Finger position at the previous move event in rectangle mode. The rectangle shifts by the
	 * delta from this point, and the point is then updated.
	 */
	public WDObjet vWD_PosXDoigtDepuisDernierGlissement = WDVarNonAllouee.ref;

	public WDObjet vWD_PosYDoigtDepuisDernierGlissement = WDVarNonAllouee.ref;

	/**
	 * Set after the corner search has run once, so later calls to fWD_initProportions skip that
	 * slow step.
	 */
	public WDObjet vWD_CoinsDejaCherches = WDVarNonAllouee.ref;

	/**
	 * Detected edges as fractions of the photo height (rows) and width (columns). They default to
	 * 0 and 1, which is the whole photo, and only the search and the select-all handlers change
	 * them; dragging corners does not.
	 */
	public WDObjet vWD_LigCoinTrouveHaut = WDVarNonAllouee.ref;

	public WDObjet vWD_LigCoinTrouveBas = WDVarNonAllouee.ref;

	public WDObjet vWD_ColCoinTrouveGauche = WDVarNonAllouee.ref;

	public WDObjet vWD_ColCoinTrouveDroite = WDVarNonAllouee.ref;

	/**
	 * Full photo width and height in pixels, parsed in init. While hFull is 0, fWD_initProportions
	 * returns at once.
	 */
	public WDObjet vWD_wFull = WDVarNonAllouee.ref;

	public WDObjet vWD_hFull = WDVarNonAllouee.ref;

	/**
	 * Photo pixels per display pixel along the axis that fills the control. It converts display
	 * offsets back to photo pixels for the crop.
	 */
	public WDObjet vWD_prop = WDVarNonAllouee.ref;

	/**
	 * Empty band on each side of the letterboxed photo inside the control, in display pixels.
	 * fWD_initProportions sets one of the two to 0.
	 */
	public WDObjet vWD_margeLargeur = WDVarNonAllouee.ref;

	public WDObjet vWD_margeHauteur = WDVarNonAllouee.ref;

	/**
	 * Control size when the layout was last computed. While the control keeps this size,
	 * fWD_initProportions returns early, and that is what preserves corners the user has moved.
	 */
	public WDObjet vWD_ImageAfficheeHauteur = WDVarNonAllouee.ref;

	public WDObjet vWD_ImageAfficheeLargeur = WDVarNonAllouee.ref;

	/**
	 * Path built in declarerGlobale from the default images directory. It is passed to the corner
	 * search and shown by the Prewitt button.
	 */
	public WDObjet vWD_TempPrewitt = WDVarNonAllouee.ref;

	/**
	 * Activity bound to the WinCrop window object held by the project.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		protected WDFenetre getFenetre()
		{
			return GWDPScanToPdf_Mobile.ms_Project.mWD_WinCrop;
		}
	}

	/**
	 * Lays out the crop zone. It runs the corner search once, then reloads the photo and rebuilds
	 * scale, margins and all four corners, but only when the displayed control size has changed
	 * since the last run. It is called on init, focus, orientation, resize, press, move and
	 * release, so the two early returns keep those frequent calls cheap.
	 */
	public void fWD_initProportions()
	{
		initExecProcLocale("InitProportions");
		WDObjet vWD_res = new WDChaineU();
		WDObjet vWD_ResW = new WDEntier();
		WDObjet vWD_ResH = new WDEntier();
		// finExecProcLocale in the finally block pairs with initExecProcLocale, including on the
		// early returns.
		try
		{
			// With no photo height yet, nothing can be scaled. Returning here avoids the divisions
			// by hFull further down.
			if (vWD_hFull.opEgal(0))
				return;
			// The corner search is wrapped in the busy indicator and runs only once per window
			// instance.
			if (vWD_CoinsDejaCherches.getBoolean() == false)
			{
				GWDCPProceduresGlobales.fWD_sablierAffiche();
				// Outside test mode, the Java search receives the current photo path and the
				// TempPrewitt path. In test mode a fixed result gives fractions 0.2 and 0.8 on
				// both axes.
				if (WDAPIVM.enModeTest().getBoolean() == false)
					vWD_res.setValeur(GWDCPProceduresJava.RechercheCoins(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours.getString(), vWD_TempPrewitt.getString()));
				else 
					vWD_res.setValeur("100;100;20;80;20;80");
				// A result of -1 is replaced by a whole-photo result: 0/100 and 100/100 give
				// fractions 0 and 1, so the rectangle covers the entire photo.
				if (vWD_res.opEgal("-1"))
					vWD_res.setValeur("100;100;0;100;0;100");
				// Result format: height;width;top;bottom;left;right (corners are stored as fractions of the size)
				vWD_ResH.setValeur(WDAPIChaine.extraitChaine(vWD_res, 1, new WDChaineU(";")));
				vWD_ResW.setValeur(WDAPIChaine.extraitChaine(vWD_res, 2, new WDChaineU(";")));
				vWD_LigCoinTrouveHaut.setValeur(WDAPIChaine.extraitChaine(vWD_res, 3, new WDChaineU(";")));
				vWD_LigCoinTrouveBas.setValeur(WDAPIChaine.extraitChaine(vWD_res, 4, new WDChaineU(";")));
				vWD_ColCoinTrouveGauche.setValeur(WDAPIChaine.extraitChaine(vWD_res, 5, new WDChaineU(";")));
				vWD_ColCoinTrouveDroite.setValeur(WDAPIChaine.extraitChaine(vWD_res, 6, new WDChaineU(";")));
				// Dividing by the reported height and width turns pixel rows and columns into
				// fractions. For example, top 20 of height 100 becomes 0.2, and the fraction stays
				// valid at any display size.
				vWD_LigCoinTrouveHaut.setValeur(vWD_LigCoinTrouveHaut.opDiv(vWD_ResH));
				vWD_LigCoinTrouveBas.setValeur(vWD_LigCoinTrouveBas.opDiv(vWD_ResH));
				vWD_ColCoinTrouveGauche.setValeur(vWD_ColCoinTrouveGauche.opDiv(vWD_ResW));
				vWD_ColCoinTrouveDroite.setValeur(vWD_ColCoinTrouveDroite.opDiv(vWD_ResW));
				// Set before the layout step, so a later call goes straight to the size check.
				vWD_CoinsDejaCherches.setValeur(true);
				GWDCPProceduresGlobales.fWD_sablierFin();
			}

			// Lets the framework process pending events before the control's size is read.
			WDAPIVM.multitache(-1);
			// An unchanged control size means scale, margins and corners still hold. Returning
			// here also keeps corners the user has dragged, because press and move events call
			// this method each time.
			if ((vWD_ImageAfficheeHauteur.opEgal(mWD_ImageAffichee.getHauteur()) & vWD_ImageAfficheeLargeur.opEgal(mWD_ImageAffichee.getLargeur())))
				return;
			// Reloading the photo clears any outline. The multitask call after it lets the control
			// settle before its size is read.
			mWD_ImageAffichee.setValeur(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours);
			WDAPIVM.multitache(-1);
			// Records the size this layout is built for; the next call compares against it.
			vWD_ImageAfficheeHauteur.setValeur(mWD_ImageAffichee.getHauteur());
			vWD_ImageAfficheeLargeur.setValeur(mWD_ImageAffichee.getLargeur());
			// The saved copy gets the same size as the displayed control, so loading it back
			// during a drag matches the displayed layout.
			mWD_ImageSauvegarde.setHauteur(vWD_ImageAfficheeHauteur.getInt());
			mWD_ImageSauvegarde.setLargeur(vWD_ImageAfficheeLargeur.getInt());
			mWD_ImageSauvegarde.setValeur(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours);
			// Scale between the full photo and the displayed image, with margins on the letterboxed side
			if (vWD_hFull.opDiv(vWD_ImageAfficheeHauteur).opSup(vWD_wFull.opDiv(vWD_ImageAfficheeLargeur)))
			{
				vWD_prop.setValeur(vWD_hFull.opDiv(vWD_ImageAfficheeHauteur));
				vWD_margeHauteur.setValeur(0);
				vWD_margeLargeur.setValeur(vWD_ImageAfficheeLargeur.opMoins(vWD_wFull.opDiv(vWD_prop)).opDiv(2));
			}
			else 
			{
				vWD_prop.setValeur(vWD_wFull.opDiv(vWD_ImageAfficheeLargeur));
				vWD_margeHauteur.setValeur(vWD_ImageAfficheeHauteur.opMoins(vWD_hFull.opDiv(vWD_prop)).opDiv(2));
				vWD_margeLargeur.setValeur(0);
			}
			// Makes the displayed image the drawing target for the line and circle calls that
			// follow.
			WDAPIDessin.dDebutDessin(mWD_ImageAffichee);
			// Each coordinate is the margin plus the fraction of the span inside both margins.
			// With margeLargeur 41, width 258 and left fraction 0.2: 41 + (258 − 82) × 0.2 = 76.2,
			// stored in an integer variable.
			vWD_C1x.setValeur(vWD_margeLargeur.opPlus(vWD_ImageAfficheeLargeur.opMoins(new WDEntier(2).opMult(vWD_margeLargeur)).opMult(vWD_ColCoinTrouveGauche)));
			vWD_C1y.setValeur(vWD_margeHauteur.opPlus(vWD_ImageAfficheeHauteur.opMoins(new WDEntier(2).opMult(vWD_margeHauteur)).opMult(vWD_LigCoinTrouveHaut)));
			vWD_C2x.setValeur(vWD_margeLargeur.opPlus(vWD_ImageAfficheeLargeur.opMoins(new WDEntier(2).opMult(vWD_margeLargeur)).opMult(vWD_ColCoinTrouveDroite)));
			vWD_C2y.setValeur(vWD_margeHauteur.opPlus(vWD_ImageAfficheeHauteur.opMoins(new WDEntier(2).opMult(vWD_margeHauteur)).opMult(vWD_LigCoinTrouveHaut)));
			vWD_C3x.setValeur(vWD_margeLargeur.opPlus(vWD_ImageAfficheeLargeur.opMoins(new WDEntier(2).opMult(vWD_margeLargeur)).opMult(vWD_ColCoinTrouveGauche)));
			vWD_C3y.setValeur(vWD_margeHauteur.opPlus(vWD_ImageAfficheeHauteur.opMoins(new WDEntier(2).opMult(vWD_margeHauteur)).opMult(vWD_LigCoinTrouveBas)));
			vWD_C4x.setValeur(vWD_margeLargeur.opPlus(vWD_ImageAfficheeLargeur.opMoins(new WDEntier(2).opMult(vWD_margeLargeur)).opMult(vWD_ColCoinTrouveDroite)));
			vWD_C4y.setValeur(vWD_margeHauteur.opPlus(vWD_ImageAfficheeHauteur.opMoins(new WDEntier(2).opMult(vWD_margeHauteur)).opMult(vWD_LigCoinTrouveBas)));
			// Draws the new outline, which also resets CercleEnModification to 0.
			fWD_afficheLignesVertes();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Loads the given image into the displayed control, erasing any earlier outline. It then draws
	 * the edges C1–C2, C2–C4, C4–C3 and C3–C1 and one circle per corner, all in CouleurSelect.
	 * Resetting CercleEnModification at the end stops any corner drag, and the release handler
	 * relies on that.
	 */
	public void fWD_afficheLignesVertes(WDObjet vWD_imagePourCaptureEcran)
	{
		initExecProcLocale("AfficheLignesVertes");
		try
		{
			mWD_ImageAffichee.setValeur(vWD_imagePourCaptureEcran);
			WDAPIDessin.dLigne(vWD_C1x.getInt(), vWD_C1y.getInt(), vWD_C2x.getInt(), vWD_C2y.getInt(), vWD_CouleurSelect.getInt(), vWD_EpaisseurTraitsSelect.getInt());
			WDAPIDessin.dLigne(vWD_C2x.getInt(), vWD_C2y.getInt(), vWD_C4x.getInt(), vWD_C4y.getInt(), vWD_CouleurSelect.getInt(), vWD_EpaisseurTraitsSelect.getInt());
			WDAPIDessin.dLigne(vWD_C3x.getInt(), vWD_C3y.getInt(), vWD_C4x.getInt(), vWD_C4y.getInt(), vWD_CouleurSelect.getInt(), vWD_EpaisseurTraitsSelect.getInt());
			WDAPIDessin.dLigne(vWD_C3x.getInt(), vWD_C3y.getInt(), vWD_C1x.getInt(), vWD_C1y.getInt(), vWD_CouleurSelect.getInt(), vWD_EpaisseurTraitsSelect.getInt());
			WDAPIDessin.dCercle(vWD_C1x.opMoins(vWD_TailleCercleSelect).getInt(), vWD_C1y.opMoins(vWD_TailleCercleSelect).getInt(), vWD_C1x.opPlus(vWD_TailleCercleSelect).getInt(), vWD_C1y.opPlus(vWD_TailleCercleSelect).getInt(), vWD_CouleurSelect.getInt(), 0);
			WDAPIDessin.dCercle(vWD_C2x.opMoins(vWD_TailleCercleSelect).getInt(), vWD_C2y.opMoins(vWD_TailleCercleSelect).getInt(), vWD_C2x.opPlus(vWD_TailleCercleSelect).getInt(), vWD_C2y.opPlus(vWD_TailleCercleSelect).getInt(), vWD_CouleurSelect.getInt(), 0);
			WDAPIDessin.dCercle(vWD_C3x.opMoins(vWD_TailleCercleSelect).getInt(), vWD_C3y.opMoins(vWD_TailleCercleSelect).getInt(), vWD_C3x.opPlus(vWD_TailleCercleSelect).getInt(), vWD_C3y.opPlus(vWD_TailleCercleSelect).getInt(), vWD_CouleurSelect.getInt(), 0);
			WDAPIDessin.dCercle(vWD_C4x.opMoins(vWD_TailleCercleSelect).getInt(), vWD_C4y.opMoins(vWD_TailleCercleSelect).getInt(), vWD_C4x.opPlus(vWD_TailleCercleSelect).getInt(), vWD_C4y.opPlus(vWD_TailleCercleSelect).getInt(), vWD_CouleurSelect.getInt(), 0);
			vWD_CercleEnModification.setValeur(0);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Redraws the outline over the photo at the current photo path.
	 */
	public void fWD_afficheLignesVertes()
	{
		fWD_afficheLignesVertes(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours);
	}

	/**
	 * Creates each window variable with its starting value and registers it by name. These names
	 * are what WDIndirection resolves in the handlers' "C" + n + "x" lookups, so the C1x..C4y
	 * strings must stay in step with those lookups.
	 */
	public void declarerGlobale(WDObjet[] param_ref)
	{
		// The Prewitt button becomes visible only when the PDF author option equals one fixed
		// value.
		mWD_BoutonMontrePrewitt.setVisible(GWDPScanToPdf_Mobile.vWD_OptionPdfTagAuthor.opEgal("Jean Exemple"));
		vWD_height = new WDEntier();
		vWD_height.setValeur(0);
		ajouterVariableGlobale("height", vWD_height);
		vWD_width = new WDEntier();
		vWD_width.setValeur(0);
		ajouterVariableGlobale("width", vWD_width);
		vWD_C1x = new WDEntier();
		ajouterVariableGlobale("C1x", vWD_C1x);
		vWD_C1y = new WDEntier();
		vWD_C1y.setValeur(0);
		ajouterVariableGlobale("C1y", vWD_C1y);
		vWD_C2x = new WDEntier();
		ajouterVariableGlobale("C2x", vWD_C2x);
		vWD_C2y = new WDEntier();
		vWD_C2y.setValeur(0);
		ajouterVariableGlobale("C2y", vWD_C2y);
		vWD_C3x = new WDEntier();
		ajouterVariableGlobale("C3x", vWD_C3x);
		vWD_C3y = new WDEntier();
		vWD_C3y.setValeur(0);
		ajouterVariableGlobale("C3y", vWD_C3y);
		vWD_C4x = new WDEntier();
		ajouterVariableGlobale("C4x", vWD_C4x);
		vWD_C4y = new WDEntier();
		vWD_C4y.setValeur(0);
		ajouterVariableGlobale("C4y", vWD_C4y);
		vWD_tc = new WDEntier();
		vWD_tc.setValeur(5);
		ajouterVariableGlobale("tc", vWD_tc);
		vWD_TailleCercleSelect = new WDEntier();
		vWD_TailleCercleSelect.setValeur(10);
		ajouterVariableGlobale("TailleCercleSelect", vWD_TailleCercleSelect);
		vWD_EpaisseurTraitsSelect = new WDEntier();
		vWD_EpaisseurTraitsSelect.setValeur(5);
		ajouterVariableGlobale("EpaisseurTraitsSelect", vWD_EpaisseurTraitsSelect);
		vWD_CouleurSelect = new WDEntier();
		// Colour of the edges and of circles that are not being dragged.
		vWD_CouleurSelect.setValeur(65280);
		ajouterVariableGlobale("CouleurSelect", vWD_CouleurSelect);
		vWD_CouleurCercleEnModif = new WDEntier();
		// The colour for the dragged circle differs from CouleurSelect only when the Android
		// version flag is set; otherwise both hold the same value.
		vWD_CouleurCercleEnModif.setValeur((GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean() ?new WDEntier(255) : vWD_CouleurSelect));
		ajouterVariableGlobale("CouleurCercleEnModif", vWD_CouleurCercleEnModif);
		vWD_CercleEnModification = new WDEntier();
		ajouterVariableGlobale("CercleEnModification", vWD_CercleEnModification);
		vWD_PosXCercleAuMomentClic = new WDEntier();
		ajouterVariableGlobale("PosXCercleAuMomentClic", vWD_PosXCercleAuMomentClic);
		vWD_PosYCercleAuMomentClic = new WDEntier();
		ajouterVariableGlobale("PosYCercleAuMomentClic", vWD_PosYCercleAuMomentClic);
		vWD_PosXDoigtAuMomentClic = new WDEntier();
		ajouterVariableGlobale("PosXDoigtAuMomentClic", vWD_PosXDoigtAuMomentClic);
		vWD_PosYDoigtAuMomentClic = new WDEntier();
		ajouterVariableGlobale("PosYDoigtAuMomentClic", vWD_PosYDoigtAuMomentClic);
		// Starts false, so move events do nothing until a press sets a mode.
		vWD_ModeDeplacementRectangle = new WDBooleen();
		vWD_ModeDeplacementRectangle.setValeur(false);
		ajouterVariableGlobale("ModeDéplacementRectangle", vWD_ModeDeplacementRectangle);
		vWD_PosXDoigtDepuisDernierGlissement = new WDEntier();
		ajouterVariableGlobale("PosXDoigtDepuisDernierGlissement", vWD_PosXDoigtDepuisDernierGlissement);
		vWD_PosYDoigtDepuisDernierGlissement = new WDEntier();
		ajouterVariableGlobale("PosYDoigtDepuisDernierGlissement", vWD_PosYDoigtDepuisDernierGlissement);
		vWD_CoinsDejaCherches = new WDBooleen();
		// False makes the first fWD_initProportions call with a known photo height run the corner
		// search.
		vWD_CoinsDejaCherches.setValeur(false);
		ajouterVariableGlobale("CoinsDéjàCherchés", vWD_CoinsDejaCherches);
		// Starting fractions 0 and 1 cover the whole photo until the search replaces them.
		vWD_LigCoinTrouveHaut = new WDReel();
		vWD_LigCoinTrouveHaut.setValeur(0);
		ajouterVariableGlobale("LigCoinTrouvéHaut", vWD_LigCoinTrouveHaut);
		vWD_LigCoinTrouveBas = new WDReel();
		vWD_LigCoinTrouveBas.setValeur(1);
		ajouterVariableGlobale("LigCoinTrouvéBas", vWD_LigCoinTrouveBas);
		vWD_ColCoinTrouveGauche = new WDReel();
		vWD_ColCoinTrouveGauche.setValeur(0);
		ajouterVariableGlobale("ColCointrouvéGauche", vWD_ColCoinTrouveGauche);
		vWD_ColCoinTrouveDroite = new WDReel();
		vWD_ColCoinTrouveDroite.setValeur(1);
		ajouterVariableGlobale("ColCointrouvéDroite", vWD_ColCoinTrouveDroite);
		// Left without a value here; init fills both from the photo's size string.
		vWD_wFull = new WDEntier();
		ajouterVariableGlobale("wFull", vWD_wFull);
		vWD_hFull = new WDEntier();
		ajouterVariableGlobale("hFull", vWD_hFull);
		vWD_prop = new WDReel();
		ajouterVariableGlobale("prop", vWD_prop);
		vWD_margeLargeur = new WDEntier();
		ajouterVariableGlobale("margeLargeur", vWD_margeLargeur);
		vWD_margeHauteur = new WDEntier();
		ajouterVariableGlobale("margeHauteur", vWD_margeHauteur);
		vWD_ImageAfficheeHauteur = new WDEntier();
		// Zero starting sizes make the first layout with a non-empty control pass the
		// unchanged-size check and build the corners.
		vWD_ImageAfficheeHauteur.setValeur(0);
		ajouterVariableGlobale("ImageAffichéeHauteur", vWD_ImageAfficheeHauteur);
		vWD_ImageAfficheeLargeur = new WDEntier();
		vWD_ImageAfficheeLargeur.setValeur(0);
		ajouterVariableGlobale("ImageAffichéeLargeur", vWD_ImageAfficheeLargeur);
		vWD_TempPrewitt = new WDChaineU();
		// Prewitt output path inside the default images directory.
		vWD_TempPrewitt.setValeur(GWDPScanToPdf_Mobile.vWD_DefaultImagesDir.opPlus("Prewitt.jpg"));
		ajouterVariableGlobale("TempPrewitt", vWD_TempPrewitt);
	}

	/**
	 * Reads the current photo's size and then lays out the selection. In test mode, a sample photo
	 * from the default images directory is used instead.
	 */
	public void init()
	{
		super.init();
		WDObjet vWD_resImage = new WDChaineU();
		GWDCPProceduresGlobales.fWD_localiseChampsFenetre(WDContexte.getMoiMeme().getNom());
		if (WDAPIVM.enModeTest().getBoolean())
			GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours.setValeur(GWDPScanToPdf_Mobile.vWD_DefaultImagesDir.opPlus("IMG_0067-2R.jpg"));
		// Image size is returned as "<width>x<height>"
		vWD_resImage.setValeur(GWDCPProceduresGlobales.fWD_getImageSize(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours));
		// Piece 1 is the width and piece 2 the height; for example "3000x4000" gives wFull 3000
		// and hFull 4000.
		vWD_wFull.setValeur(WDAPIChaine.extraitChaine(vWD_resImage, 1, new WDChaineU("x")));
		vWD_hFull.setValeur(WDAPIChaine.extraitChaine(vWD_resImage, 2, new WDChaineU("x")));
		// Must come after the size parsing, because with hFull still 0 the layout returns without
		// doing anything.
		fWD_initProportions();
	}

	/**
	 * Regaining focus re-runs the layout. The unchanged-size check makes this return quickly when
	 * the control did not change.
	 */
	public void priseDeFocus()
	{
		super.priseDeFocus();
		fWD_initProportions();
	}

	/**
	 * An orientation change usually resizes the control, so the layout and corners are rebuilt
	 * from the stored fractions.
	 */
	public void changementOrientation()
	{
		super.changementOrientation();
		fWD_initProportions();
	}

	/**
	 * A window resize triggers the same rebuild from the stored fractions.
	 */
	public void changementTailleFenetre()
	{
		super.changementTailleFenetre();
		fWD_initProportions();
	}

	/**
	 * Enables the window's focus and field listeners.
	 */
	public void activerEcoute()
	{
		activerEcouteurFocus();
		activerEcouteurChamp();
	}

	/**
	 * Creates the control objects. This must run before initialiserObjet, which dereferences each
	 * of these fields.
	 */
	protected void creerChamps()
	{
		mWD_ImageAffichee = new GWDImageAffichee();
		mWD_ImageSauvegarde = new GWDImageSauvegarde();
		mWD_BoutonLuminosite = new GWDBoutonLuminosite();
		mWD_BoutonCoins = new GWDBoutonCoins();
		mWD_BoutonContraste = new GWDBoutonContraste();
		mWD_Image3 = new GWDImage3();
		mWD_BoutonSelectTout = new GWDBoutonSelectTout();
		mWD_BoutonMontrePrewitt = new GWDBoutonMontrePrewitt();
		mWD_BoutonCrop = new GWDBoutonCrop();
		mWD_ImageSelectionneTout = new GWDImageSelectionneTout();
		mWD_BoutonCancel = new GWDBoutonCancel();
	}

	/**
	 * Sets the window's fixed properties, then initialises each control and adds it under its
	 * lookup name. terminerInitialisation ends the sequence once every control has been added.
	 */
	public void initialiserObjet()
	{
		setQuid(3413690885130007201l);
		setChecksum("884592640");
		setNom("WinCrop");
		setType(1);
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(11431680);
		setPositionInitiale(0, 0);
		setTailleInitiale(262, 290);
		setTitre("Select zone");
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond("", 4, 0, 1);
		activerEcoute();
		mWD_ImageAffichee.initialiserObjet();
		// The accented string is the control's lookup name, which differs from the Java field
		// name.
		ajouter("ImageAffichée", mWD_ImageAffichee);
		mWD_ImageSauvegarde.initialiserObjet();
		ajouter("ImageSauvegarde", mWD_ImageSauvegarde);
		mWD_BoutonLuminosite.initialiserObjet();
		ajouter("BoutonLuminosité", mWD_BoutonLuminosite);
		mWD_BoutonCoins.initialiserObjet();
		ajouter("BoutonCoins", mWD_BoutonCoins);
		mWD_BoutonContraste.initialiserObjet();
		ajouter("BoutonContraste", mWD_BoutonContraste);
		mWD_Image3.initialiserObjet();
		ajouter("Image3", mWD_Image3);
		mWD_BoutonSelectTout.initialiserObjet();
		ajouter("BoutonSelectTout", mWD_BoutonSelectTout);
		mWD_BoutonMontrePrewitt.initialiserObjet();
		ajouter("BoutonMontrePrewitt", mWD_BoutonMontrePrewitt);
		mWD_BoutonCrop.initialiserObjet();
		ajouter("BoutonCrop", mWD_BoutonCrop);
		mWD_ImageSelectionneTout.initialiserObjet();
		ajouter("ImageSelectionneTout", mWD_ImageSelectionneTout);
		mWD_BoutonCancel.initialiserObjet();
		ajouter("BoutonCancel", mWD_BoutonCancel);
		terminerInitialisation();
	}

	/**
	 * The window opens maximised.
	 */
	public boolean isMaximisee()
	{
		return true;
	}

	/**
	 * No title bar is shown.
	 */
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	/**
	 * The system bar stays visible.
	 */
	public boolean isAvecBarreSysteme()
	{
		return true;
	}

	/**
	 * No automatic scroll bars.
	 */
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	/**
	 * No action bar.
	 */
	public boolean isAvecActionBar()
	{
		return false;
	}

	/**
	 * No template is applied.
	 */
	public String getNomGabarit()
	{
		return "";
	}

	/**
	 * Displayed photo control. It turns presses, moves and releases into corner or rectangle edits
	 * on the shared corner variables and draws the outline over the photo.
	 */
	class GWDImageAffichee extends WDChampImage
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Links the control to the enclosing window instance.
			setFenetre(GWDFWinCrop.this.getWDFenetreThis());
			setQuid(3413690885130072737l);
			setChecksum("881499815");
			setNom("ImageAffichée");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(2, 2);
			setTailleInitiale(258, 234);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(10);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(2097158, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0, 0), 0);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Runs the layout when the control initialises. A photo height of 0 or an unchanged size
		 * makes the call return early.
		 */
		public void init()
		{
			super.init();
			fWD_initProportions();
		}

		/**
		 * On pointer movement, does nothing unless a press has started a drag. Otherwise it
		 * updates the corners from the pointer and redraws the outline over the restored saved
		 * image.
		 */
		public void survolSouris()
		{
			super.survolSouris();
			WDObjet vWD_imageX = new WDEntier();
			WDObjet vWD_imageY = new WDEntier();
			WDObjet vWD_mouseX = new WDEntier();
			WDObjet vWD_mouseY = new WDEntier();
			WDObjet vWD_distX = new WDEntier();
			WDObjet vWD_distY = new WDEntier();
			WDObjet vWD_MemoireValeurX = new WDEntier();
			WDObjet vWD_MemoireValeurY = new WDEntier();
			WDObjet vWD_marge = new WDEntier();
			WDObjet vWD_glissementX = new WDEntier();
			WDObjet vWD_glissementY = new WDEntier();
			// Called first so scale and margins match the current control size. With an unchanged
			// size it returns without touching the corners.
			fWD_initProportions();
			vWD_imageX.setValeur(WDAPIDivers.sourisPosX().opMoins(vWD_margeLargeur).opMult(vWD_prop));
			vWD_imageY.setValeur(WDAPIDivers.sourisPosY().opMoins(vWD_margeHauteur).opMult(vWD_prop));
			// Neither rectangle mode nor a selected corner means no drag is in progress, so plain
			// movement returns here.
			if ((!vWD_ModeDeplacementRectangle.getBoolean()) & (vWD_CercleEnModification.opEgal(0)))
				return;

			vWD_mouseX.setValeur(WDAPIDivers.sourisPosX());
			vWD_mouseY.setValeur(WDAPIDivers.sourisPosY());
			// Loads the saved photo copy back into this control before redrawing, which removes
			// the previous outline.
			setValeur(mWD_ImageSauvegarde);
			// Offset of the finger from where it was pressed.
			vWD_distX.setValeur(vWD_mouseX.opMoins(vWD_PosXDoigtAuMomentClic));
			vWD_distY.setValeur(vWD_mouseY.opMoins(vWD_PosYDoigtAuMomentClic));
			// Corner mode. The old corner is kept so that an invalid move can be undone.
			if (!vWD_ModeDeplacementRectangle.getBoolean())
			{
				// The dragged corner is accessed by name ("C<n>x" / "C<n>y")
				vWD_MemoireValeurX.setValeur(WDIndirection.get(new WDChaineU("C").opPlus(vWD_CercleEnModification).opPlus("x").getString(), WDIndirection.VARIABLE));
				vWD_MemoireValeurY.setValeur(WDIndirection.get(new WDChaineU("C").opPlus(vWD_CercleEnModification).opPlus("y").getString(), WDIndirection.VARIABLE));
				// The corner moves to its press position plus the finger offset. For example,
				// pressed at (76,47) and dragged by (10,5), it goes to (86,52).
				WDIndirection.get(new WDChaineU("C").opPlus(vWD_CercleEnModification).opPlus("x").getString(), WDIndirection.VARIABLE).setValeur(vWD_PosXCercleAuMomentClic.opPlus(vWD_distX));
				WDIndirection.get(new WDChaineU("C").opPlus(vWD_CercleEnModification).opPlus("y").getString(), WDIndirection.VARIABLE).setValeur(vWD_PosYCercleAuMomentClic.opPlus(vWD_distY));
				{
					// Minimum gap, in display pixels, that must remain between opposite corners on
					// each axis.
					vWD_marge.setValeur(20);
					// The move is accepted only if the new corner lies inside the photo area
					// bounded by the margins, and the rectangle stays more than 20 pixels wide on
					// both edges and more than 20 pixels tall on both sides. These gap checks read
					// the corner that has already been moved.
					if ((vWD_PosXCercleAuMomentClic.opPlus(vWD_distX).opSupEgal(vWD_margeLargeur)) && (vWD_PosXCercleAuMomentClic.opPlus(vWD_distX).opInfEgal(vWD_ImageAfficheeLargeur.opMoins(vWD_margeLargeur))) && (vWD_PosYCercleAuMomentClic.opPlus(vWD_distY).opSupEgal(vWD_margeHauteur)) && (vWD_PosYCercleAuMomentClic.opPlus(vWD_distY).opInfEgal(vWD_ImageAfficheeHauteur.opMoins(vWD_margeHauteur))) && (vWD_C1x.opPlus(vWD_marge).opInf(vWD_C2x)) && (vWD_C3x.opPlus(vWD_marge).opInf(vWD_C4x)) && (vWD_C1y.opPlus(vWD_marge).opInf(vWD_C3y)) && (vWD_C2y.opPlus(vWD_marge).opInf(vWD_C4y)))
					{
						// Keep the selection rectangular by moving the adjacent corners
						WDObjet vWD_compare = vWD_CercleEnModification;
						// Corner 1 shares its row with corner 2 and its column with corner 3, so
						// dragging C1 to (86,52) sets C2y to 52 and C3x to 86. The other three
						// cases mirror this.
						if (vWD_compare.opEgal(1))
						{
							vWD_C2y.setValeur(vWD_C1y);
							vWD_C3x.setValeur(vWD_C1x);
						}
						else if (vWD_compare.opEgal(2))
						{
							vWD_C1y.setValeur(vWD_C2y);
							vWD_C4x.setValeur(vWD_C2x);
						}
						else if (vWD_compare.opEgal(3))
						{
							vWD_C4y.setValeur(vWD_C3y);
							vWD_C1x.setValeur(vWD_C3x);
						}
						else if (vWD_compare.opEgal(4))
						{
							vWD_C3y.setValeur(vWD_C4y);
							vWD_C2x.setValeur(vWD_C4x);
						}
					}
					else 
					{
						// Rejected move: the corner saved above is written back, so the rectangle
						// stays as it was.
						WDIndirection.get(new WDChaineU("C").opPlus(vWD_CercleEnModification).opPlus("x").getString(), WDIndirection.VARIABLE).setValeur(vWD_MemoireValeurX);
						WDIndirection.get(new WDChaineU("C").opPlus(vWD_CercleEnModification).opPlus("y").getString(), WDIndirection.VARIABLE).setValeur(vWD_MemoireValeurY);
					}
				}
			}
			else 
			{
				// Rectangle mode never highlights a corner.
				vWD_CercleEnModification.setValeur(0);
				// Delta since the previous move event, not since the press.
				vWD_glissementX.setValeur(vWD_mouseX.opMoins(vWD_PosXDoigtDepuisDernierGlissement));
				vWD_glissementY.setValeur(vWD_mouseY.opMoins(vWD_PosYDoigtDepuisDernierGlissement));
				// These clamps keep the whole rectangle inside the photo area. C2 bounds the
				// right, C1 the left and top, and C4 the bottom. Example: width 258, margin 41,
				// C2x 210 and delta 15 would reach 225, past 217, so the delta is cut to 7.
				if (vWD_C2x.opPlus(vWD_glissementX).opSup(vWD_ImageAfficheeLargeur.opMoins(vWD_margeLargeur)))
					vWD_glissementX.setValeur(vWD_ImageAfficheeLargeur.opMoins(vWD_margeLargeur).opMoins(vWD_C2x));
				if (vWD_C1x.opPlus(vWD_glissementX).opInf(vWD_margeLargeur))
					vWD_glissementX.setValeur(vWD_margeLargeur.opMoins(vWD_C1x));
				if (vWD_C4y.opPlus(vWD_glissementY).opSup(vWD_ImageAfficheeHauteur.opMoins(vWD_margeHauteur)))
					vWD_glissementY.setValeur(vWD_ImageAfficheeHauteur.opMoins(vWD_margeHauteur).opMoins(vWD_C4y));
				if (vWD_C1y.opPlus(vWD_glissementY).opInf(vWD_margeHauteur))
					vWD_glissementY.setValeur(vWD_margeHauteur.opMoins(vWD_C1y));
				// Applying the same delta to all four corners keeps the rectangle's shape.
				vWD_C1x.setValeur(vWD_C1x.opPlus(vWD_glissementX));
				vWD_C2x.setValeur(vWD_C2x.opPlus(vWD_glissementX));
				vWD_C3x.setValeur(vWD_C3x.opPlus(vWD_glissementX));
				vWD_C4x.setValeur(vWD_C4x.opPlus(vWD_glissementX));
				vWD_C1y.setValeur(vWD_C1y.opPlus(vWD_glissementY));
				vWD_C2y.setValeur(vWD_C2y.opPlus(vWD_glissementY));
				vWD_C3y.setValeur(vWD_C3y.opPlus(vWD_glissementY));
				vWD_C4y.setValeur(vWD_C4y.opPlus(vWD_glissementY));
				// The next delta is measured from this position.
				vWD_PosXDoigtDepuisDernierGlissement.setValeur(vWD_mouseX);
				vWD_PosYDoigtDepuisDernierGlissement.setValeur(vWD_mouseY);
			}

			// Same outline as fWD_afficheLignesVertes, but without reloading the photo path, and
			// the circle of the dragged corner uses CouleurCercleEnModif.
			WDAPIDessin.dLigne(vWD_C1x.getInt(), vWD_C1y.getInt(), vWD_C2x.getInt(), vWD_C2y.getInt(), vWD_CouleurSelect.getInt(), vWD_EpaisseurTraitsSelect.getInt());
			WDAPIDessin.dLigne(vWD_C2x.getInt(), vWD_C2y.getInt(), vWD_C4x.getInt(), vWD_C4y.getInt(), vWD_CouleurSelect.getInt(), vWD_EpaisseurTraitsSelect.getInt());
			WDAPIDessin.dLigne(vWD_C3x.getInt(), vWD_C3y.getInt(), vWD_C4x.getInt(), vWD_C4y.getInt(), vWD_CouleurSelect.getInt(), vWD_EpaisseurTraitsSelect.getInt());
			WDAPIDessin.dLigne(vWD_C3x.getInt(), vWD_C3y.getInt(), vWD_C1x.getInt(), vWD_C1y.getInt(), vWD_CouleurSelect.getInt(), vWD_EpaisseurTraitsSelect.getInt());
			WDAPIDessin.dCercle(vWD_C1x.opMoins(vWD_TailleCercleSelect).getInt(), vWD_C1y.opMoins(vWD_TailleCercleSelect).getInt(), vWD_C1x.opPlus(vWD_TailleCercleSelect).getInt(), vWD_C1y.opPlus(vWD_TailleCercleSelect).getInt(), (vWD_CercleEnModification.opEgal(1) ?vWD_CouleurCercleEnModif : vWD_CouleurSelect).getInt(), 0);
			WDAPIDessin.dCercle(vWD_C2x.opMoins(vWD_TailleCercleSelect).getInt(), vWD_C2y.opMoins(vWD_TailleCercleSelect).getInt(), vWD_C2x.opPlus(vWD_TailleCercleSelect).getInt(), vWD_C2y.opPlus(vWD_TailleCercleSelect).getInt(), (vWD_CercleEnModification.opEgal(2) ?vWD_CouleurCercleEnModif : vWD_CouleurSelect).getInt(), 0);
			WDAPIDessin.dCercle(vWD_C3x.opMoins(vWD_TailleCercleSelect).getInt(), vWD_C3y.opMoins(vWD_TailleCercleSelect).getInt(), vWD_C3x.opPlus(vWD_TailleCercleSelect).getInt(), vWD_C3y.opPlus(vWD_TailleCercleSelect).getInt(), (vWD_CercleEnModification.opEgal(3) ?vWD_CouleurCercleEnModif : vWD_CouleurSelect).getInt(), 0);
			WDAPIDessin.dCercle(vWD_C4x.opMoins(vWD_TailleCercleSelect).getInt(), vWD_C4y.opMoins(vWD_TailleCercleSelect).getInt(), vWD_C4x.opPlus(vWD_TailleCercleSelect).getInt(), vWD_C4y.opPlus(vWD_TailleCercleSelect).getInt(), (vWD_CercleEnModification.opEgal(4) ?vWD_CouleurCercleEnModif : vWD_CouleurSelect).getInt(), 0);
		}

		/**
		 * A size change makes fWD_initProportions recompute the corners from the stored fractions,
		 * so corner moves made since the last layout are replaced.
		 */
		public void changementTaille()
		{
			super.changementTaille();
			fWD_initProportions();
		}

		/**
		 * On press, records the finger position and chooses the mode. A point more than 20 pixels
		 * inside the rectangle on both axes starts a rectangle move; any other point selects the
		 * nearest corner for dragging.
		 */
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			WDObjet vWD_d1 = new WDEntier();
			WDObjet vWD_d2 = new WDEntier();
			WDObjet vWD_d3 = new WDEntier();
			WDObjet vWD_d4 = new WDEntier();
			fWD_initProportions();
			vWD_PosXDoigtAuMomentClic.setValeur(WDAPIDivers.sourisPosX());
			vWD_PosYDoigtAuMomentClic.setValeur(WDAPIDivers.sourisPosY());
			// Euclidean distance from the press to each corner, stored as an integer. For example,
			// a corner at (76,47) and a press at (80,50) give sqrt(16 + 9) = 5.
			vWD_d1.setValeur(WDAPIMath.racine(vWD_C1x.opMoins(vWD_PosXDoigtAuMomentClic).opMult(vWD_C1x.opMoins(vWD_PosXDoigtAuMomentClic)).opPlus(vWD_C1y.opMoins(vWD_PosYDoigtAuMomentClic).opMult(vWD_C1y.opMoins(vWD_PosYDoigtAuMomentClic))).getDouble()));
			vWD_d2.setValeur(WDAPIMath.racine(vWD_C2x.opMoins(vWD_PosXDoigtAuMomentClic).opMult(vWD_C2x.opMoins(vWD_PosXDoigtAuMomentClic)).opPlus(vWD_C2y.opMoins(vWD_PosYDoigtAuMomentClic).opMult(vWD_C2y.opMoins(vWD_PosYDoigtAuMomentClic))).getDouble()));
			vWD_d3.setValeur(WDAPIMath.racine(vWD_C3x.opMoins(vWD_PosXDoigtAuMomentClic).opMult(vWD_C3x.opMoins(vWD_PosXDoigtAuMomentClic)).opPlus(vWD_C3y.opMoins(vWD_PosYDoigtAuMomentClic).opMult(vWD_C3y.opMoins(vWD_PosYDoigtAuMomentClic))).getDouble()));
			vWD_d4.setValeur(WDAPIMath.racine(vWD_C4x.opMoins(vWD_PosXDoigtAuMomentClic).opMult(vWD_C4x.opMoins(vWD_PosXDoigtAuMomentClic)).opPlus(vWD_C4y.opMoins(vWD_PosYDoigtAuMomentClic).opMult(vWD_C4y.opMoins(vWD_PosYDoigtAuMomentClic))).getDouble()));
			// A press well inside the rectangle moves the whole selection; otherwise the nearest corner is dragged
			if (((vWD_PosXDoigtAuMomentClic.opSup(vWD_C1x.opPlus(20))) & (vWD_PosXDoigtAuMomentClic.opInf(vWD_C2x.opMoins(20)))) & ((vWD_PosYDoigtAuMomentClic.opSup(vWD_C1y.opPlus(20))) & (vWD_PosYDoigtAuMomentClic.opInf(vWD_C3y.opMoins(20)))))
			{
				// Both last-move positions start at the press, so the first move delta is measured
				// from it.
				vWD_ModeDeplacementRectangle.setValeur(true);
				vWD_PosXDoigtDepuisDernierGlissement.setValeur(vWD_PosXDoigtAuMomentClic);
				vWD_PosYDoigtDepuisDernierGlissement.setValeur(vWD_PosYDoigtAuMomentClic);
			}
			else 
			{
				vWD_ModeDeplacementRectangle.setValeur(false);
				// Strict comparisons pick corner 1, 2 or 3 only when its distance is below all
				// three others; every other outcome selects corner 4.
				if (((vWD_d1.opInf(vWD_d2)) & (vWD_d1.opInf(vWD_d3))) & (vWD_d1.opInf(vWD_d4)))
					vWD_CercleEnModification.setValeur(1);
				else if (((vWD_d2.opInf(vWD_d1)) & (vWD_d2.opInf(vWD_d3))) & (vWD_d2.opInf(vWD_d4)))
					vWD_CercleEnModification.setValeur(2);
				else if (((vWD_d3.opInf(vWD_d1)) & (vWD_d3.opInf(vWD_d2))) & (vWD_d3.opInf(vWD_d4)))
					vWD_CercleEnModification.setValeur(3);
				else 
					vWD_CercleEnModification.setValeur(4);
				// The selected corner's position at the press, read through name indirection, is
				// the base that survolSouris adds the finger offset to.
				vWD_PosXCercleAuMomentClic.setValeur(WDIndirection.get(new WDChaineU("C").opPlus(vWD_CercleEnModification).opPlus("x").getString(), WDIndirection.VARIABLE));
				vWD_PosYCercleAuMomentClic.setValeur(WDIndirection.get(new WDChaineU("C").opPlus(vWD_CercleEnModification).opPlus("y").getString(), WDIndirection.VARIABLE));
			}
		}

		/**
		 * Ends rectangle mode, re-runs the layout and redraws. The redraw also resets
		 * CercleEnModification to 0, so later moves do nothing until the next press.
		 */
		public void relacheBoutonGauche()
		{
			super.relacheBoutonGauche();
			vWD_ModeDeplacementRectangle.setValeur(false);
			fWD_initProportions();
			fWD_afficheLignesVertes();
		}

		/**
		 * Click, movement and field listeners, which the press, move and release handlers above
		 * depend on.
		 */
		public void activerEcoute()
		{
			activerEcouteurClic();
			activerEcouteurMouvement();
			activerEcouteurChamp();
		}
	}

	/**
	 * Hidden control holding the photo without any outline. It registers no listeners.
	 */
	class GWDImageSauvegarde extends WDChampImage
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinCrop.this.getWDFenetreThis());
			setQuid(3413690885130138273l);
			setChecksum("881565351");
			setNom("ImageSauvegarde");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-430, -73);
			setTailleInitiale(100, 77);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			// Never shown; it serves only as the source image that survolSouris loads back.
			setVisibleInitial(false);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0, 0), 0);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Button labelled "L". It has no event handler, and its listener setup is empty.
	 */
	class GWDBoutonLuminosite extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinCrop.this.getWDFenetreThis());
			setQuid(3413690885130203809l);
			setChecksum("881629063");
			setNom("BoutonLuminosité");
			setType(4);
			setLibelle("L");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(-422, 475);
			setTailleInitiale(50, 48);
			setPlan(0);
			setAncrage(1);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("", 0, 2);
			setStyleLibelleRepos(0, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleSurvol(8421504, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleEnfonce(16777215, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleCadreRepos(2, -234881024, -201326592, 0, 4, 4);
			setStyleCadreSurvol(2, -234881024, -201326592, 0, 4, 4);
			setStyleCadreEnfonce(2, 0, -201326592, 0, 4, 4);
			setImageFond("", 1, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Button labelled "Coins". It has no event handler, and its listener setup is empty.
	 */
	class GWDBoutonCoins extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinCrop.this.getWDFenetreThis());
			setQuid(3413690885130269345l);
			setChecksum("881694599");
			setNom("BoutonCoins");
			setType(4);
			setLibelle("Coins");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(-524, 392);
			setTailleInitiale(69, 48);
			setPlan(0);
			setAncrage(1);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(2);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("", 0, 2);
			setStyleLibelleRepos(0, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleSurvol(8421504, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleEnfonce(16777215, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleCadreRepos(2, -234881024, -201326592, 0, 4, 4);
			setStyleCadreSurvol(2, -234881024, -201326592, 0, 4, 4);
			setStyleCadreEnfonce(2, 0, -201326592, 0, 4, 4);
			setImageFond("", 1, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Button labelled "Contrast". It has no event handler, and its listener setup is empty.
	 */
	class GWDBoutonContraste extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinCrop.this.getWDFenetreThis());
			setQuid(3413690885130334881l);
			setChecksum("881760135");
			setNom("BoutonContraste");
			setType(4);
			setLibelle("Contrast");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(-563, 476);
			setTailleInitiale(123, 48);
			setPlan(0);
			setAncrage(1);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(3);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("", 0, 2);
			setStyleLibelleRepos(0, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleSurvol(8421504, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleEnfonce(16777215, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleCadreRepos(2, -234881024, -201326592, 0, 4, 4);
			setStyleCadreSurvol(2, -234881024, -201326592, 0, 4, 4);
			setStyleCadreEnfonce(2, 0, -201326592, 0, 4, 4);
			setImageFond("", 1, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Image control with no event handler and no listeners.
	 */
	class GWDImage3 extends WDChampImage
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinCrop.this.getWDFenetreThis());
			setQuid(3413690885130400417l);
			setChecksum("881827495");
			setNom("Image3");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-560, 186);
			setTailleInitiale(316, 211);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(1, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0, 0), 0);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Select-all button. It puts the crop rectangle back over the whole photo area.
	 */
	class GWDBoutonSelectTout extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinCrop.this.getWDFenetreThis());
			setQuid(3413690885130465953l);
			setChecksum("881891207");
			setNom("BoutonSelectTout");
			setType(4);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(-571, -94);
			setTailleInitiale(58, 48);
			setPlan(0);
			setAncrage(1);
			setImageEtat(5);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(0, 1000, 500, 1000);
			setNumTab(4);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\direction.gif?E5", 0, 2);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -27.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -27.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -27.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Resets the stored fractions to the whole photo and recomputes the corners from the
		 * current margins. Because the fractions themselves change, a later layout rebuild also
		 * keeps the whole-photo selection.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			vWD_LigCoinTrouveHaut.setValeur(0);
			vWD_LigCoinTrouveBas.setValeur(1);
			vWD_ColCoinTrouveGauche.setValeur(0);
			vWD_ColCoinTrouveDroite.setValeur(1);
			// Fractions 0 and 1 place C1 at (margeLargeur, margeHauteur) and C4 at (width −
			// margeLargeur, height − margeHauteur). For example, across a 258-wide control with
			// margin 41, that is 41 and 217.
			vWD_C1x.setValeur(vWD_margeLargeur.opPlus(vWD_ImageAfficheeLargeur.opMoins(new WDEntier(2).opMult(vWD_margeLargeur)).opMult(vWD_ColCoinTrouveGauche)));
			vWD_C1y.setValeur(vWD_margeHauteur.opPlus(vWD_ImageAfficheeHauteur.opMoins(new WDEntier(2).opMult(vWD_margeHauteur)).opMult(vWD_LigCoinTrouveHaut)));
			vWD_C2x.setValeur(vWD_margeLargeur.opPlus(vWD_ImageAfficheeLargeur.opMoins(new WDEntier(2).opMult(vWD_margeLargeur)).opMult(vWD_ColCoinTrouveDroite)));
			vWD_C2y.setValeur(vWD_margeHauteur.opPlus(vWD_ImageAfficheeHauteur.opMoins(new WDEntier(2).opMult(vWD_margeHauteur)).opMult(vWD_LigCoinTrouveHaut)));
			vWD_C3x.setValeur(vWD_margeLargeur.opPlus(vWD_ImageAfficheeLargeur.opMoins(new WDEntier(2).opMult(vWD_margeLargeur)).opMult(vWD_ColCoinTrouveGauche)));
			vWD_C3y.setValeur(vWD_margeHauteur.opPlus(vWD_ImageAfficheeHauteur.opMoins(new WDEntier(2).opMult(vWD_margeHauteur)).opMult(vWD_LigCoinTrouveBas)));
			vWD_C4x.setValeur(vWD_margeLargeur.opPlus(vWD_ImageAfficheeLargeur.opMoins(new WDEntier(2).opMult(vWD_margeLargeur)).opMult(vWD_ColCoinTrouveDroite)));
			vWD_C4y.setValeur(vWD_margeHauteur.opPlus(vWD_ImageAfficheeHauteur.opMoins(new WDEntier(2).opMult(vWD_margeHauteur)).opMult(vWD_LigCoinTrouveBas)));
			// Reloads the photo and draws the new outline, which also ends any corner drag.
			fWD_afficheLignesVertes();
		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Button that swaps the displayed photo for the Prewitt image.
	 */
	class GWDBoutonMontrePrewitt extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinCrop.this.getWDFenetreThis());
			setQuid(3413690885130531489l);
			setChecksum("881956743");
			setNom("BoutonMontrePrewitt");
			setType(4);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(116, 249);
			setTailleInitiale(27, 33);
			setPlan(0);
			setAncrage(5);
			setImageEtat(5);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			// Starts hidden; declarerGlobale decides whether it is shown.
			setVisibleInitial(false);
			setAltitude(8);
			setTauxAncrage(0, 1000, 500, 1000);
			setNumTab(5);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\image.gif?E5", 0, 2);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -27.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -27.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -27.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Loads the image at TempPrewitt into the displayed control. The outline is not redrawn
		 * here, and the next layout rebuild or redraw reloads the photo.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			mWD_ImageAffichee.setValeur(vWD_TempPrewitt);
		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Crop button. It converts the selection to photo pixels and calls the crop routine.
	 */
	class GWDBoutonCrop extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinCrop.this.getWDFenetreThis());
			setQuid(3413690885130597025l);
			setChecksum("882022279");
			setNom("BoutonCrop");
			setType(4);
			setLibelle("Crop");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(144, 245);
			setTailleInitiale(116, 41);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(9);
			setTauxAncrage(0, 1000, 900, 1000);
			setNumTab(6);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("", 0, 2);
			setStyleLibelleRepos(0, creerPolice("@Arial Unicode MS", -8.0, 0));
			setStyleLibelleSurvol(0, creerPolice("@Arial Unicode MS", -8.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("@Arial Unicode MS", -8.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Sends the corners, in photo pixels, to the Java crop routine. On success it versions the
		 * photo path, and it closes the window whatever the outcome.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWD_res = new WDEntier();
			WDObjet vWD_temps = new WDChaineU();
			GWDCPProceduresGlobales.fWD_sablierAffiche();
			// Times the crop; the elapsed time is kept in vWD_temps.
			WDAPIVM.chronoDebut();
			// Clears the displayed image before the crop runs.
			mWD_ImageAffichee.setValeur("");
			// Corners are converted from display coordinates back to full photo coordinates
			vWD_res.setValeur(GWDCPProceduresJava.RecadrePhoto(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours.getString(), GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee.getString(), WDAPIMath.arrondi(vWD_C1x.opMoins(vWD_margeLargeur).getClone().opMult(vWD_prop)).getInt(), WDAPIMath.arrondi(vWD_C1y.opMoins(vWD_margeHauteur).getClone().opMult(vWD_prop)).getInt(), WDAPIMath.arrondi(vWD_C2x.opMoins(vWD_margeLargeur).getClone().opMult(vWD_prop)).getInt(), WDAPIMath.arrondi(vWD_C2y.opMoins(vWD_margeHauteur).getClone().opMult(vWD_prop)).getInt(), WDAPIMath.arrondi(vWD_C3x.opMoins(vWD_margeLargeur).getClone().opMult(vWD_prop)).getInt(), WDAPIMath.arrondi(vWD_C3y.opMoins(vWD_margeHauteur).getClone().opMult(vWD_prop)).getInt(), WDAPIMath.arrondi(vWD_C4x.opMoins(vWD_margeLargeur).getClone().opMult(vWD_prop)).getInt(), WDAPIMath.arrondi(vWD_C4y.opMoins(vWD_margeHauteur).getClone().opMult(vWD_prop)).getInt()));
			// Each coordinate is round((display − margin) × prop); for example, C1x 76 with margin
			// 41 and prop 17.09 gives 35 × 17.09 ≈ 598. A non-zero return only triggers a
			// vibration, while zero versions the photo path under "Crop".
			if (vWD_res.opDiff(0))
				GWDCPProceduresAndroid.fWD_vibration();
			else 
			{
				GWDCPProceduresGlobales.fWD_versionneCheminPhoto(new WDChaineU("Crop"));
				// When the Android version flag is set, the Undo image and label of WinOneImage
				// are made visible, reached by their names.
				if (GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean())
				{
					WDIndirection.get("WinOneImage.ImageUndo", WDIndirection.CHAMP).setProp(EWDPropriete.PROP_VISIBLE, true);
					WDIndirection.get("WinOneImage.LibelléUndo", WDIndirection.CHAMP).setProp(EWDPropriete.PROP_VISIBLE, true);
				}
			}
			// The busy indicator ends and the window closes after both outcomes.
			vWD_temps.setValeur(WDAPIVM.chronoFin());
			GWDCPProceduresGlobales.fWD_sablierFin();
			WDAPIFenetre.ferme();
		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Image that selects the whole photo, like the select-all button, and changes its own
	 * background while pressed.
	 */
	class GWDImageSelectionneTout extends WDChampImage
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinCrop.this.getWDFenetreThis());
			setQuid(3413690885130662561l);
			setChecksum("882089639");
			setNom("ImageSelectionneTout");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-563, -159);
			setTailleInitiale(57, 49);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ecarte.png");
			setPlan(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(10);
			setTauxAncrage(0, 1000, 100, 1000);
			setTransparence(3);
			setParamImage(2, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0, 0), 0);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Same reset as the select-all button: fractions go to 0 and 1, the corners are rebuilt
		 * from the current margins, and the outline is redrawn.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			vWD_LigCoinTrouveHaut.setValeur(0);
			vWD_LigCoinTrouveBas.setValeur(1);
			vWD_ColCoinTrouveGauche.setValeur(0);
			vWD_ColCoinTrouveDroite.setValeur(1);
			vWD_C1x.setValeur(vWD_margeLargeur.opPlus(vWD_ImageAfficheeLargeur.opMoins(new WDEntier(2).opMult(vWD_margeLargeur)).opMult(vWD_ColCoinTrouveGauche)));
			vWD_C1y.setValeur(vWD_margeHauteur.opPlus(vWD_ImageAfficheeHauteur.opMoins(new WDEntier(2).opMult(vWD_margeHauteur)).opMult(vWD_LigCoinTrouveHaut)));
			vWD_C2x.setValeur(vWD_margeLargeur.opPlus(vWD_ImageAfficheeLargeur.opMoins(new WDEntier(2).opMult(vWD_margeLargeur)).opMult(vWD_ColCoinTrouveDroite)));
			vWD_C2y.setValeur(vWD_margeHauteur.opPlus(vWD_ImageAfficheeHauteur.opMoins(new WDEntier(2).opMult(vWD_margeHauteur)).opMult(vWD_LigCoinTrouveHaut)));
			vWD_C3x.setValeur(vWD_margeLargeur.opPlus(vWD_ImageAfficheeLargeur.opMoins(new WDEntier(2).opMult(vWD_margeLargeur)).opMult(vWD_ColCoinTrouveGauche)));
			vWD_C3y.setValeur(vWD_margeHauteur.opPlus(vWD_ImageAfficheeHauteur.opMoins(new WDEntier(2).opMult(vWD_margeHauteur)).opMult(vWD_LigCoinTrouveBas)));
			vWD_C4x.setValeur(vWD_margeLargeur.opPlus(vWD_ImageAfficheeLargeur.opMoins(new WDEntier(2).opMult(vWD_margeLargeur)).opMult(vWD_ColCoinTrouveDroite)));
			vWD_C4y.setValeur(vWD_margeHauteur.opPlus(vWD_ImageAfficheeHauteur.opMoins(new WDEntier(2).opMult(vWD_margeHauteur)).opMult(vWD_LigCoinTrouveBas)));
			fWD_afficheLignesVertes();
		}

		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			// Press feedback: this control's background switches to the pressed-menu colour from
			// the project.
			WDContexte.getMoiMeme().setCouleurFond(GWDPScanToPdf_Mobile.vWD_CouleurFondMenuAppuye.getInt());
		}

		public void relacheBoutonGauche()
		{
			super.relacheBoutonGauche();
			// Release sets the background to -1, ending the colour set on press.
			WDContexte.getMoiMeme().setCouleurFond(-1);
		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Cancel button. It closes the window without cropping.
	 */
	class GWDBoutonCancel extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinCrop.this.getWDFenetreThis());
			setQuid(3426834434802957124l);
			setChecksum("1443910183");
			setNom("BoutonCancel");
			setType(4);
			setLibelle("Cancel");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(2, 245);
			setTailleInitiale(116, 41);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			// Starts hidden; init decides whether it is visible.
			setVisibleInitial(false);
			setAltitude(11);
			setTauxAncrage(0, 1000, 100, 1000);
			setNumTab(7);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("", 0, 2);
			setStyleLibelleRepos(0, creerPolice("@Arial Unicode MS", -8.0, 0));
			setStyleLibelleSurvol(0, creerPolice("@Arial Unicode MS", -8.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("@Arial Unicode MS", -8.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		public void init()
		{
			super.init();
			// Visible only when the Android version flag is false.
			WDContexte.getMoiMeme().setVisible(!GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean());
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Closes the window; nothing here changes the photo path.
			WDAPIFenetre.ferme();
		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}
}
