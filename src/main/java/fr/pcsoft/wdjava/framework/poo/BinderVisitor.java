/*
 * Binds the current member to the binder item of the same name, and passes ecriture through to the
 * binder unchanged.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.hf.FileBinder;

/** Lie chaque membre à la rubrique de même nom. */
class BinderVisitor extends WDClasse.Membre
{
	private final FileBinder binder;
	private final boolean ecriture;

	BinderVisitor(WDClasse objet, FileBinder binder, boolean ecriture)
	{
		this.binder = binder;
		this.ecriture = ecriture;
	}

	@Override
	protected void action()
	{
		// A member named mWD_Prix is bound as Prix, and a name without that prefix passes as it
		// is.
		String nom = m_strNomMembre.startsWith("mWD_") ? m_strNomMembre.substring(4) : m_strNomMembre;
		binder.lier(nom, m_refMembre, ecriture);
	}
}
