package fr.pcsoft.wdjava.framework.ressource.message;

import fr.pcsoft.wdjava.framework.util.WDStringFormat;

/**
 * Messages du framework. Le texte d'un message est sa clé ; les paramètres remplacent %1, %2 ... (ils sont ajoutés à la
 * suite quand le texte n'a pas de marqueur).
 */
public final class WDMSG
{
	private WDMSG()
	{
	}

	public static String getMessage(String cle)
	{
		// A null key gives "" so callers never receive null.
		return cle != null ? cle : "";
	}

	public static String formaterMessage(String cle, String... parametres)
	{
		String texte = getMessage(cle);
		String resultat = WDStringFormat.formater(texte, parametres);
		// Parameters are appended only when formatting changed nothing and the text has no %
		// marker. Non-empty ones are joined by spaces, with no leading space when the text is
		// empty.
		if (resultat.equals(texte) && parametres.length > 0 && texte.indexOf('%') < 0)
		{
			StringBuilder sb = new StringBuilder(texte);
			for (String p : parametres)
				if (p != null && p.length() > 0)
					sb.append(sb.length() > 0 ? " " : "").append(p);
			resultat = sb.toString();
		}
		return resultat;
	}

	public static String getMessageErreur(String cle)
	{
		return getMessage(cle);
	}

	/** Libellé (nom de type, nom d'option ...). */
	public static String getLibelle(String cle)
	{
		return getMessage(cle);
	}
}
