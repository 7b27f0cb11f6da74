/*
 * Shows a small popup for editing the title, subject, author and keywords tags of the PDF held in
 * the global `GWDPScanToPdf_Mobile.vWD_PdfEnCours` structure. The window has four entry fields, a
 * heading, four field labels, a grey image strip and an OK button. `creerChamps` must run before
 * the window's `initialiserObjet`, because that method calls `initialiserObjet` and `ajouter` on
 * every control member and these stay null until `creerChamps` assigns them. `init` copies the
 * four tag members into the entry fields. On OK the button compares each field with its tag,
 * raises `vWD_PdfEnCoursModifie` if any differs, writes all four fields back and closes the
 * window.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

@SuppressWarnings("self-assign")
public class GWDFPopupTags extends WDFenetre
{
	/**
	 * Returns a constant template name and reads no state.
	 */
	@Override
	public String getNomGabarit()
	{
		return "150 ActivAndroid 2";
	}
	/**
	 * This and the four overrides below fix the window's frame as constants: no title bar, system
	 * bar shown, not maximized, automatic scrollbars, no action bar.
	 */
	@Override
	public boolean isAvecBarreDeTitre() {return false;}
	@Override
	public boolean isAvecBarreSysteme() {return true;}
	@Override
	public boolean isMaximisee() {return false;}
	@Override
	public boolean isAvecAscenseurAuto() {return true;}
	@Override
	public boolean isAvecActionBar() {return false;}
	/**
	 * Control members stay null until `creerChamps` runs; `initialiserObjet`, `init` and the OK
	 * click handler all dereference them.
	 */
	public GWDSaisieTitle mWD_SaisieTitle;
	public GWDSaisieSubject mWD_SaisieSubject;
	public GWDSaisieAuthor mWD_SaisieAuthor;
	public GWDSaisieKeywords mWD_SaisieKeywords;
	public GWDImagegris mWD_Imagegris;
	public GWDBoutonOK mWD_BoutonOK;
	public GWDLibelleTitre mWD_LibelleTitre;
	public GWDLibelleTitle mWD_LibelleTitle;
	public GWDLibelleSubject mWD_LibelleSubject;
	public GWDLibelleAuthor mWD_LibelleAuthor;
	public GWDLibelleKeywords mWD_LibelleKeywords;
	/**
	 * Single-line entry field for the title tag. It is placed at (100,31), is 168 by 52, has tab
	 * number 1 and has no listeners.
	 */
	class GWDSaisieTitle extends fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			// Because this is an inner class, the qualified `this` binds the control to the
			// enclosing popup instance rather than to any other window.
			setFenetre(GWDFPopupTags.this.getWDFenetreThis());
			setRectCompPrincipal(0,2,168,48);
			setQuid(3413266069886557710L);
			setChecksum("853130502");
			setNom("SaisieTitle");
			setType(20001);
			setLibelle("Title:");
			setMenuContextuelSysteme();
			setNote("");
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			// The four entry fields share x=100 and step down by 54 (31, 85, 139, 193). Each is 52
			// tall, so consecutive fields are 2 pixels apart, for example 31+52=83 against 85.
			setPositionInitiale(100,31);
			setTailleInitiale(168,52);
			setValeurInitiale("");
			setPlan(0);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(0);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setTailleMin(0,0);
			// No upper size bound is set, and the minimum is 0 by 0.
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			// Altitude rises by one per control in declaration order, from 1 for this field to 11
			// for the last label.
			setAltitude(1);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setIndication("");
			// Tab numbers run Title 1, Subject 2, Author 3, Keywords 4, then OK 5; the labels and
			// the image get none.
			setNumTab(1);
			setModeAscenseur(2,2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			// Not persistent, so the field is refilled from the PDF structure in `init` each time
			// rather than keeping its last typed value.
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(""));
			setParamBtnActionClavier(0,"");
			setPresenceLibelle(true);
			setStyleLibelle(16777215,creerPolice("@Arial Unicode MS",-8,0),-2);
			setCadreExterieur(1,-1,1644825,0,4,4);
			setCadreInterne9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int []{1,4,1,4,2,4,1,4,1	},new int []{10,10,10,10	},5,5);
			setStyleSaisie(0,-1,creerPolice("@Arial Unicode MS",-8,0));
			// `activerEcoute` runs before `terminerInitialisation`. The override below is empty,
			// so this field registers no event handlers.
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Subject entry field. Its settings match the title field except for identity, label, y=85,
	 * altitude 2 and tab number 2.
	 */
	class GWDSaisieSubject extends fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			setFenetre(GWDFPopupTags.this.getWDFenetreThis());
			setRectCompPrincipal(0,2,168,48);
			setQuid(3413266069886623246L);
			setChecksum("853196038");
			setNom("SaisieSubject");
			setType(20001);
			setLibelle("Subject:");
			setMenuContextuelSysteme();
			setNote("");
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(100,85);
			setTailleInitiale(168,52);
			setValeurInitiale("");
			setPlan(0);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(0);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setIndication("");
			setNumTab(2);
			setModeAscenseur(2,2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(""));
			setParamBtnActionClavier(0,"");
			setPresenceLibelle(true);
			setStyleLibelle(16777215,creerPolice("@Arial Unicode MS",-8,0),-2);
			setCadreExterieur(1,-1,1644825,0,4,4);
			setCadreInterne9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int []{1,4,1,4,2,4,1,4,1	},new int []{10,10,10,10	},5,5);
			setStyleSaisie(0,-1,creerPolice("@Arial Unicode MS",-8,0));
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Author entry field, identical in style to the others, at y=139 with altitude 3 and tab
	 * number 3.
	 */
	class GWDSaisieAuthor extends fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			setFenetre(GWDFPopupTags.this.getWDFenetreThis());
			setRectCompPrincipal(0,2,168,48);
			setQuid(3413266069886688782L);
			setChecksum("853261574");
			setNom("SaisieAuthor");
			setType(20001);
			setLibelle("Author:");
			setMenuContextuelSysteme();
			setNote("");
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(100,139);
			setTailleInitiale(168,52);
			setValeurInitiale("");
			setPlan(0);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(0);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setIndication("");
			setNumTab(3);
			setModeAscenseur(2,2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(""));
			setParamBtnActionClavier(0,"");
			setPresenceLibelle(true);
			setStyleLibelle(16777215,creerPolice("@Arial Unicode MS",-8,0),-2);
			setCadreExterieur(1,-1,1644825,0,4,4);
			setCadreInterne9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int []{1,4,1,4,2,4,1,4,1	},new int []{10,10,10,10	},5,5);
			setStyleSaisie(0,-1,creerPolice("@Arial Unicode MS",-8,0));
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Keywords entry field, the last of the four, at y=193 with altitude 4 and tab number 4. It
	 * ends at 193+52=245, above the image strip at 257.
	 */
	class GWDSaisieKeywords extends fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			setFenetre(GWDFPopupTags.this.getWDFenetreThis());
			setRectCompPrincipal(0,2,168,48);
			setQuid(3413266069886754318L);
			setChecksum("853327110");
			setNom("SaisieKeywords");
			setType(20001);
			setLibelle("Keywords:");
			setMenuContextuelSysteme();
			setNote("");
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(100,193);
			setTailleInitiale(168,52);
			setValeurInitiale("");
			setPlan(0);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(0);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setIndication("");
			setNumTab(4);
			setModeAscenseur(2,2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(""));
			setParamBtnActionClavier(0,"");
			setPresenceLibelle(true);
			setStyleLibelle(16777215,creerPolice("@Arial Unicode MS",-8,0),-2);
			setCadreExterieur(1,-1,1644825,0,4,4);
			setCadreInterne9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int []{1,4,1,4,2,4,1,4,1	},new int []{10,10,10,10	},5,5);
			setStyleSaisie(0,-1,creerPolice("@Arial Unicode MS",-8,0));
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Non-navigable image strip across the bottom, at (0,257) and 278 by 52, with no label. The OK
	 * button at (85,261), 121 by 48, lies entirely inside it (x 85 to 206, y 261 to 309), and the
	 * button's higher altitude of 6 against 5 keeps it above the strip.
	 */
	class GWDImagegris extends fr.pcsoft.wdjava.framework.ihm.WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			setFenetre(GWDFPopupTags.this.getWDFenetreThis());
			setQuid(3413266069886819854L);
			setChecksum("853395382");
			setNom("Imagegris");
			setType(8);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(0,257);
			setTailleInitiale(278,52);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000,1000,1000,1000);
			// Transparency is enabled here only for this strip; no other control sets it.
			setTransparence(1);
			setParamImage(6,0,true,100);
			setZoneClicage(false);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215,creerPolice("Droid Sans",-9,0),0);
			setCadreExterieur(1,14737632,1644825,0,4,4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * OK button. It is the only control in the window that enables a listener, and it commits the
	 * edited tags back to the current PDF structure.
	 */
	class GWDBoutonOK extends fr.pcsoft.wdjava.framework.ihm.WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			setFenetre(GWDFPopupTags.this.getWDFenetreThis());
			setQuid(3413266069886885390L);
			setChecksum("853459094");
			setNom("BoutonOK");
			setType(4);
			setLibelle("OK");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(85,261);
			setTailleInitiale(121,48);
			setPlan(0);
			setAncrage(0);
			// The two state values give the button its image and background states; the style
			// calls below use identical values for rest, hover and pressed, so the look does not
			// change on interaction.
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(5);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("",0,2);
			setStyleLibelleRepos(0,creerPolice("@Arial Unicode MS",-8,0));
			setStyleLibelleSurvol(0,creerPolice("@Arial Unicode MS",-8,0));
			setStyleLibelleEnfonce(0,creerPolice("@Arial Unicode MS",-8,0));
			setStyleCadreRepos(2,8421504,1644825,0,4,4);
			setStyleCadreSurvol(2,8421504,1644825,0,4,4);
			setStyleCadreEnfonce(2,8421504,1644825,0,4,4);
			setImageFond9Images(new int []{1,4,1,2,2,2,1,4,1	},10,10,6,9);
			setImageFond("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10",1,0,1,1);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
			// Registering the click listener is what makes `clicSurBoutonGauche` below run;
			// without this call the button would do nothing.
			activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs first, before any tag is read or written.
			super.clicSurBoutonGauche();
			// The non-short-circuit `|` evaluates all four `opDiff` comparisons. Example: if only
			// the author text was edited, only the third comparison is true, the whole expression
			// is true and the flag is set. The flag is only ever set to true here, never cleared,
			// so an earlier modification stays recorded even when nothing changed this time.
			if ((((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagTitle.opDiff(mWD_SaisieTitle) | ((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagSubject.opDiff(mWD_SaisieSubject) | ((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagAuthor.opDiff(mWD_SaisieAuthor) | ((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagKeywords.opDiff(mWD_SaisieKeywords))) 
				{
				// This flag is raised before the write-back. The four assignments that follow
				// overwrite every tag with its field value whether or not any differed.
				GWDPScanToPdf_Mobile.vWD_PdfEnCoursModifie.setValeur(true);
			}
			((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagTitle.setValeur(mWD_SaisieTitle);
			((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagSubject.setValeur(mWD_SaisieSubject);
			((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagAuthor.setValeur(mWD_SaisieAuthor);
			((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagKeywords.setValeur(mWD_SaisieKeywords);
			// Closing comes last, after all four tags hold the field values.
			WDAPIFenetre.ferme();
		}
	}
	/**
	 * Heading label "PDF tags" at (2,2), 252 by 27, drawn in a different font from the field
	 * labels.
	 */
	class GWDLibelleTitre extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			setFenetre(GWDFPopupTags.this.getWDFenetreThis());
			setQuid(3413266069886950926L);
			setChecksum("853524174");
			setNom("LibelléTitre");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("PDF tags");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(2,2);
			setTailleInitiale(252,27);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215,-1,creerPolice("Droid Sans",-9,0),3);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Label for the title field at (12,44) and 86 wide, so it spans x 12 to 98 and ends 2 pixels
	 * before the entry fields at x=100. Each label's top is 13 below its field's top, for example
	 * 44 against 31.
	 */
	class GWDLibelleTitle extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			setFenetre(GWDFPopupTags.this.getWDFenetreThis());
			setQuid(3413315981656436431L);
			setChecksum("808074484");
			setNom("LibelléTitle");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Title:");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(12,44);
			setTailleInitiale(86,21);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(8);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215,-1,creerPolice("@Arial Unicode MS",-8,0),3);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Subject label at y=98, which is 13 below the subject field at 85, matching the title row's
	 * offset.
	 */
	class GWDLibelleSubject extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			setFenetre(GWDFPopupTags.this.getWDFenetreThis());
			setQuid(3413316402565885905L);
			setChecksum("810729048");
			setNom("LibelléSubject");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Subject:");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(12,98);
			setTailleInitiale(86,21);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(9);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215,-1,creerPolice("@Arial Unicode MS",-8,0),3);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Author label at y=152, 13 below the author field at 139.
	 */
	class GWDLibelleAuthor extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			setFenetre(GWDFPopupTags.this.getWDFenetreThis());
			setQuid(3413316522825718607L);
			setChecksum("811477490");
			setNom("LibelléAuthor");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Author:");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(12,152);
			setTailleInitiale(86,21);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(10);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215,-1,creerPolice("@Arial Unicode MS",-8,0),3);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Keywords label. Unlike the other three it sits at y=194, only 1 below its field at 193, and
	 * is 44 tall instead of 21.
	 */
	class GWDLibelleKeywords extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			setFenetre(GWDFPopupTags.this.getWDFenetreThis());
			setQuid(3413316621610382938L);
			setChecksum("811894036");
			setNom("LibelléKeywords");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Keywords:");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(12,194);
			setTailleInitiale(86,44);
			setPlan(0);
			setCadrageHorizontal(0);
			// The vertical alignment value 1 here replaces the 0 used by the other labels,
			// together with the taller 44-pixel box.
			setCadrageVertical(1);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(11);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215,-1,creerPolice("@Arial Unicode MS",-8,0),3);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Activite associee a la fenetre.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		/**
		 * Permet de recuperer la fenetre associee a l'activite.
		 * 
		 * @return Instance de la fenetre PopupTags du projet.
		 */
		@Override
		protected WDFenetre getFenetre()
		{
			// Returns the instance held in the project's `mWD_PopupTags` field rather than
			// creating a new window, so the activity and the project refer to the same object.
			return GWDPScanToPdf_Mobile.ms_Project.mWD_PopupTags;
		}
	}
	/**
	 * Sets the window's own properties first, then initializes each control and registers it with
	 * `ajouter` under the same string its own `setNom` used, then finishes the window's
	 * initialization.
	 */
	@Override
	public void initialiserObjet()
	{
		setQuid(3413266069886492174L);
		setChecksum("856476063");
		setNom("PopupTags");
		setType(1);
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(1644825);
		setPositionInitiale(0,0);
		// The window is 282 by 313. The image strip ends at 257+52=309, leaving 4 pixels below it.
		setTailleInitiale(282,313);
		setTitre("");
		setTailleMin(-1,-1);
		setTailleMax(20000,20000);
		setVisibleInitial(true);
		// The window itself is persistent, while the entry fields set `setPersistant(false)`.
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond("",4,0,1);
		// Called before any child is initialized; the window-level override at the end of this
		// class is empty.
		activerEcoute();
		// Each `initialiserObjet` call relies on `creerChamps` having assigned this member; a null
		// member would throw here.
		mWD_SaisieTitle.initialiserObjet();
		ajouter("SaisieTitle",mWD_SaisieTitle);
		mWD_SaisieSubject.initialiserObjet();
		ajouter("SaisieSubject",mWD_SaisieSubject);
		mWD_SaisieAuthor.initialiserObjet();
		ajouter("SaisieAuthor",mWD_SaisieAuthor);
		mWD_SaisieKeywords.initialiserObjet();
		ajouter("SaisieKeywords",mWD_SaisieKeywords);
		mWD_Imagegris.initialiserObjet();
		ajouter("Imagegris",mWD_Imagegris);
		mWD_BoutonOK.initialiserObjet();
		ajouter("BoutonOK",mWD_BoutonOK);
		mWD_LibelleTitre.initialiserObjet();
		ajouter("LibelléTitre",mWD_LibelleTitre);
		mWD_LibelleTitle.initialiserObjet();
		ajouter("LibelléTitle",mWD_LibelleTitle);
		mWD_LibelleSubject.initialiserObjet();
		ajouter("LibelléSubject",mWD_LibelleSubject);
		mWD_LibelleAuthor.initialiserObjet();
		ajouter("LibelléAuthor",mWD_LibelleAuthor);
		mWD_LibelleKeywords.initialiserObjet();
		ajouter("LibelléKeywords",mWD_LibelleKeywords);
		// Runs only after all eleven controls have been initialized and added.
		terminerInitialisation();
	}
	@Override
	protected void creerChamps()
	{
		// Only constructs the control objects. All position, style and identity settings are
		// applied later in each control's `initialiserObjet`.
		mWD_SaisieTitle = new GWDSaisieTitle();
		mWD_SaisieSubject = new GWDSaisieSubject();
		mWD_SaisieAuthor = new GWDSaisieAuthor();
		mWD_SaisieKeywords = new GWDSaisieKeywords();
		mWD_Imagegris = new GWDImagegris();
		mWD_BoutonOK = new GWDBoutonOK();
		mWD_LibelleTitre = new GWDLibelleTitre();
		mWD_LibelleTitle = new GWDLibelleTitle();
		mWD_LibelleSubject = new GWDLibelleSubject();
		mWD_LibelleAuthor = new GWDLibelleAuthor();
		mWD_LibelleKeywords = new GWDLibelleKeywords();
	}
	@Override
	public void init()
	{
		// Base initialization runs before localization and before the fields are filled.
		super.init();
		// Localizes this window's controls by passing the name of the current context object to
		// the global procedure.
		GWDCPProceduresGlobales.fWD_localiseChampsFenetre(WDContexte.getMoiMeme().getNom());
		// Each line casts the global value to `GWDCStructPdfEnCours`; if it holds another type the
		// cast throws `ClassCastException`. Filling the fields from the tags makes an untouched
		// field compare equal on OK, so it does not raise the modified flag.
		mWD_SaisieTitle.setValeur(((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagTitle);
		mWD_SaisieSubject.setValeur(((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagSubject);
		mWD_SaisieAuthor.setValeur(((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagAuthor);
		mWD_SaisieKeywords.setValeur(((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagKeywords);
	}
	/**
	 * Window-level listener hook with no handlers; only the OK button enables event handling.
	 */
	@Override
	public void activerEcoute()
	{
	}
}
