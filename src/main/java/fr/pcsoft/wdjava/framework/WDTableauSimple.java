/*
 * Keeps a WL array of one or more dimensions as a single flat ArrayList in row order, with
 * `dimensions` holding the size of each dimension. Every 1-based index goes through `indice()`,
 * which turns it into a list position or raises a WL error. Elements come from `ObjectFactory`,
 * using either the type code or the allocator. Only one-dimension arrays can grow or shrink, and
 * each such operation keeps `dimensions[0]` equal to the element count. The typed `get` overloads
 * convert their index and hand off to `get(int)` or `get(int, int)`. The inner `Parcours` class
 * walks the list for a FOR EACH loop.
 */
package fr.pcsoft.wdjava.framework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.allocation.ObjectFactory;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.parcours.TraversalBase;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/** Tableau WL à une ou plusieurs dimensions ; indices à partir de 1, éléments rangés ligne par ligne. */
public class WDTableauSimple extends WDTypeComplexe implements IWDTableau
{
	/**
	 * Its length is the number of dimensions, which is always at least 1; for a one-dimension
	 * array, `dimensions[0]` tracks `elements.size()`.
	 */
	private int[] dimensions;
	private final int typeElement;
	private final IWDAllocateur allocateur;
	/**
	 * In a two-dimension array, element (i, j) is stored at (i-1)*dimensions[1] + (j-1).
	 */
	private ArrayList<WDObjet> elements = new ArrayList<>();

	public WDTableauSimple(int nbDimension, int[] dimensions, int options, int typeElement)
	{
		this(dimensions, nbDimension, typeElement, null);
	}

	public WDTableauSimple(int nbDimension, int[] dimensions, int options, IWDAllocateur allocateur)
	{
		// The element type code is read from the allocator, so it always matches what the
		// allocator builds.
		this(dimensions, nbDimension, allocateur.getTypeWL(), allocateur);
	}

	private WDTableauSimple(int[] dimensions, int nbDimension, int typeElement, IWDAllocateur allocateur)
	{
		// `copyOf` leaves the caller's array untouched; a dimension count of 0 becomes 1, and any
		// slots past the given sizes are filled with 0.
		this.dimensions = Arrays.copyOf(dimensions, Math.max(nbDimension, 1));
		this.typeElement = typeElement;
		this.allocateur = allocateur;
		// The element count is the product of the sizes, with negative sizes treated as 0: {3, 4}
		// gives 12 elements, and {3, -1} gives none.
		int total = 1;
		for (int d : this.dimensions)
			total *= Math.max(d, 0);
		for (int i = 0; i < total; i++)
			elements.add(creerElement());
	}

	private WDObjet creerElement()
	{
		return ObjectFactory.creerObjet(typeElement, allocateur);
	}

	private int indice(long indice, int borne)
	{
		// The valid range is 1..borne. `declencherErreur` throws, so the return below runs only
		// for an in-range value; for example, indice 3 with borne 5 gives position 2.
		if (indice < 1 || indice > borne)
		{
			WDErreurManager.declencherErreur("Indice " + indice + " en dehors des bornes du tableau (1 à " + borne + ").");
		}
		return (int) indice - 1;
	}

	@Override
	public int getTypeVar()
	{
		return 60;
	}

	@Override
	public boolean isTableau()
	{
		return true;
	}

	@Override
	public WDObjet get(int indice)
	{
		if (dimensions.length > 1)
			WDErreurManager.declencherErreur("Le tableau a " + dimensions.length + " dimensions.");
		// In one dimension, the bound is the total element count.
		return elements.get(indice(indice, elements.size()));
	}

	@Override
	public WDObjet get(int indice, int indice2)
	{
		// An array that does not have exactly two dimensions ignores the second index and goes
		// through `get(int)`.
		if (dimensions.length != 2)
			return get(indice);
		// Each index is checked against its own dimension. In a 3x4 array, (2, 3) maps to 1*4 + 2
		// = 6, the seventh stored element.
		return elements.get(indice(indice, dimensions[0]) * dimensions[1] + indice(indice2, dimensions[1]));
	}

	@Override
	public WDObjet get(long indice)
	{
		return get((int) indice);
	}

	@Override
	public WDObjet get(long indice, int indice2)
	{
		return get((int) indice, indice2);
	}

	@Override
	public WDObjet get(double indice)
	{
		// The cast truncates toward zero, so 2.9 reads element 2.
		return get((int) indice);
	}

	@Override
	public WDObjet get(double indice, int indice2)
	{
		return get((int) indice, indice2);
	}

	@Override
	public WDObjet get(boolean indice)
	{
		// True reads element 1; false gives 0, which is outside the bounds and raises the error.
		return get(indice ? 1 : 0);
	}

	@Override
	public WDObjet get(boolean indice, int indice2)
	{
		return get(indice ? 1 : 0, indice2);
	}

	@Override
	public WDObjet get(String indice)
	{
		return get(new WDChaine(indice).getInt());
	}

	@Override
	public WDObjet get(String indice, int indice2)
	{
		return get(new WDChaine(indice).getInt(), indice2);
	}

	@Override
	public WDObjet get(WDObjet indice)
	{
		return get(indice.getInt());
	}

	@Override
	public WDObjet get(WDObjet indice, int indice2)
	{
		return get(indice.getInt(), indice2);
	}

	@Override
	public WDObjet getXiemeElement(long position)
	{
		// Unlike `get`, an out-of-range position returns null instead of raising an error, and the
		// position counts over the flat list whatever the dimensions.
		return position >= 1 && position <= elements.size() ? elements.get((int) position - 1) : null;
	}

	@Override
	public WDObjet getElementByIndice(long indice)
	{
		// Shifts a 0-based index to 1-based, so index 0 gives the first element.
		return getXiemeElement(indice + 1);
	}

	@Override
	public WDObjet getOccurrence()
	{
		// Gives the size of the first dimension, which is the row count for a two-dimension array.
		return new WDEntier(dimensions[0]);
	}

	@Override
	public WDBooleen getVide()
	{
		return new WDBooleen(elements.isEmpty());
	}

	@Override
	public long getNbElement()
	{
		return elements.size();
	}

	@Override
	public long getNbElement(int dimension)
	{
		// Dimension numbers start at 1; a number outside 1..dimension count returns 0 rather than
		// raising an error.
		return dimension >= 1 && dimension <= dimensions.length ? dimensions[dimension - 1] : 0;
	}

	@Override
	public long getNbElementTotal()
	{
		return elements.size();
	}

	@Override
	public int getNbDimension()
	{
		return dimensions.length;
	}

	@Override
	public int getNbColonne()
	{
		return dimensions.length > 1 ? dimensions[1] : 0;
	}

	@Override
	public int getTypeElement()
	{
		return typeElement;
	}

	@Override
	public int getTypeCleTableau()
	{
		return 8;
	}

	@Override
	public Class getClasseType()
	{
		return isTableauClasse() && allocateur != null ? allocateur.getClasseWD() : null;
	}

	@Override
	public boolean estDynamique()
	{
		return dimensions.length == 1;
	}

	@Override
	public boolean isAvecDoublons()
	{
		return true;
	}

	@Override
	public boolean isTableauClasse()
	{
		return typeElement == 36 || typeElement == 37 || typeElement == 111;
	}

	private void verifierUneDimension()
	{
		// Resizing in more than one dimension would break the flat row layout, so these operations
		// allow only one dimension.
		if (dimensions.length != 1)
			WDErreurManager.declencherErreur("Opération impossible sur un tableau à " + dimensions.length + " dimensions.");
	}

	/** Ajoute à la fin une copie de la valeur ; rend l'indice du nouvel élément. */
	@Override
	public int ajouterElement(WDObjet valeur)
	{
		verifierUneDimension();
		// A fresh element of the array's type receives the value; the object passed in is not
		// stored. A null value leaves the default.
		WDObjet element = creerElement();
		if (valeur != null)
			element.setValeur(valeur);
		elements.add(element);
		// The returned 1-based index of the new element equals the new size.
		dimensions[0] = elements.size();
		return elements.size();
	}

	/** Insère une copie de la valeur à l'indice donné. */
	@Override
	public void insererElement(WDObjet valeur, WDObjet indice)
	{
		verifierUneDimension();
		// The bound is size+1 so that inserting just past the end is allowed: with 3 elements,
		// index 4 appends and index 5 raises an error.
		int i = indice(indice.getInt(), elements.size() + 1);
		WDObjet element = creerElement();
		if (valeur != null)
			element.setValeur(valeur);
		elements.add(i, element);
		dimensions[0] = elements.size();
	}

	@Override
	public void supprimerElement(WDObjet indice)
	{
		verifierUneDimension();
		elements.remove(indice(indice.getInt(), elements.size()));
		dimensions[0] = elements.size();
	}

	@Override
	public void supprimerTout()
	{
		elements.clear();
		// Every size drops to 0 but the number of dimensions stays the same.
		Arrays.fill(dimensions, 0);
	}

	@Override
	public void redimensionner(int[] nbElements, int options)
	{
		verifierUneDimension();
		// Only the first entry is read and negative counts become 0; shrinking drops elements from
		// the end, and growing appends default elements.
		int n = Math.max(nbElements[0], 0);
		while (elements.size() > n)
			elements.remove(elements.size() - 1);
		while (elements.size() < n)
			elements.add(creerElement());
		dimensions[0] = n;
	}

	/** Indice du premier élément égal à la valeur cherchée à partir de la position, -1 s'il n'y en a pas. */
	@Override
	public int chercher(int position, WDObjet[] valeursRecherchees)
	{
		// A start below 1 is treated as 1, and only the first searched value is compared;
		// searching [5, 7, 5] for 5 from position 2 gives 3.
		for (int i = Math.max(position, 1); i <= elements.size(); i++)
			if (elements.get(i - 1).opEgal(valeursRecherchees[0]))
				return i;
		return -1;
	}

	@Override
	public void copierTableau(IWDTableau source)
	{
		elements.clear();
		for (long i = 1; i <= source.getNbElementTotal(); i++)
			elements.add(source.getXiemeElement(i).getClone());
		// A one-dimension array takes the copied count; otherwise each of this array's dimensions
		// takes the source's size for the same dimension number.
		dimensions[0] = dimensions.length > 1 ? (int) source.getNbElement(1) : elements.size();
		for (int d = 1; d < dimensions.length; d++)
			dimensions[d] = (int) source.getNbElement(d + 1);
	}

	/**
	 * Trie le tableau (tri stable). Avec le bit 4, critere liste les membres ("Membre" ou "-Membre" pour un ordre
	 * décroissant, séparés par ";") ; sinon les valeurs sont triées, en ordre décroissant avec le bit 2.
	 */
	@Override
	public void trier(int typeTri, WDObjet critere)
	{
		Comparator<WDObjet> ordre;
		if ((typeTri & 4) != 0 && critere != null)
		{
			// For example, "Nom;-Age" sorts by Nom ascending, then by Age descending on ties; a
			// leading "+" is stripped and means ascending.
			String[] membres = critere.getString().split(";");
			ordre = (a, b) -> {
				for (String membre : membres)
				{
					membre = membre.trim();
					boolean decroissant = membre.startsWith("-");
					if (decroissant || membre.startsWith("+"))
						membre = membre.substring(1);
					// Each member is read by name from both elements and compared; the first
					// non-zero result decides the order.
					int c = a.get(membre).comparer(b.get(membre));
					if (c != 0)
						return decroissant ? -c : c;
				}
				return 0;
			};
		}
		else
		{
			ordre = WDObjet::comparer;
			if ((typeTri & 2) != 0)
				ordre = ordre.reversed();
		}
		// `List.sort` is stable, so equal elements keep their relative order.
		elements.sort(ordre);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// `checkType` gives null for a value that is not an array; the error then throws, so
		// `copierTableau` only ever receives an array.
		IWDTableau source = valeur.checkType(IWDTableau.class);
		if (source == null)
			WDErreurManager.declencherErreur("Seul un tableau peut être affecté à un tableau.");
		copierTableau(source);
	}

	@Override
	public WDObjet getClone()
	{
		// The copy gets its own `dimensions` array and a list of cloned elements, so a later
		// change on either side does not reach the other.
		WDTableauSimple copie = (WDTableauSimple) super.getClone();
		copie.dimensions = dimensions.clone();
		copie.elements = new ArrayList<>();
		for (WDObjet element : elements)
			copie.elements.add(element.getClone());
		return copie;
	}

	@Override
	public void razVariable()
	{
		for (WDObjet element : elements)
			element.razVariable();
	}

	@Override
	public WDObjet creerVariableParcours()
	{
		return creerElement();
	}

	@Override
	public IWDParcours creerParcours(WDObjet varValeur, WDObjet varCle, WDObjet varCompteur, WDObjet cleRecherche, boolean ascendant, boolean avecClone)
	{
		// `cleRecherche` is not passed on; an array walk has no key search.
		return new Parcours(varValeur, varCle, varCompteur, ascendant, avecClone);
	}

	/** POUR TOUT élément[, indice[, compteur]] DE tableau */
	private class Parcours extends TraversalBase
	{
		/**
		 * Position -1 means not started yet; `courant` stays null until the first successful move.
		 */
		private int position = -1;
		private WDObjet courant = null;

		Parcours(WDObjet varValeur, WDObjet varIndice, WDObjet varCompteur, boolean ascendant, boolean avecClone)
		{
			super(varValeur, varIndice, varCompteur, null, ascendant, avecClone);
		}

		private boolean aller(int p)
		{
			// An out-of-range step leaves the state unchanged and returns false, which ends the
			// walk; on an empty list, both `first` and `last` fail straight away.
			if (p < 0 || p >= elements.size())
				return false;
			position = p;
			// With `avecClone`, the loop variable is a copy, so changing it does not write back
			// into the array.
			courant = avecClone ? elements.get(p).getClone() : elements.get(p);
			return true;
		}

		@Override
		protected boolean first()
		{
			return aller(0);
		}

		@Override
		protected boolean last()
		{
			return aller(elements.size() - 1);
		}

		@Override
		protected boolean next()
		{
			// The step starts from the last position reached, and `aller` re-reads the list size
			// on every move.
			return aller(position + 1);
		}

		@Override
		protected boolean previous()
		{
			return aller(position - 1);
		}

		@Override
		protected void beginTraversal()
		{
			// This pushes onto the context's traversal stack; `finParcours` pops it, so the two
			// calls must be paired.
			WDContexte.getContexte().empileParcours(this);
		}

		@Override
		protected void assignOutputs()
		{
			// The key given to WL is the 1-based position.
			if (varCle != null)
				varCle.setValeur(position + 1);
			if (varCompteur != null)
				varCompteur.setValeur(compteur);
		}

		@Override
		public WDObjet getVariableParcours()
		{
			// Before the first element, the `WDObjet.NULL` constant is returned instead of null.
			return courant != null ? courant : WDObjet.NULL;
		}

		@Override
		public void finParcours()
		{
			WDContexte.getContexte().depileParcours();
		}

		@Override
		public Object getElementCourant()
		{
			return courant;
		}

		@Override
		public WDObjet getSource()
		{
			return WDTableauSimple.this;
		}
	}
}
