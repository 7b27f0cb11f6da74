/*
 * Shows a small window that asks for the name of a new PDF and, on confirmation, starts its
 * creation. creerChamps must run before initialiserObjet, which configures each control and
 * registers it with the window under its name. init then localises the captions, focuses the name
 * field and may show the keyboard. The OK handler writes the chosen path and name into shared
 * project-level state and then calls fWD_createPdf on the window returned by getWinNewPdf, so the
 * order of those steps matters; Cancel only closes. Both buttons and the name field hide the
 * on-screen keyboard outside test mode.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.util.TextUtil;

public class GWDFPopupGiveName extends WDFenetre
{
	/**
	 * Control fields stay null until creerChamps runs. initialiserObjet and the OK handler
	 * dereference them directly, so they need creerChamps to have run first.
	 */
	public GWDSaisieNewName mWD_SaisieNewName;
	public GWDLibelleTitre mWD_LibelleTitre;
	public GWDImagegris mWD_Imagegris;
	public GWDBoutonOK mWD_BoutonOK;
	public GWDBoutonCancel mWD_BoutonCancel;
	public GWDBouton1 mWD_Bouton1;
	public GWDImage1 mWD_Image1;

	/**
	 * Ties the Android activity to the single PopupGiveName instance held by the project object,
	 * not to a fresh window object.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// Returns the shared instance, so the activity and the project's code see the same
			// field values, such as the text typed in SaisieNewName.
			return GWDPScanToPdf_Mobile.ms_Project.mWD_PopupGiveName;
		}
	}

	public void init()
	{
		// Base initialisation runs first so the controls exist before they are localised and
		// focused below.
		super.init();

		// Localises the captions of this window's controls by passing its own name, which is
		// "PopupGiveName" as set by setNom in initialiserObjet.
		GWDCPProceduresGlobales.fWD_localiseChampsFenetre( WDContexte.getMoiMeme().getNom() );
		// Puts the cursor in the name field so the user can type at once.
		WDAPIDivers.donneFocus(  mWD_SaisieNewName  );
		// The single & evaluates both operands. The keyboard is forced visible only outside test
		// mode and when the project flag vWD_VersionAndroid is true.
		if ( !WDAPIVM.enModeTest().getBoolean() & GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean() ) 
		{
			WDAPIDivers.clavierVisible( true );
		}
	}

	/**
	 * Creates the seven controls but does not configure them. Their settings are applied in
	 * initialiserObjet.
	 */
	protected void creerChamps()
	{
		mWD_SaisieNewName = new GWDSaisieNewName();
		mWD_LibelleTitre = new GWDLibelleTitre();
		mWD_Imagegris = new GWDImagegris();
		mWD_BoutonOK = new GWDBoutonOK();
		mWD_BoutonCancel = new GWDBoutonCancel();
		mWD_Bouton1 = new GWDBouton1();
		mWD_Image1 = new GWDImage1();
	}

	public void initialiserObjet()
	{
		setQuid( 2405699959608281279L );
		setChecksum( "706583638" );
		setNom( "PopupGiveName" );
		setType( 1 );
		setMenuContextuelSysteme();
		setNote( "" );
		setCouleur( 0 );
		setCouleurFond( 0 );
		setPositionInitiale( 0, 0 );
		// The 320 by 147 window fits the layout below: OK spans x 8 to 156 and Cancel spans x 162
		// to 310, both ending at y 141.
		setTailleInitiale( 320, 147 );
		setTitre( "PopupGiveName" );
		setTailleMin( -1, -1 );
		setTailleMax( 20000, 20000 );
		setVisibleInitial( true );
		setPersistant( true );
		setGFI( true );
		setAnimationFenetre( 0 );
		setImageFond( "", 4, 0, 1 );
		// The window-level activerEcoute below is empty, so the window itself registers no
		// listeners here.
		activerEcoute();

		// Each control is configured before it is added. The registered name must match its setNom
		// value exactly, including the accented é in "LibelléTitre".
		mWD_SaisieNewName.initialiserObjet();
		ajouter( "SaisieNewName", mWD_SaisieNewName );

		mWD_LibelleTitre.initialiserObjet();
		ajouter( "LibelléTitre", mWD_LibelleTitre );

		mWD_Imagegris.initialiserObjet();
		ajouter( "Imagegris", mWD_Imagegris );

		mWD_BoutonOK.initialiserObjet();
		ajouter( "BoutonOK", mWD_BoutonOK );

		mWD_BoutonCancel.initialiserObjet();
		ajouter( "BoutonCancel", mWD_BoutonCancel );

		mWD_Bouton1.initialiserObjet();
		ajouter( "Bouton1", mWD_Bouton1 );

		mWD_Image1.initialiserObjet();
		ajouter( "Image1", mWD_Image1 );
		// Runs only after every control has been added, so any final set-up sees the complete set.
		terminerInitialisation();
	}

	/**
	 * Window traits: not maximised, no title bar, with the system bar and automatic scrollbars,
	 * and no action bar.
	 */
	public boolean isMaximisee() { return false; }
	public boolean isAvecBarreDeTitre() { return false; }
	public boolean isAvecBarreSysteme() { return true; }
	public boolean isAvecAscenseurAuto() { return true; }
	public boolean isAvecActionBar() { return false; }
	/**
	 * Names the style template whose skin images the controls below reference.
	 */
	public String getNomGabarit() { return "150 ActivAndroid 2"; }
	public void activerEcoute() { }

	/**
	 * Text field holding the PDF name the user types. The OK handler reads its value directly.
	 */
	class GWDSaisieNewName extends WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Binds the field to the enclosing window instance before the rest of its settings are
			// applied.
			setFenetre( GWDFPopupGiveName.this.getWDFenetreThis() );
			setRectCompPrincipal( 0, 2, 302, 48 );
			setQuid( 2405699959608346815L );
			setChecksum( "704860077" );
			setNom( "SaisieNewName" );
			setType( 20001 );
			setLibelle( "" );
			setMenuContextuelSysteme();
			setNote( "" );
			setTaille( 30 );
			setNavigable( true );
			setEtatInitial( 0 );
			setPositionInitiale( 8, 39 );
			setTailleInitiale( 302, 52 );
			setValeurInitiale( "" );
			setPlan( 0 );
			setCadrageHorizontal( 0 );
			setMotDePasse( false );
			setAncrage( 0 );
			setTypeSaisie( 0 );
			setMasqueSaisie( new WDChaineU( "16" ) );
			setTailleMin( 0, 0 );
			setTailleMax( java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE );
			setVisibleInitial( true );
			setAltitude( 1 );
			setTauxAncrage( 1000, 1000, 1000, 1000 );
			setEllipse( 0 );
			setIndication( "" );
			// Tab order across the window: Bouton1 is 1, this field is 2, OK is 3 and Cancel is 4.
			setNumTab( 2 );
			setModeAscenseur( 2, 2 );
			setEffacementAutomatique( true );
			setFinSaisieAutomatique( false );
			setLettreAppel( 65535 );
			setSelectionEnAffichage( true );
			setPersistant( false );
			setClavierEnSaisie( true );
			setMasqueAffichage( new WDChaineU( "" ) );
			setParamBtnActionClavier( 0, "" );
			setPresenceLibelle( true );
			setStyleLibelle( 16777215, creerPolice( "Droid Sans", -9.0, 0 ), -2 );
			setCadreExterieur( 1, -1, 1644825, 0, 4, 4 );
			setCadreInterne9Images( "##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int [] { 1,4,1,4,2,4,1,4,1 }, new int [] { 10,10,10,10 }, 5, 5 );
			setStyleSaisie( 0, -1, creerPolice( "Droid Sans", -9.0, 0 ) );
			activerEcoute();
			terminerInitialisation();
		}
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void activerEcoute()
		{
			// Registers a focus listener. Focus loss is handled in sortieChamp below.
			activerEcouteurFocus(); 
		}

		/**
		 * On leaving the field, the base behaviour runs first and then the keyboard is hidden,
		 * except in test mode.
		 */
		public void sortieChamp()
		{
			super.sortieChamp();
			if ( !WDAPIVM.enModeTest().getBoolean() ) 
			{
				WDAPIDivers.clavierVisible( false );
			}
		}

	}
	/**
	 * Static caption placed to the right of Image1. Its text may be replaced by the localisation
	 * call in init.
	 */
	class GWDLibelleTitre extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre( GWDFPopupGiveName.this.getWDFenetreThis() );
			setQuid( 2405699959608412351L );
			setChecksum( "704926069" );
			setNom( "LibelléTitre" );
			setType( 3 );
			setTypeSaisie( 0 );
			setMasqueSaisie( new WDChaineU( "0" ) );
			setLibelle( "PDF name" );
			setNote( "" );
			setEtatInitial( 0 );
			setPositionInitiale( 44, 12 );
			setTailleInitiale( 245, 21 );
			setPlan( 0 );
			setCadrageHorizontal( 0 );
			setCadrageVertical( 0 );
			setAncrage( 0 );
			setTailleMin( 0, 0 );
			setTailleMax( java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE );
			setVisibleInitial( true );
			setAltitude( 2 );
			setTauxAncrage( 1000, 1000, 1000, 1000 );
			setEllipse( 0 );
			setPresenceLibelle( true );
			setStyleLibelle( 16777215, -1, creerPolice( "Droid Sans", -9.0, 0 ), 3 );
			setCadreExterieur( 1, -1, 1644825, 0, 4, 4 );
			activerEcoute();
			terminerInitialisation();
		}
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void activerEcoute()
		{ 
		}

	}
	/**
	 * Image spanning x 2 to 314 and y 89 to 141, which covers the whole area under both buttons
	 * (OK from x 8 to 156, Cancel from x 162 to 310, both from y 93 to 141).
	 */
	class GWDImagegris extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre( GWDFPopupGiveName.this.getWDFenetreThis() );
			setQuid( 2405699959608477887L );
			setChecksum( "704993885" );
			setNom( "Imagegris" );
			setType( 8 );
			setLibelle( "" );
			setMenuContextuelSysteme();
			setNote( "" );
			setNavigable( false );
			setEtatInitial( 0 );
			setPositionInitiale( 2, 89 );
			setTailleInitiale( 312, 52 );
			setValeurInitiale( "" );
			setPlan( 0 );
			setAncrage( 0 );
			setTailleMin( 0, 0 );
			setTailleMax( java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE );
			setVisibleInitial( true );
			setAltitude( 3 );
			setTauxAncrage( 1000, 1000, 1000, 1000 );
			setTransparence( 1 );
			setParamImage( 6, 0, true, 100 );
			setZoneClicage( false );
			setPCodeMultitouch( false );
			setChargementEnTacheDeFond( false );
			setOrientationExif( false );
			setSymetrie( 0 );
			setPresenceLibelle( false );
			setStyleLibelle( 16777215, creerPolice( "Droid Sans", -9.0, 0 ), 0 );
			setCadreExterieur( 1, 14737632, 1644825, 0, 4, 4 );
			activerEcoute();
			terminerInitialisation();
		}
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void activerEcoute()
		{
		}

	}
	/**
	 * Confirms the entered name and triggers PDF creation.
	 */
	class GWDBoutonOK extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre( GWDFPopupGiveName.this.getWDFenetreThis() );
			setQuid( 2405699959608543423L );
			setChecksum( "705057597" );
			setNom( "BoutonOK" );
			setType( 4 );
			setLibelle( "OK" );
			setMenuContextuelSysteme();
			setNote( "" );
			setNavigable( true );
			setEtatInitial( 0 );
			setPositionInitiale( 8, 93 );
			setTailleInitiale( 148, 48 );
			setPlan( 0 );
			setAncrage( 0 );
			setImageEtat( 1 );
			setImageFondEtat( 5 );
			setTailleMin( 0, 0 );
			setTailleMax( java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE );
			setVisibleInitial( true );
			setAltitude( 4 );
			setTauxAncrage( 1000, 1000, 1000, 1000 );
			setNumTab( 3 );
			setLettreAppel( 65535 );
			setTypeBouton( 0 );
			setTypeActionPredefinie( 0 );
			setBoutonOnOff( false );
			setLibelleVAlign( 1 );
			setLibelleHAlign( 1 );
			setPresenceLibelle( true );
			setImage( "", 0, 2 );
			setStyleLibelleRepos( 0, creerPolice( "@Arial Unicode MS", -8.0, 0 ) );
			setStyleLibelleSurvol( 0, creerPolice( "@Arial Unicode MS", -8.0, 0 ) );
			setStyleLibelleEnfonce( 0, creerPolice( "@Arial Unicode MS", -8.0, 0 ) );
			setStyleCadreRepos( 2, 13553358, 1644825, 0, 4, 4 );
			setStyleCadreSurvol( 2, 13553358, 1644825, 0, 4, 4 );
			setStyleCadreEnfonce( 2, 13553358, 1644825, 0, 4, 4 );
			setImageFond9Images( new int [] { 1,4,1,2,2,2,1,4,1 }, 10, 10, 6, 9 );
			setImageFond( "##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 1, 0, 1, 1 );
			activerEcoute();
			terminerInitialisation();
		}
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void activerEcoute()
		{
			// Registers the click listener that makes clicSurBoutonGauche below run on a tap.
			activerEcouteurClic(); 
		}

		public void clicSurBoutonGauche()
		{
			// The base click runs before the check. A blank name, or spaces only since sansEspace
			// trims the text first, does nothing and leaves the window open. Because ||
			// short-circuits, the overwrite question appears only when the file already exists,
			// and answering Cancel also leaves the window open.
			super.clicSurBoutonGauche();
			// Proceed with a non-blank name if the PDF does not exist yet or the user confirms overwriting it
			if ( !WDAPIChaine.sansEspace( mWD_SaisieNewName ).opEgal( "" ) && ( !WDAPIFichier.fFichierExiste( GWDPScanToPdf_Mobile.vWD_DefaultPdfDir.opPlus( mWD_SaisieNewName ).opPlus( ".pdf" ).getString() ).getBoolean() || GWDCPProceduresJava.fWD_monOKCancel( GWDCPProceduresGlobales.fWD_getLabel( new WDChaineU( "WinMain.LibelleCreatePdf" ) ), GWDCPProceduresGlobales.fWD_getLabel( new WDChaineU( "PdfAlreadyExists" ), mWD_SaisieNewName ) ).getBoolean() ) )
			{
				// The path is the default directory, the untrimmed field text and ".pdf" joined
				// with no separator added. For directory D and input scan1, the path is D +
				// "scan1" + ".pdf". The next line stores the file-name part of that same path in
				// the Name member of vWD_PdfEnCours.
				GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.setValeur(GWDPScanToPdf_Mobile.vWD_DefaultPdfDir.opPlus(mWD_SaisieNewName ).opPlus(".pdf"));
				( (GWDCStructPdfEnCours) GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur() ).mWD_Name.setValeur(WDAPIFichier.fExtraitChemin(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.getString(),TextUtil.FICHIER));

				// Must follow the two assignments above, because creation relies on the shared
				// path and name having just been set.
				GWDPScanToPdf_Mobile.ms_Project.getWinNewPdf().fWD_createPdf();
				// Hides the keyboard before closing, except in test mode, so it does not stay open
				// over the window underneath.
				if ( !WDAPIVM.enModeTest().getBoolean() ) 
				{
					WDAPIDivers.clavierVisible( false );
				}
				// Closes this popup only after creation has been started.
				WDAPIFenetre.ferme();
			}

		}

	}
	/**
	 * Closes the popup without touching the shared path or the current PDF state.
	 */
	class GWDBoutonCancel extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre( GWDFPopupGiveName.this.getWDFenetreThis() );
			setQuid( 2405699959608608959L );
			setChecksum( "705123133" );
			setNom( "BoutonCancel" );
			setType( 4 );
			setLibelle( "Cancel" );
			setMenuContextuelSysteme();
			setNote( "" );
			setNavigable( true );
			setEtatInitial( 0 );
			setPositionInitiale( 162, 93 );
			setTailleInitiale( 148, 48 );
			setPlan( 0 );
			setAncrage( 0 );
			setImageEtat( 1 );
			setImageFondEtat( 5 );
			setTailleMin( 0, 0 );
			setTailleMax( java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE );
			setVisibleInitial( true );
			setAltitude( 5 );
			setTauxAncrage( 1000, 1000, 1000, 1000 );
			setNumTab( 4 );
			setLettreAppel( 65535 );
			setTypeBouton( 0 );
			setTypeActionPredefinie( 0 );
			setBoutonOnOff( false );
			setLibelleVAlign( 1 );
			setLibelleHAlign( 1 );
			setPresenceLibelle( true );
			setImage( "", 0, 2 );
			setStyleLibelleRepos( 0, creerPolice( "@Arial Unicode MS", -8.0, 0 ) );
			setStyleLibelleSurvol( 0, creerPolice( "@Arial Unicode MS", -8.0, 0 ) );
			setStyleLibelleEnfonce( 0, creerPolice( "@Arial Unicode MS", -8.0, 0 ) );
			setStyleCadreRepos( 2, 13553358, 1644825, 0, 4, 4 );
			setStyleCadreSurvol( 2, 13553358, 1644825, 0, 4, 4 );
			setStyleCadreEnfonce( 2, 13553358, 1644825, 0, 4, 4 );
			setImageFond9Images( new int [] { 1,4,1,2,2,2,1,4,1 }, 10, 10, 6, 9 );
			setImageFond( "##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 1, 0, 1, 1 );
			activerEcoute();
			terminerInitialisation();
		}
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void activerEcoute()
		{
			// Registers the click listener so the close below runs on a tap.
			activerEcouteurClic(); 
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Nothing typed in the field is kept or written anywhere before closing.
			WDAPIFenetre.ferme();
		}

	}
	class GWDBouton1 extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre( GWDFPopupGiveName.this.getWDFenetreThis() );
			setQuid( 2405699959608674495L );
			setChecksum( "705188669" );
			setNom( "Bouton1" );
			setType( 4 );
			setLibelle( "Button" );
			setMenuContextuelSysteme();
			setNote( "" );
			setNavigable( true );
			setEtatInitial( 0 );
			setPositionInitiale( -570, -97 );
			setTailleInitiale( 156, 48 );
			setPlan( 0 );
			setAncrage( 0 );
			setImageEtat( 1 );
			setImageFondEtat( 5 );
			setTailleMin( 0, 0 );
			setTailleMax( java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE );
			setVisibleInitial( true );
			setAltitude( 6 );
			setTauxAncrage( 1000, 1000, 1000, 1000 );
			setNumTab( 1 );
			setLettreAppel( 65535 );
			setTypeBouton( 0 );
			setTypeActionPredefinie( 0 );
			setBoutonOnOff( false );
			setLibelleVAlign( 1 );
			setLibelleHAlign( 1 );
			setPresenceLibelle( true );
			setImage( "", 0, 2 );
			setStyleLibelleRepos( 0, creerPolice( "Droid Sans", -9.0, 0 ) );
			setStyleLibelleSurvol( 0, creerPolice( "Droid Sans", -9.0, 0 ) );
			setStyleLibelleEnfonce( 0, creerPolice( "Droid Sans", -9.0, 0 ) );
			setStyleCadreRepos( 2, 13553358, 1644825, 0, 4, 4 );
			setStyleCadreSurvol( 2, 13553358, 1644825, 0, 4, 4 );
			setStyleCadreEnfonce( 2, 13553358, 1644825, 0, 4, 4 );
			setImageFond9Images( new int [] { 1,4,1,2,2,2,1,4,1 }, 10, 10, 6, 9 );
			setImageFond( "##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 1, 0, 1, 1 );
			activerEcoute();
			terminerInitialisation();
		}
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void activerEcoute()
		{
		}

	}
	/**
	 * Icon drawn at x 10 to 42 and y 9 to 41, just left of the title caption, which starts at x
	 * 44.
	 */
	class GWDImage1 extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre( GWDFPopupGiveName.this.getWDFenetreThis() );
			setQuid( 2405699959608740031L );
			setChecksum( "705256029" );
			setNom( "Image1" );
			setType( 30001 );
			setLibelle( "" );
			setMenuContextuelSysteme();
			setNote( "" );
			setNavigable( false );
			setEtatInitial( 0 );
			setPositionInitiale( 10, 9 );
			// Fixed at 32 by 32. setParamImage below sets how the picture is fitted into this box.
			setTailleInitiale( 32, 32 );
			setValeurInitiale( "D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\fleche1.png" );
			setPlan( 0 );
			setAncrage( 0 );
			setTailleMin( 0, 0 );
			setTailleMax( java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE );
			setVisibleInitial( true );
			setAltitude( 7 );
			setTauxAncrage( 1000, 1000, 1000, 1000 );
			setTransparence( 1 );
			setParamImage( 6, 0, true, 100 );
			setZoneClicage( true );
			setPCodeMultitouch( false );
			setChargementEnTacheDeFond( false );
			setOrientationExif( false );
			setSymetrie( 0 );
			setPresenceLibelle( false );
			setStyleLibelle( 16777215, creerPolice( "Droid Sans", -9.0, 0 ), 0 );
			setCadreExterieur( 1, -1, 1644825, 0, 4, 4 );
			activerEcoute();
			terminerInitialisation();
		}
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		/**
		 * Registers no listeners, so this image has no click or focus handlers of its own.
		 */
		public void activerEcoute()
		{
		}

	}
}
