package fr.pcsoft.wdjava.framework;

import java.nio.charset.StandardCharsets;

/** Buffer WL : une suite d'octets, gardée comme une chaîne d'un caractère (0 à 255) par octet. */
public class WDBuffer extends WDChaine
{
	public WDBuffer()
	{
		super();
	}

	public WDBuffer(String valeur)
	{
		super(valeur);
	}

	public WDBuffer(byte[] octets)
	{
		// ISO-8859-1 maps each byte 0 to 255 to the character of the same code, so the bytes come
		// back unchanged from getDonneeBinaire.
		super(new String(octets, StandardCharsets.ISO_8859_1));
	}

	@Override
	public int getTypeVar()
	{
		return 30;
	}

	@Override
	public byte[] getDonneeBinaire()
	{
		// A character above 255 becomes the byte '?'.
		return valeur.getBytes(StandardCharsets.ISO_8859_1);
	}

	@Override
	protected WDObjet creerChaine(String valeur)
	{
		// The results of string operations stay buffers.
		return new WDBuffer(valeur);
	}
}
