package fr.pcsoft.wdjava.framework.poo;

/** Remet chaque membre à sa valeur initiale. */
class ResetVisitor extends WDClasse.Membre
{
	ResetVisitor(WDClasse objet)
	{
	}

	@Override
	protected void action()
	{
		// Each member resets itself; the fields keep the same objects.
		m_refMembre.razVariable();
	}
}
