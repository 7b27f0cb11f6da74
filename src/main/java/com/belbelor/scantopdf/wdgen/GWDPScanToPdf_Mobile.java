/*
 * Builds the application's single project object and the global state its windows share. A static
 * initializer creates the object, and the constructor registers each window and popup under a
 * name. initProjet then creates and registers the global variables, in a fixed order where later
 * steps read earlier results: platform flags first, then storage folders, then the settings file
 * path, then values read through getParam. WDLanceur.init sets the project up through the static
 * InitProjet helper, and WDLanceur.run opens it on the WinMain window. The other overrides return
 * fixed metadata: reference screen metrics, size units, and the map from design-time resource
 * paths to Android resource IDs.
 */
package com.belbelor.scantopdf.wdgen;

import com.belbelor.scantopdf.R;

import fr.pcsoft.wdandroid.WDAbstractLanceur;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIExe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineOptionnelle;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauAssociatif;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.poo.WDInstance;
import fr.pcsoft.wdjava.framework.projet.EWDInfoPlateforme;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Project subclass holding the application's globals as public static WDObjet fields. Windows and
 * procedure collections read and write these fields directly, so a field's value is whatever the
 * most recent writer left in it.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class GWDPScanToPdf_Mobile extends WDProjet
{
	// Every global starts as the shared WDVarNonAllouee.ref marker, and initProjet replaces it
	// with a real typed object. Code that reads one of these fields before initProjet has reached
	// its assignment gets the marker, not a value. The same is true if a WDException stops
	// initProjet before that assignment.
	public static WDObjet vWD_FreeVersion=WDVarNonAllouee.ref;
	public static WDObjet vWD_VersionAndroid=WDVarNonAllouee.ref;
	public static WDObjet vWD_VersionGooglePlay=WDVarNonAllouee.ref;
	public static WDObjet vWD_VersionIOS=WDVarNonAllouee.ref;
	public static WDObjet vWD_ModeAfficheException=WDVarNonAllouee.ref;
	public static WDObjet vWD_tLanguesDispo=WDVarNonAllouee.ref;
	public static WDObjet vWD_CouleurFondMenuAppuye=WDVarNonAllouee.ref;
	public static WDObjet vWD_VersionBeta=WDVarNonAllouee.ref;
	public static WDObjet vWD_AfficherMessageBanniereWinMain=WDVarNonAllouee.ref;
	public static WDObjet vWD_PdfEnCoursModifie=WDVarNonAllouee.ref;
	public static WDObjet vWD_PdfEnvoyeParFtp=WDVarNonAllouee.ref;
	public static WDObjet vWD_NbTotalPdf=WDVarNonAllouee.ref;
	public static WDObjet vWD_CurrentPage=WDVarNonAllouee.ref;
	public static WDObjet vWD_NextPageFromWinMain=WDVarNonAllouee.ref;
	public static WDObjet vWD_NextPageFromWinNewPdf=WDVarNonAllouee.ref;
	public static WDObjet vWD_NextPageFromWinLanding=WDVarNonAllouee.ref;
	public static WDObjet vWD_DefaultRootDir=WDVarNonAllouee.ref;
	public static WDObjet vWD_DefaultImagesDir=WDVarNonAllouee.ref;
	public static WDObjet vWD_DefaultTempDir=WDVarNonAllouee.ref;
	public static WDObjet vWD_DefaultPdfDir=WDVarNonAllouee.ref;
	public static WDObjet vWD_DefaultGalleryDir=WDVarNonAllouee.ref;
	public static WDObjet vWD_DefaultGalleryThumbnailsDir=WDVarNonAllouee.ref;
	public static WDObjet vWD_ZoomLevel=WDVarNonAllouee.ref;
	public static WDObjet vWD_ZoomMax=WDVarNonAllouee.ref;
	public static WDObjet vWD_CheminFichierPref=WDVarNonAllouee.ref;
	public static WDObjet vWD_OptionLanguage=WDVarNonAllouee.ref;
	public static WDObjet vWD_Dictionnaire=WDVarNonAllouee.ref;
	public static WDObjet vWD_NbPdfCreated=WDVarNonAllouee.ref;
	public static WDObjet vWD_FeedbackAccepted=WDVarNonAllouee.ref;
	public static WDObjet vWD_DateFirstUsed=WDVarNonAllouee.ref;
	public static WDObjet vWD_AlreadySentUniqueId=WDVarNonAllouee.ref;
	public static WDObjet vWD_AlreadyAcceptedReview=WDVarNonAllouee.ref;
	public static WDObjet vWD_OptionPdfSize=WDVarNonAllouee.ref;
	public static WDObjet vWD_OptionPdfTagAuthor=WDVarNonAllouee.ref;
	public static WDObjet vWD_OptionPdfListOrder=WDVarNonAllouee.ref;
	public static WDObjet vWD_OptionPaperSize=WDVarNonAllouee.ref;
	public static WDObjet vWD_OptionOrientation=WDVarNonAllouee.ref;
	public static WDObjet vWD_OptionImageRotate90=WDVarNonAllouee.ref;
	public static WDObjet vWD_OptionImageGray=WDVarNonAllouee.ref;
	public static WDObjet vWD_OptionImageEnhance=WDVarNonAllouee.ref;
	public static WDObjet vWD_OptionImageCrop=WDVarNonAllouee.ref;
	public static WDObjet vWD_OptionNewPdfDefaultName=WDVarNonAllouee.ref;
	public static WDObjet vWD_OptionDefaultEmail=WDVarNonAllouee.ref;
	public static WDObjet vWD_OptionEmailTitle=WDVarNonAllouee.ref;
	public static WDObjet vWD_OptionFtpHost=WDVarNonAllouee.ref;
	public static WDObjet vWD_OptionFtpUser=WDVarNonAllouee.ref;
	public static WDObjet vWD_OptionFtpPassword=WDVarNonAllouee.ref;
	public static WDObjet vWD_OptionFtpFolder=WDVarNonAllouee.ref;
	public static WDObjet vWD_OptionFtpAlwaysSend=WDVarNonAllouee.ref;
	public static WDObjet vWD_Banniere=WDVarNonAllouee.ref;
	public static WDObjet vWD_NbPdfFreeVersionProposeReview1=WDVarNonAllouee.ref;
	public static WDObjet vWD_NbPdfFreeVersionProposeReview2=WDVarNonAllouee.ref;
	public static WDObjet vWD_NbMaxPdfFreeVersion=WDVarNonAllouee.ref;
	public static WDObjet vWD_AndroidMaxImageSizeJustCopy=WDVarNonAllouee.ref;
	public static WDObjet vWD_AndroidMaxImageSize=WDVarNonAllouee.ref;
	public static WDObjet vWD_RetourPopupOKCancel=WDVarNonAllouee.ref;
	public static WDObjet vWD_PdfEnCours=WDVarNonAllouee.ref;
	public static WDObjet vWD_ListeImages=WDVarNonAllouee.ref;
	public static WDObjet vWD_NoPhotoEnCoursDansListe=WDVarNonAllouee.ref;
	public static WDObjet vWD_HauteurMenuInitiale=WDVarNonAllouee.ref;
	public static WDObjet vWD_MonPdf=WDVarNonAllouee.ref;
	public static WDObjet vWD_CheminPdfEncours=WDVarNonAllouee.ref;
	public static WDObjet vWD_CheminPhotoEncours=WDVarNonAllouee.ref;
	public static WDObjet vWD_CheminPhotoEncoursModifiee=WDVarNonAllouee.ref;

	// The one project instance. The static block sets it when the class loads, and
	// GWDPScanToPdf_Mobile_TermineProjet sets it back to null.
	public static GWDPScanToPdf_Mobile ms_Project;

	// Window and popup instances. The constructor creates each one once, and each getter below
	// returns the same object each time.
	public GWDFWinOneImage mWD_WinOneImage;
	public GWDFPopupSend mWD_PopupSend;
	public GWDFWinGallery mWD_WinGallery;
	public GWDFWinFAQ mWD_WinFAQ;
	public GWDFPopupTags mWD_PopupTags;
	public GWDFWinSystemInfo mWD_WinSystemInfo;
	public GWDFPopupListImages mWD_PopupListImages;
	public GWDFPopupRename mWD_PopupRename;
	public GWDFWinMain mWD_WinMain;
	public GWDFWinInfo mWD_WinInfo;
	public GWDFPopupOKCancel mWD_PopupOKCancel;
	public GWDFWinOptions mWD_WinOptions;
	public GWDFWinCameraPlus mWD_WinCameraPlus;
	public GWDFWinCrop mWD_WinCrop;
	public GWDFWinLanding mWD_WinLanding;
	public GWDFPopupListPdf mWD_PopupListPdf;
	public GWDFWinNewPdf mWD_WinNewPdf;
	public GWDFPopupGiveName mWD_PopupGiveName;
	public GWDFPopupGiveNameJuande mWD_PopupGiveNameJuande;


	// Creates every window object up front and registers it by name. The names are the keys the
	// framework uses to find windows, such as the "WinMain" passed to lancerProjet.
	public GWDPScanToPdf_Mobile()
	{

		// Each line assigns the field and passes the same object to ajouterFenetre in one
		// expression, so the field and the registry always refer to one instance.
		ajouterFenetre("WinOneImage", mWD_WinOneImage = new GWDFWinOneImage());
		ajouterFenetre("PopupSend", mWD_PopupSend = new GWDFPopupSend());
		ajouterFenetre("WinGallery", mWD_WinGallery = new GWDFWinGallery());
		ajouterFenetre("WinFAQ", mWD_WinFAQ = new GWDFWinFAQ());
		ajouterFenetre("PopupTags", mWD_PopupTags = new GWDFPopupTags());
		ajouterFenetre("WinSystemInfo", mWD_WinSystemInfo = new GWDFWinSystemInfo());
		ajouterFenetre("PopupListImages", mWD_PopupListImages = new GWDFPopupListImages());
		ajouterFenetre("PopupRename", mWD_PopupRename = new GWDFPopupRename());
		ajouterFenetre("WinMain", mWD_WinMain = new GWDFWinMain());
		ajouterFenetre("WinInfo", mWD_WinInfo = new GWDFWinInfo());
		ajouterFenetre("PopupOKCancel", mWD_PopupOKCancel = new GWDFPopupOKCancel());
		ajouterFenetre("WinOptions", mWD_WinOptions = new GWDFWinOptions());
		ajouterFenetre("WinCameraPlus", mWD_WinCameraPlus = new GWDFWinCameraPlus());
		ajouterFenetre("WinCrop", mWD_WinCrop = new GWDFWinCrop());
		ajouterFenetre("WinLanding", mWD_WinLanding = new GWDFWinLanding());
		ajouterFenetre("PopupListPdf", mWD_PopupListPdf = new GWDFPopupListPdf());
		ajouterFenetre("WinNewPdf", mWD_WinNewPdf = new GWDFWinNewPdf());
		ajouterFenetre("PopupGiveName", mWD_PopupGiveName = new GWDFPopupGiveName());
		ajouterFenetre("PopupGiveNameJuande", mWD_PopupGiveNameJuande = new GWDFPopupGiveNameJuande());

	}


	// Calls verifierOuverte on the window before handing it out. Callers therefore go through the
	// framework's open-window check instead of using the field directly. Every getter below
	// follows this pattern.
	public GWDFWinOneImage getWinOneImage()
	{
		mWD_WinOneImage.verifierOuverte();
		return mWD_WinOneImage;
	}

	public GWDFPopupSend getPopupSend()
	{
		mWD_PopupSend.verifierOuverte();
		return mWD_PopupSend;
	}

	public GWDFWinGallery getWinGallery()
	{
		mWD_WinGallery.verifierOuverte();
		return mWD_WinGallery;
	}

	public GWDFWinFAQ getWinFAQ()
	{
		mWD_WinFAQ.verifierOuverte();
		return mWD_WinFAQ;
	}

	public GWDFPopupTags getPopupTags()
	{
		mWD_PopupTags.verifierOuverte();
		return mWD_PopupTags;
	}

	public GWDFWinSystemInfo getWinSystemInfo()
	{
		mWD_WinSystemInfo.verifierOuverte();
		return mWD_WinSystemInfo;
	}

	public GWDFPopupListImages getPopupListImages()
	{
		mWD_PopupListImages.verifierOuverte();
		return mWD_PopupListImages;
	}

	public GWDFPopupRename getPopupRename()
	{
		mWD_PopupRename.verifierOuverte();
		return mWD_PopupRename;
	}

	public GWDFWinMain getWinMain()
	{
		mWD_WinMain.verifierOuverte();
		return mWD_WinMain;
	}

	public GWDFWinInfo getWinInfo()
	{
		mWD_WinInfo.verifierOuverte();
		return mWD_WinInfo;
	}

	public GWDFPopupOKCancel getPopupOKCancel()
	{
		mWD_PopupOKCancel.verifierOuverte();
		return mWD_PopupOKCancel;
	}

	public GWDFWinOptions getWinOptions()
	{
		mWD_WinOptions.verifierOuverte();
		return mWD_WinOptions;
	}

	public GWDFWinCameraPlus getWinCameraPlus()
	{
		mWD_WinCameraPlus.verifierOuverte();
		return mWD_WinCameraPlus;
	}

	public GWDFWinCrop getWinCrop()
	{
		mWD_WinCrop.verifierOuverte();
		return mWD_WinCrop;
	}

	public GWDFWinLanding getWinLanding()
	{
		mWD_WinLanding.verifierOuverte();
		return mWD_WinLanding;
	}

	public GWDFPopupListPdf getPopupListPdf()
	{
		mWD_PopupListPdf.verifierOuverte();
		return mWD_PopupListPdf;
	}

	public GWDFWinNewPdf getWinNewPdf()
	{
		mWD_WinNewPdf.verifierOuverte();
		return mWD_WinNewPdf;
	}

	public GWDFPopupGiveName getPopupGiveName()
	{
		mWD_PopupGiveName.verifierOuverte();
		return mWD_PopupGiveName;
	}

	public GWDFPopupGiveNameJuande getPopupGiveNameJuande()
	{
		mWD_PopupGiveNameJuande.verifierOuverte();
		return mWD_PopupGiveNameJuande;
	}


	// Fills every global in dependency order. The platform flags decide the directory layout. The
	// settings file path must be set before the first getParam call. OptionLanguage is settled
	// before the dictionary is loaded. The free-version limits are adjusted only after the
	// platform flags and the author tag are known.
	@Override
	public void initProjet()
	{
		try
		{
			// A WDException thrown anywhere in the block skips all remaining assignments. Globals
			// after the failing line then keep the unallocated marker, and the exception goes to
			// the global TraiteException procedure.
			try
			{

				vWD_FreeVersion=new WDBooleen();
				// The executable name is lower-cased and searched for "free". A position of 1 or
				// more means the text was found, so a name such as "MyAppFree" becomes
				// "myappfree", matches at position 6 and sets the flag to true. The lower-casing
				// makes the match ignore case.
				vWD_FreeVersion.setValeur(WDAPIChaine.position(WDAPIChaine.minuscule(WDAPIExe.exeInfo("Nom")),new WDChaineU("free")).opSupEgal(1));
				ajouterVariableGlobale("FreeVersion",vWD_FreeVersion);

				vWD_VersionAndroid=new WDBooleen();
				// True when the string returned by projetInfo(2) contains "Android" anywhere.
				vWD_VersionAndroid.setValeur(WDAPIChaine.position(WDAPIVM.projetInfo(2),new WDChaineU("Android")).opSupEgal(1));
				ajouterVariableGlobale("VersionAndroid",vWD_VersionAndroid);

				vWD_VersionGooglePlay=new WDBooleen();
				// The result is negated, so the flag stays true unless the exact text
				// "PasGooglePlay" appears. A string that contains "GooglePlay" but not that full
				// word leaves it true.
				vWD_VersionGooglePlay.setValeur(!WDAPIChaine.position(WDAPIVM.projetInfo(2),new WDChaineU("PasGooglePlay")).opSupEgal(1));
				ajouterVariableGlobale("VersionGooglePlay",vWD_VersionGooglePlay);

				vWD_VersionIOS=new WDBooleen();
				// Always the opposite of VersionAndroid, so exactly one of the two platform flags
				// is set.
				vWD_VersionIOS.setValeur(!vWD_VersionAndroid.getBoolean());
				ajouterVariableGlobale("VersionIOS",vWD_VersionIOS);

				// Forces the store flag off outside Android. From here on, VersionGooglePlay being
				// true implies VersionAndroid is true.
				if(!vWD_VersionAndroid.getBoolean())
				{
					vWD_VersionGooglePlay.setValeur(false);
				}

				vWD_ModeAfficheException=new WDBooleen();
				vWD_ModeAfficheException.setValeur(false);
				ajouterVariableGlobale("ModeAfficheException",vWD_ModeAfficheException);

				// String-valued associative array keyed by language code. The block below fills
				// it, and it is later used to check the device language.
				vWD_tLanguesDispo=new WDTableauAssociatif(0,(new WDChaineU("")),16,0,16);
				ajouterVariableGlobale("tLanguesDispo",vWD_tLanguesDispo);

				// Six codes are registered: en, fr, de, it, es and zh. The labels_xx.txt and
				// FAQ_xx.htm resources declared in declarerRessources cover this same set of
				// codes.
				vWD_tLanguesDispo.get("en").setValeur("English");
				vWD_tLanguesDispo.get("fr").setValeur("Français");
				vWD_tLanguesDispo.get("de").setValeur("Deutsch");
				vWD_tLanguesDispo.get("it").setValeur("Italiano");
				vWD_tLanguesDispo.get("es").setValeur("Español");
				vWD_tLanguesDispo.get("zh").setValeur("中文");

				vWD_CouleurFondMenuAppuye=new WDEntier();
				// Packs red 255, green 102 and blue 0 into one integer color value.
				vWD_CouleurFondMenuAppuye.setValeur(WDAPIDessin.rvb(255,102,0));
				ajouterVariableGlobale("CouleurFondMenuAppuyé",vWD_CouleurFondMenuAppuye);

				vWD_VersionBeta=new WDBooleen();
				vWD_VersionBeta.setValeur(false);
				ajouterVariableGlobale("VersionBeta",vWD_VersionBeta);

				vWD_AfficherMessageBanniereWinMain=new WDBooleen();
				vWD_AfficherMessageBanniereWinMain.setValeur(false);
				ajouterVariableGlobale("AfficherMessageBannièreWinMain",vWD_AfficherMessageBanniereWinMain);

				vWD_PdfEnCoursModifie=new WDBooleen();
				vWD_PdfEnCoursModifie.setValeur(false);
				ajouterVariableGlobale("PdfEnCoursModifié",vWD_PdfEnCoursModifie);

				vWD_PdfEnvoyeParFtp=new WDEntier();
				vWD_PdfEnvoyeParFtp.setValeur(0);
				ajouterVariableGlobale("PdfEnvoyéParFtp",vWD_PdfEnvoyeParFtp);

				// Receives no explicit value here, unlike the neighbouring counters, so it keeps
				// the WDEntier default.
				vWD_NbTotalPdf=new WDEntier();
				ajouterVariableGlobale("NbTotalPdf",vWD_NbTotalPdf);

				// The page-tracking strings all start empty.
				vWD_CurrentPage=new WDChaineU();
				vWD_CurrentPage.setValeur("");
				ajouterVariableGlobale("CurrentPage",vWD_CurrentPage);

				vWD_NextPageFromWinMain=new WDChaineU();
				vWD_NextPageFromWinMain.setValeur("");
				ajouterVariableGlobale("NextPageFromWinMain",vWD_NextPageFromWinMain);

				vWD_NextPageFromWinNewPdf=new WDChaineU();
				vWD_NextPageFromWinNewPdf.setValeur("");
				ajouterVariableGlobale("NextPageFromWinNewPdf",vWD_NextPageFromWinNewPdf);

				vWD_NextPageFromWinLanding=new WDChaineU();
				vWD_NextPageFromWinLanding.setValeur("");
				ajouterVariableGlobale("NextPageFromWinLanding",vWD_NextPageFromWinLanding);

				// The directory globals are created empty here. The branch below fills them, and
				// which ones get a value depends on the mode and the platform.
				vWD_DefaultRootDir=new WDChaineU();
				ajouterVariableGlobale("DefaultRootDir",vWD_DefaultRootDir);

				vWD_DefaultImagesDir=new WDChaineU();
				ajouterVariableGlobale("DefaultImagesDir",vWD_DefaultImagesDir);

				vWD_DefaultTempDir=new WDChaineU();
				ajouterVariableGlobale("DefaultTempDir",vWD_DefaultTempDir);

				vWD_DefaultPdfDir=new WDChaineU();
				ajouterVariableGlobale("DefaultPdfDir",vWD_DefaultPdfDir);

				vWD_DefaultGalleryDir=new WDChaineU();
				ajouterVariableGlobale("DefaultGalleryDir",vWD_DefaultGalleryDir);

				vWD_DefaultGalleryThumbnailsDir=new WDChaineU();
				ajouterVariableGlobale("DefaultGalleryThumbnailsDir",vWD_DefaultGalleryThumbnailsDir);

				// In test mode only the root and images folders are set, to a fixed local Windows
				// path. Temp, Pdf, Gallery and thumbnails stay empty.
				if(WDAPIVM.enModeTest().getBoolean())
				{
					vWD_DefaultRootDir.setValeur("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\Tests\\");
					vWD_DefaultImagesDir.setValeur(vWD_DefaultRootDir.opPlus("Pictures\\"));
				}
				else
				{
					if(vWD_VersionAndroid.getBoolean())
					{
						// If the SD card is available, the root is a ScanToPDFMobile/ subfolder of
						// the card. Otherwise the root is the app data folder itself. completeRep
						// adds the trailing separator that the later opPlus concatenations rely
						// on. For example, "/sdcard" becomes "/sdcard/" and then
						// "/sdcard/ScanToPDFMobile/".
						if(GWDCPProceduresAndroid.fWD_carteSDDispo().getBoolean())
						{
							vWD_DefaultRootDir.setValeur(WDAPIChaine.completeRep(GWDCPProceduresAndroid.fWD_carteSDRep().getString()).opPlus("ScanToPDFMobile/"));
						}
						else
						{
							vWD_DefaultRootDir.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepDonnees().getString()));
						}

						// The images folder and the temp folder both point at the same temp
						// directory.
						vWD_DefaultImagesDir.setValeur(GWDCPProceduresAndroid.fWD_getTempDirectory());
						vWD_DefaultPdfDir.setValeur(vWD_DefaultRootDir.opPlus("Pdf/"));
						// The Gallery folders are built from the SD card root path, not from
						// DefaultRootDir, so they do not follow the fallback to the data folder.
						vWD_DefaultGalleryDir.setValeur(WDAPIChaine.completeRep(GWDCPProceduresAndroid.fWD_carteSDRep().getString()).opPlus("DCIM/Camera/"));
						vWD_DefaultGalleryThumbnailsDir.setValeur(WDAPIChaine.completeRep(GWDCPProceduresAndroid.fWD_carteSDRep().getString()).opPlus("DCIM/.thumbnails/"));
						vWD_DefaultTempDir.setValeur(GWDCPProceduresAndroid.fWD_getTempDirectory());
					}
					else
					{
						// On the non-Android branch, the root and Gallery folders stay empty and
						// the Pdf folder is set to empty explicitly.
						vWD_DefaultImagesDir.setValeur(GWDCPProceduresAndroid.fWD_getTempDirectory());
						vWD_DefaultTempDir.setValeur(GWDCPProceduresAndroid.fWD_getTempDirectory());
						vWD_DefaultPdfDir.setValeur("");
					}
				}

				// Runs only outside test mode, on Android, and only when the root folder does not
				// exist yet. In that case it creates the root, then the images folder, then the
				// Pdf folder, in that order. When the root already exists, none of the three is
				// checked or created.
				if(!(WDAPIVM.enModeTest().getBoolean()) & vWD_VersionAndroid.getBoolean() && !WDAPIFichier.fRepertoireExiste(vWD_DefaultRootDir.getString()).getBoolean())
				{
					if(!WDAPIFichier.fRepCree(vWD_DefaultRootDir.getString()).getBoolean())
					{
						// Each failure shows its own numbered message (801, 802 or 803) and closes
						// the window. The code does not leave initProjet here, so the next folder
						// creation is still attempted.
						WDAPIDialogue.info("Error 801 accessing to SD Card");
						WDAPIFenetre.ferme();
					}

					if(!WDAPIFichier.fRepCree(vWD_DefaultImagesDir.getString()).getBoolean())
					{
						WDAPIDialogue.info("Error 802 accessing to SD Card");
						WDAPIFenetre.ferme();
					}

					if(!WDAPIFichier.fRepCree(vWD_DefaultPdfDir.getString()).getBoolean())
					{
						WDAPIDialogue.info("Error 803 accessing to SD Card");
						WDAPIFenetre.ferme();
					}
				}

				vWD_ZoomLevel=new WDEntier();
				vWD_ZoomLevel.setValeur(1);
				ajouterVariableGlobale("ZoomLevel",vWD_ZoomLevel);

				vWD_ZoomMax=new WDEntier();
				vWD_ZoomMax.setValeur(1);
				ajouterVariableGlobale("ZoomMax",vWD_ZoomMax);

				vWD_CheminFichierPref=new WDChaineU();
				// The default path is the current folder, a "/" separator, and settings.ini. It is
				// set before any getParam or saveParam call further down.
				vWD_CheminFichierPref.setValeur(WDAPIFichier.fRepEnCours().opPlus(new WDChaineOptionnelle("/")).opPlus("settings.ini"));
				ajouterVariableGlobale("CheminFichierPref",vWD_CheminFichierPref);

				if(vWD_VersionIOS.getBoolean())
				{
					// On iOS the settings file moves to the temp folder. The path is a plain
					// concatenation with no separator added, unlike the default above.
					vWD_CheminFichierPref.setValeur(vWD_DefaultTempDir.opPlus("settings.ini"));
				}

				vWD_OptionLanguage=new WDChaineU();
				// Called with no default argument, so a missing key leaves OptionLanguage empty
				// and sends it into the fallback below.
				vWD_OptionLanguage.setValeur(GWDCPProceduresAndroid.fWD_getParam(new WDChaineU("General"),new WDChaineU("Language")));
				ajouterVariableGlobale("OptionLanguage",vWD_OptionLanguage);

				if(vWD_OptionLanguage.opEgal(""))
				{
					// Uses the device language only outside test mode and only when that code has
					// a non-empty entry in tLanguesDispo. Otherwise the language is "en". For
					// example, a device reporting "de" finds "Deutsch" and keeps "de", while a
					// code absent from the table compares equal to "" and falls back to "en".
					if(!(WDAPIVM.enModeTest().getBoolean()) && vWD_tLanguesDispo.get(GWDCPProceduresJava.GetLanguageCode()).opDiff(""))
					{
						vWD_OptionLanguage.setValeur(GWDCPProceduresJava.GetLanguageCode());
					}
					else
					{
						vWD_OptionLanguage.setValeur("en");
					}
				}

				// The dictionary is registered as a global before chargeDictionnaire is called.
				// Both happen after OptionLanguage has its final value.
				vWD_Dictionnaire=new WDTableauAssociatif(0,(new WDChaineU("")),16,0,16);
				ajouterVariableGlobale("Dictionnaire",vWD_Dictionnaire);
				GWDCPProceduresGlobales.fWD_chargeDictionnaire();

				vWD_NbPdfCreated=new WDEntier();
				// Counters are stored as strings in the settings and copied into integer globals,
				// with "0" as the default when the key is absent.
				vWD_NbPdfCreated.setValeur(GWDCPProceduresAndroid.fWD_getParam(new WDChaineU("Info"),new WDChaineU("PdfCount"),new WDChaineU("0")));
				ajouterVariableGlobale("NbPdfCreated",vWD_NbPdfCreated);

				vWD_FeedbackAccepted=new WDEntier();
				vWD_FeedbackAccepted.setValeur(GWDCPProceduresAndroid.fWD_getParam(new WDChaineU("Info"),new WDChaineU("Feedback"),new WDChaineU("0")));
				ajouterVariableGlobale("FeedbackAccepted",vWD_FeedbackAccepted);

				vWD_DateFirstUsed=new WDChaineU();
				vWD_DateFirstUsed.setValeur(GWDCPProceduresAndroid.fWD_getParam(new WDChaineU("Info"),new WDChaineU("DateFirstUsed")));
				ajouterVariableGlobale("DateFirstUsed",vWD_DateFirstUsed);

				// An empty DateFirstUsed marks the first launch. The current date and time are
				// saved, along with a default PDF name and email title taken from dictionary
				// labels, which is why this block comes after the dictionary load. Those two keys
				// are read back further down into OptionNewPdfDefaultName and OptionEmailTitle.
				if(vWD_DateFirstUsed.opEgal(""))
				{
					// Concatenates the system date and the system time into one string value.
					vWD_DateFirstUsed.setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
					GWDCPProceduresAndroid.fWD_saveParam(new WDChaineU("Info"),new WDChaineU("DateFirstUsed"),vWD_DateFirstUsed);
					GWDCPProceduresAndroid.fWD_saveParam(new WDChaineU("PDF"),new WDChaineU("NewPdfDefaultName"),GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("DefaultNewPdfName")));
					GWDCPProceduresAndroid.fWD_saveParam(new WDChaineU("Email"),new WDChaineU("EmailTitle"),GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("DefaultEmailTitle")));
				}

				vWD_AlreadySentUniqueId=new WDEntier();
				// Fills AlreadySentUniqueId from the Info/PdfFormat key, with "0" as the default.
				vWD_AlreadySentUniqueId.setValeur(GWDCPProceduresAndroid.fWD_getParam(new WDChaineU("Info"),new WDChaineU("PdfFormat"),new WDChaineU("0")));
				ajouterVariableGlobale("AlreadySentUniqueId",vWD_AlreadySentUniqueId);

				vWD_AlreadyAcceptedReview=new WDEntier();
				vWD_AlreadyAcceptedReview.setValeur(GWDCPProceduresAndroid.fWD_getParam(new WDChaineU("Info"),new WDChaineU("AcceptedReview"),new WDChaineU("0")));
				ajouterVariableGlobale("AlreadyAcceptedReview",vWD_AlreadyAcceptedReview);

				vWD_OptionPdfSize=new WDChaineU();
				// The PDF, page and image options below are kept as strings with string defaults
				// ("2", "1", "A4", "90", "0"). Code that reads them compares strings, not numbers.
				vWD_OptionPdfSize.setValeur(GWDCPProceduresAndroid.fWD_getParam(new WDChaineU("PDF"),new WDChaineU("PdfSize"),new WDChaineU("2")));
				ajouterVariableGlobale("OptionPdfSize",vWD_OptionPdfSize);

				vWD_OptionPdfTagAuthor=new WDChaineU();
				vWD_OptionPdfTagAuthor.setValeur(GWDCPProceduresAndroid.fWD_getParam(new WDChaineU("PDF"),new WDChaineU("PdfTagAuthor")));
				ajouterVariableGlobale("OptionPdfTagAuthor",vWD_OptionPdfTagAuthor);

				vWD_OptionPdfListOrder=new WDChaineU();
				vWD_OptionPdfListOrder.setValeur(GWDCPProceduresAndroid.fWD_getParam(new WDChaineU("General"),new WDChaineU("PdfListOrder"),new WDChaineU("1")));
				ajouterVariableGlobale("OptionPdfListOrder",vWD_OptionPdfListOrder);

				vWD_OptionPaperSize=new WDChaineU();
				vWD_OptionPaperSize.setValeur(GWDCPProceduresAndroid.fWD_getParam(new WDChaineU("General"),new WDChaineU("PaperSize"),new WDChaineU("A4")));
				ajouterVariableGlobale("OptionPaperSize",vWD_OptionPaperSize);

				vWD_OptionOrientation=new WDChaineU();
				vWD_OptionOrientation.setValeur(GWDCPProceduresAndroid.fWD_getParam(new WDChaineU("General"),new WDChaineU("PaperOrientation"),new WDChaineU("90")));
				ajouterVariableGlobale("OptionOrientation",vWD_OptionOrientation);

				vWD_OptionImageRotate90=new WDChaineU();
				vWD_OptionImageRotate90.setValeur(GWDCPProceduresAndroid.fWD_getParam(new WDChaineU("Image"),new WDChaineU("ImageRotate90"),new WDChaineU("0")));
				ajouterVariableGlobale("OptionImageRotate90",vWD_OptionImageRotate90);

				vWD_OptionImageGray=new WDChaineU();
				vWD_OptionImageGray.setValeur(GWDCPProceduresAndroid.fWD_getParam(new WDChaineU("Image"),new WDChaineU("ImageGray"),new WDChaineU("0")));
				ajouterVariableGlobale("OptionImageGray",vWD_OptionImageGray);

				vWD_OptionImageEnhance=new WDChaineU();
				vWD_OptionImageEnhance.setValeur(GWDCPProceduresAndroid.fWD_getParam(new WDChaineU("Image"),new WDChaineU("ImageEnhance"),new WDChaineU("0")));
				ajouterVariableGlobale("OptionImageEnhance",vWD_OptionImageEnhance);

				vWD_OptionImageCrop=new WDChaineU();
				vWD_OptionImageCrop.setValeur(GWDCPProceduresAndroid.fWD_getParam(new WDChaineU("Image"),new WDChaineU("ImageCrop"),new WDChaineU("0")));
				ajouterVariableGlobale("OptionImageCrop",vWD_OptionImageCrop);

				vWD_OptionNewPdfDefaultName=new WDChaineU();
				vWD_OptionNewPdfDefaultName.setValeur(GWDCPProceduresAndroid.fWD_getParam(new WDChaineU("PDF"),new WDChaineU("NewPdfDefaultName")));
				ajouterVariableGlobale("OptionNewPdfDefaultName",vWD_OptionNewPdfDefaultName);

				vWD_OptionDefaultEmail=new WDChaineU();
				vWD_OptionDefaultEmail.setValeur(GWDCPProceduresAndroid.fWD_getParam(new WDChaineU("Email"),new WDChaineU("DefaultEmail")));
				ajouterVariableGlobale("OptionDefaultEmail",vWD_OptionDefaultEmail);

				vWD_OptionEmailTitle=new WDChaineU();
				vWD_OptionEmailTitle.setValeur(GWDCPProceduresAndroid.fWD_getParam(new WDChaineU("Email"),new WDChaineU("EmailTitle")));
				ajouterVariableGlobale("OptionEmailTitle",vWD_OptionEmailTitle);

				vWD_OptionFtpHost=new WDChaineU();
				vWD_OptionFtpHost.setValeur(GWDCPProceduresAndroid.fWD_getParam(new WDChaineU("FTP"),new WDChaineU("FtpHost")));
				ajouterVariableGlobale("OptionFtpHost",vWD_OptionFtpHost);

				vWD_OptionFtpUser=new WDChaineU();
				vWD_OptionFtpUser.setValeur(GWDCPProceduresAndroid.fWD_getParam(new WDChaineU("FTP"),new WDChaineU("FtpUser")));
				ajouterVariableGlobale("OptionFtpUser",vWD_OptionFtpUser);

				vWD_OptionFtpPassword=new WDChaineU();
				vWD_OptionFtpPassword.setValeur(GWDCPProceduresAndroid.fWD_getParam(new WDChaineU("FTP"),new WDChaineU("FtpPassword")));
				ajouterVariableGlobale("OptionFtpPassword",vWD_OptionFtpPassword);

				vWD_OptionFtpFolder=new WDChaineU();
				// The FTP folder defaults to "/" when unset. The other FTP settings default to
				// empty.
				vWD_OptionFtpFolder.setValeur(GWDCPProceduresAndroid.fWD_getParam(new WDChaineU("FTP"),new WDChaineU("FtpFolder"),new WDChaineU("/")));
				ajouterVariableGlobale("OptionFtpFolder",vWD_OptionFtpFolder);

				vWD_OptionFtpAlwaysSend=new WDChaineU();
				vWD_OptionFtpAlwaysSend.setValeur(GWDCPProceduresAndroid.fWD_getParam(new WDChaineU("FTP"),new WDChaineU("FtpAlwaysSend"),new WDChaineU("0")));
				ajouterVariableGlobale("OptionFtpAlwaysSend",vWD_OptionFtpAlwaysSend);

				vWD_Banniere=new WDBooleen();
				vWD_Banniere.setValeur(false);
				ajouterVariableGlobale("Bannière",vWD_Banniere);

				// The free-version thresholds start at 4 and 8 for the review prompts and 10 for
				// the maximum. The two checks below can override them.
				vWD_NbPdfFreeVersionProposeReview1=new WDEntier();
				vWD_NbPdfFreeVersionProposeReview1.setValeur(4);
				ajouterVariableGlobale("NbPdfFreeVersionProposeReview1",vWD_NbPdfFreeVersionProposeReview1);

				vWD_NbPdfFreeVersionProposeReview2=new WDEntier();
				vWD_NbPdfFreeVersionProposeReview2.setValeur(8);
				ajouterVariableGlobale("NbPdfFreeVersionProposeReview2",vWD_NbPdfFreeVersionProposeReview2);

				vWD_NbMaxPdfFreeVersion=new WDEntier();
				vWD_NbMaxPdfFreeVersion.setValeur(10);
				ajouterVariableGlobale("NbMaxPdfFreeVersion",vWD_NbMaxPdfFreeVersion);

				boolean Android=vWD_VersionAndroid.getBoolean();
				// On Android builds where VersionGooglePlay is false, the maximum drops to 0. On
				// iOS, VersionAndroid is false, so the maximum stays at 10 even though the store
				// flag is also false.
				if(!(vWD_VersionGooglePlay.getBoolean()) & Android)
				{
					vWD_NbMaxPdfFreeVersion.setValeur(0);
				}

				// When the author tag equals this exact literal, the thresholds become 2, 4 and 6.
				// This check runs after the store check, so it also replaces a maximum of 0 with
				// 6.
				if(vWD_OptionPdfTagAuthor.opEgal("Test246"))
				{
					vWD_NbPdfFreeVersionProposeReview1.setValeur(2);
					vWD_NbPdfFreeVersionProposeReview2.setValeur(4);
					vWD_NbMaxPdfFreeVersion.setValeur(6);
				}

				// The two image-size limits start at 1500 and 1000. calculAndroidMaxImageSize is
				// called only after both exist.
				vWD_AndroidMaxImageSizeJustCopy=new WDEntier();
				vWD_AndroidMaxImageSizeJustCopy.setValeur(1500);
				ajouterVariableGlobale("AndroidMaxImageSizeJustCopy",vWD_AndroidMaxImageSizeJustCopy);

				vWD_AndroidMaxImageSize=new WDEntier();
				vWD_AndroidMaxImageSize.setValeur(1000);
				ajouterVariableGlobale("AndroidMaxImageSize",vWD_AndroidMaxImageSize);

				GWDCPProceduresGlobales.fWD_calculAndroidMaxImageSize();

				vWD_RetourPopupOKCancel=new WDEntier();
				// Starts at -2, a value set before any popup result has been stored.
				vWD_RetourPopupOKCancel.setValeur(-2);
				ajouterVariableGlobale("RetourPopupOKCancel",vWD_RetourPopupOKCancel);

				vWD_PdfEnCours=new GWDCStructPdfEnCours();
				ajouterVariableGlobale("PdfEnCours",vWD_PdfEnCours);
				// One-dimensional array with an initial size of 0. The anonymous allocator makes
				// each new element a fresh GWDCStructImages, and isDynamique returns false.
				vWD_ListeImages=new WDTableauSimple(1,new int[]{0},0,new IWDAllocateur()
				{
					@Override
					public WDObjet creerInstance()
					{
						// Called once for each element the array creates, so every slot holds its
						// own structure instance.
						return new GWDCStructImages();
					}

					@Override
					public boolean isDynamique()
					{
						return false;
					}

					@Override
					public Class getClasseWD()
					{
						return GWDCStructImages.class;
					}

					@Override
					public int getTypeWL()
					{
						return 36;
					}
				});
				ajouterVariableGlobale("ListeImages",vWD_ListeImages);

				vWD_NoPhotoEnCoursDansListe=new WDEntier();
				ajouterVariableGlobale("NoPhotoEnCoursDansListe",vWD_NoPhotoEnCoursDansListe);

				vWD_HauteurMenuInitiale=new WDEntier();
				// Starts at -1 rather than at an actual height.
				vWD_HauteurMenuInitiale.setValeur(-1);
				ajouterVariableGlobale("HauteurMenuInitiale",vWD_HauteurMenuInitiale);

				// Wraps one new GWDCPdf object that the whole application shares through this
				// global.
				vWD_MonPdf=new WDInstance(new GWDCPdf());
				ajouterVariableGlobale("MonPdf",vWD_MonPdf);

				vWD_CheminPdfEncours=new WDChaineU();
				ajouterVariableGlobale("CheminPdfEncours",vWD_CheminPdfEncours);

				vWD_CheminPhotoEncours=new WDChaineU();
				ajouterVariableGlobale("CheminPhotoEncours",vWD_CheminPhotoEncours);

				vWD_CheminPhotoEncoursModifiee=new WDChaineU();
				ajouterVariableGlobale("CheminPhotoEncoursModifiée",vWD_CheminPhotoEncoursModifiee);

				if(vWD_VersionIOS.getBoolean())
				{
				}
			}
			catch(WDException e)
			{
				// Passes the caught exception to the global procedure registered under this name,
				// which is why the WDException in initProjet does not escape to the caller.
				e.executerProcedureWL("ProcéduresGlobales.TraiteException");
			}

		}
		finally
		{
		}

	}

	// Runs once when the class loads, before WDLanceur.init calls ms_Project. The constructor, and
	// with it every window object, therefore exists before initialisation starts.
	static
	{
		ms_Project = new GWDPScanToPdf_Mobile();
		ms_Project.setLangueProjet(new int[]{4},new int[]{0},4);
		// Registers the four procedure collection classes by name. initProjet calls procedures
		// from the Android, Globales and Java collections.
		ms_Project.setNomCollectionProcedure(new String[]{"GWDCPProceduresGooglePlay","GWDCPProceduresAndroid","GWDCPProceduresGlobales","GWDCPProceduresJava"});

	}

	@Override
	public String getVersionApplication()
	{
		// Application version string reported to the framework.
		return "1.11.1.0";
	}

	@Override
	public String getNomAPK()
	{
		return "ScanToPDF Mobile Free";
	}

	@Override
	public int getIdNomApplication()
	{
		return R.string.app_name;
	}

	@Override
	public boolean isModeAnsi()
	{
		return false;
	}

	@Override
	public boolean isAffectationTableauParCopie()
	{
		// Tells the framework this project returns false for array assignment by copy.
		return false;
	}

	@Override
	public String getPackageRacine()
	{
		return "com.belbelor.scantopdf";
	}

	@Override
	public int getIdIconeApplication()
	{
		return R.drawable.scantopdffree_48x48_0;
	}

	@Override
	public int getInfoPlateforme(EWDInfoPlateforme info)
	{
		// Fixed reference screen metrics for the design layout: 320x533 at 240 dpi, with 25 for
		// the system and title bars and 48 for the action bar. Any other value returns 0.
		switch(info)
		{
			case HAUTEUR_BARRE_SYSTEME:
			case HAUTEUR_BARRE_TITRE:
				return 25;
			case DPI_ECRAN:
				return 240;
			// The bottom bar is given an explicit height of 0.
			case HAUTEUR_BARRE_BAS:
				return 0;
			case LARGEUR_ECRAN:
				return 320;
			case HAUTEUR_ECRAN:
				return 533;
			case HAUTEUR_ACTION_BAR:
				return 48;
		}
		return 0;
	}

	// Passes the project name and a configuration string to initialiserProjet. WDLanceur passes
	// null for args.
	static void GWDPScanToPdf_Mobile_InitProjet(String[] args)
	{
		ms_Project.initialiserProjet("ScanToPdf Mobile","Android Free GooglePlay",args);
	}

	// Only drops the static reference. The static initializer runs once per class load, so nothing
	// here recreates the instance, and ms_Project stays null afterwards.
	protected static void GWDPScanToPdf_Mobile_TermineProjet()
	{
		ms_Project = null;
	}

	@Override
	public String getUniteTailleFichier()
	{
		// Semicolon-separated unit labels, five in all, from bytes up to terabytes.
		return "B;KB;MB;GB;TB";
	}

	// Maps design-time resource paths to Android resource IDs. The labels_xx.txt and FAQ_xx.htm
	// entries both cover the six codes listed in tLanguesDispo.
	@Override
	protected void declarerRessources()
	{
		// Each call binds a design-time path key to a drawable or raw resource ID. The third
		// argument is empty for every entry in this method.
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\ACTIVANDROID 2_TAB_TOP.PNG?E2_Tabs_1NP",R.drawable.activandroid_2_tab_top_74_np1_selector,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\ACTIVANDROID 2_TAB_RIGHT.PNG",R.drawable.activandroid_2_tab_right_73,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\ACTIVANDROID 2_TAB_LEFT.PNG",R.drawable.activandroid_2_tab_left_72,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\ACTIVANDROID 2_TAB_BOTTOM.PNG",R.drawable.activandroid_2_tab_bottom_71,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\ACTIVANDROID 2_COMBO.PNG?E5_3NP_8_8_46_8",R.drawable.activandroid_2_combo_70_np3_8_8_46_8_selector,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\NOIR.PNG",R.drawable.noir_69,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\MAGIQUE.PNG",R.drawable.magique_68,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\IC_ACTION_REFRESH.PNG",R.drawable.ic_action_refresh_67,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\BORD1.PNG",R.drawable.bord1_66,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\ANNULER1.PNG",R.drawable.annuler1_65,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\SUPPRIMER.PNG",R.drawable.supprimer_64,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\PLUSBLANC.PNG",R.drawable.plusblanc_63,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\PLUS3.PNG",R.drawable.plus3_62,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\PHOTO2.PNG",R.drawable.photo2_61,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\PDF.PNG",R.drawable.pdf_60,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\GALLERYNEWPDF.PNG",R.drawable.gallerynewpdf_59,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\FLECHE7.PNG",R.drawable.fleche7_58,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\ETIQUETTE1.PNG",R.drawable.etiquette1_57,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\ACTIVPHONE 5_SELECT.PNG?E5_3NP_4_4_4_4",R.drawable.activphone_5_select_56_np3_4_4_4_4_selector,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\ACTIVPHONE 5_BTN_APP_MAIN.PNG?E5_3NP_8_8_8_8",R.drawable.activphone_5_btn_app_main_55_np3_8_8_8_8_selector,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\PLUS2.PNG",R.drawable.plus2_54,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\INFO.PNG",R.drawable.info_53,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\AND18022.PNG",R.drawable.and18022_52,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\POUBELLE1.PNG",R.drawable.poubelle1_51,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\PDF-ICON-48.PNG",R.drawable.pdf_icon_48_50,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\OK2.PNG",R.drawable.ok2_49,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\LOUPE1.PNG",R.drawable.loupe1_48,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\LOUPE.PNG",R.drawable.loupe_47,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\FLECHE10.PNG",R.drawable.fleche10_46,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\CRAYON1.PNG",R.drawable.crayon1_45,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\72X72FREE.PNG",R.drawable.a2x72free_44,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\ACTIVANDROID 2_CBOX.PNG?E12_A6_Radio",R.drawable.activandroid_2_cbox_43_selector_anim,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\ACTIVANDROID 2_BTN_MEDIA_CENTER.PNG?E5_3NP_9_6_10_10",R.drawable.activandroid_2_btn_media_center_42_np3_9_6_10_10_selector,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\SCANTOPDF_48X48.PNG",R.drawable.scantopdf_48x48_41,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\IOS_TOP-BAR.PNG",R.drawable.ios_top_bar_40,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\ACTIVPHONE 5_BTN_APP_BACK.PNG?E5_1NP",R.drawable.activphone_5_btn_app_back_39_np1_selector,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\IMAGE.GIF?E5",R.drawable.image_38_selector,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\ECARTE.PNG",R.drawable.ecarte_37,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\DIRECTION.GIF?E5",R.drawable.direction_36_selector,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\PLUS5.PNG",R.drawable.plus5_35,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\MOINS.PNG",R.drawable.moins_34,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\QUESTION.PNG",R.drawable.question_33,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\IMPRIMER.PNG",R.drawable.imprimer_32,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\IC_ACTION_SHARE2.PNG",R.drawable.ic_action_share2_31,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\IC_ACTION_SEND.PNG",R.drawable.ic_action_send_30,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\IC_ACTION_SEARCH.PNG",R.drawable.ic_action_search_29,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\IC_ACTION_MAIL.PNG",R.drawable.ic_action_mail_28,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\IC_ACTION_DELETE.PNG",R.drawable.ic_action_delete_27,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\CRAYON.PNG",R.drawable.crayon_26,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\WPS181521.PNG",R.drawable.wps181521_25,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\WPS18152.PNG",R.drawable.wps18152_24,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\FLECHE9.PNG",R.drawable.fleche9_23,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\FLECHE8.PNG",R.drawable.fleche8_22,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\CROIX32.PNG",R.drawable.croix32_21,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\CRAYON2.PNG",R.drawable.crayon2_20,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\ACTIVANDROID 2_SELECT.GIF?E5_3NP_4_4_4_4",R.drawable.activandroid_2_select_19_np3_4_4_4_4_selector,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\ACTIVANDROID 2_ROLLOVER.GIF",R.drawable.activandroid_2_rollover_18,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\ACTIVANDROID 2_BREAK.GIF",R.drawable.activandroid_2_break_17,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\FLECHE1.PNG",R.drawable.fleche1_16,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\ACTIVANDROID 2_EDT.PNG?E5_3NP_10_10_10_10",R.drawable.activandroid_2_edt_15_np3_10_10_10_10_selector,"");
		ajouterFichierAssocie("D:\\MES PROJETS WINDEV MOBILE\\SCANTOPDF MOBILE\\ACTIVANDROID 2_BTN_STD.PNG?E5_3NP_9_6_10_10",R.drawable.activandroid_2_btn_std_14_np3_9_6_10_10_selector,"");
		// Raw text and HTML resources are keyed by bare file name, not by a full design path.
		ajouterFichierAssocie("labels_it.txt",R.raw.labels_it_13,"");
		ajouterFichierAssocie("FAQ_fr.htm",R.raw.faq_fr_12,"");
		ajouterFichierAssocie("labels_en.txt",R.raw.labels_en_11,"");
		ajouterFichierAssocie("FAQ_it.htm",R.raw.faq_it_10,"");
		ajouterFichierAssocie("FAQ_en.htm",R.raw.faq_en_9,"");
		ajouterFichierAssocie("labels_de.txt",R.raw.labels_de_8,"");
		ajouterFichierAssocie("FAQ_de.htm",R.raw.faq_de_7,"");
		ajouterFichierAssocie("labels_zh.txt",R.raw.labels_zh_6,"");
		ajouterFichierAssocie("labels_es.txt",R.raw.labels_es_5,"");
		ajouterFichierAssocie("FAQ_zh.htm",R.raw.faq_zh_4,"");
		ajouterFichierAssocie("labels_fr.txt",R.raw.labels_fr_3,"");
		ajouterFichierAssocie("FAQ_es.htm",R.raw.faq_es_2,"");
	}

	// Entry point the Android launcher drives. init must run before run, because run dereferences
	// ms_Project, which is null after TermineProjet.
	public static class WDLanceur extends WDAbstractLanceur
	{
		@Override
		public void init()
		{
			// Runs the project initialisation without command-line arguments.
			GWDPScanToPdf_Mobile.GWDPScanToPdf_Mobile_InitProjet(null);
		}

		@Override
		public void run()
		{
			// Opens the project on the window registered as "WinMain" in the constructor. The name
			// must match that registration exactly.
			GWDPScanToPdf_Mobile.ms_Project.lancerProjet("WinMain");
		}
	}
}
