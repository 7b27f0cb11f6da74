/*
 * Writes the member through the XML serializer under its name without the mWD_ prefix. An
 * IOException is not thrown; it goes back to the caller through the shared array.
 */
package fr.pcsoft.wdjava.framework.poo;

import java.io.IOException;

import fr.pcsoft.wdjava.framework.serialisation.SerialiseurXML;

/** Écrit chaque membre en XML ; la première erreur d'écriture est gardée dans erreur[0]. */
class XmlSerializeVisitor extends WDClasse.Membre
{
	private final SerialiseurXML serialiseur;
	private final IOException[] erreur;

	XmlSerializeVisitor(WDClasse objet, SerialiseurXML serialiseur, IOException[] erreur)
	{
		this.serialiseur = serialiseur;
		this.erreur = erreur;
	}

	@Override
	protected void action()
	{
		// Once an error is stored, the members that come after it are not written.
		if (erreur[0] != null)
			return;
		try
		{
			String nom = m_strNomMembre.startsWith("mWD_") ? m_strNomMembre.substring(4) : m_strNomMembre;
			serialiseur.ecrireValeur(nom, m_refMembre);
		}
		catch (IOException e)
		{
			erreur[0] = e;
		}
	}
}
