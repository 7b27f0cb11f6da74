/*
 * Builds an information and help screen as a framework window made of fifteen controls: buttons,
 * labels and two image controls. Each control is an inner class that sets its own identity,
 * layout, style and event handlers. creerChamps creates the controls, and initialiserObjet
 * configures each one and registers it with the window. init then adapts the screen using the
 * project-wide flags for free edition, iOS, Android and store build, all read from
 * GWDPScanToPdf_Mobile. Those flags decide which buttons show, where taps lead (store page,
 * website, contact procedure, child windows) and how far some controls shift down.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Subclasses the framework window. The overrides near the end fix its display traits, and the
 * inner classes give it its controls.
 */
public class GWDFWinInfo extends WDFenetre
{
	/**
	 * Framework activity bound to this window. getFenetre returns the WinInfo instance held by the
	 * project object, so the activity and the project share one window object.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{

		@Override
		protected WDFenetre getFenetre()
		{
			// Reads the project's field on each call, so it returns whatever instance the project
			// holds at that moment.
			return com.belbelor.scantopdf.wdgen.GWDPScanToPdf_Mobile.ms_Project.mWD_WinInfo;
		}

	}

	/**
	 * "Review / Rate" button. It starts hidden, and init shows it only for iOS or store builds.
	 */
	class GWDBoutonReview extends WDBouton
	{

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet()
		{
			// Every control here sets itself up in the same order: base initialisation, attach to
			// the enclosing window, set identity, layout and style, register listeners with
			// activerEcoute, and end with terminerInitialisation.
			super.initialiserObjet();
			// Attaches the control to the enclosing window instance through the outer-class
			// reference.
			this.setFenetre(GWDFWinInfo.this.getWDFenetreThis());
			this.setQuid(3413286350990830112L);
			this.setChecksum("1121836826");
			this.setNom("BoutonReview");
			this.setType(4);
			this.setLibelle("Review / Rate");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(58, 216);
			this.setTailleInitiale(209, 48);
			this.setPlan(0);
			this.setAncrage(5);
			this.setImageEtat(1);
			this.setImageFondEtat(5);
			this.setTailleMin(0, 0);
			this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			// Hidden at creation, and init decides the real visibility. A build that is neither
			// iOS nor store therefore never shows this button.
			this.setVisibleInitial(false);
			this.setAltitude(14);
			this.setTauxAncrage(1000, 1000, 500, 750);
			this.setNumTab(7);
			this.setLettreAppel(65535);
			this.setTypeBouton(0);
			this.setTypeActionPredefinie(0);
			this.setBoutonOnOff(false);
			this.setLibelleVAlign(1);
			this.setLibelleHAlign(1);
			this.setPresenceLibelle(true);
			this.setImage("", 0, 2);

			this.setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
			this.setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
			this.setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));

			this.setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			this.setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			this.setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			this.setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 },
				10,
				10,
				6,
				9);
			this.setImageFond("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10",
				1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void init()
		{
			super.init();
			// Uses a non-short-circuit OR, so both flags are read. For example, iOS false and
			// store true gives false | true = true, so the button is visible.
			WDContexte.getMoiMeme().setVisible(
				GWDPScanToPdf_Mobile.vWD_VersionIOS.getBoolean()
					| GWDPScanToPdf_Mobile.vWD_VersionGooglePlay.getBoolean());
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The acceptance flag is set in memory and saved under section "Info", key
			// "AcceptedReview", before any navigation. It is therefore recorded whichever store
			// branch follows.
			GWDPScanToPdf_Mobile.vWD_AlreadyAcceptedReview.setValeur(1);
			GWDCPProceduresAndroid.fWD_saveParam(
				new WDChaineU("Info"), new WDChaineU("AcceptedReview"),
				new WDChaineU("1"));
			// On iOS the free flag selects one of two store product pages. Every other build goes
			// to the store through fWD_goToMarket with no argument.
			if (GWDPScanToPdf_Mobile.vWD_VersionIOS.getBoolean())
			{
				if (GWDPScanToPdf_Mobile.vWD_FreeVersion.getBoolean())
				{
					GWDCPProceduresAndroid
						.fWD_afficheSite(new WDChaineU(
							"https://itunes.apple.com/fr/app/scantopdf-mobile-free/id523093609?mt=8&uo=4"));
				}
				else
				{
					GWDCPProceduresAndroid
						.fWD_afficheSite(new WDChaineU(
							"https://itunes.apple.com/fr/app/scantopdf-mobile/id540321495?mt=8&uo=4"));
				}
			}
			else
			{
				// Reached for any non-iOS build. Since the button is only made visible for iOS or
				// store builds, a visible tap that lands here comes from a store build.
				GWDCPProceduresGooglePlay.fWD_goToMarket();
			}
		}

		@Override
		public void activerEcoute()
		{
			// Enables click listening for this button. The controls whose activerEcoute is empty
			// define no click handler.
			this.activerEcouteurClic();
		}
	}

	/**
	 * Label reading "Free version". init shows it only when the free-edition flag is set.
	 */
	class GWDLibelleFreeVersion extends WDLibelle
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
			this.setFenetre(GWDFWinInfo.this.getWDFenetreThis());
			this.setQuid(3413286350990764576L);
			this.setChecksum("1121770834");
			this.setNom("LibelléFreeVersion");
			this.setType(3);
			this.setTypeSaisie(0);
			this.setMasqueSaisie(new WDChaineU("0"));
			this.setLibelle("Free version");
			this.setNote("");
			this.setEtatInitial(0);
			this.setPositionInitiale(2, 145);
			this.setTailleInitiale(316, 40);
			this.setPlan(0);
			this.setCadrageHorizontal(1);
			this.setCadrageVertical(1);
			this.setAncrage(9);
			this.setTailleMin(0, 0);
			this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			this.setVisibleInitial(true);
			this.setAltitude(13);
			this.setTauxAncrage(1000, 1000, 500, 350);
			this.setEllipse(0);
			this.setPresenceLibelle(true);

			this.setStyleLibelle(65535, -1, creerPolice("MS Shell Dlg", -13.0, 0),
				3);
			this.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void init()
		{
			super.init();
			// Visibility follows the free flag alone, unlike the upgrade link, which also needs
			// iOS or a store build.
			WDContexte.getMoiMeme().setVisible(GWDPScanToPdf_Mobile.vWD_FreeVersion.getBoolean());
		}

		/**
		 * Empty, so this label listens for no events.
		 */
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Flat, link-styled button captioned with a web address. The address it opens is not the
	 * caption but the localised "LinkToWebSite" label.
	 */
	class GWDLienScanToPdfCom extends WDBouton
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
			this.setFenetre(GWDFWinInfo.this.getWDFenetreThis());
			this.setQuid(3413286350990699040L);
			this.setChecksum("1121705754");
			this.setNom("LienScanToPdfCom");
			this.setType(4);
			this.setLibelle("www.docsite.example");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(2, 108);
			this.setTailleInitiale(316, 49);
			this.setPlan(0);
			this.setAncrage(9);
			this.setImageEtat(1);
			this.setImageFondEtat(1);
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(true);
			this.setAltitude(12);
			this.setTauxAncrage(1000, 1000, 500, 120);
			this.setNumTab(4);
			this.setLettreAppel(65535);
			this.setTypeBouton(0);
			this.setTypeActionPredefinie(0);
			this.setBoutonOnOff(true);
			this.setLibelleVAlign(1);
			this.setLibelleHAlign(1);
			this.setPresenceLibelle(true);
			this.setImage("", 0, 1);

			this.setStyleLibelleRepos(16777215,
				creerPolice("Verdana", -11.0, 4));
			this.setStyleLibelleSurvol(16777215,
				creerPolice("Verdana", -11.0, 4));
			this.setStyleLibelleEnfonce(16777215,
				creerPolice("Verdana", -11.0, 4));

			this.setStyleCadreRepos(1, -1, -234881024, -218103808, 4, 4);
			this.setStyleCadreSurvol(1, -1, -234881024, -218103808, 4, 4);
			this.setStyleCadreEnfonce(1, -1, -234881024, -218103808, 4, 4);
			this.setImageFondTroisImage();
			this.setImageFond("", 1, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Looks the address up through fWD_getLabel at tap time, so it follows the current
			// localisation rather than the caption text.
			GWDCPProceduresAndroid
				.fWD_afficheSite(GWDCPProceduresGlobales
					.fWD_getLabel(new WDChaineU("LinkToWebSite")));
		}

		@Override
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			// Press changes the caption colour to 0. Release sets it back to 16777215, the rest
			// colour passed to setStyleLibelleRepos, so the link only changes colour while held.
			WDContexte.getMoiMeme().setCouleur(0);
		}

		@Override
		public void relacheBoutonGauche()
		{
			super.relacheBoutonGauche();
			WDContexte.getMoiMeme().setCouleur(16777215);
		}

		@Override
		public void activerEcoute()
		{
			this.activerEcouteurClic();
		}
	}

	/**
	 * "Contact us" button. A tap hands all the work to the global fWD_contactUs procedure.
	 */
	class GWDBoutonContactUs extends WDBouton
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
			this.setFenetre(GWDFWinInfo.this.getWDFenetreThis());
			this.setQuid(3413286350990633504L);
			this.setChecksum("1121640218");
			this.setNom("BoutonContactUs");
			this.setType(4);
			this.setLibelle("Contact us");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(58, 316);
			this.setTailleInitiale(209, 48);
			this.setPlan(0);
			this.setAncrage(5);
			this.setImageEtat(1);
			this.setImageFondEtat(5);
			this.setTailleMin(0, 0);
			this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			this.setVisibleInitial(true);
			this.setAltitude(11);
			this.setTauxAncrage(1000, 1000, 500, 750);
			this.setNumTab(6);
			this.setLettreAppel(65535);
			this.setTypeBouton(0);
			this.setTypeActionPredefinie(0);
			this.setBoutonOnOff(false);
			this.setLibelleVAlign(1);
			this.setLibelleHAlign(1);
			this.setPresenceLibelle(true);
			this.setImage("", 0, 2);

			this.setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
			this.setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
			this.setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));

			this.setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			this.setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			this.setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			this.setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 },
				10,
				10,
				6,
				9);
			this.setImageFond("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10",
				1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			GWDCPProceduresGlobales.fWD_contactUs();
		}

		@Override
		public void activerEcoute()
		{
			this.activerEcouteurClic();
		}
	}

	/**
	 * Link offering free users the full edition. It starts hidden, and init computes its
	 * visibility from three flags.
	 */
	class GWDLienUpgradeFullVersion extends WDBouton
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
			this.setFenetre(GWDFWinInfo.this.getWDFenetreThis());
			this.setQuid(3413286350990567968L);
			this.setChecksum("1121574682");
			this.setNom("LienUpgradeFullVersion");
			this.setType(4);
			this.setLibelle("Click here to upgrade to full version");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(2, 175);
			this.setTailleInitiale(320, 39);
			this.setPlan(0);
			this.setAncrage(9);
			this.setImageEtat(1);
			this.setImageFondEtat(1);
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(false);
			this.setAltitude(10);
			this.setTauxAncrage(1000, 1000, 500, 350);
			this.setNumTab(5);
			this.setLettreAppel(65535);
			this.setTypeBouton(0);
			this.setTypeActionPredefinie(0);
			this.setBoutonOnOff(true);
			this.setLibelleVAlign(1);
			this.setLibelleHAlign(1);
			this.setPresenceLibelle(true);
			this.setImage("", 0, 1);

			this.setStyleLibelleRepos(65535,
				creerPolice("MS Shell Dlg", -8.0, 0));
			this.setStyleLibelleSurvol(65535,
				creerPolice("MS Shell Dlg", -8.0, 0));
			this.setStyleLibelleEnfonce(65535,
				creerPolice("MS Shell Dlg", -8.0, 0));

			this.setStyleCadreRepos(1, -1, -234881024, -218103808, 4, 4);
			this.setStyleCadreSurvol(1, -1, -234881024, -218103808, 4, 4);
			this.setStyleCadreEnfonce(1, -1, -234881024, -218103808, 4, 4);
			this.setImageFondTroisImage();
			this.setImageFond("", 1, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void init()
		{
			super.init();
			// Shown only when free AND (iOS OR store). For example, free true, iOS false, store
			// true gives true & (false | true) = true, while any full build gives false whatever
			// the platform.
			WDContexte.getMoiMeme().setVisible(
				GWDPScanToPdf_Mobile.vWD_FreeVersion.getBoolean()
					& (GWDPScanToPdf_Mobile.vWD_VersionIOS.getBoolean()
						| GWDPScanToPdf_Mobile.vWD_VersionGooglePlay.getBoolean()));
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// On iOS a fixed full-edition store page opens. Elsewhere fWD_goToMarket receives
			// "FULL", unlike the review button's call, which passes no argument.
			if (GWDPScanToPdf_Mobile.vWD_VersionIOS.getBoolean())
			{
				GWDCPProceduresAndroid
					.fWD_afficheSite(new WDChaineU(
						"https://itunes.apple.com/fr/app/scantopdf-mobile/id540321495?mt=8&uo=4"));
			}
			else
			{
				GWDCPProceduresGooglePlay
					.fWD_goToMarket(new WDChaineU("FULL"));
			}
		}

		@Override
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			// Sets the colour to the integer form of the test "current colour equals 0". Starting
			// from the rest colour 65535, that test is false.
			WDContexte.getMoiMeme().setCouleur(
				new WDBooleen(WDContexte.getMoiMeme().getCouleur().opEgal(0)).getInt());
		}

		@Override
		public void relacheBoutonGauche()
		{
			super.relacheBoutonGauche();
			// Release restores 65535, the same value given to setStyleLibelleRepos.
			WDContexte.getMoiMeme().setCouleur(65535);
		}

		@Override
		public void activerEcoute()
		{
			this.activerEcouteurClic();
		}
	}

	/**
	 * Plain button captioned "Button". It defines no click handler, and its activerEcoute is
	 * empty.
	 */
	class GWDBouton1 extends WDBouton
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
			this.setFenetre(GWDFWinInfo.this.getWDFenetreThis());
			this.setQuid(3413286350990502432L);
			this.setChecksum("1121509146");
			this.setNom("Bouton1");
			this.setType(4);
			this.setLibelle("Button");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setNavigable(true);
			this.setEtatInitial(0);
			// The negative initial position places this control left of and above the window's 320
			// by 462 area.
			this.setPositionInitiale(-562, -119);
			this.setTailleInitiale(156, 48);
			this.setPlan(0);
			this.setAncrage(0);
			this.setImageEtat(1);
			this.setImageFondEtat(1);
			this.setTailleMin(0, 0);
			this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			this.setVisibleInitial(true);
			this.setAltitude(9);
			this.setTauxAncrage(1000, 1000, 1000, 1000);
			this.setNumTab(1);
			this.setLettreAppel(65535);
			this.setTypeBouton(0);
			this.setTypeActionPredefinie(0);
			this.setBoutonOnOff(false);
			this.setLibelleVAlign(1);
			this.setLibelleHAlign(1);
			this.setPresenceLibelle(true);
			this.setImage("", 0, 2);

			this.setStyleLibelleRepos(0, creerPolice("MS Shell Dlg", -11.0, 0));
			this.setStyleLibelleSurvol(8421504,
				creerPolice("MS Shell Dlg", -11.0, 0));
			this.setStyleLibelleEnfonce(16777215,
				creerPolice("MS Shell Dlg", -11.0, 0));

			this.setStyleCadreRepos(2, -234881024, -201326592, 0, 4, 4);
			this.setStyleCadreSurvol(2, -234881024, -201326592, 0, 4, 4);
			this.setStyleCadreEnfonce(2, 0, -201326592, 0, 4, 4);
			this.setImageFond("", 1, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Credits label. init moves it down by 30 rows in the full Android build.
	 */
	class GWDLibelleRealisation extends WDLibelle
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
			this.setFenetre(GWDFWinInfo.this.getWDFenetreThis());
			this.setQuid(3413286350990436896L);
			this.setChecksum("1121443154");
			this.setNom("LibelléRéalisation");
			this.setType(3);
			this.setTypeSaisie(0);
			this.setMasqueSaisie(new WDChaineU("0"));
			this.setLibelle("ScanToPDF Mobile is a realisation of\r\nExample Vendor Co.");
			this.setNote("");
			this.setEtatInitial(0);
			this.setPositionInitiale(2, 71);
			this.setTailleInitiale(316, 47);
			this.setPlan(0);
			this.setCadrageHorizontal(1);
			this.setCadrageVertical(1);
			this.setAncrage(8);
			this.setTailleMin(0, 0);
			this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			this.setVisibleInitial(true);
			this.setAltitude(8);
			this.setTauxAncrage(1000, 1000, 500, 100);
			this.setEllipse(0);
			this.setPresenceLibelle(true);

			this.setStyleLibelle(16777215, -1,
				creerPolice("MS Shell Dlg", -8.0, 0), 3);
			this.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Version label, empty at creation. init fills it with the "AppVersion" label built from the
	 * application version.
	 */
	class GWDLibelleVersion extends WDLibelle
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
			this.setFenetre(GWDFWinInfo.this.getWDFenetreThis());
			this.setQuid(3413286350990371360L);
			this.setChecksum("1121377618");
			this.setNom("LibelléVersion");
			this.setType(3);
			this.setTypeSaisie(0);
			this.setMasqueSaisie(new WDChaineU("0"));
			this.setLibelle("");
			this.setNote("");
			this.setEtatInitial(0);
			this.setPositionInitiale(89, 49);
			this.setTailleInitiale(200, 21);
			this.setPlan(0);
			this.setCadrageHorizontal(0);
			this.setCadrageVertical(0);
			this.setAncrage(4);
			this.setTailleMin(0, 0);
			this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			this.setVisibleInitial(true);
			this.setAltitude(7);
			this.setTauxAncrage(1000, 1000, 500, 100);
			this.setEllipse(0);
			this.setPresenceLibelle(true);

			this.setStyleLibelle(16777215, -1,
				creerPolice("Droid Sans", -8.0, 0), 3);
			this.setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * "System Info" button. A tap opens WinSystemInfo as a child window through ouvreFille.
	 */
	class GWDBoutonInfos extends WDBouton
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
			this.setFenetre(GWDFWinInfo.this.getWDFenetreThis());
			this.setQuid(3413286350990305824L);
			this.setChecksum("1121312538");
			this.setNom("BoutonInfos");
			this.setType(4);
			this.setLibelle("System Info");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(58, 366);
			this.setTailleInitiale(209, 48);
			this.setPlan(0);
			this.setAncrage(5);
			this.setImageEtat(1);
			this.setImageFondEtat(5);
			this.setTailleMin(0, 0);
			this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			this.setVisibleInitial(true);
			this.setAltitude(6);
			this.setTauxAncrage(1000, 1000, 500, 750);
			this.setNumTab(3);
			this.setLettreAppel(65535);
			this.setTypeBouton(0);
			this.setTypeActionPredefinie(0);
			this.setBoutonOnOff(false);
			this.setLibelleVAlign(1);
			this.setLibelleHAlign(1);
			this.setPresenceLibelle(true);
			this.setImage("", 0, 2);

			this.setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
			this.setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
			this.setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));

			this.setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			this.setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			this.setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			this.setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 },
				10,
				10,
				6,
				9);
			this.setImageFond("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10",
				1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvreFille(GWDPScanToPdf_Mobile.ms_Project.mWD_WinSystemInfo);
		}

		@Override
		public void activerEcoute()
		{
			this.activerEcouteurClic();
		}
	}

	/**
	 * "F.A.Q" button. A tap opens WinFAQ as a child window, in the same way the System Info button
	 * opens its window.
	 */
	class GWDBoutonFAQ extends WDBouton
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
			this.setFenetre(GWDFWinInfo.this.getWDFenetreThis());
			this.setQuid(3413286350990240288L);
			this.setChecksum("1121247002");
			this.setNom("BoutonFAQ");
			this.setType(4);
			this.setLibelle("F.A.Q");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(58, 266);
			this.setTailleInitiale(209, 48);
			this.setPlan(0);
			this.setAncrage(5);
			this.setImageEtat(1);
			this.setImageFondEtat(5);
			this.setTailleMin(0, 0);
			this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			this.setVisibleInitial(true);
			this.setAltitude(5);
			this.setTauxAncrage(1000, 1000, 500, 750);
			this.setNumTab(2);
			this.setLettreAppel(65535);
			this.setTypeBouton(0);
			this.setTypeActionPredefinie(0);
			this.setBoutonOnOff(false);
			this.setLibelleVAlign(1);
			this.setLibelleHAlign(1);
			this.setPresenceLibelle(true);
			this.setImage("", 0, 2);

			this.setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
			this.setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
			this.setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));

			// The frame colour here is 12632256, where the other three large buttons use 13553358.
			this.setStyleCadreRepos(2, 12632256, 1644825, 0, 4, 4);
			this.setStyleCadreSurvol(2, 12632256, 1644825, 0, 4, 4);
			this.setStyleCadreEnfonce(2, 12632256, 1644825, 0, 4, 4);
			this.setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 },
				10,
				10,
				6,
				9);
			this.setImageFond("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10",
				1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvreFille(GWDPScanToPdf_Mobile.ms_Project.mWD_WinFAQ);
		}

		@Override
		public void activerEcoute()
		{
			this.activerEcouteurClic();
		}
	}

	class GWDLibelleCopyright extends WDLibelle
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
			this.setFenetre(GWDFWinInfo.this.getWDFenetreThis());
			this.setQuid(3413286350990174752L);
			this.setChecksum("1121181010");
			this.setNom("LibelléCopyright");
			this.setType(3);
			this.setTypeSaisie(0);
			this.setMasqueSaisie(new WDChaineU("0"));
			this.setLibelle("Copyright © Example Vendor 2013");
			this.setNote("");
			this.setEtatInitial(0);
			this.setPositionInitiale(2, 425);
			this.setTailleInitiale(316, 29);
			this.setPlan(0);
			this.setCadrageHorizontal(1);
			this.setCadrageVertical(1);
			this.setAncrage(9);
			this.setTailleMin(0, 0);
			this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			this.setVisibleInitial(true);
			this.setAltitude(4);
			this.setTauxAncrage(1000, 1000, 500, 1000);
			this.setEllipse(0);
			this.setPresenceLibelle(true);

			this.setStyleLibelle(
				16777215,
				-1,
				creerPolice("MS Shell Dlg", -12.0, 2),
				3);
			this.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Title label placed beside the logo.
	 */
	class GWDLibelle1 extends WDLibelle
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
			this.setFenetre(GWDFWinInfo.this.getWDFenetreThis());
			this.setQuid(3413286350990109216L);
			this.setChecksum("1121115474");
			this.setNom("Libellé1");
			this.setType(3);
			this.setTypeSaisie(0);
			this.setMasqueSaisie(new WDChaineU("0"));
			this.setLibelle("ScanToPDF Mobile");
			this.setNote("");
			this.setEtatInitial(0);
			this.setPositionInitiale(86, 18);
			this.setTailleInitiale(232, 29);
			this.setPlan(0);
			this.setCadrageHorizontal(0);
			this.setCadrageVertical(0);
			this.setAncrage(4);
			this.setTailleMin(0, 0);
			this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			this.setVisibleInitial(true);
			this.setAltitude(3);
			this.setTauxAncrage(1000, 1000, 500, 100);
			this.setEllipse(0);
			this.setPresenceLibelle(true);

			this.setStyleLibelle(16777215, -1,
				creerPolice("MS Shell Dlg", -12.0, 0), 3);
			this.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Logo image. In the free edition init replaces its picture, and on iOS declarerGlobale moves
	 * it down by 10 rows.
	 */
	class GWDImageLogo extends WDChampImage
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
			this.setFenetre(GWDFWinInfo.this.getWDFenetreThis());
			this.setQuid(3413286350990043680L);
			this.setChecksum("1121052218");
			this.setNom("ImageLogo");
			this.setType(30001);
			this.setLibelle("");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setNavigable(false);
			this.setEtatInitial(0);
			this.setPositionInitiale(33, 14);
			this.setTailleInitiale(50, 57);
			this.setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\scantopdf_48x48.png");
			this.setPlan(0);
			this.setAncrage(4);
			this.setTailleMin(0, 0);
			this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			this.setVisibleInitial(true);
			this.setAltitude(2);
			this.setTauxAncrage(1000, 1000, 500, 1000);

			this.setTransparence(1);
			this.setParamImage(6, 0, true, 100);
			this.setZoneClicage(true);
			this.setPCodeMultitouch(false);
			this.setChargementEnTacheDeFond(false);
			this.setOrientationExif(false);
			this.setSymetrie(0);
			this.setPresenceLibelle(false);

			this.setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0, 0), 0);
			this.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// On Android a tap opens the localised website link. On any other build it closes the
			// window, matching the Back button that only iOS shows.
			if (GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean())
			{
				GWDCPProceduresAndroid
					.fWD_afficheSite(GWDCPProceduresGlobales
						.fWD_getLabel(new WDChaineU("LinkToWebSite")));
			}
			else
			{
				WDAPIFenetre.ferme();
			}
		}

		@Override
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			// Press and release pass the current control to the global press and release
			// procedures.
			GWDCPProceduresGlobales.fWD_boutonAppuye(WDContexte.getMoiMeme());
		}

		@Override
		public void relacheBoutonGauche()
		{
			super.relacheBoutonGauche();
			GWDCPProceduresGlobales.fWD_boutonRelache(WDContexte.getMoiMeme());
		}

		@Override
		public void activerEcoute()
		{
			this.activerEcouteurClic();
		}
	}

	/**
	 * Back button. init makes it visible only on iOS, and a tap closes the window.
	 */
	class GWDBoutonBack extends WDBouton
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
			this.setFenetre(GWDFWinInfo.this.getWDFenetreThis());
			this.setQuid(2404213814999659901L);
			this.setChecksum("679589975");
			this.setNom("BoutonBack");
			this.setType(4);
			this.setLibelle("Back");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(2, 2);
			this.setTailleInitiale(80, 30);
			this.setPlan(0);
			this.setAncrage(0);
			this.setImageEtat(1);
			this.setImageFondEtat(5);
			this.setTailleMin(0, 0);
			this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			this.setVisibleInitial(true);
			this.setAltitude(1);
			this.setTauxAncrage(1000, 1000, 1000, 1000);
			this.setNumTab(8);
			this.setLettreAppel(65535);
			this.setTypeBouton(0);
			this.setTypeActionPredefinie(0);
			this.setBoutonOnOff(false);
			this.setLibelleVAlign(1);
			this.setLibelleHAlign(5);
			this.setPresenceLibelle(true);
			this.setImage("", 0, 2);

			this.setStyleLibelleRepos(16777215, creerPolice("Arial", -7.0, 0));
			this.setStyleLibelleSurvol(16777215, creerPolice("Arial", -7.0, 0));
			this.setStyleLibelleEnfonce(16777215, creerPolice("Arial", -7.0, 0));

			this.setStyleCadreRepos(2, 10053959, 14737632, 6316128, 4, 4);
			this.setStyleCadreSurvol(2, 10053959, 14737632, 6316128, 4, 4);
			this.setStyleCadreEnfonce(2, 10053959, 14737632, 6316128, 4, 4);
			this.setImageFondTroisImage();
			this.setImageFond("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivPhone 5_Btn_App_Back.png?E5_1NP",
				1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void init()
		{
			super.init();
			// Non-iOS builds hide it. On those builds a tap on the logo closes the window only
			// when the build is not Android.
			WDContexte.getMoiMeme().setVisible(GWDPScanToPdf_Mobile.vWD_VersionIOS.getBoolean());
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme();
		}

		@Override
		public void activerEcoute()
		{
			this.activerEcouteurClic();
		}
	}

	/**
	 * Each field holds one control. creerChamps fills them, and initialiserObjet, declarerGlobale
	 * and init dereference them, so they must be set before any of those run.
	 */
	public GWDBoutonBack mWD_BoutonBack;

	public GWDImageLogo mWD_ImageLogo;

	public GWDLibelle1 mWD_Libelle1;

	public GWDLibelleCopyright mWD_LibelleCopyright;

	public GWDBoutonFAQ mWD_BoutonFAQ;

	public GWDBoutonInfos mWD_BoutonInfos;

	public GWDLibelleVersion mWD_LibelleVersion;

	public GWDLibelleRealisation mWD_LibelleRealisation;

	public GWDBouton1 mWD_Bouton1;

	public GWDLienUpgradeFullVersion mWD_LienUpgradeFullVersion;

	public GWDBoutonContactUs mWD_BoutonContactUs;

	public GWDLienScanToPdfCom mWD_LienScanToPdfCom;

	public GWDLibelleFreeVersion mWD_LibelleFreeVersion;

	public GWDBoutonReview mWD_BoutonReview;

	public GWDImageLogoFreeVersion mWD_ImageLogoFreeVersion;

	/**
	 * Does not use the passed globals array. Its only work is the iOS shift below, which needs
	 * mWD_ImageLogo already created by creerChamps.
	 */
	@Override
	public void declarerGlobale(WDObjet[] p_tabGlobales)
	{
		// On iOS the logo is shifted down by 10
		if (GWDPScanToPdf_Mobile.vWD_VersionIOS.getBoolean())
		{
			// opIncProp adds to the row rather than replacing it, so the logo's initial row of 14
			// becomes 24.
			mWD_ImageLogo.opIncProp(EWDPropriete.PROP_LIGNE,
				new WDEntier(10));
		}
	}

	@Override
	public void init()
	{
		// The base window init runs before the flag-dependent changes below.
		super.init();
		try
		{
			// In the free edition the logo takes its value from the off-window free logo control.
			// The displayed picture changes, while the logo keeps its own position and handlers.
			if (GWDPScanToPdf_Mobile.vWD_FreeVersion.getBoolean())
			{
				mWD_ImageLogo.setValeur(mWD_ImageLogoFreeVersion);
			}
			// Localises this window's controls by passing the current window's name to the global
			// procedure. The version label is assigned afterwards, so its final text is the one
			// set on the next statement.
			com.belbelor.scantopdf.wdgen.GWDCPProceduresGlobales
				.fWD_localiseChampsFenetre(WDContexte.getMoiMeme().getNom());
			// Builds the version text from the "AppVersion" label, with the application version
			// passed as its argument.
			mWD_LibelleVersion.setValeur(GWDCPProceduresGlobales
				.fWD_getLabel(new WDChaineU("AppVersion"),
					com.belbelor.scantopdf.wdgen.GWDCPProceduresAndroid
						.fWD_appliVersion()));
			// Full Android version: move the credits and the web link down
			if (!GWDPScanToPdf_Mobile.vWD_FreeVersion.getBoolean()
				& GWDPScanToPdf_Mobile.vWD_VersionAndroid.getBoolean())
			{
				// Both flags are read by the non-short-circuit &. In the full Android build the
				// credits row moves from 71 to 101 and the web link row from 108 to 178.
				mWD_LibelleRealisation.opIncProp(EWDPropriete.PROP_LIGNE,
					new WDEntier(30));
				mWD_LienScanToPdfCom.opIncProp(EWDPropriete.PROP_LIGNE,
					new WDEntier(70));
			}
		}
		catch (WDException e)
		{
			// Any WDException from the steps above goes to the WL procedure
			// "ProcéduresGlobales.TraiteException". Steps after the failing one are skipped; for
			// example, a failure during localisation leaves the version label empty.
			e.executerProcedureWL("ProcéduresGlobales.TraiteException");
		}
	}

	/**
	 * Image control holding the free-edition logo. Its negative position places it outside the
	 * window area, and init copies its value into the main logo.
	 */
	class GWDImageLogoFreeVersion extends WDChampImage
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
			this.setFenetre(GWDFWinInfo.this.getWDFenetreThis());
			this.setQuid(2348869137032690893L);
			this.setChecksum("693053206");
			this.setNom("ImageLogoFreeVersion");
			this.setType(30001);
			this.setLibelle("");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setNavigable(false);
			this.setEtatInitial(0);
			this.setPositionInitiale(-384, -18);
			this.setTailleInitiale(53, 50);
			this.setValeurInitiale("D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\72x72free.png");
			this.setPlan(0);
			this.setAncrage(0);
			this.setTailleMin(0, 0);
			this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			this.setVisibleInitial(true);
			this.setAltitude(15);
			this.setTauxAncrage(1000, 1000, 1000, 1000);

			this.setTransparence(1);
			this.setParamImage(6, 0, true, 100);
			this.setZoneClicage(true);
			this.setPCodeMultitouch(false);
			this.setChargementEnTacheDeFond(false);
			this.setOrientationExif(false);
			this.setSymetrie(0);
			this.setPresenceLibelle(false);

			this.setStyleLibelle(0, creerPolice("Arial", -8.0, 0), 0);
			this.setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * These overrides fix the window's traits: maximised, no title bar, system bar shown,
	 * automatic scrollbar, and no action bar.
	 */
	@Override
	public boolean isMaximisee()
	{
		return true;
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
		return "";
	}

	/**
	 * Creates every control object but configures none. initialiserObjet must follow, since it
	 * calls initialiserObjet on each of these fields.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_BoutonBack = new GWDBoutonBack();
		mWD_ImageLogo = new GWDImageLogo();
		mWD_Libelle1 = new GWDLibelle1();
		mWD_LibelleCopyright = new GWDLibelleCopyright();
		mWD_BoutonFAQ = new GWDBoutonFAQ();
		mWD_BoutonInfos = new GWDBoutonInfos();
		mWD_LibelleVersion = new GWDLibelleVersion();
		mWD_LibelleRealisation = new GWDLibelleRealisation();
		mWD_Bouton1 = new GWDBouton1();
		mWD_LienUpgradeFullVersion = new GWDLienUpgradeFullVersion();
		mWD_BoutonContactUs = new GWDBoutonContactUs();
		mWD_LienScanToPdfCom = new GWDLienScanToPdfCom();
		mWD_LibelleFreeVersion = new GWDLibelleFreeVersion();
		mWD_BoutonReview = new GWDBoutonReview();
		mWD_ImageLogoFreeVersion = new GWDImageLogoFreeVersion();

	}

	/**
	 * Sets the window's own properties first: a 320 by 462 size, the title "Help" and persistence.
	 * Then, for each control, it runs that control's setup before registering it.
	 */
	@Override
	public void initialiserObjet()
	{
		this.setQuid(3413286350989978144L);
		this.setChecksum("1125923043");
		this.setNom("WinInfo");
		this.setType(1);
		this.setMenuContextuelSysteme();
		this.setNote("");
		this.setCouleur(0);
		this.setCouleurFond(11431680);
		this.setPositionInitiale(0, 0);
		this.setTailleInitiale(320, 462);
		this.setTitre("Help");
		this.setTailleMin(-1, -1);
		this.setTailleMax(20000, 20000);
		this.setVisibleInitial(true);
		this.setPersistant(true);
		this.setGFI(true);
		this.setAnimationFenetre(0);
		this.setImageFond("", 7, 0, 1);

		// Window-level listening is enabled before any child control is registered.
		activerEcoute();

		mWD_BoutonBack.initialiserObjet();
		// Each control is registered under a name equal to its own setNom value, and only after
		// its setup has finished.
		this.ajouter("BoutonBack", mWD_BoutonBack);
		mWD_ImageLogo.initialiserObjet();
		this.ajouter("ImageLogo", mWD_ImageLogo);
		mWD_Libelle1.initialiserObjet();
		this.ajouter("Libellé1", mWD_Libelle1);
		mWD_LibelleCopyright.initialiserObjet();
		this.ajouter("LibelléCopyright", mWD_LibelleCopyright);
		mWD_BoutonFAQ.initialiserObjet();
		this.ajouter("BoutonFAQ", mWD_BoutonFAQ);
		mWD_BoutonInfos.initialiserObjet();
		this.ajouter("BoutonInfos", mWD_BoutonInfos);
		mWD_LibelleVersion.initialiserObjet();
		this.ajouter("LibelléVersion", mWD_LibelleVersion);
		mWD_LibelleRealisation.initialiserObjet();
		this.ajouter("LibelléRéalisation", mWD_LibelleRealisation);
		mWD_Bouton1.initialiserObjet();
		this.ajouter("Bouton1", mWD_Bouton1);
		mWD_LienUpgradeFullVersion.initialiserObjet();
		this.ajouter("LienUpgradeFullVersion", mWD_LienUpgradeFullVersion);
		mWD_BoutonContactUs.initialiserObjet();
		this.ajouter("BoutonContactUs", mWD_BoutonContactUs);
		mWD_LienScanToPdfCom.initialiserObjet();
		this.ajouter("LienScanToPdfCom", mWD_LienScanToPdfCom);
		mWD_LibelleFreeVersion.initialiserObjet();
		this.ajouter("LibelléFreeVersion", mWD_LibelleFreeVersion);
		mWD_BoutonReview.initialiserObjet();
		this.ajouter("BoutonReview", mWD_BoutonReview);
		mWD_ImageLogoFreeVersion.initialiserObjet();
		this.ajouter("ImageLogoFreeVersion", mWD_ImageLogoFreeVersion);

		// Runs once, after all fifteen controls are set up and registered.
		terminerInitialisation();
	}

	@Override
	public void appuiSurBoutonGauche()
	{
		super.appuiSurBoutonGauche();
		// On iOS a press on the window background closes the window, in addition to the Back
		// button. Other builds ignore such presses.
		if (GWDPScanToPdf_Mobile.vWD_VersionIOS.getBoolean())
		{
			WDAPIFenetre.ferme();
		}
	}

	@Override
	public void activerEcoute()
	{
		// Enables click listening on the window itself, which appuiSurBoutonGauche above relies
		// on.
		this.activerEcouteurClic();
	}
}
