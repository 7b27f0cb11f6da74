/*
 * Builds a small popup window where the user types four text parts, User, Type, Customer and
 * Place, which are joined into the name of a new PDF in the project's default PDF directory.
 * creerChamps instantiates one inner class per control, and initialiserObjet configures the window
 * and then initialises each control and registers it by name. init localises labels, focuses the
 * User field and may raise the soft keyboard. On OK, the name is built and checked against
 * existing files, the user is asked before an overwrite, and shared project globals are updated.
 * PDF creation is then delegated to the project's new-PDF window before the popup closes.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.util.TextUtil;

public class GWDFPopupGiveNameJuande extends WDFenetre
{
	/**
	 * Text field for the Place part of the name; it is concatenated last but one in the OK
	 * handler, after Type and before User.
	 */
	class GWDSaisiePlace extends WDChampSaisieSimple
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPopupGiveNameJuande.this.getWDFenetreThis());
			// Label and input share one 302-wide row: the label spans 0 to 94 (0x5e) and the input
			// starts at 94 with width 208 (0xd0), ending at 302, which matches the field width
			// 0x12e.
			setRectLibelle(0, 2, 0x5e, 0x30);
			setRectCompPrincipal(0x5e, 2, 0xd0, 0x30);
			setQuid(2405740547624778925L);
			setChecksum("1280354437");
			setNom("SaisiePlace");
			setType(20001);
			setLibelle("Place");
			setMenuContextuelSysteme();
			setNote("");
			setTaille(260);
			setNavigable(true);
			setEtatInitial(0);
			// The four fields sit 54 pixels apart vertically (User 39, Type 93, Customer 147,
			// Place 201), which is each field's height of 52 (0x34) plus a 2-pixel gap.
			setPositionInitiale(8, 0xc9);
			setTailleInitiale(0x12e, 0x34);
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
			setAltitude(10);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication("");
			// Tab order runs User 2, OK 3, Cancel 4, Type 5, Customer 6, Place 7, so tabbing from
			// User goes to the buttons before the other fields.
			setNumTab(7);
			setModeAscenseur(2, 2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(""));
			setParamBtnActionClavier(0, "");
			setPresenceLibelle(true);
			setStyleLibelle(0xffffff, creerPolice("Droid Sans", -9D, 0), -2);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			setCadreInterne9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[] {
				1, 4, 1, 4, 2, 4, 1, 4, 1
			}, new int[] {
				10, 10, 10, 10
			}, 5, 5);
			setStyleSaisie(0, -1, creerPolice("Droid Sans", -9D, 0));
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * When focus leaves the field, the soft keyboard is hidden, except in test mode.
		 */
		public void sortieChamp()
		{
			super.sortieChamp();
			if(!WDAPIVM.enModeTest().getBoolean())
				WDAPIDivers.clavierVisible(false);
		}

		/**
		 * Registers a focus listener only; this is what lets sortieChamp run when the field loses
		 * focus.
		 */
		public void activerEcoute()
		{
			activerEcouteurFocus();
		}

		GWDSaisiePlace()
		{
		}
	}

	/**
	 * Text field for the Customer part, which becomes the first segment of the PDF name.
	 */
	class GWDSaisieCustomer extends WDChampSaisieSimple
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPopupGiveNameJuande.this.getWDFenetreThis());
			setRectLibelle(0, 2, 0x5e, 0x30);
			setRectCompPrincipal(0x5e, 2, 0xd0, 0x30);
			setQuid(2405740375825653106L);
			setChecksum("1279920418");
			setNom("SaisieCustomer");
			setType(20001);
			setLibelle("Customer");
			setMenuContextuelSysteme();
			setNote("");
			setTaille(260);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(8, 0x93);
			setTailleInitiale(0x12e, 0x34);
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
			setAltitude(9);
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
			setParamBtnActionClavier(0, "");
			setPresenceLibelle(true);
			setStyleLibelle(0xffffff, creerPolice("Droid Sans", -9D, 0), -2);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			setCadreInterne9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[] {
				1, 4, 1, 4, 2, 4, 1, 4, 1
			}, new int[] {
				10, 10, 10, 10
			}, 5, 5);
			setStyleSaisie(0, -1, creerPolice("Droid Sans", -9D, 0));
			activerEcoute();
			terminerInitialisation();
		}

		public void sortieChamp()
		{
			super.sortieChamp();
			if(!WDAPIVM.enModeTest().getBoolean())
				WDAPIDivers.clavierVisible(false);
		}

		public void activerEcoute()
		{
			activerEcouteurFocus();
		}

		GWDSaisieCustomer()
		{
		}
	}

	/**
	 * Text field for the Type part, the second segment of the PDF name.
	 */
	class GWDSaisieType extends WDChampSaisieSimple
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPopupGiveNameJuande.this.getWDFenetreThis());
			setRectLibelle(0, 2, 0x5e, 0x30);
			setRectCompPrincipal(0x5e, 2, 0xd0, 0x30);
			setQuid(2405740191141426513L);
			setChecksum("1279287510");
			setNom("SaisieType");
			setType(20001);
			setLibelle("Type");
			setMenuContextuelSysteme();
			setNote("");
			setTaille(260);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(8, 0x5d);
			setTailleInitiale(0x12e, 0x34);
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
			setAltitude(8);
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
			setParamBtnActionClavier(0, "");
			setPresenceLibelle(true);
			setStyleLibelle(0xffffff, creerPolice("Droid Sans", -9D, 0), -2);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			setCadreInterne9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[] {
				1, 4, 1, 4, 2, 4, 1, 4, 1
			}, new int[] {
				10, 10, 10, 10
			}, 5, 5);
			setStyleSaisie(0, -1, creerPolice("Droid Sans", -9D, 0));
			activerEcoute();
			terminerInitialisation();
		}

		public void sortieChamp()
		{
			super.sortieChamp();
			if(!WDAPIVM.enModeTest().getBoolean())
				WDAPIDivers.clavierVisible(false);
		}

		public void activerEcoute()
		{
			activerEcouteurFocus();
		}

		GWDSaisieType()
		{
		}
	}

	/**
	 * Small 32x32 image near the top-left corner; its clickable zone is on, but its activerEcoute
	 * registers no listener here, unlike the text fields and the two action buttons.
	 */
	class GWDImage1 extends WDChampImage
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPopupGiveNameJuande.this.getWDFenetreThis());
			setQuid(2405739748759233859L);
			setChecksum("1278728977");
			setNom("Image1");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(10, 9);
			setTailleInitiale(32, 32);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\fleche1.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0xffffff, creerPolice("Droid Sans", -9D, 0), 0);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}

		GWDImage1()
		{
		}
	}

	class GWDBouton1 extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPopupGiveNameJuande.this.getWDFenetreThis());
			setQuid(2405739748759168323L);
			setChecksum("1278661617");
			setNom("Bouton1");
			setType(4);
			setLibelle("Button");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(-570, -97);
			setTailleInitiale(156, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(6);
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
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9D, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9D, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9D, 0));
			setStyleCadreRepos(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0xcecece, 0x191919, 0, 4, 4);
			setImageFond9Images(new int[] {
				1, 4, 1, 2, 2, 2, 1, 4, 1
			}, 10, 10, 6, 9);
			setImageFond("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}

		GWDBouton1()
		{
		}
	}

	/**
	 * Cancel button; its click only closes the popup, leaving the name fields and project globals
	 * unchanged.
	 */
	class GWDBoutonCancel extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPopupGiveNameJuande.this.getWDFenetreThis());
			setQuid(2405739748759102787L);
			setChecksum("1278596081");
			setNom("BoutonCancel");
			setType(4);
			setLibelle("Cancel");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			// Cancel sits at x 162 (0xa2), so with OK at x 8 and width 148 (0x94) the two buttons
			// are separated by a 6-pixel gap on the same row, y 276 (0x114).
			setPositionInitiale(0xa2, 0x114);
			setTailleInitiale(0x94, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(4);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("", 0, 2);
			setStyleLibelleRepos(0, creerPolice("@Arial Unicode MS", -8D, 0));
			setStyleLibelleSurvol(0, creerPolice("@Arial Unicode MS", -8D, 0));
			setStyleLibelleEnfonce(0, creerPolice("@Arial Unicode MS", -8D, 0));
			setStyleCadreRepos(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0xcecece, 0x191919, 0, 4, 4);
			setImageFond9Images(new int[] {
				1, 4, 1, 2, 2, 2, 1, 4, 1
			}, 10, 10, 6, 9);
			setImageFond("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme();
		}

		public void activerEcoute()
		{
			// Click listener registration; without it clicSurBoutonGauche would not be reached.
			activerEcouteurClic();
		}

		GWDBoutonCancel()
		{
		}
	}

	/**
	 * OK button; its click handler turns the four field values into a PDF path and starts
	 * creation.
	 */
	class GWDBoutonOK extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPopupGiveNameJuande.this.getWDFenetreThis());
			setQuid(2405739748759037251L);
			setChecksum("1278530545");
			setNom("BoutonOK");
			setType(4);
			setLibelle("OK");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(8, 0x114);
			setTailleInitiale(0x94, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(3);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("", 0, 2);
			setStyleLibelleRepos(0, creerPolice("@Arial Unicode MS", -8D, 0));
			setStyleLibelleSurvol(0, creerPolice("@Arial Unicode MS", -8D, 0));
			setStyleLibelleEnfonce(0, creerPolice("@Arial Unicode MS", -8D, 0));
			setStyleCadreRepos(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0xcecece, 0x191919, 0, 4, 4);
			setImageFond9Images(new int[] {
				1, 4, 1, 2, 2, 2, 1, 4, 1
			}, 10, 10, 6, 9);
			setImageFond("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// PDF name is Customer_Type_Place_User
			WDObjet pdfName = new WDChaineU();
			// Segments are joined with underscores in the order Customer, Type, Place, User; e.g.
			// c1, inv, hq and u1 give c1_inv_hq_u1. Empty fields still contribute their separator,
			// so four empty fields give three underscores.
			pdfName.setValeur(mWD_SaisieCustomer.opPlus("_").opPlus(mWD_SaisieType).opPlus("_").opPlus(mWD_SaisiePlace).opPlus("_").opPlus(mWD_SaisieUser));
			// The directory value is concatenated with no separator added, so it has to carry its
			// own trailing separator for the file to land inside it. Because && short-circuits,
			// the overwrite confirmation dialog is shown only when the file already exists, and
			// declining it leaves the popup open with nothing changed.
			if(WDAPIFichier.fFichierExiste(GWDPScanToPdf_Mobile.vWD_DefaultPdfDir.opPlus(pdfName).opPlus(".pdf").getString()).getBoolean() && !GWDCPProceduresJava.fWD_monOKCancel(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("WinMain.LibelleCreatePdf")), GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("PdfAlreadyExists"), pdfName)).getBoolean())
			{
				return;
			} else
			{
				// Reached when the file is new or the user confirmed overwriting; the full path is
				// stored in the shared current-PDF global, e.g. default directory plus
				// c1_inv_hq_u1.pdf.
				GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.setValeur(GWDPScanToPdf_Mobile.vWD_DefaultPdfDir.opPlus(pdfName).opPlus(".pdf"));
				((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_Name.setValeur(WDAPIFichier.fExtraitChemin(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.getString(), TextUtil.FICHIER));
				// Path and name are set first, so both globals already hold the new values when
				// fWD_createPdf is called on the project's new-PDF window.
				GWDPScanToPdf_Mobile.ms_Project.getWinNewPdf().fWD_createPdf();
				// Keyboard is hidden before closing, except in test mode, matching what each field
				// does on losing focus.
				if(!WDAPIVM.enModeTest().getBoolean())
					WDAPIDivers.clavierVisible(false);
				WDAPIFenetre.ferme();
				return;
			}
		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}

		GWDBoutonOK()
		{
		}
	}

	/**
	 * Non-clickable image with a framed area of 312x52 (0x138 x 0x34) at y 272 (0x110), sitting
	 * just behind the OK and Cancel row at y 276.
	 */
	class GWDImagegris extends WDChampImage
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPopupGiveNameJuande.this.getWDFenetreThis());
			setQuid(2405739748758971715L);
			setChecksum("1278466833");
			setNom("Imagegris");
			setType(8);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(2, 0x110);
			setTailleInitiale(0x138, 0x34);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(false);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0xffffff, creerPolice("Droid Sans", -9D, 0), 0);
			setCadreExterieur(1, 0xe0e0e0, 0x191919, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}

		GWDImagegris()
		{
		}
	}

	/**
	 * Title label reading "PDF name", placed to the right of the small corner image at x 44
	 * (0x2c).
	 */
	class GWDLibelleTitre extends WDLibelle
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPopupGiveNameJuande.this.getWDFenetreThis());
			setQuid(2405739748758906179L);
			setChecksum("1278399017");
			// The name uses an accented character through a Unicode escape; it has to equal the
			// key passed to ajouter in the window's initialiserObjet.
			setNom("Libell\u00e9Titre");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("PDF name");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(0x2c, 12);
			setTailleInitiale(0xf5, 21);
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
			setStyleLibelle(0xffffff, -1, creerPolice("Droid Sans", -9D, 0), 3);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}

		GWDLibelleTitre()
		{
		}
	}

	/**
	 * Text field for the User part, the last segment of the PDF name; it is the topmost field and
	 * receives focus when the window opens.
	 */
	class GWDSaisieUser extends WDChampSaisieSimple
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPopupGiveNameJuande.this.getWDFenetreThis());
			setRectLibelle(0, 2, 0x5e, 0x30);
			setRectCompPrincipal(0x5e, 2, 0xd0, 0x30);
			setQuid(2405739748758840643L);
			setChecksum("1278333025");
			setNom("SaisieUser");
			setType(20001);
			setLibelle("User");
			setMenuContextuelSysteme();
			setNote("");
			setTaille(260);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(8, 39);
			setTailleInitiale(0x12e, 0x34);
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
			setNumTab(2);
			setModeAscenseur(2, 2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(""));
			setParamBtnActionClavier(0, "");
			setPresenceLibelle(true);
			setStyleLibelle(0xffffff, creerPolice("Droid Sans", -9D, 0), -2);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			setCadreInterne9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[] {
				1, 4, 1, 4, 2, 4, 1, 4, 1
			}, new int[] {
				10, 10, 10, 10
			}, 5, 5);
			setStyleSaisie(0, -1, creerPolice("Droid Sans", -9D, 0));
			activerEcoute();
			terminerInitialisation();
		}

		public void sortieChamp()
		{
			super.sortieChamp();
			if(!WDAPIVM.enModeTest().getBoolean())
				WDAPIDivers.clavierVisible(false);
		}

		public void activerEcoute()
		{
			activerEcouteurFocus();
		}

		GWDSaisieUser()
		{
		}
	}


	/**
	 * Runs after the controls exist: localises control labels using the current context's name,
	 * focuses the User field, then optionally shows the keyboard.
	 */
	public void init()
	{
		super.init();
		GWDCPProceduresGlobales.fWD_localiseChampsFenetre(WDContexte.getMoiMeme().getNom());
		WDAPIDivers.donneFocus(mWD_SaisieUser);
		// The keyboard is raised only outside test mode and only when the shared
		// vWD_VersionAndroid flag is true; the single & evaluates both operands before combining
		// them.
		if(!WDAPIVM.enModeTest().getBoolean() & GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean())
			WDAPIDivers.clavierVisible(true);
	}

	public void activerEcoute()
	{
	}

	/**
	 * Must run before initialiserObjet, which dereferences every field assigned here; a field left
	 * unset would throw a NullPointerException there.
	 */
	protected void creerChamps()
	{
		mWD_SaisieUser = new GWDSaisieUser();
		mWD_LibelleTitre = new GWDLibelleTitre();
		mWD_Imagegris = new GWDImagegris();
		mWD_BoutonOK = new GWDBoutonOK();
		mWD_BoutonCancel = new GWDBoutonCancel();
		mWD_Bouton1 = new GWDBouton1();
		mWD_Image1 = new GWDImage1();
		mWD_SaisieType = new GWDSaisieType();
		mWD_SaisieCustomer = new GWDSaisieCustomer();
		mWD_SaisiePlace = new GWDSaisiePlace();
	}

	/**
	 * Window properties are set first, then each control is initialised and added under its name,
	 * and terminerInitialisation closes the sequence. Overall size is 318x335 (0x13e x 0x14f),
	 * wide enough for the 302-wide fields placed at x 8.
	 */
	public void initialiserObjet()
	{
		setQuid(2405739748758775107L);
		setChecksum("1281934586");
		// The name set here is what init's lookup of the current context name can return for
		// localisation.
		setNom("PopupGiveNameExample");
		setType(1);
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(0);
		setPositionInitiale(0, 0);
		setTailleInitiale(0x13e, 0x14f);
		setTitre("PopupGiveNameExample");
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		// This window is marked persistent, while every text field sets setPersistant(false).
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond("", 4, 0, 1);
		activerEcoute();
		// Each control's initialiserObjet calls setFenetre on this window, so it has to run after
		// the window's own properties above; the ajouter key repeats the name each control gives
		// itself.
		mWD_SaisieUser.initialiserObjet();
		ajouter("SaisieUser", mWD_SaisieUser);
		mWD_LibelleTitre.initialiserObjet();
		ajouter("Libell\u00e9Titre", mWD_LibelleTitre);
		mWD_Imagegris.initialiserObjet();
		ajouter("Imagegris", mWD_Imagegris);
		mWD_BoutonOK.initialiserObjet();
		ajouter("BoutonOK", mWD_BoutonOK);
		mWD_BoutonCancel.initialiserObjet();
		ajouter("BoutonCancel", mWD_BoutonCancel);
		mWD_Bouton1.initialiserObjet();
		ajouter("Bouton1", mWD_Bouton1);
		mWD_Image1.initialiserObjet();
		ajouter("Image1", mWD_Image1);
		mWD_SaisieType.initialiserObjet();
		ajouter("SaisieType", mWD_SaisieType);
		mWD_SaisieCustomer.initialiserObjet();
		ajouter("SaisieCustomer", mWD_SaisieCustomer);
		mWD_SaisiePlace.initialiserObjet();
		ajouter("SaisiePlace", mWD_SaisiePlace);
		// Called last, after all ten controls are added.
		terminerInitialisation();
	}

	/**
	 * Fixed window traits: not maximised, no title bar, system bar shown, automatic scrollbars on,
	 * no action bar.
	 */
	public boolean isMaximisee()
	{
		return false;
	}

	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	public boolean isAvecBarreSysteme()
	{
		return true;
	}

	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	public boolean isAvecActionBar()
	{
		return false;
	}

	/**
	 * Returns the name of the style template the controls' 9-image frames and fonts belong to.
	 */
	public String getNomGabarit()
	{
		return "150 ActivAndroid 2";
	}

	public GWDFPopupGiveNameJuande()
	{
	}

	/**
	 * One field per control, filled by creerChamps and read by the OK handler and init.
	 */
	public GWDBouton1 mWD_Bouton1;
	public GWDBoutonCancel mWD_BoutonCancel;
	public GWDBoutonOK mWD_BoutonOK;
	public GWDImage1 mWD_Image1;
	public GWDImagegris mWD_Imagegris;
	public GWDLibelleTitre mWD_LibelleTitre;
	public GWDSaisieCustomer mWD_SaisieCustomer;
	public GWDSaisiePlace mWD_SaisiePlace;
	public GWDSaisieType mWD_SaisieType;
	public GWDSaisieUser mWD_SaisieUser;

	/**
	 * Activity wrapper whose getFenetre hands back the popup instance held on the project object,
	 * so the window is shared rather than created per activity.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{

		protected WDFenetre getFenetre()
		{
			return GWDPScanToPdf_Mobile.ms_Project.mWD_PopupGiveNameJuande;
		}

		public WDActiviteFenetre()
		{
		}
	}

}
