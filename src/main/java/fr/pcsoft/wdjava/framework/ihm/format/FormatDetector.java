package fr.pcsoft.wdjava.framework.ihm.format;

import java.io.IOException;
import java.io.InputStream;

/** Format d'un fichier d'après ses premiers octets. */
public final class FormatDetector
{
	private FormatDetector()
	{
	}

	/**
	 * Extension (sans point, en majuscules) du format d'image du flux, "" s'il n'est pas reconnu. Le flux est lu : à
	 * l'appelant de le remettre au début.
	 * @param type 1 : image (seul type reconnu).
	 */
	public static String detectExtension(InputStream flux, int type) throws IOException
	{
		byte[] b = new byte[12];
		int n = 0;
		// read may return fewer bytes than asked, so this loops until 12 bytes are read or the
		// stream ends.
		for (int lu; n < b.length && (lu = flux.read(b, n, b.length - n)) > 0;)
			n += lu;
		// Each test first checks n, so a short stream can never match on bytes it did not fill.
		if (n >= 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8 && (b[2] & 0xFF) == 0xFF)
			return "JPG";
		if (n >= 8 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G')
			return "PNG";
		if (n >= 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F')
			return "GIF";
		if (n >= 2 && b[0] == 'B' && b[1] == 'M')
			return "BMP";
		if (n >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P')
			return "WEBP";
		return "";
	}
}
