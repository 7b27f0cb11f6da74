/*
 * Shows the PDF files found in the app's default PDF folder as rows of a repeating zone, and lets
 * the user open a file, open a per-file popup menu, or start a new PDF. init() lists the "*.pdf"
 * files and fills a temporary array of path and date-time structures. It sorts that array by an
 * option, then copies it into the zone as a row number, a name and a description, and shows a
 * welcome label when no row exists. Every row handler first writes the chosen file's full path
 * into the shared global vWD_CheminPdfEncours, then displays the file or opens the popup, which
 * can read that global. The create-new icon resets the shared "PDF in progress" state, picks a
 * file name not yet used, clears the image list and opens the new-PDF window. creerChamps must
 * build the field objects before initialiserObjet configures and registers them.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.util.TextUtil;

/**
 * Window class; its state outside its own fields is read and written through static members of
 * GWDPScanToPdf_Mobile and through the global procedure classes.
 */
@SuppressWarnings({
		"all","unused", "unchecked"})
public class GWDFWinMain extends WDFenetre
{






	// Row template of the PDF list. Each row holds five fields, and handlers look them up by name,
	// as in get(row).get("LibelléNomPdf"). The file path is always rebuilt from the row's name
	// label plus ".pdf", so that label must hold the bare file name.
	class GWDZoneRepeteePdf extends WDZoneRepetee 
	{

		/**
		 * Per-row label holding the file name without its extension; init fills it, and every open
		 * or menu handler appends ".pdf" to it to rebuild the path.
		 */
		class GWDLibelleNomPdf extends WDLibelle 
		{
		
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}
			
			/**
			 * Nested fields all follow this order: base initialisation, window binding, design
			 * properties, listener registration, then terminerInitialisation last, after every
			 * property is set.
			 */
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				
				// Binds the field to the outer window instance, reached through GWDFWinMain.this,
				// so it can only run once that window object exists.
				setFenetre(GWDFWinMain.this.getWDFenetreThis());
				setQuid(3402769354844917627L);
				setChecksum("1196877190");
				setNom("Libell\u00e9NomPdf");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(76,2);
				setTailleInitiale(190,26);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(8);
				setTailleMin(0,0);
				setTailleMax(2147483647,2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(900,1000,1000,1000);
				setEllipse(32768);
				setPresenceLibelle(true);
				setStyleLibelle(0,-1,creerPolice("Droid Sans",-9,0),3);
				setCadreExterieur(1,-1,1644825,0,4,4);

				activerEcoute();
							
				terminerInitialisation();
			}
		
			/**
			 * Registers no listener, so this label has no click handler of its own.
			 */
			public void activerEcoute() {
			}
		
		}
		
		/**
		 * Per-row label that init fills with GWDCPProceduresGlobales.fWD_formatPdfdescription
		 * applied to the file's full path.
		 */
		class GWDLibelleDescriptionPdf extends WDLibelle 
		{
		
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}
			
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				
				setFenetre(GWDFWinMain.this.getWDFenetreThis());
				setQuid(3402769354844983163L);
				setChecksum("1196942726");
				setNom("Libell\u00e9DescriptionPdf");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(76,30);
				setTailleInitiale(185,32);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(8);
				setTailleMin(0,0);
				setTailleMax(2147483647,2147483647);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(900,1000,1000,1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(1644825,-1,creerPolice("Droid Sans",-7,0),3);
				setCadreExterieur(1,-1,1644825,0,4,4);

				activerEcoute();
							
				terminerInitialisation();
			}
		
			public void activerEcoute() {
			}
		
		}
		
		/**
		 * Per-row PDF icon; a click opens the selected row's file in the PDF viewer procedure.
		 */
		class GWDImageAdobe extends WDChampImage 
		{
		
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}
			
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				
				setFenetre(GWDFWinMain.this.getWDFenetreThis());
				setQuid(3402769354845048699L);
				setChecksum("1197010542");
				setNom("ImageAdobe");
				setType(30001);
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(21,12);
				setTailleInitiale(38,42);
				setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\pdf-icon-48.png");
				setPlan(0);
				setAncrage(0);
				setTailleMin(0,0);
				setTailleMax(2147483647,2147483647);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(1000,1000,1000,1000);
				setTransparence(1);
				setParamImage(6,0,true,100);
				setZoneClicage(true);
				setPCodeMultitouch(false);
				setChargementEnTacheDeFond(false);
				setOrientationExif(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(16777215,creerPolice("Droid Sans",-9,0),0);
				setCadreExterieur(1,-1,1644825,0,4,4);

				activerEcoute();
							
				terminerInitialisation();
			}
		
			public void activerEcoute() 
			{
				// Enables click handling for this icon so clicSurBoutonGauche below runs; the
				// fields whose activerEcoute is empty get none.
				activerEcouteurClic();
			}
	
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();

				// Runs only when the zone's current value is a valid row, greater than 0 and no
				// more than the row count. With 3 rows, a value of 2 passes and 0 (no selection)
				// is skipped. The non-short-circuit & evaluates both sides.
				if ((mWD_ZoneRepeteePdf.opSup(0) & mWD_ZoneRepeteePdf.opInfEgal(mWD_ZoneRepeteePdf.getOccurrence()))) {
					// The path is the folder plus the name label plus ".pdf", with no separator
					// inserted, so vWD_DefaultPdfDir must already end with one. For example,
					// folder "/pdf/" and name "Scan 001" give "/pdf/Scan 001.pdf".
					// get(mWD_ZoneRepeteePdf) indexes the row by the zone's own value.
					GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.setValeur(GWDPScanToPdf_Mobile.vWD_DefaultPdfDir.opPlus(mWD_ZoneRepeteePdf.get(mWD_ZoneRepeteePdf).get("Libell\u00e9NomPdf")).opPlus(".pdf"));
					// Passes the shared global itself, which was set on the line above.
					GWDCPProceduresAndroid.fWD_affichePdf(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours);
				}
			}
		
		}
		
		/**
		 * Per-row number label; init writes the row's index into it.
		 */
		class GWDLibelleNoPdf extends WDLibelle 
		{
		
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}
			
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				
				setFenetre(GWDFWinMain.this.getWDFenetreThis());
				setQuid(3402769354845179771L);
				setChecksum("1197139334");
				setNom("Libell\u00e9NoPdf");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("1");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(2,26);
				setTailleInitiale(17,16);
				setPlan(0);
				setCadrageHorizontal(1);
				setCadrageVertical(1);
				setAncrage(0);
				setTailleMin(0,0);
				setTailleMax(2147483647,2147483647);
				setVisibleInitial(true);
				setAltitude(4);
				setTauxAncrage(1000,1000,1000,1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(16777215,-1,creerPolice("@Arial Unicode MS",-5,0),3);
				setCadreExterieur(1,-1,1644825,0,4,4);

				activerEcoute();
							
				terminerInitialisation();
			}
		
			public void activerEcoute() {
			}
		
		}
		
		/**
		 * Per-row menu arrow; a click opens the popup list for the selected row's file.
		 */
		class GWDImageMenu extends WDChampImage 
		{
		
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}
			
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				
				setFenetre(GWDFWinMain.this.getWDFenetreThis());
				setQuid(3406892325790941053L);
				setChecksum("1108198466");
				setNom("ImageMenu");
				setType(30001);
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(258,2);
				setTailleInitiale(49,60);
				setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\fleche10.png");
				setPlan(0);
				setAncrage(4);
				setTailleMin(0,0);
				setTailleMax(2147483647,2147483647);
				setVisibleInitial(true);
				setAltitude(5);
				setTauxAncrage(100,1000,900,500);
				setTransparence(1);
				setParamImage(2,0,true,100);
				setZoneClicage(true);
				setPCodeMultitouch(false);
				setChargementEnTacheDeFond(false);
				setOrientationExif(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(0,creerPolice("MS Shell Dlg",-11,0),0);
				setCadreExterieur(1,-1,-251658240,-218103808,4,4);

				activerEcoute();
							
				terminerInitialisation();
			}
		
			public void activerEcoute() 
			{
				activerEcouteurClic();
			}
	
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();

				if ((mWD_ZoneRepeteePdf.opSup(0) & mWD_ZoneRepeteePdf.opInfEgal(mWD_ZoneRepeteePdf.getOccurrence()))) {
					// Same range check and path rule as the PDF icon; the global is assigned
					// before the popup opens.
					GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.setValeur(GWDPScanToPdf_Mobile.vWD_DefaultPdfDir.opPlus(mWD_ZoneRepeteePdf.get(mWD_ZoneRepeteePdf).get("Libell\u00e9NomPdf")).opPlus(".pdf"));
					WDAPIFenetre.ouvreFille(GWDPScanToPdf_Mobile.ms_Project.mWD_PopupListPdf);
				}
			}
		
		}
		
		/**
		 * Nothing to set up here: the five child fields are created by the field initialisers
		 * further down, which Java runs during construction.
		 */
		public GWDZoneRepeteePdf() 
		{
		}
		
		/**
		 * Initialises each child and registers it under the exact name the handlers and init use
		 * in get(row).get(name). A renamed key would make those lookups fail. creerAttributAuto
		 * runs after every child is registered.
		 */
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
			
			mWD_LibelleNomPdf.initialiserObjet();
			ajouterChamp("Libell\u00e9NomPdf", mWD_LibelleNomPdf);
			
			mWD_LibelleDescriptionPdf.initialiserObjet();
			ajouterChamp("Libell\u00e9DescriptionPdf", mWD_LibelleDescriptionPdf);
			
			mWD_ImageAdobe.initialiserObjet();
			ajouterChamp("ImageAdobe", mWD_ImageAdobe);
			
			mWD_LibelleNoPdf.initialiserObjet();
			ajouterChamp("Libell\u00e9NoPdf", mWD_LibelleNoPdf);
			
			mWD_ImageMenu.initialiserObjet();
			ajouterChamp("ImageMenu", mWD_ImageMenu);
			
			creerAttributAuto();
		}
		
		/**
		 * Zone set-up: properties first, then activerEcoute, then initialiserSousObjets for the
		 * children, and terminerInitialisation only after all of them.
		 */
		public void initialiserObjet() 
		{
			super.initialiserObjet();
			
			setFenetre(GWDFWinMain.this.getWDFenetreThis());
			setRectCompPrincipal(1,1,307,64);
			setQuid(3402769354844852091L);
			setChecksum("1196823966");
			setNom("ZoneR\u00e9p\u00e9t\u00e9ePdf");
			setType(30);
			setLibelle("Zone r\u00e9p\u00e9t\u00e9e");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(1);
			setPositionInitiale(6,117);
			setTailleInitiale(308,357);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(10);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(1);
			setModeAscenseur(1,1);
			setModeSelection(99);
			setSaisieEnCascade(false);
			setLettreAppel(65535);
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			setParamAffichage(0,1,303,64);
			setBtnEnrouleDeroule(true);
			setScrollRapide(false,null);
			setDeplacementParDnd(0);
			setSwipe(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215,creerPolice("Droid Sans",-9,0),0);
			setCadreExterieur(2,14326861,1644825,0,4,4);
			// The 9-image arrays give the cell selection frame's slice layout; the values are
			// passed through unchanged.
			setCadreCelluleSelection9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},1,5);
			setStyleSeparateurVerticaux(true,1644825);
			setStyleSeparateurHorizontaux(3,16777215);
			setCouleurCellule(14326861,14326861,0,47102);
			setDessinerLigneVide(false);

			activerEcoute();
						
			initialiserSousObjets();
			
			terminerInitialisation();
		}
		/**
		 * Enables the row-selection and long-press events, which reach selectionLigne and
		 * appuiLong below.
		 */
		public void activerEcoute() 
		{
			activerEcouteurSelection();
			activerEcouteurLongPress();
		}
		
	
		/**
		 * Row-tap handler. It stores the row's PDF path, then works out which child field lies
		 * under the touch point. The PDF opens unless that field is the menu arrow on Android or
		 * in test mode. On other platforms outside test mode, a tap on the arrow also opens the
		 * PDF.
		 */
		public void selectionLigne()
		{
			super.selectionLigne();

			WDObjet vLposX = new WDEntier(); // position du clic, pour savoir quel champ a été cliqué
			WDObjet vLposY = new WDEntier();
			WDObjet vLicone = new WDChaineU(); // contient icône cliqué
			
			// WDContexte.getMoiMeme() is the zone itself here, so this is the same 1-to-row-count
			// range check used by the icon handlers.
			if (WDContexte.getMoiMeme().opSup(0) & WDContexte.getMoiMeme().opInfEgal(WDContexte.getMoiMeme().getOccurrence())) {
				// get(this) reads the row at the zone's current value; the path rule is the same
				// as in the icon handlers.
				GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.setValeur(GWDPScanToPdf_Mobile.vWD_DefaultPdfDir.opPlus(get(this).get("Libell\u00e9NomPdf")).opPlus(".pdf"));
				
				// The pointer coordinates are read at selection time, the touch that caused this
				// event.
				vLposX.setValeur(WDAPIDivers.sourisPosX());
				vLposY.setValeur(WDAPIDivers.sourisPosY());
				
				// Asks the zone what lies at (X, Y); the result is compared as a field name just
				// below.
				vLicone.setValeur(WDAPIZoneRepetee.zoneRepeteeInfoXY(WDContexte.getMoiMeme(),4,vLposX.getInt(),vLposY.getInt()));
				
				// Opens the menu only when both hold: the hit field is "ImageMenu", and the app is
				// the Android version or is running in test mode.
				if (vLicone.opEgal("ImageMenu") & (GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean() | WDAPIVM.enModeTest().getBoolean()))
				{
					WDAPIFenetre.ouvreFille(GWDPScanToPdf_Mobile.ms_Project.mWD_PopupListPdf);					
				}
				else
				{
					// Any other hit, including the labels or empty space in the row, displays the
					// PDF.
					GWDCPProceduresAndroid.fWD_affichePdf(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours);				
				}
				

			}
		}
	
		/**
		 * A long press on a row always goes to the popup menu after the same range check, whatever
		 * the platform.
		 */
		public void appuiLong()
		{
			super.appuiLong();
			if (WDContexte.getMoiMeme().opSup(0) & WDContexte.getMoiMeme().opInfEgal(WDContexte.getMoiMeme().getOccurrence())) {
				// The path is set before the popup opens, following the same
				// dir-plus-name-plus-".pdf" rule.
				GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.setValeur(GWDPScanToPdf_Mobile.vWD_DefaultPdfDir.opPlus(get(this).get("Libell\u00e9NomPdf")).opPlus(".pdf"));
				WDAPIFenetre.ouvreFille(GWDPScanToPdf_Mobile.ms_Project.mWD_PopupListPdf);

			}
		}
	
		/**
		 * Child instances exist as soon as the zone is constructed, so initialiserSousObjets can
		 * call initialiserObjet on them without null checks.
		 */
		public GWDLibelleNomPdf mWD_LibelleNomPdf = new GWDLibelleNomPdf();
		public GWDLibelleDescriptionPdf mWD_LibelleDescriptionPdf = new GWDLibelleDescriptionPdf();
		public GWDImageAdobe mWD_ImageAdobe = new GWDImageAdobe();
		public GWDLibelleNoPdf mWD_LibelleNoPdf = new GWDLibelleNoPdf();
		public GWDImageMenu mWD_ImageMenu = new GWDImageMenu();
	}
	
	// Static title label; no listener.
	class GWDLibelle1 extends WDLibelle 
	{
	
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		
		public void initialiserObjet() 
		{
			super.initialiserObjet();
			
			setFenetre(GWDFWinMain.this.getWDFenetreThis());
			setQuid(3402769354845245307L);
			setChecksum("1197204870");
			setNom("Libell\u00e91");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("ScanToPDF Mobile");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(58,22);
			setTailleInitiale(174,39);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215,-1,creerPolice("@Arial Unicode MS",-9,0),3);
			setCadreExterieur(1,-1,1644825,0,4,4);

			activerEcoute();
						
			terminerInitialisation();
		}
	
		public void activerEcoute() {
		}
	
	}
	
	// Header logo; when the free version flag is set, init overwrites its value with
	// ImageLogoFreeVersion's.
	class GWDImageLogo extends WDChampImage 
	{
	
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		
		public void initialiserObjet() 
		{
			super.initialiserObjet();
			
			setFenetre(GWDFWinMain.this.getWDFenetreThis());
			setQuid(3402769354845310843L);
			setChecksum("1197272686");
			setNom("ImageLogo");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(5,4);
			setTailleInitiale(53,50);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\scantopdf_48x48.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(1);
			setParamImage(6,0,true,100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215,creerPolice("Droid Sans",-9,0),0);
			setCadreExterieur(1,-1,1644825,0,4,4);

			activerEcoute();
						
			terminerInitialisation();
		}
	
		public void activerEcoute() {
		}
	
	}
	
	class GWDImage2 extends WDChampImage 
	{
	
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		
		public void initialiserObjet() 
		{
			super.initialiserObjet();
			
			setFenetre(GWDFWinMain.this.getWDFenetreThis());
			setQuid(3402769354845376379L);
			setChecksum("1197338222");
			setNom("Image2");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(2,55);
			setTailleInitiale(316,2);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(8);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(1);
			setParamImage(6,0,true,100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215,creerPolice("Droid Sans",-9,0),0);
			setCadreExterieur(1,16777215,1644825,0,4,4);

			activerEcoute();
						
			terminerInitialisation();
		}
	
		public void activerEcoute() {
		}
	
	}
	
	// Info icon: a tap opens WinInfo, and press and release give visual feedback.
	class GWDImage5 extends WDChampImage 
	{
	
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		
		public void initialiserObjet() 
		{
			super.initialiserObjet();
			
			setFenetre(GWDFWinMain.this.getWDFenetreThis());
			setQuid(3402769354845704059L);
			setChecksum("1197665902");
			setNom("Image5");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(221,12);
			setTailleInitiale(43,36);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\info.png");
			setPlan(0);
			setAncrage(4);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(0,1000,1000,1000);
			setTransparence(1);
			setParamImage(2,0,true,100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("MS Shell Dlg",-11,0),0);
			setCadreExterieur(1,-1,-251658240,-218103808,4,4);

			activerEcoute();
						
			terminerInitialisation();
		}
	
		public void activerEcoute() 
		{
			activerEcouteurClic();
		}
	
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvreFille(GWDPScanToPdf_Mobile.ms_Project.mWD_WinInfo);
					
		}
	
		/**
		 * Press feedback: sets the pressed-menu background, grows the icon by 20 in height and
		 * width, and shifts it up and left by 10, so it grows around its centre. The 43x36 icon at
		 * (221,12) becomes 63x56 at (211,2).
		 */
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			WDContexte.getMoiMeme().setCouleurFond(GWDPScanToPdf_Mobile.vWD_CouleurFondMenuAppuye.getInt());
					
			WDContexte.getMoiMeme().opIncProp(EWDPropriete.PROP_HAUTEUR,new WDEntier(20));
			WDContexte.getMoiMeme().opDecProp(EWDPropriete.PROP_LIGNE,new WDEntier(10));
			WDContexte.getMoiMeme().opIncProp(EWDPropriete.PROP_LARGEUR,new WDEntier(20));
			WDContexte.getMoiMeme().opDecProp(EWDPropriete.PROP_COLONNE,new WDEntier(10));
		}
	
		/**
		 * Undoes the press changes step for step. Press and release must stay mirror images, or
		 * the icon drifts or grows a little with every tap.
		 */
		public void relacheBoutonGauche()
		{
			super.relacheBoutonGauche();
			WDContexte.getMoiMeme().setCouleurFond(-1);
					
			WDContexte.getMoiMeme().opDecProp(EWDPropriete.PROP_HAUTEUR,new WDEntier(20));
			WDContexte.getMoiMeme().opIncProp(EWDPropriete.PROP_LIGNE,new WDEntier(10));
			WDContexte.getMoiMeme().opDecProp(EWDPropriete.PROP_LARGEUR,new WDEntier(20));
			WDContexte.getMoiMeme().opIncProp(EWDPropriete.PROP_COLONNE,new WDEntier(10));
		}
	
	}
	
	// Options icon with the same press and release feedback as Image5; a tap opens the options
	// window for the current platform.
	class GWDImage6 extends WDChampImage 
	{
	
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		
		public void initialiserObjet() 
		{
			super.initialiserObjet();
			
			setFenetre(GWDFWinMain.this.getWDFenetreThis());
			setQuid(3402769354845769595L);
			setChecksum("1197731438");
			setNom("Image6");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(264,12);
			setTailleInitiale(50,36);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\AND18022.png");
			setPlan(0);
			setAncrage(4);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(0,1000,1000,1000);
			setTransparence(1);
			setParamImage(2,0,true,100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("MS Shell Dlg",-11,0),0);
			setCadreExterieur(1,-1,-251658240,-218103808,4,4);

			activerEcoute();
						
			terminerInitialisation();
		}
	
		public void activerEcoute() 
		{
			activerEcouteurClic();
		}
	
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The window is chosen by name: "WinOptions" when vWD_VersionAndroid is true,
			// "WinOptions_iOS" otherwise.
			WDAPIFenetre.ouvreFille(GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean()?(new WDChaineU("WinOptions")):(new WDChaineU("WinOptions_iOS")));
			
		}
	
		/**
		 * Same grow-around-centre press effect as Image5: height and width +20, row and column
		 * -10.
		 */
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			WDContexte.getMoiMeme().setCouleurFond(GWDPScanToPdf_Mobile.vWD_CouleurFondMenuAppuye.getInt());
					
			WDContexte.getMoiMeme().opIncProp(EWDPropriete.PROP_HAUTEUR,new WDEntier(20));
			WDContexte.getMoiMeme().opDecProp(EWDPropriete.PROP_LIGNE,new WDEntier(10));
			WDContexte.getMoiMeme().opIncProp(EWDPropriete.PROP_LARGEUR,new WDEntier(20));
			WDContexte.getMoiMeme().opDecProp(EWDPropriete.PROP_COLONNE,new WDEntier(10));
		}
	
		/**
		 * Exact inverse of appuiSurBoutonGauche; keep the two in step.
		 */
		public void relacheBoutonGauche()
		{
			super.relacheBoutonGauche();
			WDContexte.getMoiMeme().setCouleurFond(-1);
					
			WDContexte.getMoiMeme().opDecProp(EWDPropriete.PROP_HAUTEUR,new WDEntier(20));
			WDContexte.getMoiMeme().opIncProp(EWDPropriete.PROP_LIGNE,new WDEntier(10));
			WDContexte.getMoiMeme().opDecProp(EWDPropriete.PROP_LARGEUR,new WDEntier(20));
			WDContexte.getMoiMeme().opIncProp(EWDPropriete.PROP_COLONNE,new WDEntier(10));
		}
	
	}
	
	// Large "Create PDF" area; a tap prepares the shared in-progress state and opens WinNewPdf.
	class GWDImageCreateNewPdf extends WDChampImage 
	{
	
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		
		public void initialiserObjet() 
		{
			super.initialiserObjet();
			
			setFenetre(GWDFWinMain.this.getWDFenetreThis());
			setQuid(3402769354845835131L);
			setChecksum("1197796974");
			setNom("ImageCreateNewPdf");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(4,64);
			setTailleInitiale(312,48);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(8);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(1);
			setParamImage(6,0,true,100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215,creerPolice("Droid Sans",-9,0),0);
			setCadreExterieur(23,-1,16777215,8355711,4,4);

			activerEcoute();
						
			terminerInitialisation();
		}
	
		public void activerEcoute() 
		{
			activerEcouteurClic();
		}
	
		/**
		 * Resets the in-progress PDF, gives it a default name, clears the image list and its
		 * files, then opens the new-PDF window; the window opens only after all shared state is
		 * reset.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			WDObjet vLi = new WDEntier();
			WDObjet vLlisteImages = new WDChaineU();
			WDObjet vLcheminFinal = WDVarNonAllouee.ref;


			((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_Name.setValeur("");

			// position returns 0 when "%d" is missing, so the name is built from the date only
			// when the option contains the marker. "Scan %d" becomes "Scan " followed by the
			// system date as AAAA-MM-JJ, a space, and the time as HH-MM.
			if (WDAPIChaine.position(GWDPScanToPdf_Mobile.vWD_OptionNewPdfDefaultName,new WDChaineU("%d")).opSup(0)) {
				((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_Name.setValeur(WDAPIChaine.remplace(GWDPScanToPdf_Mobile.vWD_OptionNewPdfDefaultName,new WDChaineU("%d"),WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"AAAA-MM-JJ").opPlus(" ").opPlus(WDAPIDate.heureVersChaine(WDAPIDate.heureSys(),"HH-MM"))));
				// If a PDF with that name already exists, the name is cleared so the numbered loop
				// below picks a free one.
				if (WDAPIFichier.fFichierExiste(GWDPScanToPdf_Mobile.vWD_DefaultPdfDir.opPlus(((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_Name).opPlus(".pdf").getString()).getBoolean()) {
					((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_Name.setValeur("");
				}
			}

			// The loop runs when no name was kept and the option is not empty. An option without
			// "%d" always lands here, since the first block is skipped. An empty option leaves the
			// name empty.
			if ((((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_Name.opEgal("") & GWDPScanToPdf_Mobile.vWD_OptionNewPdfDefaultName.opDiff(""))) {
				// The counter starts at 1 and is formatted with "03d", so "Scan %d" gives "Scan
				// <date> <time> 001", then "002", and so on.
				vLi.setValeur(1);
				// The date and time are read again on each pass. The loop stops at the first name
				// whose PDF file does not exist, with no upper bound on the counter.
				while (true) {
					((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_Name.setValeur(WDAPIChaine.remplace(GWDPScanToPdf_Mobile.vWD_OptionNewPdfDefaultName,new WDChaineU("%d"),WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"AAAA-MM-JJ").opPlus(" ").opPlus(WDAPIDate.heureVersChaine(WDAPIDate.heureSys(),"HH-MM")))
							.opPlus(" ").opPlus(WDAPINum.numeriqueVersChaine(vLi,"03d")));
					// The existence test uses the same folder + name + ".pdf" rule as the list
					// handlers.
					if (WDAPIFichier.fFichierExiste(GWDPScanToPdf_Mobile.vWD_DefaultPdfDir.opPlus(((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_Name).opPlus(".pdf").getString()).getBoolean()) {
						vLi.opInc();
					}
					else {
						break;
					}
				}
			}

			((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagTitle.setValeur("");
			((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagSubject.setValeur("");
			((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagAuthor.setValeur(GWDPScanToPdf_Mobile.vWD_OptionPdfTagAuthor);
			((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagKeywords.setValeur("");
			((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_CreationDate.setValeur("");

			// Empties the shared image list before the new PDF starts, so no pages carry over from
			// an earlier one.
			WDAPITableau.tableauSupprimeTout(GWDPScanToPdf_Mobile.vWD_ListeImages);


			// Outside test mode, each ".jpg" in the images folder is passed to fWD_deletePicture.
			// The CRLF-separated list from fListeFichier is walked one entry at a time.
			if (!WDAPIVM.enModeTest().getBoolean()) {
				// delete all image from dir
				vLlisteImages.setValeur(WDAPIFichier.fListeFichier(GWDPScanToPdf_Mobile.vWD_DefaultImagesDir.opPlus("*.jpg").getString()));
				// The iterator is declared outside try so the finally block can close it even when
				// a deletion throws.
				IWDParcours vParcours1 = null;
		        try {
		        	vParcours1 =
		                WDParcoursSousChaine.pourTout(
		                        new WDChaineU(),
		                        vLlisteImages.getString(),
		                	    "\r\n",
		                        2);
		               while (vParcours1.testParcours()) {
		            	   GWDCPProceduresAndroid.fWD_deletePicture(vParcours1.getVariableParcours());
		               }
		        }
		        finally {
		        	if (vParcours1 != null)
		        		vParcours1.finParcours();
		        }

			}

			// ==============================================================================================================================================
			// Mode Test
			if (WDAPIVM.enModeTest().getBoolean()) {
				// Test mode only: seeds the list with one entry, test.jpg in the images folder, at
				// version 1 and number 1 with no rotation; its modified path comes from the global
				// vWD_CheminPhotoEncoursModifiee.
				GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours.setValeur(GWDPScanToPdf_Mobile.vWD_DefaultImagesDir.opPlus("test.jpg"));
					WDObjet vLnewImage = new GWDCStructImages();
					((GWDCStructImages)vLnewImage.getValeur()).mWD_Chemin.setValeur(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours);
					((GWDCStructImages)vLnewImage.getValeur()).mWD_Nom.setValeur(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours);
					((GWDCStructImages)vLnewImage.getValeur()).mWD_CurrentVersion.setValeur(1);
					((GWDCStructImages)vLnewImage.getValeur()).mWD_CurrentNum.setValeur(1);
					((GWDCStructImages)vLnewImage.getValeur()).mWD_Rotation.setValeur(0);
					((GWDCStructImages)vLnewImage.getValeur()).mWD_CheminModifie.setValeur(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee);
					((GWDCStructImages)vLnewImage.getValeur()).mWD_EnhanceVersionNo.setValeur(0);
					// Appended after the clear above, so in test mode the list holds exactly this
					// one image.
					WDAPITableau.tableauAjoute(GWDPScanToPdf_Mobile.vWD_ListeImages,vLnewImage);
			}


			// Marks the new PDF as unmodified before its window opens.
			GWDPScanToPdf_Mobile.vWD_PdfEnCoursModifie.setValeur(false);
			
			WDAPIFenetre.ouvreFille(GWDPScanToPdf_Mobile.ms_Project.mWD_WinNewPdf);	
			
		}
	
		/**
		 * Press and release visuals for this area are delegated to the global procedures
		 * fWD_boutonAppuye and fWD_boutonRelache.
		 */
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();

			GWDCPProceduresGlobales.fWD_boutonAppuye(WDContexte.getMoiMeme());
		}
	
		public void relacheBoutonGauche()
		{
			super.relacheBoutonGauche();

			GWDCPProceduresGlobales.fWD_boutonRelache(WDContexte.getMoiMeme());
		}
	
	}
	
	// Plus icon drawn over the create area; it has click detection off and no listener, so it has
	// no handler of its own.
	class GWDImage8 extends WDChampImage 
	{
	
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		
		public void initialiserObjet() 
		{
			super.initialiserObjet();
			
			setFenetre(GWDFWinMain.this.getWDFenetreThis());
			setQuid(3402769354845900667L);
			setChecksum("1197862510");
			setNom("Image8");
			setType(8);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(23,73);
			setTailleInitiale(34,29);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\plus2.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(8);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(1);
			setParamImage(6,0,true,100);
			setZoneClicage(false);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215,creerPolice("Droid Sans",-9,0),0);
			setCadreExterieur(1,-1,1644825,0,4,4);

			activerEcoute();
						
			terminerInitialisation();
		}
	
		public void activerEcoute() {
		}
	
	}
	
	// Static "Create PDF" caption over the create area; no listener.
	class GWDLibelleCreatePdf extends WDLibelle 
	{
	
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		
		public void initialiserObjet() 
		{
			super.initialiserObjet();
			
			setFenetre(GWDFWinMain.this.getWDFenetreThis());
			setQuid(3402769354845966203L);
			setChecksum("1197925766");
			setNom("Libell\u00e9CreatePdf");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Create PDF");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(67,70);
			setTailleInitiale(200,34);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(9);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215,-1,creerPolice("@Arial Unicode MS",-12,0),3);
			setCadreExterieur(1,-1,1644825,0,4,4);

			activerEcoute();
						
			terminerInitialisation();
		}
	
		public void activerEcoute() {
		}
	
	}
	
	// Welcome text, hidden at start; init shows it only when the list has no rows.
	class GWDLibelleWelcome extends WDLibelle 
	{
	
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		
		public void initialiserObjet() 
		{
			super.initialiserObjet();
			
			setFenetre(GWDFWinMain.this.getWDFenetreThis());
			setQuid(3407887860251359675L);
			setChecksum("804339463");
			setNom("Libell\u00e9Welcome");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Welcome to ScanToPDF Mobile, the easiest way to create PDFs from your pictures.");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(9,169);
			setTailleInitiale(299,149);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(5);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(false);
			setAltitude(10);
			setTauxAncrage(1000,1000,500,200);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0,-1,creerPolice("MS Shell Dlg",-11,0),3);
			setCadreExterieur(1,-1,14737632,8421504,4,4);

			activerEcoute();
						
			terminerInitialisation();
		}
	
		public void activerEcoute() {
		}
	
	}
	
	// Button placed at negative coordinates, left of and above the window's 0,0 origin, with no
	// listener registered.
	class GWDBouton1 extends WDBouton 
	{
	
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		
		public void initialiserObjet() 
		{
			super.initialiserObjet();
			
			setFenetre(GWDFWinMain.this.getWDFenetreThis());
			setQuid(3408358927974438942L);
			setChecksum("809470881");
			setNom("Bouton1");
			setType(4);
			setLibelle("Button");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(-595,-117);
			setTailleInitiale(156,48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(11);
			setTauxAncrage(0,1000,1000,1000);
			setNumTab(2);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("",0,2);
			setStyleLibelleRepos(0,creerPolice("Droid Sans",-9,0));
			setStyleLibelleSurvol(0,creerPolice("Droid Sans",-9,0));
			setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-9,0));
			setStyleCadreRepos(2,13553358,1644825,0,4,4);
			setStyleCadreSurvol(2,13553358,1644825,0,4,4);
			setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
			setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,6,9);
			setImageFond("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10",1,0,1,1);

			activerEcoute();
						
			terminerInitialisation();
		}
	
		public void activerEcoute() {
		}
	
	}
	
	// Placed at negative coordinates and never clicked; init uses its value as the picture source
	// for ImageLogo in the free version.
	class GWDImageLogoFreeVersion extends WDChampImage 
	{
	
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		
		public void initialiserObjet() 
		{
			super.initialiserObjet();
			
			setFenetre(GWDFWinMain.this.getWDFenetreThis());
			setQuid(2351844450182178964L);
			setChecksum("1018733797");
			setNom("ImageLogoFreeVersion");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-190,-23);
			setTailleInitiale(53,50);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\72x72free.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(12);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(1);
			setParamImage(6,0,true,100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("Arial",-8,0),0);
			setCadreExterieur(1,-1,14737632,6316128,4,4);

			activerEcoute();
						
			terminerInitialisation();
		}
	
		public void activerEcoute() {
		}
	
	}
	
	// Window-level flag that limits the missing SD card warning to one display; it holds no
	// boolean until declarerGlobale allocates one.
	public WDObjet vWD_WarningAffiche = WDVarNonAllouee.ref;
	
	// Allocates the flag as false and registers it under the name "WarningAffiché".
	public void declarerGlobale(WDObjet [] pTabParam) {
	vWD_WarningAffiche=new WDBooleen();
	vWD_WarningAffiche.setValeur(false);
	ajouterVariableGlobale("WarningAffiché",vWD_WarningAffiche);
	}
	
	// Window start-up. It either jumps to a remembered page or refreshes the PDF list: it checks
	// the free-version limit, warns once about a missing SD card, lists, sorts and shows the
	// files, and toggles the welcome text. Any WDException goes to the global exception procedure.
	public void init() 
	{
		super.init();
		
		WDObjet vLlistePdf = new WDChaineU();
		WDObjet vLcheminPdf = new WDChaineU();
		WDObjet vLpos= WDVarNonAllouee.ref;
		WDObjet vLi = new WDEntier();
		WDObjet vLfichierPdf = WDVarNonAllouee.ref;
	
		try{ // WL - 1
		// Records this window's name as the current page in the shared global.
		GWDPScanToPdf_Mobile.vWD_CurrentPage.setValeur(WDContexte.getMoiMeme().getNom());
		// Free version only: the header logo takes the value of the off-screen free logo.
		if (GWDPScanToPdf_Mobile.vWD_FreeVersion.getBoolean()) {
			this.mWD_ImageLogo.setValeur(this.mWD_ImageLogoFreeVersion);
		}
		// Applies the localised texts to this window's fields by window name.
		GWDCPProceduresGlobales.fWD_localiseChampsFenetre(WDContexte.getMoiMeme().getNom());
		// si NextPageFromWinMain est renseigné sous Android,
		// on ouvre immédiatement la page mémorisée
		if (GWDPScanToPdf_Mobile.vWD_NextPageFromWinMain.opDiff("")&GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean()) {
			// The global holds three CRLF-separated parts: a window name, then two parameters;
			// extraitChaine counts from 1. "WinX\r\nA\r\nB" opens WinX with "A" and "B". In this
			// branch the PDF list is not refreshed.
			WDAPIFenetre.ouvreFille(WDAPIChaine.extraitChaine(GWDPScanToPdf_Mobile.vWD_NextPageFromWinMain,1,new WDChaineU("\r\n")),new WDObjet[]{WDAPIChaine.extraitChaine(GWDPScanToPdf_Mobile.vWD_NextPageFromWinMain,2,new WDChaineU("\r\n")),WDAPIChaine.extraitChaine(GWDPScanToPdf_Mobile.vWD_NextPageFromWinMain,3,new WDChaineU("\r\n"))});
			// Clearing it makes the jump happen once; the next init refreshes the list.
			GWDPScanToPdf_Mobile.vWD_NextPageFromWinMain.setValeur(""); // reset de la globale
		}
		else {
			// check if free version
			if (GWDPScanToPdf_Mobile.vWD_FreeVersion.getBoolean()&GWDPScanToPdf_Mobile.vWD_NbPdfCreated.opSupEgal(GWDPScanToPdf_Mobile.vWD_NbMaxPdfFreeVersion)) {
				// Turns on the banner once the number of PDFs created reaches the free limit; init
				// never turns it off.
				GWDPScanToPdf_Mobile.vWD_Banniere.setValeur(true);
			}
			
			// si pas SD Card
			if (!WDAPIVM.enModeTest().getBoolean()&&!GWDCPProceduresAndroid.fWD_carteSDDispo().getBoolean()&&!vWD_WarningAffiche.getBoolean()) {
				// The flag is set before the dialog, so the warning shows at most once while this
				// window object keeps its value. Test mode skips the check.
				vWD_WarningAffiche.setValeur(true);
				// titreSuivant sets the title of the next dialog, so it must run before info.
				WDAPIFenetre.titreSuivant(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("Warning")).getString());
				WDAPIDialogue.info(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("WinMain.NoSDCard")).getString());
				
			}
			
			// Remplissage ZRP
			WDTableauSimple vLtabFichiersPdf = new WDTableauSimple(1,new int[]{0},0,new IWDAllocateur(){public WDObjet creerInstance() {return(new GWDCStructFichierPdf());}public Class getClasseWD() {return(GWDCStructFichierPdf.class);}public int getTypeWL() { return(36); }public boolean isDynamique() {return(false);}});
			// Lists only the "*.pdf" files directly in the default folder, not in subfolders, as
			// one CRLF-separated string.
			vLlistePdf.setValeur(WDAPIFichier.fListeFichier(GWDPScanToPdf_Mobile.vWD_DefaultPdfDir.opPlus("*.pdf").getString(),new WDEntier(WDAPIFichier.FR_NON_RECURSIF)));
	
			// Reset before the loop so that afterwards it equals the number of files found, 0 for
			// an empty folder.
			GWDPScanToPdf_Mobile.vWD_NbTotalPdf.setValeur(0);
			IWDParcours vParcours1 = null;
	        try {
	        	vParcours1 =
	                WDParcoursSousChaine.pourTout(
	                        vLcheminPdf,
	                        vLlistePdf.getString(),
	                	    "\r\n",
	                        2);
	        
	               // For each listed path: count it, build a structure with the path and the
	               // file's date-time, and append it to the temporary array.
	               while (vParcours1.testParcours()) {
	            	   GWDPScanToPdf_Mobile.vWD_NbTotalPdf.opInc();
	            	   // A fresh structure is allocated on every pass so array entries do not
	            	   // share one object.
	            	   vLfichierPdf= new GWDCStructFichierPdf();
	            	   ((GWDCStructFichierPdf)vLfichierPdf.getValeur()).mWD_Chemin.setValeur(vParcours1.getVariableParcours());
	            	   ((GWDCStructFichierPdf)vLfichierPdf.getValeur()).mWD_DateHeureFichier.setValeur(WDAPIFichier.fDateHeure(vParcours1.getVariableParcours().getString()));
					// Alimente le tableau
	            	   WDAPITableau.tableauAjoute(vLtabFichiersPdf,vLfichierPdf);
	               }
	  
	        } finally {
	        	// The iterator is released in finally even when the loop throws.
	        	if (vParcours1 != null)
	        		vParcours1.finParcours();
	        }

	        // order the file list according to option
	        if (GWDPScanToPdf_Mobile.vWD_OptionPdfListOrder.opEgal(1)) {
			    // Tri par date desc
	        	WDAPITableau.tableauTrie(vLtabFichiersPdf,4,new WDChaineU("-DateHeureFichier"));
	        } else {
	        	// Option 1 sorts newest first, since "-" makes the DateHeureFichier sort
	        	// descending. Option 2 sorts by path in ascending order. Any other value keeps the
	        	// order fListeFichier returned.
	        	if (GWDPScanToPdf_Mobile.vWD_OptionPdfListOrder.opEgal(2)) {
				    // Tri par nom croissant
				    WDAPITableau.tableauTrie(vLtabFichiersPdf,4,new WDChaineU("Chemin"));
	        	}
	        }
	
			// Removes every row before refilling, so a later init does not append duplicates.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(this.mWD_ZoneRepeteePdf);
			IWDParcours vParcours2 = null;
	        try {
	        	vParcours2 =
	                WDParcoursFactory.pourTout(
	                        vLtabFichiersPdf,
	                		WDParcoursFactory.creerVariableParcours(vLtabFichiersPdf),
	                        null,
	                        null,
	                        null,
	                        2);
	        	// Boucle Alimentation ZRP
	               while (vParcours2.testParcours()) {
	            	   // Each new row becomes the last occurrence, so the count is that row's
	            	   // index: for the third file vLi is 3 and its number label shows 3.
	            	   WDAPIZoneRepetee.zoneRepeteeAjoute(this.mWD_ZoneRepeteePdf);
	            	   vLi.setValeur(this.mWD_ZoneRepeteePdf.getOccurrence());
	            	   this.mWD_ZoneRepeteePdf.get(vLi).get("Libell\u00e9NoPdf").setValeur(vLi);
	            	   // The name label gets the path's file part without its extension, which the
	            	   // row handlers turn back into a path by adding ".pdf".
	            	   this.mWD_ZoneRepeteePdf.get(vLi).get("Libell\u00e9NomPdf").setValeur(WDAPIFichier.fExtraitChemin(((GWDCStructFichierPdf)vParcours2.getVariableParcours().getValeur()).mWD_Chemin.getString(),TextUtil.FICHIER));
	            	   this.mWD_ZoneRepeteePdf.get(vLi).get("Libell\u00e9DescriptionPdf").setValeur(GWDCPProceduresGlobales.fWD_formatPdfdescription(((GWDCStructFichierPdf)vParcours2.getVariableParcours().getValeur()).mWD_Chemin));
		
	               }
	  
	        } finally {
	        	if (vParcours2 != null)
	        		vParcours2.finParcours();
	        }
	        
			// The welcome text is visible exactly when the zone has 0 rows.
			this.mWD_LibelleWelcome.setVisible(this.mWD_ZoneRepeteePdf.getOccurrence().opEgal(0));
	
			GWDCPProceduresGlobales.fWD_sablierAffiche();
			GWDCPProceduresGlobales.fWD_sablierFin();
	
		} // sinon
	
	  	} // WL - 1
	  	
	  	catch(WDException e) {
	  	// Hands the exception to the global procedure named "ProcéduresGlobales.TraiteException".
	  	e.executerProcedureWL("Proc\u00e9duresGlobales.TraiteException");
	  	} // WL - 1
	
	}
	
	// Calls WDAPIFenetre.initFenetre every time this window gains focus.
	public void priseDeFocus() 
	{
		super.priseDeFocus();
		
		WDAPIFenetre.initFenetre();
	}
	
	// Enables the focus event so priseDeFocus runs.
	public void activerEcoute() 
	{
		activerEcouteurFocus();
	}
	
	
	// Must run before initialiserObjet, which calls initialiserObjet on each of these fields and
	// would hit null if they did not exist yet.
	protected void creerChamps() 
	{
		mWD_ZoneRepeteePdf = new GWDZoneRepeteePdf();
		mWD_Libelle1 = new GWDLibelle1();
		mWD_ImageLogo = new GWDImageLogo();
		mWD_Image2 = new GWDImage2();
		mWD_Image5 = new GWDImage5();
		mWD_Image6 = new GWDImage6();
		mWD_ImageCreateNewPdf = new GWDImageCreateNewPdf();
		mWD_Image8 = new GWDImage8();
		mWD_LibelleCreatePdf = new GWDLibelleCreatePdf();
		mWD_LibelleWelcome = new GWDLibelleWelcome();
		mWD_Bouton1 = new GWDBouton1();
		mWD_ImageLogoFreeVersion = new GWDImageLogoFreeVersion();

	}
	
	// Sets the window properties, then initialises each field and registers it under its name,
	// with terminerInitialisation after all of them.
	public void initialiserObjet() 
	{
		setQuid(3402769354844786555L);
		setChecksum("1201864759");
		setNom("WinMain");
		setType(1);
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(11431680);
		setPositionInitiale(0,0);
		setTailleInitiale(320,480);
		setTitre("");
		setTailleMin(-1,-1);
		setTailleMax(20000,20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond("",4,0,1);

		activerEcoute();
	
		// The list zone is initialised first; its own initialiserObjet also builds and registers
		// its five row fields.
		mWD_ZoneRepeteePdf.initialiserObjet();
		ajouter("ZoneR\u00e9p\u00e9t\u00e9ePdf", mWD_ZoneRepeteePdf);
		
		mWD_Libelle1.initialiserObjet();
		ajouter("Libell\u00e91", mWD_Libelle1);
		
		mWD_ImageLogo.initialiserObjet();
		ajouter("ImageLogo", mWD_ImageLogo);
		
		mWD_Image2.initialiserObjet();
		ajouter("Image2", mWD_Image2);
		
		mWD_Image5.initialiserObjet();
		ajouter("Image5", mWD_Image5);
		
		mWD_Image6.initialiserObjet();
		ajouter("Image6", mWD_Image6);
		
		mWD_ImageCreateNewPdf.initialiserObjet();
		ajouter("ImageCreateNewPdf", mWD_ImageCreateNewPdf);
		
		mWD_Image8.initialiserObjet();
		ajouter("Image8", mWD_Image8);
		
		mWD_LibelleCreatePdf.initialiserObjet();
		ajouter("Libell\u00e9CreatePdf", mWD_LibelleCreatePdf);
		
		mWD_LibelleWelcome.initialiserObjet();
		ajouter("Libell\u00e9Welcome", mWD_LibelleWelcome);
		
		mWD_Bouton1.initialiserObjet();
		ajouter("Bouton1", mWD_Bouton1);
		
		mWD_ImageLogoFreeVersion.initialiserObjet();
		ajouter("ImageLogoFreeVersion", mWD_ImageLogoFreeVersion);
		terminerInitialisation();
	}
	
	// Fixed display flags: maximised, no title bar, system bar shown, no automatic scrolling, no
	// action bar.
	public boolean isMaximisee() 
	{
		return true;
	}
	
	
	public boolean isAvecBarreDeTitre() {
		return false;
	}
	
	public boolean isAvecBarreSysteme() {
		return true;
	}
	
	public boolean isAvecAscenseurAuto() {
		return false;
	}
	
	public boolean isAvecActionBar() {
		return false;
	}
	
	// Name of the style template applied to this window.
	public String getNomGabarit() {
		return "150 ActivAndroid 2";
	}
	
	
	// Null until creerChamps runs.
	public GWDZoneRepeteePdf mWD_ZoneRepeteePdf;
	public GWDLibelle1 mWD_Libelle1;
	public GWDImageLogo mWD_ImageLogo;
	public GWDImage2 mWD_Image2;
	public GWDImage5 mWD_Image5;
	public GWDImage6 mWD_Image6;
	public GWDImageCreateNewPdf mWD_ImageCreateNewPdf;
	public GWDImage8 mWD_Image8;
	public GWDLibelleCreatePdf mWD_LibelleCreatePdf;
	public GWDLibelleWelcome mWD_LibelleWelcome;
	public GWDBouton1 mWD_Bouton1;
	public GWDImageLogoFreeVersion mWD_ImageLogoFreeVersion;
	
	// Activity for this window; it does not create a window of its own but returns the one held by
	// the project.
	static public class WDActiviteFenetre extends WDActivite
	{
		public WDActiviteFenetre()
		{
			super();
		}
		
		protected WDFenetre getFenetre()
		{
			// Returns the project's shared WinMain instance, so the activity and the rest of the
			// app work on the same window object.
			return GWDPScanToPdf_Mobile.ms_Project.mWD_WinMain;
		}
	}
}
