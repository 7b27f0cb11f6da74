/*
 * Runs the screen where the user builds a PDF from images. One thumbnail row is shown for each
 * entry of the shared image list, and the user can add images from the camera or album, reorder,
 * rotate, edit or delete them, then write the PDF. Most state lives in static globals of
 * GWDPScanToPdf_Mobile: vWD_ListeImages holds the pages, vWD_NoPhotoEnCoursDansListe and two path
 * globals mark the selected image, and vWD_PdfEnCours carries the name and tags. Row handlers copy
 * the selected row into those globals first, then call fWD_moveUp, fWD_moveDown, fWD_removeImage
 * or fWD_editImage and ask for the window to be reinitialised; init() is where thumbnail rows are
 * rebuilt from the list. fWD_createPdf passes the list and tags to the shared GWDCPdf object and
 * leaves a "BACK" marker that a later Android init() uses to close the window.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIAlbum;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPICamera;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Window-level controls are held as fields, created in creerChamps and configured and registered
 * in initialiserObjet. Nested classes subclass framework controls to hold each control's settings
 * and event handlers. They reach shared state through GWDPScanToPdf_Mobile and call back into this
 * window through GWDFWinNewPdf.this.
 */
public class GWDFWinNewPdf extends WDFenetre {
	// Définition du centre des variables globales
	public WDObjet vWD_gs_Image = WDVarNonAllouee.ref;
	// Fin de définition du centre des variables globales

	public void fWD_createPdf() {
		// Builds the PDF from the shared image list and writes it to vWD_DefaultPdfDir under the
		// current name plus ".pdf". Every procedure in this window pairs initExecProcLocale with
		// finExecProcLocale in a finally block, so the early return after a failed image still
		// reaches finExecProcLocale.
		initExecProcLocale("CreatePdf");
		try {
			// Shows the hourglass. Each way out must end it: the failure path ends it before its
			// dialog and the success path ends it after the file is generated.
			GWDCPProceduresGlobales.fWD_sablierAffiche();
			// The paper option sets page width and height in inches: A4 is 8.27 x 11.69, Letter is
			// 8.5 x 11 and Legal is 8.5 x 14. Any other value, including an empty one, falls
			// through to the A4 figures in the last branch. The other arguments are the same in
			// every branch: 0, the banner, and the image count returned by tableauOccurrence.
			WDObjet vWD_OptionPaperSize = GWDPScanToPdf_Mobile.vWD_OptionPaperSize;
			if ((vWD_OptionPaperSize).opEgal("A4")) {
				((GWDCPdf) GWDPScanToPdf_Mobile.vWD_MonPdf
						.getValeur())
						.fWD_init(new WDReel(8.27d),
								new WDReel(11.69d),
								new WDReel(0),
								GWDPScanToPdf_Mobile.vWD_Banniere,
								WDAPITableau.tableauOccurrence(GWDPScanToPdf_Mobile.vWD_ListeImages));
			} else if ((vWD_OptionPaperSize).opEgal("Letter")) {
				((GWDCPdf) GWDPScanToPdf_Mobile.vWD_MonPdf
						.getValeur())
						.fWD_init(new WDReel(8.5d), new WDReel(11),
								new WDReel(0),
								GWDPScanToPdf_Mobile.vWD_Banniere,
								WDAPITableau.tableauOccurrence(GWDPScanToPdf_Mobile.vWD_ListeImages));
			} else if ((vWD_OptionPaperSize).opEgal("Legal")) {
				((GWDCPdf) GWDPScanToPdf_Mobile.vWD_MonPdf
						.getValeur())
						.fWD_init(new WDReel(8.5d), new WDReel(14),
								new WDReel(0),
								GWDPScanToPdf_Mobile.vWD_Banniere,
								WDAPITableau.tableauOccurrence(GWDPScanToPdf_Mobile.vWD_ListeImages));
			} else {
				((GWDCPdf) GWDPScanToPdf_Mobile.vWD_MonPdf
						.getValeur())
						.fWD_init(new WDReel(8.27d),
								new WDReel(11.69d),
								new WDReel(0),
								GWDPScanToPdf_Mobile.vWD_Banniere,
								WDAPITableau.tableauOccurrence(GWDPScanToPdf_Mobile.vWD_ListeImages));
			}
			((GWDCPdf) GWDPScanToPdf_Mobile.vWD_MonPdf
					.getValeur()).mWD_TagAuthor.setValeur(((GWDCStructPdfEnCours) GWDPScanToPdf_Mobile.vWD_PdfEnCours
					.getValeur()).mWD_TagAuthor);
			((GWDCPdf) GWDPScanToPdf_Mobile.vWD_MonPdf
					.getValeur()).mWD_TagKeywords.setValeur(((GWDCStructPdfEnCours) GWDPScanToPdf_Mobile.vWD_PdfEnCours
					.getValeur()).mWD_TagKeywords);
			((GWDCPdf) GWDPScanToPdf_Mobile.vWD_MonPdf
					.getValeur()).mWD_TagSubject.setValeur(((GWDCStructPdfEnCours) GWDPScanToPdf_Mobile.vWD_PdfEnCours
					.getValeur()).mWD_TagSubject);
			((GWDCPdf) GWDPScanToPdf_Mobile.vWD_MonPdf
					.getValeur()).mWD_TagTitle.setValeur(((GWDCStructPdfEnCours) GWDPScanToPdf_Mobile.vWD_PdfEnCours
					.getValeur()).mWD_TagTitle);
			((GWDCPdf) GWDPScanToPdf_Mobile.vWD_MonPdf
					.getValeur()).mWD_CreationDate.setValeur(((GWDCStructPdfEnCours) GWDPScanToPdf_Mobile.vWD_PdfEnCours
					.getValeur()).mWD_CreationDate);
			// The author, keywords, subject, title and creation-date fields were just copied from
			// vWD_PdfEnCours onto the PDF object, before any page is added or the file is
			// generated. The iterator is declared outside the try so the finally can end it
			// whether the loop finishes, returns early or throws.
			IWDParcours parcours = null;
			try {
				WDObjet tableau;
				tableau = GWDPScanToPdf_Mobile.vWD_ListeImages;
				// pourTout walks vWD_ListeImages in list order and exposes each GWDCStructImages
				// through getVariableParcours. The order of the list is therefore the order in
				// which fWD_addJpg receives the files.
				parcours = WDParcoursFactory.pourTout(tableau,
						WDParcoursFactory.creerVariableParcours(tableau),
						null, null, null, 2);
				// Each image path goes to fWD_addJpg. One false result stops the whole build: no
				// file is generated, the PDF counter is not changed, no path is recorded and the
				// landing window is not opened.
				while (parcours.testParcours()) {
					if (!((GWDCPdf) GWDPScanToPdf_Mobile.vWD_MonPdf
							.getValeur())
							.fWD_addJpg(((GWDCStructImages) parcours
									.getVariableParcours().getValeur()).mWD_Chemin)
							.getBoolean()) {
						// The hourglass is ended before the info dialog. The message is the fixed
						// prefix, a CR-LF, then the path of the file that could not be added.
						GWDCPProceduresGlobales.fWD_sablierFin();
						WDAPIDialogue.info(new WDChaineU("Error adding file:\r\n").opPlus(((GWDCStructImages) parcours.getVariableParcours()
								.getValeur()).mWD_Chemin).getString());
						// Returning here skips generation but still runs both finally blocks,
						// which end the iteration and then the procedure.
						return;
					}
				}
			} finally {
				if (parcours != null) {
					// Runs on every exit from the loop, including the early return, so the
					// iteration over the list is always closed.
					parcours.finParcours();
				}
			}
			((GWDCPdf) GWDPScanToPdf_Mobile.vWD_MonPdf.getValeur())
					.fWD_generateFile(GWDPScanToPdf_Mobile.vWD_DefaultPdfDir
							.opPlus(
									((GWDCStructPdfEnCours) GWDPScanToPdf_Mobile.vWD_PdfEnCours
											.getValeur()).mWD_Name)
							.opPlus(".pdf"));
			// Reached only after every image was added and fWD_generateFile was called, so the
			// hourglass is ended exactly once on this path.
			GWDCPProceduresGlobales.fWD_sablierFin();
			// Increments the created-PDF counter in memory and saves it as text under section
			// "Info", key "PdfCount". A count of 4 becomes 5 and is saved as "5" through
			// numeriqueVersChaine.
			GWDPScanToPdf_Mobile.vWD_NbPdfCreated.opInc();
			GWDCPProceduresAndroid.fWD_saveParam(
					new WDChaineU("Info"),
					new WDChaineU("PdfCount"),
					WDAPINum.numeriqueVersChaine(GWDPScanToPdf_Mobile.vWD_NbPdfCreated));
			// Records the path reported by the PDF object's mWD_PdfFilePath as the current PDF, so
			// it is set before the landing window opens.
			GWDPScanToPdf_Mobile.vWD_CheminPdfEncours
					.setValeur(((GWDCPdf) GWDPScanToPdf_Mobile.vWD_MonPdf
							.getValeur()).mWD_PdfFilePath);
			// "BACK" is set before the landing window opens. The next time init() of this window
			// runs on Android, it clears the marker and closes the window instead of rebuilding
			// the thumbnails.
			GWDPScanToPdf_Mobile.vWD_NextPageFromWinNewPdf.setValeur("BACK");
			// Opens the landing window held by the project object as a child window.
			WDAPIFenetre.ouvreFille(GWDPScanToPdf_Mobile.ms_Project.mWD_WinLanding);
		} finally {
			finExecProcLocale();
		}
	}

	public void fWD_removeImage() {
		// Deletes the list entry at vWD_NoPhotoEnCoursDansListe, so a row handler must set that
		// global before this runs. The PDF is then flagged as modified, which makes
		// fermetureFenetre ask for confirmation on Android.
		initExecProcLocale("RemoveImage");
		try {
			WDAPITableau.tableauSupprime(GWDPScanToPdf_Mobile.vWD_ListeImages,
					GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe);
			GWDPScanToPdf_Mobile.vWD_PdfEnCoursModifie.setValeur(true);
			// The list has changed, so reinitialisation is requested. The thumbnail rows are
			// numbered from the list, and without a rebuild the removed image would still appear
			// and later rows would map to the wrong entries.
			WDAPIFenetre.initFenetre();
		} finally {
			finExecProcLocale();
		}
	}

	public void fWD_moveUp(WDObjet pWD_pos) {
		// Swaps image pos with the image at pos-1. Positions are 1-based, so pos must be above 1.
		// Example with pos 3: entry 3 is saved in a temporary struct, entry 2 is written into slot
		// 3, then the temporary is written into slot 2. With pos 1 or less nothing changes and no
		// reinitialisation is requested.
		initExecProcLocale("MoveUp");
		WDVarNonAllouee vWD_Ref = WDVarNonAllouee.ref;
		try {
			if ((pWD_pos).opSup(1)) {
				// The entry at pos is saved in its own GWDCPStructImages first, because the next
				// statement overwrites that slot and its value would be lost.
				WDObjet vWD_Image = new GWDCStructImages();
				vWD_Image.setValeur(GWDPScanToPdf_Mobile.vWD_ListeImages
						.get(pWD_pos));
				GWDPScanToPdf_Mobile.vWD_ListeImages.get(pWD_pos)
						.setValeur(
								GWDPScanToPdf_Mobile.vWD_ListeImages
										.get((pWD_pos).opMoins(1)));
				GWDPScanToPdf_Mobile.vWD_ListeImages
						.get((pWD_pos).opMoins(1)).setValeur(vWD_Image);
				// Called only after a swap, so the rows are renumbered to match the new order.
				WDAPIFenetre.initFenetre();
			}
		} finally {
			finExecProcLocale();
		}
	}

	public void fWD_moveDown(WDObjet pWD_pos) {
		// Mirrors fWD_moveUp and swaps pos with pos+1, but only while pos is below the list count.
		// With 4 images, pos 4 is rejected and pos 3 swaps entries 3 and 4.
		initExecProcLocale("MoveDown");
		WDVarNonAllouee vWD_Ref = WDVarNonAllouee.ref;
		try {
			if ((pWD_pos)
					.opInf(GWDPScanToPdf_Mobile.vWD_ListeImages.getOccurrence())) {
				// As in fWD_moveUp, the entry at pos is saved first because the following write
				// replaces it with the entry at pos+1.
				WDObjet vWD_Image = new GWDCStructImages();
				vWD_Image.setValeur(GWDPScanToPdf_Mobile.vWD_ListeImages
						.get(pWD_pos));
				GWDPScanToPdf_Mobile.vWD_ListeImages.get(pWD_pos)
						.setValeur(
								GWDPScanToPdf_Mobile.vWD_ListeImages
										.get((pWD_pos).opPlus(1)));
				GWDPScanToPdf_Mobile.vWD_ListeImages
						.get((pWD_pos).opPlus(1)).setValeur(
								vWD_Image);
				// Requested only after a real swap, so the thumbnail numbers follow the new order.
				WDAPIFenetre.initFenetre();
			}
		} finally {
			finExecProcLocale();
		}
	}

	public void fWD_editImage() {
		// Opens the single-image editor as a child window by its name. vWD_VersionAndroid chooses
		// between the Android window and the iOS one. The handlers that call this set the current
		// photo number and both paths beforehand.
		initExecProcLocale("EditImage");
		try {
			if (GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean()) {
				WDAPIFenetre.ouvreFille(new WDChaineU("WinOneImage"));
			} else {
				WDAPIFenetre.ouvreFille(new WDChaineU("WinOneImage_iOS"));
			}
		} finally {
			finExecProcLocale();
		}
	}

	@Override
	public void declarerGlobale(WDObjet[] pWD_ref) {
		// Replaces the unallocated placeholder with an empty string and registers that same object
		// under "gs_Image". The field and the named global therefore share one value.
		vWD_gs_Image = new WDChaineU();
		ajouterVariableGlobale("gs_Image", vWD_gs_Image);
	}

	/**
	 * Thumbnail zone. Row n shows entry n of vWD_ListeImages because init() adds rows in list
	 * order. Every handler relies on this to use a row number directly as a list index.
	 */
	public GWDZoneRepeteeVignettes mWD_ZoneRepeteeVignettes;

	public GWDLibelleHelp mWD_LibelleHelp;

	public GWDSaisieNomPdf mWD_SaisieNomPdf;

	public GWDLibelleCamera mWD_LibelleCamera;

	public GWDLibelleGallery mWD_LibelleGallery;

	public GWDLibelleCreatePdf mWD_LibelleCreatePdf;

	public GWDBouton1 mWD_Bouton1;

	public GWDLibellePdfName mWD_LibellePdfName;

	public GWDImageTags mWD_ImageTags;

	public GWDImageCameraMultiple mWD_ImageCameraMultiple;

	public GWDLibelleCameraPlus mWD_LibelleCameraPlus;

	public GWDBoutonCreatePdf mWD_BoutonCreatePdf;

	public GWDBoutonCamera mWD_BoutonCamera;

	public GWDBoutonGallery mWD_BoutonGallery;

	public GWDImageMoveDown mWD_ImageMoveDown;

	public GWDImageMoveUp mWD_ImageMoveUp;

	/**
	 * Window-level icon, separate from the row control with the same class name nested in the
	 * thumbnail zone. The action menu copies it into its Edit row.
	 */
	public GWDImageEdit mWD_ImageEdit;

	public GWDImageRotateGauche mWD_ImageRotateGauche;

	public GWDImageRotateDroite mWD_ImageRotateDroite;

	/**
	 * Window-level delete icon, separate from the per-row delete control of the thumbnail zone.
	 * The action menu shows it on its Delete row.
	 */
	public GWDImageDelete mWD_ImageDelete;

	/**
	 * Six-row action menu. It is hidden at start and on every init, and the row edit icon can show
	 * it outside Android.
	 */
	public GWDZoneRepeteeActions mWD_ZoneRepeteeActions;

	public GWDBoutonGallery1 mWD_BoutonGallery1;

	public GWDLibelleGalleryPlus mWD_LibelleGalleryPlus;

	public GWDBoutonCameraPlus mWD_BoutonCameraPlus;

	public GWDImagePlusPourCameraPlus1 mWD_ImagePlusPourCameraPlus1;

	public GWDImagePlusPourCameraPlus mWD_ImagePlusPourCameraPlus;

	@Override
	public void init() {
		// The parent's init runs first. This method then either leaves the window, on Android with
		// a pending navigation marker, or rebuilds every thumbnail row from the list.
		super.init();
		// Reused description buffer. It is overwritten for each image before being copied into
		// that image's row.
		WDObjet pWD_desc = new WDChaineU();

		// The action menu is hidden on every init, so it does not stay open over a rebuilt list.
		mWD_ZoneRepeteeActions.setVisible(false);
		// Stores this window's name as the current page, whichever branch follows.
		GWDPScanToPdf_Mobile.vWD_CurrentPage
				.setValeur(WDContexte.getMoiMeme().getNom());
		// Uses the non-short-circuit &, so both sides are always evaluated. The redirect branch
		// runs only on Android with a non-empty marker; otherwise the normal rebuild runs.
		if ((GWDPScanToPdf_Mobile.vWD_NextPageFromWinNewPdf
				.opDiff(""))
				& (GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean())) {
			// "BACK" is the marker set by fWD_createPdf. It is cleared before closing so the next
			// opening of this window does not close again at once.
			if (GWDPScanToPdf_Mobile.vWD_NextPageFromWinNewPdf
					.opEgal("BACK")) {
				GWDPScanToPdf_Mobile.vWD_NextPageFromWinNewPdf.setValeur("");
				WDAPIFenetre.ferme();
			} else {
				// Any other marker is a CR-LF separated list: field 1 names the window to open,
				// and fields 2 and 3 are passed as its two parameters. For example
				// "WinX\r\nA\r\nB" opens WinX with A and B. The marker is cleared afterwards so
				// the next init rebuilds normally.
				WDAPIFenetre
						.ouvreFille(
								WDAPIChaine
										.extraitChaine(
												GWDPScanToPdf_Mobile.vWD_NextPageFromWinNewPdf,
												1, new WDChaineU("\r\n")),
								new WDObjet[] {
										WDAPIChaine
												.extraitChaine(
														GWDPScanToPdf_Mobile.vWD_NextPageFromWinNewPdf,
														2, new WDChaineU(
																"\r\n")),
										WDAPIChaine
												.extraitChaine(
														GWDPScanToPdf_Mobile.vWD_NextPageFromWinNewPdf,
														3, new WDChaineU(
																"\r\n")) });
				GWDPScanToPdf_Mobile.vWD_NextPageFromWinNewPdf.setValeur("");
			}
		} else {
			// Localises the window's controls by its own name before any caption is read below.
			GWDCPProceduresGlobales
					.fWD_localiseChampsFenetre(WDContexte.getMoiMeme().getNom());
			// Runs after localisation and builds the Gallery+ caption from the Gallery label plus
			// "+", so "Gallery" becomes "Gallery+".
			mWD_LibelleGalleryPlus.setValeur(mWD_LibelleGallery.opPlus("+"));
			// In test mode the PDF name is forced to "xxx" before it is copied into the name
			// field.
			if (WDAPIVM.enModeTest().getBoolean()) {
				((GWDCStructPdfEnCours) GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_Name
						.setValeur("xxx");
			}
			// The name field shows the current PDF name. Its modification handler writes edits
			// back, so both stay in step.
			mWD_SaisieNomPdf.setValeur(((GWDCStructPdfEnCours) GWDPScanToPdf_Mobile.vWD_PdfEnCours
					.getValeur()).mWD_Name);
			// With an empty list, the help text is shown and both create controls are hidden. With
			// at least one image the opposite holds, so the create button appears only when there
			// is something to put in the PDF.
			if (WDAPITableau.tableauOccurrence(GWDPScanToPdf_Mobile.vWD_ListeImages).opEgal(0)) {
				mWD_LibelleHelp.setVisible(true);
				mWD_BoutonCreatePdf.setVisible(false);
				mWD_LibelleCreatePdf.setVisible(false);
			} else {
				mWD_LibelleHelp.setVisible(false);
				mWD_BoutonCreatePdf.setVisible(true);
				mWD_LibelleCreatePdf.setVisible(true);
			}
			GWDCPProceduresGlobales.fWD_sablierAffiche();
			// Removes every row first, so repeated inits, for example one on each regained focus,
			// never duplicate thumbnails.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZoneRepeteeVignettes);
			IWDParcours parcours = null;
			try {
				WDObjet tableau;
				tableau = GWDPScanToPdf_Mobile.vWD_ListeImages;
				// Walks the image list in order, so row numbers follow list positions one to one.
				parcours = WDParcoursFactory.pourTout(tableau,
						WDParcoursFactory.creerVariableParcours(tableau),
						null, null, null, 2);
				while (parcours.testParcours()) {
					// After zoneRepeteeAjoute, getOccurrence is the row count, which is also the
					// index of the row just added. All four writes below target that new row.
					WDAPIZoneRepetee
							.zoneRepeteeAjoute(mWD_ZoneRepeteeVignettes);
					// Builds three lines joined by CR-LF: the file date, the image size and the
					// file size. Each comes from a GWDCPProceduresGlobales helper called with the
					// image path.
					pWD_desc.setValeur(GWDCPProceduresGlobales
							.fWD_formatDateFichier(
									((GWDCStructImages) parcours
											.getVariableParcours().getValeur()).mWD_Chemin).opPlus("\r\n")
							.opPlus(
									GWDCPProceduresGlobales.fWD_getImageSize(
											((GWDCStructImages) parcours
													.getVariableParcours().getValeur()).mWD_Chemin))
							.opPlus("\r\n")
							.opPlus(
									GWDCPProceduresGlobales
											.fWD_formatFileSize(((GWDCStructImages) parcours
													.getVariableParcours().getValeur()).mWD_Chemin)));
					// The thumbnail control receives the image path as its value.
					mWD_ZoneRepeteeVignettes
							.get(mWD_ZoneRepeteeVignettes.getOccurrence())
							.get("Image")
							.setValeur(
									((GWDCStructImages) parcours
											.getVariableParcours().getValeur()).mWD_Chemin);
					// Gets the row count, which is the row's 1-based position, so the first image
					// shows 1, the second shows 2, and so on.
					mWD_ZoneRepeteeVignettes
							.get(mWD_ZoneRepeteeVignettes.getOccurrence())
							.get("Libell\u00E9No")
							.setValeur(mWD_ZoneRepeteeVignettes.getOccurrence());
					// The file-name label is hidden at design time but still holds each row's full
					// path.
					mWD_ZoneRepeteeVignettes
							.get(mWD_ZoneRepeteeVignettes.getOccurrence())
							.get("Libell\u00E9ImageFileName")
							.setValeur(
									((GWDCStructImages) parcours
											.getVariableParcours().getValeur()).mWD_Chemin);
					mWD_ZoneRepeteeVignettes
							.get(mWD_ZoneRepeteeVignettes.getOccurrence())
							.get("Libell\u00E9Description").setValeur(pWD_desc);
				}
			} finally {
				if (parcours != null) {
					parcours.finParcours();
				}
			}
			// Ends the hourglass started before the rows were rebuilt.
			GWDCPProceduresGlobales.fWD_sablierFin();
		}
	}

	@Override
	public void fermetureFenetre() {
		// On Android, when vWD_PdfEnCoursModifie is true (fWD_removeImage sets it), closing opens
		// the OK/Cancel popup with the action key "GiveupCurrentPdf" and the localised
		// DiscardCurrentPdf text.
		super.fermetureFenetre();
		// Non-short-circuit &, so both flags are read even when the first is false.
		if ((GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean())
				& (GWDPScanToPdf_Mobile.vWD_PdfEnCoursModifie.getBoolean())) {
			WDAPIFenetre.ouvreFille(
					GWDPScanToPdf_Mobile.ms_Project.mWD_PopupOKCancel,
					new WDObjet[] { new WDChaineU("GiveupCurrentPdf"),
							GWDCPProceduresGlobales
									.fWD_getLabel(new WDChaineU(
											"DiscardCurrentPdf")) });
		}
	}

	@Override
	public void priseDeFocus() {
		super.priseDeFocus();
		// Each time the window regains focus, for example after a child editor or popup closes,
		// reinitialisation is requested so the rows reflect changes made there.
		WDAPIFenetre.initFenetre();
	}

	@Override
	public void activerEcoute() {
		// Enables only the window's focus listener, which priseDeFocus depends on.
		activerEcouteurFocus();
	}

	@Override
	protected void creerChamps() {
		// Instantiates every window-level control. This must happen before initialiserObjet, which
		// dereferences each of these fields.
		mWD_ZoneRepeteeVignettes = new GWDZoneRepeteeVignettes();
		mWD_LibelleHelp = new GWDLibelleHelp();
		mWD_SaisieNomPdf = new GWDSaisieNomPdf();
		mWD_LibelleCamera = new GWDLibelleCamera();
		mWD_LibelleGallery = new GWDLibelleGallery();
		mWD_LibelleCreatePdf = new GWDLibelleCreatePdf();
		mWD_Bouton1 = new GWDBouton1();
		mWD_LibellePdfName = new GWDLibellePdfName();
		mWD_ImageTags = new GWDImageTags();
		mWD_ImageCameraMultiple = new GWDImageCameraMultiple();
		mWD_LibelleCameraPlus = new GWDLibelleCameraPlus();
		mWD_BoutonCreatePdf = new GWDBoutonCreatePdf();
		mWD_BoutonCamera = new GWDBoutonCamera();
		mWD_BoutonGallery = new GWDBoutonGallery();
		mWD_ImageMoveDown = new GWDImageMoveDown();
		mWD_ImageMoveUp = new GWDImageMoveUp();
		mWD_ImageEdit = new GWDImageEdit();
		mWD_ImageRotateGauche = new GWDImageRotateGauche();
		mWD_ImageRotateDroite = new GWDImageRotateDroite();
		mWD_ImageDelete = new GWDImageDelete();
		mWD_ZoneRepeteeActions = new GWDZoneRepeteeActions();
		mWD_BoutonGallery1 = new GWDBoutonGallery1();
		mWD_LibelleGalleryPlus = new GWDLibelleGalleryPlus();
		mWD_BoutonCameraPlus = new GWDBoutonCameraPlus();
		mWD_ImagePlusPourCameraPlus1 = new GWDImagePlusPourCameraPlus1();
		mWD_ImagePlusPourCameraPlus = new GWDImagePlusPourCameraPlus();
	}

	@Override
	public void initialiserObjet() {
		// Sets the window's own properties first. Then, for each control, it runs initialiserObjet
		// and registers the control with ajouter under the name that string lookups use.
		setQuid(3413265137850846263L);
		setChecksum("829711167");
		setNom("WinNewPdf");
		setType(1);
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(11431680);
		setPositionInitiale(0, 0);
		setTailleInitiale(320, 407);
		setTitre("New PDF");
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(196608);
		setImageFond("", 7, 0, 1);
		activerEcoute();
		mWD_ZoneRepeteeVignettes.initialiserObjet();
		ajouter("ZoneR\u00E9p\u00E9t\u00E9eVignettes",
				mWD_ZoneRepeteeVignettes);
		mWD_LibelleHelp.initialiserObjet();
		ajouter("Libell\u00E9Help", mWD_LibelleHelp);
		mWD_SaisieNomPdf.initialiserObjet();
		ajouter("SaisieNomPdf", mWD_SaisieNomPdf);
		mWD_LibelleCamera.initialiserObjet();
		ajouter("Libell\u00E9Camera", mWD_LibelleCamera);
		mWD_LibelleGallery.initialiserObjet();
		ajouter("Libell\u00E9Gallery", mWD_LibelleGallery);
		mWD_LibelleCreatePdf.initialiserObjet();
		ajouter("Libell\u00E9CreatePdf", mWD_LibelleCreatePdf);
		mWD_Bouton1.initialiserObjet();
		ajouter("Bouton1", mWD_Bouton1);
		mWD_LibellePdfName.initialiserObjet();
		ajouter("Libell\u00E9PdfName", mWD_LibellePdfName);
		mWD_ImageTags.initialiserObjet();
		ajouter("ImageTags", mWD_ImageTags);
		mWD_ImageCameraMultiple.initialiserObjet();
		ajouter("ImageCameraMultiple", mWD_ImageCameraMultiple);
		mWD_LibelleCameraPlus.initialiserObjet();
		ajouter("Libell\u00E9CameraPlus",
				mWD_LibelleCameraPlus);
		mWD_BoutonCreatePdf.initialiserObjet();
		ajouter("BoutonCreatePdf", mWD_BoutonCreatePdf);
		mWD_BoutonCamera.initialiserObjet();
		ajouter("BoutonCamera", mWD_BoutonCamera);
		mWD_BoutonGallery.initialiserObjet();
		ajouter("BoutonGallery", mWD_BoutonGallery);
		mWD_ImageMoveDown.initialiserObjet();
		ajouter("ImageMoveDown", mWD_ImageMoveDown);
		mWD_ImageMoveUp.initialiserObjet();
		ajouter("ImageMoveUp", mWD_ImageMoveUp);
		mWD_ImageEdit.initialiserObjet();
		ajouter("ImageEdit", mWD_ImageEdit);
		mWD_ImageRotateGauche.initialiserObjet();
		ajouter("ImageRotateGauche", mWD_ImageRotateGauche);
		mWD_ImageRotateDroite.initialiserObjet();
		ajouter("ImageRotateDroite", mWD_ImageRotateDroite);
		mWD_ImageDelete.initialiserObjet();
		ajouter("ImageDelete", mWD_ImageDelete);
		mWD_ZoneRepeteeActions.initialiserObjet();
		ajouter("ZoneR\u00E9p\u00E9t\u00E9eActions",
				mWD_ZoneRepeteeActions);
		mWD_BoutonGallery1.initialiserObjet();
		ajouter("BoutonGallery1", mWD_BoutonGallery1);
		mWD_LibelleGalleryPlus.initialiserObjet();
		ajouter("Libell\u00E9GalleryPlus",
				mWD_LibelleGalleryPlus);
		mWD_BoutonCameraPlus.initialiserObjet();
		ajouter("BoutonCameraPlus", mWD_BoutonCameraPlus);
		mWD_ImagePlusPourCameraPlus1.initialiserObjet();
		ajouter("ImagePlusPourCameraPlus1",
				mWD_ImagePlusPourCameraPlus1);
		mWD_ImagePlusPourCameraPlus.initialiserObjet();
		ajouter("ImagePlusPourCameraPlus", mWD_ImagePlusPourCameraPlus);
		// Called once, after every control has been initialised and registered.
		terminerInitialisation();
	}

	@Override
	public boolean isMaximisee() {
		// Display flags: the window opens maximised, without a title bar, automatic scroll bar or
		// action bar, but with the system bar.
		return true;
	}

	@Override
	public boolean isAvecBarreDeTitre() {
		return false;
	}

	@Override
	public boolean isAvecBarreSysteme() {
		return true;
	}

	@Override
	public boolean isAvecAscenseurAuto() {
		return false;
	}

	@Override
	public boolean isAvecActionBar() {
		return false;
	}

	@Override
	public String getNomGabarit() {
		// An empty string means no template name is returned for this window.
		return "";
	}

	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			// Binds the activity to the single window instance held by the project object. It does
			// not create a new window.
			return GWDPScanToPdf_Mobile.ms_Project.mWD_WinNewPdf;
		}
	}

	class GWDZoneRepeteeVignettes extends WDZoneRepetee {
		/**
		 * Per-row controls. The nested GWDImageDelete and GWDImageEdit classes used here shadow
		 * the window-level classes with the same names, so these fields are the row versions.
		 */
		public GWDImage mWD_Image = new GWDImage();

		public GWDLibelleImageFileName mWD_LibelleImageFileName = new GWDLibelleImageFileName();

		public GWDLibelleDescription mWD_LibelleDescription = new GWDLibelleDescription();

		public GWDImageDelete mWD_ImageDelete = new GWDImageDelete();

		public GWDLibelleNo mWD_LibelleNo = new GWDLibelleNo();

		public GWDImageEdit mWD_ImageEdit = new GWDImageEdit();

		@Override
		public void initialiserSousObjets() {
			// Registers each row control under the name that init() and selectionLigne use.
			// "ImageDelete" and "ImageEdit" are the strings compared against the result of
			// zoneRepeteeInfoXY. creerAttributAuto runs once all are added.
			super.initialiserSousObjets();
			mWD_Image.initialiserObjet();
			ajouterChamp("Image", mWD_Image);
			mWD_LibelleImageFileName.initialiserObjet();
			ajouterChamp("Libell\u00E9ImageFileName",
					mWD_LibelleImageFileName);
			mWD_LibelleDescription.initialiserObjet();
			ajouterChamp("Libell\u00E9Description",
					mWD_LibelleDescription);
			mWD_ImageDelete.initialiserObjet();
			ajouterChamp("ImageDelete", mWD_ImageDelete);
			mWD_LibelleNo.initialiserObjet();
			ajouterChamp("Libell\u00E9No", mWD_LibelleNo);
			mWD_ImageEdit.initialiserObjet();
			ajouterChamp("ImageEdit", mWD_ImageEdit);
			creerAttributAuto();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			// Configures geometry and style. initialiserSousObjets runs before
			// terminerInitialisation so the row controls exist when initialisation completes.
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setRectCompPrincipal(1, 1, 315, 141);
			setQuid(3413265137850911799L);
			setChecksum("825400374");
			setNom("ZoneR\u00E9p\u00E9t\u00E9eVignettes");
			setType(30);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(2, 48);
			setTailleInitiale(316, 293);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(10);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(-1);
			setModeAscenseur(1, 1);
			setModeSelection(99);
			setSaisieEnCascade(false);
			setLettreAppel(0);
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			setParamAffichage(0, 1, 314, 141);
			setBtnEnrouleDeroule(true);
			setScrollRapide(false, null);
			setDeplacementParDnd(0);
			setSwipe(0);
			setPresenceLibelle(false);
			setStyleLibelle(15132390, creerPolice("Droid Sans", -9.0d, 0), 0);
			setCadreExterieur(2, 14326861, 1644825, 0,
					4, 4);
			setCadreCelluleSelection9Images(
					"D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivPhone 5_Select.png?E5_3NP_4_4_4_4",
					new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 },
					new int[] { 4, 4, 4, 4 },
					1, 5);
			setStyleSeparateurVerticaux(true, 1644825);
			setStyleSeparateurHorizontaux(3,
					14737632);
			setCouleurCellule(16777215, 16777215, 255, 16777215);
			setDessinerLigneVide(false);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}

		@Override
		public void selectionLigne() {
			// On a row tap, the selected row is checked first. A value above the row count or
			// below 1 resets the selection to 0. With 3 rows, values 0 and 4 are reset while 2
			// goes on.
			super.selectionLigne();
			WDObjet X = new WDEntier();
			WDObjet Y = new WDEntier();
			WDObjet pWD_zoneInfo = new WDChaineU();
			if ((this.opSup(this.getOccurrence()))
					| (this.opInf(1))) {
				this.setValeur(0);
			} else {
				// The selected row number becomes the current list index. Both the original and
				// the modified photo paths are then copied from that list entry.
				GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe.setValeur(this);
				GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours
						.setValeur(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages
								.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe)
								.getValeur()).mWD_Chemin);
				GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee
						.setValeur(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages
								.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe)
								.getValeur()).mWD_CheminModifie);
				// On iOS a tap only hides the action menu when it is open. When the menu is
				// already hidden, the tap opens the editor.
				if (GWDPScanToPdf_Mobile.vWD_VersionIOS.getBoolean()) {
					if (mWD_ZoneRepeteeActions.getVisible().getBoolean()) {
						mWD_ZoneRepeteeActions.setVisible(false);
					} else {
						mWD_ZoneRepeteeActions.setVisible(false);
						fWD_editImage();
					}
				} else {
					// On other platforms the touch position decides the action. The sub-control
					// under the finger selects between the delete confirmation, the image list
					// popup and the editor.
					X.setValeur(WDAPIDivers.sourisPosX());
					Y.setValeur(WDAPIDivers.sourisPosY());
					// Name of the sub-control under the touch position
					pWD_zoneInfo
							.setValeur(WDAPIZoneRepetee
									.zoneRepeteeInfoXY(
											this,
											4,
											X.getInt(), Y.getInt()));
					// A tap on the delete icon opens the OK/Cancel popup with the action key
					// "RemoveImage" and a localised message built with the zone as its argument.
					if ((pWD_zoneInfo).opEgal("ImageDelete")) {
						WDAPIFenetre
								.ouvreFille(
										GWDPScanToPdf_Mobile.ms_Project.mWD_PopupOKCancel,
										new WDObjet[] {
												new WDChaineU("RemoveImage"),
												GWDCPProceduresGlobales
														.fWD_getLabel(
																new WDChaineU(
																		"WinNewPdf.RemoveImage"),
																this) });
					} else if ((pWD_zoneInfo).opEgal("ImageEdit")) {
						// A tap on the edit icon passes the zone and its row count to the image
						// list popup.
						WDAPIFenetre.ouvreFille(
								GWDPScanToPdf_Mobile.ms_Project.mWD_PopupListImages,
								new WDObjet[] { this, this.getOccurrence() });
					} else {
						// A tap anywhere else in the row opens the single-image editor.
						fWD_editImage();
					}
				}
			}
		}

		@Override
		public void appuiLong() {
			// A long press sets the same current-photo globals as a tap, then always opens the
			// image list popup with the zone and its row count, on every platform.
			super.appuiLong();
			GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe.setValeur(this);
			GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours
					.setValeur(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages
							.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe)
							.getValeur()).mWD_Chemin);
			GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee
					.setValeur(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages
							.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe)
							.getValeur()).mWD_CheminModifie);
			WDAPIFenetre.ouvreFille(
					GWDPScanToPdf_Mobile.ms_Project.mWD_PopupListImages,
					new WDObjet[] { this, this.getOccurrence() });
		}

		@Override
		public void activerEcoute() {
			// Enables both the selection and long-press listeners, which selectionLigne and
			// appuiLong depend on.
			activerEcouteurSelection();
			activerEcouteurLongPress();
		}

		class GWDLibelleNo extends WDLibelle {
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
				setQuid(3413265137851305015L);
				setChecksum("825781278");
				setNom("Libell\u00E9No");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				// The design text "1" is only a placeholder; init() writes each row's 1-based
				// position.
				setLibelle("1");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(2, 2);
				setTailleInitiale(27, 25);
				setPlan(0);
				setCadrageHorizontal(1);
				setCadrageVertical(1);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(5);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, -1, creerPolice("MS Shell Dlg", -7d, 0),
						3);
				setCadreExterieur(23, -1, 0,
						0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		class GWDLibelleImageFileName extends WDLibelle {
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
				setQuid(3413265137851042871L);
				setChecksum("825519134");
				setNom("Libell\u00E9ImageFileName");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Libell\u00E9");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(139, 71);
				setTailleInitiale(116, 21);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				// Hidden at design time. init() still writes the image path into it.
				setVisibleInitial(false);
				setAltitude(2);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(16777215, -1,
						creerPolice("Droid Sans", -9d, 0), 3);
				setCadreExterieur(1, -1, 1644825,
						0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		class GWDImageDelete extends WDChampImage {
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
				setQuid(3413265137851239479L);
				setChecksum("825718022");
				setNom("ImageDelete");
				setType(30001);
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(2, 2);
				setTailleInitiale(54, 137);
				// Per-row delete icon. Its registered name "ImageDelete" is what selectionLigne
				// compares the touched sub-control against.
				setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\supprimer.png");
				setPlan(0);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(4);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setTransparence(1);
				setParamImage(2, 0, true, 100);
				setZoneClicage(true);
				setPCodeMultitouch(false);
				setChargementEnTacheDeFond(false);
				setOrientationExif(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0d,
						0), 0);
				setCadreExterieur(1, -1,
						-251658240, -218103808, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void clicSurBoutonGauche() {
				// Continues whenever the zone's value is not above its row count. It then sets the
				// current photo globals from that row and hides the action menu.
				super.clicSurBoutonGauche();
				// Procédure cliqSurBoutonGauche de mWD_ImageDelete ::
				if (!(mWD_ZoneRepeteeVignettes.opSup(mWD_ZoneRepeteeVignettes
						.getOccurrence()))) {
					GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe.setValeur(mWD_ZoneRepeteeVignettes);
					GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours
							.setValeur(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages
									.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe)
									.getValeur()).mWD_Chemin);
					GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee
							.setValeur(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages
									.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe)
									.getValeur()).mWD_CheminModifie);
					mWD_ZoneRepeteeActions.setVisible(false);
					// Only Android asks for confirmation here, passing the row number as text into
					// the localised RemoveImage message. On other platforms the click only updates
					// the selection globals.
					if (GWDPScanToPdf_Mobile.vWD_VersionAndroid
							.getBoolean()) {
						WDAPIFenetre
								.ouvreFille(
										GWDPScanToPdf_Mobile.ms_Project.mWD_PopupOKCancel,
										new WDObjet[] {
												new WDChaineU(
														"RemoveImage"),
												GWDCPProceduresGlobales
														.fWD_getLabel(
																new WDChaineU(
																		"WinNewPdf.RemoveImage"),
																WDAPINum.numeriqueVersChaine(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe)) });
					}
				}
				// Fin de Procédure cliqSurBoutonGauche de mWD_ImageDelete ::
			}

			@Override
			public void activerEcoute() {
				activerEcouteurClic();
			}
		}

		class GWDLibelleDescription extends WDLibelle {
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				// Row text block. init() writes the three-line date, size and file-size
				// description into it.
				super.initialiserObjet();
				setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
				setQuid(3413265137851108407L);
				setChecksum("825584670");
				setNom("Libell\u00E9Description");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(159, 2);
				setTailleInitiale(111, 137);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setAncrage(8 + 4);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(400, 1000, 500, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, -1,
						creerPolice("MS Shell Dlg", -8d, 0), 3);
				setCadreExterieur(1,
						-1, 14737632, 8421504, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		class GWDImageEdit extends WDChampImage {
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
				setQuid(3413265137851173943L);
				setChecksum("825652486");
				setNom("ImageEdit");
				setType(30001);
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setNavigable(false);
				setEtatInitial(0);
				// Per-row edit icon at the right edge of each row. Its registered name "ImageEdit"
				// is the other string checked by selectionLigne.
				setPositionInitiale(277, 18);
				setTailleInitiale(34, 102);
				setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\fleche7.png");
				setPlan(0);
				setAncrage(8 + 4);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(6);
				setTauxAncrage(100, 1000, 900, 500);
				setTransparence(1);
				setParamImage(2, 0, true, 100);
				setZoneClicage(true);
				setPCodeMultitouch(false);
				setChargementEnTacheDeFond(false);
				setOrientationExif(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0d,
						0), 0);
				setCadreExterieur(1,
						16777215, -251658240, -218103808, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void clicSurBoutonGauche() {
				// Uses the same row-count check and globals as the row delete icon, then branches
				// by platform.
				super.clicSurBoutonGauche();
				// Procédure cliqSurBoutonGauche de mWD_ImageEdit ::
				if (!(mWD_ZoneRepeteeVignettes.opSup(mWD_ZoneRepeteeVignettes
						.getOccurrence()))) {
					GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe.setValeur(mWD_ZoneRepeteeVignettes);
					GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours
							.setValeur(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages
									.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe)
									.getValeur()).mWD_Chemin);
					GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee
							.setValeur(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages
									.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe)
									.getValeur()).mWD_CheminModifie);
					if (GWDPScanToPdf_Mobile.vWD_VersionAndroid
							.getBoolean()) {
						// On Android, opens the image list popup with the zone and its row count.
						WDAPIFenetre.ouvreFille(
								GWDPScanToPdf_Mobile.ms_Project.mWD_PopupListImages,
								new WDObjet[] { mWD_ZoneRepeteeVignettes,
										mWD_ZoneRepeteeVignettes.getOccurrence() });
					} else {
						// Outside Android, toggles the action menu and clears the thumbnail
						// selection with setValeur(0).
						mWD_ZoneRepeteeActions.setVisible(!mWD_ZoneRepeteeActions.getVisible()
								.getBoolean());
						mWD_ZoneRepeteeVignettes.setValeur(0);
					}
				}
				// Fin de Procédure cliqSurBoutonGauche de mWD_ImageEdit ::
			}

			@Override
			public void activerEcoute() {
				activerEcouteurClic();
			}
		}

		class GWDImage extends WDChampImage {
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
				setQuid(3413265137850977335L);
				setChecksum("825455878");
				setNom("Image");
				setType(30001);
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(58, 2);
				setTailleInitiale(93, 137);
				setValeurInitiale("");
				setPlan(0);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(500, 1000, 1000, 1000);
				setTransparence(1);
				setParamImage(6, 0, true, 2500);
				setZoneClicage(true);
				setPCodeMultitouch(false);
				setChargementEnTacheDeFond(false);
				setOrientationExif(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0d,
						0), 0);
				setCadreExterieur(1,
						-1, 1644825, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void clicSurBoutonGauche() {
				// Tapping the thumbnail always hides the action menu first. If the selection is
				// within the row count, it then sets the current photo globals and opens the
				// editor.
				super.clicSurBoutonGauche();
				// Procédure cliqSurBoutonGauche de mWD_Image ::
				mWD_ZoneRepeteeActions.setVisible(false);
				if (!(mWD_ZoneRepeteeVignettes.opSup(mWD_ZoneRepeteeVignettes
						.getOccurrence()))) {
					GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe.setValeur(mWD_ZoneRepeteeVignettes);
					GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours
							.setValeur(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages
									.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe)
									.getValeur()).mWD_Chemin);
					GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee
							.setValeur(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages
									.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe)
									.getValeur()).mWD_CheminModifie);
					fWD_editImage();
				}
				// Fin de Procédure cliqSurBoutonGauche de mWD_Image ::
			}

			@Override
			public void activerEcoute() {
				activerEcouteurClic();
			}
		}
	}

	class GWDSaisieNomPdf extends WDChampSaisieSimple {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setRectLibelle(0, 2, 56, 40);
			setRectCompPrincipal(56, 2, 213, 40);
			setQuid(3413265137851436087L);
			setChecksum("825911894");
			setNom("SaisieNomPdf");
			setType(20001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setTaille(30);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(2, 2);
			setTailleInitiale(269, 44);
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
			setParamBtnActionClavier(0, "");
			setPresenceLibelle(true);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0d, 0), 4);
			setCadreExterieur(1, -1, 8421504,
					0, 4, 4);
			setCadreInterne(2, -1, -201326592,
					0, 4, 4);
			setStyleSaisie(0, -192937984,
					creerPolice("MS Shell Dlg", -11.0d, 0));
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void entreeChamp() {
			// Shows the soft keyboard when the name field gets focus.
			super.entreeChamp();
			// Procédure prsSaisie de mWD_SaisieNomPdf ::
			WDAPIDivers.clavierVisible(true);
			// Fin de Procédure prsSaisie de mWD_SaisieNomPdf ::
		}

		@Override
		public void sortieChamp() {
			// Hides the soft keyboard when the name field loses focus.
			super.sortieChamp();
			// Procédure relSaisie de mWD_SaisieNomPdf ::
			WDAPIDivers.clavierVisible(false);
			// Fin de Procédure relSaisie de mWD_SaisieNomPdf ::
		}

		@Override
		public void modification() {
			// Every edit goes straight into vWD_PdfEnCours.mWD_Name. The create button and
			// fWD_createPdf therefore always see the field's current text without a separate save.
			super.modification();
			// Procédure chgtSaisie de mWD_SaisieNomPdf ::
			((GWDCStructPdfEnCours) GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_Name
					.setValeur(this);
			// Fin de Procédure chgtSaisie de mWD_SaisieNomPdf ::
		}

		@Override
		public void activerEcoute() {
			// Enables the focus and modification listeners that the three handlers above depend
			// on.
			activerEcouteurFocus();
			activerEcouteurModification();
		}
	}

	class GWDImagePlusPourCameraPlus1 extends WDChampImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setQuid(2374852181684805128L);
			setChecksum("743937986");
			setNom("ImagePlusPourCameraPlus1");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(227, 356);
			setTailleInitiale(10, 10);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\plusblanc.png");
			setPlan(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(25);
			setTauxAncrage(0, 1000, 400, 1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0d, 0),
					0);
			setCadreExterieur(1, -1,
					-251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

		@Override
		public void init() {
			// Visible only on Android. init() applies the same rule on the other Android-only
			// overlays in this window.
			super.init();
			WDContexte.getMoiMeme().setVisible(
					GWDPScanToPdf_Mobile.vWD_VersionAndroid
							.getBoolean());
		}
	}

	class GWDImageRotateDroite extends WDChampImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setQuid(3423864404182398763L);
			setChecksum("837388276");
			setNom("ImageRotateDroite");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			// Placed left of the visible area. The action menu uses it as the icon for its
			// Rotate90 row.
			setPositionInitiale(-465, 316);
			setTailleInitiale(55, 56);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\WPS181521.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(19);
			setTauxAncrage(0, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(2, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0d, 0),
					0);
			setCadreExterieur(1, -1,
					-251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}
	}

	class GWDImageTags extends WDChampImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setQuid(3413265137852091447L);
			setChecksum("826569990");
			setNom("ImageTags");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(273, 8);
			setTailleInitiale(41, 33);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\etiquette1.png");
			setPlan(0);
			setAncrage(4);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(9);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(2, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0d, 0),
					0);
			setCadreExterieur(1, -1,
					-251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche() {
			// Opens the tag popup by window name, either the Android variant or the iOS one.
			super.clicSurBoutonGauche();
			// Procédure cliqSurBoutonGauche de mWD_ImageTags ::
			if (GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean()) {
				WDAPIFenetre.ouvreFille(new WDChaineU("PopupTags"));
			} else {
				WDAPIFenetre.ouvreFille(new WDChaineU("PopupTags_iOS"));
			}
			// Fin de Procédure cliqSurBoutonGauche de mWD_ImageTags ::
		}

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	class GWDLibelleCreatePdf extends WDLibelle {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setQuid(3413265137851698231L);
			setChecksum("826174494");
			setNom("Libell\u00E9CreatePdf");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Create PDF");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(238, 387);
			setTailleInitiale(81, 17);
			setPlan(0);
			setCadrageHorizontal(2);
			setCadrageVertical(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			// Hidden at design time. init() shows it together with the create button once the list
			// is not empty.
			setVisibleInitial(false);
			setAltitude(6);
			setTauxAncrage(0, 1000, 900, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215, -1, creerPolice("Droid Sans", -7d, 0),
					3);
			setCadreExterieur(1, -1, 1644825,
					0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}
	}

	class GWDLibelleCameraPlus extends WDLibelle {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setQuid(3413265137852222519L);
			setChecksum("826698782");
			setNom("Libell\u00E9CameraPlus");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Camera+");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(66, 387);
			setTailleInitiale(62, 17);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(11);
			setTauxAncrage(1000, 1000, 200, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215, -1, creerPolice("Droid Sans", -7d, 0),
					3);
			setCadreExterieur(1, -1, 1644825,
					0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

		@Override
		public void init() {
			// Visible only on Android.
			super.init();
			WDContexte.getMoiMeme().setVisible(
					GWDPScanToPdf_Mobile.vWD_VersionAndroid
							.getBoolean());
		}
	}

	class GWDBoutonGallery extends WDBouton {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setQuid(3421678970343059802L);
			setChecksum("976566111");
			setNom("BoutonGallery");
			setType(4);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(129, 347);
			setTailleInitiale(60, 40);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(14);
			setTauxAncrage(0, 1000, 300, 1000);
			setNumTab(6);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(2);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage(
					"D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\GalleryNewPdf.png",
					0,
					2);
			setStyleLibelleRepos(16777215, creerPolice("Arial", -7.0d, 0));
			setStyleLibelleSurvol(16777215, creerPolice("Arial", -7.0d,
					0));
			setStyleLibelleEnfonce(16777215, creerPolice("Arial", -7.0d,
					0));
			setStyleCadreRepos(2, 10053959,
					14737632, 6316128, 4, 4);
			setStyleCadreSurvol(2, 10053959,
					14737632, 6316128, 4, 4);
			setStyleCadreEnfonce(2, 10053959,
					14737632, 6316128, 4, 4);
			setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 8, 8, 8, 8);
			setImageFond(
					"D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivPhone 5_Btn_App_Main.png?E5_3NP_8_8_8_8",
					1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche() {
			// Hides the action menu and help text, then lets the user pick one album image. An
			// empty result does nothing.
			super.clicSurBoutonGauche();
			// Procédure cliqSurBoutonGauche de mWD_BoutonGallery ::
			WDObjet pWD_imagePath = new WDChaineU();
			GWDFWinNewPdf.this.mWD_ZoneRepeteeActions.setVisible(false);
			GWDFWinNewPdf.this.mWD_LibelleHelp.setVisible(false);
			pWD_imagePath.setValeur(WDAPIAlbum
					.albumSelecteur(1));
			if (!(pWD_imagePath).opEgal("")) {
				// The image is added through fWD_ajouteImageDansListe. The position it returns
				// becomes the current photo, and only after that is reinitialisation requested, so
				// the new thumbnail appears.
				GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe
						.setValeur(GWDCPProceduresGlobales
								.fWD_ajouteImageDansListe(pWD_imagePath,
										new WDBooleen(true)));
				WDAPIFenetre.initFenetre();
			}
			// Fin de Procédure cliqSurBoutonGauche de mWD_BoutonGallery ::
		}

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	class GWDBoutonCameraPlus extends WDBouton {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setQuid(2374850906079155529L);
			setChecksum("743573178");
			setNom("BoutonCameraPlus");
			setType(4);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(68, 345);
			setTailleInitiale(60, 41);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(24);
			setTauxAncrage(0, 1000, 200, 1000);
			setNumTab(-1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(2);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage(
					"D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\photo2.png",
					0,
					2);
			setStyleLibelleRepos(16777215, creerPolice("Arial", -7.0d, 0));
			setStyleLibelleSurvol(16777215, creerPolice("Arial", -7.0d,
					0));
			setStyleLibelleEnfonce(16777215, creerPolice("Arial", -7.0d,
					0));
			setStyleCadreRepos(2, 10053959,
					14737632, 6316128, 4, 4);
			setStyleCadreSurvol(2, 10053959,
					14737632, 6316128, 4, 4);
			setStyleCadreEnfonce(2, 10053959,
					14737632, 6316128, 4, 4);
			setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 8, 8, 8, 8);
			setImageFond(
					"D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivPhone 5_Btn_App_Main.png?E5_3NP_8_8_8_8",
					1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche() {
			// Hides the help text and, on Android only, opens WinCameraPlus. Reinitialisation is
			// requested on every platform, even when no window was opened.
			super.clicSurBoutonGauche();
			// Procédure cliqSurBoutonGauche de mWD_BoutonCameraPlus ::
			GWDFWinNewPdf.this.mWD_LibelleHelp.setVisible(false);
			if (GWDPScanToPdf_Mobile.vWD_VersionAndroid
					.getBoolean()) {
				WDAPIFenetre.ouvreFille(new WDChaineU("WinCameraPlus"));
			}
			WDAPIFenetre.initFenetre();
			// Fin de Procédure cliqSurBoutonGauche de mWD_BoutonCameraPlus ::
		}

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	class GWDImageRotateGauche extends WDChampImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setQuid(3423864404182136603L);
			setChecksum("837126116");
			setNom("ImageRotateGauche");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-466, 248);
			setTailleInitiale(55, 56);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\WPS18152.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(18);
			setTauxAncrage(0, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(2, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0d, 0),
					0);
			setCadreExterieur(1, -1,
					-251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}
	}

	class GWDImageCameraMultiple extends WDChampImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setQuid(3413265137852156983L);
			setChecksum("826635526");
			setNom("ImageCameraMultiple");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			// Placed left of the visible area and shown only on Android, yet it has click, press
			// and release handlers.
			setPositionInitiale(-306, 337);
			setTailleInitiale(53, 43);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\photo2.png");
			setPlan(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(10);
			setTauxAncrage(1000, 1000, 200, 1000);
			setTransparence(2);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0d, 0),
					0);
			setCadreExterieur(1, -1,
					-251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}

		@Override
		public void init() {
			super.init();
			WDContexte.getMoiMeme().setVisible(
					GWDPScanToPdf_Mobile.vWD_VersionAndroid
							.getBoolean());
		}

		@Override
		public void clicSurBoutonGauche() {
			// Same behaviour as the Camera+ button: hides the help text, opens WinCameraPlus on
			// Android, and requests reinitialisation on every platform.
			super.clicSurBoutonGauche();
			// Procédure cliqSurBoutonGauche de mWD_ImageCameraMultiple ::
			GWDFWinNewPdf.this.mWD_LibelleHelp.setVisible(false);
			if (GWDPScanToPdf_Mobile.vWD_VersionAndroid
					.getBoolean()) {
				WDAPIFenetre.ouvreFille(new WDChaineU("WinCameraPlus"));
			}
			WDAPIFenetre.initFenetre();
			// Fin de Procédure cliqSurBoutonGauche de mWD_ImageCameraMultiple ::
		}

		@Override
		public void appuiSurBoutonGauche() {
			// Press and release pass this control to the shared fWD_boutonAppuye and
			// fWD_boutonRelache procedures.
			super.appuiSurBoutonGauche();
			// Procédure prsSurBoutonGauche de mWD_ImageCameraMultiple ::
			GWDCPProceduresGlobales
					.fWD_boutonAppuye(WDContexte.getMoiMeme());
			// Fin de Procédure prsSurBoutonGauche de mWD_ImageCameraMultiple ::
		}

		@Override
		public void relacheBoutonGauche() {
			super.relacheBoutonGauche();
			// Procédure relSurBoutonGauche de mWD_ImageCameraMultiple ::
			GWDCPProceduresGlobales
					.fWD_boutonRelache(WDContexte.getMoiMeme());
			// Fin de Procédure relSurBoutonGauche de mWD_ImageCameraMultiple ::
		}
	}

	class GWDImagePlusPourCameraPlus extends WDChampImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setQuid(3413265137852288055L);
			setChecksum("826766598");
			setNom("ImagePlusPourCameraPlus");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(94, 366);
			setTailleInitiale(10, 10);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\plus3.png");
			setPlan(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(26);
			setTauxAncrage(1000, 1000, 200, 1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0d, 0),
					0);
			setCadreExterieur(1, -1,
					-251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

		@Override
		public void init() {
			super.init();
			WDContexte.getMoiMeme().setVisible(
					GWDPScanToPdf_Mobile.vWD_VersionAndroid
							.getBoolean());
		}
	}

	class GWDBoutonCamera extends WDBouton {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setQuid(3421653303617241646L);
			setChecksum("975302875");
			setNom("BoutonCamera");
			setType(4);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(3, 345);
			setTailleInitiale(60, 41);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(13);
			setTauxAncrage(0, 1000, 100, 1000);
			setNumTab(-1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(2);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage(
					"D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\photo2.png",
					0,
					2);
			setStyleLibelleRepos(16777215, creerPolice("Arial", -7.0d, 0));
			setStyleLibelleSurvol(16777215, creerPolice("Arial", -7.0d,
					0));
			setStyleLibelleEnfonce(16777215, creerPolice("Arial", -7.0d,
					0));
			setStyleCadreRepos(2, 10053959,
					14737632, 6316128, 4, 4);
			setStyleCadreSurvol(2, 10053959,
					14737632, 6316128, 4, 4);
			setStyleCadreEnfonce(2, 10053959,
					14737632, 6316128, 4, 4);
			setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 8, 8, 8, 8);
			setImageFond(
					"D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivPhone 5_Btn_App_Main.png?E5_3NP_8_8_8_8",
					1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche() {
			// Takes a photo through the camera app. An empty path means there is no photo, and the
			// whole block is skipped.
			super.clicSurBoutonGauche();
			// Procédure cliqSurBoutonGauche de mWD_BoutonCamera ::
			WDObjet pWD_photoPath = new WDChaineU();
			WDObjet vWD_rotation = new WDEntier();
			GWDFWinNewPdf.this.mWD_ZoneRepeteeActions.setVisible(false);
			GWDFWinNewPdf.this.mWD_LibelleHelp.setVisible(false);
			pWD_photoPath.setValeur(WDAPICamera
					.videoLanceAppli(2));
			if (!(pWD_photoPath).opEgal("")) {
				// Reads the sensor-based rotation before adding the photo. The add call returns
				// the new list position, which becomes the current photo.
				vWD_rotation.setValeur(GWDCPProceduresAndroid
						.fWD_rotationSelonCapteur());
				GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe
						.setValeur(GWDCPProceduresGlobales
								.fWD_ajouteImageDansListe(pWD_photoPath,
										new WDBooleen(true)));
				// Rotates the file named by vWD_CheminPhotoEncours in place, using the same path
				// as source and destination, with vWD_AndroidMaxImageSize as the size limit. It
				// reads the global path, not pWD_photoPath, so it relies on that global holding
				// the new photo after fWD_ajouteImageDansListe.
				if ((new WDEntier(GWDCPProceduresJava.javaRotate(
						GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours
								.getString(),
						GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours
								.getString(), (vWD_rotation).getInt(),
						GWDPScanToPdf_Mobile.vWD_AndroidMaxImageSize
								.getInt()))).opDiff(0)) {
				}
				// Gray conversion runs only when the option equals "1", because && stops before
				// ConvertToGray otherwise. A 0 result records a "Gray" version through
				// fWD_versionneCheminPhoto.
				if ((GWDPScanToPdf_Mobile.vWD_OptionImageGray
						.opEgal("1"))
						&& ((new WDEntier(GWDCPProceduresJava
								.ConvertToGray(
										GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours
												.getString(),
										GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee
												.getString(),
										GWDPScanToPdf_Mobile.vWD_AndroidMaxImageSize
												.getInt()))).opEgal(0))) {
					GWDCPProceduresGlobales.fWD_versionneCheminPhoto(new WDChaineU(
							"Gray"));
				}
				// Enhancement needs the option set to "1" and Android. On a 0 result from
				// ImproveImage, it records an "Enhance" version and then writes that entry's
				// mWD_CurrentVersion into its list slot.
				if ((GWDPScanToPdf_Mobile.vWD_OptionImageEnhance
						.opEgal("1"))
						&& (GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean())
						&& ((new WDEntier(GWDCPProceduresJava
								.ImproveImage(
										GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours
												.getString(),
										GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee
												.getString(),
										GWDPScanToPdf_Mobile.vWD_AndroidMaxImageSize
												.getInt()))).opEgal(0))) {
					GWDCPProceduresGlobales.fWD_versionneCheminPhoto(new WDChaineU(
							"Enhance"));
					GWDPScanToPdf_Mobile.vWD_ListeImages
							.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe)
							.setValeur(
									((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages
											.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe)
											.getValeur()).mWD_CurrentVersion);
				}
				// Requested only when a photo was taken, after rotation and any optional
				// processing, so the thumbnail shows the processed result.
				WDAPIFenetre.initFenetre();
			}
			// Fin de Procédure cliqSurBoutonGauche de mWD_BoutonCamera ::
		}

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	class GWDBoutonCreatePdf extends WDBouton {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setQuid(3421381711746882326L);
			setChecksum("1361842880");
			setNom("BoutonCreatePdf");
			setType(4);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(261, 346);
			setTailleInitiale(60, 41);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(false);
			setAltitude(12);
			setTauxAncrage(1000, 1000, 900, 1000);
			setNumTab(4);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(2);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage(
					"D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\pdf.png",
					0,
					2);
			setStyleLibelleRepos(16777215, creerPolice("Arial", -7.0d, 0));
			setStyleLibelleSurvol(16777215, creerPolice("Arial", -7.0d,
					0));
			setStyleLibelleEnfonce(16777215, creerPolice("Arial", -7.0d,
					0));
			setStyleCadreRepos(2, 10053959,
					14737632, 6316128, 4, 4);
			setStyleCadreSurvol(2, 10053959,
					14737632, 6316128, 4, 4);
			setStyleCadreEnfonce(2, 10053959,
					14737632, 6316128, 4, 4);
			setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 8, 8, 8, 8);
			setImageFond(
					"D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivPhone 5_Btn_App_Main.png?E5_3NP_8_8_8_8",
					1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Resets the FTP-sent flag, then checks in order. No images shows a message. A name
			// that is blank after removing spaces opens the name popup. The name "Sample_form"
			// opens PopupGiveNameJuande. Otherwise the PDF is built.
			GWDPScanToPdf_Mobile.vWD_PdfEnvoyeParFtp.setValeur(0);
			if (WDAPITableau.tableauOccurrence(GWDPScanToPdf_Mobile.vWD_ListeImages)
					.opEgal(0)) {
				// Sets the title for the info dialog that follows, taken from the
				// WinMain.LibelleCreatePdf label.
				WDAPIFenetre.titreSuivant(GWDCPProceduresGlobales
						.fWD_getLabel(new WDChaineU("WinMain.LibelleCreatePdf"))
						.getString());
				WDAPIDialogue.info(GWDCPProceduresGlobales
						.fWD_getLabel(new WDChaineU("WinNewPdf.AddPictures"))
						.getString());
			} else if (WDAPIChaine.sansEspace(
					((GWDCStructPdfEnCours) GWDPScanToPdf_Mobile.vWD_PdfEnCours
							.getValeur()).mWD_Name).opEgal("")) {
				// A name made only of spaces counts as empty, because sansEspace strips the spaces
				// before the comparison.
				WDAPIFenetre.ouvreFille(GWDPScanToPdf_Mobile.ms_Project.mWD_PopupGiveName);
			} else if (WDAPIChaine.sansEspace(
					((GWDCStructPdfEnCours) GWDPScanToPdf_Mobile.vWD_PdfEnCours
							.getValeur()).mWD_Name).opEgal("Sample_form")) {
				// The exact name "Sample_form", after removing spaces, sends the user to a
				// dedicated naming popup instead of creating the file.
				WDAPIFenetre.ouvreFille(GWDPScanToPdf_Mobile.ms_Project.mWD_PopupGiveNameJuande);
			} else if (!WDAPIFichier.fFichierExiste(
					GWDPScanToPdf_Mobile.vWD_DefaultPdfDir
							.opPlus(((GWDCStructPdfEnCours) GWDPScanToPdf_Mobile.vWD_PdfEnCours
									.getValeur()).mWD_Name)
							.opPlus(".pdf").getString()).getBoolean()
					|| GWDCPProceduresJava.fWD_monOKCancel(
							GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU(
									"WinMain.LibelleCreatePdf")),
							GWDCPProceduresGlobales.fWD_getLabel(
									new WDChaineU("PdfAlreadyExists"),
									((GWDCStructPdfEnCours) GWDPScanToPdf_Mobile.vWD_PdfEnCours
											.getValeur()).mWD_Name)).getBoolean()) {
				// Because || short-circuits, the overwrite question from fWD_monOKCancel appears
				// only when the file already exists; a negative answer creates nothing. For the
				// name "Report" the check is on vWD_DefaultPdfDir plus "Report.pdf". The name is
				// used as entered here, unlike the two earlier tests.
				GWDFWinNewPdf.this.fWD_createPdf();
			}
		}

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	class GWDLibelleGalleryPlus extends WDLibelle {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setQuid(2374841525795193511L);
			setChecksum("668182984");
			setNom("Libell\u00E9GalleryPlus");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			// Design caption only. init() replaces it with the localised Gallery label followed by
			// "+".
			setLibelle("Gallery+");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(191, 387);
			setTailleInitiale(58, 17);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(23);
			setTauxAncrage(0, 1000, 400, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215, -1, creerPolice("Droid Sans", -7d, 0),
					3);
			setCadreExterieur(1, -1, 1644825,
					0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}
	}

	class GWDBoutonGallery1 extends WDBouton {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setQuid(2363095537972823341L);
			setChecksum("1073328940");
			setNom("BoutonGallery1");
			setType(4);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(189, 347);
			setTailleInitiale(60, 37);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(22);
			setTauxAncrage(0, 1000, 400, 1000);
			setNumTab(8);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(2);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage(
					"D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\GalleryNewPdf.png",
					0,
					2);
			setStyleLibelleRepos(16777215, creerPolice("Arial", -7.0d, 0));
			setStyleLibelleSurvol(16777215, creerPolice("Arial", -7.0d,
					0));
			setStyleLibelleEnfonce(16777215, creerPolice("Arial", -7.0d,
					0));
			setStyleCadreRepos(2, 10053959,
					14737632, 6316128, 4, 4);
			setStyleCadreSurvol(2, 10053959,
					14737632, 6316128, 4, 4);
			setStyleCadreEnfonce(2, 10053959,
					14737632, 6316128, 4, 4);
			setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 8, 8, 8, 8);
			setImageFond(
					"D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivPhone 5_Btn_App_Main.png?E5_3NP_8_8_8_8",
					1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Procédure cliqSurBoutonGauche de mWD_BoutonGallery1 ::
			GWDFWinNewPdf.this.mWD_ZoneRepeteeActions.setVisible(false);
			GWDFWinNewPdf.this.mWD_LibelleHelp.setVisible(false);
			if (GWDPScanToPdf_Mobile.vWD_VersionAndroid
					.getBoolean()) {
				WDAPIFenetre.ouvreFille(new WDChaineU("WinGallery"));
			}
			// Fin de Procédure cliqSurBoutonGauche de mWD_BoutonGallery1 ::
		}

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	class GWDLibelleCamera extends WDLibelle {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setQuid(3413265137851567159L);
			setChecksum("826043422");
			setNom("Libell\u00E9Camera");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Camera");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(3, 387);
			setTailleInitiale(58, 17);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(0, 1000, 100, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215, -1, creerPolice("Droid Sans", -7d, 0),
					3);
			setCadreExterieur(1, -1, 1644825,
					0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}
	}

	class GWDLibelleGallery extends WDLibelle {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setQuid(3413265137851632695L);
			setChecksum("826108958");
			setNom("Libell\u00E9Gallery");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			// init() reads this label's text to build the Gallery+ caption, so any change to it
			// carries over.
			setLibelle("Gallery");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(130, 387);
			setTailleInitiale(58, 17);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(0, 1000, 300, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215, -1, creerPolice("Droid Sans", -7d, 0),
					3);
			setCadreExterieur(1, -1, 1644825,
					0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}
	}

	class GWDBouton1 extends WDBouton {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setQuid(3413265137851763767L);
			setChecksum("826240486");
			setNom("Bouton1");
			setType(4);
			setLibelle("Button");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			// Placed outside the visible area and registers no listeners.
			setPositionInitiale(-557, -102);
			setTailleInitiale(156, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("", 0,
					2);
			setStyleLibelleRepos(0, creerPolice("MS Shell Dlg", -11.0d, 0));
			setStyleLibelleSurvol(8421504, creerPolice("MS Shell Dlg",
					-11.0d, 0));
			setStyleLibelleEnfonce(16777215, creerPolice("MS Shell Dlg",
					-11.0d, 0));
			setStyleCadreRepos(2, -234881024,
					-201326592, 0, 4, 4);
			setStyleCadreSurvol(2, -234881024,
					-201326592, 0, 4, 4);
			setStyleCadreEnfonce(2, 0,
					-201326592, 0, 4, 4);
			setImageFond("",
					1, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}
	}

	class GWDLibellePdfName extends WDLibelle {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setQuid(3413265137852025911L);
			setChecksum("826502174");
			setNom("Libell\u00E9PdfName");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("PDF\r\nName:");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(4, 7);
			setTailleInitiale(47, 35);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(8);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215, -1,
					creerPolice("MS Shell Dlg", -7d, 0), 3);
			setCadreExterieur(1, -1,
					14737632, 8421504, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

		@Override
		public void init() {
			// Visible only on Android.
			super.init();
			WDContexte.getMoiMeme().setVisible(
					GWDPScanToPdf_Mobile.vWD_VersionAndroid
							.getBoolean());
		}
	}

	class GWDLibelleHelp extends WDLibelle {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setQuid(3413265137851370551L);
			setChecksum("825846814");
			setNom("Libell\u00E9Help");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Add pictures using the camera or from the gallery, then create the PDF.");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(53, 112);
			setTailleInitiale(223, 133);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(1);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			// Hidden at design time. init() shows it for an empty list, and the camera and gallery
			// handlers hide it again.
			setVisibleInitial(false);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 500, 500);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0, -1, creerPolice("MS Shell Dlg", -11.0d, 0),
					3);
			setCadreExterieur(1, -1,
					14737632, 8421504, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}
	}

	class GWDZoneRepeteeActions extends WDZoneRepetee {
		public GWDLibelle mWD_Libelle = new GWDLibelle();

		public GWDImage mWD_Image = new GWDImage();

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_Libelle.initialiserObjet();
			ajouterChamp("Libell\u00E9", mWD_Libelle);
			mWD_Image.initialiserObjet();
			ajouterChamp("Image", mWD_Image);
			creerAttributAuto();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setRectCompPrincipal(1, 1, 216, 53);
			setQuid(3423864292510929302L);
			setChecksum("835078517");
			setNom("ZoneR\u00E9p\u00E9t\u00E9eActions");
			setType(30);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(54, 38);
			setTailleInitiale(217, 326);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			// Hidden at start. The row edit icon toggles it outside Android, and every init or
			// action choice hides it.
			setVisibleInitial(false);
			setAltitude(21);
			setTauxAncrage(0, 1000, 500, 500);
			setNumTab(7);
			setModeAscenseur(1, 1);
			setModeSelection(99);
			setSaisieEnCascade(false);
			setLettreAppel(65535);
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			setParamAffichage(0, 1, 215, 53);
			setBtnEnrouleDeroule(true);
			setScrollRapide(false, null);
			setDeplacementParDnd(0);
			setSwipe(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0d, 0),
					0);
			setCadreExterieur(2, -1, 1644825,
					0, 4, 4);
			setCadreCelluleSelection9Images(
					"D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4",
					new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 },
					new int[] { 4, 4, 4, 4 },
					1, 5);
			setStyleSeparateurVerticaux(true, 1644825);
			setStyleSeparateurHorizontaux(3,
					16777215);
			setCouleurCellule(1644825, 1644825, 0, 47102);
			setDessinerLigneVide(false);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}

		@Override
		public void init() {
			// Fills the six rows once, in a fixed order that selectionLigne's numbers rely on: 1
			// Edit, 2 MoveUp, 3 MoveDown, 4 Rotate90, 5 Rotate270, 6 Delete. Each row's image
			// comes from a window-level icon control and its caption from a localised label.
			super.init();
			// One row per action; the row number selects the action in selectionLigne
			WDAPIZoneRepetee.zoneRepeteeAjoute(this);
			get(getOccurrence()).get("Image").setValeur(GWDFWinNewPdf.this.mWD_ImageEdit);
			get(getOccurrence()).get("Libell\u00E9")
					.setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("Edit")));
			WDAPIZoneRepetee.zoneRepeteeAjoute(this);
			get(getOccurrence()).get("Image").setValeur(GWDFWinNewPdf.this.mWD_ImageMoveUp);
			get(getOccurrence()).get("Libell\u00E9")
					.setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("MoveUp")));
			WDAPIZoneRepetee.zoneRepeteeAjoute(this);
			get(getOccurrence()).get("Image").setValeur(GWDFWinNewPdf.this.mWD_ImageMoveDown);
			get(getOccurrence()).get("Libell\u00E9")
					.setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("MoveDown")));
			WDAPIZoneRepetee.zoneRepeteeAjoute(this);
			get(getOccurrence()).get("Image").setValeur(GWDFWinNewPdf.this.mWD_ImageRotateDroite);
			get(getOccurrence()).get("Libell\u00E9")
					.setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("Rotate90")));
			WDAPIZoneRepetee.zoneRepeteeAjoute(this);
			get(getOccurrence()).get("Image").setValeur(GWDFWinNewPdf.this.mWD_ImageRotateGauche);
			get(getOccurrence()).get("Libell\u00E9")
					.setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("Rotate270")));
			WDAPIZoneRepetee.zoneRepeteeAjoute(this);
			get(getOccurrence()).get("Image").setValeur(GWDFWinNewPdf.this.mWD_ImageDelete);
			get(getOccurrence()).get("Libell\u00E9")
					.setValeur(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("Delete")));
			// Clears the selection so no action row starts selected.
			setValeur(0);
		}

		@Override
		public void selectionLigne() {
			super.selectionLigne();
			// Hides the menu before acting, then reads the chosen row number from the zone itself.
			setVisible(false);
			WDObjet vWD_action = WDContexte.getMoiMeme();
			if ((vWD_action).opEgal(1)) {
				fWD_editImage();
			} else if ((vWD_action).opEgal(2)) {
				// Move up needs the current image above position 1. At the first image the device
				// vibrates instead.
				if ((GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe)
						.opSup(1)) {
					fWD_moveUp(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe);
				} else {
					GWDCPProceduresAndroid.fWD_vibration();
				}
			} else if ((vWD_action).opEgal(3)) {
				// Move down compares with the thumbnail zone's row count, which equals the list
				// size because init() adds one row per entry. At the last row the device vibrates
				// instead.
				if ((GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe)
						.opInf(mWD_ZoneRepeteeVignettes
								.getOccurrence())) {
					fWD_moveDown(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe);
				} else {
					GWDCPProceduresAndroid.fWD_vibration();
				}
			} else if ((vWD_action).opEgal(4)) {
				GWDCPProceduresGlobales.fWD_sablierAffiche();
				// Rotates by 90, reading the current photo path and writing to the modified path.
				// Only a 0 result records a "Rotate 90" version, and the hourglass wraps the call.
				if (((new WDEntier(GWDCPProceduresJava.javaRotate(
						GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours
								.getString(),
						GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee
								.getString(), 90,
						GWDPScanToPdf_Mobile.vWD_AndroidMaxImageSize
								.getInt())))).opEgal(0)) {
					GWDCPProceduresGlobales.fWD_versionneCheminPhoto(new WDChaineU(
							"Rotate 90"));
				}
				GWDCPProceduresGlobales.fWD_sablierFin();
			} else if ((vWD_action).opEgal(5)) {
				GWDCPProceduresGlobales.fWD_sablierAffiche();
				// Same as action 4 with 270 degrees, recording "Rotate 270" on a 0 result.
				if (((new WDEntier(GWDCPProceduresJava.javaRotate(
						GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours
								.getString(),
						GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee
								.getString(), 270,
						GWDPScanToPdf_Mobile.vWD_AndroidMaxImageSize
								.getInt())))).opEgal(0)) {
					GWDCPProceduresGlobales.fWD_versionneCheminPhoto(new WDChaineU(
							"Rotate 270"));
				}
				GWDCPProceduresGlobales.fWD_sablierFin();
			} else if ((vWD_action).opEgal(6)) {
				// Deletes directly with no confirmation, using the current photo index set when
				// the row was chosen.
				fWD_removeImage();
			}
			// Only iOS requests reinitialisation at this point, after any of the six actions.
			if (GWDPScanToPdf_Mobile.vWD_VersionIOS.getBoolean()) {
				WDAPIFenetre.initFenetre();
			}
		}

		@Override
		public void activerEcoute() {
			activerEcouteurSelection();
		}

		class GWDLibelle extends WDLibelle {
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
				setQuid(3423864292510994838L);
				setChecksum("835131741");
				setNom("Libell\u00E9");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(80, 17);
				setTailleInitiale(116, 21);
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
				setStyleLibelle(16777215, -1, creerPolice("Droid Sans", -9d,
						0), 3);
				setCadreExterieur(1, -1,
						1644825, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		class GWDImage extends WDChampImage {
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
				setQuid(3423864292511060374L);
				setChecksum("835199557");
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
				setTailleMax(2147483647, 2147483647);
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
				setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0d, 0),
						0);
				setCadreExterieur(1, -1,
						-251658240, -218103808, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void appuiSurBoutonGauche() {
				// While pressed, the action icon's background takes the shared pressed-menu
				// colour.
				super.appuiSurBoutonGauche();
				// Procédure prsSurBoutonGauche de mWD_Image ::
				WDContexte
						.getMoiMeme()
						.setCouleurFond(
								GWDPScanToPdf_Mobile.vWD_CouleurFondMenuAppuye
										.getInt());
				// Fin de Procédure prsSurBoutonGauche de mWD_Image ::
			}

			@Override
			public void relacheBoutonGauche() {
				// On release, the background is set back to -1.
				super.relacheBoutonGauche();
				// Procédure relSurBoutonGauche de mWD_Image ::
				WDContexte.getMoiMeme().setCouleurFond(-1);
				// Fin de Procédure relSurBoutonGauche de mWD_Image ::
			}

			@Override
			public void activerEcoute() {
				activerEcouteurClic();
			}
		}
	}

	class GWDImageEdit extends WDChampImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setQuid(3423864404181874428L);
			setChecksum("836863941");
			setNom("ImageEdit");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			// Placed left of the visible area. The action menu uses it as the icon for its Edit
			// row.
			setPositionInitiale(-466, 171);
			setTailleInitiale(55, 56);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\crayon2.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(17);
			setTauxAncrage(0, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(2, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0d, 0),
					0);
			setCadreExterieur(1, -1,
					-251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}
	}

	class GWDImageMoveUp extends WDChampImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setQuid(3423864404181612269L);
			setChecksum("836601782");
			setNom("ImageMoveUp");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			// Placed left of the visible area. The action menu uses it as the icon for its MoveUp
			// row.
			setPositionInitiale(-463, 92);
			setTailleInitiale(55, 56);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\fleche8.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(16);
			setTauxAncrage(0, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(2, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0d, 0),
					0);
			setCadreExterieur(1, -1,
					-251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}
	}

	class GWDImageMoveDown extends WDChampImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setQuid(3423864404181350093L);
			setChecksum("836339606");
			setNom("ImageMoveDown");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			// Placed left of the visible area. The action menu uses it as the icon for its
			// MoveDown row.
			setPositionInitiale(-466, 18);
			setTailleInitiale(55, 56);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\fleche9.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(15);
			setTauxAncrage(0, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(2, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0d, 0),
					0);
			setCadreExterieur(1, -1,
					-251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}
	}

	class GWDImageDelete extends WDChampImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinNewPdf.this.getWDFenetreThis());
			setQuid(3423864404182660923L);
			setChecksum("837650436");
			setNom("ImageDelete");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			// Placed left of the visible area. The action menu uses it as the icon for its Delete
			// row.
			setPositionInitiale(-463, 387);
			setTailleInitiale(55, 56);
			setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\croix32.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(20);
			setTauxAncrage(0, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(2, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0d, 0),
					0);
			setCadreExterieur(1, -1,
					-251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}
	}
}
