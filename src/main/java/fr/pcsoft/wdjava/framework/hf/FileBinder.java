package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.framework.WDObjet;

/** Liaison des membres d'une structure avec les rubriques d'un fichier de données. */
public interface FileBinder
{
	/** Copie la rubrique de même nom dans le membre (ecriture faux) ou le membre dans la rubrique (ecriture vrai). */
	void lier(String nomMembre, WDObjet membre, boolean ecriture);
}
