/*
 * Holds a width and a height in public fields, read directly or through the getters.
 */
package fr.pcsoft.wdjava.framework.ihm.layout;

/** Largeur et hauteur. */
public class Dimension
{
	public int m_nLargeur;
	public int m_nHauteur;

	public Dimension(int largeur, int hauteur)
	{
		m_nLargeur = largeur;
		m_nHauteur = hauteur;
	}

	public int getLargeur()
	{
		return m_nLargeur;
	}

	public int getHauteur()
	{
		return m_nHauteur;
	}
}
