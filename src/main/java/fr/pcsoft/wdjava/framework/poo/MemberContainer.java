package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.FileBinder;

/** Objet à membres (classe, structure). */
public interface MemberContainer
{
	WDObjet getMembre(String nomMembre);

	/** Affecte les membres dans l'ordre avec les valeurs données. */
	void chaineVersMembre(String[] valeurs);

	/** Les valeurs des membres séparées par le séparateur. */
	String membresVersChaine(String separateur);

	/**
	 * Links each member to the field of the same name, for writing when ecriture is true.
	 */
	void binderFichier(FileBinder binder, boolean ecriture);
}
