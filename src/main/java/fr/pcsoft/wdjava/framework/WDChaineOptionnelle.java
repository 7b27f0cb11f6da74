package fr.pcsoft.wdjava.framework;

/**
 * Partie optionnelle d'une concaténation ([" / "] en WL) : elle n'est ajoutée que si la chaîne voisine ne la contient
 * pas déjà de ce côté (A + ["/"] n'ajoute pas "/" si A finit par "/" ; ["/"] + B ne l'ajoute pas si B commence par "/").
 */
public class WDChaineOptionnelle extends WDChaine
{
	public WDChaineOptionnelle(String valeur)
	{
		super(valeur);
	}

	/** gauche + [this] */
	WDObjet ajouterA(String gauche)
	{
		// With "/", "a/" stays "a/" and "a" gives "a/". An empty part adds nothing.
		return new WDChaine(gauche.endsWith(valeur) ? gauche : gauche + valeur);
	}

	@Override
	public WDObjet opPlus(WDObjet droite)
	{
		return opPlus(droite.getString());
	}

	@Override
	public WDObjet opPlus(String droite)
	{
		// With "/", "/b" stays "/b" and "b" gives "/b".
		return new WDChaine(droite.startsWith(valeur) ? droite : valeur + droite);
	}
}
