package fr.pcsoft.wdjava.framework.indirection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.util.WDStringFormat;

/**
 * Une procédure WL désignée par son nom. Le nom WL ("Collection.Procédure", "Fenêtre.Procédure" ou "Procédure",
 * accents permis) donne la classe GWDCP + collection et la méthode fWD_ + procédure (première lettre en minuscule) ; un
 * nom Java ("GWDCPCollection.fWD_procedure", "fWD_procedure") est pris tel quel. Sans préfixe, la procédure est
 * cherchée dans la fenêtre en cours puis dans les collections du projet (setNomCollectionProcedure).
 */
public class WDCallback
{
	private List<Method> surcharges;
	private WDFenetre fenetre;

	private WDCallback(List<Method> surcharges, WDFenetre fenetre)
	{
		this.surcharges = surcharges;
		this.fenetre = fenetre;
	}

	/**
	 * La procédure de ce nom, ou null.
	 * @param nbParametres nombre de paramètres voulu, -1 pour n'importe lequel (la surcharge la plus longue sert alors).
	 */
	public static WDCallback chercherProcedure(String nom, int nbParametres)
	{
		// lastIndexOf keeps a dotted prefix whole. For example, "Collection.Procédure" gives the
		// prefix "Collection" and fWD_procedure. A name that ends with "." gives null.
		nom = WDStringFormat.removeAccents(nom.trim());
		int point = nom.lastIndexOf('.');
		String prefixe = point >= 0 ? nom.substring(0, point) : null;
		String procedure = nom.substring(point + 1);
		if (procedure.length() == 0)
			return null;
		if (!procedure.startsWith("fWD_"))
			procedure = "fWD_" + Character.toLowerCase(procedure.charAt(0)) + procedure.substring(1);
		WDProjet projet = WDProjet.getInstance();
		WDObjet enCours = WDContexte.getMaFenetre();
		// With a prefix, a window of that name is tried first. Without one, the current window is
		// used.
		WDFenetre fenetre = prefixe == null ? (enCours instanceof WDFenetre ? (WDFenetre) enCours : null)
				: projet != null ? projet.getFenetre(prefixe) : null;
		if (fenetre != null)
		{
			// Window procedures are instance methods. Collection procedures are looked up as
			// static methods.
			List<Method> m = chercher(fenetre.getClass(), procedure, nbParametres, false);
			if (!m.isEmpty())
				return new WDCallback(m, fenetre);
		}
		if (projet == null)
			return null;
		// The collection class matches by its full name or by the ".GWDCP…" suffix. Classes that
		// fail to load are skipped.
		String collection = prefixe == null || prefixe.startsWith("GWDCP") ? prefixe : "GWDCP" + prefixe;
		for (String classe : projet.getNomCollectionProcedure())
		{
			if (collection != null && !classe.endsWith("." + collection) && !classe.equals(collection))
				continue;
			try
			{
				List<Method> m = chercher(Class.forName(classe), procedure, nbParametres, true);
				if (!m.isEmpty())
					return new WDCallback(m, null);
			}
			catch (ClassNotFoundException e)
			{
				// collection suivante
			}
		}
		return null;
	}

	/** Les surcharges de la méthode dont les paramètres sont des WDObjet, la plus longue (ou celle du nombre voulu) en tête. */
	private static List<Method> chercher(Class<?> classe, String nom, int nbParametres, boolean statique)
	{
		List<Method> liste = new ArrayList<>();
		// Superclasses are walked too, so inherited procedures are found.
		for (Class<?> c = classe; c != null && c != Object.class; c = c.getSuperclass())
			for (Method m : c.getDeclaredMethods())
			{
				if (!m.getName().equals(nom) || Modifier.isStatic(m.getModifiers()) != statique)
					continue;
				boolean wl = true;
				for (Class<?> p : m.getParameterTypes())
					wl &= p == WDObjet.class;
				if (!wl)
					continue;
				// Needed so that non-public generated methods can be invoked.
				m.setAccessible(true);
				int n = m.getParameterCount();
				if (nbParametres >= 0 && n == nbParametres)
					liste.add(0, m);
				else if (nbParametres < 0 && (liste.isEmpty() || n > liste.get(0).getParameterCount()))
					liste.add(0, m);
				else
					liste.add(m);
			}
		// When a count is asked for and no overload has exactly that count, the procedure counts
		// as not found.
		if (nbParametres >= 0 && (liste.isEmpty() || liste.get(0).getParameterCount() != nbParametres))
			liste.clear();
		return liste;
	}

	/** Nombre de paramètres de la procédure. */
	public int getNbParametre()
	{
		return surcharges.get(0).getParameterCount();
	}

	/** La fenêtre dont la procédure est une procédure locale, sinon null. */
	public WDObjet getInstance()
	{
		return fenetre;
	}

	/**
	 * Exécute la procédure avec ces paramètres (la surcharge qui en prend autant, sinon la procédure complétée de
	 * chaînes vides). Pour une procédure locale, MaFenêtre est sa fenêtre pendant l'appel.
	 * @return la valeur rendue par la procédure (null si elle n'en rend pas).
	 */
	public WDObjet executerProcedureCallback(WDObjet[] parametres, int options) throws InvocationTargetException
	{
		Method m = surcharges.get(0);
		// The overload taking exactly as many parameters is used if it exists. Otherwise the head
		// overload is used: extra parameters are dropped and missing ones become empty strings.
		// For example, 1 argument to a 3-parameter procedure adds two "".
		for (Method s : surcharges)
			if (s.getParameterCount() == parametres.length)
				m = s;
		Object[] p = new Object[m.getParameterCount()];
		for (int i = 0; i < p.length; i++)
			p[i] = i < parametres.length ? parametres[i] : new WDChaine("");
		WDObjet maFenetre = WDContexte.getMaFenetre();
		// Restored in finally, so MaFenêtre comes back even if the procedure throws.
		if (fenetre != null)
			WDContexte.setMaFenetre(fenetre);
		try
		{
			// The target is null for collection procedures, which are static.
			Object r = m.invoke(fenetre, p);
			return r instanceof WDObjet ? (WDObjet) r : null;
		}
		catch (IllegalAccessException e)
		{
			// Access errors are wrapped, so callers handle a single exception type.
			throw new InvocationTargetException(e);
		}
		finally
		{
			WDContexte.setMaFenetre(maFenetre);
		}
	}

	public void release()
	{
		fenetre = null;
	}

	// ---- Paramètres des procédures appelées ---------------------------------------------------------------------------

	public static WDObjet creerParamCallback(int valeur)
	{
		return new WDEntier(valeur);
	}

	public static WDObjet creerParamCallback(long valeur)
	{
		return new WDEntier8(valeur);
	}

	public static WDObjet creerParamCallback(double valeur)
	{
		return new WDReel(valeur);
	}

	public static WDObjet creerParamCallback(boolean valeur)
	{
		return new WDBooleen(valeur);
	}

	public static WDObjet creerParamCallback(String valeur)
	{
		return new WDChaine(valeur);
	}
}
