package fr.pcsoft.wdjava.framework.projet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import android.app.Activity;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.service.ServiceLocal;

/**
 * Le projet WL : une seule instance, créée par la classe générée du projet. Il connaît ses fenêtres, ses variables
 * globales, ses fichiers associés (ressources Android) et ses collections de procédures.
 */
public abstract class WDProjet
{
	private static WDProjet instance = null;

	private final List<String> collectionsProcedures = new ArrayList<>();
	private final Map<String, WDFenetre> fenetres = new LinkedHashMap<>();
	private final Map<String, WDObjet> variablesGlobales = new HashMap<>();
	private final Map<String, Integer> fichiersAssocies = new HashMap<>();
	private final List<ProjectListener> ecouteurs = new ArrayList<>();
	private String nomProjet = null;
	private String configuration = "";
	private String titreSuivant = null;

	protected WDProjet()
	{
		// The last project constructed becomes the instance. initialiserProjet sets it again.
		instance = this;
	}

	public static WDProjet getInstance()
	{
		return instance;
	}

	/** Nom du projet (celui donné à initialiserProjet, sinon celui de la classe générée sans son préfixe). */
	public String getNom()
	{
		if (nomProjet != null)
			return nomProjet;
		String nom = getClass().getSimpleName();
		// For example, GWDPMonProjet gives MonProjet.
		return nom.startsWith("GWDP") ? nom.substring(4) : nom;
	}

	/** Chaînes ANSI (vrai) ou Unicode (faux). */
	public boolean isModeAnsi()
	{
		return false;
	}

	/** Enregistre les classes des collections de procédures (noms simples, dans le paquet du projet, ou qualifiés). */
	public void setNomCollectionProcedure(String[] noms)
	{
		collectionsProcedures.clear();
		// A name containing a dot is taken as qualified. Otherwise Proc in package a.b becomes
		// a.b.Proc.
		for (String nom : noms)
			collectionsProcedures.add(nom.indexOf('.') >= 0 ? nom : getClass().getPackage().getName() + "." + nom);
	}

	/** Noms qualifiés des classes des collections de procédures. */
	public List<String> getNomCollectionProcedure()
	{
		// The live list; changes by callers affect the project.
		return collectionsProcedures;
	}

	// ---- Ce que la classe du projet redéfinit -----------------------------------------------------------------------

	/** Code d'initialisation du projet. */
	public void initProjet()
	{
	}

	/** Déclare les fichiers associés (ajouterFichierAssocie). */
	protected void declarerRessources()
	{
	}

	public String getNomAPK()
	{
		return getNom();
	}

	public String getVersionApplication()
	{
		return "";
	}

	public int getIdNomApplication()
	{
		return 0;
	}

	public int getIdIconeApplication()
	{
		return 0;
	}

	public String getPackageRacine()
	{
		return getClass().getPackage().getName();
	}

	public String getUniteTailleFichier()
	{
		return "";
	}

	public boolean isAffectationTableauParCopie()
	{
		return false;
	}

	/** Mesures de l'écran de conception (largeur, hauteur, DPI, barres). */
	public int getInfoPlateforme(EWDInfoPlateforme info)
	{
		return 0;
	}

	/** Langues du projet ; le projet n'en gère qu'une ici. */
	public void setLangueProjet(int[] langues, int[] alphabets, int langueEnCours)
	{
	}

	// ---- Démarrage --------------------------------------------------------------------------------------------------

	/** Lance le projet : ses ressources puis son code d'initialisation. La configuration est rendue par ProjetInfo. */
	public void initialiserProjet(String nom, String configuration, String[] arguments)
	{
		instance = this;
		this.nomProjet = nom;
		// A null configuration is stored as an empty string.
		this.configuration = configuration != null ? configuration : "";
		// Cleared first so a second start does not keep files from the first. Resources are
		// declared before initProjet so the initialization code can use them.
		fichiersAssocies.clear();
		declarerRessources();
		initProjet();
	}

	public String getConfiguration()
	{
		return configuration;
	}

	/** Ouvre la première fenêtre. */
	public void lancerProjet(String nomPremiereFenetre)
	{
		WDFenetre fenetre = getFenetre(nomPremiereFenetre);
		// An unknown window name opens nothing.
		if (fenetre != null)
			fenetre.ouvrir(null);
	}

	/** Ferme l'application : les écouteurs sont prévenus, puis chaque activité ouverte est terminée. */
	public void terminerApplication()
	{
		// Iterates over a copy, so a listener may register another listener while it is being
		// notified.
		for (ProjectListener e : new ArrayList<>(ecouteurs))
			e.onFermetureProjet();
		for (Activity a : WDAppManager.getActivites())
			a.finish();
	}

	public void ajouterEcouteurProjet(ProjectListener ecouteur)
	{
		ecouteurs.add(ecouteur);
	}

	// ---- Threads (framework.thread) ---------------------------------------------------------------------------------

	private ServiceLocal serviceLocal = null;

	/** Le service local qui exécute les threads lancés hors d'une fenêtre ; créé à la demande si creer. */
	public synchronized ServiceLocal getServiceLocal(boolean creer)
	{
		// Built with the application context, so it needs an activity to have started first.
		if (serviceLocal == null && creer)
			serviceLocal = new ServiceLocal(WDAppManager.getCtxAndroid());
		return serviceLocal;
	}

	/** Un thread WL secondaire est créé : rien à préparer ici, chaque thread a son propre WDContexte. */
	public void notifCreationThreadWLSecondaire()
	{
	}

	/** Plus aucun thread de service ne tourne : l'application se termine si aucune fenêtre n'est ouverte. */
	public void checkFinApplication(Object origine)
	{
		// Checks only that no activity is alive; origine is not used.
		if (WDAppManager.getActivites().isEmpty())
			terminerApplication();
	}

	// ---- Fenêtres, variables globales, fichiers associés ------------------------------------------------------------

	public void ajouterFenetre(String nom, WDObjet fenetre)
	{
		// The same key function is used for adding and looking up, so both go through
		// WDFenetre.cle. The LinkedHashMap keeps declaration order.
		fenetres.put(WDFenetre.cle(nom), (WDFenetre) fenetre);
	}

	/** La fenêtre de ce nom, ou null. */
	public WDFenetre getFenetre(String nom)
	{
		return fenetres.get(WDFenetre.cle(nom));
	}

	public void ajouterVariableGlobale(String nom, WDObjet variable)
	{
		variablesGlobales.put(WDFenetre.cle(nom), variable);
	}

	/** La variable globale du projet de ce nom, ou null. */
	public WDObjet getVariableGlobale(String nom)
	{
		return variablesGlobales.get(WDFenetre.cle(nom));
	}

	/** Associe un fichier (chemin de conception, suffixe "?E..." compris, ou simple nom) à une ressource Android. */
	public void ajouterFichierAssocie(String chemin, int idRessource, String options)
	{
		// Keyed by lower-case file name only, so files with the same name in different folders
		// collide and the last one wins.
		fichiersAssocies.put(nomFichier(chemin), idRessource);
	}

	/** La ressource du fichier associé (chemin ou nom, sans tenir compte de la casse), ou 0. */
	public int getIdFichierAssocie(String chemin)
	{
		Integer id = fichiersAssocies.get(nomFichier(chemin));
		return id != null ? id : 0;
	}

	private static String nomFichier(String chemin)
	{
		// For example, "C:\Projet\Image.PNG?E5" gives "image.png". Both backslashes and slashes
		// count as separators.
		int fin = chemin.indexOf("?E");
		if (fin >= 0)
			chemin = chemin.substring(0, fin);
		return chemin.substring(Math.max(chemin.lastIndexOf('\\'), chemin.lastIndexOf('/')) + 1).toLowerCase();
	}

	// ---- Titre de la prochaine boîte de dialogue --------------------------------------------------------------------

	public void setTitreSuivant(String titre)
	{
		titreSuivant = titre;
	}

	/** Le titre donné par TitreSuivant, qui ne sert qu'une fois ; null s'il n'y en a pas. */
	public String getTitreSuivant()
	{
		String titre = titreSuivant;
		// Cleared on read so the title applies to a single dialog.
		titreSuivant = null;
		return titre;
	}

	/** Vrai dans l'émulateur Android (pas de caméra réelle). */
	public boolean isExecDansEmulateur()
	{
		// Matches the fingerprint prefix and the hardware names used by the Android emulator.
		return android.os.Build.FINGERPRINT.startsWith("generic") || android.os.Build.HARDWARE.equals("goldfish")
				|| android.os.Build.HARDWARE.equals("ranchu");
	}
}
