package fr.pcsoft.wdjava.framework.ihm;

/** Donne aux champs d'un super-champ l'état du super-champ. */
class ParcoursEtat implements ParcoursChamp
{
	private final SuperChamp superChamp;

	ParcoursEtat(SuperChamp superChamp)
	{
		this.superChamp = superChamp;
	}

	@Override
	public void parcourir(Champ champ)
	{
		// Each field visited takes the super-field's state, and setEtat refreshes it.
		champ.setEtat(superChamp._getEtat());
	}
}
