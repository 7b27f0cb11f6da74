/*
 * Builds a full-screen camera window in which each tap on the live preview captures a photo to a
 * numbered JPEG. The photo is passed to shared project procedures that add it to a list, rotate it
 * and optionally convert it to grayscale or enhance it, and an on-screen counter is updated. Two
 * image controls step the camera zoom up and down through the zoom values the camera reports, with
 * the current and maximum levels kept in project-wide variables that init prepares. Holding the
 * thumbnail swaps the preview for the full-size current photo until release, and the Done button
 * closes the window. initialiserObjet dereferences the controls built by creerChamps, and the
 * handlers use the window variables allocated by declarerGlobale.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPICamera;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampCamera;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Window class; the nested control classes below reach its mWD_ fields, vWD_ variables and
 * getWDFenetreThis through the implicit outer-instance reference.
 */
public class GWDFWinCameraPlus extends WDFenetre
{

	/**
	 * Live camera preview control. Its initialiserObjet sets the owning window, layout and frame,
	 * then enables listeners, then calls terminerInitialisation; every nested control class here
	 * follows that same order. A click on this control is what takes a photo.
	 */
	class GWDCamera extends WDChampCamera
	{
	
		// Constructeur
		public GWDCamera()
		{
		}
	
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
	
		public void initialiserObjet()
		{
			super.initialiserObjet();
	
			// Initialisation de la Camera
			setFenetre(GWDFWinCameraPlus.this.getWDFenetreThis());
			setQuid(3413233248667352971L);
			setChecksum("1774004185");
			setNom("Caméra");
			setType(24);
			setLibelle("");
			setNote("");
	
			setCouleurFond(-1);
			setEtatInitial(0);
			setPositionInitiale(2, 38);
			setTailleInitiale(276, 250);
			setPlan(0);
			setAncrage(10);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -6.0, 0), 0);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
	
			// Turns on the click listener so taps reach clicSurBoutonGauche below.
			activerEcoute();
	
			terminerInitialisation();
		}
	
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	
	
		@Override
		public void clicSurBoutonGauche()
		{
			// Evénement : Clic sur bouton gauche sur Caméra.
			super.clicSurBoutonGauche();
			WDObjet local_MaRotation = new WDEntier();
			WDObjet local_cheminPhoto = new WDChaineU();
			WDObjet local_photoPrise = new WDBooleen();
	
			// Rotation is read before the capture, and this one value goes both to the list
			// procedure and to javaRotate, so both see the same angle.
			local_MaRotation.setValeur(GWDCPProceduresAndroid.fWD_rotationSelonCapteur());
	
			// faire une vibration
			GWDCPProceduresAndroid.fWD_vibration();
	
			// Nouvelle image !
			vWD_NbNouvellesPhotos.opInc();
			mWD_LibelleNbPhotos.setValeur(vWD_NbNouvellesPhotos);
			// The file name is the default images directory plus Camera_ plus the counter plus
			// one. For example, with the counter now at 3 after the increment, the file is
			// Camera_4.jpg.
			local_cheminPhoto.setValeur(GWDPScanToPdf_Mobile.vWD_DefaultImagesDir.opPlus("Camera_").opPlus(vWD_NbNouvellesPhotos.opPlus(1)).opPlus(".jpg"));
			// videoCapture writes a still from this camera control to that path; its boolean
			// result becomes the flag tested just below.
			local_photoPrise.setValeur(WDAPICamera.videoCapture(this, local_cheminPhoto.getString(), 2));
	
			// si la photo a été prise
			if (local_photoPrise.opEgal(true))
			{
				// ajouter la photo prise à la liste
				GWDCPProceduresGlobales.fWD_ajouteImageDansListe(local_cheminPhoto, new WDBooleen(true), local_MaRotation);
				// Rotation reads and writes the same file, the project's current-photo path, with
				// the project's maximum image size passed as the size limit.
				GWDCPProceduresJava.javaRotate(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours.getString(), GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours.getString(), local_MaRotation.getInt(), GWDPScanToPdf_Mobile.vWD_AndroidMaxImageSize.getInt());
				// The && short-circuits, so ConvertToGray runs only when the gray option equals
				// the string 1. The path is versioned with the Gray tag only when that conversion
				// returns 0; the conversion reads the current-photo path and writes to the
				// modified-photo path.
				if ((GWDPScanToPdf_Mobile.vWD_OptionImageGray.opEgal("1") && (new WDEntier(GWDCPProceduresJava.ConvertToGray(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours.getString(), GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee.getString(), GWDPScanToPdf_Mobile.vWD_AndroidMaxImageSize.getInt())).opEgal(0))))
				{
					GWDCPProceduresGlobales.fWD_versionneCheminPhoto(new WDChaineU("Gray"));
				}
				// Enhancement runs after the gray step, on whatever the current-photo path holds
				// at that point. It follows the same rule: option equal to 1, then a return value
				// of 0, before the path is versioned with Enhance.
				if ((GWDPScanToPdf_Mobile.vWD_OptionImageEnhance.opEgal("1") && (new WDEntier(GWDCPProceduresJava.ImproveImage(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours.getString(), GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee.getString(), GWDPScanToPdf_Mobile.vWD_AndroidMaxImageSize.getInt())).opEgal(0))))
				{
					GWDCPProceduresGlobales.fWD_versionneCheminPhoto(new WDChaineU("Enhance"));
				}

			}
			else
			{
				// Rolling the counter back and refreshing the label keeps the displayed count
				// equal to the number of successful captures. It also means the next tap reuses
				// the same file name.
				vWD_NbNouvellesPhotos.opDec();
				mWD_LibelleNbPhotos.setValeur(vWD_NbNouvellesPhotos);
			}
		}
	}
	/**
	 * Button labelled Done whose click handler only closes the window.
	 */
	class GWDBoutonDone extends WDBouton
	{
	
		// Constructeur
		public GWDBoutonDone()
		{
		}
	
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
	
		public void initialiserObjet()
		{
			super.initialiserObjet();
	
			// Initialisation de BoutonDone
			setFenetre(GWDFWinCameraPlus.this.getWDFenetreThis());
			setQuid(3413233248667418507L);
			setChecksum("1774060601");
			setNom("BoutonDone");
			setType(4);
			setLibelle("Done");
			setMenuContextuelSysteme();
			setNote("");
	
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(199, 309);
			setTailleInitiale(76, 48);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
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
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 1, 0, 1, 1);
	
			activerEcoute();
	
			terminerInitialisation();
		}
	
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	
	
		@Override
		public void clicSurBoutonGauche()
		{
			// Evénement : Clic sur bouton gauche sur BoutonDone.
			super.clicSurBoutonGauche();
			// Closes the window with no further step; nothing here resets the zoom globals or the
			// photo counter.
			WDAPIFenetre.ferme();
		}
	}
	/**
	 * Label showing the photo counter; the camera click handler writes it, and it starts at 0 to
	 * match the counter's initial value in declarerGlobale.
	 */
	class GWDLibelleNbPhotos extends WDLibelle
	{
	
		// Constructeur
		public GWDLibelleNbPhotos()
		{
		}
	
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
	
		public void initialiserObjet()
		{
			super.initialiserObjet();
	
			// Initialisation de LibelleNbPhotos
			setFenetre(GWDFWinCameraPlus.this.getWDFenetreThis());
			setQuid(3413233248667484043L);
			setChecksum("1774125681");
			setNom("LibelléNbPhotos");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("0");
			setNote("");
	
			setEtatInitial(0);
			setPositionInitiale(102, 302);
			setTailleInitiale(76, 50);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(1);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(0, 1000, 500, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215, -1, creerPolice("@Arial Unicode MS", -21.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
	
			activerEcoute();
	
			terminerInitialisation();
		}
	
		public void activerEcoute()
		{
		}
	
	}
	/**
	 * Thumbnail control; pressing it replaces the live preview with the full-size current photo,
	 * and releasing it brings the preview back.
	 */
	class GWDImageVignette extends WDChampImage
	{
	
		// Constructeur
		public GWDImageVignette()
		{
		}
	
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
	
		public void initialiserObjet()
		{
			super.initialiserObjet();
	
			// Initialisation de ImageVignette
			setFenetre(GWDFWinCameraPlus.this.getWDFenetreThis());
			setQuid(3413233248667549579L);
			setChecksum("1774193497");
			setNom("ImageVignette");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
	
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-555, -47);
			setTailleInitiale(74, 63);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
	
			activerEcoute();
	
			terminerInitialisation();
		}
	
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	
	
		@Override
		public void appuiSurBoutonGauche()
		{
			// Evénement : Appui sur bouton gauche sur ImageVignette.
			super.appuiSurBoutonGauche();
			mWD_Camera.setVisible(false);
			mWD_ImageFullSize.setValeur(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours);
			mWD_ImageFullSize.setVisible(true);
			// The instruction text is saved before it is overwritten, so relacheBoutonGauche can
			// put it back. Reversing these two steps would make the release restore "Last photo
			// taken" instead.
			vWD_SauveLibelleInstruction.setValeur(mWD_LibelleInstruction);
			mWD_LibelleInstruction.setValeur("Last photo taken");
		}
	
	
		@Override
		public void relacheBoutonGauche()
		{
			// Evénement : Relâchement du bouton gauche sur ImageVignette.
			super.relacheBoutonGauche();
			mWD_ImageFullSize.setVisible(false);
			mWD_Camera.setVisible(true);
			mWD_LibelleInstruction.setValeur(vWD_SauveLibelleInstruction);
		}
	}
	/**
	 * Button whose activerEcoute enables no listener and which overrides no event handler.
	 */
	class GWDBouton1 extends WDBouton
	{
	
		// Constructeur
		public GWDBouton1()
		{
		}
	
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
	
		public void initialiserObjet()
		{
			super.initialiserObjet();
	
			// Initialisation de Bouton1
			setFenetre(GWDFWinCameraPlus.this.getWDFenetreThis());
			setQuid(3413233248667615115L);
			setChecksum("1774257209");
			setNom("Bouton1");
			setType(4);
			setLibelle("Button");
			setMenuContextuelSysteme();
			setNote("");
	
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(-555, -115);
			setTailleInitiale(156, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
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
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 1, 0, 1, 1);
	
			activerEcoute();
	
			terminerInitialisation();
		}
	
		public void activerEcoute()
		{
		}
	
	}
	/**
	 * Instruction label at the top of the window; the thumbnail press swaps its text, and the
	 * release restores it through vWD_SauveLibelleInstruction.
	 */
	class GWDLibelleInstruction extends WDLibelle
	{
	
		// Constructeur
		public GWDLibelleInstruction()
		{
		}
	
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
	
		public void initialiserObjet()
		{
			super.initialiserObjet();
	
			// Initialisation de LibelleInstruction
			setFenetre(GWDFWinCameraPlus.this.getWDFenetreThis());
			setQuid(3413233248667680651L);
			setChecksum("1774322289");
			setNom("LibelléInstruction");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Touch the picture to take photo");
			setNote("");
	
			setEtatInitial(0);
			setPositionInitiale(2, 7);
			setTailleInitiale(276, 21);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215, -1, creerPolice("@Arial Unicode MS", -8.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
	
			activerEcoute();
	
			terminerInitialisation();
		}
	
		public void activerEcoute()
		{
		}
	
	}

	/**
	 * Image control used as the zoom-in control; init hides it when the camera offers no usable
	 * zoom.
	 */
	class GWDImageZoomPlus extends WDChampImage
	{
	
		// Constructeur
		public GWDImageZoomPlus()
		{
		}
	
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
	
		public void initialiserObjet()
		{
			super.initialiserObjet();
	
			// Initialisation de ImageZoomPlus
			setFenetre(GWDFWinCameraPlus.this.getWDFenetreThis());
			setQuid(3413233248667746187L);
			setChecksum("1774390105");
			setNom("ImageZoomPlus");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
	
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-329, -115);
			setTailleInitiale(44, 48);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\plus5.png");
			setPlan(0);
			setAncrage(4);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(2, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
	
			activerEcoute();
	
			terminerInitialisation();
		}
	
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	
	
		@Override
		public void clicSurBoutonGauche()
		{
			// Evénement : Clic sur bouton gauche sur ImageZoomPlus.
			super.clicSurBoutonGauche();
			WDObjet local_listeZoom = new WDChaineU();
			WDObjet local_valeurZoom = new WDEntier();
	
			// si le niveau de zoom n'est pas le maximum
			if (!GWDPScanToPdf_Mobile.vWD_ZoomLevel.opSupEgal(GWDPScanToPdf_Mobile.vWD_ZoomMax))
			{
				GWDPScanToPdf_Mobile.vWD_ZoomLevel.opInc();
				local_listeZoom.setValeur(WDAPICamera.videoListeParametre("zoom"));
				// val turns the extracted list entry into an integer. Positions start at 1, the
				// level init applies first, and the list is re-read on each tap rather than kept
				// from init.
				local_valeurZoom.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(local_listeZoom, GWDPScanToPdf_Mobile.vWD_ZoomLevel.getInt(), new WDChaineU("\r\n"))));
	
				// si la caméra refuse d'activer le zoom
				if (WDAPICamera.videoParametre("zoom", local_valeurZoom).opEgal(false))
				{
					// réduire le niveau de zoom
					GWDPScanToPdf_Mobile.vWD_ZoomLevel.opDec();
				}
			}
		}
	}
	/**
	 * Zoom-out counterpart of ImageZoomPlus; it shares the same project-wide level and maximum.
	 */
	class GWDImageZoomMoins extends WDChampImage
	{
	
		// Constructeur
		public GWDImageZoomMoins()
		{
		}
	
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
	
		public void initialiserObjet()
		{
			super.initialiserObjet();
	
			// Initialisation de ImageZoomMoins
			setFenetre(GWDFWinCameraPlus.this.getWDFenetreThis());
			setQuid(3413233248667811723L);
			setChecksum("1774455641");
			setNom("ImageZoomMoins");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
	
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-375, -115);
			setTailleInitiale(44, 48);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\moins.png");
			setPlan(0);
			setAncrage(4);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(8);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(2, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
	
			activerEcoute();
	
			terminerInitialisation();
		}
	
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	
	
		@Override
		public void clicSurBoutonGauche()
		{
			// Evénement : Clic sur bouton gauche sur ImageZoomMoins.
			super.clicSurBoutonGauche();
			WDObjet local_listeZoom = new WDChaineU();
			WDObjet local_valeurZoom = new WDEntier();
	
			// si le niveau de zoom n'est pas le minimum
			if (!GWDPScanToPdf_Mobile.vWD_ZoomLevel.opInfEgal(1))
			{
				GWDPScanToPdf_Mobile.vWD_ZoomLevel.opDec();
				local_listeZoom.setValeur(WDAPICamera.videoListeParametre("zoom"));
				local_valeurZoom.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(local_listeZoom, GWDPScanToPdf_Mobile.vWD_ZoomLevel.getInt(), new WDChaineU("\r\n"))));
	
				// si la caméra refuse d'activer le zoom
				if (WDAPICamera.videoParametre("zoom", local_valeurZoom).opEgal(false))
				{
					// augmenter le niveau de zoom
					GWDPScanToPdf_Mobile.vWD_ZoomLevel.opInc();
				}
			}
		}
	}


	/**
	 * Full-size view of the current photo; it is hidden at start and shown only while the
	 * thumbnail is held.
	 */
	class GWDImageFullSize extends WDChampImage
	{
	
		// Constructeur
		public GWDImageFullSize()
		{
		}
	
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
	
		public void initialiserObjet()
		{
			super.initialiserObjet();
	
			// Initialisation de ImageFullSize
			setFenetre(GWDFWinCameraPlus.this.getWDFenetreThis());
			setQuid(3413233248667877259L);
			setChecksum("1774521177");
			setNom("ImageFullSize");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
	
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(2, 36);
			setTailleInitiale(276, 255);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(10);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(false);
			setAltitude(9);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
	
			activerEcoute();
	
			terminerInitialisation();
		}
	
		public void activerEcoute()
		{
		}
	
	}

	/////////////////////////////////////////////////////////
	// Déclaration des champs
	/////////////////////////////////////////////////////////
	public GWDCamera mWD_Camera;
	public GWDBoutonDone mWD_BoutonDone;
	public GWDLibelleNbPhotos mWD_LibelleNbPhotos;
	public GWDImageVignette mWD_ImageVignette;
	/**
	 * Count of successful captures in this window. The field holds WDVarNonAllouee.ref until
	 * declarerGlobale allocates an integer set to 0, so the click handlers depend on that having
	 * run.
	 */
	public WDObjet vWD_NbNouvellesPhotos = WDVarNonAllouee.ref; // Type: Entier
	/**
	 * declarerGlobale replaces this with an empty one-dimensional array and registers it as a
	 * window global.
	 */
	public WDObjet vWD_ListePhotosPrises = WDVarNonAllouee.ref; // Type: Tableau de Chaine
	public GWDBouton1 mWD_Bouton1;
	public GWDLibelleInstruction mWD_LibelleInstruction;
	/**
	 * Holds the instruction label's text while the thumbnail is pressed, so the release can
	 * restore it.
	 */
	public WDObjet vWD_SauveLibelleInstruction = WDVarNonAllouee.ref; // Type: Chaîne Unicode
	public GWDImageZoomPlus mWD_ImageZoomPlus;
	public GWDImageZoomMoins mWD_ImageZoomMoins;
	public GWDImageFullSize mWD_ImageFullSize;

	/////////////////////////////////////////////////////////
	// Code de la fenêtre
	/////////////////////////////////////////////////////////
	@Override
	public void declarerGlobale(WDObjet[] p_param_init)
	{
		// Globales de la fenêtre
		vWD_NbNouvellesPhotos = new WDEntier();
		vWD_NbNouvellesPhotos.setValeur(0);
		ajouterVariableGlobale("NbNouvellesPhotos", vWD_NbNouvellesPhotos);
		vWD_ListePhotosPrises = new WDTableauSimple(1, new int[]{0}, 0, 16);
		
		ajouterVariableGlobale("ListePhotosPrises", vWD_ListePhotosPrises);
		vWD_SauveLibelleInstruction = new WDChaineU();
		ajouterVariableGlobale("SauveLibelléInstruction", vWD_SauveLibelleInstruction);

	
	}

	@Override
	public void init()
	{
		// Code d'initialisation de la fenêtre
		super.init();

		WDObjet local_listeZoom = new WDChaineU();
		WDObjet local_valeurZoom = new WDEntier();

		GWDCPProceduresGlobales.fWD_localiseChampsFenetre(WDContexte.getMoiMeme().getNom());
		// test si le zoom est possible
		local_listeZoom.setValeur(WDAPICamera.videoListeParametre("zoom"));

		// si la liste des niveaux de zoom n'a pas pu être lue
		if (WDObjet.ErreurDetectee.getBoolean())
		{
			// pas de zoom ne sont possible, désactivé les boutons
			GWDPScanToPdf_Mobile.vWD_ZoomLevel.setValeur(0);
			GWDPScanToPdf_Mobile.vWD_ZoomMax.setValeur(0);

			mWD_ImageZoomPlus.setVisible(false);
			mWD_ImageZoomMoins.setVisible(false);

		}
		else
		{
			// niveau de zoom possible
			GWDPScanToPdf_Mobile.vWD_ZoomLevel.setValeur(1);
			// The maximum is the count of CRLF separators in the list. For example, three entries
			// joined by two CRLF give a maximum of 2.
			GWDPScanToPdf_Mobile.vWD_ZoomMax.setValeur(WDAPIChaine.chaineOccurrence(local_listeZoom, new WDChaineU("\r\n")));

			// valeur du zoom de départ
			local_valeurZoom.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(local_listeZoom, GWDPScanToPdf_Mobile.vWD_ZoomLevel.getInt(), new WDChaineU("\r\n"))));

			// si valeur minimum refusée par la camera
			if (WDAPICamera.videoParametre("zoom", local_valeurZoom).opEgal(false))
			{
				// pas de zoom ne sont possible, désactivé les boutons
				GWDPScanToPdf_Mobile.vWD_ZoomLevel.setValeur(0);
				GWDPScanToPdf_Mobile.vWD_ZoomMax.setValeur(0);

				mWD_ImageZoomPlus.setVisible(false);
				mWD_ImageZoomMoins.setVisible(false);
			}

		}

	}

	@Override
	public void activerEcoute()
	{
	}

	/////////////////////////////////////////////////////////
	// Initialisation des objets de la fenêtre
	/////////////////////////////////////////////////////////
	@Override
	protected void creerChamps()
	{
		mWD_Camera = new GWDCamera();
		mWD_BoutonDone = new GWDBoutonDone();
		mWD_LibelleNbPhotos = new GWDLibelleNbPhotos();
		mWD_ImageVignette = new GWDImageVignette();
		mWD_Bouton1 = new GWDBouton1();
		mWD_LibelleInstruction = new GWDLibelleInstruction();
		mWD_ImageZoomPlus = new GWDImageZoomPlus();
		mWD_ImageZoomMoins = new GWDImageZoomMoins();
		mWD_ImageFullSize = new GWDImageFullSize();
	}

	@Override
	public void initialiserObjet()
	{
		setQuid(3413233248667287435L);
		setChecksum("1777807714");
		setNom("WinCameraPlus");
		setType(1);
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(11431680);
		setPositionInitiale(0, 0);
		setTailleInitiale(280, 360);
		setTitre("Test");
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond("", 4, 0, 1);
		activerEcoute();
		mWD_Camera.initialiserObjet();
		ajouter("Caméra", mWD_Camera);
		mWD_BoutonDone.initialiserObjet();
		ajouter("BoutonDone", mWD_BoutonDone);
		mWD_LibelleNbPhotos.initialiserObjet();
		ajouter("LibelléNbPhotos", mWD_LibelleNbPhotos);
		mWD_ImageVignette.initialiserObjet();
		ajouter("ImageVignette", mWD_ImageVignette);
		mWD_Bouton1.initialiserObjet();
		ajouter("Bouton1", mWD_Bouton1);
		mWD_LibelleInstruction.initialiserObjet();
		ajouter("LibelléInstruction", mWD_LibelleInstruction);
		mWD_ImageZoomPlus.initialiserObjet();
		ajouter("ImageZoomPlus", mWD_ImageZoomPlus);
		mWD_ImageZoomMoins.initialiserObjet();
		ajouter("ImageZoomMoins", mWD_ImageZoomMoins);
		mWD_ImageFullSize.initialiserObjet();
		ajouter("ImageFullSize", mWD_ImageFullSize);
		
		terminerInitialisation();
	}

	/**
	 * These fixed answers make the window maximized, with no title bar and no action bar, but with
	 * the system bar and automatic scrolling.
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
		return true;
	}

	@Override
	public boolean isAvecActionBar()
	{
		return false;
	}

	@Override
	public String getNomGabarit()
	{
		return "150 ActivAndroid 2";
	}

	/////////////////////////////////////////////////////////
	// Activité associée à la fenêtre
	/////////////////////////////////////////////////////////

	public static class WDActiviteFenetre extends WDActivite
	{
		/**
		 * Returns the window instance held by the project object instead of creating a new one, so
		 * the activity and the project share a single window.
		 */
		@Override
		protected WDFenetre getFenetre() 
		{
			return GWDPScanToPdf_Mobile.ms_Project.mWD_WinCameraPlus;
		}
	}

}
