/*
 * Builds and runs the FAQ window, which shows a help page as HTML. creerChamps creates the seven
 * control objects, and initialiserObjet then needs those fields to be set: it sets the window's
 * properties, initializes each control and registers it by name. init lays the controls out for
 * Android or for other platforms. It then extracts a language-specific HTML page from the
 * resources into a temp directory and points HTML1 at it. If that fails it falls back to the
 * English page, and if that also fails it closes the window. Platform, language and temp directory
 * come from static fields on GWDPScanToPdf_Mobile, which init reads and does not change.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampHTML;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

 public class GWDFWinFAQ extends WDFenetre
 {

    /**
     * These fields are null until creerChamps runs, and both initialiserObjet and init dereference
     * them, so creerChamps must come first.
     */
    public GWDImageLogo mWD_ImageLogo;
    public GWDLibelleScanToPdf mWD_LibelleScanToPdf;
    public GWDImageTrait mWD_ImageTrait;
    public GWDHTML1 mWD_HTML1;
    public GWDNavBar mWD_NavBar;
    public GWDBoutonBack mWD_BoutonBack;
    public GWDLibelleTitre mWD_LibelleTitre;

    @Override
    public void init()
    {
        super.init();
        // vLC_Page holds the page name, used both as the resource name and as the file name inside
        // the temp directory.
        WDObjet vLC_Page = new WDChaineU();
        // The logo, rule and app label start hidden (setVisibleInitial false), so only this
        // Android branch makes them appear. The other branch hides them again and lays out a
        // navigation bar with a Back button and a title instead.
        if( GWDPScanToPdf_Mobile.vWD_VersionAndroid .getBoolean() )
        {
            mWD_ImageLogo .setVisible( true );
            mWD_ImageTrait .setVisible( true );
            mWD_LibelleScanToPdf .setVisible( true );
        }
        else
        {
            mWD_ImageLogo .setVisible( false );
            mWD_ImageTrait .setVisible( false );
            mWD_LibelleScanToPdf .setVisible( false );
            // Pour iOS on utilise une barre de navigation
            mWD_NavBar .setColonne( 0 );
            mWD_NavBar .setLigne( 0 );
            mWD_NavBar .setLargeur( WDContexte.getMoiMeme().getLargeur().getInt() );

            // The Back button is placed inside the bar. Its text is replaced by the value
            // fWD_getLabel returns for the key "Back", overriding the literal label set in
            // GWDBoutonBack.
            mWD_BoutonBack .setColonne( 5 );
            mWD_BoutonBack .setLigne( 7 );
            mWD_BoutonBack .setValeur( GWDCPProceduresGlobales.fWD_getLabel( new WDChaineU("Back") ) );

            // The title starts at x 80 and is 120 narrower than the window. For example, a
            // 320-wide window gives a 200-wide title spanning 80 to 280, which leaves 40 on the
            // right.
            mWD_LibelleTitre .setColonne( 80 );
            mWD_LibelleTitre .setLigne( 10 );
            mWD_LibelleTitre .setLargeur( WDContexte.getMaFenetre().getLargeur().opMoins(120).getInt() );
            mWD_LibelleTitre .setValeur( GWDCPProceduresGlobales.fWD_getLabel( new WDChaineU("WinInfo.BoutonFAQ") ) );

            mWD_HTML1 .setLigne( mWD_NavBar .getHauteur().opPlus(5).getInt() );

            // Height is the window height minus the bar height minus 15. With a 286-high window
            // and a 44-high bar this gives 227, so HTML1 runs from 49 to 276 and leaves a margin
            // of 10 at the bottom.
            mWD_HTML1 .setHauteur( WDContexte.getMoiMeme().getHauteur().opMoins(mWD_NavBar .getHauteur()).opMoins(15).getInt() );
        }

        // The name is built as "FAQ_" + ("" on Android, "IOS_" otherwise) + language + ".htm". For
        // example, a language value of fr on a non-Android device gives FAQ_IOS_fr.htm.
        vLC_Page .setValeur( new WDChaineU("FAQ_").opPlus( GWDPScanToPdf_Mobile.vWD_VersionAndroid .getBoolean() ? 
        		new WDChaineU("") : new WDChaineU("IOS_") ) 
        		.opPlus( GWDPScanToPdf_Mobile.vWD_OptionLanguage ) .opPlus(".htm") );

        // Suppression de l'ancienne aide et extraction dans le répertoire temporaire
        WDAPIFichier.fSupprime( GWDPScanToPdf_Mobile.vWD_DefaultTempDir.opPlus( vLC_Page ).getString() );
        // The destination path is the temp directory concatenated directly with the page name,
        // with no separator added, so vWD_DefaultTempDir must already end with one for the file to
        // land inside it.
        if( !WDAPIFichier.fExtraitRessource( vLC_Page .getString(), GWDPScanToPdf_Mobile.vWD_DefaultTempDir.opPlus( vLC_Page ) .getString() ) .getBoolean() )
        {
            // The message shows the resource name and the full target path. After it is shown, the
            // code goes on to try the English page.
            WDAPIDialogue.info( new WDChaineU("Could not load ").opPlus( vLC_Page ).opPlus(" to ").opPlus( GWDPScanToPdf_Mobile.vWD_DefaultTempDir ).opPlus( vLC_Page ) .getString() );
            
            // Tentative de charger l'aide en anglais uniquement
            vLC_Page .setValeur( new WDChaineU("FAQ_").opPlus( GWDPScanToPdf_Mobile.vWD_VersionAndroid .getBoolean() ? 
            		new WDChaineU("") : new WDChaineU("IOS_")) 
            		.opPlus("en.htm") );

            if( !WDAPIFichier.fExtraitRessource( vLC_Page .getString(), GWDPScanToPdf_Mobile.vWD_DefaultTempDir.opPlus( vLC_Page ) .getString() ) .getBoolean() )
            {
                // Closing the window and returning means HTML1 never gets a value; without the
                // return, the code below would point it at a file that was not extracted.
                WDAPIFenetre.ferme();
                return;
            }
        }
        // On Android the path is prefixed with "file:/" to form a file URL. Other platforms get
        // the bare path.
        if( GWDPScanToPdf_Mobile.vWD_VersionAndroid .getBoolean() )
        {
            mWD_HTML1 .setValeur( new WDChaineU("file:/").opPlus( GWDPScanToPdf_Mobile.vWD_DefaultTempDir ).opPlus( vLC_Page ) );
        }
        else
        {
            mWD_HTML1 .setValeur( GWDPScanToPdf_Mobile.vWD_DefaultTempDir.opPlus( vLC_Page ) );
        }
    }


    /**
     * After the base handling, initFenetre is called. The layout in init is computed from the
     * window's current width and height, and these differ after rotation.
     */
    @Override
    public void changementOrientation()
    {
        super.changementOrientation();
        WDAPIFenetre.initFenetre();
    }


    /**
     * Left empty, so the window itself enables no event listening.
     */
    @Override
    public void activerEcoute()
    {
    }

    /**
     * Each control is a fresh instance of an inner class. Any control added here also needs
     * initialiserObjet and ajouter calls below.
     */
    @Override
    protected void creerChamps()
    {
        mWD_ImageLogo = new GWDImageLogo();
        mWD_LibelleScanToPdf = new GWDLibelleScanToPdf();
        mWD_ImageTrait = new GWDImageTrait();
        mWD_HTML1 = new GWDHTML1();
        mWD_NavBar = new GWDNavBar();
        mWD_BoutonBack = new GWDBoutonBack();
        mWD_LibelleTitre = new GWDLibelleTitre();
    }

    /**
     * Window properties are set first. Each control is then initialized before being passed to
     * ajouter under its name, and terminerInitialisation comes last. The registered names use
     * accented spellings (LibelléTitre, LibelléScanToPdf) that differ from the Java class names.
     */
    @Override
    public void initialiserObjet()
    {
        setQuid( 3394912918728092634l );
        setChecksum( "863526443" );
        setNom( "WinFAQ" );
        setType( 1 );
        setMenuContextuelSysteme();
        setNote( "" );
        setCouleur( 0 );
        setCouleurFond( 11431680 );
        setPositionInitiale( 0, 0 );
        // This is the designed size. isMaximisee returns true, and init sizes controls from the
        // window's actual dimensions, not from these numbers.
        setTailleInitiale( 223, 286 );
        setTitre( "FAQ" );
        setTailleMin( -1, -1 );
        setTailleMax( 20000, 20000 );
        setVisibleInitial( true );
        setPersistant( true );
        setGFI( true );
        setAnimationFenetre( 0 );
        setImageFond( "", 4, 0, 1 );
        activerEcoute();
        mWD_ImageLogo .initialiserObjet();
        ajouter( "ImageLogo", mWD_ImageLogo );
        mWD_LibelleScanToPdf .initialiserObjet();
        ajouter( "LibelléScanToPdf", mWD_LibelleScanToPdf );
        mWD_ImageTrait .initialiserObjet();
        ajouter( "ImageTrait", mWD_ImageTrait );
        mWD_HTML1 .initialiserObjet();
        ajouter( "HTML1", mWD_HTML1 );
        mWD_NavBar .initialiserObjet();
        ajouter( "NavBar", mWD_NavBar );
        mWD_BoutonBack .initialiserObjet();
        ajouter( "BoutonBack", mWD_BoutonBack );
        mWD_LibelleTitre .initialiserObjet();
        ajouter( "LibelléTitre", mWD_LibelleTitre );
        terminerInitialisation();
    }

    /**
     * These fixed answers describe the window: maximised, no title bar, a system bar, automatic
     * scrollbars and no action bar.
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

    
    /**
     * The activity does not build a window of its own; it returns the instance held in the
     * project's static mWD_WinFAQ field.
     */
    public static class WDActiviteFenetre extends WDActivite
    {
    	@Override
        protected WDFenetre getFenetre()
         {
             return GWDPScanToPdf_Mobile.ms_Project.mWD_WinFAQ;
         }
    }


    @Override
    public String getNomGabarit()
    {
        return "150 ActivAndroid 2";
    }


    /**
     * Title label with empty text. Only the non-Android branch of init gives it a position, a
     * width and a text. Its initial position of -440 with width 221 ends at -219, left of the
     * window's origin, so on Android it stays outside the visible area.
     */
    class GWDLibelleTitre extends WDLibelle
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
             setFenetre(GWDFWinFAQ.this.getWDFenetreThis());
             setQuid( 3427666481060102301l );
             setChecksum( "866863734" );
             setNom( "LibelléTitre" );
             setType( 3 );
             setTypeSaisie( 0 );
             setMasqueSaisie( new WDChaineU("0") );
             setLibelle( "" );
             setNote( "" );
             setEtatInitial( 0 );
             setPositionInitiale( -440, 82 );
             setTailleInitiale( 221, 30 );
             setPlan( 0 );
             setCadrageHorizontal( 1 );
             setCadrageVertical( 1 );
             setAncrage( 0 );
             setTailleMin( 0, 0 );
             setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE );
             setVisibleInitial( true );
             setAltitude( 7 );
             setTauxAncrage( 1000, 1000, 1000, 1000 );
             setEllipse( 32768 );
             setPresenceLibelle( true );
             setStyleLibelle( 16053492, -1, creerPolice( "Arial", -9.0, 1 ), 3 );
             setCadreExterieur( 1, -1, 5000268, 0, 4, 4 );
             activerEcoute();
             terminerInitialisation();
         }

         @Override
         public void activerEcoute()
         {
         }
     }


    /**
     * Back button with a literal label "Back". On non-Android, init replaces that label with the
     * looked-up one and moves the button into the bar. Otherwise it stays at -529 with width 84,
     * ending at -445, left of the window.
     */
    class GWDBoutonBack extends WDBouton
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
             setFenetre(GWDFWinFAQ.this.getWDFenetreThis());
             setQuid( 3427557277186508446l );
             setChecksum( "831713005" );
             setNom( "BoutonBack" );
             setType( 4 );
             setLibelle( "Back" );
             setMenuContextuelSysteme();
             setNote( "" );
             setNavigable( true );
             setEtatInitial( 0 );
             setPositionInitiale( -529, 82 );
             setTailleInitiale( 84, 30 );
             setPlan( 0 );
             setAncrage( 0 );
             setImageEtat( 1 );
             setImageFondEtat( 5 );
             setTailleMin( 0, 0 );
             setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE );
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
             setStyleLibelleRepos( 16777215, creerPolice( "Arial", -7.0, 0 ) );
             setStyleLibelleSurvol( 16777215, creerPolice( "Arial", -7.0, 0 ) );
             setStyleLibelleEnfonce( 16777215, creerPolice( "Arial", -7.0, 0 ) );
             setStyleCadreRepos( 2, 10053959, 14737632, 6316128, 4, 4 );
             setStyleCadreSurvol( 2, 10053959, 14737632, 6316128, 4, 4 );
             setStyleCadreEnfonce( 2, 10053959, 14737632, 6316128, 4, 4 );
             setImageFondTroisImage();
             setImageFond("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivPhone 5_Btn_App_Back.png?E5_1NP", 1, 0, 1, 1);
             activerEcoute();
             terminerInitialisation();
         }

         /**
          * The base click handling runs first, then the window closes.
          */
         @Override
         public void clicSurBoutonGauche()
         {
             super.clicSurBoutonGauche();
             WDAPIFenetre.ferme(  );
         }

         /**
          * Enabling click listening here is what routes taps to clicSurBoutonGauche. Only this
          * button and ImageLogo do this; the other controls leave activerEcoute empty.
          */
         @Override
         public void activerEcoute()
         {
             activerEcouteurClic();
         }
     }


    /**
     * Image used as the top navigation bar. At its initial -534 with width 320 it ends at -214,
     * left of the window, until the non-Android branch of init moves it to 0,0 and stretches it to
     * full width.
     */
    class GWDNavBar extends WDChampImage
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
             setFenetre(GWDFWinFAQ.this.getWDFenetreThis());
             setQuid( 3427557277186246271l );
             setChecksum( "831452654" );
             setNom( "NavBar" );
             setType( 30001 );
             setLibelle( "" );
             setMenuContextuelSysteme();
             setNote( "" );
             setNavigable( false );
             setEtatInitial( 0 );
             setPositionInitiale( -534, 75 );
             setTailleInitiale( 320, 44 );
             setValeurInitiale( "D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\iOS_Top-Bar.png" );
             setPlan( 0 );
             setAncrage( 0 );
             setTailleMin( 0, 0 );
             setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE );
             setVisibleInitial( true );
             setAltitude( 5 );
             setTauxAncrage( 1000, 1000, 1000, 1000 );
             setTransparence( 1 );
             setParamImage( 2097155, 0, true, 100 );
             setZoneClicage( true );
             setPCodeMultitouch( false );
             setChargementEnTacheDeFond( false );
             setOrientationExif( false );
             setSymetrie( 0 );
             setPresenceLibelle( false );
             setStyleLibelle( 0, creerPolice( "Arial", -8.0, 0 ), 0 );
             setCadreExterieur( 1, 14737632, 14737632, 6316128, 4, 4 );
             activerEcoute();
             terminerInitialisation();
         }

         @Override
         public void activerEcoute()
         {
         }
     }


    /**
     * Control that displays the extracted help page; its value is only ever set by init. Its
     * designed position 6,79 and size 211x199 stay in effect on Android, because only the
     * non-Android branch of init moves and resizes it.
     */
    class GWDHTML1 extends WDChampHTML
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
             setFenetre(GWDFWinFAQ.this.getWDFenetreThis());
             setQuid( 3405734446180860938l );
             setChecksum( "1731184241" );
             setNom( "HTML1" );
             setType( 23 );
             setLibelle( "" );
             setMenuContextuelSysteme();
             setNote( "" );
             setNavigable( false );
             setEtatInitial( 0 );
             setPositionInitiale( 6, 79 );
             setTailleInitiale( 211, 199 );
             setValeurInitiale( "" );
             setPlan( 0 );
             setAncrage( 10 );
             setTailleMin( 0, 0 );
             setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE );
             setVisibleInitial( true );
             setAltitude( 4 );
             setTauxAncrage( 1000, 1000, 1000, 1000 );
             // setSecuriteHTML and setParamZoom are both switched on for this control.
             setSecuriteHTML( true );
             setParamZoom( true );
             setPresenceLibelle( false );
             setStyleLibelle( 0, creerPolice( "MS Shell Dlg", -6.0, 0 ), 0 );
             setCadreExterieur( 1, 16711680, -251658240, -218103808, 4, 4 );
             activerEcoute();
             terminerInitialisation();
         }

         @Override
         public void activerEcoute()
         {
         }
     }


    /**
     * Thin rule under the header, 219 by 2. It starts hidden, and only the Android branch of init
     * makes it visible.
     */
    class GWDImageTrait extends WDChampImage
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
             setFenetre(GWDFWinFAQ.this.getWDFenetreThis());
             setQuid( 3404173732002107579l );
             setChecksum( "1358015732" );
             setNom( "ImageTrait" );
             setType( 30001 );
             setLibelle( "" );
             setMenuContextuelSysteme();
             setNote( "" );
             setNavigable( false );
             setEtatInitial( 0 );
             setPositionInitiale( 2, 60 );
             setTailleInitiale( 219, 2 );
             setValeurInitiale( "" );
             setPlan( 0 );
             setAncrage( 8 );
             setTailleMin( 0, 0 );
             setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE );
             setVisibleInitial( false );
             setAltitude( 3 );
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
             setCadreExterieur( 1, 16777215, 1644825, 0, 4, 4 );
             activerEcoute();
             terminerInitialisation();
         }

         @Override
         public void activerEcoute()
         {
         }
     }


    /**
     * Header label with fixed text. It starts hidden, and init shows it on Android and hides it
     * elsewhere.
     */
    class GWDLibelleScanToPdf extends WDLibelle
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
             setFenetre(GWDFWinFAQ.this.getWDFenetreThis());
             setQuid( 3404173732001976492l );
             setChecksum( "1357882365" );
             setNom( "LibelléScanToPdf" );
             setType( 3 );
             setTypeSaisie( 0 );
             setMasqueSaisie( new WDChaineU("0") );
             setLibelle( "ScanToPDF Mobile" );
             setNote( "" );
             setEtatInitial( 0 );
             setPositionInitiale( 59, 26 );
             setTailleInitiale( 174, 39 );
             setPlan( 0 );
             setCadrageHorizontal( 0 );
             setCadrageVertical( 0 );
             setAncrage( 0 );
             setTailleMin( 0, 0 );
             setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE );
             setVisibleInitial( false );
             setAltitude( 2 );
             setTauxAncrage( 1000, 1000, 1000, 1000 );
             setEllipse( 0 );
             setPresenceLibelle( true );
             setStyleLibelle( 16777215, -1, creerPolice( "@Arial Unicode MS", -9.0, 0 ), 3 );
             setCadreExterieur( 1, -1, 1644825, 0, 4, 4 );
             activerEcoute();
             terminerInitialisation();
         }

         @Override
         public void activerEcoute()
         {
         }
     }


    /**
     * Header logo image. It starts hidden, and only the Android branch of init shows it. It is one
     * of only two controls that enable click listening.
     */
    class GWDImageLogo extends WDChampImage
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
             setFenetre(GWDFWinFAQ.this.getWDFenetreThis());
             setQuid( 3404173732001714332l );
             setChecksum( "1357622485" );
             setNom( "ImageLogo" );
             setType( 30001 );
             setLibelle( "" );
             setMenuContextuelSysteme();
             setNote( "" );
             setNavigable( false );
             setEtatInitial( 0 );
             setPositionInitiale( 6, 8 );
             setTailleInitiale( 53, 50 );
             setValeurInitiale( "D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\scantopdf_48x48.png" );
             setPlan( 0 );
             setAncrage( 0 );
             setTailleMin( 0, 0 );
             setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE );
             setVisibleInitial( false );
             setAltitude( 1 );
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

         /**
          * Tapping the logo closes the window in the same way as the Back button, so on Android,
          * where the Back button stays outside the visible area, this gives a way out of the
          * window.
          */
         @Override
         public void clicSurBoutonGauche()
         {
             super.clicSurBoutonGauche();
             WDAPIFenetre.ferme(  );
         }

         @Override
         public void activerEcoute()
         {
             activerEcouteurClic();
         }
     }

 }
