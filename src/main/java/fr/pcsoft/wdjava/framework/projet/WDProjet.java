package fr.pcsoft.wdjava.framework.projet;

import java.util.ArrayList;
import java.util.List;

/** Le projet WL : une seule instance, créée par la classe générée du projet. */
public abstract class WDProjet
{
	private static WDProjet instance = null;

	private final List<String> collectionsProcedures = new ArrayList<>();

	protected WDProjet()
	{
		instance = this;
	}

	public static WDProjet getInstance()
	{
		return instance;
	}

	/** Nom du projet (celui de la classe générée sans son préfixe). */
	public String getNom()
	{
		String nom = getClass().getSimpleName();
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
		for (String nom : noms)
			collectionsProcedures.add(nom.indexOf('.') >= 0 ? nom : getClass().getPackage().getName() + "." + nom);
	}

	/** Noms qualifiés des classes des collections de procédures. */
	public List<String> getNomCollectionProcedure()
	{
		return collectionsProcedures;
	}
}
