package fr.pcsoft.wdjava.framework.serialisation;

import java.io.IOException;

import fr.pcsoft.wdjava.framework.exception.XMLDeserialisationException;
import fr.pcsoft.wdjava.framework.xml.lecteur.LecteurXML;

/** Variable qui s'écrit et se relit en XML (Sérialise / Désérialise). */
public interface IWDXMLSerialisable
{
	/**
	 * ecrireValeur has already written the enclosing tags and raised the indentation, so this
	 * writes only the content.
	 */
	void serialiser_XML(SerialiseurXML serialiseur) throws IOException;

	/**
	 * The reader is positioned on the element to read; references to objects read earlier go
	 * through deserialiseur.findObject.
	 */
	void deserialiser_XML(IWDDeserialiseurXML deserialiseur, LecteurXML lecteur) throws XMLDeserialisationException;
}
