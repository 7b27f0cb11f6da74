/*
 * Container manager that reports the super field given at construction as its containing field.
 */
package fr.pcsoft.wdjava.framework.ihm;

class SuperChampConteneurManager
	extends WDConteneurManager
{
	final WDSuperChamp superChamp;

	SuperChampConteneurManager(WDSuperChamp pSuperChamp)
	{
		superChamp = pSuperChamp;
	}

	@Override
	public Champ getChampConteneur()
	{

		return superChamp;
	}
}
