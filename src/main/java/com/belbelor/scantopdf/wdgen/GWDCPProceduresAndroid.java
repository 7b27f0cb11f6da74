/*
 * Static procedures wrapping WinDev runtime calls for Android: toasts, vibration, sensor-based
 * rotation, storage and system information, opening documents and URLs, deleting pictures, date
 * formatting, the background FTP thread, and reading and writing preferences. Each procedure with
 * its own body brackets it between initExecProcGlobale, given the procedure name, and
 * finExecProcGlobale in a finally block, so the pair stays matched even when the body returns
 * early or throws. Preferences go through one INI file whose path is held in
 * GWDPScanToPdf_Mobile.vWD_CheminFichierPref, shared by fWD_getParam and fWD_saveParam. The two
 * FTP procedures share the thread name "SendFtp": one starts the thread and the other polls its
 * state.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.api.WDMAT.WDAPIMath;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPICamera;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPICapteur;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIToast;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIVibration;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIExe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIReg;
import fr.pcsoft.wdjava.api.WDSTD.WDAPISys;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIThread;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDCollProcAndroid;
import fr.pcsoft.wdjava.framework.projet.WDParametre;
import fr.pcsoft.wdjava.framework.text.StringFunctions;

class GWDCPProceduresAndroid extends WDCollProcAndroid {
	public static void fWD_toast(WDObjet vWD_texte)
	{
		initExecProcGlobale("Toast");

		try
		{
			{
				WDAPIToast.toastAffiche(vWD_texte.getString(), 0, 1);
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Builds a multi-line report with one labelled line per item, joined by CR LF; each line's
	 * text comes from GWDCPProceduresGlobales.fWD_getLabel, given a label key and its values.
	 */
	public static WDObjet fWD_getSystemInfoString()
	{
		initExecProcGlobale("GetSystemInfoString");

		WDObjet vWD_Info = new WDChaineU();
		WDObjet vWD_Resolution = new WDChaineU();

		try
		{
			{
				// Starts empty so the first append adds no leading separator; every later line
				// prepends its own \r\n.
				vWD_Info.setValeur("");

				vWD_Info.setValeur(vWD_Info.opPlus(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("Device"),
						new WDChaineU(
								GWDCPProceduresJava
										.javaGetDeviceName()))));
				vWD_Info
						.setValeur(vWD_Info
								.opPlus(new WDChaineU("\r\n")
										.opPlus(GWDCPProceduresGlobales
												.fWD_getLabel(
														new WDChaineU(
																"AndroidVersion"),

														WDAPISys
																.sysVersionAndroid(1)
																.opPlus(
																		" / ")
																.opPlus(
																		WDAPISys
																				.sysVersionAndroid(3))))));

				// Width and height are converted to strings separately and passed as two values to
				// the ScreenResolution label.
				vWD_Info
						.setValeur(vWD_Info
								.opPlus(new WDChaineU("\r\n")
										.opPlus(GWDCPProceduresGlobales
												.fWD_getLabel(
														new WDChaineU(
																"ScreenResolution"),
														WDAPINum
																.numeriqueVersChaine(WDAPISys
																		.sysXRes()),
														WDAPINum
																.numeriqueVersChaine(WDAPISys
																		.sysYRes())))));

				vWD_Info
						.setValeur(vWD_Info
								.opPlus(new WDChaineU("\r\n")
										.opPlus(GWDCPProceduresGlobales
												.fWD_getLabel(
														new WDChaineU(
																"Orientation"),
														WDAPINum
																.numeriqueVersChaine(WDAPISys
																		.sysOrientationEcran())))));

				// The parsing below reads this list as CR LF separated lines, each holding width
				// and height separated by a tab.
				vWD_Resolution
						.setValeur(WDAPICamera
								.videoListeParametre(
										"picture-size"));

				// When the camera query sets the error flag, the CameraResolution line is left out
				// and the report goes on with the storage line.
				if (!WDObjet.ErreurDetectee
						.getBoolean())
				{
					// Camera resolution: width and height of the last listed picture size
					vWD_Info
							.setValeur(vWD_Info
									.opPlus(new WDChaineU("\r\n")
											.opPlus(GWDCPProceduresGlobales
													.fWD_getLabel(
															new WDChaineU(
																	"CameraResolution"),
															WDAPIChaine
																	.extraitChaine(
																			WDAPIChaine
																					.extraitChaine(
																							vWD_Resolution,
																							StringFunctions.DERNIER_RANG,
																							new WDChaineU(
																									"\r\n")),
																			1,
																			new WDChaineU(
																					"\t")),
															WDAPIChaine
																	.extraitChaine(
																			WDAPIChaine
																					.extraitChaine(
																							vWD_Resolution,
																							StringFunctions.DERNIER_RANG,
																							new WDChaineU(
																									"\r\n")),
																			2,
																			new WDChaineU(
																					"\t"))))));
				}

				// A storage state of 1, the same test fWD_carteSDDispo uses, selects the SdCard
				// line with total and free space formatted by fWD_formatSize; any other state
				// gives a NoSdCard line with no values.
				vWD_Info
						.setValeur(vWD_Info
								.opPlus(new WDChaineU("\r\n")
										.opPlus(
										WDAPISys
												.sysEtatCarteStockage()
												.opEgal(
														1)
												? GWDCPProceduresGlobales
														.fWD_getLabel(
																new WDChaineU(
																		"SdCard"),
																GWDCPProceduresGlobales
																		.fWD_formatSize(WDAPISys
																				.sysEspace(WDAPISys.ESPACE_TOTAL)),
																GWDCPProceduresGlobales
																		.fWD_formatSize(WDAPISys
																				.sysEspace(WDAPISys.ESPACE_LIBRE)))
														: GWDCPProceduresGlobales
																.fWD_getLabel(new WDChaineU(
																"NoSdCard"))

										))
								);

				// The system language comes from the Java side, while the app language is looked
				// up in vWD_tLanguesDispo using the stored option vWD_OptionLanguage as the key.
				vWD_Info.setValeur(vWD_Info.opPlus(new WDChaineU("\r\n").opPlus(GWDCPProceduresGlobales.fWD_getLabel(
						new WDChaineU("SystemLanguage"),
						new WDChaineU(GWDCPProceduresJava.GetLanguage())))));
				// et la langue choisie dans l'appli
				vWD_Info.setValeur(vWD_Info.opPlus(new WDChaineU("\r\n").opPlus(GWDCPProceduresGlobales.fWD_getLabel(
						new WDChaineU("AppLanguage"),
						GWDPScanToPdf_Mobile.vWD_tLanguesDispo
								.get(GWDPScanToPdf_Mobile.vWD_OptionLanguage)))));

			}

		}
		finally
		{
			finExecProcGlobale();
		}
		return (vWD_Info);
	}

	/**
	 * Maps the orientation angle to one of three rotations: an absolute angle under 45 gives 90,
	 * otherwise a non-negative angle gives 0 and a negative one gives 180.
	 */
	public static WDObjet fWD_rotationSelonCapteur()
	{
		initExecProcGlobale("RotationSelonCapteur");

		WDObjet vWD_Angle = new WDEntier();
		WDObjet vWD_Rotation = new WDEntier();

		try
		{
			{
				// Converts the sensor orientation angle into an image rotation
				vWD_Angle
						.setValeur(WDAPICapteur
								.capteurRecupereOrientation(4));
				// Every branch below overwrites this default.
				vWD_Rotation
						.setValeur(0);

				// Examples: 30 gives 90, 60 gives 0 and -60 gives 180; exactly 45 or -45 fails
				// this strict test and gives 0 or 180.
				if (WDAPIMath.abs(
						vWD_Angle)
								.opInf(45))
				{
					vWD_Rotation
							.setValeur(90);
				}
				else
				{
					if (vWD_Angle
							.opSupEgal(0))
					{
						vWD_Rotation
								.setValeur(0);
					}
					else
					{
						vWD_Rotation
								.setValeur(180);
					}
				}
			}

			return (vWD_Rotation);

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static void fWD_vibration()
	{
		initExecProcGlobale("Vibration");

		try
		{
			{
				WDAPIVibration
						.vibrationDeclenche(new WDEntier(50));

			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static WDObjet fWD_carteSDDispo()
	{
		initExecProcGlobale("CarteSDDispo");

		try
		{
			{
				// Wraps the state test in a boolean so callers need not know the numeric storage
				// state.
				return (new WDBooleen(WDAPISys
						.sysEtatCarteStockage().opEgal(
						1)));
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static WDObjet fWD_carteSDRep()
	{
		initExecProcGlobale("CarteSDRep");

		try
		{
			{
				return (WDAPISys.sysRepCarteStockage());
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Opens the document with whichever application the system associates with it; fWD_afficheSite
	 * makes the same call for a site address.
	 */
	public static void fWD_affichePdf(WDObjet vWD_Doc)
	{
		initExecProcGlobale("AffichePdf");

		try
		{
			{
				WDAPIDiversSTD.lanceAppliAssociee(vWD_Doc
						.getString());
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static void fWD_afficheSite(WDObjet vWD_Site)
	{
		initExecProcGlobale("AfficheSite");

		try
		{
			{
				WDAPIDiversSTD.lanceAppliAssociee(vWD_Site
						.getString());
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static void fWD_deletePicture(WDObjet vWD_FileName)
	{
		initExecProcGlobale("DeletePicture");

		WDObjet vWD_sId = new WDChaineU();

		try
		{
			{
				// An empty id from javaGetIdFromImage means the Java side has no record for this
				// file, and the branch below deletes it by path instead.
				vWD_sId.setValeur(
						GWDCPProceduresJava.javaGetIdFromImage(
								vWD_FileName.getString()));
				if (vWD_sId
						.opDiff(""))
				{
					GWDCPProceduresJava
							.javaDeletePictureFromId(vWD_sId
									.getString());
				}
				else
				{
					// Sinon on est sur une image de la galerie
					WDAPIFichier
							.fSupprime(vWD_FileName
									.getString());
				}

			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Formats a date-time as text. In test mode it uses WinDev date formatting and HH:MM time
	 * formatting; otherwise FormatDateJava receives day, month, year, hour and minute as integers.
	 */
	public static WDObjet fWD_formatDate(WDObjet vWD_dateComplete)
	{
		initExecProcGlobale("FormatDate");

		try
		{
			{
				// The argument is normalized by traiterParametre before its date and time parts
				// are read in either branch.
				vWD_dateComplete = //
						WDParametre.traiterParametre(vWD_dateComplete,
								1,
								false
								, 26);
				if (WDAPIVM
						.enModeTest().getBoolean())
				{
					return (WDAPIDate
							.dateVersChaine(vWD_dateComplete
									.getPartieDate())
							.opPlus(" ")
							.opPlus(WDAPIDate
									.heureVersChaine(
											vWD_dateComplete
													.getPartieHeure(),
											"HH:MM")));
				}
				else
				{
					return (new WDChaineU(GWDCPProceduresJava.FormatDateJava(
							vWD_dateComplete.getJour().getInt(), vWD_dateComplete.getMois().getInt(),
							vWD_dateComplete.getAnnee().getInt(),
							vWD_dateComplete.getTHeure().getInt(), vWD_dateComplete.getMinute().getInt())));
				}

			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static WDObjet fWD_threadFtpEnCours()
	{
		initExecProcGlobale("ThreadFtpEnCours");

		WDObjet vWD_EnCours = new WDBooleen();

		try
		{
			{
				// The result is true when the "SendFtp" thread state equals 0 (running).
				vWD_EnCours
						.setValeur(WDAPIThread
								.threadEtat(
										"SendFtp")
								.opEgal(0));

			}

			return (vWD_EnCours);

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static void fWD_threadFtpExecute()
	{
		initExecProcGlobale("ThreadFtpExecute");

		try
		{
			{
				// Starts the thread "SendFtp", which runs GWDCPProceduresGlobales.fWD_sendFtp,
				// named by a string, with the single argument true; fWD_threadFtpEnCours polls
				// this same name.
				WDAPIThread
						.threadExecute(
								"SendFtp",
								0,
								new WDChaineU(
										"GWDCPProceduresGlobales.fWD_sendFtp"),
								new WDObjet[] { new WDBooleen(true) });
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static void fWD_oneImageUndo()
	{
		initExecProcGlobale("OneImageUndo");

		try
		{
			{
				// Delegates to the undo procedure of the single-image window held by the project
				// object.
				GWDPScanToPdf_Mobile.ms_Project.getWinOneImage().fWD_undo();
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static WDObjet fWD_selectImage()
	{
		initExecProcGlobale("SelectImage");
		try
		{
			{

				// s'il n'y a pas de fichier à traiter
				return (new WDChaineU(""));
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static WDObjet fWD_getTempDirectory()
	{
		initExecProcGlobale("GetTempDirectory");

		try
		{
			{
				// Uses the current directory, passed through completeRep so that it ends with a
				// path separator.
				return (WDAPIChaine
						.completeRep(WDAPIFichier.fRepEnCours().getString()));
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static WDObjet fWD_getParam(WDObjet vWD_nom, WDObjet vWD_clef,
			WDObjet vWD_valeur)
	{
		initExecProcGlobale("GetParam");

		try
		{
			{
				// Reads key vWD_clef of section vWD_nom from the preferences INI file, returning
				// vWD_valeur when the key is absent.
				return WDAPIReg.iniLit(
						vWD_nom.getString(), vWD_clef.getString(),
						vWD_valeur.getString(),
						GWDPScanToPdf_Mobile.vWD_CheminFichierPref
								.getString());
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static WDObjet fWD_osVersion()
	{
		initExecProcGlobale("OsVersion");

		try
		{
			{
				return (WDAPISys
						.sysVersionAndroid());
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static WDObjet fWD_appliVersion()
	{
		initExecProcGlobale("AppliVersion");

		try
		{
			{
				return (WDAPIExe.exeInfo(
						"VERSION"));
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static void fWD_iOS_Rotate(WDObjet vWD_pWindowName,
			WDObjet vWD_pMode)
	{
		initExecProcGlobale("IOS_Rotate");

		try
		{

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static WDObjet fWD_getParam(WDObjet vWD_nom, WDObjet vWD_clef)
	{
		// Passes an empty default, so a missing key reads as an empty string.
		return (GWDCPProceduresAndroid.fWD_getParam(vWD_nom, vWD_clef,
				new WDChaineU("")));
	}

	public static void fWD_saveParam(WDObjet vWD_nom, WDObjet vWD_clef,
			WDObjet vWD_valeur)
	{
		initExecProcGlobale("SaveParam");

		try
		{
			{
				// Writes to the same INI path that fWD_getParam reads, so later reads with the
				// same section and key return the saved value.
				WDAPIReg.iniEcrit(
						vWD_nom.getString(), vWD_clef, vWD_valeur,
						GWDPScanToPdf_Mobile.vWD_CheminFichierPref
								.getString());
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

}
