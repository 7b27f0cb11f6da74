package fr.pcsoft.wdjava.framework;

/**
 * Procédure passée en paramètre d'une fonction WL (thread, timer, FTP, capteur) : son nom WL ou Java, que la fonction
 * retrouve par WDCallback.chercherProcedure(toString(), nbParametres).
 */
public class ProcedureRappel
{
	private final String nom;

	/** La procédure nommée par la valeur (une chaîne). */
	public ProcedureRappel(WDObjet nom)
	{
		// The name is read once, here. Later changes to the value passed do not affect it.
		this.nom = nom.getString();
	}

	@Override
	public String toString()
	{
		return nom;
	}
}
