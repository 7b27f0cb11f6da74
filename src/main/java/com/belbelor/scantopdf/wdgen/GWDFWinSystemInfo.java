/*
 * Builds and fills a window that shows device information and how many PDFs have been created,
 * with a layout that depends on the Android version flag. The control fields are created in
 * creerChamps and must exist before initialiserObjet configures the window and each control and
 * registers them by name. Once that is done, init shows or hides the header controls and builds
 * the info text. When the flag is false, init instead places a navigation bar, a back button and a
 * title whose width comes from the current window width. Focus, orientation and size changes each
 * call WDAPIFenetre.initFenetre after the base handler. The back button always closes the window,
 * and the logo closes it only when the iOS flag is set.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Window class whose inner control classes are non-static, so each control is tied to this
 * particular window instance through GWDFWinSystemInfo.this.
 */
public class GWDFWinSystemInfo extends WDFenetre {
  /**
   * Every control field is null until creerChamps assigns it. Both initialiserObjet and init
   * dereference these fields with no null check.
   */
  public GWDBouton1 mWD_Bouton1 ;
  public GWDBoutonBack mWD_BoutonBack ;
  public GWDImageLogo mWD_ImageLogo ;
  public GWDImageTrait mWD_ImageTrait ;
  public GWDLibelleInfo mWD_LibelleInfo ;
  public GWDLibelleScanToPdf mWD_LibelleScanToPdf ;
  public GWDLibelleTitre mWD_LibelleTitre ;
  public GWDNavBar mWD_NavBar ;
  
  /**
   * Runs after the base init and works in two steps: it first sets up the layout for the Android
   * flag, then builds the info text. In test mode the text is two line breaks followed by "PDF
   * created: " and the count. Otherwise it is the system info string, a line break, and a label
   * looked up by key with the count passed as a second argument. opSup(1) chooses the key, so a
   * count of 3 selects "NbPdfsCreated" while a count of 0 or 1 selects "NbPdfCreated".
   */
  @Override
  public void init() {
    // The base init runs first, so the controls already hold their configured state before this
    // method changes visibility, position or text.
    super.init();
    // Accumulates the message through setValeur and opPlus. It is copied into LibelleInfo as the
    // very last step, which replaces that label's initial "Please wait..." caption.
    WDObjet vWD_Info = new WDChaineU();

    // Version Android
    if (GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean()) {
      // Affiche Logo
      mWD_ImageLogo.setVisible(true);
      //Affiche bandeau bas trait
      mWD_ImageTrait.setVisible(true);
      //Affiche le libellé
      mWD_LibelleScanToPdf.setVisible(true);
    }

    else
    {
      // Masque Logo
      mWD_ImageLogo.setVisible(false);
      //Masque bandeau bas trait
      mWD_ImageTrait.setVisible(false);
      //Masque le libellé
      mWD_LibelleScanToPdf.setVisible(false);
      
      // Version iOS
      //Position de la barre de navigation
      mWD_NavBar.setColonne(0) ;
      // The nav bar is pinned to the top-left corner and then stretched to the full current width
      // of the window, read from WDContexte.getMoiMeme().
      mWD_NavBar.setLigne(0) ;
      // Largeur = largeur de la fenêtre courante
      mWD_NavBar.setLargeur(WDContexte.getMoiMeme().getLargeur().getInt()) ;
      //Position du libelle Back
      mWD_BoutonBack.setColonne(5) ;
      // The back button's text comes from fWD_getLabel with the key "Back". This overrides the
      // literal "Back" caption set in the button's own initialiserObjet.
      mWD_BoutonBack.setLigne(7) ;
      // Libellé Back
      mWD_BoutonBack.setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("Back"))) ;
      //Position du libelle Infos
      mWD_LibelleTitre.setColonne(100) ;
      // The title sits at column 100, and the next line sizes it to the window width minus 170.
      // For a 320-wide window it gets 150, so it ends at column 250 and leaves room on the left
      // for the back button at column 5.
      mWD_LibelleTitre.setLigne(7) ;
      //La largeur du libelle = Taille fenêtre courante - 170
      mWD_LibelleTitre.setLargeur(WDContexte.getMoiMeme().getLargeur().opMoins(170).getInt()) ;
      //Libellé Infos
      mWD_LibelleTitre.setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("WinInfo.BoutonInfos"))) ;
    }//fin version iOS

    //Mode de test ?
    if (WDAPIVM.enModeTest().getBoolean()) {
      //Commentaire par défaut
      vWD_Info.setValeur("");
      
      // Afficher le nombre de pdfs créés
      vWD_Info.setValeur(vWD_Info.opPlus(new WDChaineU("\r\n\r\nPDF created: ").opPlus(WDAPINum.numeriqueVersChaine(GWDPScanToPdf_Mobile.vWD_NbPdfCreated)))) ;
     
    }
    
    else {
      //Les informations de l'appareil sont calculées
      vWD_Info.setValeur(GWDCPProceduresAndroid.fWD_getSystemInfoString()) ;
      //Le nombre de pdfs créés est ajouté (S si > 1)
      vWD_Info.setValeur(vWD_Info.opPlus(new WDChaineU("\r\n").opPlus(GWDCPProceduresGlobales.fWD_getLabel(((GWDPScanToPdf_Mobile.vWD_NbPdfCreated.opSup(1)) ? (new WDChaineU("NbPdfsCreated")) : (new WDChaineU("NbPdfCreated"))).getClone(), WDAPINum.numeriqueVersChaine(GWDPScanToPdf_Mobile.vWD_NbPdfCreated))))) ;
      
    }
    //Informations sur l'appareil
    mWD_LibelleInfo.setValeur(vWD_Info) ;
    
  }
  /**
   * When the window gains focus, the base handler runs first and then WDAPIFenetre.initFenetre is
   * called. The orientation and size handlers below follow the same pattern.
   */
  @Override
  public void priseDeFocus() {
    super.priseDeFocus();
    WDAPIFenetre.initFenetre() ;
    
  }
  @Override
  public void changementOrientation() {
    super.changementOrientation();
    WDAPIFenetre.initFenetre() ;
    
  }
  @Override
  public void changementTailleFenetre() {
    super.changementTailleFenetre();
    WDAPIFenetre.initFenetre() ;
    
  }
  /**
   * Enables the focus and control listeners. initialiserObjet calls this before any control is
   * initialised or added.
   */
  @Override
  public void activerEcoute() {
    activerEcouteurFocus();
    activerEcouteurChamp();
  }
  
  /**
   * Creates each control instance. This must run before initialiserObjet, which calls
   * initialiserObjet on every field directly.
   */
  protected void creerChamps() {
    mWD_LibelleInfo = new GWDLibelleInfo() ;
    mWD_Bouton1 = new GWDBouton1() ;
    mWD_LibelleScanToPdf = new GWDLibelleScanToPdf() ;
    mWD_ImageLogo = new GWDImageLogo() ;
    mWD_ImageTrait = new GWDImageTrait() ;
    mWD_NavBar = new GWDNavBar() ;
    mWD_BoutonBack = new GWDBoutonBack() ;
    mWD_LibelleTitre = new GWDLibelleTitre() ;
  }
  /**
   * Sets the window properties first, then for each control calls that control's initialiserObjet
   * before registering it with ajouter, and ends with terminerInitialisation. The registration
   * order matches creerChamps, and the controls' altitudes rise from 1 to 8 in the same order.
   */
  public void initialiserObjet() {
    setQuid(3413286020255136689l);
    setChecksum("1102178303");
    setNom("WinSystemInfo");
    setType(1);
    setMenuContextuelSysteme();
    setNote("");
    setCouleur(0x000000);
    setCouleurFond(0xAE6F00);
    setPositionInitiale(0, 0);
    setTailleInitiale(255, 330);
    setTitre("Infos");
    setTailleMin(-1, -1);
    setTailleMax(20000, 20000);
    setVisibleInitial(true);
    setPersistant(true);
    setGFI(true);
    setAnimationFenetre(0);
    setImageFond("", 7, 0, 1);
    activerEcoute();

    mWD_LibelleInfo.initialiserObjet() ;
    // The names passed to ajouter use a Unicode escape for the accented letter, so they match the
    // string each control passes to setNom.
    ajouter("Libell\u00e9Info",mWD_LibelleInfo) ;
    mWD_Bouton1.initialiserObjet() ;
    ajouter("Bouton1",mWD_Bouton1) ;
    mWD_LibelleScanToPdf.initialiserObjet() ;
    ajouter("Libell\u00e9ScanToPdf",mWD_LibelleScanToPdf) ;
    mWD_ImageLogo.initialiserObjet() ;
    ajouter("ImageLogo",mWD_ImageLogo) ;
    mWD_ImageTrait.initialiserObjet() ;
    ajouter("ImageTrait",mWD_ImageTrait) ;
    mWD_NavBar.initialiserObjet() ;
    ajouter("NavBar",mWD_NavBar) ;
    mWD_BoutonBack.initialiserObjet() ;
    ajouter("BoutonBack",mWD_BoutonBack) ;
    mWD_LibelleTitre.initialiserObjet() ;
    ajouter("Libell\u00e9Titre",mWD_LibelleTitre) ;
    terminerInitialisation();
  }
  
  /**
   * Fixed window traits: maximised, no title bar, system bar shown, automatic scrollbars, and no
   * action bar.
   */
  public boolean isMaximisee() {
    return true;
  }
  
  public boolean isAvecBarreDeTitre() {
    return false;
  }
  
  public boolean isAvecBarreSysteme() {
    return true;
  }
  
  public boolean isAvecAscenseurAuto() {
    return true;
  }
  
  public boolean isAvecActionBar() {
    return false;
  }
  public String getNomGabarit() {
    return "150 ActivAndroid 2";
  }
  /**
   * Activity wrapper for this window. getFenetre returns the instance held in the project's
   * mWD_WinSystemInfo field rather than building a new window.
   */
  public static class WDActiviteFenetre extends WDActivite {
    protected WDFenetre getFenetre(){
      return GWDPScanToPdf_Mobile.ms_Project.mWD_WinSystemInfo ;
    }
  }
  /**
   * Title label that starts at the negative position (-456, -13). init moves it to (100, 7) and
   * sets its width and localised text only when the Android flag is false.
   */
  class GWDLibelleTitre extends WDLibelle {
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }
    
    public void initialiserObjet() {
      super.initialiserObjet();
      // Binds the control to the enclosing window instance. Every control class here does this
      // immediately after the base initialisation.
      setFenetre(GWDFWinSystemInfo.this.getWDFenetreThis());
      setQuid(3427664097347717218l);
      setChecksum("861327376");
      setNom("Libell\u00e9Titre");
      setType(3);
      setTypeSaisie(0);
      setMasqueSaisie(new WDChaineU("0"));
      setLibelle("");
      setNote("");
      setEtatInitial(0);
      setPositionInitiale(-456, -13);
      setTailleInitiale(164, 30);
      setPlan(0);
      setCadrageHorizontal(1);
      setCadrageVertical(1);
      setAncrage(0);
      setTailleMin(0, 0);
      setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
      setVisibleInitial(true);
      setAltitude(8);
      setTauxAncrage(1000, 1000, 1000, 1000);
      setEllipse(32768);
      setPresenceLibelle(true);
      setStyleLibelle(0xF4F4F4, -1, creerPolice("Arial", -9.0, 1), 3);
      setCadreExterieur(1, -1, 0x4C4C4C, 0, 4, 4);
      activerEcoute();
      terminerInitialisation();
    }
    
    public void activerEcoute() {
    }
  }
  /**
   * Back button that starts at (-551, -13). init moves it to (5, 7) and replaces its caption only
   * when the Android flag is false.
   */
  class GWDBoutonBack extends WDBouton {
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }
    
    public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(GWDFWinSystemInfo.this.getWDFenetreThis());
      setQuid(3427538594069899679l);
      setChecksum("822837488");
      setNom("BoutonBack");
      setType(4);
      setLibelle("Back");
      setMenuContextuelSysteme();
      setNote("");
      setNavigable(true);
      setEtatInitial(0);
      setPositionInitiale(-551, -13);
      setTailleInitiale(84, 30);
      setPlan(0);
      setAncrage(0);
      setImageEtat(1);
      setImageFondEtat(5);
      setTailleMin(0, 0);
      setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
      setVisibleInitial(true);
      setAltitude(7);
      setTauxAncrage(1000, 1000, 1000, 1000);
      setNumTab(2);
      setLettreAppel(0xFFFF);
      setTypeBouton(0);
      setTypeActionPredefinie(0);
      setBoutonOnOff(false);
      setLibelleVAlign(1);
      setLibelleHAlign(1);
      setPresenceLibelle(true);
      setImage("", 0, 2);
      setStyleLibelleRepos(0xFFFFFF, creerPolice("Arial", -7.0, 0));
      setStyleLibelleSurvol(0xFFFFFF, creerPolice("Arial", -7.0, 0));
      setStyleLibelleEnfonce(0xFFFFFF, creerPolice("Arial", -7.0, 0));
      setStyleCadreRepos(2, 0x996947, 0xE0E0E0, 0x606060, 4, 4);
      setStyleCadreSurvol(2, 0x996947, 0xE0E0E0, 0x606060, 4, 4);
      setStyleCadreEnfonce(2, 0x996947, 0xE0E0E0, 0x606060, 4, 4);
      setImageFondTroisImage();
      setImageFond("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivPhone 5_Btn_App_Back.png?E5_1NP", 1, 0, 1, 1);
      activerEcoute();
      terminerInitialisation();
    }
    
    /**
     * Closes the current window through WDAPIFenetre.ferme after the base click handling. The
     * click listener is enabled in this class's activerEcoute.
     */
    public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      WDAPIFenetre.ferme() ;
    }
    
    public void activerEcoute() {
      activerEcouteurClic();
    }
  }
  /**
   * Top bar image with an initial size of 320 by 44 at a negative position. init resets it to (0,
   * 0) and to the full window width when the Android flag is false.
   */
  class GWDNavBar extends WDChampImage {
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }
    
    public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(GWDFWinSystemInfo.this.getWDFenetreThis());
      setQuid(3427538594069637504l);
      setChecksum("822577137");
      setNom("NavBar");
      setType(30001);
      setLibelle("");
      setMenuContextuelSysteme();
      setNote("");
      setNavigable(false);
      setEtatInitial(0);
      setPositionInitiale(-556, -20);
      setTailleInitiale(320, 44);
      setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\iOS_Top-Bar.png");
      setPlan(0);
      setAncrage(0);
      setTailleMin(0, 0);
      setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
      setVisibleInitial(true);
      setAltitude(6);
      setTauxAncrage(1000, 1000, 1000, 1000);
      setTransparence(1);
      setParamImage(0x200003, 0, true, 100);
      setZoneClicage(true);
      setPCodeMultitouch(false);
      setChargementEnTacheDeFond(false);
      setOrientationExif(false);
      setSymetrie(0);
      setPresenceLibelle(false);
      setStyleLibelle(0, creerPolice("Arial", -8.0, 0), 0);
      setCadreExterieur(1, 0xE0E0E0, 0xE0E0E0, 0x606060, 4, 4);
      activerEcoute();
      terminerInitialisation();
    }
    
    public void activerEcoute() {
    }
  }
  /**
   * A 251 by 2 image that starts hidden. init makes it visible only when the Android flag is true
   * and hides it again otherwise.
   */
  class GWDImageTrait extends WDChampImage {
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }
    
    public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(GWDFWinSystemInfo.this.getWDFenetreThis());
      setQuid(3413286020255464369l);
      setChecksum("1098954622");
      setNom("ImageTrait");
      setType(30001);
      setLibelle("");
      setMenuContextuelSysteme();
      setNote("");
      setNavigable(false);
      setEtatInitial(0);
      setPositionInitiale(2, 56);
      setTailleInitiale(251, 2);
      setValeurInitiale("");
      setPlan(0);
      setAncrage(8);
      setTailleMin(0, 0);
      setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
      setVisibleInitial(false);
      setAltitude(5);
      setTauxAncrage(1000, 1000, 1000, 1000);
      setTransparence(1);
      setParamImage(6, 0, true, 100);
      setZoneClicage(true);
      setPCodeMultitouch(false);
      setChargementEnTacheDeFond(false);
      setOrientationExif(false);
      setSymetrie(0);
      setPresenceLibelle(false);
      setStyleLibelle(0xFFFFFF, creerPolice("Droid Sans", -9.0, 0), 0);
      setCadreExterieur(1, 0xFFFFFF, 0x191919, 0, 4, 4);
      activerEcoute();
      terminerInitialisation();
    }
    
    public void activerEcoute() {
    }
  }
  /**
   * Logo image that starts hidden and is shown by init only when the Android flag is true. Unlike
   * most controls here, it enables a click listener.
   */
  class GWDImageLogo extends WDChampImage {
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }
    
    public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(GWDFWinSystemInfo.this.getWDFenetreThis());
      setQuid(3413286020255398833l);
      setChecksum("1098889086");
      setNom("ImageLogo");
      setType(30001);
      setLibelle("");
      setMenuContextuelSysteme();
      setNote("");
      setNavigable(false);
      setEtatInitial(0);
      setPositionInitiale(5, 2);
      setTailleInitiale(53, 50);
      setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\scantopdf_48x48.png");
      setPlan(0);
      setAncrage(0);
      setTailleMin(0, 0);
      setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
      setVisibleInitial(false);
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
      setStyleLibelle(0xFFFFFF, creerPolice("Droid Sans", -9.0, 0), 0);
      setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
      activerEcoute();
      terminerInitialisation();
    }
    
    /**
     * Closes the window only when the iOS flag is true. In every other case the click does nothing
     * beyond the base handler.
     */
    public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      if(GWDPScanToPdf_Mobile.vWD_VersionIOS.getBoolean()){WDAPIFenetre.ferme() ;}
    }
    
    public void activerEcoute() {
      activerEcouteurClic();
    }
  }
  /**
   * Label with the fixed caption "ScanToPDF Mobile". It starts hidden and is shown by init only
   * when the Android flag is true.
   */
  class GWDLibelleScanToPdf extends WDLibelle {
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }
    
    public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(GWDFWinSystemInfo.this.getWDFenetreThis());
      setQuid(3413286020255333297l);
      setChecksum("1098821270");
      setNom("Libell\u00e9ScanToPdf");
      setType(3);
      setTypeSaisie(0);
      setMasqueSaisie(new WDChaineU("0"));
      setLibelle("ScanToPDF Mobile");
      setNote("");
      setEtatInitial(0);
      setPositionInitiale(58, 20);
      setTailleInitiale(174, 39);
      setPlan(0);
      setCadrageHorizontal(0);
      setCadrageVertical(0);
      setAncrage(0);
      setTailleMin(0, 0);
      setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
      setVisibleInitial(false);
      setAltitude(3);
      setTauxAncrage(1000, 1000, 1000, 1000);
      setEllipse(0);
      setPresenceLibelle(true);
      setStyleLibelle(0xFFFFFF, -1, creerPolice("@Arial Unicode MS", -9.0, 0), 3);
      setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
      activerEcoute();
      terminerInitialisation();
    }
    
    public void activerEcoute() {
    }
  }
  /**
   * Button configured with a nine-part background image. Its activerEcoute is empty and it defines
   * no click handler.
   */
  class GWDBouton1 extends WDBouton {
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }
    
    public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(GWDFWinSystemInfo.this.getWDFenetreThis());
      setQuid(3413286020255267761l);
      setChecksum("1098756190");
      setNom("Bouton1");
      setType(4);
      setLibelle("Button");
      setMenuContextuelSysteme();
      setNote("");
      setNavigable(true);
      setEtatInitial(0);
      setPositionInitiale(-563, -121);
      setTailleInitiale(156, 48);
      setPlan(0);
      setAncrage(0);
      setImageEtat(1);
      setImageFondEtat(5);
      setTailleMin(0, 0);
      setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
      setVisibleInitial(true);
      setAltitude(2);
      setTauxAncrage(1000, 1000, 1000, 1000);
      setNumTab(1);
      setLettreAppel(0xFFFF);
      setTypeBouton(0);
      setTypeActionPredefinie(0);
      setBoutonOnOff(false);
      setLibelleVAlign(1);
      setLibelleHAlign(1);
      setPresenceLibelle(true);
      setImage("", 0, 2);
      setStyleLibelleRepos(0x000000, creerPolice("Droid Sans", -9.0, 0));
      setStyleLibelleSurvol(0x000000, creerPolice("Droid Sans", -9.0, 0));
      setStyleLibelleEnfonce(0x000000, creerPolice("Droid Sans", -9.0, 0));
      setStyleCadreRepos(2, 0xCECECE, 0x191919, 0, 4, 4);
      setStyleCadreSurvol(2, 0xCECECE, 0x191919, 0, 4, 4);
      setStyleCadreEnfonce(2, 0xCECECE, 0x191919, 0, 4, 4);
      setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
      setImageFond("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 1, 0, 1, 1);
      activerEcoute();
      terminerInitialisation();
    }
    
    public void activerEcoute() {
    }
  }
  /**
   * Label that receives the full info text built in init, including its \r\n line breaks. It is
   * 226 by 244 at (15, 78), and its "Please wait..." caption shows until init replaces it.
   */
  class GWDLibelleInfo extends WDLibelle {
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }
    
    public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(GWDFWinSystemInfo.this.getWDFenetreThis());
      setQuid(3413286020255202225l);
      setChecksum("1098690198");
      setNom("Libell\u00e9Info");
      setType(3);
      setTypeSaisie(0);
      setMasqueSaisie(new WDChaineU("0"));
      setLibelle("Please wait...");
      setNote("");
      setEtatInitial(0);
      setPositionInitiale(15, 78);
      setTailleInitiale(226, 244);
      setPlan(0);
      setCadrageHorizontal(0);
      setCadrageVertical(0);
      setAncrage(10);
      setTailleMin(0, 0);
      setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
      setVisibleInitial(true);
      setAltitude(1);
      setTauxAncrage(1000, 1000, 1000, 1000);
      setEllipse(0);
      setPresenceLibelle(true);
      setStyleLibelle(0xFFFFFF, -1, creerPolice("Droid Sans", -9.0, 0), 3);
      setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
      activerEcoute();
      terminerInitialisation();
    }
    
    public void activerEcoute() {
    }
  }
}
