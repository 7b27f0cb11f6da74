/*
 * Builds a small rename popup for the current PDF on the fr.pcsoft.wdjava window framework: a text
 * field, OK and Cancel buttons, a title label and two images. Setup runs in two stages.
 * creerChamps instantiates each control as an inner-class object, then initialiserObjet configures
 * the window and initializes and registers each control by name. init fills the field from the
 * shared path vWD_CheminPdfEncours in GWDPScanToPdf_Mobile and gives it focus. OK builds a target
 * path from vWD_DefaultPdfDir, the field text and ".pdf", renames the file, and writes the new
 * path and name back into that shared project state; Cancel only closes.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.util.TextUtil;

/**
 * Classe représentant la fenêtre "PopupRename".
 */
public class GWDFPopupRename
			extends WDFenetre
{
	public GWDFPopupRename()
	{
		super();
	}

	@Override
	public void init()
	{
		super.init();
		// Localizes the window's controls, keyed by the name of the current context object, before
		// the field value is set below.
		GWDCPProceduresGlobales.fWD_localiseChampsFenetre(fr.pcsoft.wdjava.framework.projet.WDContexte.getMoiMeme().getNom());

		// Puts only the file-name part of the current PDF path, extracted with TextUtil.FICHIER,
		// into the field so the user edits the name and not the folder; OK later rebuilds the full
		// path from vWD_DefaultPdfDir rather than from the file's original folder.
		mWD_SaisieNewName.setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fExtraitChemin(com.belbelor.scantopdf.wdgen.GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.getString(),TextUtil.FICHIER));
		fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers.donneFocus(mWD_SaisieNewName);
		// The single & is Java's non-short-circuit boolean AND, so both flags are evaluated; the
		// keyboard is shown only when the app is not in test mode and vWD_VersionAndroid is true.
		if (!fr.pcsoft.wdjava.api.WDVM.WDAPIVM.enModeTest().getBoolean() & com.belbelor.scantopdf.wdgen.GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean())
		{
			fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers.clavierVisible(true);
		}
	}

	/**
	 * Left empty at window level; the controls enable their own listeners, which is how the
	 * field's exit and the buttons' clicks reach their handlers.
	 */
	@Override
	public void activerEcoute()
	{
	}
	
	/**
	 * Editable name field; its exit handler hides the keyboard that init may have shown.
	 */
	class GWDSaisieNewName
				extends fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple
	{
		@Override
		public void sortieChamp()
		{
			super.sortieChamp();
			// Unlike init, this checks only test mode and not vWD_VersionAndroid, so leaving the
			// field requests the keyboard be hidden on any platform outside test mode.
			if (!(fr.pcsoft.wdjava.api.WDVM.WDAPIVM.enModeTest().getBoolean()))
			{
				fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers.clavierVisible(false);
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

			setFenetre(GWDFPopupRename.this.getWDFenetreThis());
			setRectCompPrincipal(0,2,302,48);
			// Propriétés du champ "SaisieNewName"
			setQuid(3413274823133394651L);
			setChecksum("956620233");
			setNom("SaisieNewName");
			setType(20001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setTaille(30);
			setNavigable(true);
			setEtatInitial(0);
			// Places the field at y 39 with height 52, ending at 91, between the title row at y 12
			// and the button row starting at y 93.
			setPositionInitiale(8,39);
			setTailleInitiale(302,52);
			setValeurInitiale("");
			setPlan(0);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(0);
			setTypeSaisie(0);
			setMasqueSaisie(new fr.pcsoft.wdjava.framework.WDChaineU("16"));
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setIndication("");
			// Tab order in this window: Bouton1 is 1, this field 2, OK 3 and Cancel 4.
			setNumTab(2);
			setModeAscenseur(2,2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new fr.pcsoft.wdjava.framework.WDChaineU(""));
			setParamBtnActionClavier(0,"");
			setPresenceLibelle(true);
			setStyleLibelle(16777215,creerPolice("Droid Sans",-9.0,0),-2);
			setCadreExterieur(1,-1,1644825,0,4,4);
			setCadreInterne9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int[] {(int)1,(int)4,(int)1,(int)4,(int)2,(int)4,(int)1,(int)4,(int)1},new int[] {(int)10,(int)10,(int)10,(int)10},5,5);
			setStyleSaisie(0,-1,creerPolice("Droid Sans",-9.0,0));
			// activerEcoute runs before terminerInitialisation so the focus listener is in place
			// once the control is marked initialized; the same order is kept in every control
			// below.
			activerEcoute();

			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
			// This is the only control that enables focus listening; the OK and Cancel buttons
			// enable click listening, and the label and images enable nothing.
			activerEcouteurFocus();
		}
	}
	public GWDSaisieNewName mWD_SaisieNewName;
	/**
	 * Static title label reading "Rename"; it has no handlers.
	 */
	class GWDLibelleTitre
				extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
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

			setFenetre(GWDFPopupRename.this.getWDFenetreThis());
			// Propriétés du champ "LibelléTitre"
			setQuid(3413274823133460187L);
			setChecksum("956686225");
			setNom("LibelléTitre");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new fr.pcsoft.wdjava.framework.WDChaineU("0"));
			setLibelle("Rename");
			setNote("");
			setEtatInitial(0);
			// x 44 sits just right of Image1, which spans x 10 to 42.
			setPositionInitiale(44,12);
			setTailleInitiale(143,21);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215,-1,creerPolice("Droid Sans",-9.0,0),3);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();

			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	public GWDLibelleTitre mWD_LibelleTitre;
	/**
	 * Image control used as a background strip behind the buttons; it has no handlers.
	 */
	class GWDImagegris
				extends fr.pcsoft.wdjava.framework.ihm.WDChampImage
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

			setFenetre(GWDFPopupRename.this.getWDFenetreThis());
			// Propriétés du champ "Imagegris"
			setQuid(3413274823133525723L);
			setChecksum("956754041");
			setNom("Imagegris");
			setType(8);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(2,89);
			// Covers x 2 to 314 and y 89 to 141, the same band as both buttons (y 93 to 141).
			setTailleInitiale(312,52);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(1);
			setParamImage(6,0,true,100);
			setZoneClicage(false);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215,creerPolice("Droid Sans",-9.0,0),0);
			setCadreExterieur(1,14737632,1644825,0,4,4);
			activerEcoute();

			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	public GWDImagegris mWD_Imagegris;
	class GWDBoutonOK
				extends fr.pcsoft.wdjava.framework.ihm.WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			// The target path is vWD_DefaultPdfDir, then the field text, then ".pdf", joined by
			// plain concatenation: with "/pdf/" and "invoice" it is "/pdf/invoice.pdf". Unchanged
			// target closes at once; an existing file at the target shows a message and keeps the
			// popup open so the name can be edited; otherwise the rename is tried.
			super.clicSurBoutonGauche();
			// Début du code utilisateur

			   if (com.belbelor.scantopdf.wdgen.GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.opEgal(com.belbelor.scantopdf.wdgen.GWDPScanToPdf_Mobile.vWD_DefaultPdfDir.opPlus(mWD_SaisieNewName).opPlus(".pdf"))) {
			      // Target equals the current path, so no file operation is needed and the window
			      // closes without touching shared state.
			      fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ferme();
			   }else if (fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fFichierExiste(com.belbelor.scantopdf.wdgen.GWDPScanToPdf_Mobile.vWD_DefaultPdfDir.opPlus(mWD_SaisieNewName).opPlus(".pdf").getString()).getBoolean()) {
			      // Sets the title of the next dialog, then shows the localized "already exists"
			      // message with the typed name passed as its parameter; no close follows, so the
			      // user stays in the popup.
			      fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.titreSuivant(com.belbelor.scantopdf.wdgen.GWDCPProceduresGlobales.fWD_getLabel(new fr.pcsoft.wdjava.framework.WDChaineU("Rename")).getString());
			      fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue.info(com.belbelor.scantopdf.wdgen.GWDCPProceduresGlobales.fWD_getLabel(new fr.pcsoft.wdjava.framework.WDChaineU("PoupupRename.AlreadyExists"),mWD_SaisieNewName).getString());
			   } else {
			      // fRenomme moves the file from the current path to the target; shared state is
			      // updated only when it reports success, so a failed rename leaves
			      // vWD_CheminPdfEncours pointing at the old file.
			      if (fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fRenomme(com.belbelor.scantopdf.wdgen.GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.getString(),com.belbelor.scantopdf.wdgen.GWDPScanToPdf_Mobile.vWD_DefaultPdfDir.opPlus(mWD_SaisieNewName).opPlus(".pdf").getString()).getBoolean()) {
			         // Path is updated first because the next line derives the stored name from
			         // the new vWD_CheminPdfEncours; reversing them would store the old name. The
			         // name goes into the mWD_Name member of the GWDCStructPdfEnCours held by
			         // vWD_PdfEnCours.
			         com.belbelor.scantopdf.wdgen.GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.setValeur(com.belbelor.scantopdf.wdgen.GWDPScanToPdf_Mobile.vWD_DefaultPdfDir.opPlus(mWD_SaisieNewName).opPlus(".pdf"));
			         ((GWDCStructPdfEnCours)com.belbelor.scantopdf.wdgen.GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_Name.setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fExtraitChemin(com.belbelor.scantopdf.wdgen.GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.getString(),TextUtil.FICHIER));
			      }
			      if (!(fr.pcsoft.wdjava.api.WDVM.WDAPIVM.enModeTest().getBoolean())) {
			         fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers.clavierVisible(false);
			      }
			      // Reached whether or not the rename succeeded, so a failed rename still hides
			      // the keyboard and closes the popup without a message.
			      fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ferme();
			   }

			// Fin du code utilisateur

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

			setFenetre(GWDFPopupRename.this.getWDFenetreThis());
			// Propriétés du champ "BoutonOK"
			setQuid(3413274823133591259L);
			setChecksum("956817753");
			setNom("BoutonOK");
			setType(4);
			setLibelle("OK");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(8,93);
			setTailleInitiale(148,48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(3);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("",0,2);
			setStyleLibelleRepos(0,creerPolice("@Arial Unicode MS",-8.0,0));
			setStyleLibelleSurvol(0,creerPolice("@Arial Unicode MS",-8.0,0));
			setStyleLibelleEnfonce(0,creerPolice("@Arial Unicode MS",-8.0,0));
			setStyleCadreRepos(2,13553358,1644825,0,4,4);
			setStyleCadreSurvol(2,13553358,1644825,0,4,4);
			setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
			setImageFond9Images(new int[] {(int)1,(int)4,(int)1,(int)2,(int)2,(int)2,(int)1,(int)4,(int)1},10,10,6,9);
			setImageFond("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10",1,0,1,1);
			activerEcoute();

			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}
	public GWDBoutonOK mWD_BoutonOK;
	/**
	 * Cancel button; its click only closes the window, leaving the file and all shared state
	 * untouched.
	 */
	class GWDBoutonCancel
				extends fr.pcsoft.wdjava.framework.ihm.WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs before the close, as in OK.
			super.clicSurBoutonGauche();
			// Début du code utilisateur
			
			   fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ferme();
			
			// Fin du code utilisateur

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

			setFenetre(GWDFPopupRename.this.getWDFenetreThis());
			// Propriétés du champ "BoutonCancel"
			setQuid(3413274823133656795L);
			setChecksum("956883289");
			setNom("BoutonCancel");
			setType(4);
			setLibelle("Cancel");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			// x 162 plus width 148 ends at 310, inside the 320-wide window; OK spans x 8 to 156,
			// leaving a 6-unit gap.
			setPositionInitiale(162,93);
			setTailleInitiale(148,48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(4);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("",0,2);
			setStyleLibelleRepos(0,creerPolice("@Arial Unicode MS",-8.0,0));
			setStyleLibelleSurvol(0,creerPolice("@Arial Unicode MS",-8.0,0));
			setStyleLibelleEnfonce(0,creerPolice("@Arial Unicode MS",-8.0,0));
			setStyleCadreRepos(2,13553358,1644825,0,4,4);
			setStyleCadreSurvol(2,13553358,1644825,0,4,4);
			setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
			setImageFond9Images(new int[] {(int)1,(int)4,(int)1,(int)2,(int)2,(int)2,(int)1,(int)4,(int)1},10,10,6,9);
			setImageFond("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10",1,0,1,1);
			activerEcoute();

			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}
	public GWDBoutonCancel mWD_BoutonCancel;
	/**
	 * Third button; it enables no listener and defines no click handler.
	 */
	class GWDBouton1
				extends fr.pcsoft.wdjava.framework.ihm.WDBouton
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

			setFenetre(GWDFPopupRename.this.getWDFenetreThis());
			// Propriétés du champ "Bouton1"
			setQuid(3413274823133722331L);
			setChecksum("956948825");
			setNom("Bouton1");
			setType(4);
			setLibelle("Button");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(-570,-97);
			setTailleInitiale(156,48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(1000,1000,1000,1000);
			// Takes tab number 1, ahead of the name field at 2.
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("",0,2);
			setStyleLibelleRepos(0,creerPolice("Droid Sans",-9.0,0));
			setStyleLibelleSurvol(0,creerPolice("Droid Sans",-9.0,0));
			setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-9.0,0));
			setStyleCadreRepos(2,13553358,1644825,0,4,4);
			setStyleCadreSurvol(2,13553358,1644825,0,4,4);
			setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
			setImageFond9Images(new int[] {(int)1,(int)4,(int)1,(int)2,(int)2,(int)2,(int)1,(int)4,(int)1},10,10,6,9);
			setImageFond("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10",1,0,1,1);
			activerEcoute();

			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	public GWDBouton1 mWD_Bouton1;
	/**
	 * Small 32 by 32 image at the top left, beside the title label.
	 */
	class GWDImage1
				extends fr.pcsoft.wdjava.framework.ihm.WDChampImage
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

			setFenetre(GWDFPopupRename.this.getWDFenetreThis());
			// Propriétés du champ "Image1"
			setQuid(3413274823133787867L);
			setChecksum("957016185");
			setNom("Image1");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(10,9);
			setTailleInitiale(32,32);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\fleche1.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(1);
			setParamImage(6,0,true,100);
			// Click zone is turned on here, unlike the grey strip, but activerEcoute below enables
			// no listener.
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215,creerPolice("Droid Sans",-9.0,0),0);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();

			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	public GWDImage1 mWD_Image1;
	/**
	 * Each field must be assigned here before initialiserObjet runs, since that method
	 * dereferences every one of them.
	 */
	@Override
	protected void creerChamps()
	{
		// Instantiating an inner class binds it to this window, which is what lets each control
		// call GWDFPopupRename.this.getWDFenetreThis() during its own initialization.
		mWD_SaisieNewName = new GWDSaisieNewName();
		mWD_LibelleTitre = new GWDLibelleTitre();
		mWD_Imagegris = new GWDImagegris();
		mWD_BoutonOK = new GWDBoutonOK();
		mWD_BoutonCancel = new GWDBoutonCancel();
		mWD_Bouton1 = new GWDBouton1();
		mWD_Image1 = new GWDImage1();

	}

	@Override
	public void initialiserObjet()
	{
		// Identification et type de la fenêtre
		setQuid(3413274823133329115L);
		setChecksum("958343794");
		setNom("PopupRename");
		setType(1);

		// Style de la fenêtre
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(0);

		// Position et taille de la fenêtre
		setPositionInitiale(0,0);
		// 320 by 147 is the space the control geometry above fits into: the grey strip ends at x
		// 314 and y 141.
		setTailleInitiale(320,147);
		setTitre("");
		setTailleMin(-1,-1);
		setTailleMax(20000,20000);
		setVisibleInitial(true);

		// Options de navigation de la fenêtre
		setPersistant(true);
		setGFI(true);

		// Animation de la disparition et de l'apparition de la fenêtre
		setAnimationFenetre(0);

		// Image de fond de la fenêtre
		setImageFond("",4,0,1);

		// Window-level listeners are enabled before any control is initialized; here that call
		// does nothing.
		activerEcoute();

		// Each control is initialized and then registered under its name string; the names match
		// the ones each control sets with setNom, including the accented "LibelléTitre".
		mWD_SaisieNewName.initialiserObjet();
		ajouter("SaisieNewName",mWD_SaisieNewName);

		mWD_LibelleTitre.initialiserObjet();
		ajouter("LibelléTitre",mWD_LibelleTitre);

		mWD_Imagegris.initialiserObjet();
		ajouter("Imagegris",mWD_Imagegris);

		mWD_BoutonOK.initialiserObjet();
		ajouter("BoutonOK",mWD_BoutonOK);

		mWD_BoutonCancel.initialiserObjet();
		ajouter("BoutonCancel",mWD_BoutonCancel);

		mWD_Bouton1.initialiserObjet();
		ajouter("Bouton1",mWD_Bouton1);

		mWD_Image1.initialiserObjet();
		ajouter("Image1",mWD_Image1);


		// Called last, after all seven controls are registered, to mark the window itself
		// initialized.
		terminerInitialisation();
	}
	
	/**
	 * Platform activity wrapper that hosts this popup.
	 */
	public static class WDActiviteFenetre
				extends fr.pcsoft.wdjava.framework.ihm.activite.WDActivite
	{
		public WDActiviteFenetre()
		{
			super();
		}
		@Override
		protected fr.pcsoft.wdjava.framework.ihm.WDFenetre getFenetre()
		{
			// Returns the project-wide instance held by ms_Project rather than creating a new
			// window, so the activity and the rest of the project share one PopupRename object and
			// its field values.
			return com.belbelor.scantopdf.wdgen.GWDPScanToPdf_Mobile.ms_Project.mWD_PopupRename;
		}
	}

	/**
	 * Window chrome flags: never maximized, no title bar and no action bar, with the system bar
	 * and automatic scrolling kept.
	 */
	@Override
	public boolean isMaximisee()
	{
		return false;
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
		// Names the style template applied to this window; the same name stem appears in the
		// background image resources of the field and buttons.
		return "150 ActivAndroid 2";
	}
}
