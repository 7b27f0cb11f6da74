package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDExceptionSerie;

/** Série de valeurs [a, b, ...] (éventuellement imbriquées). */
public class WDSerie extends WDObjet
{
	/**
	 * Each entry may itself be a WDSerie; getNbElementSerie walks that nesting.
	 */
	private final WDObjet[] valeurs;

	public WDSerie(WDObjet[] valeurs)
	{
		this.valeurs = valeurs;
	}

	public WDObjet[] getTabValeurs()
	{
		return valeurs;
	}

	/** Relève dans info[niveau] le nombre d'éléments de chaque niveau ; des sous-séries de tailles différentes sont une erreur. */
	public void getNbElementSerie(int[] info, int niveau, boolean verifier) throws WDExceptionSerie
	{
		// The depth limit is info.length, so the caller sizes info to the deepest level it
		// accepts.
		if (niveau >= info.length)
			throw new WDExceptionSerie("Série trop imbriquée.");
		// Entries must start at -1; the first series reached at a level sets that level's size.
		// With verifier, [[1,2],[3,4,5]] gives info[1]=2 from the first sub-series, then 3 differs
		// and throws.
		if (info[niveau] == -1)
			info[niveau] = valeurs.length;
		else if (verifier && info[niveau] != valeurs.length)
			throw new WDExceptionSerie("Les éléments de la série n'ont pas tous la même taille.");
		for (WDObjet valeur : valeurs)
			if (valeur.isSerie())
				((WDSerie) valeur).getNbElementSerie(info, niveau + 1, verifier);
	}

	@Override
	public boolean isSerie()
	{
		return true;
	}

	@Override
	public String getString()
	{
		StringBuilder sb = new StringBuilder();
		// Entries are joined by tabs. A nested series uses its own getString, so its values are
		// tab-joined into the same flat line.
		for (int i = 0; i < valeurs.length; i++)
			sb.append(i > 0 ? "\t" : "").append(valeurs[i].getString());
		return sb.toString();
	}
}
