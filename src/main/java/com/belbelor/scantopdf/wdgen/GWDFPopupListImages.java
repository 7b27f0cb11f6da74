/*
 * Builds a small popup menu for one image in a list of images, where the image sits at position
 * pNoImage out of pNbImages. A repeated zone gets six rows, each pairing an icon with a translated
 * label, and tapping a row edits, moves up, moves down, rotates by 90 or 270, or deletes that
 * image. declarerGlobale must receive both positions first. initialiserObjet then builds the
 * window and its controls, and init fills the rows from six image controls placed outside the
 * visible area. The zone's row-selection handler runs the chosen action and closes the popup,
 * except when a move is refused.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class GWDFPopupListImages extends WDFenetre {
	/**
	 * The repeated zone is the only visible list; the six image fields below serve as icon sources
	 * that init copies into its rows.
	 */
	public GWDZoneRepetee mWD_ZoneRepetee;

	public GWDImageMoveUp mWD_ImageMoveUp;

	public GWDImageEdit mWD_ImageEdit;

	public GWDImageMoveDown mWD_ImageMoveDown;

	public GWDImageRotateGauche mWD_ImageRotateGauche;

	public GWDImageRotateDroite mWD_ImageRotateDroite;

	public GWDImageDelete mWD_ImageDelete;

	/**
	 * Both are set from the window parameters in declarerGlobale. The move checks treat pNoImage
	 * as 1-based: 1 is the first image and pNbImages the last.
	 */
	public WDObjet vWD_pNoImage = WDVarNonAllouee.ref;
	public WDObjet vWD_pNbImages = WDVarNonAllouee.ref;

	/**
	 * Fixed style flags read by the framework: not maximised, no title bar or action bar, but with
	 * a system bar and automatic scrolling.
	 */
	public boolean isMaximisee() {
		return(false);
	}

	public boolean isAvecBarreDeTitre() {
		return(false);
	}

	public boolean isAvecBarreSysteme() {
		return(true);
	}

	public boolean isAvecAscenseurAuto() {
		return(true);
	}

	public boolean isAvecActionBar() {
		return(false);
	}

	public String getNomGabarit() {
		return("150 ActivAndroid 2");
	}

	/**
	 * Binds the window parameters by position: the first is the image position and the second the
	 * image count. Each one is also registered as a window global under the name given to
	 * ajouterVariableGlobale.
	 */
	public void declarerGlobale(WDObjet[] param) {
		super.declarerGlobale(param);

		// A null array counts as zero parameters, so both branches below report a missing argument
		// rather than indexing into null.
		int nNombreParametre = param != null ? param.length : 0;

		if(nNombreParametre>0) {
			vWD_pNoImage = param[0];
		} else {
			vWD_pNoImage = null;
			// Reports the missing parameter with the count actually received and the 1-based
			// position that was expected, here 1.
			erreurPassageParametreFenetre(nNombreParametre,1);
		}
		ajouterVariableGlobale("pNoImage", vWD_pNoImage);
		if(1<nNombreParametre) {
			vWD_pNbImages = param[1];
		} else {
			vWD_pNbImages = null;
			// Same rule for the second parameter: with only one argument passed, the count is 1
			// and the expected position is 2.
			erreurPassageParametreFenetre(nNombreParametre,2);
		}
		ajouterVariableGlobale("pNbImages", vWD_pNbImages);
	}

	/**
	 * initialiserObjet dereferences every one of these fields, so this method has to run before
	 * it.
	 */
	protected void creerChamps() {
		mWD_ZoneRepetee = new GWDZoneRepetee();
		mWD_ImageMoveUp = new GWDImageMoveUp();
		mWD_ImageEdit = new GWDImageEdit();
		mWD_ImageMoveDown = new GWDImageMoveDown();
		mWD_ImageRotateGauche = new GWDImageRotateGauche();
		mWD_ImageRotateDroite = new GWDImageRotateDroite();
		mWD_ImageDelete = new GWDImageDelete();
	}

	public void activerEcoute() {
	}

	/**
	 * Sets the window's own properties, then initialises each child control and registers it under
	 * a name. terminerInitialisation runs last, after every child has been added.
	 */
	public void initialiserObjet() {
		setQuid(3413483906446482661L);
		setChecksum("969932445");
		setNom("PopupListImages");
		setType(1);
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(1644825);
		setPositionInitiale(0,0);
		setTailleInitiale(223,289);
		setTitre("");
		setTailleMin(-1,-1);
		setTailleMax(20000,20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond("",4,0,1);
		activerEcoute();

		// Each child is fully initialised before ajouter registers it with the window; the zone's
		// own initialiserObjet also builds its Libellé and Image columns.
		mWD_ZoneRepetee.initialiserObjet();
		ajouter("ZoneRépétée",mWD_ZoneRepetee);

		mWD_ImageMoveUp.initialiserObjet();
		ajouter("ImageMoveUp",mWD_ImageMoveUp);

		mWD_ImageEdit.initialiserObjet();
		ajouter("ImageEdit",mWD_ImageEdit);

		mWD_ImageMoveDown.initialiserObjet();
		ajouter("ImageMoveDown",mWD_ImageMoveDown);

		mWD_ImageRotateGauche.initialiserObjet();
		ajouter("ImageRotateGauche",mWD_ImageRotateGauche);

		mWD_ImageRotateDroite.initialiserObjet();
		ajouter("ImageRotateDroite",mWD_ImageRotateDroite);

		mWD_ImageDelete.initialiserObjet();
		ajouter("ImageDelete",mWD_ImageDelete);

		terminerInitialisation();
	}

	/**
	 * Fills the menu with six rows. Row order fixes the numbers that selectionLigne compares
	 * against: 1 edit, 2 move up, 3 move down, 4 rotate 90, 5 rotate 270, 6 delete. Reordering
	 * these blocks silently changes which action a row runs.
	 */
	public void init() {
		super.init();
		// Appends a row. The following get(getOccurrence()) addresses that new row, and the column
		// names must match those given to ajouterChamp in initialiserSousObjets.
		WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZoneRepetee);
		mWD_ZoneRepetee.get(mWD_ZoneRepetee.getOccurrence()).get("Image").setValeur(mWD_ImageEdit);
		mWD_ZoneRepetee.get(mWD_ZoneRepetee.getOccurrence()).get("Libellé").setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("Edit")));
		WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZoneRepetee);
		mWD_ZoneRepetee.get(mWD_ZoneRepetee.getOccurrence()).get("Image").setValeur(mWD_ImageMoveUp);
		mWD_ZoneRepetee.get(mWD_ZoneRepetee.getOccurrence()).get("Libellé").setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("MoveUp")));
		WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZoneRepetee);
		mWD_ZoneRepetee.get(mWD_ZoneRepetee.getOccurrence()).get("Image").setValeur(mWD_ImageMoveDown);
		mWD_ZoneRepetee.get(mWD_ZoneRepetee.getOccurrence()).get("Libellé").setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("MoveDown")));
		WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZoneRepetee);
		// The right-rotation icon goes in row 4 with the Rotate90 label, and the left-rotation
		// icon in row 5 with Rotate270, the reverse of the field order.
		mWD_ZoneRepetee.get(mWD_ZoneRepetee.getOccurrence()).get("Image").setValeur(mWD_ImageRotateDroite);
		mWD_ZoneRepetee.get(mWD_ZoneRepetee.getOccurrence()).get("Libellé").setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("Rotate90")));
		WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZoneRepetee);
		mWD_ZoneRepetee.get(mWD_ZoneRepetee.getOccurrence()).get("Image").setValeur(mWD_ImageRotateGauche);
		mWD_ZoneRepetee.get(mWD_ZoneRepetee.getOccurrence()).get("Libellé").setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("Rotate270")));
		WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZoneRepetee);
		mWD_ZoneRepetee.get(mWD_ZoneRepetee.getOccurrence()).get("Image").setValeur(mWD_ImageDelete);
		mWD_ZoneRepetee.get(mWD_ZoneRepetee.getOccurrence()).get("Libellé").setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("Delete")));
	}

	/**
	 * The activity resolves its window through the project object's popup field rather than
	 * creating a new window.
	 */
	public static class WDActiviteFenetre extends WDActivite {
		protected WDFenetre getFenetre() {
			return GWDPScanToPdf_Mobile.ms_Project.mWD_PopupListImages;
		}
	}

	/**
	 * Two columns per row: a label on the right and a clickable icon on the left.
	 */
	class GWDZoneRepetee extends WDZoneRepetee {
		public GWDLibelle mWD_Libelle = new GWDLibelle();
		public GWDImage mWD_Image = new GWDImage();

		/**
		 * The names passed to ajouterChamp are the keys that init uses with get("Libellé") and
		 * get("Image").
		 */
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_Libelle.initialiserObjet();
			ajouterChamp("Libellé",mWD_Libelle);
			mWD_Image.initialiserObjet();
			ajouterChamp("Image",mWD_Image);
			creerAttributAuto();
		}

		/**
		 * Enables the selection listener so that selectionLigne runs when a row is chosen.
		 */
		public void activerEcoute() {
			activerEcouteurSelection();
		}

		/**
		 * The per-row icon column. Its click listener is what makes the press and release handlers
		 * below fire.
		 */
		class GWDImage extends WDChampImage {
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFPopupListImages.this.getWDFenetreThis());
				setQuid(3413483906446679269L);
				setChecksum("967019692");
				setNom("Image");
				setType(30001);
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(2,2);
				setTailleInitiale(55,49);
				setValeurInitiale("");
				setPlan(0);
				setAncrage(0);
				setTailleMin(0,0);
				setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000,1000,1000,1000);
				setTransparence(1);
				setParamImage(2,0,true,100);
				setZoneClicage(true);
				setPCodeMultitouch(false);
				setChargementEnTacheDeFond(false);
				setOrientationExif(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(0,creerPolice("MS Shell Dlg",-11.0,0),0);
				setCadreExterieur(1,-1,-251658240,-218103808,4,4);
				activerEcoute();

				terminerInitialisation();
			}

			public void activerEcoute() {
				activerEcouteurClic();
			}

			/**
			 * Gives visual feedback while the icon is held by painting the current control with
			 * the project's pressed-menu colour.
			 */
			public void appuiSurBoutonGauche() {
				super.appuiSurBoutonGauche();
				WDContexte.getMoiMeme().setCouleurFond(GWDPScanToPdf_Mobile.vWD_CouleurFondMenuAppuye.getInt());
			}

			/**
			 * Pairs with the press handler: on release the background is set back with -1.
			 */
			public void relacheBoutonGauche() {
				super.relacheBoutonGauche();
				WDContexte.getMoiMeme().setCouleurFond(-1);
			}
		}

		/**
		 * The per-row text column, filled with the label returned by fWD_getLabel in init.
		 */
		class GWDLibelle extends WDLibelle {
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFPopupListImages.this.getWDFenetreThis());
				setQuid(3413483906446613733L);
				setChecksum("966951876");
				setNom("Libellé");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(80,17);
				setTailleInitiale(116,21);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setTailleMin(0,0);
				setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000,1000,1000,1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(16777215,-1,creerPolice("Droid Sans",-9.0,0),3);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();

				terminerInitialisation();
			}

			public void activerEcoute() {
			}
		}

		/**
		 * Dispatches on the value of the current control, compared with the row numbers set up in
		 * init. Unless a move is refused, every path ends at WDAPIFenetre.ferme, so the popup
		 * closes after the action, or after nothing when no value from 1 to 6 matches.
		 */
		public void selectionLigne() {
			super.selectionLigne();

			WDObjet moiMeme = WDContexte.getMoiMeme();
			if (moiMeme.opEgal(1)) {
				GWDPScanToPdf_Mobile.ms_Project.getWinNewPdf().fWD_editImage();
			} else if (moiMeme.opEgal(2)) {
				// Moving up needs pNoImage greater than 1. For example, at position 1 the device
				// vibrates and the early return leaves the popup open.
				if (!vWD_pNoImage.opSup(1)) {
					GWDCPProceduresAndroid.fWD_vibration();
					return;
				} else{
					GWDPScanToPdf_Mobile.ms_Project.getWinNewPdf().fWD_moveUp(vWD_pNoImage);
				}
			} else if (moiMeme.opEgal(3)) {
				// Moving down needs pNoImage below pNbImages. For example, at 5 of 5 the device
				// vibrates and the popup stays open.
				if (!vWD_pNoImage.opInf(vWD_pNbImages)) {
					GWDCPProceduresAndroid.fWD_vibration();
					return;
				} else {
					GWDPScanToPdf_Mobile.ms_Project.getWinNewPdf().fWD_moveDown(vWD_pNoImage);
				}
			} else if (moiMeme.opEgal(4)) {
				// The hourglass brackets the rotation, and fWD_sablierFin runs whether or not the
				// rotation succeeds.
				GWDCPProceduresGlobales.fWD_sablierAffiche();
				// Rotates the current photo by 90 degrees from the current path into the modified
				// path, bounded by the project's maximum image size. Only a return value of 0
				// records a new photo-path version labelled "Rotate 90".
				if(new WDEntier(GWDCPProceduresJava.javaRotate(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours.getString(),GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee.getString(),90,GWDPScanToPdf_Mobile.vWD_AndroidMaxImageSize.getInt())).opEgal(0)) {
					GWDCPProceduresGlobales.fWD_versionneCheminPhoto(new WDChaineU("Rotate 90"));
				}
				GWDCPProceduresGlobales.fWD_sablierFin();
			} else if (moiMeme.opEgal(5)) {
				GWDCPProceduresGlobales.fWD_sablierAffiche();
				// Same flow as row 4 with 270 degrees; a return value of 0 records the version
				// "Rotate 270".
				if(new WDEntier(GWDCPProceduresJava.javaRotate(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours.getString(),GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee.getString(),270,GWDPScanToPdf_Mobile.vWD_AndroidMaxImageSize.getInt())).opEgal(0)){
					GWDCPProceduresGlobales.fWD_versionneCheminPhoto(new WDChaineU("Rotate 270"));
				}
				GWDCPProceduresGlobales.fWD_sablierFin();
			} else if (moiMeme.opEgal(6)) {
				GWDPScanToPdf_Mobile.ms_Project.getWinNewPdf().fWD_removeImage();
			}

			WDAPIFenetre.ferme();
		}

		/**
		 * Configures the zone itself. Its listener is enabled before initialiserSousObjets adds
		 * the two columns, and terminerInitialisation runs once they exist.
		 */
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFPopupListImages.this.getWDFenetreThis());
			setRectCompPrincipal(1,1,216,53);
			setQuid(3413483906446548197L);
			setChecksum("966898652");
			setNom("ZoneRépétée");
			setType(30);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(1);
			setPositionInitiale(2,2);
			setTailleInitiale(217,283);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(10);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(1);
			setModeAscenseur(1,1);
			setModeSelection(99);
			setSaisieEnCascade(false);
			setLettreAppel(65535);
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			setParamAffichage(0,1,215,53);
			setBtnEnrouleDeroule(true);
			setScrollRapide(false,null);
			setDeplacementParDnd(0);
			setSwipe(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215,creerPolice("Droid Sans",-9.0,0),0);
			setCadreExterieur(2,-1,1644825,0,4,4);
			setCadreCelluleSelection9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},1,5);
			setStyleSeparateurVerticaux(true,1644825);
			setStyleSeparateurHorizontaux(3,16777215);
			setCouleurCellule(1644825,1644825,0,47102);
			setDessinerLigneVide(false);
			activerEcoute();

			initialiserSousObjets();
			terminerInitialisation();
		}
	}

	/**
	 * Icon source for the move-up row. It has no listener of its own; clicks are handled through
	 * the zone's row selection.
	 */
	class GWDImageMoveUp extends WDChampImage {
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		public void activerEcoute() {
		}

		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFPopupListImages.this.getWDFenetreThis());
			setQuid(3413483906446744805L);
			setChecksum("967085228");
			setNom("ImageMoveUp");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			// The negative x position puts this control far to the left of the 223-wide window, so
			// only its copy inside the zone is seen.
			setPositionInitiale(-519,119);
			setTailleInitiale(55,56);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\fleche8.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(0,1000,1000,1000);
			setTransparence(1);
			setParamImage(2,0,true,100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("MS Shell Dlg",-11.0,0),0);
			setCadreExterieur(1,-1,-251658240,-218103808,4,4);
			activerEcoute();

			terminerInitialisation();
		}
	}

	/**
	 * Icon source for the edit row in init; it is configured like the other icon controls, with
	 * its own altitude.
	 */
	class GWDImageEdit extends WDChampImage {
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		public void activerEcoute() {
		}

		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFPopupListImages.this.getWDFenetreThis());
			setQuid(3413483906446810341L);
			setChecksum("967150764");
			setNom("ImageEdit");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-522,198);
			setTailleInitiale(55,56);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\crayon2.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(0,1000,1000,1000);
			setTransparence(1);
			setParamImage(2,0,true,100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("MS Shell Dlg",-11.0,0),0);
			setCadreExterieur(1,-1,-251658240,-218103808,4,4);
			activerEcoute();

			terminerInitialisation();
		}
	}

	/**
	 * Icon source for the move-down row; like the other icon controls, its empty activerEcoute
	 * registers no handler.
	 */
	class GWDImageMoveDown extends WDChampImage {
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		public void activerEcoute() {
		}

		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFPopupListImages.this.getWDFenetreThis());
			setQuid(3413483906446875877L);
			setChecksum("967216300");
			setNom("ImageMoveDown");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-522,45);
			setTailleInitiale(55,56);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\fleche9.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(0,1000,1000,1000);
			setTransparence(1);
			setParamImage(2,0,true,100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("MS Shell Dlg",-11.0,0),0);
			setCadreExterieur(1,-1,-251658240,-218103808,4,4);
			activerEcoute();

			terminerInitialisation();
		}
	}

	/**
	 * Icon source for row 5, the Rotate270 entry in init.
	 */
	class GWDImageRotateGauche extends WDChampImage {
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		public void activerEcoute() {
		}

		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFPopupListImages.this.getWDFenetreThis());
			setQuid(3413483906446941413L);
			setChecksum("967281836");
			setNom("ImageRotateGauche");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-522,275);
			setTailleInitiale(55,56);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\WPS18152.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(0,1000,1000,1000);
			setTransparence(1);
			setParamImage(2,0,true,100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("MS Shell Dlg",-11.0,0),0);
			setCadreExterieur(1,-1,-251658240,-218103808,4,4);
			activerEcoute();

			terminerInitialisation();
		}
	}

	/**
	 * Icon source for row 4, the Rotate90 entry in init.
	 */
	class GWDImageRotateDroite extends WDChampImage {
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		public void activerEcoute() {
		}

		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFPopupListImages.this.getWDFenetreThis());
			setQuid(3413483906447006949L);
			setChecksum("967347372");
			setNom("ImageRotateDroite");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-521,343);
			setTailleInitiale(55,56);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\WPS181521.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(0,1000,1000,1000);
			setTransparence(1);
			setParamImage(2,0,true,100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("MS Shell Dlg",-11.0,0),0);
			setCadreExterieur(1,-1,-251658240,-218103808,4,4);
			activerEcoute();

			terminerInitialisation();
		}
	}

	/**
	 * Icon source for the delete row, the last row that init adds. Selecting that row calls
	 * fWD_removeImage on the new-PDF window.
	 */
	class GWDImageDelete extends WDChampImage {
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		public void activerEcoute() {
		}

		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFPopupListImages.this.getWDFenetreThis());
			setQuid(3416450689472869402L);
			setChecksum("974450215");
			setNom("ImageDelete");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-519,414);
			setTailleInitiale(55,56);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\croix32.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(0,1000,1000,1000);
			setTransparence(1);
			setParamImage(2,0,true,100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("MS Shell Dlg",-11.0,0),0);
			setCadreExterieur(1,-1,-251658240,-218103808,4,4);
			activerEcoute();

			terminerInitialisation();
		}
	}

}
