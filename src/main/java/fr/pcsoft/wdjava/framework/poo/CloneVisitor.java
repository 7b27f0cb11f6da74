package fr.pcsoft.wdjava.framework.poo;

import java.lang.reflect.Field;

import fr.pcsoft.wdjava.framework.WDObjet;

/** Donne à la copie d'un objet une copie de chaque membre (sinon la copie partagerait les membres). */
class CloneVisitor extends WDClasse.Membre
{
	private final WDClasse original;
	private final WDObjet copie;

	CloneVisitor(WDClasse original, WDObjet copie)
	{
		this.original = original;
		this.copie = copie;
	}

	@Override
	protected void action()
	{
		// The field is found on the original's class and set on copie, so copie must be of that
		// class. Members with no field of exactly that name are left as they are.
		Field f = ClassNameUtils.findField(original.getClass(), m_strNomMembre, false);
		try
		{
			if (f != null)
				f.set(copie, m_refMembre.getClone());
		}
		catch (IllegalAccessException e)
		{
			// Not expected, since findField made the field accessible.
			throw new IllegalStateException(e);
		}
	}
}
