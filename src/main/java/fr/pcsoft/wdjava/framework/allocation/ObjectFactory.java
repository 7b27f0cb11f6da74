package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.poo.WDInstance;

/** Crée une variable WL d'après son code de type. */
public final class ObjectFactory
{
	private ObjectFactory()
	{
	}

	/**
	 * Codes : 1 booléen, 4 et 8 entier, 5 9 14 entier sur 8 octets, 10 monétaire, 12 13 réel, 16 chaîne Unicode,
	 * 19 chaîne ANSI, 21 22 23 28 chaînes, 24 date, 25 heure, 26 dateheure, 27 durée, 30 buffer.
	 */
	public static WDObjet creerObjet(int type)
	{
		switch (type)
		{
			case 1: return new WDBooleen();
			case 4:
			case 8: return new WDEntier();
			case 5:
			case 9:
			case 14: return new WDEntier8();
			case 10: return new WDMonetaire();
			case 12:
			case 13: return new WDReel();
			case 16:
			case 21:
			case 22:
			case 23:
			case 28: return new WDChaineU();
			case 19: return new WDChaineA();
			case 24: return new WDDate();
			case 25: return new WDHeure();
			case 26: return new WDDateHeure();
			case 27: return new WDDuree();
			case 30: return new WDBuffer();
			default:
				// declencherErreur throws, so an unknown code never yields null to the caller.
				WDErreurManager.declencherErreur("Type de variable inconnu : " + type + ".");
				return null;
		}
	}

	/** Avec un allocateur, l'instance qu'il crée (ou une instance dynamique vide) ; sinon creerObjet(type). */
	public static WDObjet creerObjet(int type, IWDAllocateur allocateur)
	{
		// Without an allocateur, the element comes from its type code.
		if (allocateur == null)
			return creerObjet(type);
		// With an allocateur, type is ignored. A dynamic array gets an empty WDInstance of the
		// class, and creerInstance is not called.
		return allocateur.isDynamique() ? new WDInstance(allocateur.getClasseWD()) : allocateur.creerInstance();
	}
}
