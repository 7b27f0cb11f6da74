/*
 * Adds the member's getSizeOf to taille[0], an array the caller shares so it can read the total.
 */
package fr.pcsoft.wdjava.framework.poo;

/** Additionne la taille des membres. */
class SizeVisitor extends WDClasse.Membre
{
	private final int[] taille;

	SizeVisitor(WDClasse objet, int[] taille)
	{
		this.taille = taille;
	}

	@Override
	protected void action()
	{
		taille[0] += m_refMembre.getSizeOf();
	}
}
