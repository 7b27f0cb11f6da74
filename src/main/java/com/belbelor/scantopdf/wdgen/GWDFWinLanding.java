/*
 * Runs the screen for the current PDF. A one-row looper shows that PDF, and image controls let the
 * user view, re-edit, delete or send it, while an optional FTP send runs in the background.
 * creerChamps builds the control objects, and initialiserObjet configures them and registers them
 * under the string names that init and the event handlers later use for lookup. Each time init
 * runs, it either forwards to a window named in GWDPScanToPdf_Mobile.vWD_NextPageFromWinLanding or
 * refills the looper from project-wide variables and, when the options allow, starts the FTP send.
 * A system timer then calls fWD_etatEnvoiFtp to mirror the shared FTP state in a status label
 * until that state reaches a final value, and closing the window stops the timer and may show
 * review or purchase prompts.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITimer;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.util.TextUtil;

/**
 * Window whose controls are instances of inner classes held in the public fields below. The fields
 * stay null until creerChamps runs, and they are usable only after initialiserObjet has
 * initialised and registered each one.
 */
public class GWDFWinLanding extends WDFenetre
{
	////////////////////////////////////////////////////////////////////////////
	// Déclaration des champs
	public GWDBouton1 mWD_Bouton1;
	public GWDImageEmail mWD_ImageEmail;
	/**
	 * Image control whose picture init copies into mWD_ImageSendouEmail; the control itself sits
	 * at a negative x, outside the visible window, and enables no listener.
	 */
	public GWDImageSend mWD_ImageSend;
	public GWDNavBar mWD_NavBar;
	public GWDBoutonBack mWD_BoutonBack;
	public GWDImageView1 mWD_ImageView1;
	public GWDImageEdit mWD_ImageEdit;
	public GWDImageShare mWD_ImageShare;
	public GWDImageRename mWD_ImageRename;
	public GWDImageTrait mWD_ImageTrait;
	public GWDImageCreateNewPdf mWD_ImageCreateNewPdf;
	public GWDImageLogo mWD_ImageLogo;
	public GWDImageTick mWD_ImageTick;
	public GWDLibelleScanToPdf mWD_LibelleScanToPdf;
	/**
	 * Container for the FTP status label and the PDF looper; init, fWD_etatEnvoiFtp and the send
	 * button reach both children through this field.
	 */
	public GWDSuperChampFond mWD_SuperChampFond;
	public GWDLibellePdfCreated mWD_LibellePdfCreated;
	public GWDImageDelete mWD_ImageDelete;
	public GWDImageView mWD_ImageView;
	public GWDImageReedit mWD_ImageReedit;
	public GWDLibelleDelete mWD_LibelleDelete;
	public GWDLibelleView mWD_LibelleView;
	public GWDLibelleEdit mWD_LibelleEdit;
	public GWDLibelleSendOuEmail mWD_LibelleSendOuEmail;
	/**
	 * Send image the user taps; init gives it ImageSend's picture, and its click handler chooses
	 * between email and the FTP popup.
	 */
	public GWDImageSendouEmail mWD_ImageSendouEmail;
	////////////////////////////////////////////////////////////////////////////

	////////////////////////////////////////////////////////////////////////////
	// Procédures locales de la fenêtre
	public void fWD_etatEnvoiFtp() {
		// Maps the shared FTP state to the status label. A value of 0 clears the label and 1 shows
		// the localised sending text. A value of 2 or -1 shows success or failure and also stops
		// the system timer, and any other value leaves the label as it is. init calls this once
		// directly and then registers it by name with a timer, so it keeps running until it reads
		// a final state. initExecProcLocale is paired with finExecProcLocale in the finally block,
		// so the procedure context is closed even if a label lookup throws.
		initExecProcLocale("EtatEnvoiFtp");
		try {
			// Reference to the project-wide state variable; init writes 0 or 1 here, and only 2
			// and -1 end the polling below.
			WDObjet vWD_PdfEnvoyeParFtp = GWDPScanToPdf_Mobile
					.vWD_PdfEnvoyeParFtp;
			// State 0 is the idle value init sets before any send, so the label is emptied rather
			// than left with an older result.
			if (vWD_PdfEnvoyeParFtp.opEgal(0)) {
				mWD_SuperChampFond.mWD_LibelleSentFtp.setValeur("");
			}
			else {
				if (vWD_PdfEnvoyeParFtp.opEgal(1)) {
					mWD_SuperChampFond.mWD_LibelleSentFtp.setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("SendFtpSending")));
				}
				else {
					if (vWD_PdfEnvoyeParFtp.opEgal(2)) {
						mWD_SuperChampFond.mWD_LibelleSentFtp.setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("SendFtpOK")));
						// Stopping the timer here ends the polling that init started; without it,
						// every later tick would rewrite the same success text.
						WDAPITimer.finTimerSys();
					}
					else {
						if (vWD_PdfEnvoyeParFtp.opEgal(-1)) {
							mWD_SuperChampFond.mWD_LibelleSentFtp.setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("SendFtpNotOK")));
							// The failure case ends the polling too, so both final states leave
							// the label fixed until the next init or a tap on the send button.
							WDAPITimer.finTimerSys();
						}
					}
				}
			}
		}
		finally {
			finExecProcLocale();
		}
	}
	////////////////////////////////////////////////////////////////////////////

	////////////////////////////////////////////////////////////////////////////
	// Gestion de la fenêtre
	public static class WDActiviteFenetre extends WDActivite
	{
		// Retourner la fenêtre associée
		@Override
		protected WDFenetre getFenetre()
		{
			// Every activity of this type resolves to the project's single mWD_WinLanding object,
			// so it always works with that same object and its fields.
			return GWDPScanToPdf_Mobile.ms_Project.mWD_WinLanding;
		}
	} // class WDActiviteFenetre


	////////////////////////////////////////////////////////////////////////////
	// Initialisation de la fenêtre
	@Override
	public void init()
	{
		super.init();
		// The logo, the header line and the header caption are created invisible in their
		// initialiserObjet and made visible here on every init.
		mWD_ImageLogo.setVisible(true);
		mWD_ImageTrait.setVisible(true);
		mWD_LibelleScanToPdf.setVisible(true);
		// Stores this window's name, as set by setNom in initialiserObjet, in the project-wide
		// current-page variable.
		GWDPScanToPdf_Mobile.vWD_CurrentPage.setValeur(WDContexte.getMoiMeme().getNom());
		// The modified flag for the PDF in progress is reset on every init, including the re-runs
		// triggered by focus changes.
		GWDPScanToPdf_Mobile.vWD_PdfEnCoursModifie.setValeur(false);
		// Localisation runs before the explicit label writes further down, so those later
		// setValeur calls win over whatever the localisation put in the same controls.
		GWDCPProceduresGlobales.fWD_localiseChampsFenetre(WDContexte.getMoiMeme().getNom());
		// A non-empty marker means this init hands over to another window instead of refilling its
		// own content.
		if ( GWDPScanToPdf_Mobile.vWD_NextPageFromWinLanding.opDiff("")) {
			// "BACK" is written by PopupListPdf's Edit and Delete. The marker is cleared here so it
			// is handled only once.
			if ( GWDPScanToPdf_Mobile.vWD_NextPageFromWinLanding.opEgal("BACK")) {
				GWDPScanToPdf_Mobile.vWD_NextPageFromWinLanding.setValeur("");
				WDAPIFenetre.ferme();
			}
			// The marker is split on CRLF: part 1 names the window to open, and parts 2 and 3 are
			// passed to it as its two parameters. For a marker "WinX\r\nA\r\nB", this opens WinX
			// with "A" and "B".
			WDAPIFenetre.ouvreFille(WDAPIChaine.extraitChaine(GWDPScanToPdf_Mobile.vWD_NextPageFromWinLanding,1,new WDChaineU("\r\n")), new WDObjet[]{
				WDAPIChaine.extraitChaine(GWDPScanToPdf_Mobile.vWD_NextPageFromWinLanding,2,new WDChaineU("\r\n")),
				WDAPIChaine.extraitChaine(GWDPScanToPdf_Mobile.vWD_NextPageFromWinLanding,3,new WDChaineU("\r\n"))});
			// Emptied after the open, so the next init, which runs again when focus returns, shows
			// this window's own content instead of opening the same window a second time.
			GWDPScanToPdf_Mobile.vWD_NextPageFromWinLanding.setValeur("");
		}
		else {
			// The FTP state goes back to 0 on a normal init, so a result left over from an earlier
			// send is not carried into this display.
			GWDPScanToPdf_Mobile.vWD_PdfEnvoyeParFtp.setValeur(0);
			// The send image takes the picture of the hidden ImageSend control, and its caption is
			// set to the localised "Send" text on the next line.
			mWD_ImageSendouEmail.setValeur(mWD_ImageSend);
			mWD_LibelleSendOuEmail.setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("Send")));
			// The looper is emptied first (this init runs again each time the window gets the focus
			// back), then gets its one row, filled below.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_SuperChampFond.mWD_ZoneRepeteePdf);
			// A single row is added after the looper is cleared, so row 1 is the only row, and the
			// get(1) calls below address it.
			WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_SuperChampFond.mWD_ZoneRepeteePdf);
			// The shown number is the PDF total plus one; for example, a vWD_NbTotalPdf of 4
			// displays 5. This cell is created invisible.
			mWD_SuperChampFond.mWD_ZoneRepeteePdf.get(1).get("LibelléNoPdf").setValeur(GWDPScanToPdf_Mobile.vWD_NbTotalPdf.opPlus(1));
			// Only the file-name part of the current path is stored. selectionLigne and appuiLong
			// rebuild a full path from it by prefixing vWD_DefaultPdfDir and appending ".pdf".
			mWD_SuperChampFond.mWD_ZoneRepeteePdf.get(1).get("LibelléNomPdf").setValeur(WDAPIFichier.fExtraitChemin(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.getString(),TextUtil.FICHIER));
			// The description cell is filled from the full current path by the global formatting
			// procedure.
			mWD_SuperChampFond.mWD_ZoneRepeteePdf.get(1).get("LibelléDescriptionPdf").setValeur(GWDCPProceduresGlobales.fWD_formatPdfdescription(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours));
			// Auto-send needs all three conditions: the always-send option equal to the string
			// "1", a non-empty host, and no FTP thread running. The last check keeps a refocus,
			// which re-runs init, from starting a second send while one is still in progress.
			if ( GWDPScanToPdf_Mobile.vWD_OptionFtpAlwaysSend.opEgal("1") && GWDPScanToPdf_Mobile.vWD_OptionFtpHost.opDiff("") && GWDCPProceduresAndroid.fWD_threadFtpEnCours().getBoolean()==false) {
				// State 1 is written before the first call, so the label shows the sending text at
				// once instead of waiting for the first timer tick.
				GWDPScanToPdf_Mobile.vWD_PdfEnvoyeParFtp.setValeur(1);
				fWD_etatEnvoiFtp();
				// The timer names the procedure by string, so renaming fWD_etatEnvoiFtp stops the
				// polling without any compile error; 50 is the timer's period.
				WDAPITimer.timerSys(new WDChaineU("fWD_etatEnvoiFtp"),50);
				// The thread is started only after the timer is armed, so any state change made
				// during the send is read by a later tick.
				GWDCPProceduresAndroid.fWD_threadFtpExecute();
			}
		}
	}

	////////////////////////////////////////////////////////////////////////////
	// Evènements de la fenêtre
	@Override
	public void fermetureFenetre()
	{
		// The base close handling runs first, then the timer is stopped and the prompts below are
		// decided from project-wide counters.
		super.fermetureFenetre();
		// Stops the polling timer, which would otherwise go on calling fWD_etatEnvoiFtp against
		// this window's controls if the send never reached a final state.
		WDAPITimer.finTimerSys();
		// Review prompt for the free build. It fires only when the count of created PDFs equals
		// one of the two review thresholds exactly and no review has been accepted yet. Because
		// the test is equality, a count that moves past a threshold without landing on it never
		// triggers the prompt.
		if ( GWDPScanToPdf_Mobile.vWD_FreeVersion.getBoolean()&&(GWDPScanToPdf_Mobile.vWD_NbPdfCreated.opEgal(GWDPScanToPdf_Mobile.vWD_NbPdfFreeVersionProposeReview1)||GWDPScanToPdf_Mobile.vWD_NbPdfCreated.opEgal(GWDPScanToPdf_Mobile.vWD_NbPdfFreeVersionProposeReview2))&&GWDPScanToPdf_Mobile.vWD_AlreadyAcceptedReview.opEgal(0)) {
			// vWD_VersionGooglePlay selects the PopupOKCancel window, passed a "Review" key and
			// the localised question; otherwise a plain information box shows the same text.
			if ( GWDPScanToPdf_Mobile.vWD_VersionGooglePlay.getBoolean()) {
				WDAPIFenetre.ouvreFille(new WDChaineU("PopupOKCancel"), new WDObjet[]{new WDChaineU("Review"), GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("AskReview"))});
			}
			else {
				// titreSuivant sets the caption for the next dialog only, which is why it comes
				// directly before the info call.
				WDAPIFenetre.titreSuivant("ScanToPDF Mobile Free");
				WDAPIDialogue.info(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("AskReview")).getString());
			}
		}
		// Checked independently of the review prompt, so if a review threshold also equals
		// vWD_NbMaxPdfFreeVersion, both prompts are triggered on the same close.
		if ( GWDPScanToPdf_Mobile.vWD_FreeVersion.getBoolean()&&GWDPScanToPdf_Mobile.vWD_NbPdfCreated.opEgal(GWDPScanToPdf_Mobile.vWD_NbMaxPdfFreeVersion)) {
			if ( GWDPScanToPdf_Mobile.vWD_VersionGooglePlay.getBoolean()) {
				// Here PopupOKCancel receives four parameters: a "WarningBanner" key, the
				// localised purchase text, an empty string and the localised caption for the buy
				// button.
				WDAPIFenetre.ouvreFille(new WDChaineU("PopupOKCancel"), new WDObjet[]{new WDChaineU("WarningBanner"), GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("AskBuy")), new WDChaineU(""), GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("BoutonBuy"))});
			}
			else {
				WDAPIFenetre.titreSuivant("ScanToPDF Mobile Free");
				// Without the store flag, the purchase text is shown in an information box titled
				// the same way as the review box above.
				WDAPIDialogue.info(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("AskBuy")).getString());
			}
		}
	} // fermetureFenetre

	@Override
	public void priseDeFocus()
	{
		super.priseDeFocus();
		// The on-screen keyboard is hidden only outside test mode; in a test run, this call is
		// skipped.
		if (WDAPIVM.enModeTest().getBoolean() == false) {
			WDAPIDivers.clavierVisible(false);
		}
		// Re-runs the window's init on every focus gain, which is how a marker left in
		// vWD_NextPageFromWinLanding by another window gets acted on and how the row is refilled.
		WDAPIFenetre.initFenetre();
	}

	@Override
	public void changementOrientation()
	{
		super.changementOrientation();
		// Only on iOS is the navigation bar image stretched to the current window width; on other
		// platforms, it keeps the size set in its initialiserObjet.
		if ( GWDPScanToPdf_Mobile.vWD_VersionIOS.getBoolean()) {
			mWD_NavBar.setLargeur(WDContexte.getMoiMeme().getLargeur().getInt());
		}
	}

	@Override
	public void activerEcoute()
	{
		// Enables the focus listener, the only one this window turns on, which leads to
		// priseDeFocus and through it to the repeated init.
		activerEcouteurFocus();
	} // activerEcoute

	////////////////////////////////////////////////////////////////////////////
	// Création des champs
	@Override
	protected void creerChamps()
	{
		// Balayage des champs
		mWD_Bouton1 = new GWDBouton1();
		// Every control field is assigned in this method before initialiserObjet dereferences it;
		// a control added to the fields but not created here makes initialiserObjet fail with a
		// NullPointerException.
		mWD_ImageEmail = new GWDImageEmail();
		mWD_ImageSend = new GWDImageSend();
		mWD_NavBar = new GWDNavBar();
		mWD_BoutonBack = new GWDBoutonBack();
		mWD_ImageView1 = new GWDImageView1();
		mWD_ImageEdit = new GWDImageEdit();
		mWD_ImageShare = new GWDImageShare();
		mWD_ImageRename = new GWDImageRename();
		mWD_ImageTrait = new GWDImageTrait();
		mWD_ImageCreateNewPdf = new GWDImageCreateNewPdf();
		mWD_ImageLogo = new GWDImageLogo();
		mWD_ImageTick = new GWDImageTick();
		mWD_LibelleScanToPdf = new GWDLibelleScanToPdf();
		mWD_SuperChampFond = new GWDSuperChampFond();
		mWD_LibellePdfCreated = new GWDLibellePdfCreated();
		mWD_ImageDelete = new GWDImageDelete();
		mWD_ImageView = new GWDImageView();
		mWD_ImageReedit = new GWDImageReedit();
		mWD_LibelleDelete = new GWDLibelleDelete();
		mWD_LibelleView = new GWDLibelleView();
		mWD_LibelleEdit = new GWDLibelleEdit();
		mWD_LibelleSendOuEmail = new GWDLibelleSendOuEmail();
		mWD_ImageSendouEmail = new GWDImageSendouEmail();
	} // creerChamps

	////////////////////////////////////////////////////////////////////////////
	// Initialisation des champs de la fenêtre
	@Override
	public void initialiserObjet()
	{
		setQuid(3413272276172237561L);
		setChecksum("914878175");
		// This name is what WDContexte.getMoiMeme().getNom() returns in init, and so what
		// vWD_CurrentPage and the localisation procedure receive.
		setNom("WinLanding");
		setType(1);
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(11431680);
		setPositionInitiale(0, 0);
		// The design size is 320 by 349, while the 20000 by 20000 maximum leaves the window free
		// to grow to the maximised size that isMaximisee requests.
		setTailleInitiale(320, 349);
		setTitre("");
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond("", 4, 0, 1);

		// Listeners are enabled before the child controls are initialised and registered.
		activerEcoute();

		// Création des champs de la fenêtre
		mWD_Bouton1.initialiserObjet();
		// Each child is initialised before it is registered, and the string given to ajouter is
		// its lookup name; several names carry accents ("Libellé..."), and string lookups must
		// match them exactly.
		ajouter("Bouton1", mWD_Bouton1);
		mWD_ImageEmail.initialiserObjet();
		ajouter("ImageEmail", mWD_ImageEmail);
		mWD_ImageSend.initialiserObjet();
		ajouter("ImageSend", mWD_ImageSend);
		mWD_NavBar.initialiserObjet();
		ajouter("NavBar", mWD_NavBar);
		mWD_BoutonBack.initialiserObjet();
		ajouter("BoutonBack", mWD_BoutonBack);
		mWD_ImageView1.initialiserObjet();
		ajouter("ImageView1", mWD_ImageView1);
		mWD_ImageEdit.initialiserObjet();
		ajouter("ImageEdit", mWD_ImageEdit);
		mWD_ImageShare.initialiserObjet();
		ajouter("ImageShare", mWD_ImageShare);
		mWD_ImageRename.initialiserObjet();
		ajouter("ImageRename", mWD_ImageRename);
		mWD_ImageTrait.initialiserObjet();
		ajouter("ImageTrait", mWD_ImageTrait);
		mWD_ImageCreateNewPdf.initialiserObjet();
		ajouter("ImageCreateNewPdf", mWD_ImageCreateNewPdf);
		mWD_ImageLogo.initialiserObjet();
		ajouter("ImageLogo", mWD_ImageLogo);
		mWD_ImageTick.initialiserObjet();
		ajouter("ImageTick", mWD_ImageTick);
		mWD_LibelleScanToPdf.initialiserObjet();
		ajouter("LibelléScanToPdf", mWD_LibelleScanToPdf);
		// The container initialises and registers its own status label and looper inside this
		// call, so init can reach them as soon as this returns.
		mWD_SuperChampFond.initialiserObjet();
		ajouter("SuperChampFond", mWD_SuperChampFond);
		mWD_LibellePdfCreated.initialiserObjet();
		ajouter("LibelléPdfCreated", mWD_LibellePdfCreated);
		mWD_ImageDelete.initialiserObjet();
		ajouter("ImageDelete", mWD_ImageDelete);
		mWD_ImageView.initialiserObjet();
		ajouter("ImageView", mWD_ImageView);
		mWD_ImageReedit.initialiserObjet();
		ajouter("ImageReedit", mWD_ImageReedit);
		mWD_LibelleDelete.initialiserObjet();
		ajouter("LibelléDelete", mWD_LibelleDelete);
		mWD_LibelleView.initialiserObjet();
		ajouter("LibelléView", mWD_LibelleView);
		mWD_LibelleEdit.initialiserObjet();
		ajouter("LibelléEdit", mWD_LibelleEdit);
		mWD_LibelleSendOuEmail.initialiserObjet();
		ajouter("LibelléSendOuEmail", mWD_LibelleSendOuEmail);
		mWD_ImageSendouEmail.initialiserObjet();
		ajouter("ImageSendouEmail", mWD_ImageSendouEmail);
		// Completes the window only after all controls, including those nested in SuperChampFond,
		// are registered.
		terminerInitialisation();
	} // initialiserObjet

	////////////////////////////////////////////////////////////////////////////
	// Déclaration des propriétés de la fenêtre
	@Override
	public boolean isMaximisee()
	{
		// The window opens maximised, and each control's anchoring values set in its
		// initialiserObjet decide how it follows the larger size.
		return true;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		// Together with isAvecActionBar returning false, the window shows neither a title bar nor
		// an action bar; the logo, line and caption made visible in init occupy the header area.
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
        // Template name handed to the framework unchanged.
        return ("150 ActivAndroid 2");
    }

	/**
	 * Button placed at a negative position, outside the visible window; its activerEcoute enables
	 * no listener, so it handles no events.
	 */
	class GWDBouton1 extends WDBouton	{
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinLanding.this.getWDFenetreThis());
			setQuid(3413272276172565241L);
			setChecksum("911397670");
			setNom("Bouton1");
			setType(4);
			setLibelle("Button");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			// Negative coordinates on both axes put this button fully outside the window's 320 by
			// 349 design area.
			setPositionInitiale(-517, -93);
			setTailleInitiale(156, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			// Integer.MAX_VALUE on both axes, so the control has no upper size limit; the same
			// values recur in every control below.
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(1);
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
			setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1} , 10, 10, 6, 9);
			setImageFond("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		} // activerEcoute
	} // class GWDBouton1

	/**
	 * Image control at a negative x, outside the visible window, with no listener enabled.
	 */
	class GWDImageEmail extends WDChampImage	{
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinLanding.this.getWDFenetreThis());
			setQuid(3413272276173810425L);
			setChecksum("912644678");
			setNom("ImageEmail");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-552, 20);
			setTailleInitiale(55, 56);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ic_action_mail.png");
			setPlan(0);
			setAncrage(1);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(0, 1000, 1000, 1000);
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

		@Override
		public void activerEcoute() {
		} // activerEcoute
	} // class GWDImageEmail

	/**
	 * Holds the picture that init assigns to ImageSendouEmail; like ImageEmail, it sits outside
	 * the window and handles no events.
	 */
	class GWDImageSend extends WDChampImage	{
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinLanding.this.getWDFenetreThis());
			setQuid(3413272276173875961L);
			setChecksum("912710214");
			setNom("ImageSend");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-549, 100);
			setTailleInitiale(55, 56);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ic_action_share2.png");
			setPlan(0);
			setAncrage(1);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(0, 1000, 1000, 1000);
			setTransparence(1);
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

		@Override
		public void activerEcoute() {
		} // activerEcoute
	} // class GWDImageSend

	/**
	 * Bar image whose width changementOrientation resets to the window width on iOS; it has no
	 * listener.
	 */
	class GWDNavBar extends WDChampImage	{
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinLanding.this.getWDFenetreThis());
			setQuid(3427569032517553308L);
			setChecksum("837273276");
			setNom("NavBar");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-455, 22);
			setTailleInitiale(320, 44);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\iOS_Top-Bar.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(2097155, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("Arial", -8.0, 0), 0);
			setCadreExterieur(1, 14737632, 14737632, 6316128, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		} // activerEcoute
	} // class GWDNavBar

	/**
	 * Button with a "Back" caption, placed at a negative x and enabling no listener, so it reacts
	 * to nothing.
	 */
	class GWDBoutonBack extends WDBouton	{
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinLanding.this.getWDFenetreThis());
			setQuid(3427569032517815498L);
			setChecksum("837533642");
			setNom("BoutonBack");
			setType(4);
			setLibelle("Back");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(-450, 29);
			setTailleInitiale(84, 30);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(5);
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
			setStyleLibelleRepos(16777215, creerPolice("Arial", -7.0, 0));
			setStyleLibelleSurvol(16777215, creerPolice("Arial", -7.0, 0));
			setStyleLibelleEnfonce(16777215, creerPolice("Arial", -7.0, 0));
			setStyleCadreRepos(2, 10053959, 14737632, 6316128, 4, 4);
			setStyleCadreSurvol(2, 10053959, 14737632, 6316128, 4, 4);
			setStyleCadreEnfonce(2, 10053959, 14737632, 6316128, 4, 4);
			setImageFondTroisImage();
			setImageFond("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivPhone 5_Btn_App_Back.png?E5_1NP", 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		} // activerEcoute
	} // class GWDBoutonBack

	/**
	 * Magnifier image at a negative x with no listener; the visible view action is ImageView
	 * further down.
	 */
	class GWDImageView1 extends WDChampImage	{
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinLanding.this.getWDFenetreThis());
			setQuid(2343645765189377076L);
			setChecksum("570193884");
			setNom("ImageView1");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-546, 337);
			setTailleInitiale(57, 49);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\loupe1.png");
			setPlan(0);
			setAncrage(1);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(0, 1000, 1000, 1000);
			setTransparence(1);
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

		@Override
		public void activerEcoute() {
		} // activerEcoute
	} // class GWDImageView1

	/**
	 * Pencil image outside the visible window, with no listener enabled.
	 */
	class GWDImageEdit extends WDChampImage	{
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinLanding.this.getWDFenetreThis());
			setQuid(2343645765189639235L);
			setChecksum("570456043");
			setNom("ImageEdit");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-548, 251);
			setTailleInitiale(55, 56);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\crayon2.png");
			setPlan(0);
			setAncrage(1);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(0, 1000, 1000, 1000);
			setTransparence(1);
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

		@Override
		public void activerEcoute() {
		} // activerEcoute
	} // class GWDImageEdit

	/**
	 * Share image outside the visible window, with no listener enabled.
	 */
	class GWDImageShare extends WDChampImage	{
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinLanding.this.getWDFenetreThis());
			setQuid(2343645765189901379L);
			setChecksum("570718187");
			setNom("ImageShare");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-546, 397);
			setTailleInitiale(55, 56);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ic_action_share2.png");
			setPlan(0);
			setAncrage(1);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(8);
			setTauxAncrage(0, 1000, 1000, 1000);
			setTransparence(1);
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

		@Override
		public void activerEcoute() {
		} // activerEcoute
	} // class GWDImageShare

	/**
	 * Pencil image outside the visible window, with no listener enabled.
	 */
	class GWDImageRename extends WDChampImage	{
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinLanding.this.getWDFenetreThis());
			setQuid(2343645765190163539L);
			setChecksum("570980347");
			setNom("ImageRename");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-548, 181);
			setTailleInitiale(55, 56);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\crayon.png");
			setPlan(0);
			setAncrage(1);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(9);
			setTauxAncrage(0, 1000, 1000, 1000);
			setTransparence(1);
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

		@Override
		public void activerEcoute() {
		} // activerEcoute
	} // class GWDImageRename

	/**
	 * Thin 316 by 2 line below the header; it is created invisible and made visible by init.
	 */
	class GWDImageTrait extends WDChampImage	{
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinLanding.this.getWDFenetreThis());
			setQuid(2343684931338846796L);
			setChecksum("912900499");
			setNom("ImageTrait");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(2, 54);
			setTailleInitiale(316, 2);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(false);
			setAltitude(10);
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
			setCadreExterieur(1, 16777215, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		} // activerEcoute
	} // class GWDImageTrait

	/**
	 * Empty 312 by 48 image with no picture and no listener, covering the band where the tick and
	 * the "PDF created" caption are placed.
	 */
	class GWDImageCreateNewPdf extends WDChampImage	{
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinLanding.this.getWDFenetreThis());
			setQuid(2343684931339108940L);
			setChecksum("913162643");
			setNom("ImageCreateNewPdf");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(3, 63);
			setTailleInitiale(312, 48);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(11);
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
			setCadreExterieur(23, -1, 16777215, 8355711, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		} // activerEcoute
	} // class GWDImageCreateNewPdf

	/**
	 * Logo image in the top-left corner, created invisible and shown by init.
	 */
	class GWDImageLogo extends WDChampImage	{
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinLanding.this.getWDFenetreThis());
			setQuid(2343684931339371100L);
			setChecksum("913424803");
			setNom("ImageLogo");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(6, 2);
			setTailleInitiale(53, 50);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\scantopdf_48x48.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(false);
			setAltitude(12);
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

		@Override
		public void activerEcoute() {
		} // activerEcoute
	} // class GWDImageLogo

	/**
	 * Tick image next to the "PDF created" caption; it has no listener.
	 */
	class GWDImageTick extends WDChampImage	{
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinLanding.this.getWDFenetreThis());
			setQuid(2343684935634600556L);
			setChecksum("913686964");
			setNom("ImageTick");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(19, 70);
			setTailleInitiale(48, 33);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ok2.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(13);
			setTauxAncrage(1000, 1000, 500, 1000);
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

		@Override
		public void activerEcoute() {
		} // activerEcoute
	} // class GWDImageTick

	/**
	 * Header caption, created invisible and shown by init on every run.
	 */
	class GWDLibelleScanToPdf extends WDLibelle	{
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinLanding.this.getWDFenetreThis());
			setQuid(2343684935634862715L);
			setChecksum("913946843");
			setNom("LibelléScanToPdf");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("ScanToPDF Mobile");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(59, 20);
			setTailleInitiale(174, 39);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(false);
			setAltitude(14);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215, -1, creerPolice("@Arial Unicode MS", -9.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		} // activerEcoute
	} // class GWDLibelleScanToPdf

	/**
	 * Container for the status label and the looper. Its children are built in the constructor, so
	 * they exist once creerChamps has run, but they are initialised and registered only when this
	 * container's initialiserObjet calls initialiserSousObjets.
	 */
	class GWDSuperChampFond extends WDSuperChamp {
		public GWDLibelleSentFtp mWD_LibelleSentFtp;
		public GWDZoneRepeteePdf mWD_ZoneRepeteePdf;
		
		public GWDSuperChampFond() {
			super();
			mWD_LibelleSentFtp = new GWDLibelleSentFtp();
			mWD_ZoneRepeteePdf = new GWDZoneRepeteePdf();
		}

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			// These registration names are how the two children are known inside the container;
			// init and the handlers reach them through the typed fields instead.
			mWD_LibelleSentFtp.initialiserObjet();
			ajouter("LibelléSentFtp", mWD_LibelleSentFtp);
			mWD_ZoneRepeteePdf.initialiserObjet();
			ajouter("ZoneRépétéePdf", mWD_ZoneRepeteePdf);
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinLanding.this.getWDFenetreThis());
			setQuid(2343684935635649163L);
			setChecksum("914750163");
			setNom("SuperChampFond");
			setMenuContextuelSysteme();
			setNote("");
			setNumTab(3);
			setEtatInitial(0);
			setPositionInitiale(5, 120);
			setTailleInitiale(309, 154);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(10);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(15);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setPersistant(false);
			setTailleUtile(309, 154);
			setCadreExterieur(1, 14326861, 1644825, 0, 4, 4);
			activerEcoute();
			// Sub-objects are initialised after listeners are enabled and before
			// terminerInitialisation, the same order the window follows for its own controls.
			initialiserSousObjets();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		} // activerEcoute

		/**
		 * Status label that only fWD_etatEnvoiFtp and the send button's click write to in this
		 * window's code; it starts empty.
		 */
		class GWDLibelleSentFtp extends WDLibelle	{
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFWinLanding.this.getWDFenetreThis());
				setQuid(2343684935635714699L);
				setChecksum("914798827");
				setNom("LibelléSentFtp");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(5, 210);
				setTailleInitiale(309, 44);
				setPlan(0);
				setCadrageHorizontal(1);
				setCadrageVertical(1);
				setAncrage(9);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000, 1000, 500, 500);
				setEllipse(0);
				setPresenceLibelle(true);
				// White text in a small font, sized to hold one of the three localised status
				// messages.
				setStyleLibelle(16777215, -1, creerPolice("@Arial Unicode MS", -8.0, 0), 3);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			} // activerEcoute
		} // class GWDLibelleSentFtp

		/**
		 * Looper holding the current PDF in one row. Its five cell controls are registered with
		 * ajouterChamp under names that row access through get(n).get(name) and zoneRepeteeInfoXY
		 * results must match.
		 */
		class GWDZoneRepeteePdf extends WDZoneRepetee	{
			public GWDLibelleNomPdf mWD_LibelleNomPdf;
			public GWDLibelleDescriptionPdf mWD_LibelleDescriptionPdf;
			public GWDImageAdobe mWD_ImageAdobe;
			public GWDLibelleNoPdf mWD_LibelleNoPdf;
			public GWDImageMenu mWD_ImageMenu;
			
			public GWDZoneRepeteePdf() {
				super();
				mWD_LibelleNomPdf = new GWDLibelleNomPdf();
				mWD_LibelleDescriptionPdf = new GWDLibelleDescriptionPdf();
				mWD_ImageAdobe = new GWDImageAdobe();
				mWD_LibelleNoPdf = new GWDLibelleNoPdf();
				mWD_ImageMenu = new GWDImageMenu();
			}

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				mWD_LibelleNomPdf.initialiserObjet();
				ajouterChamp("LibelléNomPdf", mWD_LibelleNomPdf);
				mWD_LibelleDescriptionPdf.initialiserObjet();
				ajouterChamp("LibelléDescriptionPdf", mWD_LibelleDescriptionPdf);
				mWD_ImageAdobe.initialiserObjet();
				ajouterChamp("ImageAdobe", mWD_ImageAdobe);
				mWD_LibelleNoPdf.initialiserObjet();
				ajouterChamp("LibelléNoPdf", mWD_LibelleNoPdf);
				mWD_ImageMenu.initialiserObjet();
				ajouterChamp("ImageMenu", mWD_ImageMenu);
				// creerAttributAuto is called only after every cell control has been added.
				creerAttributAuto();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFWinLanding.this.getWDFenetreThis());
				setRectCompPrincipal(0, 0, 308, 70);
				setQuid(2343684935635780235L);
				setChecksum("914876675");
				setNom("ZoneRépétéePdf");
				setType(30);
				setLibelle("Zone répétée");
				setMenuContextuelSysteme();
				setNote("");
				setNavigable(true);
				setEtatInitial(1);
				setPositionInitiale(5, 125);
				setTailleInitiale(308, 70);
				setValeurInitiale("");
				setPlan(0);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setNumTab(3);
				setModeAscenseur(1, 1);
				setModeSelection(99);
				setSaisieEnCascade(false);
				setLettreAppel(65535);
				setEnregistrementSortieLigne(true);
				setPersistant(false);
				setParamAffichage(0, 1, 308, 70);
				setBtnEnrouleDeroule(false);
				setScrollRapide(false, null);
				setDeplacementParDnd(0);
				setSwipe(0);
				setPresenceLibelle(false);
				setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
				setCadreExterieur(1, 11431680, 1644825, 0, 4, 4);
				setCadreCelluleSelection9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1} , new int[] {4, 4, 4, 4} , 1, 5);
				setStyleSeparateurVerticaux(true, 1644825);
				setStyleSeparateurHorizontaux(3, 16777215);
				setCouleurCellule(14326861, 14326861, 0, 47102);
				setDessinerLigneVide(false);
				activerEcoute();
				initialiserSousObjets();
				terminerInitialisation();
			}

			// Evènements associés à la zone répétée
			@Override
			public void selectionLigne() {
				super.selectionLigne();
				// Local holders for the tap position and for the name of the cell control under
				// it.
				WDObjet WDVAR_X = new WDEntier();// (ENT)
				WDObjet WDVAR_Y = new WDEntier();// (ENT)
				WDObjet WDVAR_Colonne = new WDChaineU();// (ALPHA)
				// Acts only when the selected row index lies between 1 and the number of rows, so
				// a selection without a valid row does nothing; the non-short-circuit & evaluates
				// both comparisons.
				if (WDContexte.getMoiMeme().opSup(0) & WDContexte.getMoiMeme().opInfEgal(WDContexte.getMoiMeme().getOccurrence())) {
					// Rebuilds the full path from the row's name cell; for a vWD_DefaultPdfDir of
					// "dir/" and a name of "Scan1", the path becomes "dir/Scan1.pdf". The
					// directory is concatenated as it stands, so it must already end with a
					// separator.
					GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.setValeur( GWDPScanToPdf_Mobile.vWD_DefaultPdfDir.opPlus(get(this).get("LibelléNomPdf")).opPlus(".pdf"));
					WDVAR_X.setValeur(WDAPIDivers.sourisPosX());
					WDVAR_Y.setValeur(WDAPIDivers.sourisPosY());
					// The tap position is turned into the name of the cell control under it, which
					// is then compared with "ImageMenu".
					WDVAR_Colonne.setValeur(WDAPIZoneRepetee.zoneRepeteeInfoXY(WDContexte.getMoiMeme(), 4, WDVAR_X.getInt(), WDVAR_Y.getInt()));
					// A tap on the arrow cell opens PopupListPdf, but only on Android; a tap
					// elsewhere in the row, or on another platform, displays the PDF instead.
					if (WDVAR_Colonne.opEgal("ImageMenu") & GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean()) {
						WDAPIFenetre.ouvreFille(new WDChaineU("PopupListPdf"));
					}
					else {
						// Displays the PDF whose path was rebuilt just above, not the one init
						// started with.
						GWDCPProceduresAndroid.fWD_affichePdf( GWDPScanToPdf_Mobile.vWD_CheminPdfEncours );
					}
				}
			} // selectionLigne

			@Override
			public void appuiLong() {
				super.appuiLong();
				// Same row-range guard as selectionLigne; an invalid row leaves the current path
				// untouched.
				if (WDContexte.getMoiMeme().opSup(0) & WDContexte.getMoiMeme().opInfEgal(WDContexte.getMoiMeme().getOccurrence())) {
					// Same path rebuild as in selectionLigne, after which the list popup opens on
					// every platform, unlike the arrow tap.
					GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.setValeur( GWDPScanToPdf_Mobile.vWD_DefaultPdfDir.opPlus(WDContexte.getMoiMeme().get(WDContexte.getMoiMeme()).get("LibelléNomPdf")).opPlus(".pdf"));
					WDAPIFenetre.ouvreFille(new WDChaineU("PopupListPdf"));
				}
			} // appuiLong

			@Override
			public void activerEcoute() {
				// Selection drives selectionLigne and long press drives appuiLong; both listeners
				// are needed for the two gestures to work.
				activerEcouteurSelection();
				activerEcouteurLongPress();
			} // activerEcoute

			/**
			 * Cell holding the file-name part of the current path, written by init and read back
			 * by selectionLigne and appuiLong to rebuild the path.
			 */
			class GWDLibelleNomPdf extends WDLibelle	{
				@Override
				public void initialiserSousObjets() {
					super.initialiserSousObjets();
				}

				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setFenetre(GWDFWinLanding.this.getWDFenetreThis());
					setQuid(2343684935635845771L);
					setChecksum("914929899");
					setNom("LibelléNomPdf");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU("0"));
					setLibelle("");
					setNote("");
					setEtatInitial(0);
					setPositionInitiale(76, 2);
					setTailleInitiale(179, 26);
					setPlan(0);
					setCadrageHorizontal(0);
					setCadrageVertical(0);
					setAncrage(0);
					setTailleMin(0, 0);
					setTailleMax(2147483647, 2147483647);
					setVisibleInitial(true);
					setAltitude(1);
					setTauxAncrage(1000, 1000, 1000, 1000);
					setEllipse(0);
					setPresenceLibelle(true);
					setStyleLibelle(0, -1, creerPolice("Droid Sans", -9.0, 0), 3);
					setCadreExterieur(1, -1, 1644825, 0, 4, 4);
					activerEcoute();
					terminerInitialisation();
				}

				@Override
				public void activerEcoute() {
				} // activerEcoute
			} // class GWDLibelleNomPdf

			/**
			 * Cell holding the text produced by the global description formatter for the current
			 * path.
			 */
			class GWDLibelleDescriptionPdf extends WDLibelle	{
				@Override
				public void initialiserSousObjets() {
					super.initialiserSousObjets();
				}

				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setFenetre(GWDFWinLanding.this.getWDFenetreThis());
					setQuid(2343684935635911307L);
					setChecksum("914995435");
					setNom("LibelléDescriptionPdf");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU("0"));
					setLibelle("");
					setNote("");
					setEtatInitial(0);
					setPositionInitiale(76, 30);
					setTailleInitiale(179, 36);
					setPlan(0);
					setCadrageHorizontal(0);
					setCadrageVertical(0);
					setAncrage(0);
					setTailleMin(0, 0);
					setTailleMax(2147483647, 2147483647);
					setVisibleInitial(true);
					setAltitude(2);
					setTauxAncrage(1000, 1000, 1000, 1000);
					setEllipse(0);
					setPresenceLibelle(true);
					setStyleLibelle(1644825, -1, creerPolice("Droid Sans", -7.0, 0), 3);
					setCadreExterieur(1, -1, 1644825, 0, 4, 4);
					activerEcoute();
					terminerInitialisation();
				}

				@Override
				public void activerEcoute() {
				} // activerEcoute
			} // class GWDLibelleDescriptionPdf

			/**
			 * PDF icon shown at the start of the row; it has no listener of its own.
			 */
			class GWDImageAdobe extends WDChampImage	{
				@Override
				public void initialiserSousObjets() {
					super.initialiserSousObjets();
				}

				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setFenetre(GWDFWinLanding.this.getWDFenetreThis());
					setQuid(2343684935635976843L);
					setChecksum("915063251");
					setNom("ImageAdobe");
					setType(30001);
					setLibelle("");
					setMenuContextuelSysteme();
					setNote("");
					setNavigable(false);
					setEtatInitial(0);
					setPositionInitiale(21, 12);
					setTailleInitiale(38, 42);
					setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\pdf-icon-48.png");
					setPlan(0);
					setAncrage(0);
					setTailleMin(0, 0);
					setTailleMax(2147483647, 2147483647);
					setVisibleInitial(true);
					setAltitude(3);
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

				@Override
				public void activerEcoute() {
				} // activerEcoute
			} // class GWDImageAdobe

			/**
			 * Cell that receives the total plus one from init but is created invisible, and
			 * nothing in this window makes it visible.
			 */
			class GWDLibelleNoPdf extends WDLibelle	{
				@Override
				public void initialiserSousObjets() {
					super.initialiserSousObjets();
				}

				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setFenetre(GWDFWinLanding.this.getWDFenetreThis());
					setQuid(2343684935636042379L);
					setChecksum("915126507");
					setNom("LibelléNoPdf");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU("0"));
					// The design-time caption "1" is replaced by init with the computed number on
					// every normal init.
					setLibelle("1");
					setNote("");
					setEtatInitial(0);
					setPositionInitiale(2, 26);
					setTailleInitiale(17, 16);
					setPlan(0);
					setCadrageHorizontal(1);
					setCadrageVertical(1);
					setAncrage(0);
					setTailleMin(0, 0);
					setTailleMax(2147483647, 2147483647);
					setVisibleInitial(false);
					setAltitude(4);
					setTauxAncrage(1000, 1000, 1000, 1000);
					setEllipse(0);
					setPresenceLibelle(true);
					setStyleLibelle(16777215, -1, creerPolice("@Arial Unicode MS", -5.0, 0), 3);
					setCadreExterieur(1, -1, 1644825, 0, 4, 4);
					activerEcoute();
					terminerInitialisation();
				}

				@Override
				public void activerEcoute() {
				} // activerEcoute
			} // class GWDLibelleNoPdf

			/**
			 * Arrow cell at the right end of the row; its position is what selectionLigne tests
			 * for, and its own click handler also opens the list popup.
			 */
			class GWDImageMenu extends WDChampImage	{
				@Override
				public void initialiserSousObjets() {
					super.initialiserSousObjets();
				}

				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setFenetre(GWDFWinLanding.this.getWDFenetreThis());
					setQuid(2343684935636107915L);
					setChecksum("915194323");
					setNom("ImageMenu");
					setType(30001);
					setLibelle("");
					setMenuContextuelSysteme();
					setNote("");
					setNavigable(false);
					setEtatInitial(0);
					setPositionInitiale(255, 2);
					setTailleInitiale(49, 60);
					setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\fleche10.png");
					setPlan(0);
					setAncrage(13);
					setTailleMin(0, 0);
					setTailleMax(2147483647, 2147483647);
					setVisibleInitial(true);
					setAltitude(5);
					setTauxAncrage(100, 1000, 900, 500);
					setTransparence(1);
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

				@Override
				public void clicSurBoutonGauche() {
                    super.clicSurBoutonGauche();
					// Only Android opens the popup from this click; on other platforms, the click
					// does nothing beyond the base handling.
					if ( GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean()) {
						WDAPIFenetre.ouvreFille(new WDChaineU("PopupListPdf"));
					}
                } // clicSurBoutonGauche

				@Override
				public void activerEcoute() {
					activerEcouteurClic();
				} // activerEcoute
			} // class GWDImageMenu
		} // class GWDZoneRepeteePdf
	} // class GWDSuperChampFond

	/**
	 * Caption beside the tick, with the fixed design text "PDF created" and no listener.
	 */
	class GWDLibellePdfCreated extends WDLibelle	{
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinLanding.this.getWDFenetreThis());
			setQuid(2343684935636632312L);
			setChecksum("915716440");
			setNom("LibelléPdfCreated");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("PDF created");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(75, 70);
			setTailleInitiale(200, 34);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(16);
			setTauxAncrage(1000, 1000, 500, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215, -1, creerPolice("@Arial Unicode MS", -12.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		} // activerEcoute
	} // class GWDLibellePdfCreated

	/**
	 * Delete action: it asks for confirmation, deletes the current PDF and closes the window, and
	 * it also reports press and release to the shared feedback procedures.
	 */
	class GWDImageDelete extends WDChampImage	{
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinLanding.this.getWDFenetreThis());
			setQuid(2343684935636763400L);
			setChecksum("915849808");
			setNom("ImageDelete");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(67, 282);
			setTailleInitiale(57, 49);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\poubelle1.png");
			setPlan(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(17);
			setTauxAncrage(0, 1000, 200, 1000);
			setTransparence(1);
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

		@Override
		public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
			// fWD_monOKCancel is called with an empty title and the localised AskDelete text,
			// which receives the current file name. Because of &&, fWD_deletePdf runs only after
			// the user confirms, and the window closes only when the deletion also returns true; a
			// cancel or a failed delete leaves the window open.
			if ( GWDCPProceduresJava.fWD_monOKCancel(new WDChaineU(""), GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("AskDelete"), WDAPIFichier.fExtraitChemin(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.getString(),TextUtil.FICHIER))).getBoolean() && GWDCPProceduresGlobales.fWD_deletePdf().getBoolean()) {
				// Marks "BACK" for WinNewPdf, which gets the focus back when this window closes: it
				// closes too, and WinMain shows its list without the deleted PDF.
				GWDPScanToPdf_Mobile.vWD_NextPageFromWinNewPdf.setValeur("BACK");
				WDAPIFenetre.ferme();
			}
        } // clicSurBoutonGauche

		@Override
		public void appuiSurBoutonGauche() {
			super.appuiSurBoutonGauche();
			// Press and release pass this control to the shared procedures, the same pattern used
			// by the view, re-edit and send images.
			GWDCPProceduresGlobales.fWD_boutonAppuye(WDContexte.getMoiMeme());
		} // appuiSurBoutonGauche

		@Override
		public void relacheBoutonGauche() {
			super.relacheBoutonGauche();
			GWDCPProceduresGlobales.fWD_boutonRelache(WDContexte.getMoiMeme());
		} // relacheBoutonGauche

		@Override
		public void activerEcoute() {
			// Only the click listener is enabled for this control.
			activerEcouteurClic();
		} // activerEcoute
	} // class GWDImageDelete

	/**
	 * View action: it opens the current PDF and gives press and release feedback like the other
	 * action images.
	 */
	class GWDImageView extends WDChampImage	{
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinLanding.this.getWDFenetreThis());
			setQuid(2343684935637025559L);
			setChecksum("916111967");
			setNom("ImageView");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(134, 282);
			setTailleInitiale(57, 49);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\loupe.png");
			setPlan(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(18);
			setTauxAncrage(0, 1000, 300, 1000);
			setTransparence(1);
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

		@Override
		public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
			// Opens the PDF at vWD_CheminPdfEncours, which is the path init displayed unless
			// selectionLigne or appuiLong has since rebuilt it from the row.
			GWDCPProceduresAndroid.fWD_affichePdf( GWDPScanToPdf_Mobile.vWD_CheminPdfEncours );
        } // clicSurBoutonGauche

		@Override
		public void appuiSurBoutonGauche() {
			super.appuiSurBoutonGauche();
			GWDCPProceduresGlobales.fWD_boutonAppuye(WDContexte.getMoiMeme());
		} // appuiSurBoutonGauche

		@Override
		public void relacheBoutonGauche() {
			super.relacheBoutonGauche();
			GWDCPProceduresGlobales.fWD_boutonRelache(WDContexte.getMoiMeme());
		} // relacheBoutonGauche

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		} // activerEcoute
	} // class GWDImageView

	/**
	 * Re-edit action: it stores the current file name in the shared PDF structure and closes the
	 * window, handing control back to the window underneath.
	 */
	class GWDImageReedit extends WDChampImage	{
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinLanding.this.getWDFenetreThis());
			setQuid(2343684935637287719L);
			setChecksum("916374127");
			setNom("ImageReedit");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(3, 280);
			setTailleInitiale(57, 49);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\crayon1.png");
			setPlan(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(19);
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

		@Override
		public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
			// Empties vWD_NextPageFromWinNewPdf, the marker ImageDelete sets to "BACK" before
			// closing, so this return carries no such request.
			GWDPScanToPdf_Mobile.vWD_NextPageFromWinNewPdf.setValeur("");
			( (( (GWDCStructPdfEnCours) ( GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()) ).mWD_Name) ).setValeur(WDAPIFichier.fExtraitChemin( GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.getString(),TextUtil.FICHIER));
			// Closes only after the file-name part of the current path is stored in the Name
			// member of vWD_PdfEnCours; the cast on the line above throws ClassCastException if
			// that variable holds another type.
			WDAPIFenetre.ferme();
        } // clicSurBoutonGauche

		@Override
		public void appuiSurBoutonGauche() {
			super.appuiSurBoutonGauche();
			GWDCPProceduresGlobales.fWD_boutonAppuye(WDContexte.getMoiMeme());
		} // appuiSurBoutonGauche

		@Override
		public void relacheBoutonGauche() {
			super.relacheBoutonGauche();
			GWDCPProceduresGlobales.fWD_boutonRelache(WDContexte.getMoiMeme());
		} // relacheBoutonGauche

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		} // activerEcoute
	} // class GWDImageReedit

	/**
	 * Caption under the delete image, sharing its anchoring values so the two move together; it
	 * has no listener.
	 */
	class GWDLibelleDelete extends WDLibelle	{
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinLanding.this.getWDFenetreThis());
			setQuid(2343684935637549863L);
			setChecksum("916633991");
			setNom("LibelléDelete");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Delete");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(66, 327);
			setTailleInitiale(58, 17);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(20);
			setTauxAncrage(0, 1000, 200, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215, -1, creerPolice("Droid Sans", -7.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		} // activerEcoute
	} // class GWDLibelleDelete

	/**
	 * Caption under the view image, anchored the same way as that image; it has no listener.
	 */
	class GWDLibelleView extends WDLibelle	{
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinLanding.this.getWDFenetreThis());
			setQuid(2343684935637680950L);
			setChecksum("916765078");
			setNom("LibelléView");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("View");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(135, 327);
			setTailleInitiale(55, 17);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(21);
			setTauxAncrage(0, 1000, 300, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215, -1, creerPolice("Droid Sans", -7.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		} // activerEcoute
	} // class GWDLibelleView

	/**
	 * Caption under the re-edit image, anchored the same way as that image; it has no listener.
	 */
	class GWDLibelleEdit extends WDLibelle	{
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinLanding.this.getWDFenetreThis());
			setQuid(2343684935637812038L);
			setChecksum("916896166");
			setNom("LibelléEdit");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Edit");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(2, 327);
			setTailleInitiale(58, 17);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(22);
			setTauxAncrage(0, 1000, 100, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215, -1, creerPolice("Droid Sans", -7.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		} // activerEcoute
	} // class GWDLibelleEdit

	/**
	 * Caption under the send image; init overwrites its design text with the localised "Send" text
	 * on each normal init.
	 */
	class GWDLibelleSendOuEmail extends WDLibelle	{
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinLanding.this.getWDFenetreThis());
			setQuid(2343684935637943110L);
			setChecksum("917027238");
			setNom("LibelléSendOuEmail");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Send");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(251, 327);
			setTailleInitiale(67, 17);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(23);
			setTauxAncrage(0, 1000, 900, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215, -1, creerPolice("Droid Sans", -7.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		} // activerEcoute
	} // class GWDLibelleSendOuEmail

	/**
	 * Send action: it clears the status label and then sends by email or opens the FTP popup,
	 * depending on whether an FTP host is configured.
	 */
	class GWDImageSendouEmail extends WDChampImage	{
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinLanding.this.getWDFenetreThis());
			setQuid(2343684935638074198L);
			setChecksum("917160606");
			setNom("ImageSendouEmail");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(256, 277);
			setTailleInitiale(55, 56);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ic_action_share2.png");
			setPlan(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(24);
			setTauxAncrage(0, 1000, 900, 1000);
			setTransparence(1);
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

		@Override
		public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
			// Clears any earlier FTP status so the label does not show a previous result while a
			// new send is chosen.
			mWD_SuperChampFond.mWD_LibelleSentFtp.setValeur("");
			// An empty FTP host leaves email as the only route; otherwise the project's PopupSend
			// window object is opened instead.
			if ( GWDPScanToPdf_Mobile.vWD_OptionFtpHost.opEgal("")) {
				GWDCPProceduresGlobales.fWD_envoiEmail();
			}
			else {
				WDAPIFenetre.ouvreFille(GWDPScanToPdf_Mobile.ms_Project.mWD_PopupSend);
			}
        } // clicSurBoutonGauche

		@Override
		public void appuiSurBoutonGauche() {
            super.appuiSurBoutonGauche();
			// Same press feedback as the other action images, passing this control to the shared
			// procedure.
			GWDCPProceduresGlobales.fWD_boutonAppuye(WDContexte.getMoiMeme());
        } // appuiSurBoutonGauche

		@Override
		public void relacheBoutonGauche() {
            super.relacheBoutonGauche();
			GWDCPProceduresGlobales.fWD_boutonRelache(WDContexte.getMoiMeme());
        } // relacheBoutonGauche

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		} // activerEcoute
	} // class GWDImageSendouEmail
} //class GWDFWinLanding
