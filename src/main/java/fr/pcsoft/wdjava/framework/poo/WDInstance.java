package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

/**
 * Référence sur une instance de classe WL (objet dynamique) : getValeur() rend l'instance. Créée vide pour une classe,
 * elle n'est allouée qu'à la demande (allouer) ou par affectation d'une instance.
 */
public class WDInstance extends WDObjet implements Allocable
{
	private final Class classe;
	private WDObjet instance;

	public WDInstance(WDClasse instance)
	{
		// The class is the instance's runtime class, so later assignments accept only that class
		// and its subclasses.
		this.classe = instance.getClass();
		this.instance = instance;
	}

	public WDInstance(Class classe)
	{
		this.classe = classe;
		this.instance = null;
	}

	@Override
	public int getTypeVar()
	{
		// The type code that WDParametre.traiterParametre compares for references.
		return 111;
	}

	@Override
	public WDObjet getValeur()
	{
		// WDObjet.NULL instead of null, so callers can chain calls on an empty reference.
		return instance != null ? instance : WDObjet.NULL;
	}

	@Override
	public boolean isVoid()
	{
		return instance == null;
	}

	@Override
	public boolean isAllloue()
	{
		return instance != null;
	}

	@Override
	public void allouer()
	{
		try
		{
			// Needs an accessible no-argument constructor. Any current instance is replaced. If
			// construction fails, the previous value is kept and an error is raised.
			instance = (WDObjet) classe.getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			WDErreurManager.declencherErreur("Impossible d'allouer un objet de la classe " + ClassNameUtils.getNom(classe) + ".");
		}
	}

	/** Affecter une instance (ou une référence) fait désigner cette instance ; Null libère la référence. */
	@Override
	public void setValeur(WDObjet valeur)
	{
		// getValeur unwraps another reference, so both then designate the same object.
		WDObjet objet = valeur.getValeur();
		// Assigning Null or an empty reference empties this one.
		if (objet == null || objet.isVoid())
			instance = null;
		else if (classe.isInstance(objet))
			instance = objet;
		else
			WDErreurManager.declencherErreur("Un objet " + objet.getNomType() + " ne peut pas être affecté à un objet " + ClassNameUtils.getNom(classe) + ".");
	}

	@Override
	public WDObjet getClone()
	{
		// The instance is cloned as well. An empty reference clones to an empty reference of the
		// same class.
		return instance != null ? new WDInstance((WDClasse) instance.getClone()) : new WDInstance(classe);
	}
}
