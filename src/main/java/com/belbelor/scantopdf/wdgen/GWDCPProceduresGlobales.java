/*
 * Helper procedures for a scan-to-PDF app. They keep the list of captured images and their
 * versioned file paths, format file sizes, dates and PDF descriptions, and read JPEG headers for
 * image dimensions. They also load a per-language label dictionary, apply it to window controls,
 * and send the current PDF by email or FTP. Shared state lives in static variables of
 * GWDPScanToPdf_Mobile (the image list, the current image index, the current PDF path, the
 * dictionary and the user options), which these procedures read and overwrite. Procedures with a
 * body register their name with initExecProcGlobale and call finExecProcGlobale in a finally
 * block, so the pair stays balanced on every return or exception; the short overloads only supply
 * default arguments.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.api.WDCOM.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDCOM.WDAPIFtp;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaineOptionnelle;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.WDSerie;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.framework.projet.WDCollProcAndroid;
import fr.pcsoft.wdjava.framework.projet.WDParametre;
import fr.pcsoft.wdjava.framework.util.TextUtil;

/**
 * Holds only static procedures; no instance state is declared here.
 */
class GWDCPProceduresGlobales extends WDCollProcAndroid
{
	public static WDObjet fWD_formatFileSize(WDObjet xWD_CheminPhoto)
	{
		initExecProcGlobale("FormatFileSize");
		try
		{
			// fTaille gives the size in bytes, and fWD_formatSize turns it into a KB, MB or GB
			// text.
			return fWD_formatSize(WDAPIFichier.fTaille(xWD_CheminPhoto.getString()));
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Advances the version counters of the image at vWD_NoPhotoEnCoursDansListe and rebuilds its
	 * paths, so that index must point at an existing entry of vWD_ListeImages. With
	 * SauvegardeUndoLabel true, a new undo step is opened: CurrentVersion grows and the label is
	 * appended to UndoLabels. With false, the new file replaces the file of the current undo step.
	 */
	public static void fWD_versionneCheminPhoto(WDObjet xWD_MonLabel, WDObjet xWD_SauvegardeUndoLabel)
	{
		initExecProcGlobale("VersionneCheminPhoto");
		try
		{
			// Take a freshly added image (CurrentVersion 1, CurrentNum 1, Versions[1]=1). A call
			// with true gives CurrentVersion 2, CurrentNum 2, paths _v2.jpg and _v3.jpg, and
			// Versions[2]=2. A following call with false gives CurrentNum 3, paths _v3 and _v4,
			// and overwrites Versions[2] with 3.
			if (xWD_SauvegardeUndoLabel.getBoolean())
			{
				((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_CurrentVersion.opInc();
				WDAPITableau.tableauAjoute(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_UndoLabels, xWD_MonLabel);
			}
			((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_CurrentNum.opInc();
			// The increments above must come first. The current path uses the new CurrentNum, and
			// the modified path uses CurrentNum + 1, the file the next edit will write.
			GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours.setValeur(GWDPScanToPdf_Mobile.vWD_DefaultImagesDir.opPlus(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_Nom).opPlus("_v").opPlus(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_CurrentNum).opPlus(".jpg"));
			// Both paths are stored in the globals and in the image entry.
			// Versions[CurrentVersion] then records which file number belongs to the current undo
			// step.
			GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee.setValeur(GWDPScanToPdf_Mobile.vWD_DefaultImagesDir.opPlus(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_Nom).opPlus("_v").opPlus(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_CurrentNum.opPlus(1)).opPlus(".jpg"));
			((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_Chemin.setValeur(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours);
			((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_CheminModifie.setValeur(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee);
			((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_Versions.get(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_CurrentVersion).setValeur(((GWDCStructImages) GWDPScanToPdf_Mobile.vWD_ListeImages.get(GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe).getValeur()).mWD_CurrentNum);
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Default form: empty label and a new undo step.
	 */
	public static void fWD_versionneCheminPhoto()
	{
		fWD_versionneCheminPhoto(new WDChaineU(""), new WDBooleen(true));
	}

	public static void fWD_versionneCheminPhoto(WDObjet xWD_MonLabel)
	{
		fWD_versionneCheminPhoto(xWD_MonLabel, new WDBooleen(true));
	}

	/**
	 * Divides the byte count by 1024 per unit and picks the first unit whose value is below 1000.
	 * It prints one decimal followed by the localized unit label.
	 */
	public static WDObjet fWD_formatSize(WDObjet xWD_FileSize)
	{
		initExecProcGlobale("FormatSize");
		WDObjet xWD_FileSizeKB = new WDReel();
		WDObjet xWD_FileSizeMB = new WDReel();
		WDObjet xWD_FileSizeGB = new WDReel();
		try
		{
			xWD_FileSizeKB.setValeur(xWD_FileSize.opDiv(1024));
			// For 1,500,000 bytes, 1464.8 KB is not below 1000, so MB gives 1.43 and the text is
			// "1.4" plus the MB label. Values from 1000 to 1023 KB also move to MB, for example
			// 1010 KB shows as 1.0 MB.
			if (xWD_FileSizeKB.opInf(1000))
			{
				return WDAPINum.numeriqueVersChaine(xWD_FileSizeKB, "0.1f").opPlus(fWD_getLabel(new WDChaineU("KB")));
			}
			xWD_FileSizeMB.setValeur(xWD_FileSizeKB.opDiv(1024));
			if (xWD_FileSizeMB.opInf(1000))
			{
				return WDAPINum.numeriqueVersChaine(xWD_FileSizeMB, "0.1f").opPlus(fWD_getLabel(new WDChaineU("MB")));
			}
			else
			{
				// Anything from 1000 MB upward is shown in GB; there is no larger unit.
				xWD_FileSizeGB.setValeur(xWD_FileSizeMB.opDiv(1024));
				return WDAPINum.numeriqueVersChaine(xWD_FileSizeGB, "0.1f").opPlus(fWD_getLabel(new WDChaineU("GB")));
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Returns "widthxheight" from the first frame marker of a JPEG file. It returns an empty
	 * string when the file cannot be opened, does not start with a JPEG marker, or the segment
	 * walk runs past the end or lands on a byte other than 255.
	 */
	public static WDObjet fWD_getImageSize(WDObjet xWD_MaPhoto)
	{
		initExecProcGlobale("GetImageSize");
		WDObjet xWD_Height = new WDEntier();
		WDObjet xWD_Width = new WDEntier();
		WDObjet xWD_Buffer = new WDBuffer();
		WDObjet xWD_Fichier = new WDEntier();
		WDObjet xWD_TailleFichier = new WDEntier();
		WDObjet xWD_Position = new WDEntier();
		WDObjet xWD_LongueurSegmentJPEG = new WDEntier();
		try
		{

			xWD_Fichier.setValeur(WDAPIFichier.fOuvre(xWD_MaPhoto.getString(), WDAPIFichier.FO_LECTURE));
			// fOuvre gives -1 when the file cannot be opened.
			if (xWD_Fichier.opEgal(-1))
			{
				return new WDChaineU("");
			}
			xWD_TailleFichier.setValeur(WDAPIFichier.fTaille(xWD_MaPhoto.getString()));

			// The whole file is read into memory at once. The handle is closed right after, so
			// none of the early returns below leave an open file.
			xWD_Buffer.setValeur(WDAPIFichier.fLit(xWD_Fichier.getInt(), xWD_TailleFichier.getInt()));

			// FERMER FICHIER
			WDAPIFichier.fFerme(xWD_Fichier.getInt());

			// LE FICHIER COMMENCE-T-IL PAR UNE MARQUE JPEG ?
			xWD_Position.setValeur(1);
			// Buffer positions are 1-based. Bytes 1 to 3 must be 255, 216, 255: the JPEG
			// start-of-image marker followed by the first byte of the next marker. The | operator
			// evaluates all three comparisons.
			if (WDAPIChaine.asc(xWD_Buffer.extraireChaine(xWD_Position.getInt())).opDiff(255) | WDAPIChaine.asc(xWD_Buffer.extraireChaine(xWD_Position.opPlus(1).getInt())).opDiff(216) | WDAPIChaine.asc(xWD_Buffer.extraireChaine(xWD_Position.opPlus(2).getInt())).opDiff(255))
			{
				return new WDChaineU("");
			}

			// ON SAUTE LA PREMIERE MARQUE JPEG ET ON ENTRE DANS LA BOUCLE
			xWD_Position.setValeur(xWD_Position.opPlus(4));
			// Skipping the marker at bytes 3 and 4 puts Position at 5, where the first segment's
			// big-endian length sits. That length counts its own two bytes plus the payload, so
			// Position + length lands on the next marker's 255 byte. For example, a length of 16
			// puts the next marker at 21.
			xWD_LongueurSegmentJPEG.setValeur(WDAPIChaine.asc(xWD_Buffer.extraireChaine(xWD_Position.getInt())).opMult(256).opPlus(WDAPIChaine.asc(xWD_Buffer.extraireChaine(xWD_Position.opPlus(1).getInt()))));
			while (xWD_Position.opInf(xWD_TailleFichier))
			{
				// Each pass jumps over the segment whose length was read last.
				xWD_Position.setValeur(xWD_Position.opPlus(xWD_LongueurSegmentJPEG));
				// ON ARRIVE EN FIN DE FICHIER ?
				if (xWD_Position.opSupEgal(xWD_TailleFichier))
				{
					return new WDChaineU("");
				}
				// LE BLOC EST-IL BIEN UNE MARQUE JPEG ?
				if (WDAPIChaine.asc(xWD_Buffer.extraireChaine(xWD_Position.getInt())).opDiff(255))
				{
					return new WDChaineU("");
				}
				// IL S'AGIT D'UNE MARQUE JPEG
				// ON REGARDE SI C'EST LA MARQUE DE DEBUT

				if (WDAPIChaine.asc(xWD_Buffer.extraireChaine(xWD_Position.opPlus(1).getInt())).opSupEgal(192) & WDAPIChaine.asc(xWD_Buffer.extraireChaine(xWD_Position.opPlus(1).getInt())).opInfEgal(194))
				{
					// In a frame marker 0xC0 to 0xC2, the payload after the marker is length (2),
					// precision (1), height (2), width (2). Counting from the marker at Position,
					// bytes +5,+6 are therefore the height and +7,+8 the width, both big-endian.
					xWD_Height.setValeur(WDAPIChaine.asc(xWD_Buffer.extraireChaine(xWD_Position.opPlus(5).getInt())).opMult(256).opPlus(WDAPIChaine.asc(xWD_Buffer.extraireChaine(xWD_Position.opPlus(6).getInt()))));
					xWD_Width.setValeur(WDAPIChaine.asc(xWD_Buffer.extraireChaine(xWD_Position.opPlus(7).getInt())).opMult(256).opPlus(WDAPIChaine.asc(xWD_Buffer.extraireChaine(xWD_Position.opPlus(8).getInt()))));

					// Stops at the first frame marker found; later markers are not examined.
					break;
				}
				else
				{
					// C'EST UN AUTRE PAGE JPEG
					// SAUTE LE BLOC ET REVIENT DANS LA BOUCLE
					xWD_Position.setValeur(xWD_Position.opPlus(2));
					// Steps past the two marker bytes to this segment's length field, and the next
					// pass adds that length. If these two steps reach the file size, the while
					// test fails and the loop ends without a return. This is the only way the loop
					// ends other than break or a return, because the in-loop end check runs only
					// after a jump.
					xWD_LongueurSegmentJPEG.setValeur(WDAPIChaine.asc(xWD_Buffer.extraireChaine(xWD_Position.getInt())).opMult(256).opPlus(WDAPIChaine.asc(xWD_Buffer.extraireChaine(xWD_Position.opPlus(1).getInt()))));
				}

			}
			;

			// The result reads width x height, for example "1920x1080". If the file ends without
			// a frame marker, both stay 0 and the result is "0x0".
			return xWD_Width.opPlus("x").opPlus(xWD_Height);
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Builds a date-time from fDate and fHeure of the file and leaves its text form to
	 * GWDCPProceduresAndroid.fWD_formatDate.
	 */
	public static WDObjet fWD_formatDateFichier(WDObjet xWD_NomFichier)
	{
		initExecProcGlobale("FormatDateFichier");
		WDObjet xWD_DateHeureModif = new WDDateHeure();
		try
		{
			xWD_DateHeureModif.setValeur(WDAPIFichier.fDate(xWD_NomFichier.getString()).opPlus(WDAPIFichier.fHeure(xWD_NomFichier.getString())));

			return GWDCPProceduresAndroid.fWD_formatDate(xWD_DateHeureModif);
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Copies a photo into the images folder at reduced size, registers it as a new entry of
	 * vWD_ListeImages and makes it the current image. Returns the new 1-based index, or -1 when
	 * the copy fails.
	 */
	public static WDObjet fWD_ajouteImageDansListe(WDObjet xWD_NomPhoto, WDObjet xWD_EffaceEnCours, WDObjet xWD_Rotation)
	{
		initExecProcGlobale("AjouteImageDansListe");
		WDObjet xWD_NomCourtPhotoSansExt = new WDChaineU();
		WDVarNonAllouee xWD_Element_UndoLabels = WDVarNonAllouee.ref;
		try
		{

			// version jpeg
			xWD_NomCourtPhotoSansExt.setValeur(new WDChaineU("stpdfm_").opPlus(WDAPIDate.dateSys()).opPlus(WDAPIDate.heureSys()));
			// These global paths are assigned before the copy is tried, so they already hold the
			// new names when -1 is returned.
			GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours.setValeur(GWDPScanToPdf_Mobile.vWD_DefaultImagesDir.opPlus(xWD_NomCourtPhotoSansExt).opPlus("_v1.jpg"));
			GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee.setValeur(GWDPScanToPdf_Mobile.vWD_DefaultImagesDir.opPlus(xWD_NomCourtPhotoSansExt).opPlus("_v2.jpg"));

			// COPIE IMAGE REDUITE
			if ((new WDEntier(GWDCPProceduresJava.CopieImageReduite(xWD_NomPhoto.getString(), GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours.getString(), GWDPScanToPdf_Mobile.vWD_AndroidMaxImageSize.getInt()))).opDiff(0))
			{
				// A nonzero result from CopieImageReduite means failure. Returning here leaves the
				// list and the source photo untouched.
				return new WDEntier(-1);
			}

			// The source photo is deleted only after a successful copy, so a failed copy never
			// removes it.
			if (xWD_EffaceEnCours.getBoolean())
			{
				GWDCPProceduresAndroid.fWD_deletePicture(xWD_NomPhoto);
			}

			// The initial state matches the counters that fWD_versionneCheminPhoto advances:
			// version 1, file number 1 and Versions[1]=1. It also sets enhancement version 0 and
			// the rotation passed by the caller.
			WDObjet xWD_NouvelleImage = new GWDCStructImages();
			((GWDCStructImages) xWD_NouvelleImage.getValeur()).mWD_Chemin.setValeur(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncours);
			((GWDCStructImages) xWD_NouvelleImage.getValeur()).mWD_Nom.setValeur(xWD_NomCourtPhotoSansExt);
			((GWDCStructImages) xWD_NouvelleImage.getValeur()).mWD_CurrentVersion.setValeur(1);
			((GWDCStructImages) xWD_NouvelleImage.getValeur()).mWD_CurrentNum.setValeur(1);
			((GWDCStructImages) xWD_NouvelleImage.getValeur()).mWD_CheminModifie.setValeur(GWDPScanToPdf_Mobile.vWD_CheminPhotoEncoursModifiee);
			((GWDCStructImages) xWD_NouvelleImage.getValeur()).mWD_Rotation.setValeur(xWD_Rotation);
			((GWDCStructImages) xWD_NouvelleImage.getValeur()).mWD_EnhanceVersionNo.setValeur(0);
			((GWDCStructImages) xWD_NouvelleImage.getValeur()).mWD_Versions.get(1).setValeur(1);

			WDAPITableau.tableauAjoute(GWDPScanToPdf_Mobile.vWD_ListeImages, xWD_NouvelleImage);

			// tableauOccurrence gives the new element count, which is the index of the element
			// just appended, so the new image becomes the current one.
			GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe.setValeur(WDAPITableau.tableauOccurrence(GWDPScanToPdf_Mobile.vWD_ListeImages));
			GWDPScanToPdf_Mobile.vWD_PdfEnCoursModifie.setValeur(true);

			return GWDPScanToPdf_Mobile.vWD_NoPhotoEnCoursDansListe;
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Defaults: keep the source photo and use rotation 0.
	 */
	public static WDObjet fWD_ajouteImageDansListe(WDObjet xWD_NomPhoto)
	{
		return fWD_ajouteImageDansListe(xWD_NomPhoto, new WDBooleen(false), new WDEntier(0));
	}

	public static WDObjet fWD_ajouteImageDansListe(WDObjet xWD_NomPhoto, WDObjet xWD_EffaceEnCours)
	{
		return fWD_ajouteImageDansListe(xWD_NomPhoto, xWD_EffaceEnCours, new WDEntier(0));
	}

	/**
	 * Produces two lines: the file's formatted date, then its size, followed by the page count
	 * when that count is nonzero.
	 */
	public static WDObjet fWD_formatPdfdescription(WDObjet xWD_CheminPdf)
	{
		initExecProcGlobale("FormatPdfdescription");
		WDObjet xWD_NbPages = new WDEntier();
		try
		{
			xWD_NbPages.setValeur(((GWDCPdf) GWDPScanToPdf_Mobile.vWD_MonPdf.getValeur()).fWD_extraitNbPages(xWD_CheminPdf));

			// A page count of 0 adds nothing after the size. For 3, five spaces and "3" plus the
			// plural label are appended.
			return fWD_formatDateFichier(xWD_CheminPdf).opPlus("\r\n").opPlus(fWD_formatFileSize(xWD_CheminPdf)).opPlus(xWD_NbPages.opEgal(0) ? new WDChaineU("") : new WDChaineU("     ").opPlus(fWD_pluriel(xWD_NbPages, fWD_getLabel(new WDChaineU("page")), fWD_getLabel(new WDChaineU("pages")))));
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Deletes the file at vWD_CheminPdfEncours. On failure it shows the PdfNotDeleted toast and
	 * returns false.
	 */
	public static WDObjet fWD_deletePdf()
	{
		initExecProcGlobale("DeletePdf");
		try
		{
			if (WDAPIFichier.fSupprime(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.getString()).getBoolean())
			{
				return new WDBooleen(true);
			}
			else
			{
				GWDCPProceduresAndroid.fWD_toast(fWD_getLabel(new WDChaineU("PdfNotDeleted")));
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Returns the count, a space and the singular form when the count is not above 1, else the
	 * plural. So 0 and 1 both take the singular ("0 page", "1 page"), and 2 gives "2 pages".
	 */
	public static WDObjet fWD_pluriel(WDObjet xWD_NbObjet, WDObjet xWD_Sing, WDObjet xWD_Plur)
	{
		initExecProcGlobale("Pluriel");
		try
		{
			return xWD_NbObjet.opPlus(" ").opPlus(!xWD_NbObjet.opSup(1) ? xWD_Sing : xWD_Plur);
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Opens the mail application with the current PDF attached and a subject built from
	 * vWD_OptionEmailTitle.
	 */
	public static void fWD_envoiEmail()
	{
		initExecProcGlobale("EnvoiEmail");
		try
		{

			// emailRAZ runs first so fields set by an earlier message do not carry over into this
			// one.
			WDAPIEmail.emailRAZ();
			// In the title template, "%d" is replaced by the PDF's formatted date and "%n" by its
			// file name without extension, since only TextUtil.FICHIER is requested.
			WDAPIEmail.Sujet.setValeur(WDAPIChaine.remplace(WDAPIChaine.remplace(GWDPScanToPdf_Mobile.vWD_OptionEmailTitle, new WDChaineU("%d"), fWD_formatDateFichier(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours)), new WDChaineU("%n"), WDAPIFichier.fExtraitChemin(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.getString(), TextUtil.FICHIER)));

			// With no default address, no recipient is set.
			if (GWDPScanToPdf_Mobile.vWD_OptionDefaultEmail.opDiff(""))
			{
				WDAPIEmail.NbDestinataire.setValeur(1);
				WDAPIEmail.Destinataire.setValeur(GWDPScanToPdf_Mobile.vWD_OptionDefaultEmail);
			}
			WDAPIEmail.Message.setValeur("");
			// Both branches attach the PDF. Outside Android, the attachment also gets an
			// identifier equal to the file name with its extension.
			if (GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean())
			{
				WDAPIEmail.NbAttache.setValeur(1);
				WDAPIEmail.Attache.get(1).setValeur(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours);
			}
			else
			{
				WDAPIEmail.NbAttache.setValeur(1);
				WDAPIEmail.Attache.get(1).setValeur(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours);
				WDAPIEmail.IdentifiantAttache.get(1).setValeur(WDAPIFichier.fExtraitChemin(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.getString(), TextUtil.FICHIER | TextUtil.EXTENSION));
			}

			WDAPIEmail.emailLanceAppli();

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Opens the mail application with a message to the address held by the ContactUsEmail label.
	 * The message carries the app variant, version, system information and PDF counters.
	 */
	public static void fWD_contactUs()
	{
		initExecProcGlobale("ContactUs");
		WDObjet xWD_Message = new WDChaineU();
		try
		{
			// ContactUsMessage receives "Free" or "Full" and the app version as its two
			// parameters.
			xWD_Message.setValeur(fWD_getLabel(new WDChaineU("ContactUsMessage"), GWDPScanToPdf_Mobile.vWD_FreeVersion.getBoolean() ? new WDChaineU("Free") : new WDChaineU("Full"), GWDCPProceduresAndroid.fWD_appliVersion()));
			xWD_Message.setValeur(xWD_Message.opPlus(new WDChaineU("\r\n").opPlus(GWDCPProceduresAndroid.fWD_getSystemInfoString())));

			WDAPIEmail.Sujet.setValeur(fWD_getLabel(new WDChaineU("ContactUsSubject")));
			WDAPIEmail.NbDestinataire.setValeur(1);
			WDAPIEmail.Destinataire.setValeur(fWD_getLabel(new WDChaineU("ContactUsEmail")));
			// The body ends with " / " and the number of PDFs created. The free variant also
			// appends "." and the free limit, so 3 PDFs with a limit of 10 give " / 3.10".
			WDAPIEmail.Message.setValeur(xWD_Message.opPlus(" / ").opPlus(GWDPScanToPdf_Mobile.vWD_NbPdfCreated).opPlus(GWDPScanToPdf_Mobile.vWD_FreeVersion.getBoolean() ? new WDChaineU(".").opPlus(GWDPScanToPdf_Mobile.vWD_NbMaxPdfFreeVersion) : new WDChaineU("")).opPlus("\r\n"));
			WDAPIEmail.NbAttache.setValeur(0);

			WDAPIEmail.emailLanceAppli();

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Looks up a label by key in vWD_Dictionnaire and fills in up to three parameters. An empty
	 * key gives an empty string.
	 */
	public static WDObjet fWD_getLabel(WDObjet xWD_Lib, WDObjet xWD_P1, WDObjet xWD_P2, WDObjet xWD_P3)
	{
		initExecProcGlobale("GetLabel");
		WDObjet xWD_sEnglishLabel = new WDChaineU();
		try
		{
			xWD_Lib = WDParametre.traiterParametre(xWD_Lib, 1, false, 16);
			xWD_P1 = WDParametre.traiterParametre(xWD_P1, 2, false, 16);
			xWD_P2 = WDParametre.traiterParametre(xWD_P2, 3, false, 16);
			xWD_P3 = WDParametre.traiterParametre(xWD_P3, 4, false, 16);

			if (xWD_Lib.opEgal(""))
			{
				return new WDChaineU("");
			}

			// In test mode the dictionary is bypassed: key "SendFtpCnxError" with P1 "host"
			// returns "SendFtpCnxErrorhost".
			if (WDAPIVM.enModeTest().getBoolean())
			{
				return xWD_Lib.opPlus(xWD_P1).opPlus(xWD_P2).opPlus(xWD_P3);
			}

			// The key is looked up with accents removed, so keys in the dictionary need to be
			// stored without accents to match. chaineConstruit inserts P1 to P3 into the entry,
			// then each "|" becomes CRLF, letting a one-line entry hold several lines.
			xWD_sEnglishLabel.setValeur(WDAPIChaine.remplace(WDAPIChaine.chaineConstruit(GWDPScanToPdf_Mobile.vWD_Dictionnaire.get(WDAPIChaine.sansAccent(xWD_Lib)), new String[] { xWD_P1.getString(), xWD_P2.getString(), xWD_P3.getString() }), new WDChaineU("|"), new WDChaineU("\r\n")));
		}
		finally
		{
			finExecProcGlobale();
		}
		// The value is returned after the finally block has run finExecProcGlobale.
		return xWD_sEnglishLabel;
	}

	public static WDObjet fWD_getLabel(WDObjet xWD_Lib)
	{
		return fWD_getLabel(xWD_Lib, new WDChaineU(""), new WDChaineU(""), new WDChaineU(""));
	}

	public static WDObjet fWD_getLabel(WDObjet xWD_Lib, WDObjet xWD_P1)
	{
		return fWD_getLabel(xWD_Lib, xWD_P1, new WDChaineU(""), new WDChaineU(""));
	}

	public static WDObjet fWD_getLabel(WDObjet xWD_Lib, WDObjet xWD_P1, WDObjet xWD_P2)
	{
		return fWD_getLabel(xWD_Lib, xWD_P1, xWD_P2, new WDChaineU(""));
	}

	/**
	 * Walks the controls of the named window by index and sets each caption from the dictionary.
	 * Controls whose label comes back empty are left unchanged.
	 */
	public static void fWD_localiseChampsFenetre(WDObjet xWD_NomFenetre)
	{
		initExecProcGlobale("LocaliseChampsFenetre");
		WDObjet xWD_NoChamp = new WDEntier();
		WDObjet xWD_NomChamp = new WDChaineU();
		WDObjet xWD_LibelleClair = new WDChaineU();
		try
		{
			xWD_NomFenetre = WDParametre.traiterParametre(xWD_NomFenetre, 1, false, 16);

			// enumereChamp is 1-based, and an empty name ends the loop.
			xWD_NoChamp.setValeur(1);
			xWD_NomChamp.setValeur(WDAPIDivers.enumereChamp(xWD_NomFenetre, xWD_NoChamp.getInt()));

			while (xWD_NomChamp.opDiff(""))
			{
				// The counter advances before the lookup at the bottom of the loop, so the next
				// enumereChamp call returns the following control.
				xWD_NoChamp.opInc();

				// LOCALISATION DU LABEL

				if (xWD_NomChamp.opEgal("BoutonOK"))
				{
					// OK, Cancel and Back buttons share keys that do not depend on the window;
					// other controls use "Window.Control" as the key.
					xWD_LibelleClair.setValeur(fWD_getLabel(new WDChaineU("OK")));
				}
				else if (xWD_NomChamp.opEgal("BoutonCancel"))
				{
					xWD_LibelleClair.setValeur(fWD_getLabel(new WDChaineU("Cancel")));
				}
				else if (xWD_NomChamp.opEgal("BoutonBack"))
				{
					xWD_LibelleClair.setValeur(fWD_getLabel(new WDChaineU("Back")));
				}
				else
				{
					xWD_LibelleClair.setValeur(fWD_getLabel(xWD_NomFenetre.opPlus(".").opPlus(xWD_NomChamp)));
					// On iOS an empty result is retried with "_iOS" removed from the window name,
					// so a window "Main_iOS" reads the labels stored for "Main".
					if (xWD_LibelleClair.opEgal("") & GWDPScanToPdf_Mobile.vWD_VersionIOS.getBoolean())
					{
						xWD_LibelleClair.setValeur(fWD_getLabel(WDAPIChaine.remplace(xWD_NomFenetre, new WDChaineU("_iOS"), new WDChaineU("")).opPlus(".").opPlus(xWD_NomChamp)));
					}
					;
				}

				if (xWD_LibelleClair.opDiff(""))
				{
					// On Android the label is assigned to the control itself. Elsewhere it goes to
					// the control's "..Libellé" property through indirection.
					if (GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean())
					{
						WDIndirection.get(xWD_NomFenetre.opPlus(".").opPlus(xWD_NomChamp).getString(), WDIndirection.CHAMP).setValeur(xWD_LibelleClair);
					}
					else
					{
						WDIndirection.get(xWD_NomFenetre.opPlus(".").opPlus(xWD_NomChamp).opPlus("..Libellé").getString(), WDIndirection.CHAMP).setValeur(xWD_LibelleClair);
					}
				}
				xWD_NomChamp.setValeur(WDAPIDivers.enumereChamp(xWD_NomFenetre, xWD_NoChamp.getInt()));
			}

		}
		catch (WDException e)
		{
			// A WDException is handed to the procedure named ProcéduresGlobales.TraiteException
			// and is not rethrown.
			e.executerProcedureWL("ProcéduresGlobales.TraiteException");
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * In test mode, shows a dialog with the exception and error details. Otherwise it shows the
	 * localized ExceptionMessage only when vWD_ModeAfficheException is set.
	 */
	public static WDObjet fWD_traiteException()
	{
		initExecProcGlobale("TraiteException");
		try
		{
			if (WDAPIVM.enModeTest().getBoolean())
			{
				// titreSuivant sets the title of the next window or dialog opened.
				WDAPIFenetre.titreSuivant("ScanToPDF Mobile");
				WDAPIDialogue.info(new WDChaineU("Exception\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(WDAPIVM.erreurInfo()).getString());
			}
			else
			{
				if (GWDPScanToPdf_Mobile.vWD_ModeAfficheException.getBoolean())
				{
					WDAPIDialogue.info(fWD_getLabel(new WDChaineU("ExceptionMessage")).getString());
				}
			}

			// Both branches return this same constant.
			return new WDEntier8(-2147483647L);
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Single-control form of fWD_localiseChampsFenetre. The full control name is the dictionary
	 * key, with no button or iOS special cases.
	 */
	public static void fWD_localiseChamp(WDObjet xWD_NomChamp)
	{
		initExecProcGlobale("LocaliseChamp");
		WDObjet xWD_LibelleClair = new WDChaineU();
		try
		{
			xWD_NomChamp = WDParametre.traiterParametre(xWD_NomChamp, 1, false, 16);

			// LOCALISATION DU LABEL
			xWD_LibelleClair.setValeur(fWD_getLabel(xWD_NomChamp));

			if (xWD_LibelleClair.opDiff(""))
			{
				if (GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean())
				{
					WDIndirection.get(xWD_NomChamp.getString(), WDIndirection.CHAMP).setValeur(xWD_LibelleClair);
				}
				else
				{
					WDIndirection.get(xWD_NomChamp.opPlus("..Libellé").getString(), WDIndirection.CHAMP).setValeur(xWD_LibelleClair);
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Reloads vWD_Dictionnaire from the resource labels_<language>.txt, falling back to English.
	 * Returns false only when neither resource can be extracted, in which case the dictionary
	 * stays empty.
	 */
	public static WDObjet fWD_chargeDictionnaire()
	{
		initExecProcGlobale("ChargeDictionnaire");
		WDObjet xWD_NomFichier = new WDChaineU();
		WDObjet xWD_LangUTF8 = new WDBuffer();
		WDObjet xWD_posEgal = new WDEntier();
		WDObjet xWD_key = new WDChaineU();
		WDObjet xWD_val = new WDChaineU();
		try
		{

			// LE DICTIONNAIRE EST VIDE
			WDAPITableau.tableauSupprimeTout(GWDPScanToPdf_Mobile.vWD_Dictionnaire);

			// CHARGE LA LANGUE
			xWD_NomFichier.setValeur(new WDChaineU("labels_").opPlus(GWDPScanToPdf_Mobile.vWD_OptionLanguage).opPlus(".txt"));

			// EXTRAIT LA NOUVELLE LANGUE A L'EMPLACEMENT TEMPORAIRE
			WDAPIFichier.fSupprime(GWDPScanToPdf_Mobile.vWD_DefaultTempDir.opPlus(xWD_NomFichier).getString());
			// The temp copy was deleted just before, so the text loaded below comes from this
			// extraction.
			if (!WDAPIFichier.fExtraitRessource(xWD_NomFichier.getString(), GWDPScanToPdf_Mobile.vWD_DefaultTempDir.opPlus(xWD_NomFichier).getString()).getBoolean())
			{
				// LA LANGUE N'EXISTE PAS
				GWDPScanToPdf_Mobile.vWD_OptionLanguage.setValeur("en");
				// A missing language also switches the stored option vWD_OptionLanguage to "en",
				// not just this load.
				xWD_NomFichier.setValeur("labels_en.txt");
				if (!WDAPIFichier.fExtraitRessource(xWD_NomFichier.getString(), GWDPScanToPdf_Mobile.vWD_DefaultTempDir.opPlus(xWD_NomFichier).getString()).getBoolean())
				{
					return new WDBooleen(false);
				}
			}

			// CHARGE LE FICHIER
			xWD_LangUTF8.setValeur(WDAPIFichier.fChargeTexte(GWDPScanToPdf_Mobile.vWD_DefaultTempDir.opPlus(xWD_NomFichier).getString()));

			// ET ON LE PARCOURS POUR REMPLIR LE DICTIONNAIRE

			{
				IWDParcours parcoursLignes = null;
				try
				{
					// The buffer is decoded from UTF-8 and iterated line by line, splitting on
					// CRLF.
					parcoursLignes = WDParcoursSousChaine.pourTout(new WDChaineU(), WDAPIChaine.UTF8VersChaine(xWD_LangUTF8).getString(), "\r\n", 2);
					while (parcoursLignes.testParcours())
					{
						xWD_posEgal.setValeur(WDAPIChaine.position(parcoursLignes.getVariableParcours(), new WDChaineU("=")));
						// Only lines whose first "=" sits after position 1 are stored. The key is
						// the text before it and the value everything after it, so values may
						// contain "=". "Back=Return" stores key "Back" with value "Return". Lines
						// without "=" or starting with "=" are skipped, and a repeated key keeps
						// its last value.
						if (xWD_posEgal.opSup(1))
						{
							xWD_key.setValeur(parcoursLignes.getVariableParcours().extraireSousChaine(1, xWD_posEgal.opMoins(1).getInt()));
							xWD_val.setValeur(parcoursLignes.getVariableParcours().extraireFinChaine(xWD_posEgal.opPlus(1).getInt()));
							GWDPScanToPdf_Mobile.vWD_Dictionnaire.get(xWD_key).setValeur(xWD_val);
						}
					}
				}
				finally
				{
					// finParcours releases the line iteration even when an exception leaves the
					// loop.
					if (parcoursLignes != null)
					{
						parcoursLignes.finParcours();
					}
				}
			}

			return new WDBooleen(true);
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Android only: paints the pressed control with vWD_CouleurFondMenuAppuye. On other platforms
	 * pressing changes nothing.
	 */
	public static void fWD_boutonAppuye(WDObjet xWD_Ici)
	{
		initExecProcGlobale("BoutonAppuyé");
		try
		{
			if (GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean())
			{
				xWD_Ici.setProp(EWDPropriete.PROP_COULEURFOND, GWDPScanToPdf_Mobile.vWD_CouleurFondMenuAppuye);
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static void fWD_boutonRelache(WDObjet xWD_Ici)
	{
		initExecProcGlobale("BoutonRelaché");
		try
		{
			// Unlike the press handler, the release sets the background property to -1 on every
			// platform.
			xWD_Ici.setProp(EWDPropriete.PROP_COULEURFOND, -1);
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Undoes fWD_sablierAffiche: turns the hourglass off, clears the pending next-window title,
	 * then calls multitache(-1).
	 */
	public static void fWD_sablierFin()
	{
		initExecProcGlobale("SablierFin");
		try
		{
			WDAPIDivers.sablier(false);
			WDAPIFenetre.titreSuivant("");
			WDAPIVM.multitache(-1);
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Shows the busy indicator. Outside Android it also sets the next window title to the given
	 * text, or to the Processing label when that text is empty. That default is written into the
	 * caller's object through setValeur.
	 */
	public static void fWD_sablierAffiche(WDObjet xWD_Lib)
	{
		initExecProcGlobale("SablierAffiche");
		try
		{
			if (GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean())
			{
				WDAPIDivers.sablier(true);
			}
			else
			{
				if (xWD_Lib.opEgal(""))
				{
					xWD_Lib.setValeur(fWD_getLabel(new WDChaineU("Processing")));
				}
				WDAPIFenetre.titreSuivant(xWD_Lib.getString());
				WDAPIDivers.sablier(true);
				WDAPIVM.multitache(-1);
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static void fWD_sablierAffiche()
	{
		fWD_sablierAffiche(new WDChaineU(""));
	}

	/**
	 * Sets two image size limits from vWD_OptionPdfSize: 1 gives 800 for both, 2 gives 1000 and 3
	 * gives 1300. Any other value keeps 1000 for MaxImageSize and 1500 for MaxImageSizeJustCopy.
	 * fWD_ajouteImageDansListe reads vWD_AndroidMaxImageSize at copy time, so a change applies to
	 * images added afterwards.
	 */
	public static void fWD_calculAndroidMaxImageSize()
	{
		initExecProcGlobale("CalculAndroidMaxImageSize");
		try
		{
			// Defaults are set first so an unmatched option still leaves both limits defined.
			GWDPScanToPdf_Mobile.vWD_AndroidMaxImageSizeJustCopy.setValeur(1500);
			GWDPScanToPdf_Mobile.vWD_AndroidMaxImageSize.setValeur(1000);
			WDObjet optionPdfSize = GWDPScanToPdf_Mobile.vWD_OptionPdfSize;
			if (optionPdfSize.opEgal(1))
			{
				GWDPScanToPdf_Mobile.vWD_AndroidMaxImageSize.setValeur(800);
				GWDPScanToPdf_Mobile.vWD_AndroidMaxImageSizeJustCopy.setValeur(800);
			}
			else
			{
				if (optionPdfSize.opEgal(2))
				{
					GWDPScanToPdf_Mobile.vWD_AndroidMaxImageSize.setValeur(1000);
					GWDPScanToPdf_Mobile.vWD_AndroidMaxImageSizeJustCopy.setValeur(1000);
				}
				else
				{
					if (optionPdfSize.opEgal(3))
					{
						GWDPScanToPdf_Mobile.vWD_AndroidMaxImageSize.setValeur(1300);
						GWDPScanToPdf_Mobile.vWD_AndroidMaxImageSizeJustCopy.setValeur(1300);
					}
				}
				;
			}
			;
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static WDObjet fWD_nomDocumentValide(WDObjet xWD_NomFichier)
	{
		initExecProcGlobale("NomDocumentValide");
		try
		{
			// position with a series searches for "/" or "\" and gives 0 when neither occurs,
			// which is the only valid case. "scan 1" passes, "a/b" fails, and an empty name
			// passes.
			return new WDBooleen(WDAPIChaine.position(xWD_NomFichier, new WDSerie(new WDObjet[] { new WDChaineU("/"), new WDChaineU("\\") })).opInf(1));
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Uploads the current PDF to the configured FTP server and returns whether the transfer
	 * succeeded. With Silent false it shows an hourglass and result dialogs. With Silent true it
	 * shows toasts and records the outcome in vWD_PdfEnvoyeParFtp: 2 on success, -1 on failure.
	 */
	public static WDObjet fWD_sendFtp(WDObjet xWD_Silent)
	{
		initExecProcGlobale("SendFtp");
		WDObjet xWD_CnxID = new WDEntier();
		WDObjet xWD_Result = new WDBooleen();
		try
		{

			if (!xWD_Silent.getBoolean())
			{
				fWD_sablierAffiche(fWD_getLabel(new WDChaineU("SendFtpSending")));
			}
			// The host is passed without its ":port" suffix; the port is passed separately.
			xWD_CnxID.setValeur(WDAPIFtp.ftpConnecte(WDAPIChaine.extraitChaine(GWDPScanToPdf_Mobile.vWD_OptionFtpHost, 1, new WDChaineU(":")).getString(), GWDPScanToPdf_Mobile.vWD_OptionFtpUser.getString(), GWDPScanToPdf_Mobile.vWD_OptionFtpPassword.getString(), fWD_noPortFtp(GWDPScanToPdf_Mobile.vWD_OptionFtpHost).getInt()));

			if (xWD_CnxID.opEgal(-1))
			{
				// A connection failure sets vWD_PdfEnvoyeParFtp to -1 in both modes and returns
				// false without any transfer.
				GWDPScanToPdf_Mobile.vWD_PdfEnvoyeParFtp.setValeur(-1);
				if (!xWD_Silent.getBoolean())
				{
					fWD_sablierFin();
					WDAPIFenetre.titreSuivant("FTP");
					WDAPIDialogue.erreur(fWD_getLabel(new WDChaineU("SendFtpCnxError"), GWDPScanToPdf_Mobile.vWD_OptionFtpHost).getString());
				}
				return new WDBooleen(false);
			}

			if (!xWD_Silent.getBoolean())
			{
				;
			}
			if (!xWD_Silent.getBoolean())
			{
				;
			}

			// On iOS only, the local path gets the current directory with a trailing separator
			// prepended. The remote path is "/" plus vWD_OptionFtpFolder plus "/" plus the file
			// name with extension, so folder "scans" and "doc.pdf" give "/scans/doc.pdf".
			xWD_Result.setValeur(WDAPIFtp.ftpEnvoie(xWD_CnxID.getInt(), (GWDPScanToPdf_Mobile.vWD_VersionIOS.getBoolean() ? WDAPIChaine.completeRep(WDAPIFichier.fRepEnCours().getString()) : new WDChaineU("")).opPlus(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours).getString(), new WDChaineOptionnelle("/").opPlus(GWDPScanToPdf_Mobile.vWD_OptionFtpFolder).opPlus(new WDChaineOptionnelle("/")).opPlus(WDAPIFichier.fExtraitChemin(GWDPScanToPdf_Mobile.vWD_CheminPdfEncours.getString(), TextUtil.FICHIER | TextUtil.EXTENSION)).getString()));

			// Disconnects whatever the upload result, before any dialog or toast is shown.
			WDAPIFtp.ftpDeconnecte(xWD_CnxID.getInt());

			if (!xWD_Silent.getBoolean())
			{
				fWD_sablierFin();
				if (xWD_Result.getBoolean())
				{
					WDAPIFenetre.titreSuivant("FTP");
					WDAPIDialogue.info(fWD_getLabel(new WDChaineU("SendFtpOK")).getString());
				}
				else
				{
					WDAPIFenetre.titreSuivant("FTP");
					// On failure the runtime's error text is shown with its French server-reply
					// prefix removed.
					WDAPIDialogue.info(fWD_getLabel(new WDChaineU("SendFtpErrorSend"), WDAPIChaine.remplace(WDAPIVM.erreurInfo(), new WDChaineU("La dernière réponse du serveur est :"), new WDChaineU(""))).getString());
				}
			}
			else
			{
				// Only the silent mode updates vWD_PdfEnvoyeParFtp after a connected upload.
				if (xWD_Result.getBoolean())
				{
					GWDPScanToPdf_Mobile.vWD_PdfEnvoyeParFtp.setValeur(2);
					GWDCPProceduresAndroid.fWD_toast(fWD_getLabel(new WDChaineU("SendFtpOKtoast")));
				}
				else
				{
					GWDCPProceduresAndroid.fWD_toast(fWD_getLabel(new WDChaineU("SendFtpPasOKtoast")));
					GWDPScanToPdf_Mobile.vWD_PdfEnvoyeParFtp.setValeur(-1);
				}
			}

		}
		finally
		{
			finExecProcGlobale();
		}
		// xWD_Result is returned after finExecProcGlobale has run.
		return xWD_Result;
	}

	public static WDObjet fWD_sendFtp()
	{
		return fWD_sendFtp(new WDBooleen(false));
	}

	/**
	 * Returns the port written after ":" in the host, or 21, the standard FTP port, when there is
	 * none: "host:2121" gives 2121 and "host" gives 21. A colon at position 1 also gives 21,
	 * because the test needs a position above 1.
	 */
	public static WDObjet fWD_noPortFtp(WDObjet xWD_Host)
	{
		initExecProcGlobale("NoPortFtp");
		try
		{
			return WDAPIChaine.position(xWD_Host, new WDChaineU(":")).opSup(1) ? WDAPIChaine.val(WDAPIChaine.milieu(xWD_Host, WDAPIChaine.position(xWD_Host, new WDChaineU(":")).opPlus(1).getInt())) : new WDEntier(21);
		}
		finally
		{
			finExecProcGlobale();
		}
	}
}
