package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.IWDTableau;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.chrono.HandleTable;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;

/** Fonctions de la machine virtuelle WL (les fonctions qui touchent aux fenêtres s'ajoutent ici). */
public class WDAPIVM
{
	private static final HandleTable CHRONOS = new HandleTable();

	/** Vrai en test depuis l'environnement de développement ; sur un appareil, toujours faux. */
	public static WDObjet enModeTest()
	{
		return new WDBooleen(false);
	}

	public static WDObjet chronoDebut()
	{
		return chronoDebut(1);
	}

	/** (Re)lance le chronomètre de ce numéro. */
	public static WDObjet chronoDebut(int numero)
	{
		CHRONOS.start(numero);
		return new WDBooleen(true);
	}

	public static WDObjet chronoFin()
	{
		return chronoFin(1);
	}

	/** Arrête le chronomètre et rend la durée écoulée. */
	public static WDObjet chronoFin(int numero)
	{
		return new WDDuree(CHRONOS.readValue(numero));
	}

	/** Nombre d'éléments d'un tableau ; taille en octets d'une autre valeur. */
	public static WDObjet dimension(WDObjet valeur)
	{
		IWDTableau tableau = valeur.checkType(IWDTableau.class);
		return new WDEntier8(tableau != null ? tableau.getNbElementTotal() : valeur.getValeur().getSizeOf());
	}

	/** Message de la dernière erreur. */
	public static WDObjet erreurInfo()
	{
		return new WDChaine(WDErreurManager.getDernierMessage());
	}

	/** Message (et détail) de l'exception en cours de traitement. */
	public static WDObjet exceptionInfo()
	{
		WDException e = WDException.getExceptionEnCours();
		if (e == null)
			return new WDChaine("");
		return new WDChaine(e.getDetail().length() == 0 ? e.getMessage() : e.getMessage() + "\n" + e.getDetail());
	}
}
