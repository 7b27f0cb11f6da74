/*
 * Shows one photo from the shared project image list at full size and lets the user swipe between
 * photos, rotate, convert to gray, enhance, crop and undo those edits. All state about which photo
 * is shown lives in project-level variables: the 1-based position NoPhotoEnCoursDansListe, the
 * list ListeImages whose entries hold the current and modified paths plus version counters, and
 * the two path variables CheminPhotoEncours and CheminPhotoEncoursModifiee. init copies the entry
 * at the current position into the two path variables and displays it; each edit button then
 * writes its result from the current path into the modified path, shows it and records a new
 * version through fWD_versionneCheminPhoto. fWD_undo walks the version counter back and rebuilds
 * both paths from the entry. ZoomInitial records the display's unzoomed zoom level after every
 * layout change, so a swipe only changes photo while the image is not zoomed.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.api.WDMAT.WDAPIMath;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Fenêtre ouverte en plein écran pour afficher une photo en vue agrandie et la modifier
 * Comporte une image affichée et plusieurs boutons pour la modifier 
 */

public class GWDFWinOneImage extends WDFenetre
{
	/**
	 * Full-size display of the current photo; its gesture handler moves through the photo list and
	 * its size handler keeps the window's ZoomInitial reference current.
	 */
	class GWDImageAffichee extends WDChampImage
	{
		//Glissement horizontal : photo suivante ou précédente, seulement sans zoom
		public void fWD_fling(WDObjet vitesseX, WDObjet vitesseY)
		{
			// Proceeds only when the current zoom still equals ZoomInitial, so a swipe on a zoomed
			// image pans instead of changing photo.
			if (!WDContexte.getMoiMeme().getZoom().opDiff(GWDFWinOneImage.this.vWD_ZoomInitial))
			{
				// A negative horizontal speed moves to the next photo; zero or a positive speed
				// falls to the else branch and moves to the previous one.
				if (vitesseX.opInf(0))
				{
					// Positions are 1-based, so the last valid one equals the list's occurrence
					// count; with 5 photos and position 5 a swipe does nothing.
					if (GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe.opInf(GWDPScanToPdf_Mobile.vWD_ListeImages.getOccurrence()))
					{
						GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe.opInc();
						// Both shared paths are reloaded from the new entry before the window is
						// re-initialised, because init reads the entry at NoPhotoEnCoursDansListe
						// again.
						GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours.setValeur(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_Chemin);
						GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee.setValeur(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_CheminModifie);
						// Re-runs the window's initialisation on this same project window, which
						// redisplays the photo, resets the zoom reference and refreshes the "n /
						// count" label and button visibility.
						WDAPIFenetre.initFenetre(GWDPScanToPdf_Mobile.ms_Project.mWD_WinOneImage.getBoolean());
					}
				}
				else
				{
					// Lower bound of the 1-based position; at position 1 a swipe toward the
					// previous photo is ignored.
					if (GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe.opSup(1))
					{
						// Mirrors the next-photo branch: step the position back, reload both paths
						// from that entry, then re-initialise the window.
						GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe.opDec();
						GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours.setValeur(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_Chemin);
						GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee.setValeur(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_CheminModifie);
						WDAPIFenetre.initFenetre(GWDPScanToPdf_Mobile.ms_Project.mWD_WinOneImage.getBoolean());
					}
				}
			}
		}
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()
		{
			// Configures the control's layout, image parameters and frame, then turns on its
			// listeners before terminerInitialisation closes the setup.
			super.initialiserObjet();
			setFenetre(GWDFWinOneImage.this.getWDFenetreThis());
			setQuid(3379416844229072730L);
			setChecksum("858062673");
			setNom("ImageAffichée");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(2,2);
			setTailleInitiale(316,373);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(10);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(1);
			setParamImage(6, 2, true, 400);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215,creerPolice("MS Shell Dlg",-11.0,0),0);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			// Must run before terminerInitialisation so the gesture listener needed by fWD_fling
			// is registered.
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
			// Gesture listening is what delivers swipes; without activerEcouteurGeste the fling
			// callback is never reached.
			activerEcouteurChamp();
			activerEcouteurGeste();
		}
		@Override
		public void changementTaille()
		{
			super.changementTaille();
			// Pauses briefly and lets pending events run, so the zoom read next reflects the new
			// size rather than the previous one.
			WDAPIVM.multitache(1);
			// The zoom right after a resize is taken as the unzoomed reference that fWD_fling
			// compares against.
			GWDFWinOneImage.this.vWD_ZoomInitial.setValeur(getZoom());
		}
		@Override
		public void fling()
		{
			// Registers the swipe handler by name; the string has to match the fWD_fling method
			// exactly or swipes are not routed to it.
			setCallbackPCodeFling("fWD_fling");
		}
	}
	/**
	 * Second image control, hidden at start and placed at negative coordinates; it registers no
	 * event listeners.
	 */
	class GWDImageCachee extends WDChampImage
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinOneImage.this.getWDFenetreThis());
			setQuid(3379463474635636978L);
			setChecksum("804705106");
			setNom("ImageCachée");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-567,-121);
			setTailleInitiale(38,36);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(1);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			// Starts hidden; nothing in this window makes it visible.
			setVisibleInitial(false);
			setAltitude(2);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("MS Shell Dlg",-11.0,0),0);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Button whose click runs an edge-detection pass over the displayed image, drawing the result
	 * into Image3 and copying that back onto ImageAffichee.
	 */
	class GWDBoutonCoins extends WDBouton
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinOneImage.this.getWDFenetreThis());
			setQuid(3390857546143779853L);
			setChecksum("820580902");
			setNom("BoutonCoins");
			setType(4);
			setLibelle("Co");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			// The initial x of -558 lies left of the 320-pixel-wide window, so the button starts
			// outside the visible area.
			setPositionInitiale(-558,215);
			setTailleInitiale(50,48);
			setPlan(0);
			setAncrage(1);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("",0,2);
			setStyleLibelleRepos(0,creerPolice("MS Shell Dlg",-11.0,0));
			setStyleLibelleSurvol(8421504,creerPolice("MS Shell Dlg",-11.0,0));
			setStyleLibelleEnfonce(16777215,creerPolice("MS Shell Dlg",-11.0,0));
			setStyleCadreRepos(2, -234881024, -201326592, 0, 4, 4);
			setStyleCadreSurvol(2, -234881024, -201326592, 0, 4, 4);
			setStyleCadreEnfonce(2, 0, -201326592, 0, 4, 4);
			setImageFond("",1,0,2,1);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			// Runs in three passes: turn every pixel gray, compute horizontal and vertical
			// gradients of the red channel for inner pixels, then draw the gradient magnitude and
			// copy it onto the displayed image.
			super.clicSurBoutonGauche();
			WDObjet WD_PixelGris=new WDEntier();
			WDObjet WD_CouleurPixel=new WDEntier();
			WDObjet WD_rouge=new WDEntier();
			WDObjet WD_vert=new WDEntier();
			WDObjet WD_bleu=new WDEntier();
			WDObjet WD_moyenne=new WDEntier();
			WDObjet WD_Verification=new WDEntier();
			WDVarNonAllouee local_buT=WDVarNonAllouee.ref;
			WDVarNonAllouee local_bufG=WDVarNonAllouee.ref;
			WDObjet WD_Gradient=new WDReel();
			// Coordinates in these loops are 1-based, running from 1 to the width and height of
			// ImageAffichee.
			WD_PixelGris.setValeur(0);
			WDEntier local_hauteur=new WDEntier(GWDFWinOneImage.this.mWD_ImageAffichee.getHauteur());
			WDObjet WD_indexYlocal2=new WDEntier(1);
			// Outer loop over rows; the height is read once here, while the width is re-read for
			// each row.
			while (WD_indexYlocal2.opInfEgal(local_hauteur))
			{
				
				//Balayage ligne par ligne
				WDEntier local_largeur=new WDEntier(GWDFWinOneImage.this.mWD_ImageAffichee.getLargeur());
				WDObjet WD_indexXlocal1=new WDEntier(1);
				// For each pixel the three components are averaged and the same average is written
				// back to all three, e.g. R=90, G=120, B=150 gives (90+120+150)/3 = 120, drawn as
				// rvb(120,120,120).
				while (WD_indexXlocal1.opInfEgal(local_largeur))
				{
					
					//Je prend un pixel dans un ligne de l'image
					WD_CouleurPixel.setValeur(WDAPIDessin.dPixelCouleur(GWDFWinOneImage.this.mWD_ImageAffichee,WD_indexXlocal1.getInt(),WD_indexYlocal2.getInt()));
					
					//Je récupère les composantes R,V,B
					WD_rouge.setValeur(WDAPIDessin.rvbRouge(WD_CouleurPixel.getInt()));
					// Green and blue are extracted from the same packed colour value read just
					// above.
					WD_vert.setValeur(WDAPIDessin.rvbVert(WD_CouleurPixel.getInt()));
					WD_bleu.setValeur(WDAPIDessin.rvbBleu(WD_CouleurPixel.getInt()));
					
					//Je fais dont la moyenne
					WD_moyenne.setValeur(WD_rouge.opPlus(WD_vert).opPlus(WD_bleu).opDiv(3));
					
					//Que je rétribue à chaque couleur
					WD_rouge.setValeur(WD_moyenne);
					// All three components take the same average, which is what turns the pixel
					// gray.
					WD_vert.setValeur(WD_moyenne);
					WD_bleu.setValeur(WD_moyenne);
					
					//Et je remplace RVB par le gris
					WDAPIDessin.dPoint(WD_indexXlocal1.getInt(),WD_indexYlocal2.getInt(),WDAPIDessin.rvb(WD_rouge.getInt(),WD_vert.getInt(),WD_bleu.getInt()).getInt());
					
					//Vérification...
					WD_Verification.setValeur(WDAPIDessin.rvbRouge(WDAPIDessin.dPixelCouleur(WD_indexXlocal1.getInt(),WD_indexYlocal2.getInt()).getInt()));
					// Moves to the next column; the row index advances only after the whole row
					// has been drawn.
					WD_indexXlocal1.opInc();
				}
				// Next row; after the last row every pixel has been replaced by its gray average.
				WD_indexYlocal2.opInc();
			}
			
			//Déjà, on prépare l'image que l'on va obtenir
			GWDFWinOneImage.this.mWD_Image3.setHauteur(GWDFWinOneImage.this.mWD_ImageAffichee.getHauteur().getInt());
			GWDFWinOneImage.this.mWD_Image3.setLargeur(GWDFWinOneImage.this.mWD_ImageAffichee.getLargeur().getInt());
			// From here on dPoint draws into Image3 until the final copy.
			WDAPIDessin.dDebutDessin(GWDFWinOneImage.this.mWD_Image3);
			
			//Projection dans des tableaux
			//Deux tableaux : gradient horizontal et gradient vertical
			WDObjet local_GradientX=new WDTableauSimple(2,new int[]{GWDFWinOneImage.this.mWD_ImageAffichee.getHauteur().getInt(),GWDFWinOneImage.this.mWD_ImageAffichee.getLargeur().getInt()},0, 8);
			WDObjet local_GradientY=new WDTableauSimple(2,new int[]{GWDFWinOneImage.this.mWD_ImageAffichee.getHauteur().getInt(),GWDFWinOneImage.this.mWD_ImageAffichee.getLargeur().getInt()},0, 8);
			// Stopping at width-1 keeps x+1 inside the image; starting at 2 keeps x-1 at or above
			// 1.
			WDEntier8 local_maxX=new WDEntier8(GWDFWinOneImage.this.mWD_ImageAffichee.getLargeur().opMoins(1));
			
			//On balaie tous les X sur l'image
			WDObjet WD_xPixel=new WDEntier8(2);
			// Columns run from 2 to width-1 so the 3x3 neighbourhood never leaves the image.
			while (WD_xPixel.opInfEgal(local_maxX))
			{
				// Same bound rule for rows: y-1 and y+1 both stay within 1..height.
				WDEntier8 local_maxY=new WDEntier8(GWDFWinOneImage.this.mWD_ImageAffichee.getHauteur().opMoins(1));
				
				//On balaie tous les Y sur l'image
				WDObjet WD_yPixel=new WDEntier8(2);
				// GradientX at each cell sums the red value of the left column of the 3x3
				// neighbourhood minus the right column, over the rows above, at and below; e.g. a
				// left column of 200s and a right column of 50s gives 3 x 150 = 450.
				while (WD_yPixel.opInfEgal(local_maxY))
				{
					
					//Je détermine la composante de couleur
					WD_CouleurPixel.setValeur(WDAPIDessin.dPixelCouleur(GWDFWinOneImage.this.mWD_ImageAffichee,WD_xPixel.getInt(),WD_yPixel.getInt()).opDiv(3));
					
					//Là, je m'amuse avec les autres pixels autour
					//Pour la matrice où l'on fait la somme des rouges
					local_GradientX.get(WD_yPixel,WD_xPixel.getInt()).setValeur(
						WDAPIDessin.rvbRouge(WDAPIDessin.dPixelCouleur(GWDFWinOneImage.this.mWD_ImageAffichee,WD_xPixel.opMoins(1).getInt(),WD_yPixel.opMoins(1).getInt()).getInt()).opMoins(
						WDAPIDessin.rvbRouge(WDAPIDessin.dPixelCouleur(GWDFWinOneImage.this.mWD_ImageAffichee,WD_xPixel.opPlus(1).getInt(),WD_yPixel.opMoins(1).getInt()).getInt())).opPlus(
						WDAPIDessin.rvbRouge(WDAPIDessin.dPixelCouleur(GWDFWinOneImage.this.mWD_ImageAffichee,WD_xPixel.opMoins(1).getInt(),WD_yPixel.getInt()).getInt())).opMoins(
						WDAPIDessin.rvbRouge(WDAPIDessin.dPixelCouleur(GWDFWinOneImage.this.mWD_ImageAffichee,WD_xPixel.opPlus(1).getInt(),WD_yPixel.getInt()).getInt())).opPlus(
						WDAPIDessin.rvbRouge(WDAPIDessin.dPixelCouleur(GWDFWinOneImage.this.mWD_ImageAffichee,WD_xPixel.opMoins(1).getInt(),WD_yPixel.opPlus(1).getInt()).getInt())).opMoins(
						WDAPIDessin.rvbRouge(WDAPIDessin.dPixelCouleur(GWDFWinOneImage.this.mWD_ImageAffichee,WD_xPixel.opPlus(1).getInt(),WD_yPixel.opPlus(1).getInt()).getInt()))
					);
					// GradientY takes the three red values in the row above minus the three in the
					// row below; a horizontal edge of 200 above and 50 below also gives 450, while
					// a uniform area gives 0 in both arrays.
					local_GradientY.get(WD_yPixel,WD_xPixel.getInt()).setValeur(
						WDAPIDessin.rvbRouge(WDAPIDessin.dPixelCouleur(GWDFWinOneImage.this.mWD_ImageAffichee,WD_xPixel.opMoins(1).getInt(),WD_yPixel.opMoins(1).getInt()).getInt()).opPlus(
						WDAPIDessin.rvbRouge(WDAPIDessin.dPixelCouleur(GWDFWinOneImage.this.mWD_ImageAffichee,WD_xPixel.getInt(),WD_yPixel.opMoins(1).getInt()).getInt())).opPlus(
						WDAPIDessin.rvbRouge(WDAPIDessin.dPixelCouleur(GWDFWinOneImage.this.mWD_ImageAffichee,WD_xPixel.opPlus(1).getInt(),WD_yPixel.opMoins(1).getInt()).getInt())).opMoins(
						WDAPIDessin.rvbRouge(WDAPIDessin.dPixelCouleur(GWDFWinOneImage.this.mWD_ImageAffichee,WD_xPixel.opMoins(1).getInt(),WD_yPixel.opPlus(1).getInt()).getInt())).opMoins(
						WDAPIDessin.rvbRouge(WDAPIDessin.dPixelCouleur(GWDFWinOneImage.this.mWD_ImageAffichee,WD_xPixel.getInt(),WD_yPixel.opPlus(1).getInt()).getInt())).opMoins(
						WDAPIDessin.rvbRouge(WDAPIDessin.dPixelCouleur(GWDFWinOneImage.this.mWD_ImageAffichee,WD_xPixel.opPlus(1).getInt(),WD_yPixel.opPlus(1).getInt()).getInt()))
					);
					// The y loop is nested inside x, so the arrays are filled column by column,
					// unlike the row-by-row gray pass.
					WD_yPixel.opInc();
				}
				// After this loop every inner cell holds both gradients; border cells were never
				// written by this pass.
				WD_xPixel.opInc();
			}
			
			//Là... je trace l'image du gradient
			WDEntier local_largeurImage=new WDEntier(GWDFWinOneImage.this.mWD_ImageAffichee.getLargeur());
			// This pass runs x and y over the full 1..width and 1..height range, so border cells
			// are read from the arrays as they were created.
			WDObjet WD_x=new WDEntier(1);
			// For each cell the magnitude sqrt(Gx^2 + Gy^2) is computed, clamped to 0..255 and
			// drawn as a gray pixel.
			while (WD_x.opInfEgal(local_largeurImage))
			{
				WDEntier local_hauteurImage=new WDEntier(GWDFWinOneImage.this.mWD_ImageAffichee.getHauteur());
				WDObjet WD_y=new WDEntier(1);
				while (WD_y.opInfEgal(local_hauteurImage))
				{
					
					//Du gradient avec la méthode habituelle, je réinjecte dans les composantes rouge...
					WD_Gradient.setValeur(WDAPIMath.racine(local_GradientX.get(WD_y,WD_x.getInt()).opMult(local_GradientX.get(WD_y,WD_x.getInt())).opPlus(local_GradientY.get(WD_y,WD_x.getInt()).opMult(local_GradientY.get(WD_y,WD_x.getInt()))).getDouble()));
					// Lower clamp of the 0..255 range accepted by rvb.
					if (WD_Gradient.opInf(0))
					{
						WD_Gradient.setValeur(0);
					}
					// Upper clamp: Gx = 450 and Gy = 0 give a magnitude of 450, which is drawn as
					// 255; Gx = 30 and Gy = 40 give 50, which is kept.
					if (WD_Gradient.opSup(255))
					{
						WD_Gradient.setValeur(255);
					}
					
					//...et les composantes vertes, et les bleus
					WDAPIDessin.dPoint(WD_x.getInt(),WD_y.getInt(),WDAPIDessin.rvb(WD_Gradient.getInt(),WD_Gradient.getInt(),WD_Gradient.getInt()).getInt());
					// The three components get the same clamped magnitude, so strong edges come
					// out bright on a dark background.
					WD_y.opInc();
				}
				WD_x.opInc();
			}
			
			//fin de la magie de dessin
			WDAPIDessin.dCopieImage(GWDFWinOneImage.this.mWD_Image3,GWDFWinOneImage.this.mWD_ImageAffichee);
		}
		@Override
		public void activerEcoute()
		{
			// Only click listening is enabled, which is what reaches clicSurBoutonGauche.
			activerEcouteurClic();
		}
	}
	/**
	 * Drawing surface for the edge-detection pass; it is resized to the displayed image before
	 * each pass, and its initial position lies outside the 320-pixel window width.
	 */
	class GWDImage3 extends WDChampImage
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinOneImage.this.getWDFenetreThis());
			setQuid(3390857632043276751L);
			setChecksum("820733724");
			setNom("Image3");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-565,-70);
			setTailleInitiale(316,211);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(1);
			setParamImage(1, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("MS Shell Dlg",-11.0,0),0);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Caption under the rotate icon; it has no listeners, so taps on the text do nothing.
	 */
	class GWDLibelleRotate extends WDLibelle
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinOneImage.this.getWDFenetreThis());
			setQuid(3396035459933356341L);
			setChecksum("823552719");
			setNom("LibelléRotate");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Rotate");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(2,439);
			setTailleInitiale(59,17);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(1);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(0,1000,1000,1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215,-1,creerPolice("Droid Sans",-7.0,0),3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	class GWDLibelleGray extends WDLibelle
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinOneImage.this.getWDFenetreThis());
			setQuid(3396035618847576418L);
			setChecksum("823982881");
			setNom("LibelléGray");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Gray");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(61,439);
			setTailleInitiale(65,17);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(6);
			// Uses the same anchoring rates as ImageGray, so the caption and its icon should be
			// changed together.
			setTauxAncrage(0,1000,200,1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215,-1,creerPolice("Droid Sans",-7.0,0),3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	class GWDLibelleEnhance extends WDLibelle
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinOneImage.this.getWDFenetreThis());
			setQuid(3396035674682491567L);
			setChecksum("824323195");
			setNom("LibelléEnhance");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Enhance");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(195,439);
			setTailleInitiale(64,17);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(7);
			// Anchoring rates match ImageEnhance; the enhance action hides this caption together
			// with that icon.
			setTauxAncrage(0,1000,600,1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215,-1,creerPolice("Droid Sans",-7.0,0),3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	class GWDLibelleUndo extends WDLibelle
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinOneImage.this.getWDFenetreThis());
			setQuid(3396036147129855982L);
			setChecksum("825285160");
			setNom("LibelléUndo");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Undo");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(259,439);
			setTailleInitiale(59,17);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(8);
			// Shown and hidden together with ImageUndo; every place that sets ImageUndo's
			// visibility copies it here.
			setTauxAncrage(0,1000,1000,1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215,-1,creerPolice("Droid Sans",-7.0,0),3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Crop icon: produces a reduced copy of the current photo at the modified path and opens the
	 * crop child window.
	 */
	class GWDImageCrop extends WDChampImage
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			
			//Vider l'image affichée
			GWDFWinOneImage.this.mWD_ImageAffichee.setValeur("");
			// Writes a copy of the current photo to the modified path, limited to
			// AndroidMaxImageSize.
			GWDCPProceduresJava.CopieImageReduite(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours.getString(),GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee.getString(),GWDPScanToPdf_Mobile.vWD_AndroidMaxImageSize.getInt());
			// Records the version with an empty label and false as second argument, unlike the
			// other edits, which pass only their operation name.
			GWDCPProceduresGlobales.fWD_versionneCheminPhoto(new WDChaineU(""),new WDBooleen(false));
			
			//Afficher la fenêtre Crop
			WDAPIFenetre.ouvreFille(GWDPScanToPdf_Mobile.ms_Project.mWD_WinCrop);
		}
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinOneImage.this.getWDFenetreThis());
			setQuid(3401588767095955300L);
			setChecksum("1173064858");
			setNom("ImageCrop");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(134,391);
			setTailleInitiale(60,46);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\bord1.png");
			setPlan(0);
			setAncrage(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(13);
			setTauxAncrage(0,1000,400,1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("MS Shell Dlg",-11.0,0),0);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		@Override
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			// Press feedback: the background of the object handling the event takes the shared
			// pressed colour until release.
			WDContexte.getMoiMeme().setCouleurFond(GWDPScanToPdf_Mobile.vWD_CouleurFondMenuAppuye.getInt());
		}
		@Override
		public void relacheBoutonGauche()
		{
			super.relacheBoutonGauche();
			// Release restores the background by passing -1, undoing the press feedback.
			WDContexte.getMoiMeme().setCouleurFond(-1);
		}
	}
	/**
	 * Enhance icon: improves the current photo into the modified path, records it as a new version
	 * and then hides itself, so each version line gets at most one enhance until it is undone.
	 */
	class GWDImageEnhance extends WDChampImage
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The hourglass is shown before the image call and closed at the end of the method, on
			// success and on failure.
			GWDCPProceduresGlobales.fWD_sablierAffiche();
			// ImproveImage reads the current path and writes the modified path; only a return
			// value of 0 is treated as success.
			if (new WDEntier(GWDCPProceduresJava.ImproveImage(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours.getString(),GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee.getString(),GWDPScanToPdf_Mobile.vWD_AndroidMaxImageSize.getInt())).opEgal(0))
			{
				// The result is displayed from the modified path before the versioning call
				// receives the operation label.
				GWDFWinOneImage.this.mWD_ImageAffichee.setValeur(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee);
				// Adds the new version under the label "Enhance".
				GWDCPProceduresGlobales.fWD_versionneCheminPhoto(new WDChaineU("Enhance"));
				((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_EnhanceVersionNo.setValeur(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_CurrentVersion);
				// Any successful edit makes undo available, and the undo caption follows the
				// icon's visibility.
				GWDFWinOneImage.this.mWD_ImageUndo.setVisible(true);
				GWDFWinOneImage.this.mWD_LibelleUndo.setVisible(GWDFWinOneImage.this.mWD_ImageUndo.getVisible().getBoolean());
				// Hides the enhance icon and then copies its now false visibility to its caption;
				// fWD_undo shows both again once EnhanceVersionNo returns to 0.
				setVisible(false);
				GWDFWinOneImage.this.mWD_LibelleEnhance.setVisible(getVisible().getBoolean());
			}
			else
			{
				// Failure is signalled only by vibration; the display, the paths and the version
				// counters are left unchanged.
				GWDCPProceduresAndroid.fWD_vibration();
			}
			GWDCPProceduresGlobales.fWD_sablierFin();
		}
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinOneImage.this.getWDFenetreThis());
			setQuid(3401588406318028948L);
			setChecksum("1172391286");
			setNom("ImageEnhance");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(199,387);
			setTailleInitiale(60,46);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\magique.png");
			setPlan(0);
			setAncrage(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(12);
			setTauxAncrage(0,1000,600,1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("MS Shell Dlg",-11.0,0),0);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		@Override
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			WDContexte.getMoiMeme().setCouleurFond(GWDPScanToPdf_Mobile.vWD_CouleurFondMenuAppuye.getInt());
		}
		@Override
		public void relacheBoutonGauche()
		{
			super.relacheBoutonGauche();
			WDContexte.getMoiMeme().setCouleurFond(-1);
		}
	}
	/**
	 * Gray icon: converts the current photo to gray into the modified path and records it as a new
	 * version.
	 */
	class GWDImageGray extends WDChampImage
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try
			{
				// A WDException raised anywhere in this block is caught below and turned into a
				// vibration.
				GWDCPProceduresGlobales.fWD_sablierAffiche();
				
				//Le résultat est écrit dans un fichier intermédiaire pour garder la version précédente
				if (new WDEntier(GWDCPProceduresJava.ConvertToGray(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours.getString(),GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee.getString(),GWDPScanToPdf_Mobile.vWD_AndroidMaxImageSize.getInt())).opEgal(0))
				{
					// ConvertToGray has returned 0 here, so the modified path holds the gray image
					// and can be displayed.
					GWDFWinOneImage.this.mWD_ImageAffichee.setValeur(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee);
					GWDCPProceduresGlobales.fWD_versionneCheminPhoto(new WDChaineU("Gray"));
					GWDFWinOneImage.this.mWD_ImageUndo.setVisible(true);
					GWDFWinOneImage.this.mWD_LibelleUndo.setVisible(GWDFWinOneImage.this.mWD_ImageUndo.getVisible().getBoolean());
				}
				else
				{
					GWDCPProceduresAndroid.fWD_vibration();
				}
				GWDCPProceduresGlobales.fWD_sablierFin();
			}
			catch(WDException e)
			{
				// Signals the error with a vibration.
				GWDCPProceduresAndroid.fWD_vibration();
			}
		}
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinOneImage.this.getWDFenetreThis());
			setQuid(3401587805021287709L);
			setChecksum("1171071347");
			setNom("ImageGray");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(65,387);
			setTailleInitiale(60,46);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\noir.png");
			setPlan(0);
			setAncrage(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(11);
			setTauxAncrage(0,1000,200,1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("MS Shell Dlg",-11.0,0),0);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		@Override
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			WDContexte.getMoiMeme().setCouleurFond(GWDPScanToPdf_Mobile.vWD_CouleurFondMenuAppuye.getInt());
		}
		@Override
		public void relacheBoutonGauche()
		{
			super.relacheBoutonGauche();
			WDContexte.getMoiMeme().setCouleurFond(-1);
		}
	}
	/**
	 * Rotate icon: rotates the current photo by 90 degrees into the modified path and records it
	 * as a new version.
	 */
	class GWDImageRotate90 extends WDChampImage
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			GWDCPProceduresGlobales.fWD_sablierAffiche();
			// The fixed 90 is the rotation angle passed to javaRotate; as for the other edits,
			// only a return value of 0 counts as success.
			if (new WDEntier(GWDCPProceduresJava.javaRotate(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours.getString(),GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee.getString(),90,GWDPScanToPdf_Mobile.vWD_AndroidMaxImageSize.getInt())).opEgal(0))
			{
				// Shows the rotated result and records it under the label "Rotate"; each tap adds
				// one more 90-degree step.
				GWDFWinOneImage.this.mWD_ImageAffichee.setValeur(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee);
				GWDCPProceduresGlobales.fWD_versionneCheminPhoto(new WDChaineU("Rotate"));
				GWDFWinOneImage.this.mWD_ImageUndo.setVisible(true);
				GWDFWinOneImage.this.mWD_LibelleUndo.setVisible(GWDFWinOneImage.this.mWD_ImageUndo.getVisible().getBoolean());
			}
			else
			{
				GWDCPProceduresAndroid.fWD_vibration();
			}
			GWDCPProceduresGlobales.fWD_sablierFin();
		}
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinOneImage.this.getWDFenetreThis());
			setQuid(3401290375203162197L);
			setChecksum("2133091880");
			setNom("ImageRotate90");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(1,387);
			setTailleInitiale(60,46);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ic_action_refresh.png");
			setPlan(0);
			setAncrage(1);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(10);
			setTauxAncrage(0,1000,1000,1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("MS Shell Dlg",-11.0,0),0);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		@Override
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			WDContexte.getMoiMeme().setCouleurFond(GWDPScanToPdf_Mobile.vWD_CouleurFondMenuAppuye.getInt());
		}
		@Override
		public void relacheBoutonGauche()
		{
			super.relacheBoutonGauche();
			WDContexte.getMoiMeme().setCouleurFond(-1);
		}
	}
	class GWDLibelleCrop extends WDLibelle
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinOneImage.this.getWDFenetreThis());
			setQuid(3396041743503692930L);
			setChecksum("856736723");
			setNom("LibelléCrop");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Crop");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(131,439);
			setTailleInitiale(63,17);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(9);
			setTauxAncrage(0,1000,400,1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215,-1,creerPolice("Droid Sans",-7.0,0),3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Undo icon: starts hidden and is shown by init, fWD_undo and the edit handlers whenever there
	 * is a version to go back to.
	 */
	class GWDImageUndo extends WDChampImage
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Version 1 is the first one and has nothing before it, so undo runs only when
			// CurrentVersion is above 1.
			if (!((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_CurrentVersion.opInfEgal(1))
			{
				GWDFWinOneImage.this.fWD_undo();
			}
		}
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinOneImage.this.getWDFenetreThis());
			setQuid(3401589523011751839L);
			setChecksum("1174617477");
			setNom("ImageUndo");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(255,388);
			setTailleInitiale(60,46);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\annuler1.png");
			setPlan(0);
			setAncrage(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(false);
			setAltitude(14);
			setTauxAncrage(0,1000,1000,1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("MS Shell Dlg",-11.0,0),0);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		@Override
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			WDContexte.getMoiMeme().setCouleurFond(GWDPScanToPdf_Mobile.vWD_CouleurFondMenuAppuye.getInt());
		}
		@Override
		public void relacheBoutonGauche()
		{
			super.relacheBoutonGauche();
			WDContexte.getMoiMeme().setCouleurFond(-1);
		}
	}
	/**
	 * Position counter filled by init as "position / count", e.g. "2 / 5".
	 */
	class GWDLibelleNoPhoto extends WDLibelle
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinOneImage.this.getWDFenetreThis());
			setQuid(3407901415293854196L);
			setChecksum("930050964");
			setNom("LibelléNoPhoto");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(2,2);
			setTailleInitiale(110,29);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(15);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215,-1,creerPolice("MS Shell Dlg",-12.0,0),3);
			setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	class GWDLibelleZoom extends WDLibelle
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinOneImage.this.getWDFenetreThis());
			setQuid(3407915584472250493L);
			setChecksum("1011341056");
			setNom("LibelléZoom");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(137,2);
			setTailleInitiale(114,29);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(16);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215,-1,creerPolice("MS Shell Dlg",-12.0,0),3);
			setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	
	/**
	 * Activity wrapper that resolves to the project's single WinOneImage window instance.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPScanToPdf_Mobile.ms_Project.mWD_WinOneImage;
		}
	}
	
	/**
	 * Zoom exprimé en % (%) de l'image afichée
	 */
	public WDObjet vWD_ZoomInitial=WDVarNonAllouee.ref;
	
	/**
	 * Holds an unallocated placeholder until declarerGlobale replaces it with an integer starting
	 * at 0.
	 */
	public WDObjet vWD_DoigtPoseX=WDVarNonAllouee.ref;
	
	/**
	 * Steps the current photo back one version: clears the enhance marker if the enhanced version
	 * is being undone, decrements CurrentVersion, rebuilds both paths from the entry, displays the
	 * result, drops the last undo label and refreshes the icons.
	 */
	public void fWD_undo()
	{
		// Paired with finExecProcLocale in the finally block, so the local procedure context is
		// closed even if a step throws.
		initExecProcLocale("Undo");
		try
		{
			// The enhance check must run before the decrement, because EnhanceVersionNo is
			// compared with the version being removed; if both are 3, enhance becomes available
			// again.
			GWDCPProceduresGlobales.fWD_sablierAffiche();
			
			//Si la version courante est celle de l'enhance, l'enhance redevient possible
			if (((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_EnhanceVersionNo.opEgal(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_CurrentVersion))
			{
				((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_EnhanceVersionNo.setValeur(0);
			}
			((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_CurrentVersion.opDec();
			
			//Changer le nom de la version
			GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours.setValeur(GWDPScanToPdf_Mobile.vWD_DefaultImagesDir.opPlus(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_Nom).opPlus("_v").opPlus(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_Versions.get(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_CurrentVersion)).opPlus(".jpg"));
			// The current path is DefaultImagesDir + Nom + "_v" + Versions[CurrentVersion] +
			// ".jpg"; the modified path uses CurrentNum + 1, e.g. Nom "scan", CurrentVersion down
			// to 2 with Versions[2] = 4 and CurrentNum = 5 gives scan_v4.jpg and scan_v6.jpg.
			GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee.setValeur(GWDPScanToPdf_Mobile.vWD_DefaultImagesDir.opPlus(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_Nom).opPlus("_v").opPlus(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_CurrentNum.opPlus(1)).opPlus(".jpg"));
			((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_Chemin.setValeur(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours);
			((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_CheminModifie.setValeur(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee);
			// Both rebuilt paths are also stored in the entry so a later swipe or init reloads the
			// undone version; the next step then deletes the element at index tableauOccurrence of
			// UndoLabels, which is the last one.
			mWD_ImageAffichee.setValeur(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours);
			
			//Retire la dernière étiquette d'annulation
			WDAPITableau.tableauSupprime(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_UndoLabels,WDAPITableau.tableauOccurrence(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_UndoLabels));
			// Closed before the visibility updates, which do no image work.
			GWDCPProceduresGlobales.fWD_sablierFin();
			// Same rule as init: undo stays visible only while CurrentVersion is above 1, so
			// undoing back to version 1 hides it.
			mWD_ImageUndo.setVisible(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_CurrentVersion.opSup(1));
			mWD_LibelleUndo.setVisible(mWD_ImageUndo.getVisible().getBoolean());
			// Enhance is offered again only when EnhanceVersionNo is 0, which the check at the
			// start of this method sets when the enhanced version is undone.
			mWD_ImageEnhance.setVisible(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_EnhanceVersionNo.opEgal(0));
			mWD_LibelleEnhance.setVisible(mWD_ImageEnhance.getVisible().getBoolean());
		}
		finally
		{
			// Runs even when a step above throws.
			finExecProcLocale();
		}
	}
	@Override
	public void declarerGlobale(WDObjet[] vWD_Objets)
	{
		// Replaces the unallocated placeholder with an integer and registers it by name so window
		// code can find it; ZoomInitial must exist before any size, focus or gesture handler runs.
		vWD_ZoomInitial=new WDEntier();
		ajouterVariableGlobale("ZoomInitial",vWD_ZoomInitial);
		vWD_DoigtPoseX=new WDEntier();
		// DoigtPoséX starts at 0 and is registered under its accented name.
		vWD_DoigtPoseX.setValeur(0);
		ajouterVariableGlobale("DoigtPoséX",vWD_DoigtPoseX);
	}
	@Override
	public void init()
	{
		// Fills the window from the list entry at the current position; a WDException is handed to
		// a global procedure named by string, and any other throwable is rethrown.
		super.init();
		try
		{
			try
			{
				// Localises the window's controls using the name of the object running this code.
				GWDCPProceduresGlobales.fWD_localiseChampsFenetre(WDContexte.getMoiMeme().getNom());
				// Copies the entry's current and modified paths into the shared variables that
				// every edit handler reads and writes.
				GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours.setValeur(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_Chemin);
				GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee.setValeur(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_CheminModifie);
				mWD_ImageAffichee.setValeur(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours);
				// Lets pending events run before the zoom is read, so ZoomInitial holds the zoom
				// of the freshly loaded photo.
				WDAPIVM.multitache(1);
				vWD_ZoomInitial.setValeur(mWD_ImageAffichee.getZoom());
				// Builds the counter from the 1-based position and the list size, e.g. position 3
				// of 7 gives "3 / 7".
				mWD_LibelleNoPhoto.setValeur(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe.opPlus(" / ").opPlus(GWDPScanToPdf_Mobile.vWD_ListeImages.getOccurrence()));
				// Undo is shown only when the entry's CurrentVersion is above 1; its caption
				// copies the icon's visibility.
				mWD_ImageUndo.setVisible(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_CurrentVersion.opSup(1));
				mWD_LibelleUndo.setVisible(mWD_ImageUndo.getVisible().getBoolean());
				// Enhance is shown only while EnhanceVersionNo is 0, i.e. the current version line
				// has not been enhanced.
				mWD_ImageEnhance.setVisible(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_EnhanceVersionNo.opEgal(0));
				mWD_LibelleEnhance.setVisible(mWD_ImageEnhance.getVisible().getBoolean());
			}
			catch(WDException erreurWD)
			{
				// The procedure is found by its string name, so renaming it elsewhere would break
				// this handling.
				erreurWD.executerProcedureWL("ProcéduresGlobales.TraiteException");
			}
		}
		catch(Throwable e)
		{
			// Non-WD throwables are not handled here and pass to the caller unchanged.
			throw(e);
		}
	}
	@Override
	public void priseDeFocus()
	{
		super.priseDeFocus();
		// On regaining focus the display reloads from the shared current path rather than from the
		// list entry, picking up any change another window made to that variable.
		mWD_ImageAffichee.setValeur(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours);
		WDAPIVM.multitache(1);
		vWD_ZoomInitial.setValeur(mWD_ImageAffichee.getZoom());
	}
	@Override
	public void changementOrientation()
	{
		super.changementOrientation();
		// An orientation change alters the layout, so the unzoomed reference is taken again after
		// pending events have run.
		WDAPIVM.multitache(1);
		vWD_ZoomInitial.setValeur(mWD_ImageAffichee.getZoom());
	}
	@Override
	public void changementTailleFenetre()
	{
		super.changementTailleFenetre();
		// Same refresh after a window resize; without it fWD_fling would compare against a stale
		// zoom and could block swipes.
		WDAPIVM.multitache(1);
		vWD_ZoomInitial.setValeur(mWD_ImageAffichee.getZoom());
	}
	@Override
	public void activerEcoute()
	{
		// Turns on focus and field event listening for the window as a whole.
		activerEcouteurFocus();
		activerEcouteurChamp();
	}
	@Override
	protected void creerChamps()
	{
		// Only instantiates the controls; initialiserObjet configures them afterwards, so the two
		// must run in this order.
		mWD_ImageAffichee=new GWDImageAffichee();
		mWD_ImageCachee=new GWDImageCachee();
		mWD_BoutonCoins=new GWDBoutonCoins();
		mWD_Image3=new GWDImage3();
		mWD_LibelleRotate=new GWDLibelleRotate();
		mWD_LibelleGray=new GWDLibelleGray();
		mWD_LibelleEnhance=new GWDLibelleEnhance();
		mWD_LibelleUndo=new GWDLibelleUndo();
		mWD_LibelleCrop=new GWDLibelleCrop();
		mWD_ImageRotate90=new GWDImageRotate90();
		mWD_ImageGray=new GWDImageGray();
		mWD_ImageEnhance=new GWDImageEnhance();
		mWD_ImageCrop=new GWDImageCrop();
		mWD_ImageUndo=new GWDImageUndo();
		mWD_LibelleNoPhoto=new GWDLibelleNoPhoto();
		mWD_LibelleZoom=new GWDLibelleZoom();
	}
	@Override
	public void initialiserObjet()
	{
		setQuid(3379416827049002570L);
		setChecksum("862778054");
		setNom("WinOneImage");
		setType(1);
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(11431680);
		setPositionInitiale(0,0);
		setTailleInitiale(320,460);
		setTitre("Image");
		setTailleMin(-1,-1);
		setTailleMax(20000,20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond("",7,0,1);
		// Listeners are enabled for the window itself before each control is configured and
		// registered.
		activerEcoute();
		// Each control configures itself and is then registered under the same name it gives
		// itself in setNom.
		mWD_ImageAffichee.initialiserObjet();
		ajouter("ImageAffichée",mWD_ImageAffichee);
		mWD_ImageCachee.initialiserObjet();
		ajouter("ImageCachée",mWD_ImageCachee);
		mWD_BoutonCoins.initialiserObjet();
		ajouter("BoutonCoins",mWD_BoutonCoins);
		mWD_Image3.initialiserObjet();
		ajouter("Image3",mWD_Image3);
		mWD_LibelleRotate.initialiserObjet();
		ajouter("LibelléRotate",mWD_LibelleRotate);
		mWD_LibelleGray.initialiserObjet();
		ajouter("LibelléGray",mWD_LibelleGray);
		mWD_LibelleEnhance.initialiserObjet();
		ajouter("LibelléEnhance",mWD_LibelleEnhance);
		mWD_LibelleUndo.initialiserObjet();
		ajouter("LibelléUndo",mWD_LibelleUndo);
		mWD_LibelleCrop.initialiserObjet();
		ajouter("LibelléCrop",mWD_LibelleCrop);
		mWD_ImageRotate90.initialiserObjet();
		ajouter("ImageRotate90",mWD_ImageRotate90);
		mWD_ImageGray.initialiserObjet();
		ajouter("ImageGray",mWD_ImageGray);
		mWD_ImageEnhance.initialiserObjet();
		ajouter("ImageEnhance",mWD_ImageEnhance);
		mWD_ImageCrop.initialiserObjet();
		ajouter("ImageCrop",mWD_ImageCrop);
		mWD_ImageUndo.initialiserObjet();
		ajouter("ImageUndo",mWD_ImageUndo);
		mWD_LibelleNoPhoto.initialiserObjet();
		ajouter("LibelléNoPhoto",mWD_LibelleNoPhoto);
		mWD_LibelleZoom.initialiserObjet();
		ajouter("LibelléZoom",mWD_LibelleZoom);
		// Closes the window setup once every control has been configured and registered.
		terminerInitialisation();
	}
	/**
	 * The window opens maximised, without title bar, action bar or automatic scrollbars, and with
	 * the system bar shown.
	 */
	@Override
	public boolean isMaximisee()
	{
		return true;
	}
	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
	@Override
	public boolean isAvecBarreSysteme()
	{
		return true;
	}
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}
	@Override
	public boolean isAvecActionBar()
	{
		return false;
	}
	@Override
	public String getNomGabarit()
	{
		return "";
	}
	/**
	 * Control references created in creerChamps; they stay null until creerChamps runs, and
	 * handlers reach them through the enclosing window instance.
	 */
	public GWDBoutonCoins mWD_BoutonCoins;
	public GWDImageCachee mWD_ImageCachee;
	public GWDImageAffichee mWD_ImageAffichee;
	public GWDImage3 mWD_Image3;
	public GWDLibelleRotate mWD_LibelleRotate;
	public GWDLibelleGray mWD_LibelleGray;
	public GWDLibelleEnhance mWD_LibelleEnhance;
	public GWDLibelleUndo mWD_LibelleUndo;
	public GWDLibelleCrop mWD_LibelleCrop;
	public GWDImageRotate90 mWD_ImageRotate90;
	public GWDImageGray mWD_ImageGray;
	public GWDImageEnhance mWD_ImageEnhance;
	public GWDImageCrop mWD_ImageCrop;
	public GWDImageUndo mWD_ImageUndo;
	public GWDLibelleNoPhoto mWD_LibelleNoPhoto;
	public GWDLibelleZoom mWD_LibelleZoom;
}
