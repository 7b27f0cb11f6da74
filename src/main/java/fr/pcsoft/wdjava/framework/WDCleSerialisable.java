package fr.pcsoft.wdjava.framework;

/** Clé de tableau associatif écrite en XML : son type ("" pour le type du tableau) et sa valeur. */
public interface WDCleSerialisable
{
	/**
	 * The empty string means the array's key type.
	 */
	String getTypeXMLPourSerialisation();

	String getValeurXMLPourSerialisation();
}
