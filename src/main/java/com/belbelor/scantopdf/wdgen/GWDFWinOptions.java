/*
 * Builds and runs the settings window: a four-pane tab (PDF, Email, Image, FTP) of inputs, combos
 * and switches, plus an OK button, a background image and a second button. creerChamps
 * instantiates the top-level controls. initialiserObjet sets the window's properties and cascades
 * into each nested control class, which configures itself and is attached to its window, tab or
 * pane. init then localizes captions and copies the shared option variables held on
 * GWDPScanToPdf_Mobile into the controls. The FTP test button opens and at once closes a
 * connection with the typed settings, while the OK button writes the control values back into
 * those shared variables, saves each option by section through fWD_saveParam and closes the
 * window.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.api.WDCOM.WDAPIFtp;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDCaseACocher;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDInterrupteur;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * The window object itself. Each nested class overrides initialiserObjet to set its own properties
 * and overrides activerEcoute to register only the events it handles. The tab field owns every
 * option input, so code in this window reaches an input through mWD_OngletParam.mWD_<name>.
 */
public class GWDFWinOptions extends WDFenetre {
	/**
	 * Tab control holding all option inputs; init fills it from the shared options and the OK
	 * handler reads it back, so both methods depend on the field names declared in GWDOngletParam.
	 */
	public GWDOngletParam mWD_OngletParam ;

	public GWDImage1 mWD_Image1 ;

	public GWDBoutonOK mWD_BoutonOK ;

	public GWDBouton1 mWD_Bouton1 ;


	// Initialiser
	@Override
	public void init() {
		super.init();

		// Localisation des différents champs
		GWDCPProceduresGlobales.fWD_localiseChampsFenetre(WDContexte.getMoiMeme().getNom());
		GWDCPProceduresGlobales.fWD_localiseChamp(new WDChaineU("WinOptions.Libell\u00e9DefaultNewName"));
		GWDCPProceduresGlobales.fWD_localiseChamp(new WDChaineU("WinOptions.Libell\u00e9DefaultAuthor"));
		GWDCPProceduresGlobales.fWD_localiseChamp(new WDChaineU("WinOptions.Libell\u00e9EmailDefaultAddress"));
		GWDCPProceduresGlobales.fWD_localiseChamp(new WDChaineU("WinOptions.Libell\u00e9EmailDefaultSubject"));
		GWDCPProceduresGlobales.fWD_localiseChamp(new WDChaineU("WinOptions.Libell\u00e9NoteOnImageSize"));
		GWDCPProceduresGlobales.fWD_localiseChamp(new WDChaineU("WinOptions.BoutonTestFtp"));
		// Switches, combos and inputs are relabelled here by fetching the localized text with
		// fWD_getLabel and assigning it. For a switch, get(1) is its single checkbox option, the
		// only one added in initialiserSousObjets, so the localized text replaces English defaults
		// such as "Send PDF after creation".
		mWD_OngletParam.mWD_InterrupteurFtpAlwaysSend.get(1).setLibelle(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("WinOptions.InterrupteurFtpAlwaysSend")).getString());
		mWD_OngletParam.mWD_ComboLangues.setLibelle(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("WinOptions.ComboLangues")).getString());
		mWD_OngletParam.mWD_ComboPdfPageSize.setLibelle(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("WinOptions.ComboPdfPageSize")).getString());
		mWD_OngletParam.mWD_ComboImageSize.setLibelle(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("WinOptions.ComboImageSize")).getString());
		mWD_OngletParam.mWD_InterrupteurGray.get(1).setLibelle(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("WinOptions.InterrupteurGray")).getString());
		mWD_OngletParam.mWD_InterrupteurEnhance.get(1).setLibelle(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("WinOptions.InterrupteurEnhance")).getString());
		mWD_OngletParam.mWD_SaisieFtpHost.setLibelle(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("WinOptions.SaisieFtpHost")).getString());
		mWD_OngletParam.mWD_SaisieFtpUser.setLibelle(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("WinOptions.SaisieFtpUser")).getString());
		mWD_OngletParam.mWD_SaisieFtpPassword.setLibelle(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("WinOptions.SaisieFtpPassword")).getString());
		mWD_OngletParam.mWD_SaisieFtpFolder.setLibelle(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("WinOptions.SaisieFtpFolder")).getString());
		// get(3) on the tab is its third pane, Volet3 ("Image"), because panes are numbered in the
		// order ajouterVolet is called in GWDOngletParam.initialiserSousObjets; reordering those
		// calls would put this caption on another pane.
		mWD_OngletParam.get(3).setLibelle(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("WinOptions.OngletImage")).getString());
		// The three image-size rows created by setContenuInitial ("Compact", "Standard", "Large")
		// are overwritten in place with localized text. Their positions 1–3 are kept, so the
		// stored numeric size still selects the same row after translation.
		mWD_OngletParam.mWD_ComboImageSize.get(1).setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("WinOptions.LibelleImageSize1")));
		mWD_OngletParam.mWD_ComboImageSize.get(2).setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("WinOptions.LibelleImageSize2")));
		mWD_OngletParam.mWD_ComboImageSize.get(3).setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("WinOptions.LibelleImageSize3")));
		// The stored paper-size string is mapped to a combo row: "Letter"→1, "Legal"→2, "A4"→3,
		// the row order of setContenuInitial in GWDComboPdfPageSize. Any other value, an empty one
		// included, falls back to row 1. For example, a stored "B5" displays as Letter, and
		// pressing OK afterwards saves "Letter" in its place.
		if (GWDPScanToPdf_Mobile.vWD_OptionPaperSize.opEgal("Letter"))
		{
			mWD_OngletParam.mWD_ComboPdfPageSize.setValeur(1);
		}
		else if (GWDPScanToPdf_Mobile.vWD_OptionPaperSize.opEgal("Legal"))
		{
			mWD_OngletParam.mWD_ComboPdfPageSize.setValeur(2);
		}
		else if (GWDPScanToPdf_Mobile.vWD_OptionPaperSize.opEgal("A4"))
		{
			mWD_OngletParam.mWD_ComboPdfPageSize.setValeur(3);
		}
		else
		{
			mWD_OngletParam.mWD_ComboPdfPageSize.setValeur(1);
		}
		// vWD_OptionPdfSize is kept as a string, and val turns it into the row number to select;
		// e.g. "2" selects the second row. The OK handler writes the row number back with
		// numeriqueVersChaine, so the value round-trips as a decimal string.
		mWD_OngletParam.mWD_ComboImageSize.setValeur(WDAPIChaine.val(GWDPScanToPdf_Mobile.vWD_OptionPdfSize));
		// The combo is emptied first because setContenuInitial already filled it with two rows;
		// without this, the loop would append the available languages after those rows instead of
		// replacing them.
		WDAPIListe.listeSupprimeTout(mWD_OngletParam.mWD_ComboLangues);
		{
			IWDParcours parcours=null;
			try {
				// The loop variable is created from the array itself, so it has the type of the
				// array's elements; getVariableParcours returns it on each step.
				WDObjet nomLangue=WDParcoursFactory.creerVariableParcours(GWDPScanToPdf_Mobile.vWD_tLanguesDispo);
				WDChaineU codeLangue=new WDChaineU();
				// pourTout walks vWD_tLanguesDispo, filling the element variable and the string
				// codeLangue on each step. Each combo row is the element text followed by
				// gLien(code), so the row shows the name while carrying the code as the value it
				// returns. GWDComboLangues is set to return programmed values, which is why
				// setValeur below can select by stored language.
				parcours= WDParcoursFactory.pourTout(GWDPScanToPdf_Mobile.vWD_tLanguesDispo,nomLangue,codeLangue,null,null,2);
				while (parcours.testParcours())
				{
					WDAPIListe.listeAjoute(mWD_OngletParam.mWD_ComboLangues,parcours.getVariableParcours().opPlus(WDAPIDessin.gLien(codeLangue.getString())).getString());
				}
			} finally {
				// The walk is always ended with finParcours, even when adding a row throws. When
				// pourTout itself fails, parcours is still null and there is nothing to end, hence
				// the null test.
				if (parcours!=null)
					parcours.finParcours();
			}
		}
		// Because GWDComboLangues returns programmed values, assigning the stored
		// vWD_OptionLanguage selects the row whose gLien code equals it, rather than a row number.
		mWD_OngletParam.mWD_ComboLangues.setValeur(GWDPScanToPdf_Mobile.vWD_OptionLanguage);
		// Switch options are stored as "1"/"0" strings. Only a stored value equal to "1" turns a
		// switch on; any other text, such as an empty string or "true", leaves it off. The OK
		// handler writes the same encoding back.
		mWD_OngletParam.mWD_InterrupteurGray.setValeur(GWDPScanToPdf_Mobile.vWD_OptionImageGray.opEgal("1"));
		mWD_OngletParam.mWD_InterrupteurEnhance.setValeur(GWDPScanToPdf_Mobile.vWD_OptionImageEnhance.opEgal("1"));
		// Text options are copied unchanged into their inputs. The OK handler copies the same
		// inputs back to the same variables; keeping the two lists in step is what lets every
		// option round-trip through this window.
		mWD_OngletParam.mWD_SaisieFtpHost.setValeur(GWDPScanToPdf_Mobile.vWD_OptionFtpHost);
		mWD_OngletParam.mWD_SaisieFtpUser.setValeur(GWDPScanToPdf_Mobile.vWD_OptionFtpUser);
		mWD_OngletParam.mWD_SaisieFtpPassword.setValeur(GWDPScanToPdf_Mobile.vWD_OptionFtpPassword);
		mWD_OngletParam.mWD_SaisieFtpFolder.setValeur(GWDPScanToPdf_Mobile.vWD_OptionFtpFolder);
		mWD_OngletParam.mWD_InterrupteurFtpAlwaysSend.setValeur(GWDPScanToPdf_Mobile.vWD_OptionFtpAlwaysSend.opEgal("1"));
		mWD_OngletParam.mWD_SaisiePdfName.setValeur(GWDPScanToPdf_Mobile.vWD_OptionNewPdfDefaultName);
		mWD_OngletParam.mWD_SaisiePdfTagAuthor.setValeur(GWDPScanToPdf_Mobile.vWD_OptionPdfTagAuthor);
		mWD_OngletParam.mWD_SaisieEmailTitle.setValeur(GWDPScanToPdf_Mobile.vWD_OptionEmailTitle);
		mWD_OngletParam.mWD_SaisieDefaultEmail.setValeur(GWDPScanToPdf_Mobile.vWD_OptionDefaultEmail);

	}

	// Activer
	@Override
	public void activerEcoute()
	{
	}

	// Créer les champs
	@Override
	protected void creerChamps()
	{
		// Only instantiates the top-level controls. initialiserObjet dereferences these fields, so
		// it relies on this method having run first, or the calls on mWD_Image1 and the others
		// would hit null references. The tab's inner controls are created here too, by
		// GWDOngletParam's field initializers when the tab object is constructed.
		mWD_Image1 = new GWDImage1();
		mWD_BoutonOK = new GWDBoutonOK();
		mWD_Bouton1 = new GWDBouton1();
		mWD_OngletParam = new GWDOngletParam();
	}

	// Initialiser l'objet
	@Override
	public void initialiserObjet()
	{
		// Window-level properties: the name "WinOptions" is the prefix of every localization key
		// used in init, and the initial size is 296 by 464. activerEcoute is empty at this level,
		// so the window itself registers no event handler.
		setQuid(3377885022715124511L);
		setChecksum("909645040");
		setNom("WinOptions");
		setType(1);
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(11431680);
		setPositionInitiale(0, 0);
		setTailleInitiale(296, 464);
		setTitre("Settings");
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond("",7,0,1);
		activerEcoute();

		// Each child is fully configured by its own initialiserObjet before ajouter registers it
		// under its name. The tab comes last; its initialiserObjet recursively builds all four
		// panes and their controls. terminerInitialisation runs only after every child is added.
		mWD_Image1.initialiserObjet();
		ajouter("Image1", mWD_Image1);

		mWD_BoutonOK.initialiserObjet();
		ajouter("BoutonOK", mWD_BoutonOK);

		mWD_Bouton1.initialiserObjet();
		ajouter("Bouton1", mWD_Bouton1);

		mWD_OngletParam.initialiserObjet();
		ajouter("OngletParam", mWD_OngletParam);
		terminerInitialisation();
	}

	/**
	 * Fixed display traits the window reports: it opens maximized, has no title bar and no action
	 * bar, keeps the system bar and automatic scrollbars, and uses the template named in
	 * getNomGabarit.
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

	/**
	 * Activity class for this window. Rather than building a new window, getFenetre hands back the
	 * WinOptions instance held by the project object ms_Project, so the activity works on the same
	 * controls and values as the rest of the code.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPScanToPdf_Mobile.ms_Project.mWD_WinOptions;
		}
	}


	/**
	 * The tab control. Its fields create every option input when the tab is constructed, but each
	 * input is configured and attached only when the pane that lists it runs
	 * initialiserSousObjets. Which pane shows a control is therefore decided by the ajouterFils
	 * calls, not by where its field is declared.
	 */
	class GWDOngletParam extends WDOnglet
	{
		public GWDSaisiePdfName mWD_SaisiePdfName = new GWDSaisiePdfName();

		public GWDLibelleDefaultNewName mWD_LibelleDefaultNewName = new GWDLibelleDefaultNewName();

		public GWDSaisiePdfTagAuthor mWD_SaisiePdfTagAuthor = new GWDSaisiePdfTagAuthor();

		public GWDLibelleDefaultAuthor mWD_LibelleDefaultAuthor = new GWDLibelleDefaultAuthor();

		public GWDComboLangues mWD_ComboLangues = new GWDComboLangues();

		public GWDComboPdfPageSize mWD_ComboPdfPageSize = new GWDComboPdfPageSize();

		public GWDOngletParam_Volet1 mWD_OngletParam_Volet1 = new GWDOngletParam_Volet1();

		public GWDSaisieDefaultEmail mWD_SaisieDefaultEmail = new GWDSaisieDefaultEmail();

		public GWDSaisieEmailTitle mWD_SaisieEmailTitle = new GWDSaisieEmailTitle();

		public GWDLibelleEmailDefaultSubject mWD_LibelleEmailDefaultSubject = new GWDLibelleEmailDefaultSubject();

		public GWDLibelleEmailDefaultAddress mWD_LibelleEmailDefaultAddress = new GWDLibelleEmailDefaultAddress();

		public GWDOngletParam_Volet2 mWD_OngletParam_Volet2 = new GWDOngletParam_Volet2();

		public GWDInterrupteurGray mWD_InterrupteurGray = new GWDInterrupteurGray();

		public GWDInterrupteurEnhance mWD_InterrupteurEnhance = new GWDInterrupteurEnhance();

		public GWDComboImageSize mWD_ComboImageSize = new GWDComboImageSize();

		public GWDLibelleNoteOnImageSize mWD_LibelleNoteOnImageSize = new GWDLibelleNoteOnImageSize();

		public GWDOngletParam_Volet3 mWD_OngletParam_Volet3 = new GWDOngletParam_Volet3();

		public GWDSaisieFtpHost mWD_SaisieFtpHost = new GWDSaisieFtpHost();

		public GWDSaisieFtpUser mWD_SaisieFtpUser = new GWDSaisieFtpUser();

		public GWDSaisieFtpPassword mWD_SaisieFtpPassword = new GWDSaisieFtpPassword();

		public GWDBoutonTestFtp mWD_BoutonTestFtp = new GWDBoutonTestFtp();

		public GWDInterrupteurFtpAlwaysSend mWD_InterrupteurFtpAlwaysSend = new GWDInterrupteurFtpAlwaysSend();

		public GWDSaisieFtpFolder mWD_SaisieFtpFolder = new GWDSaisieFtpFolder();

		public GWDOngletParam_Volet4 mWD_OngletParam_Volet4 = new GWDOngletParam_Volet4();



		/**
		 * Panes are configured and added in order 1 to 4, which fixes their numbers: 1 PDF, 2
		 * Email, 3 Image, 4 FTP. init's get(3) relies on this order.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			mWD_OngletParam_Volet1.initialiserObjet();
			ajouterVolet(mWD_OngletParam_Volet1);

			mWD_OngletParam_Volet2.initialiserObjet();
			ajouterVolet(mWD_OngletParam_Volet2);

			mWD_OngletParam_Volet3.initialiserObjet();
			ajouterVolet(mWD_OngletParam_Volet3);

			mWD_OngletParam_Volet4.initialiserObjet();
			ajouterVolet(mWD_OngletParam_Volet4);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// setFenetre ties the tab to the enclosing window instance through
			// GWDFWinOptions.this; every control in this window does the same in its
			// initialiserObjet.
			setFenetre(GWDFWinOptions.this.getWDFenetreThis());
			setQuid(3400936658469183515L);
			setChecksum("1725663866");
			setNom("OngletParam");
			setType(16);
			setLibelle("Tab");
			setMenuContextuelSysteme();
			setNote("");
			setCouleurFond(-1);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(9, 11);
			setTailleInitiale(278, 392);
			// The tab's value is a pane number, so an initial value of 1 opens the window on the
			// PDF pane.
			setValeurInitiale(1);
			setPlan(0);
			setAncrage(10);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(5);
			setLettreAppel(65535);
			setPersistant(false);
			setScrollAuDoigt(false);
			setParamTabs(0x3D,0,0);
			setStyleVoletActif(0, 0x191919, creerPolice("Droid Sans", -9.0,0), 1,0,0);
			setStyleVoletInactif(0xFFFFFF, 0x191919, creerPolice("Droid Sans", -9.0,0), 1,0,0);
			setImage("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Tab_Top.png?E2_Tabs_1NP",true);
			setPresenceLibelle(false);
			activerEcoute();
			// initialiserSousObjets is called after the tab's own properties and activerEcoute and
			// before terminerInitialisation, so the panes are built into an already configured
			// tab.
			initialiserSousObjets();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}

		/**
		 * FTP pane, fourth in order. It holds the host, user, password and folder inputs, the test
		 * button and the always-send switch. The inputs it attaches are fields of the outer tab,
		 * already constructed when the tab object was created, so they exist before this pane
		 * configures them.
		 */
		class GWDOngletParam_Volet4 extends WDVoletOnglet
		{

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();

				mWD_SaisieFtpHost.initialiserObjet();
				ajouterFils("SaisieFtpHost", mWD_SaisieFtpHost);

				mWD_SaisieFtpUser.initialiserObjet();
				ajouterFils("SaisieFtpUser", mWD_SaisieFtpUser);

				mWD_SaisieFtpPassword.initialiserObjet();
				ajouterFils("SaisieFtpPassword", mWD_SaisieFtpPassword);

				mWD_BoutonTestFtp.initialiserObjet();
				ajouterFils("BoutonTestFtp", mWD_BoutonTestFtp);

				mWD_InterrupteurFtpAlwaysSend.initialiserObjet();
				ajouterFils("InterrupteurFtpAlwaysSend", mWD_InterrupteurFtpAlwaysSend);

				mWD_SaisieFtpFolder.initialiserObjet();
				ajouterFils("SaisieFtpFolder", mWD_SaisieFtpFolder);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// setOnglet attaches the pane to its tab, reached through the enclosing
				// GWDOngletParam instance.
				setOnglet(GWDOngletParam.this.getWDOngletThis());
				setLibelle("FTP");
				setEtatInitial(0);
				setVisibleInitial(true);
				setImage("");
				initialiserSousObjets();

				terminerInitialisation();
			}
		}

		/**
		 * Remote folder input. Its text is copied to vWD_OptionFtpFolder and saved under
		 * FTP/FtpFolder by the OK button. The caption and input rectangles split the 270-unit
		 * width into a 98-unit caption part and a 172-unit input part (98 + 172 = 270).
		 */
		class GWDSaisieFtpFolder extends WDChampSaisieSimple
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
				setFenetre(GWDFWinOptions.this.getWDFenetreThis());
				setRectLibelle(0,2,98,48);
				setRectCompPrincipal(98,2,172,48);
				setQuid(3408615758553814076L);
				setChecksum("934538693");
				setNom("SaisieFtpFolder");
				setType(20001);
				setLibelle("Folder:");
				setMenuContextuelSysteme();
				setNote("");
				setTaille(260);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(15, 253);
				setTailleInitiale(270, 52);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setAncrage(8);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("65"));
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(6);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setNumTab(9);
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(""));
				setParamBtnActionClavier(0,"");
				setPresenceLibelle(true);
				setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0,0), -2);
				setCadreExterieur(1,-1,0x191919,0,4,4);
				setCadreInterne9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int[] {1,4,1,4,2,4,1,4,1},new int[] {10,10,10,10} ,5,5);
				setStyleSaisie(0,-1,creerPolice("Droid Sans", -9.0,0));
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Switch holding one checkbox option. getBoolean on the switch gives that option's state,
		 * which OK turns into "1" or "0" for vWD_OptionFtpAlwaysSend. setValeurInitiale("0")
		 * starts it off until init applies the stored option.
		 */
		class GWDInterrupteurFtpAlwaysSend extends WDInterrupteur
		{

			public GWDInterrupteurFtpAlwaysSend_Option_0 mWD_InterrupteurFtpAlwaysSend_Option_0 = new GWDInterrupteurFtpAlwaysSend_Option_0();

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// positionnerOptions runs after the option is added, so it lays out the single
				// option; that option is also the one get(1) reaches in init.
				ajouterOption(mWD_InterrupteurFtpAlwaysSend_Option_0);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWinOptions.this.getWDFenetreThis());
				setRectCompPrincipal(0,0,264,42);
				setQuid(3403142110942469057L);
				setChecksum("1377863777");
				setNom("InterrupteurFtpAlwaysSend");
				setType(5);
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(21, 358);
				setTailleInitiale(264, 42);
				setValeurInitiale("0");
				setPlan(0);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(5);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setNumTab(8);
				setNombreColonne(1);
				setLettreAppel(65535);
				setColonneProportionnelle(true);
				setPersistant(false);
				setLibelleMultiligne(false);
				setHauteurOptionAuto(true);
				setPresenceLibelle(false);
				setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0,0), 2);
				setCadreExterieur(1,-1,0x191919,0,4,4);
				setImageCoche("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_CBox.png?E12_A6_Radio", 6);
				activerEcoute();
				initialiserSousObjets();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
			/**
			 * The switch's only checkbox. Its English caption is a default, replaced in init by
			 * the text looked up for "WinOptions.InterrupteurFtpAlwaysSend".
			 */
			class GWDInterrupteurFtpAlwaysSend_Option_0 extends WDCaseACocher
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
					setLibelle("Send PDF after creation");
					setHauteurOption(0);
					setStyleLibelleOption(16777215, creerPolice("Droid Sans", -9.0,0));
					terminerInitialisation();
				}
			}
		}

		/**
		 * Button that checks the FTP settings currently typed in the pane, not the saved options:
		 * its click handler reads the host, user and password inputs directly and writes nothing
		 * back.
		 */
		class GWDBoutonTestFtp extends WDBouton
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
				setFenetre(GWDFWinOptions.this.getWDFenetreThis());
				setQuid(3396892065664632039L);
				setChecksum("1097644893");
				setNom("BoutonTestFtp");
				setType(4);
				setLibelle("Test connection");
				setMenuContextuelSysteme();
				setNote("");
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(119, 312);
				setTailleInitiale(165, 42);
				setPlan(0);
				setAncrage(0);
				setImageEtat(1);
				setImageFondEtat(5);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(4);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setNumTab(7);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				setPresenceLibelle(true);
				setImage("",0,2);
				setStyleLibelleRepos(0xFFFFFF, creerPolice("Droid Sans", -9.0,0));
				setStyleLibelleSurvol(0xFFFFFF, creerPolice("Droid Sans", -9.0,0));
				setStyleLibelleEnfonce(0xFFFFFF, creerPolice("Droid Sans", -9.0,0));
				setStyleCadreRepos(2,0xCECECE,0x191919,0,4,4);
				setStyleCadreSurvol(2,0xCECECE,0x191919,0,4,4);
				setStyleCadreEnfonce(2,0xCECECE,0x191919,0,4,4);
				setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1},10,10,6, 9);
				setImageFond("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 1,0,1, 1);
				activerEcoute();
				terminerInitialisation();
			}
			/**
			 * Flow of the test. An empty host shows the "SendFtpParamNotSet" message and makes no
			 * connection attempt. Otherwise the hourglass is shown while ftpConnecte is called
			 * with the host cut at the first ":", and with the port computed by fWD_noPortFtp from
			 * the full host text; e.g. "myhost:2121" connects to "myhost". A result of -1 shows
			 * the connection error; any other identifier is disconnected at once, so the test
			 * leaves no session open, then the success message is shown.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Identifiant de connexion FTP, -1 en cas d'échec
				WDObjet idConnexion=new WDEntier();
				if (mWD_SaisieFtpHost.opEgal(""))
				{
					// titreSuivant sets the caption of the next dialog box shown, which is why it
					// is called right before each info box.
					WDAPIFenetre.titreSuivant("FTP");
					WDAPIDialogue.info(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("SendFtpParamNotSet")).getString());
				}
				else
				{
					GWDCPProceduresGlobales.fWD_sablierAffiche();
					idConnexion.setValeur(WDAPIFtp.ftpConnecte(WDAPIChaine.extraitChaine(mWD_SaisieFtpHost,1,new WDChaineU(":")).getString(),mWD_SaisieFtpUser.getString(),mWD_SaisieFtpPassword.getString(),GWDCPProceduresGlobales.fWD_noPortFtp(mWD_SaisieFtpHost).getInt()));
					// fWD_sablierFin runs before the result is tested, so the hourglass is removed
					// whichever message follows.
					GWDCPProceduresGlobales.fWD_sablierFin();
					if (idConnexion.opEgal(-1))
					{
						WDAPIFenetre.titreSuivant("FTP");
						WDAPIDialogue.info(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("SendFtpCnxError")).getString());
					}
					else
					{
						WDAPIFtp.ftpDeconnecte(idConnexion.getInt());
						WDAPIFenetre.titreSuivant("FTP");
						WDAPIDialogue.info(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("SendFtpCnxOK")).getString());
					}
				}
			}
			@Override
			public void activerEcoute()
			{
				// Registering the click listener here is what makes clicSurBoutonGauche run. The
				// controls whose activerEcoute is empty register no event of their own.
				activerEcouteurClic();
			}
		}

		/**
		 * Password input: setMotDePasse(true) masks the typed characters. Its text is passed to
		 * ftpConnecte by the test button and saved under FTP/FtpPassword by OK.
		 */
		class GWDSaisieFtpPassword extends WDChampSaisieSimple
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
				setFenetre(GWDFWinOptions.this.getWDFenetreThis());
				setRectLibelle(0,2,98,48);
				setRectCompPrincipal(98,2,172,48);
				setQuid(3396586246748965383L);
				setChecksum("1033250592");
				setNom("SaisieFtpPassword");
				setType(20001);
				setLibelle("Password:");
				setMenuContextuelSysteme();
				setNote("");
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(15, 199);
				setTailleInitiale(270, 52);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(true);
				setAncrage(8);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setNumTab(6);
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(""));
				setParamBtnActionClavier(0,"");
				setPresenceLibelle(true);
				setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0,0), -2);
				setCadreExterieur(1,-1,0x191919,0,4,4);
				setCadreInterne9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int[] {1,4,1,4,2,4,1,4,1},new int[] {10,10,10,10} ,5,5);
				setStyleSaisie(0,-1,creerPolice("Droid Sans", -9.0,0));
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * FTP user input, passed to ftpConnecte by the test button and saved under FTP/FtpUser by
		 * OK.
		 */
		class GWDSaisieFtpUser extends WDChampSaisieSimple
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
				setFenetre(GWDFWinOptions.this.getWDFenetreThis());
				setRectLibelle(0,2,98,48);
				setRectCompPrincipal(98,2,172,48);
				setQuid(3396586169439207811L);
				setChecksum("1032904243");
				setNom("SaisieFtpUser");
				setType(20001);
				setLibelle("User:");
				setMenuContextuelSysteme();
				setNote("");
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(15, 145);
				setTailleInitiale(270, 52);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setAncrage(8);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setNumTab(5);
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(""));
				setParamBtnActionClavier(0,"");
				setPresenceLibelle(true);
				setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0,0), -2);
				setCadreExterieur(1,-1,0x191919,0,4,4);
				setCadreInterne9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int[] {1,4,1,4,2,4,1,4,1},new int[] {10,10,10,10} ,5,5);
				setStyleSaisie(0,-1,creerPolice("Droid Sans", -9.0,0));
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Host input. Its text may carry a ":port" suffix: the test button takes the part before
		 * the first ":" as the host and hands the whole value to fWD_noPortFtp. OK stores the full
		 * text, suffix included, in vWD_OptionFtpHost.
		 */
		class GWDSaisieFtpHost extends WDChampSaisieSimple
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
				setFenetre(GWDFWinOptions.this.getWDFenetreThis());
				setRectLibelle(0,2,98,48);
				setRectCompPrincipal(98,2,172,48);
				setQuid(3396585958984647070L);
				setChecksum("1031740957");
				setNom("SaisieFtpHost");
				setType(20001);
				setLibelle("Host:");
				setMenuContextuelSysteme();
				setNote("");
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(15, 91);
				setTailleInitiale(270, 52);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setAncrage(8);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setNumTab(4);
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(""));
				setParamBtnActionClavier(0,"");
				setPresenceLibelle(true);
				setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0,0), -2);
				setCadreExterieur(1,-1,0x191919,0,4,4);
				setCadreInterne9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int[] {1,4,1,4,2,4,1,4,1},new int[] {10,10,10,10} ,5,5);
				setStyleSaisie(0,-1,creerPolice("Droid Sans", -9.0,0));
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Image pane, third in order. It holds the gray and enhance switches, the image-size combo
		 * and its note. Its "Image" caption is replaced in init through get(3).
		 */
		class GWDOngletParam_Volet3 extends WDVoletOnglet
		{

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();

				mWD_InterrupteurGray.initialiserObjet();
				ajouterFils("InterrupteurGray", mWD_InterrupteurGray);

				mWD_InterrupteurEnhance.initialiserObjet();
				ajouterFils("InterrupteurEnhance", mWD_InterrupteurEnhance);

				mWD_ComboImageSize.initialiserObjet();
				ajouterFils("ComboImageSize", mWD_ComboImageSize);

				mWD_LibelleNoteOnImageSize.initialiserObjet();
				ajouterFils("Libell\u00e9NoteOnImageSize", mWD_LibelleNoteOnImageSize);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setOnglet(GWDOngletParam.this.getWDOngletThis());
				setLibelle("Image");
				setEtatInitial(0);
				setVisibleInitial(true);
				setImage("");
				initialiserSousObjets();

				terminerInitialisation();
			}
		}

		/**
		 * Static note shown next to the image-size combo; its text is localized in init under
		 * "WinOptions.LibelléNoteOnImageSize".
		 */
		class GWDLibelleNoteOnImageSize extends WDLibelle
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
				setFenetre(GWDFWinOptions.this.getWDFenetreThis());
				setQuid(3439122031729816072L);
				setChecksum("1882451620");
				setNom("Libell\u00e9NoteOnImageSize");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Note: reduce image size if you experience crashes");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(24, 168);
				setTailleInitiale(251, 43);
				setPlan(0);
				setCadrageHorizontal(1);
				setCadrageVertical(0);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(4);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(16777215, -1, creerPolice("Droid Sans", -5.0,2),3);
				setCadreExterieur(1,-1,0x191919,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Image-size combo. Its value is the selected row number from 1 to 3, so init's val(...)
		 * and OK's numeriqueVersChaine(...) exchange plain numbers with vWD_OptionPdfSize; e.g.
		 * choosing the third row stores "3".
		 */
		class GWDComboImageSize extends WDCombo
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
				setFenetre(GWDFWinOptions.this.getWDFenetreThis());
				setRectLibelle(0,2,104,48);
				setRectCompPrincipal(104,2,147,48);
				setNom("ComboImageSize");
				setType(10002);
				setLibelle("Image size:");
				setMenuContextuelSysteme();
				setNote("");
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(24, 112);
				setTailleInitiale(251, 52);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setAncrage(0);
				// Row order here defines what each stored number means; inserting or moving a row
				// would change the size an existing saved value selects.
				setContenuInitial("Compact\r\nStandard\r\nLarge");
				setTriee(false);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setNumTab(4);
				setLettreAppel(65535);
				// With programmed values off, the combo's value is the row number, which the
				// numeric conversions in init and OK rely on.
				setRetourneValeurProgrammation(false);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(16777215, creerPolice("@Arial Unicode MS", -8.0,0), -2);
				setCadreExterieur(1,-1,0x191919,0,4,4);
				setCadreInterne9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Combo.png?E5_3NP_8_8_46_8",new int[] {1,4,1,2,2,2,1,4,1},new int[] {8,46,8,8} ,5,5);
				setStyleElement(16777215,0,creerPolice("Droid Sans", -9.0,0),48);
				setStyleSelection(0xFFFF00,47102,creerPolice("Droid Sans", -9.0,0));
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Single-option switch whose state round-trips as "1"/"0" through vWD_OptionImageEnhance
		 * and the Image/ImageEnhance entry.
		 */
		class GWDInterrupteurEnhance extends WDInterrupteur
		{

			public GWDInterrupteurEnhance_Option_0 mWD_InterrupteurEnhance_Option_0 = new GWDInterrupteurEnhance_Option_0();

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				ajouterOption(mWD_InterrupteurEnhance_Option_0);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWinOptions.this.getWDFenetreThis());
				setRectCompPrincipal(0,0,253,42);
				setQuid(3401288541238658026L);
				setChecksum("2119621306");
				setNom("InterrupteurEnhance");
				setType(5);
				// This caption is not displayed because setPresenceLibelle(false); the visible
				// text is the option's caption, replaced in init.
				setLibelle("&Interrupteur");
				setMenuContextuelSysteme();
				setNote("");
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(22, 286);
				setTailleInitiale(253, 42);
				setValeurInitiale("0");
				setPlan(0);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setNumTab(3);
				setNombreColonne(1);
				setLettreAppel(65535);
				setColonneProportionnelle(true);
				setPersistant(false);
				setLibelleMultiligne(false);
				setHauteurOptionAuto(true);
				setPresenceLibelle(false);
				setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0,0), 2);
				setCadreExterieur(1,-1,0x191919,0,4,4);
				setImageCoche("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_CBox.png?E12_A6_Radio", 6);
				activerEcoute();
				initialiserSousObjets();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
			/**
			 * The enhance switch's only checkbox. Its "Always enhance" caption is replaced in init
			 * by the localized "WinOptions.InterrupteurEnhance" text.
			 */
			class GWDInterrupteurEnhance_Option_0 extends WDCaseACocher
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
					setLibelle("Always enhance");
					setHauteurOption(0);
					setStyleLibelleOption(16777215, creerPolice("Droid Sans", -9.0,0));
					terminerInitialisation();
				}
			}
		}

		/**
		 * Same pattern as the enhance switch: one checkbox option whose state maps to
		 * vWD_OptionImageGray and the Image/ImageGray entry as "1" or "0".
		 */
		class GWDInterrupteurGray extends WDInterrupteur
		{

			public GWDInterrupteurGray_Option_0 mWD_InterrupteurGray_Option_0 = new GWDInterrupteurGray_Option_0();

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				ajouterOption(mWD_InterrupteurGray_Option_0);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWinOptions.this.getWDFenetreThis());
				setRectCompPrincipal(0,0,253,42);
				setQuid(3401288124625029111L);
				setChecksum("2117820006");
				setNom("InterrupteurGray");
				setType(5);
				setLibelle("&Interrupteur");
				setMenuContextuelSysteme();
				setNote("");
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(22, 226);
				setTailleInitiale(253, 42);
				setValeurInitiale("0");
				setPlan(0);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setNumTab(1);
				setNombreColonne(1);
				setLettreAppel(65535);
				setColonneProportionnelle(true);
				setPersistant(false);
				setLibelleMultiligne(false);
				setHauteurOptionAuto(true);
				setPresenceLibelle(false);
				setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0,0), 2);
				setCadreExterieur(1,-1,0x191919,0,4,4);
				setImageCoche("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_CBox.png?E12_A6_Radio", 6);
				activerEcoute();
				initialiserSousObjets();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
			/**
			 * The gray switch's only checkbox. Its caption is replaced in init by the localized
			 * "WinOptions.InterrupteurGray" text.
			 */
			class GWDInterrupteurGray_Option_0 extends WDCaseACocher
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
					setLibelle("Always convert to gray");
					setHauteurOption(0);
					setStyleLibelleOption(16777215, creerPolice("Droid Sans", -9.0,0));
					terminerInitialisation();
				}
			}
		}

		/**
		 * Email pane, second in order. It holds the default address and subject inputs and their
		 * caption labels. Both inputs are filled from, and saved back to, the Email section.
		 */
		class GWDOngletParam_Volet2 extends WDVoletOnglet
		{

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();

				mWD_SaisieDefaultEmail.initialiserObjet();
				ajouterFils("SaisieDefaultEmail", mWD_SaisieDefaultEmail);

				mWD_SaisieEmailTitle.initialiserObjet();
				ajouterFils("SaisieEmailTitle", mWD_SaisieEmailTitle);

				mWD_LibelleEmailDefaultSubject.initialiserObjet();
				ajouterFils("Libell\u00e9EmailDefaultSubject", mWD_LibelleEmailDefaultSubject);

				mWD_LibelleEmailDefaultAddress.initialiserObjet();
				ajouterFils("Libell\u00e9EmailDefaultAddress", mWD_LibelleEmailDefaultAddress);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setOnglet(GWDOngletParam.this.getWDOngletThis());
				setLibelle("Email");
				setEtatInitial(0);
				setVisibleInitial(true);
				setImage("");
				initialiserSousObjets();

				terminerInitialisation();
			}
		}

		/**
		 * Caption label for the default address input, localized in init under
		 * "WinOptions.LibelléEmailDefaultAddress".
		 */
		class GWDLibelleEmailDefaultAddress extends WDLibelle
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
				setFenetre(GWDFWinOptions.this.getWDFenetreThis());
				setQuid(3401208822083799693L);
				setChecksum("1852724556");
				setNom("Libell\u00e9EmailDefaultAddress");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Email default address:");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(21, 100);
				setTailleInitiale(264, 21);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(4);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(16777215, -1, creerPolice("Droid Sans", -9.0,0),3);
				setCadreExterieur(1,-1,0x191919,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Caption label for the subject input, localized in init under
		 * "WinOptions.LibelléEmailDefaultSubject".
		 */
		class GWDLibelleEmailDefaultSubject extends WDLibelle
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
				setFenetre(GWDFWinOptions.this.getWDFenetreThis());
				setQuid(3401208551500076202L);
				setChecksum("1851940650");
				setNom("Libell\u00e9EmailDefaultSubject");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Email default subject:");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(21, 194);
				setTailleInitiale(214, 21);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(16777215, -1, creerPolice("Droid Sans", -9.0,0),3);
				setCadreExterieur(1,-1,0x191919,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Multi-line input for the default email subject. init replaces its value with
		 * vWD_OptionEmailTitle, and OK copies it back and saves it under Email/EmailTitle.
		 */
		class GWDSaisieEmailTitle extends WDChampSaisieMultiLigne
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
				setFenetre(GWDFWinOptions.this.getWDFenetreThis());
				setRectCompPrincipal(0,2,261,101);
				setQuid(3400938359282658317L);
				setChecksum("1732091322");
				setNom("SaisieEmailTitle");
				setType(20001);
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(18, 216);
				setTailleInitiale(261, 105);
				setValeurInitiale("efzfzefez zf ze fz fz ez ez fze fez fz fze fzefez fze");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setAncrage(8);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setNumTab(2);
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(""));
				setParamBtnActionClavier(0,"");
				setPresenceLibelle(true);
				setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0,0), -2);
				setCadreExterieur(1,-1,0x191919,0,4,4);
				setCadreInterne9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int[] {1,4,1,4,2,4,1,4,1},new int[] {10,10,10,10} ,5,5);
				setStyleSaisie(0,-1,creerPolice("Droid Sans", -9.0,0));
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Default address input. It has no caption of its own (empty setLibelle, and the input
		 * rectangle spans the full 261-unit width); the separate LibelléEmailDefaultAddress label
		 * serves as its caption.
		 */
		class GWDSaisieDefaultEmail extends WDChampSaisieSimple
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
				setFenetre(GWDFWinOptions.this.getWDFenetreThis());
				setRectCompPrincipal(0,2,261,48);
				setQuid(3400937942669946860L);
				setChecksum("1731199622");
				setNom("SaisieDefaultEmail");
				setType(20001);
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setTaille(260);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(18, 122);
				setTailleInitiale(261, 52);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setAncrage(8);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("17"));
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setNumTab(1);
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(""));
				setParamBtnActionClavier(0,"");
				setPresenceLibelle(true);
				setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0,0), -2);
				setCadreExterieur(1,-1,0x191919,0,4,4);
				setCadreInterne9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int[] {1,4,1,4,2,4,1,4,1},new int[] {10,10,10,10} ,5,5);
				setStyleSaisie(0,-1,creerPolice("Droid Sans", -9.0,0));
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * PDF pane, first in order and the one shown when the window opens. It holds the default
		 * name and author inputs with their labels, the language combo and the page-size combo.
		 */
		class GWDOngletParam_Volet1 extends WDVoletOnglet
		{

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();

				mWD_SaisiePdfName.initialiserObjet();
				ajouterFils("SaisiePdfName", mWD_SaisiePdfName);

				mWD_LibelleDefaultNewName.initialiserObjet();
				ajouterFils("Libell\u00e9DefaultNewName", mWD_LibelleDefaultNewName);

				mWD_SaisiePdfTagAuthor.initialiserObjet();
				ajouterFils("SaisiePdfTagAuthor", mWD_SaisiePdfTagAuthor);

				mWD_LibelleDefaultAuthor.initialiserObjet();
				ajouterFils("Libell\u00e9DefaultAuthor", mWD_LibelleDefaultAuthor);

				mWD_ComboLangues.initialiserObjet();
				ajouterFils("ComboLangues", mWD_ComboLangues);

				mWD_ComboPdfPageSize.initialiserObjet();
				ajouterFils("ComboPdfPageSize", mWD_ComboPdfPageSize);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setOnglet(GWDOngletParam.this.getWDOngletThis());
				setLibelle("PDF");
				setEtatInitial(0);
				setVisibleInitial(true);
				setImage("");
				initialiserSousObjets();

				terminerInitialisation();
			}
		}

		/**
		 * Page-size combo. Its rows "Letter", "Legal" and "A4" follow the same order as the 1/2/3
		 * mapping in init and in the OK handler, so inserting a row here means updating both
		 * mappings.
		 */
		class GWDComboPdfPageSize extends WDCombo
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
				setFenetre(GWDFWinOptions.this.getWDFenetreThis());
				setRectLibelle(0,2,115,48);
				setRectCompPrincipal(115,2,147,48);
				setNom("ComboPdfPageSize");
				setType(10002);
				setLibelle("Page size:");
				setMenuContextuelSysteme();
				setNote("");
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(19, 271);
				setTailleInitiale(262, 52);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setAncrage(8);
				setContenuInitial("Letter\r\nLegal\r\nA4");
				setTriee(false);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(6);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setNumTab(11);
				setLettreAppel(65535);
				setRetourneValeurProgrammation(false);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(16777215, creerPolice("@Arial Unicode MS", -8.0,0), -2);
				setCadreExterieur(1,-1,0x191919,0,4,4);
				setCadreInterne9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Combo.png?E5_3NP_8_8_46_8",new int[] {1,4,1,2,2,2,1,4,1},new int[] {8,46,8,8} ,5,5);
				setStyleElement(16777215,0,creerPolice("Droid Sans", -9.0,0),48);
				setStyleSelection(0xFFFF00,47102,creerPolice("Droid Sans", -9.0,0));
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Language combo. Unlike the other two combos it returns programmed values, so its value
		 * is the gLien code of the selected row, which OK copies into vWD_OptionLanguage. Its two
		 * initial rows are cleared in init before the available languages are listed.
		 */
		class GWDComboLangues extends WDCombo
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
				setFenetre(GWDFWinOptions.this.getWDFenetreThis());
				setRectLibelle(0,2,115,48);
				setRectCompPrincipal(115,2,147,48);
				setNom("ComboLangues");
				setType(10002);
				setLibelle("App language:");
				setMenuContextuelSysteme();
				setNote("");
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(19, 337);
				setTailleInitiale(262, 52);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setAncrage(8);
				setContenuInitial("English\r\nFran\u00e7ais");
				setTriee(false);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(5);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setNumTab(10);
				setLettreAppel(65535);
				// Turning programmed values on is what makes setValeur and the value read in OK
				// work with language codes instead of row numbers.
				setRetourneValeurProgrammation(true);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(16777215, creerPolice("@Arial Unicode MS", -8.0,0), -2);
				setCadreExterieur(1,-1,0x191919,0,4,4);
				setCadreInterne9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Combo.png?E5_3NP_8_8_46_8",new int[] {1,4,1,2,2,2,1,4,1},new int[] {8,46,8,8} ,5,5);
				setStyleElement(16777215,0,creerPolice("Droid Sans", -9.0,0),48);
				setStyleSelection(0,47102,creerPolice("Droid Sans", -9.0,0));
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Caption label for the default author input, localized in init under
		 * "WinOptions.LibelléDefaultAuthor".
		 */
		class GWDLibelleDefaultAuthor extends WDLibelle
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
				setFenetre(GWDFWinOptions.this.getWDFenetreThis());
				setQuid(3403167361073139857L);
				setChecksum("1395806360");
				setNom("Libell\u00e9DefaultAuthor");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Default author:");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(18, 184);
				setTailleInitiale(269, 21);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(4);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(16777215, -1, creerPolice("@Arial Unicode MS", -9.0,0),3);
				setCadreExterieur(1,-1,0x191919,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Default author input. It is filled from vWD_OptionPdfTagAuthor in init and saved under
		 * PDF/PdfTagAuthor by OK.
		 */
		class GWDSaisiePdfTagAuthor extends WDChampSaisieSimple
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
				setFenetre(GWDFWinOptions.this.getWDFenetreThis());
				setRectCompPrincipal(0,2,266,48);
				setQuid(3403167146324004459L);
				setChecksum("1395035256");
				setNom("SaisiePdfTagAuthor");
				setType(20001);
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(15, 206);
				setTailleInitiale(266, 52);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setAncrage(8);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setNumTab(3);
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(""));
				setParamBtnActionClavier(0,"");
				setPresenceLibelle(true);
				setStyleLibelle(16777215, creerPolice("@Arial Unicode MS", -8.0,0), -2);
				setCadreExterieur(1,-1,0x191919,0,4,4);
				setCadreInterne9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int[] {1,4,1,4,2,4,1,4,1},new int[] {10,10,10,10} ,5,5);
				setStyleSaisie(0,-1,creerPolice("@Arial Unicode MS", -8.0,0));
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Caption label for the default name input, localized in init under
		 * "WinOptions.LibelléDefaultNewName".
		 */
		class GWDLibelleDefaultNewName extends WDLibelle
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
				setFenetre(GWDFWinOptions.this.getWDFenetreThis());
				setQuid(3401594226051122425L);
				setChecksum("1224797758");
				setNom("Libell\u00e9DefaultNewName");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Default new name:");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(18, 100);
				setTailleInitiale(261, 21);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(16777215, -1, creerPolice("@Arial Unicode MS", -9.0,0),3);
				setCadreExterieur(1,-1,0x191919,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Default name input for a new PDF. It round-trips through vWD_OptionNewPdfDefaultName and
		 * the PDF/NewPdfDefaultName entry.
		 */
		class GWDSaisiePdfName extends WDChampSaisieSimple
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
				setFenetre(GWDFWinOptions.this.getWDFenetreThis());
				setRectCompPrincipal(0,2,266,48);
				setQuid(3400939037896496115L);
				setChecksum("1741088652");
				setNom("SaisiePdfName");
				setType(20001);
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setTaille(260);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(15, 122);
				setTailleInitiale(266, 52);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setAncrage(8);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("16"));
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setNumTab(1);
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(""));
				setParamBtnActionClavier(0,"");
				setPresenceLibelle(true);
				setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0,0), -2);
				setCadreExterieur(1,-1,0x191919,0,4,4);
				setCadreInterne9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int[] {1,4,1,4,2,4,1,4,1},new int[] {10,10,10,10} ,5,5);
				setStyleSaisie(0,-1,creerPolice("Droid Sans", -9.0,0));
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
	}
	class GWDBouton1 extends WDBouton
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
			setFenetre(GWDFWinOptions.this.getWDFenetreThis());
			setQuid(3400847434693665787L);
			setChecksum("1600726996");
			setNom("Bouton1");
			setType(4);
			setLibelle("Button");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(-570, -121);
			setTailleInitiale(156, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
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
			setImage("",0,2);
			setStyleLibelleRepos(0x0, creerPolice("Droid Sans", -9.0,0));
			setStyleLibelleSurvol(0x0, creerPolice("Droid Sans", -9.0,0));
			setStyleLibelleEnfonce(0x0, creerPolice("Droid Sans", -9.0,0));
			setStyleCadreRepos(2,0xCECECE,0x191919,0,4,4);
			setStyleCadreSurvol(2,0xCECECE,0x191919,0,4,4);
			setStyleCadreEnfonce(2,0xCECECE,0x191919,0,4,4);
			setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1},10,10,6, 9);
			setImageFond("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 1,0,1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Button that applies and saves the settings. Its click handler is the only code in this
	 * window that writes the shared option variables or calls fWD_saveParam.
	 */
	class GWDBoutonOK extends WDBouton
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
			setFenetre(GWDFWinOptions.this.getWDFenetreThis());
			setQuid(3377885061373050269L);
			setChecksum("907930958");
			setNom("BoutonOK");
			setType(4);
			setLibelle("OK");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(70, 411);
			setTailleInitiale(156, 48);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 500, 1000);
			setNumTab(4);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("",0,2);
			setStyleLibelleRepos(0x0, creerPolice("Droid Sans", -9.0,0));
			setStyleLibelleSurvol(0x0, creerPolice("Droid Sans", -9.0,0));
			setStyleLibelleEnfonce(0x0, creerPolice("Droid Sans", -9.0,0));
			setStyleCadreRepos(2,0xCECECE,0x191919,0,4,4);
			setStyleCadreSurvol(2,0xCECECE,0x191919,0,4,4);
			setStyleCadreEnfonce(2,0xCECECE,0x191919,0,4,4);
			setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1},10,10,6, 9);
			setImageFond("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 1,0,1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		/**
		 * Order of work: copy control values into the shared options, run the two calls that
		 * follow the size and language changes, save every option, then close. Each step reads the
		 * variables the previous one set.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Reverse of the mapping in init: row 1→"Letter", 2→"Legal", 3→"A4". When no row from
			// 1 to 3 is selected, no branch runs and vWD_OptionPaperSize keeps its previous value
			// rather than being cleared.
			if (mWD_OngletParam.mWD_ComboPdfPageSize.opEgal(1))
			{
				GWDPScanToPdf_Mobile.vWD_OptionPaperSize.setValeur("Letter");
			}
			else if (mWD_OngletParam.mWD_ComboPdfPageSize.opEgal(2))
			{
				GWDPScanToPdf_Mobile.vWD_OptionPaperSize.setValeur("Legal");
			}
			else if (mWD_OngletParam.mWD_ComboPdfPageSize.opEgal(3))
			{
				GWDPScanToPdf_Mobile.vWD_OptionPaperSize.setValeur("A4");
			}
			// Stores the image-size row number as text, e.g. row 2 becomes "2".
			// fWD_calculAndroidMaxImageSize is called only after this assignment, so it runs with
			// the newly chosen size already in place.
			GWDPScanToPdf_Mobile.vWD_OptionPdfSize.setValeur(WDAPINum.numeriqueVersChaine(mWD_OngletParam.mWD_ComboImageSize));
			GWDCPProceduresGlobales.fWD_calculAndroidMaxImageSize();
			// vWD_OptionLanguage receives the combo's returned code before fWD_chargeDictionnaire
			// is called, so that call sees the new language.
			GWDPScanToPdf_Mobile.vWD_OptionLanguage.setValeur(mWD_OngletParam.mWD_ComboLangues);
			GWDCPProceduresGlobales.fWD_chargeDictionnaire();
			// Switch states become "1" or "0", the same encoding init tests with opEgal("1").
			GWDPScanToPdf_Mobile.vWD_OptionImageGray.setValeur(mWD_OngletParam.mWD_InterrupteurGray.getBoolean() ? new WDChaineU("1") : new WDChaineU("0"));
			GWDPScanToPdf_Mobile.vWD_OptionImageEnhance.setValeur(mWD_OngletParam.mWD_InterrupteurEnhance.getBoolean() ? new WDChaineU("1") : new WDChaineU("0"));
			// Text inputs are stored exactly as entered; an empty input stores an empty string.
			GWDPScanToPdf_Mobile.vWD_OptionFtpHost.setValeur(mWD_OngletParam.mWD_SaisieFtpHost);
			GWDPScanToPdf_Mobile.vWD_OptionFtpUser.setValeur(mWD_OngletParam.mWD_SaisieFtpUser);
			GWDPScanToPdf_Mobile.vWD_OptionFtpPassword.setValeur(mWD_OngletParam.mWD_SaisieFtpPassword);
			GWDPScanToPdf_Mobile.vWD_OptionFtpFolder.setValeur(mWD_OngletParam.mWD_SaisieFtpFolder);
			GWDPScanToPdf_Mobile.vWD_OptionFtpAlwaysSend.setValeur(mWD_OngletParam.mWD_InterrupteurFtpAlwaysSend.getBoolean() ? new WDChaineU("1") : new WDChaineU("0"));
			GWDPScanToPdf_Mobile.vWD_OptionEmailTitle.setValeur(mWD_OngletParam.mWD_SaisieEmailTitle);
			GWDPScanToPdf_Mobile.vWD_OptionDefaultEmail.setValeur(mWD_OngletParam.mWD_SaisieDefaultEmail);
			GWDPScanToPdf_Mobile.vWD_OptionNewPdfDefaultName.setValeur(mWD_OngletParam.mWD_SaisiePdfName);
			GWDPScanToPdf_Mobile.vWD_OptionPdfTagAuthor.setValeur(mWD_OngletParam.mWD_SaisiePdfTagAuthor);
			// Every option is saved under a section and a key: General, Image, PDF, Email and FTP.
			// Orientation, ImageRotate90 and ImageCrop are not edited in this window but are
			// written back with their current values; orientation is numeric and goes through
			// numeriqueVersChaine, like the image size.
			GWDCPProceduresAndroid.fWD_saveParam(new WDChaineU("General"),new WDChaineU("PaperSize"),GWDPScanToPdf_Mobile.vWD_OptionPaperSize);
			GWDCPProceduresAndroid.fWD_saveParam(new WDChaineU("General"),new WDChaineU("Language"),GWDPScanToPdf_Mobile.vWD_OptionLanguage);
			GWDCPProceduresAndroid.fWD_saveParam(new WDChaineU("General"),new WDChaineU("PaperOrientation"),WDAPINum.numeriqueVersChaine(GWDPScanToPdf_Mobile.vWD_OptionOrientation));
			GWDCPProceduresAndroid.fWD_saveParam(new WDChaineU("Image"),new WDChaineU("ImageRotate90"),GWDPScanToPdf_Mobile.vWD_OptionImageRotate90);
			GWDCPProceduresAndroid.fWD_saveParam(new WDChaineU("Image"),new WDChaineU("ImageGray"),GWDPScanToPdf_Mobile.vWD_OptionImageGray);
			GWDCPProceduresAndroid.fWD_saveParam(new WDChaineU("Image"),new WDChaineU("ImageEnhance"),GWDPScanToPdf_Mobile.vWD_OptionImageEnhance);
			GWDCPProceduresAndroid.fWD_saveParam(new WDChaineU("Image"),new WDChaineU("ImageCrop"),GWDPScanToPdf_Mobile.vWD_OptionImageCrop);
			GWDCPProceduresAndroid.fWD_saveParam(new WDChaineU("PDF"),new WDChaineU("NewPdfDefaultName"),GWDPScanToPdf_Mobile.vWD_OptionNewPdfDefaultName);
			GWDCPProceduresAndroid.fWD_saveParam(new WDChaineU("PDF"),new WDChaineU("PdfTagAuthor"),GWDPScanToPdf_Mobile.vWD_OptionPdfTagAuthor);
			GWDCPProceduresAndroid.fWD_saveParam(new WDChaineU("PDF"),new WDChaineU("PdfSize"),GWDPScanToPdf_Mobile.vWD_OptionPdfSize);
			GWDCPProceduresAndroid.fWD_saveParam(new WDChaineU("Email"),new WDChaineU("EmailTitle"),GWDPScanToPdf_Mobile.vWD_OptionEmailTitle);
			GWDCPProceduresAndroid.fWD_saveParam(new WDChaineU("Email"),new WDChaineU("DefaultEmail"),GWDPScanToPdf_Mobile.vWD_OptionDefaultEmail);
			GWDCPProceduresAndroid.fWD_saveParam(new WDChaineU("FTP"),new WDChaineU("FtpHost"),GWDPScanToPdf_Mobile.vWD_OptionFtpHost);
			GWDCPProceduresAndroid.fWD_saveParam(new WDChaineU("FTP"),new WDChaineU("FtpUser"),GWDPScanToPdf_Mobile.vWD_OptionFtpUser);
			GWDCPProceduresAndroid.fWD_saveParam(new WDChaineU("FTP"),new WDChaineU("FtpPassword"),GWDPScanToPdf_Mobile.vWD_OptionFtpPassword);
			GWDCPProceduresAndroid.fWD_saveParam(new WDChaineU("FTP"),new WDChaineU("FtpFolder"),GWDPScanToPdf_Mobile.vWD_OptionFtpFolder);
			GWDCPProceduresAndroid.fWD_saveParam(new WDChaineU("FTP"),new WDChaineU("FtpAlwaysSend"),GWDPScanToPdf_Mobile.vWD_OptionFtpAlwaysSend);
			// ferme comes last, so the window closes only after every save call has returned.
			WDAPIFenetre.ferme();
		}
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}
	/**
	 * Background image control placed behind the tab area. It is not navigable and has an empty
	 * activerEcoute, so it reacts to no events.
	 */
	class GWDImage1 extends WDChampImage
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
			setFenetre(GWDFWinOptions.this.getWDFenetreThis());
			setQuid(3404200872132279699L);
			setChecksum("1589850747");
			setNom("Image1");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(12, 79);
			setTailleInitiale(274, 322);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(10);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(6,0,true,100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0,0), 0);
			setCadreExterieur(1,0xDA9C4D,0x191919,0,4,4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}



}
