package fr.pcsoft.wdjava.framework.ihm;

import java.util.ArrayList;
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
		// conteneurManager stays null until initConteneurManager runs, so any lookup before that
		// finds nothing instead of failing.
		ObjetAPCode o = conteneurManager != null ? getFils(nom) : null;
		return o instanceof Champ ? (Champ) o : null;
	}

	@Override
	public List<Champ> getListeFils()
	{
		return conteneurManager != null ? conteneurManager.champs() : new ArrayList<>();
	}
}
