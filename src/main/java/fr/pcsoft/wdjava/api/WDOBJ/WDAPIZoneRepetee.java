package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.Champ;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;

/** Fonctions WL des zones répétées. */
public class WDAPIZoneRepetee
{
	private static WDZoneRepetee zone(WDObjet zone)
	{
		return zone.checkType(WDZoneRepetee.class);
	}

	/** Ajoute une ligne ; rend son numéro. */
	public static WDObjet zoneRepeteeAjoute(WDObjet zone)
	{
		return new WDEntier(zone(zone).ajouterLigne());
	}

	public static WDObjet zoneRepeteeSupprimeTout(WDObjet zone)
	{
		zone(zone).supprimerTout();
		return new WDEntier(0);
	}

	/** Ce qui est au point (x, y) de la zone : 4, le nom du champ. */
	public static WDObjet zoneRepeteeInfoXY(WDObjet zone, int info, int x, int y)
	{
		// Only the field name is given, whatever info is. No field at (x, y) gives "".
		Champ c = zone(zone).getChampEn(x, y);
		return new WDChaine(c != null ? c.getNomObjet() : "");
	}
}
