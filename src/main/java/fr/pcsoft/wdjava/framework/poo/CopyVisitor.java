package fr.pcsoft.wdjava.framework.poo;

import java.lang.reflect.Field;

import fr.pcsoft.wdjava.framework.WDObjet;

/** Parcourt les membres de la source et affecte chacun au membre de même nom de la destination. */
class CopyVisitor extends WDClasse.Membre
{
	private final WDClasse destination;

	CopyVisitor(WDClasse destination)
	{
		this.destination = destination;
	}

	@Override
	protected void action()
	{
		// The name is matched case-sensitively. Members missing from the destination, or null
		// there, are skipped.
		Field f = ClassNameUtils.findField(destination.getClass(), m_strNomMembre, false);
		try
		{
			WDObjet membre = f != null ? (WDObjet) f.get(destination) : null;
			// Skips the case where both objects hold the same member object. Assigning through
			// setValeur keeps the destination's own member object.
			if (membre != null && membre != m_refMembre)
				membre.setValeur(m_refMembre);
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
