/*
 * Builds a small yes/no popup whose OK and Cancel buttons both act on the string identifier passed
 * as its first parameter. declarerGlobale takes up to five parameters (identifier, question text,
 * an extra parameter, OK caption, Cancel caption), fills defaults, and registers them as window
 * variables. creerChamps creates the six controls, initialiserObjet configures and registers each
 * one, and init copies the question and captions into the label and buttons. A click on OK runs
 * the action matching the identifier, a click on Cancel runs a smaller set of reactions, and both
 * then close the window.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class GWDFPopupOKCancel extends WDFenetre {

	/**
	 * Links the Android activity to the popup by returning the single PopupOKCancel instance held
	 * by the project object, not a new window.
	 */
	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			return GWDPScanToPdf_Mobile.ms_Project.mWD_PopupOKCancel ;
		}
	}
	

	/**
	 * A background image placed behind the two buttons: at (2,149) with size 254x52 it spans x
	 * 2..256 and y 149..201, which covers OK (x 2..123) and Cancel (x 125..256). Its altitude 1 is
	 * lower than the buttons' 2 and 3, so it stays underneath them.
	 */
	class GWDImagegris extends WDChampImage {
		
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			
			setFenetre(GWDFPopupOKCancel.this.getWDFenetreThis());
			setQuid(3413267122158966965l) ;
			setChecksum("858555218") ;
			
			setNom("Imagegris");
			
			setType(8) ;
			setLibelle("") ;
			setMenuContextuelSysteme();
			setNote("");
			
			
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(2, 149);
			setTailleInitiale(254, 52);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			// 2147483647 is Integer.MAX_VALUE, so the control's growth has no practical upper
			// bound; the same value appears on every control.
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000,1000, 1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(false);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
			
			
			setCadreExterieur(1, 14737632, 1644825, 0, 4, 4);
			
			
			
			activerEcoute();
			
			terminerInitialisation();
		}
		
		/**
		 * Left empty on purpose, so this image registers no listeners and does not react to taps.
		 */
		@Override
		public void activerEcoute() {
		}
		
	}

	/**
	 * The confirm button. Its caption "OK" is only the design-time value, because init replaces it
	 * with pLibelleOK.
	 */
	class GWDBoutonOK extends WDBouton {
		
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			
			setFenetre(GWDFPopupOKCancel.this.getWDFenetreThis());
			setQuid(3413267122159032501l) ;
			setChecksum("858618930") ;
			
			setNom("BoutonOK");
			
			setType(4) ;
			setLibelle("OK") ;
			setMenuContextuelSysteme();
			setNote("");
			
			
			
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(2, 153);
			setTailleInitiale(121, 48);
			
			
			
			
			setPlan(0);
			setAncrage(0);
			
			setImageEtat(1);
			setImageFondEtat(5);
			
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000,1000, 1000);
			
			
			// Tab order across the window is Bouton1 (1), then OK (2), then Cancel (3).
			setNumTab(2);
			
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
			
			
			setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 1, 0, 1, 1);
			
			
			activerEcoute();
			
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
			// Without this listener registration clicSurBoutonGauche would never be called for
			// this button.
			activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			
			// The identifier stored by declarerGlobale chooses the action. Comparisons run in
			// order and stop at the first match. An identifier matching no branch, such as
			// "GiveupCurrentPdf", does nothing here except close the popup.
			WDObjet vWD_Temp = GWDFPopupOKCancel.this.vWD_pId;
			
			if (vWD_Temp.opEgal("DeletePDF")) {
				GWDCPProceduresGlobales.fWD_deletePdf() ;
			} else if (vWD_Temp.opEgal("Undo")) {
				GWDCPProceduresAndroid.fWD_oneImageUndo() ;
			} else if (vWD_Temp.opEgal("CreatePDF")) {
				GWDPScanToPdf_Mobile.ms_Project.getWinNewPdf().fWD_createPdf() ;
			} else if (vWD_Temp.opEgal("SendFTP")) {
				GWDCPProceduresGlobales.fWD_sendFtp() ;
			} else if (vWD_Temp.opEgal("RemoveImage")) {
				GWDPScanToPdf_Mobile.ms_Project.getWinNewPdf().fWD_removeImage() ;
			} else if (vWD_Temp.opEgal("Review")) {
				GWDPScanToPdf_Mobile.vWD_AlreadyAcceptedReview.setValeur(1);
				GWDCPProceduresAndroid.fWD_saveParam(new WDChaineU("Info"), new WDChaineU("AcceptedReview"), new WDChaineU("1")) ;
				GWDCPProceduresGooglePlay.fWD_goToMarket() ;
			} else if (vWD_Temp.opEgal("WarningBanner")) {
				GWDCPProceduresGooglePlay.fWD_goToMarket(new WDChaineU("FULL")) ;
				WDAPIVM.finProgramme() ;
			} else if (vWD_Temp.opEgal("ContactUs")) {
				// Like the Review branch, the choice is both saved (Feedback=1 under "Info") and
				// set on the shared flag before fWD_contactUs runs.
				GWDCPProceduresAndroid.fWD_saveParam(new WDChaineU("Info"), new WDChaineU("Feedback"), new WDChaineU("1")) ;
				GWDPScanToPdf_Mobile.vWD_FeedbackAccepted.setValeur(1);
				GWDCPProceduresGlobales.fWD_contactUs() ;
			}
			
			// Runs for every identifier, matched or not, so one OK tap always closes the popup
			// exactly once.
			WDAPIFenetre.ferme() ;
		}
	}

	/**
	 * The decline button. Only three identifiers trigger a reaction here, and the set differs from
	 * OK's: "GiveupCurrentPdf" is handled only by Cancel, and identifiers like "Undo" or "SendFTP"
	 * just close the window.
	 */
	class GWDBoutonCancel extends WDBouton {
		
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			
			setFenetre(GWDFPopupOKCancel.this.getWDFenetreThis());
			setQuid(3413267122159098037l) ;
			setChecksum("858684466") ;
			
			setNom("BoutonCancel");
			
			setType(4) ;
			setLibelle("Cancel") ;
			setMenuContextuelSysteme();
			setNote("");
			
			
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(125, 153);
			setTailleInitiale(131, 48);
			
			
			
			
			setPlan(0);
			setAncrage(0);
			
			setImageEtat(1);
			setImageFondEtat(5);
			
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000,1000, 1000);
			
			
			setNumTab(3);
			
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
			
			
			setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 1, 0, 1, 1);
			
			
			activerEcoute();
			
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			
			WDObjet vWD_Temp = GWDFPopupOKCancel.this.vWD_pId;
			
			if (vWD_Temp.opEgal("DeletePDF")) {
				// Shows a toast with the localized "PdfNotDeleted" text, so the user learns the
				// delete was declined.
				GWDCPProceduresAndroid.fWD_toast(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("PdfNotDeleted"))) ;
			} else if (vWD_Temp.opEgal("GiveupCurrentPdf")) {
				// Records "WinNewPdf" in a project-wide variable instead of opening a window
				// directly. Code elsewhere reading vWD_NextPageFromWinMain decides what to show
				// next.
				GWDPScanToPdf_Mobile.vWD_NextPageFromWinMain.setValeur("WinNewPdf");
			} else if (vWD_Temp.opEgal("WarningBanner")) {
				// Sets a project-wide flag to true when the warning banner is declined; the OK
				// branch for the same identifier ends the program instead.
				GWDPScanToPdf_Mobile.vWD_AfficherMessageBanniereWinMain.setValeur(true);
			}
			
			WDAPIFenetre.ferme() ;
		}
	}
	
	/**
	 * Holds the question text. At (55,12) with size 190x124 it spans x 55..245 and y 12..136,
	 * which stays above the buttons starting at y 153.
	 */
	class GWDLibelleQuestion extends WDLibelle {
		
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			
			setFenetre(GWDFPopupOKCancel.this.getWDFenetreThis());
			setQuid(3413267122159163573l) ;
			setChecksum("858749546") ;
			
			setNom("Libell\u00e9Question");
			
			setType(3) ;
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Question") ;
			setNote("");
			
			
			setEtatInitial(0);
			setPositionInitiale(55, 12);
			setTailleInitiale(190, 124);
			
			
			
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setAncrage(0);
			
			
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000,1000, 1000);
			
			
			setEllipse(0);
			setPresenceLibelle(true);
			
			setStyleLibelle(16777215, -1, creerPolice("Droid Sans", -9.0, 0), 3);
			
			
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			
			activerEcoute();
			
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute() {
		}
		
	}
	
	/**
	 * A 42x42 icon at (5,55), ending at x 47, so it sits left of the question label that starts at
	 * x 55.
	 */
	class GWDImage1 extends WDChampImage {
		
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			
			setFenetre(GWDFPopupOKCancel.this.getWDFenetreThis());
			setQuid(3413267122159229109l) ;
			setChecksum("858817362") ;
			
			setNom("Image1");
			
			setType(30001) ;
			setLibelle("") ;
			setMenuContextuelSysteme();
			setNote("");
			
			
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(5, 55);
			setTailleInitiale(42, 42);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\question.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000,1000, 1000);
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
		
		@Override
		public void activerEcoute() {
		}
		
	}
	
	/**
	 * A further button at negative coordinates (-579,-106). Its activerEcoute is empty, so no
	 * click handler is attached.
	 */
	class GWDBouton1 extends WDBouton {
		
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			
			setFenetre(GWDFPopupOKCancel.this.getWDFenetreThis());
			setQuid(3413267122159294645l) ;
			setChecksum("858881074") ;
			
			setNom("Bouton1");
			
			setType(4) ;
			setLibelle("Button") ;
			setMenuContextuelSysteme();
			setNote("");
			
			
			setNavigable(true);
			setEtatInitial(0);
			
			setPositionInitiale(-579, -106);
			
			setTailleInitiale(156, 48);
			
			
			setPlan(0);
			setAncrage(0);
			
			setImageEtat(1);
			setImageFondEtat(5);
			
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(1000, 1000,1000, 1000);
			
			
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
		
		@Override
		public void activerEcoute() {
		}
		
	}
	
	public GWDBouton1 mWD_Bouton1;
	public GWDBoutonCancel mWD_BoutonCancel;
	public GWDBoutonOK mWD_BoutonOK;
	public GWDImage1 mWD_Image1;
	public GWDImagegris mWD_Imagegris;
	public GWDLibelleQuestion mWD_LibelleQuestion;
	
	

	/**
	 * Each variable holds WDVarNonAllouee.ref until declarerGlobale assigns it, so reading one
	 * before that call gives the unallocated placeholder, not a string.
	 */
	public WDObjet vWD_pId = WDVarNonAllouee.ref ;
	public WDObjet vWD_pQuestion = WDVarNonAllouee.ref ;
	public WDObjet vWD_pParam = WDVarNonAllouee.ref ;
	public WDObjet vWD_pLibelleOK = WDVarNonAllouee.ref ;
	public WDObjet vWD_pLibelleCancel = WDVarNonAllouee.ref ;
	/**
	 * vWD_Id and vWD_Param are new string variables filled from pId and pParam, registered under
	 * the names "Id" and "Param".
	 */
	public WDObjet vWD_Id = WDVarNonAllouee.ref ;
	public WDObjet vWD_Param = WDVarNonAllouee.ref ;

	@Override
	public void declarerGlobale(WDObjet[] p_param) {
		int nombre = 0 ;
		super.declarerGlobale(p_param) ;
		// A null array is treated as zero parameters, so both required-parameter errors are
		// reported.
		if (p_param != null) {
			nombre = p_param.length ;
		}
		if (0 < nombre) {
			vWD_pId = p_param[0] ;
		}else {
			vWD_pId = null ;
			erreurPassageParametreFenetre(nombre, 1) ;
		}
		// Each variable is registered right after it is set, including when it is null, so every
		// name exists as a window variable whatever the parameter count.
		ajouterVariableGlobale("pId", vWD_pId) ;
		if (1 < nombre) {
			vWD_pQuestion = p_param[1] ;
		}else {
			vWD_pQuestion = null ;
			erreurPassageParametreFenetre(nombre, 2) ;
		}
		ajouterVariableGlobale("pQuestion", vWD_pQuestion) ;
		if (2 < nombre) {
			vWD_pParam = p_param[2] ;
		}else {
			vWD_pParam = new WDChaineU("") ;
		}
		ajouterVariableGlobale("pParam", vWD_pParam) ;
		if (3 < nombre) {
			vWD_pLibelleOK = p_param[3] ;
		}else {
			vWD_pLibelleOK = new WDChaineU("") ;
		}
		ajouterVariableGlobale("pLibell\u00e9OK", vWD_pLibelleOK) ;
		if (4 < nombre) {
			vWD_pLibelleCancel = p_param[4] ;
		}else {
			vWD_pLibelleCancel = new WDChaineU("") ;
		}
		ajouterVariableGlobale("pLibell\u00e9Cancel", vWD_pLibelleCancel) ;
		// An empty caption, whether defaulted or passed explicitly as "", is replaced with the
		// localized "OK" text from fWD_getLabel. This is how callers keep the standard captions
		// while still passing later parameters.
		if (vWD_pLibelleOK.opEgal("")) {
			vWD_pLibelleOK.setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("OK")));
		}
		if (vWD_pLibelleCancel.opEgal("")) {
			vWD_pLibelleCancel.setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("Cancel")));
		}
		vWD_Id = new WDChaineU();
		vWD_Id.setValeur(vWD_pId) ;
		ajouterVariableGlobale("Id", vWD_Id) ;
		vWD_Param = new WDChaineU();
		vWD_Param.setValeur(vWD_pParam) ;
		ajouterVariableGlobale("Param", vWD_Param) ;
	}
	

	@Override
	public void init() {
		super.init() ;
		GWDCPProceduresGlobales.fWD_localiseChampsFenetre(WDContexte.getMoiMeme().getNom());
		this.mWD_LibelleQuestion.setValeur(this.vWD_pQuestion);
		this.mWD_BoutonOK.setValeur(this.vWD_pLibelleOK);
		this.mWD_BoutonCancel.setValeur(this.vWD_pLibelleCancel);
	}
	
	@Override
	public void activerEcoute() {
	}
	
	@Override
	protected void creerChamps() {
		this.mWD_Imagegris = new GWDImagegris();
		this.mWD_BoutonOK = new GWDBoutonOK();
		this.mWD_BoutonCancel = new GWDBoutonCancel();
		this.mWD_LibelleQuestion = new GWDLibelleQuestion();
		this.mWD_Image1 = new GWDImage1();
		this.mWD_Bouton1 = new GWDBouton1();
	}
	
	@Override
	public void initialiserObjet() {
		setQuid(3413267122158901429l) ;
		setChecksum("860796043") ;
		
		setNom("PopupOKCancel");
		
		setType(1) ;
		
		setMenuContextuelSysteme();
		setNote("");
		
		
		setCouleur(0);
		setCouleurFond(1644825);
		setPositionInitiale(0, 0);
		setTailleInitiale(260, 205);
		
		setTitre("");
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		
		setImageFond("", 4, 0, 1);
		
		activerEcoute();
		
		// Each control is configured before it is added under its name. The names passed to
		// ajouter match each control's setNom, so the controls can be looked up by those names at
		// run time.
		this.mWD_Imagegris.initialiserObjet();
		ajouter("Imagegris", this.mWD_Imagegris) ;
		this.mWD_BoutonOK.initialiserObjet();
		ajouter("BoutonOK", this.mWD_BoutonOK) ;
		this.mWD_BoutonCancel.initialiserObjet();
		ajouter("BoutonCancel", this.mWD_BoutonCancel) ;
		this.mWD_LibelleQuestion.initialiserObjet();
		ajouter("Libell\u00e9Question", this.mWD_LibelleQuestion) ;
		this.mWD_Image1.initialiserObjet();
		ajouter("Image1", this.mWD_Image1) ;
		this.mWD_Bouton1.initialiserObjet();
		ajouter("Bouton1", this.mWD_Bouton1) ;
		
		terminerInitialisation();
	}
	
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
	
	@Override
	public String getNomGabarit() {
		return "150 ActivAndroid 2" ;
	}
}
