package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.allocation.ObjectFactory;

/** Paramètres des procédures WL. */
public final class WDParametre
{
	private WDParametre()
	{
	}

	/**
	 * La valeur qu'utilise la procédure pour un paramètre typé : le paramètre lui-même s'il est passé par référence et
	 * du bon type, sinon une copie convertie dans le type déclaré.
	 * @param rang position du paramètre (à partir de 1), parReference passage par adresse, type code du type WL déclaré.
	 */
	public static WDObjet traiterParametre(WDObjet parametre, int rang, boolean parReference, int type)
	{
		// Only a by-reference parameter of the exact declared type is shared, so changes reach the
		// caller. A by-reference parameter of another type gets a copy, and changes stay local.
		if (parReference && parametre.getTypeVar() == type)
			return parametre;
		WDObjet copie = ObjectFactory.creerObjet(type);
		copie.setValeur(parametre);
		return copie;
	}

	/** Les paramètres d'un traitement lancé en parallèle (thread) : chacun est remplacé par sa copie. */
	public static void traiterParametreTraitementNonBloquant(WDObjet[] parametres)
	{
		// Each parameter is cloned so the thread does not share variables with the caller. A null
		// array or null entries are left as they are.
		for (int i = 0; parametres != null && i < parametres.length; i++)
			if (parametres[i] != null)
				parametres[i] = parametres[i].getClone();
	}
}
