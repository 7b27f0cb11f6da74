/*
 * Builds and runs a small send popup whose repeating zone holds three rows, Email, Open in and
 * FTP, each with an image and a localized label. creerChamps must run before initialiserObjet,
 * because initialiserObjet initializes and registers the controls it created; init then adds the
 * three rows and copies into them the images of off-screen image controls. Selecting a row
 * dispatches on its number. The row sends an email, shares the current PDF (blocked in the free
 * version) or stores an FTP confirmation request in project-level state. In all three cases the
 * popup then closes, except when no FTP host is set.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.util.TextUtil;

public class GWDFPopupSend extends WDFenetre {
	/**
	 * The row template of the popup: each row holds one label and one image, and row selection
	 * drives the send actions.
	 */
	class GWDZoneRepetee extends WDZoneRepetee {
		class GWDLibelle extends WDLibelle {
			/**
			 * Empty on purpose: this label registers no listener, though initialiserObjet still
			 * calls it like every control does.
			 */
			@Override
			public void activerEcoute() {
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet() ;
				// The inner classes are non-static, so each control reaches its owning window
				// through GWDFPopupSend.this.
				setFenetre(GWDFPopupSend.this.getWDFenetreThis()) ;
				setQuid(3404281132276523265L) ;
				setChecksum("1680250368") ;
				setNom("Libellé") ;
				setType(3) ;
				setTypeSaisie(0) ;
				setMasqueSaisie(new WDChaineU("0")) ;
				setLibelle("") ;
				setNote("") ;
				setEtatInitial(0) ;
				setPositionInitiale(80, 18) ;
				setTailleInitiale(116, 21) ;
				setPlan(0) ;
				setCadrageHorizontal(0) ;
				setCadrageVertical(0) ;
				setAncrage(0) ;
				setTailleMin(0, 0) ;
				// 2147483647 is Integer.MAX_VALUE, so the maximum size is effectively unbounded.
				setTailleMax(2147483647, 2147483647) ;
				setVisibleInitial(true) ;
				setAltitude(1) ;
				setTauxAncrage(1000, 1000, 1000, 1000) ;
				setEllipse(0) ;
				setPresenceLibelle(true) ;
				setStyleLibelle(0xffffff, 0xffffffff, creerPolice("Droid Sans", -9.0, 0), 3) ;
				setCadreExterieur(1, 0xffffffff, 1644825, 0, 4, 4) ;
				activerEcoute() ;
				terminerInitialisation() ;
			}

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets() ;
			}
		}

		class GWDImage extends WDChampImage {
			/**
			 * Press and release are forwarded in pairs to fWD_boutonAppuye and fWD_boutonRelache
			 * with the current context object, so the global procedures see both edges of the same
			 * touch.
			 */
			@Override
			public void appuiSurBoutonGauche() {
				super.appuiSurBoutonGauche() ;
				GWDCPProceduresGlobales.fWD_boutonAppuye(WDContexte.getMoiMeme()) ;
			}

			@Override
			public void clicSurBoutonGauche() {
				super.clicSurBoutonGauche() ;
				// A click on the image starts the email procedure only in the Email row (row 1);
				// the other rows' actions are handled by the row selection.
				if (GWDZoneRepetee.this.opEgal(1)) {
					GWDCPProceduresGlobales.fWD_envoiEmail() ;
				}
			}

			@Override
			public void relacheBoutonGauche() {
				super.relacheBoutonGauche() ;
				GWDCPProceduresGlobales.fWD_boutonRelache(WDContexte.getMoiMeme()) ;
			}

			@Override
			public void activerEcoute() {
				// The only in-row control that registers a click listener; without it
				// clicSurBoutonGauche would not be wired up.
				activerEcouteurClic() ;
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet() ;
				setFenetre(GWDFPopupSend.this.getWDFenetreThis()) ;
				setQuid(3404281132276588801L) ;
				setChecksum("1680318184") ;
				setNom("Image") ;
				setType(30001) ;
				setLibelle("") ;
				setMenuContextuelSysteme() ;
				setNote("") ;
				setNavigable(false) ;
				setEtatInitial(0) ;
				setPositionInitiale(2, 2) ;
				setTailleInitiale(55, 49) ;
				setValeurInitiale("") ;
				setPlan(0) ;
				setAncrage(0) ;
				setTailleMin(0, 0) ;
				setTailleMax(2147483647, 2147483647) ;
				setVisibleInitial(true) ;
				setAltitude(2) ;
				setTauxAncrage(1000, 1000, 1000, 1000) ;
				setTransparence(1) ;
				setParamImage(2, 0, true, 100) ;
				setZoneClicage(true) ;
				setPCodeMultitouch(false) ;
				setChargementEnTacheDeFond(false) ;
				setOrientationExif(false) ;
				setSymetrie(0) ;
				setPresenceLibelle(false) ;
				setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0, 0), 0) ;
				setCadreExterieur(1, 0xffffffff, 0xf1000000, 0xf3000000, 4, 4) ;
				activerEcoute() ;
				terminerInitialisation() ;
			}

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets() ;
			}
		}

		/**
		 * Created once with the zone; initialiserSousObjets initializes them and registers them
		 * under the names that init uses to fill each row.
		 */
		public GWDLibelle	mWD_Libelle	= new GWDLibelle() ;
		public GWDImage		mWD_Image	= new GWDImage() ;

		@Override
		public void selectionLigne() {
			super.selectionLigne() ;
			// The current context value is compared with the row numbers 1, 2 and 3 that init
			// fills, so it selects the action for the chosen row.
			WDObjet vLocContexte = WDContexte.getMoiMeme() ;

			// Row 1 (Email) runs the same procedure as a click on its image.
			if (vLocContexte.opEgal(1)) {
				GWDCPProceduresGlobales.fWD_envoiEmail() ;
			
			} else if (vLocContexte.opEgal(2)) {
				// Row 2 (Open in): in the free version, only an info box is shown. titreSuivant
				// sets the title of the next window opened, which is that info box. Otherwise the
				// current PDF path goes to the Java share procedure.
				if (GWDPScanToPdf_Mobile.vWD_FreeVersion.getBoolean()) {
					WDAPIFenetre.titreSuivant(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("WinInfo.LibelleFreeVersion")).getString()) ;
					WDAPIDialogue.info(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("OpenInOnlyPaidVersion")).getString()) ;
				} else {
					//Share PDF file to other apps
					GWDCPProceduresJava.Share(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.getString()) ;
				}
				
			} else if (vLocContexte.opEgal(3)) {
				// Row 3 (FTP): with an empty host, a message is shown and the method returns
				// before ferme, so the popup stays open. With a host set, the stored value is
				// three CRLF-separated parts: "PopupOKCancel", "SendFTP", then the localized
				// AskSendFtp text built from the file-name part of the current PDF path and the
				// host.
				if (GWDPScanToPdf_Mobile.vWD_OptionFtpHost.opEgal("")) {
					WDAPIDialogue.info(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("SendFtpParamNotSet")).getString()) ;
					return ;
				}
				
				//Call Popup for choose confim with OK / Cancel button, then in this Popup, call Send
				GWDPScanToPdf_Mobile.vWD_NextPageFromWinLanding.setValeur(new WDChaineU("PopupOKCancel\r\nSendFTP\r\n").opPlus(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("AskSendFtp"), WDAPIFichier.fExtraitChemin(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.getString(), TextUtil.FICHIER), GWDPScanToPdf_Mobile.vWD_OptionFtpHost))) ;
			}			
		
			// Reached for rows 1 and 2, for FTP when a host is set, and for any other selection
			// value. The popup itself starts no FTP transfer; it only leaves the request in
			// vWD_NextPageFromWinLanding before closing.
			WDAPIFenetre.ferme() ;
		}

		@Override
		public void activerEcoute() {
			// Enables selectionLigne; without it choosing a row would trigger none of the actions
			// above.
			activerEcouteurSelection() ;
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet() ;
			setFenetre(GWDFPopupSend.this.getWDFenetreThis()) ;
			setRectCompPrincipal(1, 1, 216, 53) ;
			setQuid(3404281132276457729L) ;
			setChecksum("1680197144") ;
			setNom("ZoneRépétée") ;
			setType(30) ;
			setLibelle("") ;
			setMenuContextuelSysteme() ;
			setNote("") ;
			setNavigable(true) ;
			setEtatInitial(1) ;
			setPositionInitiale(2, 41) ;
			setTailleInitiale(217, 165) ;
			setValeurInitiale("") ;
			setPlan(0) ;
			setAncrage(10) ;
			setTailleMin(0, 0) ;
			setTailleMax(2147483647, 2147483647) ;
			setVisibleInitial(true) ;
			setAltitude(1) ;
			setTauxAncrage(1000, 1000, 1000, 1000) ;
			setNumTab(1) ;
			setModeAscenseur(1, 1) ;
			setModeSelection(99) ;
			setSaisieEnCascade(false) ;
			setLettreAppel(0xffff) ;
			setEnregistrementSortieLigne(true) ;
			setPersistant(false) ;
			setParamAffichage(0, 1, 215, 53) ;
			setBtnEnrouleDeroule(true) ;
			setScrollRapide(false, null) ;
			setDeplacementParDnd(0) ;
			setSwipe(0) ;
			setPresenceLibelle(false) ;
			setStyleLibelle(0xffffff, creerPolice("Droid Sans", -9.0, 0), 0) ;
			setCadreExterieur(2, 0xffffffff, 1644825, 0, 4, 4) ;
			setCadreCelluleSelection9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 1, 5) ;
			setStyleSeparateurVerticaux(true, 1644825) ;
			setStyleSeparateurHorizontaux(3, 0xffffff) ;
			setCouleurCellule(1644825, 1644825, 0, 47102) ;
			setDessinerLigneVide(false) ;
			activerEcoute() ;
			// Sub-objects are built before terminerInitialisation, so the row controls exist when
			// the zone finishes initializing.
			initialiserSousObjets() ;
			terminerInitialisation() ;
		}

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets() ;
			mWD_Libelle.initialiserObjet() ;
			ajouterChamp("Libellé",mWD_Libelle) ;			
			mWD_Image.initialiserObjet() ;
			ajouterChamp("Image",mWD_Image) ;
			creerAttributAuto() ;
		}
	}

	/**
	 * Its x of -520 with width 55 spans -520 to -465, outside the 223-wide window. It is not seen
	 * directly; init copies it into row 2 as that row's image.
	 */
	class GWDImageShare extends WDChampImage {
		@Override
		public void activerEcoute() {
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet() ;
			setFenetre(GWDFPopupSend.this.getWDFenetreThis()) ;
			setQuid(2351579523606177863L) ;
			setChecksum("910390181") ;
			setNom("ImageShare") ;
			setType(30001) ;
			setLibelle("") ;
			setMenuContextuelSysteme() ;
			setNote("") ;
			setNavigable(false) ;
			setEtatInitial(0) ;
			setPositionInitiale(-520, 153) ;
			setTailleInitiale(55, 56) ;
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ic_action_share2.png") ;
			setPlan(0) ;
			setAncrage(1) ;
			setTailleMin(0, 0) ;
			setTailleMax(2147483647, 2147483647) ;
			setVisibleInitial(true) ;
			setAltitude(6) ;
			setTauxAncrage(0, 1000, 1000, 1000) ;
			setTransparence(1) ;
			setParamImage(2, 0, true, 100) ;
			setZoneClicage(true) ;
			setPCodeMultitouch(false) ;
			setChargementEnTacheDeFond(false) ;
			setOrientationExif(false) ;
			setSymetrie(0) ;
			setPresenceLibelle(false) ;
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0, 0), 0) ;
			setCadreExterieur(1, 0xffffffff, 0xf1000000, 0xf3000000, 4, 4) ;
			activerEcoute() ;
			terminerInitialisation() ;
		}

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets() ;
		}
	}

	/**
	 * The header caption "Send PDF". At y 8 with height 21 it ends at 29, above the zone that
	 * starts at y 41, and it sits at x 41, right of Image1.
	 */
	class GWDLibelleSend extends WDLibelle {
		@Override
		public void activerEcoute() {
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet() ;
			setFenetre(GWDFPopupSend.this.getWDFenetreThis()) ;
			setQuid(3405722544772070511L) ;
			setChecksum("1676759139") ;
			setNom("LibelléSend") ;
			setType(3) ;
			setTypeSaisie(0) ;
			setMasqueSaisie(new WDChaineU("0")) ;
			setLibelle("Send PDF") ;
			setNote("") ;
			setEtatInitial(0) ;
			setPositionInitiale(41, 8) ;
			setTailleInitiale(178, 21) ;
			setPlan(0) ;
			setCadrageHorizontal(0) ;
			setCadrageVertical(0) ;
			setAncrage(0) ;
			setTailleMin(0, 0) ;
			setTailleMax(2147483647, 2147483647) ;
			setVisibleInitial(true) ;
			setAltitude(5) ;
			setTauxAncrage(1000, 1000, 1000, 1000) ;
			setEllipse(0) ;
			setPresenceLibelle(true) ;
			setStyleLibelle(0xffffff, 0xffffffff, creerPolice("Droid Sans", -9.0, 0), 3) ;
			setCadreExterieur(1, 0xffffffff, 1644825, 0, 4, 4) ;
			activerEcoute() ;
			terminerInitialisation() ;
		}

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets() ;
		}
	}

	/**
	 * Off-screen at x -522 like the other source images; init copies it into row 3 (FTP).
	 */
	class GWDImageFTP extends WDChampImage {
		@Override
		public void activerEcoute() {
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet() ;
			setFenetre(GWDFPopupSend.this.getWDFenetreThis()) ;
			setQuid(3404281132276850945L) ;
			setChecksum("1680580328") ;
			setNom("ImageFTP") ;
			setType(30001) ;
			setLibelle("") ;
			setMenuContextuelSysteme() ;
			setNote("") ;
			setNavigable(false) ;
			setEtatInitial(0) ;
			setPositionInitiale(-522, 74) ;
			setTailleInitiale(55, 56) ;
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ic_action_send.png") ;
			setPlan(0) ;
			setAncrage(0) ;
			setTailleMin(0, 0) ;
			setTailleMax(2147483647, 2147483647) ;
			setVisibleInitial(true) ;
			setAltitude(3) ;
			setTauxAncrage(0, 1000, 1000, 1000) ;
			setTransparence(1) ;
			setParamImage(6, 0, true, 100) ;
			setZoneClicage(true) ;
			setPCodeMultitouch(false) ;
			setChargementEnTacheDeFond(false) ;
			setOrientationExif(false) ;
			setSymetrie(0) ;
			setPresenceLibelle(false) ;
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0, 0), 0) ;
			setCadreExterieur(1, 0xffffffff, 0xf1000000, 0xf3000000, 4, 4) ;
			activerEcoute() ;
			terminerInitialisation() ;
		}

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets() ;
		}
	}

	/**
	 * The visible 32x32 header icon at (7, 4). It ends at x 39, just left of the caption at x 41.
	 */
	class GWDImage1 extends WDChampImage {
		@Override
		public void activerEcoute() {
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet() ;
			setFenetre(GWDFPopupSend.this.getWDFenetreThis()) ;
			setQuid(3405722544771808336L) ;
			setChecksum("1676499244") ;
			setNom("Image1") ;
			setType(30001) ;
			setLibelle("") ;
			setMenuContextuelSysteme() ;
			setNote("") ;
			setNavigable(false) ;
			setEtatInitial(0) ;
			setPositionInitiale(7, 4) ;
			setTailleInitiale(32, 32) ;
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\fleche1.png") ;
			setPlan(0) ;
			setAncrage(0) ;
			setTailleMin(0, 0) ;
			setTailleMax(2147483647, 2147483647) ;
			setVisibleInitial(true) ;
			setAltitude(4) ;
			setTauxAncrage(1000, 1000, 1000, 1000) ;
			setTransparence(1) ;
			setParamImage(6, 0, true, 100) ;
			setZoneClicage(true) ;
			setPCodeMultitouch(false) ;
			setChargementEnTacheDeFond(false) ;
			setOrientationExif(false) ;
			setSymetrie(0) ;
			setPresenceLibelle(false) ;
			setStyleLibelle(0xffffff, creerPolice("Droid Sans", -9.0, 0), 0) ;
			setCadreExterieur(1, 0xffffffff, 1644825, 0, 4, 4) ;
			activerEcoute() ;
			terminerInitialisation() ;
		}

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets() ;
		}
	}

	/**
	 * Off-screen source for row 1 (Email); init uses this control as the value of that row's
	 * image.
	 */
	class GWDImageEmail extends WDChampImage {
		@Override
		public void activerEcoute() {
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet() ;
			setFenetre(GWDFPopupSend.this.getWDFenetreThis()) ;
			setQuid(3404281132276785409L) ;
			setChecksum("1680514792") ;
			setNom("ImageEmail") ;
			setType(30001) ;
			setLibelle("") ;
			setMenuContextuelSysteme() ;
			setNote("") ;
			setNavigable(false) ;
			setEtatInitial(0) ;
			setPositionInitiale(-519, -5) ;
			setTailleInitiale(55, 56) ;
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ic_action_mail.png") ;
			setPlan(0) ;
			setAncrage(0) ;
			setTailleMin(0, 0) ;
			setTailleMax(2147483647, 2147483647) ;
			setVisibleInitial(true) ;
			setAltitude(2) ;
			setTauxAncrage(0, 1000, 1000, 1000) ;
			setTransparence(1) ;
			setParamImage(6, 0, true, 100) ;
			setZoneClicage(true) ;
			setPCodeMultitouch(false) ;
			setChargementEnTacheDeFond(false) ;
			setOrientationExif(false) ;
			setSymetrie(0) ;
			setPresenceLibelle(false) ;
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0, 0), 0) ;
			setCadreExterieur(1, 0xffffffff, 0xf1000000, 0xf3000000, 4, 4) ;
			activerEcoute() ;
			terminerInitialisation() ;
		}

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets() ;
		}
	}

	/**
	 * These stay null until creerChamps runs, so initialiserObjet and init depend on it having run
	 * first.
	 */
	public GWDZoneRepetee	mWD_ZoneRepetee ;
	public GWDImageEmail	mWD_ImageEmail ;
	public GWDImageFTP		mWD_ImageFTP ;
	public GWDImage1		mWD_Image1 ;
	public GWDLibelleSend	mWD_LibelleSend ;
	public GWDImageShare	mWD_ImageShare ;

	/**
	 * The window itself registers no listener; events are handled by the zone and its row image.
	 */
	@Override
	public void activerEcoute() {
	}

	@Override
	protected void creerChamps() {
		// Creates only the Java objects. Their properties and registration in the window happen
		// later, in initialiserObjet.
		mWD_ZoneRepetee = new GWDZoneRepetee() ;
		mWD_ImageEmail = new GWDImageEmail() ;
		mWD_ImageFTP = new GWDImageFTP() ;
		mWD_Image1 = new GWDImage1() ;
		mWD_LibelleSend = new GWDLibelleSend() ;
		mWD_ImageShare = new GWDImageShare() ;
	}

	@Override
	public void init() {
		super.init() ;
		// Captions are localized by this window's name before the rows are added and filled below.
		GWDCPProceduresGlobales.fWD_localiseChampsFenetre(WDContexte.getMoiMeme().getNom()) ;

		//Initialize the content for each line of the ZoneRepetee
		WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZoneRepetee) ;
		// Exactly three rows are added because the get(1) to get(3) lookups below need them to
		// exist; row indexes start at 1.
		WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZoneRepetee) ;
		WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZoneRepetee) ;
		// The order Email, Open in, FTP must match the numbers tested in selectionLigne and
		// clicSurBoutonGauche; swapping rows here would make a row run another row's action.
		// Labels come from fWD_getLabel keys, not literal text.
		mWD_ZoneRepetee.get(1).get("Image").setValeur(mWD_ImageEmail) ;
		mWD_ZoneRepetee.get(1).get("Libellé").setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("Email"))) ;
		mWD_ZoneRepetee.get(2).get("Image").setValeur(mWD_ImageShare) ;
		mWD_ZoneRepetee.get(2).get("Libellé").setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("OpenIn"))) ;
		mWD_ZoneRepetee.get(3).get("Image").setValeur(mWD_ImageFTP) ;
		mWD_ZoneRepetee.get(3).get("Libellé").setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("FTP"))) ;
	}

	@Override
	public void initialiserObjet() {
		setQuid(3404281132276326657L) ;
		setChecksum("1682375401") ;
		setNom("PopupSend") ;
		setType(1) ;
		setMenuContextuelSysteme() ;
		setNote("") ;
		setCouleur(0) ;
		setCouleurFond(1644825) ;
		setPositionInitiale(0, 0) ;
		// 223x210 holds the zone placed at (2, 41) with size 217x165, whose right and bottom edges
		// fall at 219 and 206.
		setTailleInitiale(223, 210) ;
		setTitre("") ;
		setTailleMin(-1, -1) ;
		setTailleMax(20000, 20000) ;
		setVisibleInitial(true) ;
		setPersistant(true) ;
		setGFI(true) ;
		setAnimationFenetre(0) ;
		setImageFond("", 4, 0, 1) ;
		activerEcoute() ;
		// Each control is configured and then registered under its name, and
		// terminerInitialisation runs only after all six are added.
		mWD_ZoneRepetee.initialiserObjet() ;
		ajouter("ZoneRépétée",mWD_ZoneRepetee) ;
		mWD_ImageEmail.initialiserObjet() ;
		ajouter("ImageEmail",mWD_ImageEmail) ;
		mWD_ImageFTP.initialiserObjet() ;
		ajouter("ImageFTP",mWD_ImageFTP) ;
		mWD_Image1.initialiserObjet() ;
		ajouter("Image1",mWD_Image1) ;
		mWD_LibelleSend.initialiserObjet() ;
		ajouter("LibelléSend",mWD_LibelleSend) ;
		mWD_ImageShare.initialiserObjet() ;
		ajouter("ImageShare",mWD_ImageShare) ;
		terminerInitialisation() ;
	}

	/**
	 * The activity returns the single window instance held by the project, so the activity and the
	 * project work on the same PopupSend object.
	 */
	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			return GWDPScanToPdf_Mobile.ms_Project.mWD_PopupSend ;
		}
	}

	@Override
	public String getNomGabarit() {
		return "150 ActivAndroid 2" ;
	}

	/**
	 * These fixed answers give a non-maximized window with no title bar or action bar, while the
	 * system bar and automatic scrolling stay on.
	 */
	@Override
	public boolean isMaximisee() {
		return false ;
	}

	@Override
	public boolean isAvecBarreDeTitre() {
		return false ;
	}

	@Override
	public boolean isAvecBarreSysteme() {
		return true ;
	}

	@Override
	public boolean isAvecAscenseurAuto() {
		return true ;
	}

	@Override
	public boolean isAvecActionBar() {
		return false ;
	}
}
