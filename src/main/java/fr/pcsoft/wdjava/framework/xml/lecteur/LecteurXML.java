package fr.pcsoft.wdjava.framework.xml.lecteur;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import fr.pcsoft.wdjava.framework.xml.XMLException;

/**
 * Lecture d'un document XML par un curseur posé sur un nœud : descendre au premier fils, passer au frère suivant, lire
 * le nom et la valeur, chercher un attribut ou un fils par son nom. Types de nœud : 1 élément, 2 attribut.
 */
public class LecteurXML
{
	private Node courant;
	/**
	 * Marks handed out by getPosition; a mark is an index into this list and is never removed.
	 */
	private final List<Node> positions = new ArrayList<>();
	private List<Node> resultats = null;
	private int indiceResultat = 0;

	public LecteurXML(String xml) throws XMLException
	{
		try
		{
			// Any parsing failure becomes an XMLException. The cursor starts on the root element.
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
			courant = doc.getDocumentElement();
		}
		catch (Exception e)
		{
			throw new XMLException(e.getMessage());
		}
	}

	private static Node element(Node n)
	{
		// Skips text, comment and other non-element nodes.
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE)
			n = n.getNextSibling();
		return n;
	}

	/** Va au nœud donné ; faux (sans bouger) s'il est null. */
	private boolean aller(Node n)
	{
		if (n == null)
			return false;
		courant = n;
		return true;
	}

	/** Va au premier élément fils ; faux (sans bouger) s'il n'y en a pas. */
	public boolean entrerFils() throws XMLException
	{
		return aller(element(courant.getFirstChild()));
	}

	/** Va à l'élément frère suivant ; faux (sans bouger) s'il n'y en a pas. */
	public boolean passerAuSuivant() throws XMLException
	{
		return aller(element(courant.getNextSibling()));
	}

	public String getNomNoeud()
	{
		return courant.getNodeName();
	}

	public int getTypeNoeud()
	{
		return courant.getNodeType();
	}

	/** Texte de l'élément ou valeur de l'attribut. */
	public String getValeur()
	{
		return courant.getTextContent();
	}

	/** Marque la position courante ; setPosition(marque, 0) y revient. */
	public int getPosition()
	{
		// Each call adds a new mark, even on the same node.
		positions.add(courant);
		return positions.size() - 1;
	}

	public void setPosition(int marque, int reserve)
	{
		// reserve is ignored. A mark not returned by getPosition throws IndexOutOfBoundsException.
		courant = positions.get(marque);
	}

	/**
	 * Prépare la recherche des nœuds de ce nom et de ce type (2 attribut du nœud courant, 1 élément fils) ;
	 * les autres paramètres sont réservés.
	 */
	public void preparerRecherche(String nom, boolean reserve1, int typeNoeud, int reserve2, boolean reserve3, int reserve4)
	{
		// A new search replaces the previous one and restarts at its first result.
		resultats = new ArrayList<>();
		indiceResultat = 0;
		if (typeNoeud == Node.ATTRIBUTE_NODE)
		{
			// An attribute search gives at most one result. getAttributes is null on a node that
			// is not an element.
			NamedNodeMap attributs = courant.getAttributes();
			Node a = attributs != null ? attributs.getNamedItem(nom) : null;
			if (a != null)
				resultats.add(a);
		}
		else
			for (Node n = element(courant.getFirstChild()); n != null; n = element(n.getNextSibling()))
				if (n.getNodeName().equals(nom))
					resultats.add(n);
	}

	/** Va au résultat suivant de la recherche ; faux s'il n'y en a plus. */
	public boolean rechercherSuivant(Object reserve) throws XMLException
	{
		if (resultats == null)
			throw new XMLException("Aucune recherche en cours.");
		if (indiceResultat >= resultats.size())
			return false;
		// The cursor moves to the result. On an attribute, entrerFils and passerAuSuivant then
		// return false.
		courant = resultats.get(indiceResultat++);
		return true;
	}

	public void terminerRecherche()
	{
		// After this, rechercherSuivant throws until preparerRecherche is called again.
		resultats = null;
	}
}
