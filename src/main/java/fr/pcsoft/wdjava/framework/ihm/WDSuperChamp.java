package fr.pcsoft.wdjava.framework.ihm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Super-champ : ses champs (à leur position dans la fenêtre) suivent sa visibilité et son état. */
public class WDSuperChamp extends SuperChamp
{
	@Override
	protected void initConteneurManager()
	{
		conteneurManager = new SuperChampConteneurManager(this);
	}

	@Override
	public Champ chercherFils(String nom)
	{
		ObjetAPCode o = conteneurManager != null ? getFils(nom) : null;
		return o instanceof Champ ? (Champ) o : null;
	}

	@Override
	public List<Champ> getListeFils()
	{
		List<Champ> liste = new ArrayList<>();
		for (Iterator it = conteneurManager != null ? getLstFils() : null; it != null && it.hasNext();)
		{
			Object o = it.next();
			if (o instanceof Champ)
				liste.add((Champ) o);
		}
		return liste;
	}
}
