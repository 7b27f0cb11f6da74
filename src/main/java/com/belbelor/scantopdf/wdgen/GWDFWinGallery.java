/*
 * Builds a maximized picture-picker window that fills a multi-column grid with gallery thumbnails,
 * lets the user toggle rows, and on OK passes each selected image's full path to
 * fWD_ajouteImageDansListe before closing. init gets a ";"-separated list of "id,thumbnail path"
 * entries and turns each id into a full path with javaGetImagePathfromId. It adds a row only when
 * both files exist and the full path is outside vWD_DefaultImagesDir. Each row keeps its selection
 * in the "Interrupteur1" switch and its full path in the hidden "LibelléImageFullPath" label, and
 * both buttons later read those fields back by row index. creerChamps must create the field
 * objects before initialiserObjet initializes and registers them.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.api.WDMAT.WDAPIMath;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDCaseACocher;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDInterrupteur;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class GWDFWinGallery extends WDFenetre
{
	/**
	 * Activity for this window; instead of building a window it returns the mWD_WinGallery
	 * instance held by the project singleton.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPScanToPdf_Mobile.ms_Project.mWD_WinGallery;
		}
	}
	/**
	 * The thumbnail grid; each row holds a thumbnail image, a selection switch and three hidden
	 * labels.
	 */
	public GWDZoneRepeteeVignettes mWD_ZoneRepeteeVignettes;
	public GWDBoutonOK mWD_BoutonOK;
	/**
	 * Starts hidden and is made visible by the row-selection and thumbnail-click handlers.
	 */
	public GWDBoutonDeselectAll mWD_BoutonDeselectAll;

	public GWDBouton1 mWD_Bouton1;

	/**
	 * Registers no listener; all event handling is attached to the child fields.
	 */
	@Override
	public void activerEcoute()
	{
		
	}
	
	/**
	 * Only instantiates the fields; initialiserObjet dereferences all four, so this must run first
	 * or it fails with a null reference.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_ZoneRepeteeVignettes = new GWDZoneRepeteeVignettes();
		mWD_BoutonOK = new GWDBoutonOK();
		mWD_BoutonDeselectAll = new GWDBoutonDeselectAll();

		mWD_Bouton1 = new GWDBouton1();

	}
	
	/**
	 * Loads the gallery into the grid once the base window is initialized, with the busy indicator
	 * from fWD_sablierAffiche shown until fWD_sablierFin at the end.
	 */
	@Override
	public void init()
	{
		super.init();
		
		// Loop variable that pourTout fills with each ";"-separated entry of vWD_listFiles.
		WDChaineU vWD_element = new WDChaineU();
		WDObjet vWD_listFiles = new WDChaineU();
		WDObjet vWD_GetGalleryThumbnailsTime = new WDChaineU();
		WDObjet vWD_NbItemMax = new WDEntier();
		WDObjet vWD_Indice = new WDEntier();
		WDObjet vWD_thumbnailPath = new WDChaineU();
		WDObjet vWD_id = new WDChaineU();
		WDObjet vWD_file = new WDChaineU();
		WDObjet vWD_indiceZR = new WDEntier();

		// The window's own name comes from WDContexte.getMoiMeme() and is passed to the global
		// localisation procedure before any rows are added.
		GWDCPProceduresGlobales.fWD_localiseChampsFenetre(WDContexte.getMoiMeme().getNom());
		GWDCPProceduresGlobales.fWD_sablierAffiche();
		
// Get files list and initalize the gallery
		if(WDAPIVM.enModeTest().getBoolean())
		{
			// In test mode the list comes from a non-recursive listing of *.jpg files in the
			// default gallery directory.
			vWD_listFiles.setValeur(WDAPIFichier.fListeFichier(GWDPScanToPdf_Mobile.vWD_DefaultGalleryDir.opPlus("*.jpg").getString(), new WDEntier(WDAPIFichier.FR_NON_RECURSIF)));
		}
		else
		{
			// chronoDebut/chronoFin time the GetGalleryThumbnails call and store the duration in
			// vWD_GetGalleryThumbnailsTime.
			WDAPIVM.chronoDebut();
			vWD_listFiles.setValeur(GWDCPProceduresJava.GetGalleryThumbnails(GWDPScanToPdf_Mobile.vWD_DefaultGalleryDir.getString(), ""));
			vWD_GetGalleryThumbnailsTime.setValeur(WDAPIVM.chronoFin());
		}
		
		// Estimates how many rows fit on screen as ceil(height / row height) × ceil(width / column
		// width); for example, a 403-high, 316-wide grid with 94-high rows and 103-wide columns
		// gives ceil(4.29) × ceil(3.07) = 5 × 4 = 20.
		vWD_NbItemMax.setValeur((WDAPIMath.arrondiSuperieur(mWD_ZoneRepeteeVignettes.getHauteur().opDiv(mWD_ZoneRepeteeVignettes.getHauteurLigne())).opMult(WDAPIMath.arrondiSuperieur(mWD_ZoneRepeteeVignettes.getLargeur().opDiv(mWD_ZoneRepeteeVignettes.getLargeurColonne())))));		
		// vWD_Indice counts only the rows actually added, not the entries read, so skipped entries
		// don't use up the on-screen budget.
		vWD_Indice.setValeur(0);

		// Declared outside the try so the finally block can release it; it stays null if pourTout
		// throws.
		IWDParcours iterator = null;
		
		try
		{
		// Walks vWD_listFiles split on ";"; an empty list runs no iterations and leaves the grid
		// empty.
		for(iterator=WDParcoursSousChaine.pourTout(vWD_element,vWD_listFiles.getString(),";",2);iterator.testParcours();)
		{
				// each entry is "id,thumbnail path"
				vWD_thumbnailPath.setValeur(WDAPIChaine.extraitChaine(iterator.getVariableParcours(),2, new WDChaineU(",")));
				// Field 1 before the comma is the id that is resolved to a full path; field 2 is
				// the thumbnail shown in the row.
				vWD_id.setValeur(WDAPIChaine.extraitChaine(iterator.getVariableParcours(),1, new WDChaineU(",")));
				
				// Entries whose thumbnail file no longer exists are skipped before the id lookup.
				if((WDAPIFichier.fFichierExiste(vWD_thumbnailPath.getString())).getBoolean())
				{
					// The full image path comes from the id, not from the thumbnail path.
					vWD_file.setValeur(GWDCPProceduresJava.javaGetImagePathfromId(vWD_id.getString()));
					
					// Keeps the entry only when the lowercased full path doesn't start with the
					// lowercased vWD_DefaultImagesDir, the path isn't empty and the file exists,
					// so images already in the default images directory never appear here.
					if( (!WDAPIChaine.minuscule(vWD_file).opCommencePar(WDAPIChaine.minuscule(GWDPScanToPdf_Mobile.vWD_DefaultImagesDir))) & (vWD_file.opDiff("")) && (WDAPIFichier.fFichierExiste(vWD_file.getString())).getBoolean() )
					{
						//Add a gallery item
						WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZoneRepeteeVignettes);
						// Counted after zoneRepeteeAjoute so that the first added row makes
						// vWD_Indice 1.
						vWD_Indice.opInc();
						// After the append the occurrence count equals the new row's index,
						// because rows are numbered from 1, as the button loops also assume.
						vWD_indiceZR.setValeur(mWD_ZoneRepeteeVignettes.getOccurrence());
	
						// reset unselect button
						mWD_ZoneRepeteeVignettes.get(vWD_indiceZR).get("Interrupteur1").setValeur(false);
						
						//fill image information
						mWD_ZoneRepeteeVignettes.get(vWD_indiceZR).get("LibelléImageFullPath").setValeur(vWD_file);
						// The thumbnail is what is displayed, while the full path set just above
						// in the hidden label is what OK sends on. While vWD_Indice ≤
						// vWD_NbItemMax, multitache(1) yields so the visible rows are drawn as
						// they arrive; later rows load without pausing.
						mWD_ZoneRepeteeVignettes.get(vWD_indiceZR).get("Image1").setValeur(vWD_thumbnailPath);
						
						// while the visible area is being filled, let the display refresh
						if (vWD_Indice.opInfEgal(vWD_NbItemMax))
						{
			            	//yield
							WDAPIVM.multitache(1);	
						}
					}
				}
			}
		}
		finally
		{
			// Ends the iteration even when the loop body throws.
			if(iterator != null)
			{
				iterator.finParcours();
			}
		}		

		GWDCPProceduresGlobales.fWD_sablierFin();
	}
	
	/**
	 * Sets the window's properties, then initializes each child and registers it under its name,
	 * and calls terminerInitialisation last, after every child has been added.
	 */
	@Override
	public void initialiserObjet()
	{
		setQuid(3413688084792196739L);
		setChecksum("867216518");
		setNom("WinGallery");
		setType(1);
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(0xae6f00);
		setPositionInitiale(0, 0);
		setTailleInitiale(320, 460);
		setTitre("Select pictures");
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond("", 7, 0, 1);
		// Empty for the window itself, so this call adds no listener.
		activerEcoute();
		
		// Each child is initialized before being registered with ajouter; the registered names are
		// how the framework finds these fields.
		mWD_ZoneRepeteeVignettes.initialiserObjet();
		ajouter("ZoneRépétéeVignettes",mWD_ZoneRepeteeVignettes);
		mWD_BoutonOK.initialiserObjet();
		ajouter("BoutonOK",mWD_BoutonOK);
		mWD_BoutonDeselectAll.initialiserObjet();
		ajouter("BoutonDeselectAll",mWD_BoutonDeselectAll);

		mWD_Bouton1.initialiserObjet();
		ajouter("Bouton1",mWD_Bouton1);

		terminerInitialisation();
	}

	/**
	 * These overrides fix the window's chrome: maximized, no title bar, system bar shown, no
	 * automatic scrollbar and no action bar.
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
		return false;
	}

	@Override
	public boolean isAvecActionBar()
	{
		return false;
	}
	
	/**
	 * Names the template whose styling the fields use.
	 */
	@Override
	public String getNomGabarit()
	{
		return "150 ActivAndroid 2";
	}	
	
	/**
	 * Clears every row's selection, then hides itself until a new selection shows it again.
	 */
	class GWDBoutonDeselectAll extends WDBouton
	{
		@Override
		public void activerEcoute()
		{
			// Registers the click listener; without it clicSurBoutonGauche would never run.
			this.activerEcouteurClic();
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
			setFenetre(GWDFWinGallery.this.getWDFenetreThis());
			setQuid(3413688084792721027L);
			setChecksum("862822621");
			setNom("BoutonDeselectAll");
			setType(4);
			setLibelle("Deselect all");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			// The grid starts at y=2 and is 403 high, ending at 405, so the buttons sit just below
			// it at y=407, with this one spanning x=2 to 166 and OK x=168 to 316.
			setPositionInitiale(2, 407);
			setTailleInitiale(164, 52);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			// Hidden at start, since there is nothing to deselect.
			setVisibleInitial(false);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 100, 1000);
			setNumTab(4);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("", 0, 2);
			setStyleLibelleRepos(0, creerPolice("Droid Sans",-7.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans",-7.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans",-7.0, 0));
			setStyleCadreRepos(6, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreSurvol(6, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreEnfonce(6, 0xcecece, 0x191919, 0, 4, 4);
			setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1}, 10, 10, 6, 9);
			setImageFond("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Media_Center.png?E5_3NP_9_6_10_10", 4, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
		}
		
		/**
		 * Walks rows 1..count, where count is read once before the loop; with zero rows the loop
		 * is skipped and the button still hides itself.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			
			WDEntier vWD_Occurrence = new WDEntier(mWD_ZoneRepeteeVignettes.getOccurrence());
			WDObjet vWD_Indice = new WDEntier(1);
	
			while (vWD_Indice.opInfEgal(vWD_Occurrence))
			{
				// Each row's switch is turned off and hidden, matching the state selectionLigne
				// gives an unselected row.
				mWD_ZoneRepeteeVignettes.get(vWD_Indice).get("Interrupteur1").setValeur(false);
				mWD_ZoneRepeteeVignettes.get(vWD_Indice).get("Interrupteur1").setVisible(false);
				// Resets the background to 0xffffff, the same value the thumbnail click uses for
				// an unselected row, undoing its selection colour.
				mWD_ZoneRepeteeVignettes.get(vWD_Indice).setCouleurFond(0xffffff);

				vWD_Indice.opInc();
			}
			// Called on the button itself, not on the grid.
			setVisible(false);
		}
	}
	
	/**
	 * Hands the selected images on and closes the window.
	 */
	class GWDBoutonOK extends WDBouton
	{
		@Override
		public void activerEcoute()
		{
			// Registers the click listener that triggers clicSurBoutonGauche.
			this.activerEcouteurClic();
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
			setFenetre(GWDFWinGallery.this.getWDFenetreThis());
			setQuid(3413688084792655491L);
			setChecksum("862757085");
			setNom("BoutonOK");
			setType(4);
			setLibelle("OK");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(168, 407);
			setTailleInitiale(148, 52);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 900, 1000);
			setNumTab(3);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("", 0, 2);
			setStyleLibelleRepos(0, creerPolice("Droid Sans",-9.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans",-9.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans",-9.0, 0));
			setStyleCadreRepos(6, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreSurvol(6, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreEnfonce(6, 0xcecece, 0x191919, 0, 4, 4);
			setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1}, 10, 10, 6, 9);
			setImageFond("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Media_Center.png?E5_3NP_9_6_10_10", 4, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * For each row from 1 to the row count taken at click time, reads the full path of every
		 * row whose switch is on and passes it to fWD_ajouteImageDansListe, in row order.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			
			WDObjet vWD_file = new WDChaineU();
			WDEntier vWD_Occurrence = new WDEntier(mWD_ZoneRepeteeVignettes.getOccurrence());
			WDObjet vWD_Indice = new WDEntier(1);
	
			while (vWD_Indice.opInfEgal(vWD_Occurrence))
			{
				if (mWD_ZoneRepeteeVignettes.get(vWD_Indice).get("Interrupteur1").getBoolean())
				{
		        	// Both modes read the path from the row's hidden LibelléImageFullPath label,
		        	// filled by init.
		        	if(WDAPIVM.enModeTest().getBoolean())
		        	{
		        		vWD_file.setValeur(mWD_ZoneRepeteeVignettes.get(vWD_Indice).get("LibelléImageFullPath"));
		        	}
		        	else
					{
		        		vWD_file.setValeur(mWD_ZoneRepeteeVignettes.get(vWD_Indice).get("LibelléImageFullPath"));
		        	}
					// Rows with an empty path are not passed on.
					if (vWD_file.opDiff(""))
					{
						// A return of -1 changes nothing here; the loop goes on with the next row.
						if ((GWDCPProceduresGlobales.fWD_ajouteImageDansListe(vWD_file)).opEgal(-1))
						{
							// a failure to add the image is ignored
						}
					}
				}
				vWD_Indice.opInc();
			}
			// Closes the window after all rows are processed, including when none were selected.
			WDAPIFenetre.ferme();
		}
	}
	
	/**
	 * Row template of the grid; the field names given to ajouterChamp are the keys the rest of the
	 * window uses with get().
	 */
	class GWDZoneRepeteeVignettes extends WDZoneRepetee
	{
		public GWDImage1 mWD_Image1 = new GWDImage1();
		public GWDLibelleImagetteFileName mWD_LibelleImagetteFileName = new GWDLibelleImagetteFileName();
		public GWDLibelleImageId mWD_LibelleImageId = new GWDLibelleImageId();
		public GWDInterrupteur1 mWD_Interrupteur1 = new GWDInterrupteur1();
		public GWDLibelleImageFullPath mWD_LibelleImageFullPath = new GWDLibelleImageFullPath();

		/**
		 * Fires when a row is selected and flips that row's switch; the switch is then shown only
		 * while it is on, so a second tap hides it again.
		 */
		public void selectionLigne()
		{
			super.selectionLigne();

			// Guards against an empty grid, where there is no current row to toggle.
			if (getOccurrence().opSup(0))
			{
				// Any toggle shows Deselect all, even one that turns the last selection off.
				mWD_BoutonDeselectAll.setVisible(true);
				get(this).get("Interrupteur1").setValeur(get(this).get("Interrupteur1").getBoolean() ? false : true);
				get(this).get("Interrupteur1").setVisible(get(this).get("Interrupteur1").getBoolean());
			}
		}

		/**
		 * Registers the selection listener that makes selectionLigne fire.
		 */
		public void activerEcoute()
		{
			this.activerEcouteurSelection();
		}

		/**
		 * Registration names must match the strings used with get(), such as "Interrupteur1" and
		 * "LibelléImageFullPath"; renaming one breaks those lookups.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Image1.initialiserObjet();
			ajouterChamp("Image1", mWD_Image1);
			mWD_LibelleImagetteFileName.initialiserObjet();
			ajouterChamp("LibelléImagetteFileName", mWD_LibelleImagetteFileName);
			mWD_LibelleImageId.initialiserObjet();
			ajouterChamp("LibelléImageId", mWD_LibelleImageId);
			mWD_Interrupteur1.initialiserObjet();
			ajouterChamp("Interrupteur1", mWD_Interrupteur1);
			mWD_LibelleImageFullPath.initialiserObjet();
			ajouterChamp("LibelléImageFullPath", mWD_LibelleImageFullPath);

			// Runs after all five fields have been added.
			creerAttributAuto();
		}

		/**
		 * Sets the grid's properties, then calls activerEcoute and initialiserSousObjets before
		 * terminerInitialisation, so listeners and row fields exist once initialization completes.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWinGallery.this.getWDFenetreThis());
			setRectCompPrincipal(1, 1, 315, 94);
			setQuid(3413688084792262275L);
			setChecksum("862375725");
			setNom("ZoneRépétéeVignettes");
			setType(30);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(1);
			setPositionInitiale(2, 2);
			setTailleInitiale(316, 403);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(10);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(2);
			setModeAscenseur(1, 1);
			// Sets the selection mode that governs when selectionLigne is triggered.
			setModeSelection(99);
			setSaisieEnCascade(false);
			setLettreAppel(65535);
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			setParamAffichage(1, 3, 103, 94);
			setBtnEnrouleDeroule(false);
			setScrollRapide(false, null);
			setDeplacementParDnd(0);
			setSwipe(0);
			setPresenceLibelle(false);
			setStyleLibelle(0xffffff, creerPolice("Droid Sans",-9.0, 0), 0);
			setCadreExterieur(2, 0xffffffff, 0x191919, 0, 4, 4);
			setCadreCelluleSelection9Images("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4", new int[] {1,4,1,2,2,2,1,4,1}, new int[] {4,4,4,4}, 1, 5);
			setStyleSeparateurVerticaux(true, 0x191919);
			setStyleSeparateurHorizontaux(3, 0xffffff);
			setCouleurCellule(0xffffff, 0xffffff, 0xff, 0xb7fe);
			setDessinerLigneVide(false);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}
		
		/**
		 * Rows flow across columns, which is why init multiplies the row count by the column count
		 * to estimate the visible items.
		 */
		protected boolean isModeMultiColonne()
		{
			return true;
		}

		/**
		 * Per-row selection flag read by OK and cleared by Deselect all; it starts off and hidden.
		 */
		class GWDInterrupteur1 extends WDInterrupteur
		{
			public GWDInterrupteur1_Option_0 mWD_Interrupteur1_Option_0 = new GWDInterrupteur1_Option_0();

			/**
			 * Registers no listener; the switch changes only through the grid's and the image's
			 * handlers.
			 */
			public void activerEcoute()
			{
				
			}

			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();

				// The switch has a single checkbox option, which must be added before
				// positionnerOptions lays it out.
				ajouterOption(mWD_Interrupteur1_Option_0);
				positionnerOptions();
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWinGallery.this.getWDFenetreThis());
				setRectCompPrincipal(0, 0, 37, 42);
				setQuid(3413688084792393347L);
				setChecksum("862495397");
				setNom("Interrupteur1");
				setType(5);
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(65, -2);
				setTailleInitiale(37, 42);
				// "0" makes every new row start unselected; init also sets it to false explicitly.
				setValeurInitiale("0");
				setPlan(0);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				// Hidden until selectionLigne turns it on.
				setVisibleInitial(false);
				setAltitude(4);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setNumTab(1);
				setNombreColonne(1);
				setLettreAppel(65535);
				setColonneProportionnelle(true);
				setPersistant(false);
				setLibelleMultiligne(false);
				setHauteurOptionAuto(true);
				setPresenceLibelle(false);
				setStyleLibelle(0xffffff, creerPolice("Droid Sans",-9.0, 0), 2);
				setCadreExterieur(1, 0xffffffff, 0x191919, 0, 4, 4);
				setImageCoche("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_CBox.png?E12_A6_Radio", 6);
				activerEcoute();
				initialiserSousObjets();
				terminerInitialisation();
			}

			/**
			 * The one checkbox option of the switch, with an empty label and automatic height.
			 */
			class GWDInterrupteur1_Option_0 extends WDCaseACocher
			{
				public void initialiserSousObjets()
				{
					super.initialiserSousObjets();
				}
		
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setLibelle("");
					setHauteurOption(0);
					setStyleLibelleOption(16777215, creerPolice("Droid Sans",-9.0, 0));
					terminerInitialisation();
				}
			}
		}

		/**
		 * Thumbnail image in each row; clicks on it toggle the row's selection and recolour the
		 * row.
		 */
		class GWDImage1 extends WDChampImage
		{
			public void activerEcoute()
			{
				// Registers the click listener behind clicSurBoutonGauche.
				this.activerEcouteurClic();
			}

			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWinGallery.this.getWDFenetreThis());
				setQuid(3413688084792327811L);
				setChecksum("862431229");
				setNom("Image1");
				setType(30001);
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(2, 2);
				setTailleInitiale(99, 90);
				setValeurInitiale("");
				setPlan(0);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setTransparence(1);
				setParamImage(6, 0, true, 2500);
				setZoneClicage(true);
				setPCodeMultitouch(false);
				// Thumbnails load in the background, so adding a row doesn't wait for its image to
				// decode.
				setChargementEnTacheDeFond(true);
				setOrientationExif(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(0xffffff, creerPolice("Droid Sans",-9.0, 0), 0);
				setCadreExterieur(1, 0xffffffff, 0x191919, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			/**
			 * Flips the current row's switch and then picks the background from the new value: 255
			 * when the switch turns on, 16777215 (0xFFFFFF) when it turns off. For example, an
			 * unselected row clicked once gets 255, and clicked again returns to 16777215.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// With no rows there is no current row, so the click does nothing.
				if (mWD_ZoneRepeteeVignettes.getOccurrence().opSup(0))
				{
					mWD_BoutonDeselectAll.setVisible(true);
					mWD_ZoneRepeteeVignettes.get(mWD_ZoneRepeteeVignettes).get("Interrupteur1").setValeur(mWD_ZoneRepeteeVignettes.get(mWD_ZoneRepeteeVignettes).get("Interrupteur1").getBoolean() ? false : true);
					mWD_ZoneRepeteeVignettes.get(mWD_ZoneRepeteeVignettes).setCouleurFond((mWD_ZoneRepeteeVignettes.get(mWD_ZoneRepeteeVignettes).get("Interrupteur1").getBoolean() ? new WDEntier(255) : new WDEntier(16777215)).getInt());
				}
			}
		}

		/**
		 * Hidden label at (2,66), 22×21, part of every row.
		 */
		class GWDLibelleImagetteFileName extends WDLibelle
		{
			public void activerEcoute()
			{
				
			}

			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWinGallery.this.getWDFenetreThis());
				setQuid(3413688084792524419L);
				setChecksum("862625557");
				setNom("LibelléImagetteFileName");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(2, 66);
				setTailleInitiale(22, 21);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(false);
				setAltitude(2);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(0xffffff, -1, creerPolice("Droid Sans",-9.0, 0), 3);
				setCadreExterieur(1, 0xffffffff, 0x191919, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}
		}

		/**
		 * Hidden label at (26,66), registered as "LibelléImageId".
		 */
		class GWDLibelleImageId extends WDLibelle
		{
			public void activerEcoute()
			{
				
			}

			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWinGallery.this.getWDFenetreThis());
				setQuid(3413688084792589955L);
				setChecksum("862691093");
				setNom("LibelléImageId");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(26, 66);
				setTailleInitiale(22, 21);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(false);
				setAltitude(3);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(0xffffff, -1, creerPolice("Droid Sans",-9.0, 0), 3);
				setCadreExterieur(1, 0xffffffff, 0x191919, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}
		}

		/**
		 * Hidden label holding the row's full image path: init writes it and OK reads it.
		 */
		class GWDLibelleImageFullPath extends WDLibelle
		{
			public void activerEcoute()
			{
				
			}

			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWinGallery.this.getWDFenetreThis());
				setQuid(3454695857041345057L);
				setChecksum("904403725");
				setNom("LibelléImageFullPath");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(65, 66);
				setTailleInitiale(22, 21);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				// Kept hidden, because it only carries data for the OK handler.
				setVisibleInitial(false);
				setAltitude(5);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(0xffffff, -1, creerPolice("Droid Sans",-9.0, 0), 3);
				setCadreExterieur(1, 0xffffffff, 0x191919, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}
		}

	}

	/**
	 * Registers no event listener, so clicks on it run no handler here; its initial position is
	 * (-570,-121).
	 */
	class GWDBouton1 extends WDBouton
	{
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
			setFenetre(GWDFWinGallery.this.getWDFenetreThis());
			setQuid(3413688084792786563L);
			setChecksum("862888157");
			setNom("Bouton1");
			setType(4);
			setLibelle("Button");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			// Both coordinates are negative, so the button starts outside the window's 320×460
			// area.
			setPositionInitiale(-570, -121);
			setTailleInitiale(156, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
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
			setStyleLibelleRepos(0, creerPolice("Droid Sans",-9.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans",-9.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans",-9.0, 0));
			setStyleCadreRepos(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0xcecece, 0x191919, 0, 4, 4);
			setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1}, 10, 10, 6, 9);
			setImageFond("##SYSTEM##D:\\Mes Projets Windev Mobile\\ScanToPdf Mobile\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
	}

	
	
}
