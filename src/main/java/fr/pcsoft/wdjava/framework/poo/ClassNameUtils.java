package fr.pcsoft.wdjava.framework.poo;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.util.WDStringFormat;

/** Noms WL des classes générées et accès par réflexion à leurs membres et méthodes. */
public final class ClassNameUtils
{
	private ClassNameUtils()
	{
	}

	/** Nom WL d'une classe générée (GWDCPdf donne Pdf). */
	public static String getNom(Class classe)
	{
		String nom = classe.getSimpleName();
		return nom.startsWith("GWDC") ? nom.substring(4) : nom;
	}

	public static String getClassName(Object objet)
	{
		return getNom(objet.getClass());
	}

	public static String getQualifiedClassName(Class classe)
	{
		return classe.getName();
	}

	/** Champ de la classe ou d'une classe parente (casse ignorée si ignorerCasse), rendu accessible ; null sinon. */
	public static Field findField(Class classe, String nom, boolean ignorerCasse)
	{
		// Subclass fields are searched before parent fields, so a shadowing field wins. Within a
		// class, the first match in getDeclaredFields order is returned.
		for (Class c = classe; c != null; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (ignorerCasse ? f.getName().equalsIgnoreCase(nom) : f.getName().equals(nom))
				{
					// Needed for private and protected members.
					f.setAccessible(true);
					return f;
				}
		return null;
	}

	/** Appelle la méthode WL (fWD_nom) ou Java de ce nom qui prend autant de paramètres. */
	public static WDObjet invokeMethod(Object objet, String nomMethode, WDObjet[] parametres)
	{
		// Accents are removed before both names are built. An empty name makes charAt throw.
		String nom = WDStringFormat.removeAccents(nomMethode);
		// For example, "Ajouter" is looked for as fWD_ajouter or Ajouter.
		String nomWL = "fWD_" + Character.toLowerCase(nom.charAt(0)) + nom.substring(1);
		// Only public methods, inherited ones included. Only the parameter count is compared, not
		// the types, so the first overload getMethods returns with that count is invoked.
		for (Method m : objet.getClass().getMethods())
			if ((m.getName().equals(nomWL) || m.getName().equals(nom)) && m.getParameterCount() == parametres.length)
			{
				try
				{
					m.setAccessible(true);
					Object r = m.invoke(objet, (Object[]) parametres);
					// A result that is not a WDObjet, void included, gives null.
					return r instanceof WDObjet ? (WDObjet) r : null;
				}
				catch (InvocationTargetException e)
				{
					// Runtime errors from the method propagate unchanged. Checked ones become a
					// WDException carrying the cause's text.
					if (e.getCause() instanceof RuntimeException)
						throw (RuntimeException) e.getCause();
					throw new WDException(String.valueOf(e.getCause()));
				}
				catch (IllegalAccessException e)
				{
					throw new WDException(e.toString());
				}
			}
		WDErreurManager.declencherErreur("Méthode " + nomMethode + " inconnue dans la classe " + getClassName(objet) + ".");
		// Reached only when declencherErreur returns without throwing.
		return null;
	}
}
