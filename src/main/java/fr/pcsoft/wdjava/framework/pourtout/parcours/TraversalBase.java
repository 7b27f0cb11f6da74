/*
 * Drives a POUR TOUT loop for subclasses. The first testParcours call runs checkTypes, then
 * beginTraversal, then first or last depending on the direction; later calls use next or previous.
 */
package fr.pcsoft.wdjava.framework.pourtout.parcours;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

/** Base des parcours de tableaux : premier/suivant (ou dernier/précédent), puis mise à jour des variables. */
public abstract class TraversalBase implements IWDParcours
{
	protected WDObjet varValeur;
	protected WDObjet varCle;
	protected WDObjet varCompteur;
	protected WDObjet cleRecherche;
	protected final boolean ascendant;
	protected final boolean avecClone;
	protected int compteur = 0;
	private boolean commence = false;

	protected TraversalBase(WDObjet varValeur, WDObjet varCle, WDObjet varCompteur, WDObjet cleRecherche, boolean ascendant, boolean avecClone)
	{
		this.varValeur = varValeur;
		this.varCle = varCle;
		this.varCompteur = varCompteur;
		this.cleRecherche = cleRecherche;
		this.ascendant = ascendant;
		this.avecClone = avecClone;
	}

	protected abstract boolean first();

	protected abstract boolean last();

	protected abstract boolean next();

	protected abstract boolean previous();

	protected void checkTypes()
	{
	}

	protected void beginTraversal()
	{
	}

	protected void assignOutputs()
	{
	}

	@Override
	public boolean testParcours()
	{
		boolean trouve;
		if (!commence)
		{
			commence = true;
			// checkTypes is skipped when varValeur is null, so overrides may use varValeur without
			// testing it.
			if (varValeur != null)
				checkTypes();
			beginTraversal();
			trouve = ascendant ? first() : last();
		}
		else
			trouve = ascendant ? next() : previous();
		if (trouve)
		{
			// compteur rises before assignOutputs, so the first element found sees 1, and a
			// reverse loop also counts upward.
			compteur++;
			assignOutputs();
		}
		return trouve;
	}

	@Override
	public void release()
	{
		// Only the variable references are cleared here; compteur and the started flag keep their
		// values.
		varValeur = null;
		varCle = null;
		varCompteur = null;
		cleRecherche = null;
	}
}
