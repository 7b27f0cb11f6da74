/*
 * Appends the member's getString to the buffer the caller owns.
 */
package fr.pcsoft.wdjava.framework.poo;

/** Ajoute la valeur de chaque membre, séparée par le séparateur. */
class StringifyVisitor extends WDClasse.Membre
{
	private final int[] numero;
	private final StringBuffer resultat;
	private final String separateur;

	StringifyVisitor(WDClasse objet, int[] numero, StringBuffer resultat, String separateur)
	{
		this.numero = numero;
		this.resultat = resultat;
		this.separateur = separateur;
	}

	@Override
	protected void action()
	{
		// numero[0] is shared with the caller and counts the values already written, so values 1
		// and 2 with ";" give "1;2" with no leading separator.
		if (numero[0]++ > 0)
			resultat.append(separateur);
		resultat.append(m_refMembre.getString());
	}
}
