/*
 * Shows a borderless popup menu of actions for the PDF whose path is in the project-wide
 * vWD_CheminPdfEncours. init fills a repeating zone with up to eight rows, each holding an icon
 * copied from a hidden image control and a label looked up by key. Picking a row runs
 * selectionLigne, which either acts on the PDF directly (view, delete, email, share, print) or
 * writes a page name into one of the project's vWD_NextPageFrom* variables, then closes the popup.
 * Those variables are read by code outside this window. The window and its controls are built in a
 * fixed order: creerChamps, then initialiserObjet, then init.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.api.WDCOM.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDPRN.WDAPIPrint;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.util.TextUtil;

public class GWDFPopupListPdf extends WDFenetre
{
	/**
	 * List control whose rows are the menu entries; selectionLigne on its class holds all the menu
	 * actions.
	 */
	public GWDZoneRepetee mWD_ZoneRepetee;
	/**
	 * Image controls from here down are only icon sources: init copies each one into the Image
	 * cell of one row, and their x positions (around -550) place them left of the 221-pixel-wide
	 * window.
	 */
	public GWDImageDelete mWD_ImageDelete;
	public GWDImageView mWD_ImageView;
	public GWDImageEmail mWD_ImageEmail;
	public GWDImageFTP mWD_ImageFTP;
	public GWDImageRename mWD_ImageRename;
	public GWDImageEdit mWD_ImageEdit;
	public GWDImageShare mWD_ImageShare;
	public GWDImagePrint mWD_ImagePrint;



	public GWDFPopupListPdf()
	{
		super();
	}

	/**
	 * Builds the menu rows; it reads mWD_ZoneRepetee and the image fields, so creerChamps and
	 * initialiserObjet must already have run.
	 */
	@Override
	public void init()
	{
		super.init();
		// Seven calls add seven empty rows, one for each fixed entry; rows are then addressed by
		// 1-based index, so get(1) to get(7) need all seven to exist.
		WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZoneRepetee);
		WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZoneRepetee);
		WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZoneRepetee);
		WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZoneRepetee);
		WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZoneRepetee);
		WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZoneRepetee);
		WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZoneRepetee);
		// The cell names "Image" and "Libellé" must match the names given to ajouterChamp in the
		// zone's initialiserSousObjets, or the lookup finds no cell. Row order here fixes the
		// numbers that selectionLigne tests: 1 Open, 2 Edit, 3 Rename, 4 Delete, 5 Email, 6
		// OpenIn, 7 Print, 8 FTP.
		mWD_ZoneRepetee.get(1).get("Image").setValeur(mWD_ImageView);
		mWD_ZoneRepetee.get(1).get("Libellé").setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("Open")));
		mWD_ZoneRepetee.get(2).get("Image").setValeur(mWD_ImageEdit);
		mWD_ZoneRepetee.get(2).get("Libellé").setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("Edit")));
		mWD_ZoneRepetee.get(3).get("Image").setValeur(mWD_ImageRename);
		mWD_ZoneRepetee.get(3).get("Libellé").setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("Rename")));
		mWD_ZoneRepetee.get(4).get("Image").setValeur(mWD_ImageDelete);
		mWD_ZoneRepetee.get(4).get("Libellé").setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("Delete")));
		mWD_ZoneRepetee.get(5).get("Image").setValeur(mWD_ImageEmail);
		mWD_ZoneRepetee.get(5).get("Libellé").setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("Email")));
		mWD_ZoneRepetee.get(6).get("Image").setValeur(mWD_ImageShare);
		mWD_ZoneRepetee.get(6).get("Libellé").setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("OpenIn")));
		mWD_ZoneRepetee.get(7).get("Image").setValeur(mWD_ImagePrint);
		mWD_ZoneRepetee.get(7).get("Libellé").setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("Print")));
		// The eighth row, FTP, is added only when the Android flag is true and an FTP host is set;
		// otherwise the menu has seven rows and selectionLigne never sees 8 from this list.
		if(GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean()&&GWDPScanToPdf_Mobile.vWD_OptionFtpHost.opDiff("")) {
			WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZoneRepetee);
			mWD_ZoneRepetee.get(8).get("Image").setValeur(mWD_ImageFTP);
			mWD_ZoneRepetee.get(8).get("Libellé").setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("FTP")));
		}
	}

	/**
	 * Left empty, so the window itself registers no event listeners; only the zone and its Image
	 * cell do.
	 */
	@Override
	public void activerEcoute()
	{
	}


	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.WDObjet#declarerGlobale(fr.pcsoft.wdjava.framework.WDObjet[])
	 */
	@Override
	public void declarerGlobale(WDObjet[] table_P)
	{
		// Hands any window parameters to the base class; the loop that follows reads none of them.
		super.declarerGlobale(table_P);
		if(table_P!=null) {
			for (int nI_local = 0, tailleTableau_local = table_P.length; nI_local < tailleTableau_local; nI_local++)
			{
			}
		}
	}

	@Override
	protected void creerChamps()
	{
		// Only creates the control objects; their properties and registration happen later in
		// initialiserObjet, which dereferences every field set here.
		mWD_ZoneRepetee = new GWDZoneRepetee();
		mWD_ImageDelete = new GWDImageDelete();
		mWD_ImageView = new GWDImageView();
		mWD_ImageEmail = new GWDImageEmail();
		mWD_ImageFTP = new GWDImageFTP();
		mWD_ImageRename = new GWDImageRename();
		mWD_ImageEdit = new GWDImageEdit();
		mWD_ImageShare = new GWDImageShare();
		mWD_ImagePrint = new GWDImagePrint();
	}

	@Override
	public void initialiserObjet()
	{
		// Window-level properties are set first, then each child is initialised and registered by
		// name, and terminerInitialisation runs last, after all children are added.
		setQuid(3413284821922872135L);
		setChecksum("1065065054");
		setNom("PopupListPdf");
		setType(1);
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(1644825);
		setPositionInitiale(0, 0);
		setTailleInitiale(221, 261);
		setTitre("");
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond("", 4, 0, 1);
		activerEcoute();
		// Each child runs its own initialiserObjet before ajouter registers it under its name; the
		// zone's initialiserObjet in turn builds its Libellé and Image cells.
		mWD_ZoneRepetee.initialiserObjet();
		ajouter("ZoneRépétée",mWD_ZoneRepetee);
		mWD_ImageDelete.initialiserObjet();
		ajouter("ImageDelete",mWD_ImageDelete);
		mWD_ImageView.initialiserObjet();
		ajouter("ImageView",mWD_ImageView);
		mWD_ImageEmail.initialiserObjet();
		ajouter("ImageEmail",mWD_ImageEmail);
		mWD_ImageFTP.initialiserObjet();
		ajouter("ImageFTP",mWD_ImageFTP);
		mWD_ImageRename.initialiserObjet();
		ajouter("ImageRename",mWD_ImageRename);
		mWD_ImageEdit.initialiserObjet();
		ajouter("ImageEdit",mWD_ImageEdit);
		mWD_ImageShare.initialiserObjet();
		ajouter("ImageShare",mWD_ImageShare);
		mWD_ImagePrint.initialiserObjet();
		ajouter("ImagePrint",mWD_ImagePrint);
		terminerInitialisation();
	}

	/**
	 * These overrides fix the window frame: not maximised, no title bar, no action bar, with a
	 * system bar and automatic scrollbars.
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
		// Name of the style template the framework applies to this window.
		return "150 ActivAndroid 2";
	}

	/**
	 * Android activity that hosts the popup; it always returns the one shared instance held by the
	 * project object, so any state set on that instance is kept between openings.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPScanToPdf_Mobile.ms_Project.mWD_PopupListPdf;
		}

	}

	/**
	 * Hidden icon source for the Print row (row 7); it has no event handlers because it is never
	 * tapped itself.
	 */
	class GWDImagePrint extends WDChampImage
	{
		public GWDImagePrint()
		{
			super();
		}

		@Override
		public void activerEcoute()
		{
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
			// Binds the control to the outer window instance; it must come before the other
			// setters, which belong to that window's control tree.
			setFenetre(GWDFPopupListPdf.this.getWDFenetreThis());
			setQuid(2374840494997690406L);
			setChecksum("662832959");
			setNom("ImagePrint");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			// This x position is far left of the 221-pixel window, so the control stays out of
			// view while its picture is reused in the list.
			setPositionInitiale(-554, 450);
			setTailleInitiale(55, 56);
			// The initial value is the image file whose picture init copies into the row's Image
			// cell.
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\imprimer.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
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
			// activerEcoute is empty here, so no listeners are attached before
			// terminerInitialisation closes setup.
			activerEcoute();
			terminerInitialisation();
		}

	}

	/**
	 * Hidden icon source for the OpenIn (share) row, row 6; it is set up the same way as the Print
	 * icon and differs only in identity, position, depth and picture.
	 */
	class GWDImageShare extends WDChampImage
	{
		public GWDImageShare()
		{
			super();
		}

		@Override
		public void activerEcoute()
		{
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
			setFenetre(GWDFPopupListPdf.this.getWDFenetreThis());
			setQuid(2351569086704963979L);
			setChecksum("779703147");
			setNom("ImageShare");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-553, 379);
			setTailleInitiale(55, 56);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ic_action_share2.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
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

	}

	/**
	 * Hidden icon source for the Edit row, row 2.
	 */
	class GWDImageEdit extends WDChampImage
	{
		public GWDImageEdit()
		{
			super();
		}

		@Override
		public void activerEcoute()
		{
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
			setFenetre(GWDFPopupListPdf.this.getWDFenetreThis());
			setQuid(3413284821923461959L);
			setChecksum("1062827517");
			setNom("ImageEdit");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-553, 311);
			setTailleInitiale(55, 56);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\crayon2.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(0, 1000, 100, 1000);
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

	}

	/**
	 * Hidden icon source for the Rename row, row 3.
	 */
	class GWDImageRename extends WDChampImage
	{
		public GWDImageRename()
		{
			super();
		}

		@Override
		public void activerEcoute()
		{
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
			setFenetre(GWDFPopupListPdf.this.getWDFenetreThis());
			setQuid(3413284821923396423L);
			setChecksum("1062761981");
			setNom("ImageRename");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-553, 241);
			setTailleInitiale(55, 56);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\crayon.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(0, 1000, 100, 1000);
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

	}

	/**
	 * Hidden icon source for the FTP row, which exists only when init adds row 8.
	 */
	class GWDImageFTP extends WDChampImage
	{
		public GWDImageFTP()
		{
			super();
		}

		@Override
		public void activerEcoute()
		{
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
			setFenetre(GWDFPopupListPdf.this.getWDFenetreThis());
			setQuid(3413284821923330887L);
			setChecksum("1062696445");
			setNom("ImageFTP");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-555, 170);
			setTailleInitiale(55, 56);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ic_action_send.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(0, 1000, 100, 1000);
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

	}

	/**
	 * Hidden icon source for the Email row, row 5.
	 */
	class GWDImageEmail extends WDChampImage
	{
		public GWDImageEmail()
		{
			super();
		}

		@Override
		public void activerEcoute()
		{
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
			setFenetre(GWDFPopupListPdf.this.getWDFenetreThis());
			setQuid(3413284821923265351L);
			setChecksum("1062630909");
			setNom("ImageEmail");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-552, 91);
			setTailleInitiale(55, 56);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ic_action_mail.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(0, 1000, 100, 1000);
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

	}

	/**
	 * Hidden icon source for the Open row, row 1.
	 */
	class GWDImageView extends WDChampImage
	{
		public GWDImageView()
		{
			super();
		}

		@Override
		public void activerEcoute()
		{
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
			setFenetre(GWDFPopupListPdf.this.getWDFenetreThis());
			setQuid(3413284821923199815L);
			setChecksum("1062565373");
			setNom("ImageView");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-550, 29);
			setTailleInitiale(57, 49);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ic_action_search.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(0, 1000, 100, 1000);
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

	}

	/**
	 * Hidden icon source for the Delete row, row 4.
	 */
	class GWDImageDelete extends WDChampImage
	{
		public GWDImageDelete()
		{
			super();
		}

		@Override
		public void activerEcoute()
		{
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
			setFenetre(GWDFPopupListPdf.this.getWDFenetreThis());
			setQuid(3413284821923134279L);
			setChecksum("1062499837");
			setNom("ImageDelete");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-556, -33);
			setTailleInitiale(57, 49);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ic_action_delete.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(0, 1000, 100, 1000);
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

	}

	/**
	 * The menu list; each row has a Libellé text cell and an Image cell, and choosing a row runs
	 * selectionLigne.
	 */
	class GWDZoneRepetee extends WDZoneRepetee
	{
		public GWDLibelle mWD_Libelle;
		public GWDImage mWD_Image;


		public GWDZoneRepetee()
		{
			super();
			mWD_Libelle = new GWDLibelle();
			mWD_Image = new GWDImage();
		}

		@Override
		public void activerEcoute()
		{
			// Turning on the selection listener is what makes the framework call selectionLigne
			// when a row is picked.
			activerEcouteurSelection();
		}


		//fonction traitement de l'évent selectionLigne
		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			IWDParcours parcoursFichiers = null;
			IWDParcours parcoursImages = null;
			WDObjet WD_vLignesFichiers = new WDChaineU();
			WDObjet WD_vImages = new WDChaineU();
			// The current object is this zone, so comparing it with a number compares the selected
			// row index, using the order set up in init. Every branch below reaches the window
			// close at the end, except FTP with no host, which returns early and leaves the popup
			// open.
			WDObjet WD_n = WDContexte.getMoiMeme();
			// Row 1 opens the current PDF for viewing and changes no navigation variable.
			if (WD_n.opEgal(1)) {
				{
					// Lancement du PDF pour consultation
					GWDCPProceduresAndroid.fWD_affichePdf(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours);
				}
			}
			else {
				 // Row 2 (Edit) takes one of two paths, based on whether the current page name
				 // starts with "WinLanding".
				 if (WD_n.opEgal(2)) {
					// Starts-with is used, so any page name beginning with "WinLanding" takes this
					// short path. It only sets the PDF name and the next-page values and loads no
					// images.
					if(GWDPScanToPdf_Mobile.vWD_CurrentPage.opCommencePar("WinLanding")) {
						// Lancement de la fenêtre d'édition
						GWDPScanToPdf_Mobile.vWD_NextPageFromWinNewPdf.setValeur("");
						// "BACK" is a navigation command read by the landing page; clearing the
						// WinNewPdf value first means no earlier request from that page is still
						// pending.
						GWDPScanToPdf_Mobile.vWD_NextPageFromWinLanding.setValeur("BACK");
						((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_Name.setValeur(WDAPIFichier.fExtraitChemin(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.getString(),TextUtil.FICHIER));
						}
					else {
						// On recherche la liste des Jpg du PDF pour affichage dans le listbox
						GWDCPProceduresGlobales.fWD_sablierAffiche();
						((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_Name.setValeur(WDAPIFichier.fExtraitChemin(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.getString(),TextUtil.FICHIER));
						((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagTitle.setValeur("");
						((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagSubject.setValeur("");
						((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagAuthor.setValeur(GWDPScanToPdf_Mobile.vWD_OptionPdfTagAuthor);
						((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagKeywords.setValeur("");
						((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_CreationDate.setValeur("");
						// Suppression de toutes les anciennes images
						WDAPITableau.tableauSupprimeTout(GWDPScanToPdf_Mobile.vWD_ListeImages);
						// Supprimons les anciennes Jpg si on n'est pas en mode test
						if(!(WDAPIVM.enModeTest().getBoolean())) {
							// The directory value is joined straight to "*.jpg", so it must
							// already end with a path separator for the pattern to match files
							// inside it. In test mode this listing and deletion are skipped.
							WD_vLignesFichiers.setValeur(WDAPIFichier.fListeFichier(GWDPScanToPdf_Mobile.vWD_DefaultImagesDir.opPlus(("*.jpg")).getString()));
							// The try/finally makes sure the substring iterator is released even
							// if deleting a picture throws.
							try
							{
								// fListeFichier returns one file per line, so the list is split on
								// CRLF; an empty list gives no iterations.
								parcoursFichiers = WDParcoursSousChaine.pourTout(new WDChaineU(),WD_vLignesFichiers.getString(),"\r\n",2);
								while (parcoursFichiers.testParcours())
								{
									// Each listed JPG is removed in turn, so images from an
									// earlier PDF do not mix with the ones extracted next.
									GWDCPProceduresAndroid.fWD_deletePicture(parcoursFichiers.getVariableParcours());
								}
							}
							finally
							{
								if (parcoursFichiers!=null)
								{
									parcoursFichiers.finParcours();
								}
							}
						}
						// Extracts the PDF's images into the temp directory; the result is one
						// string naming the images, separated by tabs.
						WD_vImages.setValeur(((GWDCPdf)GWDPScanToPdf_Mobile.vWD_MonPdf.getValeur()).fWD_extraitImages(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours,GWDPScanToPdf_Mobile.vWD_DefaultTempDir));
						try
						{
							// The separator here is a literal tab, matching the format returned by
							// fWD_extraitImages; using CRLF instead would give one single entry.
							parcoursImages = WDParcoursSousChaine.pourTout(new WDChaineU(),WD_vImages.getString(),"	",2);
							while (parcoursImages.testParcours())
							{
								// Each extracted image is added to the project's image list, which
								// was emptied just above, so the list ends in the PDF's page
								// order.
								GWDCPProceduresGlobales.fWD_ajouteImageDansListe(parcoursImages.getVariableParcours());
							}
						}
						finally
						{
							// Releasing the iterator in finally mirrors the file loop above.
							if (parcoursImages!=null)
							{
								parcoursImages.finParcours();
							}
						}
					// Hides the hourglass shown at the start of this branch; it sits after both
					// loops so it stays up during the whole extraction.
					GWDCPProceduresGlobales.fWD_sablierFin();
					// The freshly loaded copy counts as unchanged, so the edit page starts with no
					// pending modifications.
					GWDPScanToPdf_Mobile.vWD_PdfEnCoursModifie.setValeur(false);
					// Asks the main page to open the PDF-building page next; this line is reached
					// only on the non-landing path.
					GWDPScanToPdf_Mobile.vWD_NextPageFromWinMain.setValeur("WinNewPdf");
					}
				}
				else {
					 // Row 3 (Rename) opens no dialog itself; it only names "PopupRename" as the
					 // next page, on whichever page is current.
					 if (WD_n.opEgal(3)) {
						// As with Edit, a starts-with test picks the landing page's variable;
						// every other page uses the main page's variable.
						if(GWDPScanToPdf_Mobile.vWD_CurrentPage.opCommencePar("WinLanding")) {
							GWDPScanToPdf_Mobile.vWD_NextPageFromWinLanding.setValeur("PopupRename");
						}
						else {
							GWDPScanToPdf_Mobile.vWD_NextPageFromWinMain.setValeur("PopupRename");
						}
					}
					else {
						 // Row 4 (Delete) first asks for confirmation, with the PDF's file-name
						 // part inserted into the "AskDelete" label.
						 if (WD_n.opEgal(4)) {
							// Nothing is deleted unless the OK/Cancel procedure returns true.
							if(GWDCPProceduresJava.fWD_monOKCancel(new WDChaineU(""),GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("AskDelete"),WDAPIFichier.fExtraitChemin(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.getString(),TextUtil.FICHIER))).getBoolean()) {
								// Navigation changes only after fWD_deletePdf reports success; on
								// failure the pages stay as they are.
								if(GWDCPProceduresGlobales.fWD_deletePdf().getBoolean()) {
									// An exact match is used here, unlike the starts-with tests
									// for Edit and Rename, so only a page named exactly
									// "WinLanding" sends "BACK" to both pages.
									if(GWDPScanToPdf_Mobile.vWD_CurrentPage.opEgal("WinLanding")) {
										GWDPScanToPdf_Mobile.vWD_NextPageFromWinLanding.setValeur("BACK");
										GWDPScanToPdf_Mobile.vWD_NextPageFromWinNewPdf.setValeur("BACK");
									}
								}
							}
						}
						else {
							 // Row 5 calls the shared email procedure; tapping that row's icon
							 // also runs the Image cell's own click handler.
							 if (WD_n.opEgal(5)) {
								// envoi par email
								GWDCPProceduresGlobales.fWD_envoiEmail();
							}
							else {
								 // Row 6 (OpenIn) is for the paid version only; the free version
								 // shows an information box instead of sharing.
								 if (WD_n.opEgal(6)) {
									// titreSuivant sets the title of the next dialog only, so it
									// must come directly before the info call.
									if(GWDPScanToPdf_Mobile.vWD_FreeVersion.getBoolean()) {
										WDAPIFenetre.titreSuivant(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("WinInfo.LibelleFreeVersion")).getString());
										WDAPIDialogue.info(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("OpenInOnlyPaidVersion")).getString());
										}
									else {
										// Partage (dans une autre appli)
										GWDCPProceduresJava.Share(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.getString());
									}
								}
								else {
									 // Row 7 (Print) has the same free-version check and message
									 // as row 6, then sends the PDF path to the print service.
									 if (WD_n.opEgal(7)) {
										if(GWDPScanToPdf_Mobile.vWD_FreeVersion.getBoolean()) {
											WDAPIFenetre.titreSuivant(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("WinInfo.LibelleFreeVersion")).getString());
											WDAPIDialogue.info(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("OpenInOnlyPaidVersion")).getString());
											}
										else {
											// Envoi le PDF vers l'impression
											if(!(WDAPIPrint.gglImprimeDocument(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.getString()).getBoolean())) {
											}
										}
									}
									else {
										 // Row 8 (FTP) can be chosen only when init added it, but
										 // the host is checked again here.
										 if (WD_n.opEgal(8)) {
											// With no FTP host the user is told the settings are
											// missing, and the early return leaves the popup open.
											if(GWDPScanToPdf_Mobile.vWD_OptionFtpHost.opEgal("")) {
												WDAPIFenetre.titreSuivant("FTP");
												WDAPIDialogue.info(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("SendFtpParamNotSet")).getString());
												return;
											}
											else {
												// The request is a three-line string:
												// "PopupOKCancel", then the action "SendFTP", then
												// the question text, with CRLF between them, for the
												// target page to read.
												if(GWDPScanToPdf_Mobile.vWD_CurrentPage.opEgal("WinLanding")) {
													// The question uses the "AskSendFtp" label filled
													// with the file-name part and the host, for example
													// file "scan1" and host "ftp.example.org".
													GWDPScanToPdf_Mobile.vWD_NextPageFromWinLanding.setValeur(new WDChaineU("PopupOKCancel\r\n" + "SendFTP\r\n").opPlus(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("AskSendFtp"),WDAPIFichier.fExtraitChemin(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.getString(),TextUtil.FICHIER),GWDPScanToPdf_Mobile.vWD_OptionFtpHost)));
												}
												else {
													// Same three-line request as above, written to the
													// main page's variable when the current page is not
													// exactly "WinLanding".
													GWDPScanToPdf_Mobile.vWD_NextPageFromWinMain.setValeur(new WDChaineU("PopupOKCancel\r\n" + "SendFTP\r\n").opPlus(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("AskSendFtp"),WDAPIFichier.fExtraitChemin(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.getString(),TextUtil.FICHIER),GWDPScanToPdf_Mobile.vWD_OptionFtpHost)));
												}
											}
										}
									}
								}
					
					
							}
				
						}
			
					}
		
				}
	
			}
			// Fermeture de la fenêtre
			WDAPIFenetre.ferme();
		}

		@Override
		public void initialiserSousObjets()
		{
			// Cells are registered under "Libellé" and "Image", the names init uses for each row;
			// creerAttributAuto runs only after both are added.
			super.initialiserSousObjets();
			mWD_Libelle.initialiserObjet();
			ajouterChamp("Libellé",mWD_Libelle);
			mWD_Image.initialiserObjet();
			ajouterChamp("Image",mWD_Image);
			creerAttributAuto();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Binds the zone to the outer window; the setters after it configure the list's
			// geometry, selection and style.
			setFenetre(GWDFPopupListPdf.this.getWDFenetreThis());
			setRectCompPrincipal(1,1, 216, 53);
			setQuid(3413284821922937671L);
			setChecksum("1062313261");
			setNom("ZoneRépétée");
			setType(30);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			// The zone is the only control with navigation and tab order enabled, so it is the one
			// the user interacts with.
			setEtatInitial(1);
			setPositionInitiale(2, 2);
			setTailleInitiale(217, 257);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(10);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(1);
			setModeAscenseur(1, 1);
			setModeSelection(99);
			setSaisieEnCascade(false);
			setLettreAppel((char)65535);
			setEnregistrementSortieLigne(true);
			// Unlike the window, the zone is not persistent, so its rows are rebuilt by init
			// rather than kept.
			setPersistant(false);
			setParamAffichage(0, 1, 215, 53);
			setBtnEnrouleDeroule(true);
			setScrollRapide(false, null);
			setDeplacementParDnd(0);
			setSwipe(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
			setCadreExterieur(2, -1, 1644825, 0, 4, 4);
			setCadreCelluleSelection9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4",new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1},new int[]{4, 4, 4, 4},1, 5);
			setStyleSeparateurVerticaux(true, 1644825);
			setStyleSeparateurHorizontaux(3, 16777215);
			setCouleurCellule(1644825, 1644825, 0, 47102);
			setDessinerLigneVide(false);
			// Listeners are turned on before the cells are built, and terminerInitialisation runs
			// only once initialiserSousObjets has added both cells.
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}

		/**
		 * Text cell of each row; init fills it with the localised action name.
		 */
		class GWDLibelle extends WDLibelle
		{
			public GWDLibelle()
			{
				super();
			}

			@Override
			public void activerEcoute()
			{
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
				// Uses the outer window, not the zone, as the owning window for this cell.
				setFenetre(GWDFPopupListPdf.this.getWDFenetreThis());
				setQuid(3413284821923003207L);
				setChecksum("1062366485");
				setNom("Libellé");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(77, 16);
				setTailleInitiale(116, 21);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(16777215, -1, creerPolice("Droid Sans", -9.0, 0), 3);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

		}

		/**
		 * Icon cell of each row; it also reacts to taps, unlike the hidden icon sources.
		 */
		class GWDImage extends WDChampImage
		{
			public GWDImage()
			{
				super();
			}

			@Override
			public void activerEcoute()
			{
				// Only the click listener is enabled here; the press and release handlers below
				// give visual feedback.
				activerEcouteurClic();
			}


			@Override
			public void clicSurBoutonGauche()
			{
				// Tapping the Email row's image starts an email with the current PDF attached.
				super.clicSurBoutonGauche();
				// The zone's value is the selected row, so this handler acts only for row 5
				// (Email) and returns at once for any other row.
				if (!mWD_ZoneRepetee.opEgal(5)) {
					return;
				}
				// Envoi d'un email
				// Sujet (en remplacant les variables %d=date et %n=nom)
				WDAPIEmail.Sujet.setValeur(WDAPIChaine.remplace(WDAPIChaine.remplace(GWDPScanToPdf_Mobile.vWD_OptionEmailTitle,new WDChaineU("%d"),GWDCPProceduresGlobales.fWD_formatDateFichier(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours)),new WDChaineU("%n"),WDAPIFichier.fExtraitChemin(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.getString(),TextUtil.FICHIER)));
				// Destinataire(s) : s'il y a un defaut dans les options, on initialise
				if(GWDPScanToPdf_Mobile.vWD_OptionDefaultEmail.opDiff("")) {
					// Recipient fields are written only when a default address is set; otherwise
					// they are left untouched.
					WDAPIEmail.NbDestinataire.setValeur(1);
					WDAPIEmail.Destinataire.setValeur(GWDPScanToPdf_Mobile.vWD_OptionDefaultEmail);
				}
				// Message
				WDAPIEmail.Message.setValeur("");
				// Pièce(s) jointe(s)
				WDAPIEmail.NbAttache.setValeur(1);
				// Attachment slots are 1-based; with the count set to 1, slot 1 holds the current
				// PDF path.
				WDAPIEmail.Attache.get(1).setValeur(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours);
				// Lancement de l'appli email
				WDAPIEmail.emailLanceAppli();
			}



			@Override
			public void appuiSurBoutonGauche()
			{
				super.appuiSurBoutonGauche();
				// While the finger is down, the pressed cell's background takes the project's
				// pressed-menu colour.
				WDContexte.getMoiMeme().setCouleurFond(GWDPScanToPdf_Mobile.vWD_CouleurFondMenuAppuye.getInt());
			}

			@Override
			public void relacheBoutonGauche()
			{
				super.relacheBoutonGauche();
				// On release, the background is set back to -1, undoing the pressed colour set
				// above.
				WDContexte.getMoiMeme().setCouleurFond(-1);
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
				// Same window binding as the other cells, so this icon belongs to the outer
				// window's control tree.
				setFenetre(GWDFPopupListPdf.this.getWDFenetreThis());
				setQuid(3413284821923068743L);
				setChecksum("1062434301");
				setNom("Image");
				setType(30001);
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(2, 2);
				setTailleInitiale(55, 49);
				setValeurInitiale("");
				setPlan(0);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000, 1000, 1000, 1000);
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

		}

	}

}
