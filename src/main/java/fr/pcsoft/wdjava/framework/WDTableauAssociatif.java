/*
 * Stores key/value pairs in a chained hash table and also threads every entry through a circular,
 * insertion-ordered list that starts and ends at a sentinel header. The list is what iteration,
 * copying, cloning, XML serialisation and positional access walk. A numeric key-type code fixed at
 * construction decides how keys are hashed and compared. Typed get overloads for double, int,
 * long, String, boolean and WDObjet keys each hash their argument to match the stored hashes.
 * ajouterEntree links an entry into both structures and doubles the bucket array past the load
 * threshold. An option bit allows duplicate keys, which indexed getters then reach as the nth
 * match in bucket order.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.allocation.ObjectFactory;
import fr.pcsoft.wdjava.framework.debug.DiagnosticLogger;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDExceptionSerie;
import fr.pcsoft.wdjava.framework.exception.XMLDeserialisationException;
import fr.pcsoft.wdjava.framework.hash.HashUtil;
import fr.pcsoft.wdjava.framework.poo.ClassNameUtils;
import fr.pcsoft.wdjava.framework.poo.WDInstance;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.serialisation.IWDDeserialiseurXML;
import fr.pcsoft.wdjava.framework.serialisation.IWDXMLSerialisable;
import fr.pcsoft.wdjava.framework.serialisation.SerialiseurXML;
import fr.pcsoft.wdjava.framework.util.ComparaisonNombres;
import fr.pcsoft.wdjava.framework.util.TypeNameResolver;
import fr.pcsoft.wdjava.framework.util.WDStringFormat;
import fr.pcsoft.wdjava.framework.xml.XMLException;
import fr.pcsoft.wdjava.framework.xml.lecteur.LecteurXML;

import java.io.IOException;
import java.util.Arrays;

public class WDTableauAssociatif extends WDTypeComplexe implements IWDTableau, IWDXMLSerialisable
{
	final static private int CAPACITE_INITIALE			= 16;	// Default initial capacity.
	final static private float FACTEUR_CHARGE						= 0.75f;		// Load factor used to decide when to resize (in number of elements)
	final static private int CAPACITE_MAX				= 1 << 30; // Maximum capacity

	private int	  			nbElement			= 0;				// Le nombre d'éléments de la table
	/**
	 * Element count at which the next insertion doubles the bucket array: capacity times
	 * FACTEUR_CHARGE, e.g. 12 for 16 slots. Set to Integer.MAX_VALUE once the array reaches
	 * CAPACITE_MAX so it stops growing.
	 */
	private int				seuil		   		= 0;

	/**
	 * Numeric key-type code that picks the branch in every calculerHachage and cleEgale switch;
	 * only the constructor replaces the default, and only with one of its accepted codes.
	 */
	int		 	typeCleTableau				= WDChaine.getTypeChaineAnsiOuUnicode();
	int			typeElement					= WDChaine.getTypeChaineAnsiOuUnicode();
	/**
	 * Comparison options with the duplicates bit already stripped; passed to HashUtil for string
	 * keys and used by WDStringFormat.comparer when positive.
	 */
	private int				options				= 0;
	/**
	 * True when the options given to the constructor carried bit 0x40000000; every get then
	 * returns a multi-value accessor and removal by key deletes every match.
	 */
	private boolean			avecDoublons		= false;

	/**
	 * Value used for missing keys: WDObjet.NULL with an allocator, a fresh object of the element
	 * type without one, and left null when duplicates are allowed.
	 */
	WDObjet		valeurDefaut				= null;

	protected IWDAllocateur	allocateur			= null;

	/**
	 * Sentinel that never carries a key or value: its entreeSuivante is the oldest entry and its
	 * entreePrecedente the newest, and pointing to itself means the table is empty.
	 */
	private Entree			header				= new Entree( null, null, 0 );

	/**
	 * Bucket array indexed by indexBucket; each slot heads a doubly linked chain through
	 * entreeSuivanteBucket/entreePrecedenteBucket, with entries appended at the tail.
	 */
	private Entree[]		table;

	/**
	 * Built once at class load by passing each literal through preparerChaine then decoderChaine;
	 * the code addresses these by position as message identifiers, labels and XML formats, so
	 * elements must keep their order.
	 */
	private static final String [] encodedStrings = {
		decoderChaine(preparerChaine("")), 
		decoderChaine(preparerChaine("")), 
		decoderChaine(preparerChaine("")), 
		decoderChaine(preparerChaine("")), 
		decoderChaine(preparerChaine("")),
		decoderChaine(preparerChaine("")), 
		decoderChaine(preparerChaine("")), 
		decoderChaine(preparerChaine("")), 
		decoderChaine(preparerChaine("")),
		decoderChaine(preparerChaine("")), 
		decoderChaine(preparerChaine("")), 
		decoderChaine(preparerChaine("")), 
		decoderChaine(preparerChaine("")), 
		decoderChaine(preparerChaine("")),
		decoderChaine(preparerChaine("")), 
		decoderChaine(preparerChaine("")), 
		decoderChaine(preparerChaine("")), 
		decoderChaine(preparerChaine("")), 
		decoderChaine(preparerChaine("")),
		decoderChaine(preparerChaine("")), 
		decoderChaine(preparerChaine("")), 
		decoderChaine(preparerChaine("")),
		decoderChaine(preparerChaine("")),
		decoderChaine(preparerChaine("")),
		decoderChaine(preparerChaine("")),
		decoderChaine(preparerChaine("")),
		decoderChaine(preparerChaine(""))
	};	
	
	/**
	 * Default table: no options, string-type keys, 16 buckets, string-type elements and no
	 * allocator.
	 */
	public WDTableauAssociatif()
	{
		this( 0, null, WDChaine.getTypeChaineAnsiOuUnicode(), CAPACITE_INITIALE, WDChaine.getTypeChaineAnsiOuUnicode(), null );
	}

	public WDTableauAssociatif( int options )
	{
		this( options, null, WDChaine.getTypeChaineAnsiOuUnicode(), CAPACITE_INITIALE, WDChaine.getTypeChaineAnsiOuUnicode(), null );
	}

	public WDTableauAssociatif( int options, WDObjet valeurDefaut )
	{
		this( options, valeurDefaut, WDChaine.getTypeChaineAnsiOuUnicode(), CAPACITE_INITIALE, WDChaine.getTypeChaineAnsiOuUnicode(), null );
	}

	public WDTableauAssociatif( int options, WDObjet valeurDefaut, int typeCle )
	{
		this( options, valeurDefaut, typeCle, CAPACITE_INITIALE, WDChaine.getTypeChaineAnsiOuUnicode(), null );
	}

	public WDTableauAssociatif( int options, WDObjet valeurDefaut, int typeCle, int capaciteTable )
	{
		this( options, valeurDefaut, typeCle, capaciteTable, WDChaine.getTypeChaineAnsiOuUnicode(), null );
	}

	public WDTableauAssociatif( int options, WDObjet valeurDefaut, int typeCle, int capaciteTable, int typeElement )
	{
		this( options, valeurDefaut, typeCle, capaciteTable, typeElement, null );
	}

	/**
	 * Every constructor ends here; it splits the options, sizes the bucket array, validates the
	 * key type, chooses the default value and closes the empty header circle.
	 */
	private WDTableauAssociatif( int options, WDObjet valeurDefaut, int typeCle, int capaciteTable, int typeElement, IWDAllocateur allocateur )
	{
		this.options = options;
		// Le bit 0x40000000 des options indique un tableau avec doublons
		if( ( this.options & 0x40000000 ) == 0x40000000 )
		{
			avecDoublons = true;
			// getOptionsTableauAssoc adds the bit back, so the value handed in can be read out
			// unchanged.
			this.options = this.options - 0x40000000;
		}
		// Find a power of 2 >= initialCapacity
		int capacite = 1;

		// A zero or negative capacity falls back to 16 buckets with a threshold of 12.
		if( capaciteTable <= 0 )
		{
			capacite = CAPACITE_INITIALE;
			seuil = (int)(CAPACITE_INITIALE * FACTEUR_CHARGE );
		}
		else
		{
			// Clamped to [16, CAPACITE_MAX] then rounded up to a power of two by doubling: 20
			// gives 32 buckets and a threshold of 24, while 5 is raised to 16 with a threshold of
			// 12.
			capaciteTable = Math.min( Math.max( capaciteTable, CAPACITE_INITIALE ), CAPACITE_MAX );
			while( capacite < capaciteTable ) capacite <<= 1;

			seuil = (int)( capacite * FACTEUR_CHARGE );
		}
		table = new Entree[ capacite ];

		// A code of zero or less keeps the default string key type; codes outside the listed set
		// raise an error and return before the remaining fields are set.
		if( typeCle > 0 )
		{
			switch( typeCle )
			{
				case 1:
				case 4:
				case 5:
				case 8:
				case 9:
				case 10:
				case 12:
				case 14:
				case 16:
				case 19:
				case 24:
				case 25:
				case 26:
					typeCleTableau = typeCle;
					break;

				default:
					WDErreurManager.declencherErreur(WDMSG.formaterMessage(encodedStrings[14],	TypeNameResolver.getNomType(typeCle)));
					return;
			}
		}

		// A non-positive element type keeps the string default.
		if( typeElement > 0 ) this.typeElement = typeElement;

		this.allocateur = allocateur;

		// With an allocator the default is WDObjet.NULL; otherwise, only when duplicates are off,
		// a new element-type object receives a copy of the given default.
		if( this.allocateur != null ) this.valeurDefaut = WDObjet.NULL;
		else
		{
			if( !avecDoublons )
			{
				this.valeurDefaut = ObjectFactory.creerObjet( this.typeElement );
				if( valeurDefaut != null ) this.valeurDefaut.setValeur( valeurDefaut );
			}
		}

		// Linking the header to itself forms the empty circle that ajouterEntree splices into; it
		// must happen before any insertion.
		header.entreeSuivante = header.entreePrecedente = header;
	}

	/**
	 * The allocator-taking constructors read the element type from allocateur.getTypeWL() before
	 * delegating, so a null allocator fails with NullPointerException.
	 */
	public WDTableauAssociatif( int options, WDObjet valeurDefaut, int typeCle, int capaciteTable, IWDAllocateur allocateur )
	{
		this( options, valeurDefaut, typeCle, capaciteTable, allocateur.getTypeWL(), allocateur );
	}

	public WDTableauAssociatif( int options, WDObjet valeurDefaut, int typeCle, IWDAllocateur allocateur )
	{
		this( options, valeurDefaut, typeCle, CAPACITE_INITIALE, allocateur.getTypeWL(), allocateur );
	}

	public WDTableauAssociatif( int options, WDObjet valeurDefaut, IWDAllocateur allocateur )
	{
		this( options, valeurDefaut, WDChaine.getTypeChaineAnsiOuUnicode(), CAPACITE_INITIALE, allocateur.getTypeWL(), allocateur );
	}

	public WDTableauAssociatif( int options, IWDAllocateur allocateur )
	{
		this( options, null, WDChaine.getTypeChaineAnsiOuUnicode(), CAPACITE_INITIALE, allocateur.getTypeWL(), allocateur );
	}

	public WDTableauAssociatif(IWDAllocateur allocateur)
	{
		this( 0, null, WDChaine.getTypeChaineAnsiOuUnicode(), CAPACITE_INITIALE, allocateur.getTypeWL(), allocateur);
	}

	/**
	 * Hashes a double key by first converting it to the representation of the table's key type; a
	 * lookup finds a stored entry only when this yields the same value that HashUtil.hashObject
	 * gave at insertion.
	 */
	private int calculerHachage( double valeur, boolean melanger )
	{
		int valeurHachage;
		switch( typeCleTableau )
		{
			case 1:
				valeurHachage = HashUtil.hashBoolean( valeur != 0.0 , melanger);
				break;

			case 8:
				valeurHachage = HashUtil.hashInt( (int)valeur, melanger );
				break;

			case 9:
				valeurHachage = HashUtil.hashLong( (long)valeur, melanger );
				break;

			case 12:
				valeurHachage = HashUtil.hashDouble( valeur, melanger );
				break;

			case 16:
			case 19:
			case 21:
			case 22:
			case 23:
			case 28:
				// String-like key types hash the decimal text from String.valueOf, e.g. 3.0 hashes
				// the text "3.0", applying the table options.
				valeurHachage = HashUtil.hashString( String.valueOf( valeur ), options, melanger );
				break;

			case 24:
				// Date, time, date-time and duration types build the matching WD object from the
				// number and hash its string form with options 0.
				WDDate date = new WDDate( valeur );
				valeurHachage = HashUtil.hashString( date.getString(), 0, melanger );
				break;

			case 25:

				WDHeure heure = new WDHeure( valeur );
				valeurHachage = HashUtil.hashString( heure.getString(), 0, melanger );
				break;

			case 26:

				WDDateHeure dateHeure = new WDDateHeure( valeur );
				valeurHachage = HashUtil.hashString( dateHeure.getString(), 0, melanger );
				break;

			case 27:

				WDDuree duree = new WDDuree( valeur );
				valeurHachage = HashUtil.hashString( duree.getString(), 0, melanger );
				break;

			// Any other key type hashes the double itself.
			default:
				valeurHachage = HashUtil.hashDouble( valeur, melanger );
				break;
		}

		return valeurHachage;
	}

	/**
	 * Masks the hash with length minus one, which equals hash modulo length for a power-of-two
	 * length: hash 37 with 16 slots gives 5, and -1 gives 15, so negative hashes still land in
	 * range.
	 */
	private int indexBucket( int valeurHachage, int longueur )
	{
		return ( ( longueur - 1 ) & valeurHachage );
	}

	/**
	 * Same dispatch as the double overload for an int key; the default branch hashes the int
	 * directly.
	 */
	private int calculerHachage( int valeur, boolean melanger )
	{
		int valeurHachage;
		switch( typeCleTableau )
		{
			case 1:
				valeurHachage = HashUtil.hashBoolean( valeur != 0, melanger );
				break;

			case 8:
				valeurHachage = HashUtil.hashInt( valeur, melanger );
				break;

			case 9:
				valeurHachage = HashUtil.hashLong( (long)valeur, melanger );
				break;

			case 12:
				valeurHachage = HashUtil.hashDouble( (double)valeur, melanger );
				break;

			case 16:
			case 19:
			case 21:
			case 22:
			case 23:
			case 28:
				valeurHachage = HashUtil.hashString( String.valueOf( valeur ), options, melanger );
				break;

			case 24:
				WDDate date = new WDDate( valeur );
				valeurHachage = HashUtil.hashString( date.getString(), 0, melanger );
				break;

			case 25:

				WDHeure heure = new WDHeure( valeur );
				valeurHachage = HashUtil.hashString( heure.getString(), 0, melanger );
				break;

			case 26:

				WDDateHeure dateHeure = new WDDateHeure( valeur );
				valeurHachage = HashUtil.hashString( dateHeure.getString(), 0, melanger );
				break;

			case 27:

				WDDuree duree = new WDDuree( valeur );
				valeurHachage = HashUtil.hashString( duree.getString(), 0, melanger );
				break;

			default:
				valeurHachage = HashUtil.hashInt( valeur, melanger );
				break;
		}

		return valeurHachage;
	}

	/**
	 * Same dispatch for a long key; the int key type hashes the low 32 bits left by the (int)
	 * cast.
	 */
	private int calculerHachage( long valeur, boolean melanger )
	{
		int valeurHachage;
		switch( typeCleTableau )
		{
			case 1:
				valeurHachage = HashUtil.hashBoolean( valeur != 0L, melanger );
				break;

			case 8:
				valeurHachage = HashUtil.hashInt( (int)valeur, melanger );
				break;

			case 9:
				valeurHachage = HashUtil.hashLong( valeur, melanger );
				break;

			case 12:
				valeurHachage = HashUtil.hashDouble( (double)valeur, melanger );
				break;

			case 16:
			case 19:
			case 21:
			case 22:
			case 23:
			case 28:
				valeurHachage = HashUtil.hashString( String.valueOf( valeur ), options, melanger );
				break;

			case 24:
				WDDate date = new WDDate( valeur );
				valeurHachage = HashUtil.hashString( date.getString(), 0, melanger );
				break;

			case 25:

				WDHeure heure = new WDHeure( valeur );
				valeurHachage = HashUtil.hashString( heure.getString(), 0, melanger );
				break;

			case 26:

				WDDateHeure dateHeure = new WDDateHeure( valeur );
				valeurHachage = HashUtil.hashString( dateHeure.getString(), 0, melanger );
				break;

			case 27:

				WDDuree duree = new WDDuree( valeur );
				valeurHachage = HashUtil.hashString( duree.getString(), 0, melanger );
				break;

			default:
				valeurHachage = HashUtil.hashLong( valeur, melanger );
				break;
		}

		return valeurHachage;
	}

	/**
	 * String keys are parsed into the key type for numeric and boolean tables through
	 * TypeNameResolver; for string-like types the text is hashed with the table options.
	 */
	private int calculerHachage( String valeur, boolean melanger )
	{
		int valeurHachage;
		switch( typeCleTableau )
		{
			case 1:
				valeurHachage = HashUtil.hashBoolean( TypeNameResolver.versBooleen( valeur ), melanger );
				break;

			case 8:
				valeurHachage = HashUtil.hashInt( TypeNameResolver.versEntier( valeur ), melanger );
				break;

			case 9:
				valeurHachage = HashUtil.hashLong( TypeNameResolver.versEntierLong( valeur ), melanger );
				break;

			case 12:
				valeurHachage = HashUtil.hashDouble( TypeNameResolver.versReel( valeur ), melanger );
				break;

			case 16:
			case 19:
			case 21:
			case 22:
			case 23:
			case 28:
				valeurHachage = HashUtil.hashString( valeur, options, melanger );
				break;

			case 24:
				// Seul le début de la chaîne est comparé (cleEgale) : seul ce début est haché
				valeurHachage = HashUtil.hashString( valeur.length() > 8 ? valeur.substring( 0, 8 ) : valeur, 0, melanger );
				break;

			case 25:

				// Time keys hash only the first 9 characters, the same prefix cleEgale(WDObjet,
				// String) compares for this type.
				valeurHachage = HashUtil.hashString( valeur.length() > 9 ? valeur.substring( 0, 9 ) : valeur, 0, melanger );
				break;

			case 26:

				// Date-time keys hash only the first 17 characters, mirroring the prefix
				// cleEgale(WDObjet, String) compares.
				valeurHachage = HashUtil.hashString( valeur.length() > 17 ? valeur.substring( 0, 17 ) : valeur, 0, melanger );
				break;

			case 27:
				valeurHachage = HashUtil.hashString( valeur, 0, melanger );
				break;

			default:
				valeurHachage = HashUtil.hashString( valeur , 0, melanger);
			break;
		}

		return valeurHachage;
	}

	/**
	 * Boolean keys become 1 or 0 for numeric key types and go through the WD date and time
	 * constructors for temporal types.
	 */
	private int calculerHachage( boolean valeur, boolean melanger )
	{
		int valeurHachage;
		switch( typeCleTableau )
		{
			case 1:
				valeurHachage = HashUtil.hashBoolean( valeur, melanger );
				break;

			case 8:
				valeurHachage = HashUtil.hashInt( ( valeur ? 1 : 0 ), melanger );
				break;

			case 9:
				valeurHachage = HashUtil.hashLong( ( valeur ? 1L : 0L ), melanger );
				break;

			case 12:
				valeurHachage = HashUtil.hashDouble( ( valeur ? 1.0 : 0.0 ), melanger );
				break;

			case 16:
			case 19:
			case 21:
			case 22:
			case 23:
			case 28:
				valeurHachage = HashUtil.hashString( ( valeur ? "" : "" ), options, melanger );
				break;

			case 24:
				WDDate date = new WDDate( valeur );
				valeurHachage = HashUtil.hashString( date.getString(), 0, melanger );
				break;

			case 25:

				WDHeure heure = new WDHeure( valeur );
				valeurHachage = HashUtil.hashString( heure.getString(), 0, melanger );
				break;

			case 26:

				WDDateHeure dateHeure = new WDDateHeure( valeur );
				valeurHachage = HashUtil.hashString( dateHeure.getString(), 0, melanger );
				break;

			case 27:

				// A duration key is built from 1 for true and 0 for false.
				WDDuree duree = new WDDuree( ( valeur ? 1 : 0 ) );
				valeurHachage = HashUtil.hashString( duree.getString(), 0, melanger );
				break;

			default:
				valeurHachage = HashUtil.hashBoolean( valeur, melanger );
				break;
		}

		return valeurHachage;
	}

	/**
	 * Returns the stored value for the key, or null when absent; -1 as keyHash asks the method to
	 * compute the hash itself, and a match needs an equal stored hash plus cleEgale.
	 */
	WDObjet trouverEntree( WDObjet cle, int keyHash)
	{
		if( keyHash == -1 )
		{
			keyHash = HashUtil.hashObject( cle, options, true, typeCleTableau );
		}

		int indice = indexBucket( keyHash, table.length );
		for( Entree e = table[indice]; e != null; e = e.getEntreeSuivanteBucket() )
		{
			if( e.getValeurHachage() == keyHash && cleEgale( e.getCle(), cle ) )
				return e.getValeur();
		}

		return null;
	}

	/**
	 * Only acts when the table holds entries: it unlinks each bucket head, swaps in a new array,
	 * closes the header circle again and zeroes the count.
	 */
	private void viderTable()
	{
		if( nbElement != 0 )
		{
			int longueur = table.length;

			Entree entree;

			for( int i = 0; i < longueur; ++i )
			{
				entree = table[i];

				if( entree != null )
				{
					entree.entreePrecedenteBucket = null;
					entree.entreeSuivanteBucket = null;
					entree.entreePrecedente = null;
					entree.entreeSuivante = null;
				}
			}

			seuil = 12;
			table = new Entree[seuil];
			header.entreePrecedente = header.entreeSuivante = header;
			nbElement = 0;
		}
	}

	/**
	 * Rehashes every entry into an array of the given size; once the current array is at
	 * CAPACITE_MAX it only lifts the threshold to Integer.MAX_VALUE.
	 */
	private void redimensionnerTable( int nouvelleCapacite )
	{
		if( table.length == CAPACITE_MAX )
		{
			seuil = Integer.MAX_VALUE;
		}
		else
		{
			Entree[] nouvelleTable = new Entree[nouvelleCapacite];
			Entree entree;
			Entree entreeBucket;
			Entree entreeSuivantBucket;

			// When the size doubles, an old bucket splits into the same index and index plus old
			// length: with 16 then 32 slots, hash 37 stays in 5 while hash 21 moves from 5 to 21.
			// Each new bucket draws from a single old one, so chain order, which indexed gets rely
			// on, is kept.
			for( int j = 0; j < table.length; ++j )
			{
				entree = table[j];
				if( entree != null )
				{
					// The old slot is cleared as its chain is taken over by the new array.
					table[j] = null;
					do
					{
						entreeSuivantBucket = entree.getEntreeSuivanteBucket();
						int i = indexBucket( entree.getValeurHachage(), nouvelleCapacite );
						// The moved entry becomes the new tail of its bucket, so any stale forward
						// link must go before appending.
						entree.setEntreeSuivanteBucket(null);
						entreeBucket = nouvelleTable[i];
						if( entreeBucket == null )
						{
							nouvelleTable[i] = entree;
							entree.setEntreePrecedenteBucket(null);
						}
						else
						{
							// Appending walks to the current tail, keeping entries of one bucket
							// in their previous order.
							while( entreeBucket.getEntreeSuivanteBucket() != null )
								entreeBucket = entreeBucket.getEntreeSuivanteBucket();

							entreeBucket.setEntreeSuivanteBucket( entree );
							entree.setEntreePrecedenteBucket( entreeBucket );
						}
						entree = entreeSuivantBucket;
					}
					while( entreeSuivantBucket != null );
				}
			}
			// Only bucket links change here; the insertion-ordered header list is left as it was.
			table = nouvelleTable;
			seuil = (int)(nouvelleCapacite * FACTEUR_CHARGE );
		}
	}

	/**
	 * Fills the table from a literal series whose items are themselves two-item series of key and
	 * value; anything else raises an error.
	 */
	private void insererSerie( WDSerie serie )
	{
		boolean serieAssociatif = false;
		int[] infoSerie = new int[10];
		Arrays.fill(infoSerie, -1);
		try
		{
			// getNbElementSerie throwing WDExceptionSerie means the argument does not have the
			// associative series shape.
			serie.getNbElementSerie(infoSerie, 0, true);
			serieAssociatif = true;
		}
		catch( WDExceptionSerie e )
		{
			serieAssociatif = false;
		}
		// infoSerie[1] doit valoir 2 pour une série associative
		if( (infoSerie[1] != 2) || !serieAssociatif )
		{
			WDErreurManager.declencherErreur(WDMSG.getMessage(encodedStrings[16]));
		}

		// La série est associative
		WDObjet[] tbElement = serie.getTabValeurs();
		// Items that are not series are ignored.
		for( int i = 0; i < tbElement.length; i++ )
		{
			WDObjet oElement = tbElement[i];
			if( oElement.isSerie() )
			{
				WDObjet[] tbAssoc = ((WDSerie)oElement).getTabValeurs();
				// Pairs with fewer than two items are skipped instead of raising an error.
				if( tbAssoc.length < 2 ) continue;
				// The first item of a pair is the key and the second the value, hence the swapped
				// argument order of insererElement.
				insererElement( tbAssoc[1], tbAssoc[0] );
			}
		}
	}

	/**
	 * Links a prepared entry into its bucket and at the end of the insertion list with no
	 * duplicate check; the entry's hash must come from HashUtil.hashObject with this table's
	 * options and key type or later lookups will not match it.
	 */
	void ajouterEntree( Entree entree )
	{
		int valeurHachage = entree.getValeurHachage();

		int indice = indexBucket(valeurHachage, table.length);

		// On cherche si on a une entree à chainer
		Entree entreeBucket = table[indice];
		// An empty slot takes the entry as head; otherwise it is appended at the tail of the
		// chain.
		if (entreeBucket == null)
		{
			table[indice] = entree;
		}
		else
		{
			while( entreeBucket.getEntreeSuivanteBucket() != null )
			{
				entreeBucket = entreeBucket.getEntreeSuivanteBucket();
			}

			entreeBucket.setEntreeSuivanteBucket(entree);
			entree.setEntreePrecedenteBucket(entreeBucket);
		}

		// Splicing just before the header puts the entry at the end of insertion order; the two
		// neighbour updates rely on the entry's own links being set first.
		entree.entreeSuivante = header;
		entree.entreePrecedente = header.entreePrecedente;
		entree.entreePrecedente.entreeSuivante = entree;
		entree.entreeSuivante.entreePrecedente = entree;

		// On a ajouté une nouvelle entrée, on test si on ne doit pas redimensionner la table
		if (nbElement++ >= seuil)
		{
			// The post-increment compares the count before this entry: with 16 slots and threshold
			// 12, the 13th insertion sees 12 >= 12 and doubles to 32 slots, threshold 24.
			redimensionnerTable( 2 * table.length);
		}
	}

	/**
	 * Compares a stored key with a double according to the key type; date, time and date-time key
	 * types cannot be matched against a number and raise an error instead.
	 */
	private boolean cleEgale( WDObjet cle, double autre )
	{
		boolean identique = false;

		switch( typeCleTableau )
		{
			case 4:
			case 8:
				identique = ComparaisonNombres.egal( cle.getInt(), autre);
				break;

			case 5:
			case 9:
			case 14:
				identique = ComparaisonNombres.egal( cle.getLong(), autre );
				break;

			case 10:
				// Monetary keys compare their text with the Java rendering of the double, e.g.
				// String.valueOf(2.0) is "2.0".
				identique = cle.getMonetaire().toString().equals( String.valueOf( autre ) );
				break;

			case 12:
			case 13:
				identique = ComparaisonNombres.egal( cle.getDouble(), autre );
				break;

			case 16:
			case 19:
				identique = cle.getString().equals( String.valueOf( autre ) );
				break;

			case 24:
			case 25:
			case 26:

				// The error message names the table type and a label chosen by the key type code
				// (24, 25, else 26); the result stays false.
				String nomType = getNomType();
				
				WDErreurManager.declencherErreur( WDMSG.formaterMessage( encodedStrings[12], nomType,
						WDMSG.getLibelle( typeCleTableau == 24 ?encodedStrings[17]
								                                      :typeCleTableau == 25 ?encodedStrings[18]
								                                    		  								:encodedStrings[13] ) ) );

				break;

			default:
				// Any other key type falls back to the key object's own equality with the double.
				identique = cle.opEgal( autre );
		}

		return identique;
	}

	/**
	 * Long counterpart of the double comparison, with exact equality for integer key types.
	 */
	private boolean cleEgale( WDObjet cle, long autre )
	{
		boolean identique = false;

		switch( typeCleTableau )
		{
			case 4:
			case 8:
				identique = cle.getInt() == autre;
				break;

			case 5:
			case 9:
			case 14:
				identique = cle.getLong() == autre;
				break;

			case 10:
				identique = cle.getMonetaire().toString().equals( String.valueOf( autre ) );
				break;

			case 12:
			case 13:
				identique = ComparaisonNombres.egal( cle.getDouble(), autre );
				break;

			case 16:
			case 19:
				identique = cle.getString().equals( String.valueOf( autre ) );
				break;

			case 24:
			case 25:
			case 26:

				String nomType = getNomType();
				
				WDErreurManager.declencherErreur( WDMSG.formaterMessage( encodedStrings[12], nomType,
						WDMSG.getLibelle( ( typeCleTableau == 24 ? encodedStrings[17]
								                                        :typeCleTableau == 25?encodedStrings[18]
													                                                         :encodedStrings[13]) ) ) );
				break;

			default:
				identique = cle.opEgal( autre );
		}

		return identique;
	}

	/**
	 * Compares two key objects by the table's key type; the same reference counts as equal without
	 * reading either value.
	 */
	private boolean cleEgale( WDObjet cle, WDObjet autre )
	{
		boolean identique = true;

		if( cle != autre )
		{
			switch( typeCleTableau )
			{
				case 4:
				case 8:
					if( cle.getInt() != autre.getInt() ) identique = false;
					break;

				case 5:
				case 9:
				case 14:
					if( cle.getLong() != autre.getLong() ) identique = false;
					break;

				case 10:

					identique = cle.getMonetaire().equals( autre.getMonetaire());
					break;

				case 12:
				case 13:
					identique = ComparaisonNombres.egal( cle.getDouble(),autre.getDouble() );
					break;

				case 16:
				case 19:
					// With options set, string keys compare through WDStringFormat.comparer
					// honouring those options; otherwise the comparison is exact.
					if( options > 0 )
					{
						if ( WDStringFormat.comparer(cle.getString(), autre.getString(), options) != 0)
							identique = false;
					}
					else
					{
						identique = cle.getString().equals(autre.getString());
					}

					break;

				// Temporal keys compare their getDate, getHeure or getDateHeure results.
				case 24:
					identique = cle.getDate().equals( autre.getDate() );
					break;

				case 25:
					identique = cle.getHeure().equals(  autre.getHeure() );
					break;

				case 26:
					identique = cle.getDateHeure().equals( autre.getDateHeure() );
					break;

				default:
					identique = cle.opEgal( autre );
			}
		}

		return identique;
	}

	/**
	 * Counts the keys in one bucket that equal cle; -1 asks for the hash to be computed. The local
	 * nbElement shadows the table's element count.
	 */
	final int compterOccurrences( WDObjet cle, int valeurHachage )
	{
		if( valeurHachage == -1 )
		{
			valeurHachage = HashUtil.hashObject( cle, options, true, typeCleTableau );
		}

		int i = indexBucket( valeurHachage, table.length );
		Entree entree = table[i];
		int nbElement = 0;
		for( ; entree != null; entree = entree.getEntreeSuivanteBucket() )
		{
			if( entree.getValeurHachage() == valeurHachage && cleEgale( entree.getCle(), cle ) )
			{
				nbElement++;
			}
		}

		return nbElement;
	}

	/**
	 * Compares a stored key with a string, parsing the string into the numeric key types first.
	 */
	private boolean cleEgale( WDObjet cle, String autre )
	{
		boolean identique = true;

		switch( typeCleTableau )
		{
			case 4:
			case 8:
				if( cle.getInt() != TypeNameResolver.versEntier( autre ) ) identique = false;
				break;

			case 5:
			case 9:
			case 14:
				if( cle.getLong() != TypeNameResolver.versEntierLong( autre ) ) identique = false;
				break;

			case 10:

				// Monetary keys compare the key's monetary value with the raw string through
				// equals.
				identique = cle.getMonetaire().equals( autre);
				break;

			case 12:
			case 13:
				identique = ComparaisonNombres.egal( cle.getDouble(), TypeNameResolver.versReel( autre ) );
				break;

			case 16:
			case 19:
				if( options > 0 )
				{
					if (WDStringFormat.comparer(cle.getString(), autre, options) != 0)
						identique = false;
				}
				else
				{
					identique = cle.getString().equals(autre);
				}

				break;

			case 24:
				// Seul le début de la chaîne est comparé
				String comparaisonDate = autre.length() > 8 ? autre.substring( 0, 8 ) : autre;
				identique = cle.getDate().equals( comparaisonDate );
				break;

			case 25:
				String comparaisonHeure = autre;
				// Time keys compare only the first 9 characters of the string, the same prefix the
				// String hash uses.
				comparaisonHeure = autre.length() > 9 ? autre.substring( 0, 9 ) : autre;
				identique = cle.getHeure().equals(  comparaisonHeure );
				break;

			case 26:
				// Date-time keys compare only the first 17 characters, matching the String hash.
				String comparaisonDateHeure = autre.length() > 17 ? autre.substring( 0, 17 ) : autre;
				identique = cle.getDateHeure().equals( comparaisonDateHeure );
				break;

			default:
				identique = cle.opEgal( autre );
		}

		return identique;
	}

	/**
	 * A boolean key is compared as the integer 1 for true and 0 for false.
	 */
	private boolean cleEgale( WDObjet cle, boolean autre )
	{
		return cleEgaleEntier( cle, ( autre ? 1 : 0 ) );
	}

	/**
	 * Compares a stored key with an int; date and time key types convert the int through
	 * TypeNameResolver before comparing strings.
	 */
	private boolean cleEgaleEntier( WDObjet cle, int autre )
	{
		boolean identique = true;

		switch( typeCleTableau )
		{
			case 4:
			case 8:
				if( cle.getInt() != autre ) identique = false;
				break;

			case 5:
			case 9:
			case 14:
				if( cle.getLong() != autre ) identique = false;
				break;

			case 10:

				identique = cle.getMonetaire().toString().equals( String.valueOf( autre ) );
				break;

			case 12:
			case 13:
				identique = ComparaisonNombres.egal( cle.getDouble(), autre );
				break;

			case 16:
			case 19:
				identique = cle.getString().equals( String.valueOf( autre ) );
				break;

			case 24:

				identique = cle.getDate().equals( TypeNameResolver.versChaine( TypeNameResolver.entierVersDate( autre ) ) );
				break;

			case 25:

				identique = cle.getHeure().equals( TypeNameResolver.versChaine( TypeNameResolver.entierVersHeure( autre,false ) ) );
				break;

			// Date-time key types cannot be matched against an int: the error is raised and the
			// result is false.
			case 26:

				String nomType = getNomType();
				
				WDErreurManager.declencherErreur( WDMSG.formaterMessage( encodedStrings[12], nomType,
						WDMSG.getLibelle( encodedStrings[13] ) ) );
				identique = false;
				break;

			default:
				identique = cle.opEgal( autre );
		}

		return identique;
	}

	/**
	 * Not supported on this table: it raises an error naming the type and returns 0; chercher and
	 * trier behave the same way.
	 */
	@Override
	public int ajouterElement( WDObjet cle )
	{
		WDErreurManager.declencherErreurMessages( new String[] { WDMSG.formaterMessage(encodedStrings[11], getNomType()) } );
		return 0;
	}

	@Override
	public int chercher( int position, WDObjet[] lstValeursRecherche )
	{
		WDErreurManager.declencherErreurMessages( new String[] { WDMSG.formaterMessage( encodedStrings[11], getNomType()) } );
		return 0;
	}

	/**
	 * Replaces this table's content with another associative table's entries, in the other table's
	 * insertion order.
	 */
	@Override
	public synchronized void copierTableau( IWDTableau wdTableauArg )
	{
		// A non-associative argument raises an error before the cast below.
		if( !wdTableauArg.isTableauAssociatif() )
			WDErreurManager.declencherErreur( WDMSG.getMessage(encodedStrings[20]) );

		WDTableauAssociatif autre = (WDTableauAssociatif)wdTableauArg;

		// Key type, element type and options, duplicates bit included, must all match.
		if( autre.getTypeCleTableau() != getTypeCleTableau()
				|| autre.getTypeElement() != getTypeElement()
				|| autre.getOptionsTableauAssoc() != getOptionsTableauAssoc() )
		{
			WDErreurManager.declencherErreur( WDMSG.getMessage(encodedStrings[19]) );
		}

		// Copying onto itself returns early because supprimerTout below would otherwise empty the
		// source before it is read.
		if( autre == this )
			return;

		supprimerTout();

		Entree entreeAutre = autre.getHeader().entreeSuivante;

		// Walks the other table's insertion list until it comes back to its header, inserting each
		// value with its key.
		while( entreeAutre != null && entreeAutre != autre.getHeader() )
		{
			insererElement( entreeAutre.getValeur(), entreeAutre.getCle() );
			entreeAutre = entreeAutre.entreeSuivante;
		}
	}

	@Override
	public IWDParcours creerParcours( WDObjet varValeur, WDObjet varCle, WDObjet varCompteur, WDObjet cleRecherche, boolean ascendant, boolean avecClone )
	{
		// Returns an iterator object that receives this table and every loop parameter.
		return new AssociativeTableIterator( this, varValeur, varCle, varCompteur, cleRecherche, ascendant, avecClone  );
	}

	@Override
	public WDObjet creerVariableParcours()
	{
		// Creates a fresh element-type object through the allocator.
		return ObjectFactory.creerObjet( typeElement, allocateur );
	}

	/**
	 * Rebuilds the table from XML: each child of the current node is one entry, containing a key
	 * node and then a value node.
	 */
	@Override
	public void deserialiser_XML( IWDDeserialiseurXML deserialiseur, LecteurXML loader ) throws XMLDeserialisationException
	{
		// The table is emptied first, so entries are never merged with the previous content.
		viderTable();

		try
		{
			if( loader.entrerFils() )
			{
				do
				{
					// The entry node's position is saved so that, after scanning its children, the
					// reader returns there and the outer passerAuSuivant reaches the next entry.
					int oldCursor = loader.getPosition();
					WDObjet cle = null;
					if( loader.entrerFils() )
					{
						WDObjet valeur = null;
						while( true )
						{
							// On the key node, the key type defaults to the table's type unless a
							// nested node named by encodedStrings[3] gives a type name.
							if( loader.getTypeNoeud() == 1 && loader.getNomNoeud().equals( encodedStrings[1] ) )
							{
								// analyse cle
								int type = typeCleTableau;
								// The cursor is restored after the type search so that getValeur
								// reads the key node's own text.
								int curseurCle = loader.getPosition();
								loader.preparerRecherche( encodedStrings[3], false, 2, 16, false, 1 );

								if( loader.rechercherSuivant( null ) )
								{
									String nom = loader.getValeur();
									type = TypeNameResolver.decoder( nom );
								}
								loader.terminerRecherche();
								loader.setPosition( curseurCle, 0 );
								// The key is created with the resolved type and filled from the
								// node text.
								cle = ObjectFactory.creerObjet( type );
								cle.setValeur( loader.getValeur());
							}
							else if( cle != null && loader.getTypeNoeud() == 1
									&& loader.getNomNoeud().equals( encodedStrings[0] ))
							{
								//Analyse valeur
								Object valeurXML = deserialiseur.lireValeur( loader );
								// A value node is only read once a key has been seen, so a value
								// placed before its key is ignored.
								if( valeurXML != null )
								{
									if( valeurXML instanceof WDObjet )
									{
										// With a dynamic allocator the read object is wrapped in a
										// new instance of the allocator's class.
										if( allocateur != null && allocateur.isDynamique() )
										{
											valeur = new WDInstance( allocateur.getClasseWD() );
											valeur.setValeur( (WDObjet)valeurXML );
										}
										else valeur = (WDObjet)valeurXML;
									}
									else
									{
										// A result that is not a WDObjet is converted through its
										// string form into a new element-type object.
										valeur = ObjectFactory.creerObjet( typeElement, allocateur );
										valeur.setValeurXMLDeserialisation( valeurXML.toString());
									}
								}
							}

							// Once both key and value are known, the entry goes straight into the
							// table without a duplicate check and scanning of this entry stops.
							if( cle != null && valeur != null )
							{
								int valeurH = HashUtil.hashObject( cle, options, true, typeCleTableau);
								ajouterEntree( new Entree( cle, valeur, valeurH ) );
							}
							else if( loader.passerAuSuivant() )
							{
								continue;
							}
							// Reached when the entry is complete or its children run out; the
							// reader goes back to the entry node before the outer loop advances.
							loader.setPosition( oldCursor, 0 );
							break;
						}
					}
				}
				while(loader.passerAuSuivant() );
			}
		}
		catch( XMLException e )
		{
			// Any XMLException during reading is reported as an XMLDeserialisationException with a
			// fixed message.
			throw new XMLDeserialisationException( WDMSG.getMessage(encodedStrings[2]));
		}
	}

	@Override
	public boolean estDynamique()
	{
		return false;
	}

	/**
	 * Without duplicates a hit returns the stored value itself and a miss returns an accessor
	 * carrying the key and hash instead of null; with duplicates an accessor is always returned.
	 */
	@Override
	public WDObjet get( double cle )
	{
		int valeurHachage = calculerHachage( cle, true);

		if( !avecDoublons )
		{
			int i = indexBucket( valeurHachage, table.length );
			Entree entree = table[i];
			for( ; entree != null; entree = entree.getEntreeSuivanteBucket() )
			{
				if( entree.getValeurHachage() == valeurHachage && cleEgale( entree.getCle(), cle )) return entree.getValeur();
			}

			return new AssociativeKeyValueAccessor( this, cle, valeurHachage );
		}
		else
		{
			return new AssociativeMultiAccessor( this, cle, valeurHachage );
		}
	}

	/**
	 * Returns the index-th value (1-based) among entries whose key matches, in bucket chain order;
	 * with three matches, index 2 returns the second one met.
	 */
	@Override
	public WDObjet get( double cle, int index )
	{
		int valeurHachage = calculerHachage( cle, true);

		int i = indexBucket( valeurHachage, table.length );

		Entree entree = table[i];


		int nbElement = 0;
		WDObjet valeur = null;

		while( entree != null )
		{
			if( entree.getValeurHachage() == valeurHachage && cleEgale( entree.getCle(), cle ) )
			{
				nbElement++;
				valeur = entree.getValeur();
				if( index == nbElement )
				{
					return valeur;
				}
			}
			entree = entree.getEntreeSuivanteBucket();
		}

		// No match raises one error; too few matches raises another that reports the count found
		// and the index asked; null is returned after either.
		if( valeur == null )
		{
			WDErreurManager.declencherErreur( WDMSG.getMessage(encodedStrings[5]));
		}
		else
		{
			WDErreurManager.declencherErreur( WDMSG.formaterMessage( encodedStrings[4], String.valueOf( nbElement ), String.valueOf( index ) ) );
		}

		return null;
	}

	/**
	 * Same as get(double) but compares through cleEgaleEntier.
	 */
	@Override
	public WDObjet get( int cle )
	{
		int valeurHachage = calculerHachage( cle, true);

		if( !avecDoublons )
		{
			int i = indexBucket( valeurHachage, table.length );
			Entree entree = table[i];
			for( ; entree != null; entree = entree.getEntreeSuivanteBucket() )
			{
				if( entree.getValeurHachage() == valeurHachage && cleEgaleEntier( entree.getCle(), cle )) return entree.getValeur();
			}

			return new AssociativeKeyValueAccessor( this, cle, valeurHachage );
		}
		else
		{
			return new AssociativeMultiAccessor( this, cle, valeurHachage );
		}
	}

	/**
	 * Indexed lookup for an int key; counts matches in chain order and returns the index-th one.
	 */
	@Override
	public WDObjet get( int cle, int index )
	{
		int valeurHachage = calculerHachage( cle, true);

		int i = indexBucket( valeurHachage, table.length );

		Entree entree = table[i];


		int nbElement = 0;
		WDObjet valeur = null;

		while( entree != null )
		{
			if( entree.getValeurHachage() == valeurHachage && cleEgaleEntier( entree.getCle(), cle ) )
			{
				nbElement++;
				valeur = entree.getValeur();
				if( index == nbElement )
				{
					return valeur;
				}
			}
			entree = entree.getEntreeSuivanteBucket();
		}

		if( valeur == null )
		{
			WDErreurManager.declencherErreur( WDMSG.getMessage(encodedStrings[5]));
		}
		else
		{
			WDErreurManager.declencherErreur( WDMSG.formaterMessage( encodedStrings[4], String.valueOf( nbElement ), String.valueOf( index ) ) );
		}

		return null;
	}

	/**
	 * Long-key counterpart of get(double).
	 */
	@Override
	public WDObjet get( long cle )
	{
		int valeurHachage = calculerHachage( cle, true );

		if( !avecDoublons )
		{
			int i = indexBucket( valeurHachage, table.length );
			Entree entree = table[i];
			for( ; entree != null; entree = entree.getEntreeSuivanteBucket() )
			{
				if( entree.getValeurHachage() == valeurHachage && cleEgale( entree.getCle(), cle )) return entree.getValeur();
			}

			return new AssociativeKeyValueAccessor( this, cle, valeurHachage );
		}
		else
		{
			return new AssociativeMultiAccessor( this, cle, valeurHachage );
		}
	}

	/**
	 * Indexed lookup for a long key, with the same 1-based counting and error reporting.
	 */
	@Override
	public WDObjet get( long cle, int index )
	{
		int valeurHachage = calculerHachage( cle, true);

		int i = indexBucket( valeurHachage, table.length );

		Entree entree = table[i];


		int nbElement = 0;
		WDObjet valeur = null;

		while( entree != null )
		{
			if( entree.getValeurHachage() == valeurHachage && cleEgale( entree.getCle(), cle ) )
			{
				nbElement++;
				valeur = entree.getValeur();
				if( index == nbElement )
				{
					return valeur;
				}
			}
			entree = entree.getEntreeSuivanteBucket();
		}

		if( valeur == null )
		{
			WDErreurManager.declencherErreur( WDMSG.getMessage(encodedStrings[5]));
		}
		else
		{
			WDErreurManager.declencherErreur( WDMSG.formaterMessage( encodedStrings[4], String.valueOf( nbElement ), String.valueOf( index ) ) );
		}

		return null;
	}

	/**
	 * The key object is hashed with HashUtil.hashObject, the same function used when entries are
	 * inserted.
	 */
	@Override
	public WDObjet get( WDObjet wdObjetcle )
	{
		int valeurHachage = HashUtil.hashObject( wdObjetcle, options, true, typeCleTableau );

		if( !avecDoublons )
		{
			int i = indexBucket( valeurHachage, table.length );

			Entree e = table[i];
			for( ; e != null; e = e.getEntreeSuivanteBucket() )
			{
				if( e.getValeurHachage() == valeurHachage && cleEgale( e.getCle(), wdObjetcle ) ) return e.getValeur();
			}

			return new AssociativeKeyValueAccessor( this, wdObjetcle, valeurHachage );
		}
		else
			return new AssociativeMultiAccessor( this, wdObjetcle, valeurHachage );
	}

	/**
	 * Indexed lookup for a key object; index 1 is the first match along the bucket chain.
	 */
	@Override
	public WDObjet get( WDObjet cle, int index )
	{
		int valeurHachage = HashUtil.hashObject( cle, options, true, typeCleTableau );
		int i = indexBucket( valeurHachage, table.length );
		Entree entree = table[i];
		int nbElement = 0;
		WDObjet valeur = null;

		while( entree != null )
		{
			if( entree.getValeurHachage() == valeurHachage && cleEgale( entree.getCle(), cle ) )
			{
				nbElement++;
				valeur = entree.getValeur();
				if( index == nbElement )
				{
					return valeur;
				}
			}
			entree = entree.getEntreeSuivanteBucket();
		}

		if( valeur == null )
		{
			WDErreurManager.declencherErreur( WDMSG.getMessage(encodedStrings[5] ));
		}
		else
		{
			WDErreurManager.declencherErreur( WDMSG.formaterMessage( encodedStrings[4], String.valueOf( nbElement ), String.valueOf( index ) ) );
		}

		return null;
	}

	/**
	 * String-key lookup; the hash follows the prefix rules of calculerHachage(String).
	 */
	@Override
	public WDObjet get( String cle )
	{
		int valeurHachage = calculerHachage( cle, true);
		if( !avecDoublons )
		{
			int i = indexBucket( valeurHachage, table.length );

			for( Entree e = table[i];e != null; e = e.getEntreeSuivanteBucket() )
			{
				if( e.getValeurHachage() == valeurHachage && cleEgale( e.getCle(), cle) ) return e.getValeur();
			}

			return new AssociativeKeyValueAccessor( this, cle, valeurHachage );
		}
		else
			return new AssociativeMultiAccessor( this, cle, valeurHachage );
	}

	/**
	 * Indexed lookup for a string key, with the same 1-based counting.
	 */
	@Override
	public WDObjet get( String cle, int index )
	{
		int valeurHachage = calculerHachage( cle, true);
		int i = indexBucket( valeurHachage, table.length );

		Entree entree = table[i];

		int nb = 0;
		WDObjet valeur = null;

		while( entree != null )
		{
			if( entree.getValeurHachage() == valeurHachage && cleEgale( entree.getCle(), cle ) )
			{
				nb++;
				valeur = entree.getValeur();
				if( index == nb )
				{
					return valeur;
				}
			}
			entree = entree.getEntreeSuivanteBucket();
		}

		if( valeur == null )
		{
			WDErreurManager.declencherErreur( WDMSG.getMessage(encodedStrings[5]));
		}
		else
		{
			WDErreurManager.declencherErreur( WDMSG.formaterMessage( encodedStrings[4], String.valueOf( nb ), String.valueOf( index ) ) );
		}

		return null;
	}

	/**
	 * Boolean-key lookup, compared as 1 or 0.
	 */
	@Override
	public WDObjet get( boolean cle )
	{
		int valeurHachage = calculerHachage( cle, true);

		if( !avecDoublons )
		{
			int i = indexBucket( valeurHachage, table.length );

			Entree entree = table[i];
			for( ; entree != null; entree = entree.getEntreeSuivanteBucket() )
			{
				if( entree.getValeurHachage() == valeurHachage && cleEgale( entree.getCle(), cle )) return entree.getValeur();
			}

			return new AssociativeKeyValueAccessor( this, cle, valeurHachage );
		}
		else
			return new AssociativeMultiAccessor( this, cle, valeurHachage );
	}

	/**
	 * Indexed lookup for a boolean key.
	 */
	@Override
	public WDObjet get( boolean cle, int index )
	{
		int valeurHachage = calculerHachage( cle, true);

		int i = indexBucket( valeurHachage, table.length );

		Entree entree = table[i];
		int nbElement = 0;
		WDObjet valeur = null;

		while( entree != null )
		{
			if( entree.getValeurHachage() == valeurHachage && cleEgale( entree.getCle(), cle ) )
			{
				nbElement++;
				valeur = entree.getValeur();
				if( index == nbElement )
				{
					return valeur;
				}
			}
			entree = entree.getEntreeSuivanteBucket();
		}

		if( valeur == null )
		{
			WDErreurManager.declencherErreur( WDMSG.getMessage(encodedStrings[5]));
		}
		else
		{
			WDErreurManager.declencherErreur( WDMSG.formaterMessage( encodedStrings[4], String.valueOf( nbElement ), String.valueOf( index ) ) );
		}

		return null;
	}

	@Override
	public Class getClasseType()
	{
		// A class is only returned when the element type is an object type and an allocator is
		// present.
		if( isTableauClasse() && allocateur != null )
		{
			return allocateur.getClasseWD();
		}

		return null;

	}

	@Override
	public WDObjet getClone()
	{
		// super.getClone provides the copy object; its header and table are then replaced so the
		// clone shares no link with this table.
		WDTableauAssociatif tableauClone = (WDTableauAssociatif)super.getClone();

		Entree entree;
		tableauClone.header = new Entree( null, null, 0 );
		tableauClone.table = new Entree[table.length];
		tableauClone.nbElement = 0;
		tableauClone.header.entreePrecedente = tableauClone.header.entreeSuivante = tableauClone.header;

		entree = header.entreeSuivante;
		while(entree != header)
		{
			// Each entry is deep-cloned, and all four links are cleared because ajouterEntree
			// assumes a bucket tail with no predecessor when it becomes a head.
			Entree entreeClone = entree.getClone();
			entreeClone.entreePrecedenteBucket = null;
			entreeClone.entreeSuivanteBucket = null;
			entreeClone.entreeSuivante = null;
			entreeClone.entreePrecedente = null;
			// ajouterEntree rebuilds both structures, counts the entry and may grow the clone's
			// array, keeping the original insertion order.
			tableauClone.ajouterEntree( entreeClone );

			entree = entree.entreeSuivante;
		}

		return tableauClone;
	}

	/**
	 * Newest entry, or null when the table is empty.
	 */
	public Entree getDerniereEntree()
	{
		return header.entreePrecedente != header ? header.entreePrecedente : null;
	}

	/**
	 * With a key, returns the last matching entry in bucket chain order by walking to the chain
	 * tail and back; with a null key, the newest entry overall.
	 */
	public Entree getDerniereEntree( WDObjet cle, int valeurHachage )
	{
		if( cle != null )
		{
			int i = indexBucket( valeurHachage, table.length );
			Entree entree = table[i];

			// On part de la fin du bucket pour le remonter
			while( entree != null && entree.getEntreeSuivanteBucket() != null )
			{
				entree = entree.getEntreeSuivanteBucket();
			}

			// Walks backwards so the first match found is the last one in the chain.
			while( entree != null )
			{
				if( entree.getValeurHachage() == valeurHachage && cleEgale( entree.getCle(), cle ) )
				{
					return entree;
				}
				entree = entree.getEntreePrecedenteBucket();
			}

			return null;
		}
		else
			return getDerniereEntree();
	}

	@Override
	public WDObjet getElement( String nomElement )
	{
		WDErreurManager.declencherErreur( WDMSG.getMessage(encodedStrings[21]));
		return null;
	}

	/**
	 * Converts a 0-based index into the 1-based position of getXiemeElement: index 0 is the oldest
	 * entry.
	 */
	@Override
	public WDObjet getElementByIndice( long indice )
	{
		return getXiemeElement( indice + 1 );
	}

	@Override
	public WDObjet getElementByName( String nomElement )
	{
		// Name access is a string-key lookup.
		return get( nomElement );
	}

	/**
	 * Previous entry in insertion order, or null at the start of the list.
	 */
	public Entree getEntreePrecedente( Entree entree )
	{
		Entree entreePrecedente = entree.entreePrecedente;
		return entreePrecedente == header ? null : entreePrecedente;
	}

	/**
	 * With a key, the previous entry with the same key along the bucket chain; with a null key,
	 * the previous entry in insertion order.
	 */
	public Entree getEntreePrecedente( Entree entree, WDObjet cle, int valeurHachage )
	{
		if( cle != null )
		{
			Entree entreePrecedente = entree.getEntreePrecedenteBucket();
			while( entreePrecedente != null )
			{
				if( entreePrecedente.getValeurHachage() == valeurHachage && cleEgale( entreePrecedente.getCle(), cle ) )
				{
					return entreePrecedente;
				}
				entreePrecedente = entreePrecedente.getEntreePrecedenteBucket();
			}

			return null;
		}
		else
			return getEntreePrecedente( entree );
	}

	public Entree getEntreeSuivante( Entree entree )
	{
		Entree suivante = entree.entreeSuivante;
		return suivante == header ? null : suivante;
	}

	/**
	 * With a key, the next entry with the same key along the bucket chain, or null; with a null
	 * key, the next entry in insertion order.
	 */
	public Entree getEntreeSuivante( Entree entree, WDObjet cle, int valeurHachage )
	{
		if( cle != null )
		{
			Entree suivante = entree.getEntreeSuivanteBucket();
			while( suivante != null )
			{
				if( suivante.getValeurHachage() == valeurHachage && cleEgale( suivante.getCle(), cle ) )
				{
					return suivante;
				}
				suivante = suivante.getEntreeSuivanteBucket();
			}

			return null;
		}
		else
			return getEntreeSuivante( entree );
	}

	public Entree getHeader()
	{
		return header;
	}

	@Override
	public int getNbColonne()
	{
		return 0;
	}

	@Override
	public int getNbDimension()
	{
		return 1;
	}

	@Override
	public long getNbElement( int dim )
	{
		return getNbElementTotal();
	}

	@Override
	public long getNbElement()
	{
		return getNbElementTotal();
	}

	@Override
	public synchronized long getNbElementTotal()
	{
		return nbElement;
	}

	/**
	 * An empty name is returned when no class type applies.
	 */
	@Override
	public final String getNomClasse()
	{
		Class c = getClasseType();
		return c != null ? ClassNameUtils.getNom( c ) : "";
	}

	@Override
	public String getNomType()
	{
		return WDMSG.getLibelle( encodedStrings[25] );
	}

	@Override
	public WDEntier getOccurrence()
	{
		return new WDEntier( getNbElementTotal() );
	}

	/**
	 * Puts the duplicates bit back on top of the stored options: a table built with 0x40000001
	 * stores 1 and reports 0x40000001 again.
	 */
	public int getOptionsTableauAssoc()
	{
		int result = options;

		if( avecDoublons )
		{
			result += 0x40000000;
		}

		return result;
	}

	public Entree getPremiereEntree()
	{
		return header.entreeSuivante != header ? header.entreeSuivante : null;
	}

	/**
	 * With a key, the first matching entry in bucket chain order; with a null key, the oldest
	 * entry.
	 */
	public Entree getPremiereEntree( WDObjet cle, int valeurHachage )
	{
		if( cle != null )
		{
			int i = indexBucket( valeurHachage, table.length );
			Entree entree = table[i];
			while( entree != null )
			{
				if( entree.getValeurHachage() == valeurHachage && cleEgale( entree.getCle(), cle ) )
				{
					return entree;
				}
				entree = entree.getEntreeSuivanteBucket();
			}
			return null;
		}
		else
			return getPremiereEntree();
	}

	@Override
	public int getTypeCleTableau()
	{
		return typeCleTableau;
	}

	@Override
	public int getTypeElement()
	{
		return typeElement;
	}

	@Override
	public int getTypeVar()
	{
		return 62;
	}

	@Override
	public WDObjet getValeur()
	{
		return this;
	}

	@Override
	public WDBooleen getVide()
	{
		return new WDBooleen( getNbElementTotal() == 0 );
	}

	/**
	 * Returns the value at a 1-based position in insertion order: position 3 takes two steps after
	 * the first entry.
	 */
	@Override
	public WDObjet getXiemeElement( long position )
	{
		Entree entree = null;
		WDObjet valeur = null;

		if( position > 0 )
		{
			entree = getPremiereEntree();

			while( position > 1 )
			{
				// Positions beyond the count, like positions of zero or less, yield null.
				if( entree == null )
					return valeur;

				entree = getEntreeSuivante( entree );
				--position;
			}

			if( entree != null )
				valeur = entree.valeur;
		}

		return valeur;
	}

	/**
	 * Adds a value under a key; the actual storing is done by the accessor's setValeur.
	 */
	@Override
	public synchronized void insererElement( WDObjet valeur, WDObjet objCle )
	{
		if( valeur == null )
		{
			// A null value raises an error naming the running WL function.
			WDErreurManager.declencherErreur( WDMSG.formaterMessage(encodedStrings[24], WDContexte.getContexte().getNomFonctionWLEnCours()) );
		}

		// The key is hashed once here and the hash is handed to the accessor.
		int valeurHachage = HashUtil.hashObject( objCle, options, true, typeCleTableau );

		// On cherche si la clé existe déjà
		AssociativeAccessorBase accessor;
		if( !avecDoublons )
		{
			// On cherche si la même clé existe
			WDObjet valeurExistante = trouverEntree( objCle, valeurHachage );
			// Without duplicates, an existing key raises a detailed error before the accessor is
			// built.
			if( valeurExistante != null )
			{
				// On a deja une entree
				WDErreurManager.declencherErreurDetaillee( WDMSG.getMessage(encodedStrings[23]), "", WDMSG.getLibelle(encodedStrings[22]) );
			}
			accessor = new AssociativeKeyValueAccessor( this, objCle, valeurHachage );
		}
		else
		{
			accessor = new AssociativeMultiAccessor( this, objCle, valeurHachage );
		}
		accessor.setValeur( valeur );
	}

	@Override
	public boolean isAlloue()
	{
		return true;
	}

	@Override
	public boolean isAvecDoublons()
	{
		return avecDoublons;
	}

	@Override
	protected boolean isEvaluable()
	{
		return false;
	}

	@Override
	public boolean isInstanceLocale()
	{
		return false;
	}

	@Override
	public boolean isTableau()
	{
		return true;
	}

	@Override
	public boolean isTableauAssociatif()
	{
		return true;
	}

	@Override
	public final boolean isTableauClasse()
	{
		// The element type counts as a class type for three specific codes.
		return typeElement == 37 || typeElement == 36 || typeElement == 111;
	}

	@Override
	public void razVariable()
	{
		// Rien à faire
	}

	@Override
	public void redimensionner( int[] nbelement, int options )
	{
		// Resizing is not applied to this table; the call only writes a diagnostic.
		DiagnosticLogger.log( encodedStrings[26] );
	}

	/**
	 * After release the bucket array and header are null, so any later lookup, insertion or
	 * iteration fails with NullPointerException.
	 */
	@Override
	public void release()
	{
		// RAZ des entrées
		viderTable();

		allocateur = null;

		header = null;

		table = null;

		valeurDefaut = null;
	}

	/**
	 * Writes the table as an XML element holding one child per entry, in insertion order, each
	 * with its key and value.
	 */
	@Override
	public void serialiser_XML( SerialiseurXML serialiser ) throws IOException
	{
		String id = serialiser.getIdentifiant();
		if( WDStringFormat.estVide( id ) )
			id = "";

		// The outer element is opened with the serialiser's identifier; a blank identifier is
		// normalised before use.
		serialiser.ecrire( WDStringFormat.formater( encodedStrings[8], new String[]{ id } ) );
		serialiser.augmenterIndentation();

		WDObjet cle;
		WDObjet valeur;
		// Entries are written in insertion order, walking from the header back to itself.
		for( Entree entree = header.entreeSuivante; entree != header; entree = entree.entreeSuivante )
		{
			serialiser.ecrire( WDStringFormat.formater( encodedStrings[8],new String[]{ encodedStrings[10]} ) );
			serialiser.augmenterIndentation();

			cle = entree.getCle();

			if( cle != null )
			{
				// Keys must implement WDCleSerialisable or the cast throws ClassCastException; the
				// format receives the value alone, or the type and the value when the key reports
				// an XML type.
				String typeXML = ((WDCleSerialisable)cle).getTypeXMLPourSerialisation();

				if( typeXML.equals( "" ) )
					serialiser.ecrire( WDStringFormat.formater( encodedStrings[9], new String[]{ ((WDCleSerialisable)cle).getValeurXMLPourSerialisation()} ) );
				else
					serialiser.ecrire( WDStringFormat.formater( encodedStrings[9],new String[]{ typeXML, ((WDCleSerialisable)cle).getValeurXMLPourSerialisation()} ) );
			}

			valeur = entree.getValeur();
			// A null value writes no value node, so the entry is skipped on reading back.
			if( valeur != null )
			{
				serialiser.ecrireValeur( encodedStrings[0], valeur );
			}

			serialiser.diminuerIndentation();

			// Closes the entry element, then the loop moves on; the outer element is closed after
			// the loop.
			serialiser.ecrire( WDStringFormat.formater( encodedStrings[7], new String[]{encodedStrings[10]} ) );
		}

		serialiser.diminuerIndentation();
		serialiser.ecrire( WDStringFormat.formater(encodedStrings[7], new String[] { id } ) );
	}

	/**
	 * A series is inserted pair by pair; an associative table is copied through copierTableau; any
	 * other value raises an error.
	 */
	@Override
	public void setValeur( WDObjet valeur )
	{
		if( valeur.isSerie() )
		{
			insererSerie( (WDSerie)valeur );
			return;
		}

		WDTableauAssociatif tableauAssociatif = valeur.checkType( WDTableauAssociatif.class );
		if( tableauAssociatif != null )
		{
			copierTableau( tableauAssociatif );
		}
		else
		{
			WDErreurManager.declencherErreur( WDMSG.getMessage(encodedStrings[6]) );
		}
	}

	/**
	 * Removes entries by key, or, when the key is void, the current element of the last iteration
	 * over this table.
	 */
	@Override
	public synchronized void supprimerElement( WDObjet cle )
	{
		// Si on a transmis void, on supprime l'element courant dans le dernier parcours...
		if( cle.isVoid() )
		{
			IWDParcours dernierParcours = WDContexte.getContexte().getLastParcours();
			if( dernierParcours != null && dernierParcours.getSource() == this )
			{
				// The iteration's current element is taken to be an Entree of this table.
				Entree element = (Entree)dernierParcours.getElementCourant();
				if( element != null )
				{
					// On conserve les liens de l'entrée courante pour pouvoir reprendre le parcours après la suppression
					Entree entreeSuivante = element.entreeSuivante;
					Entree entreePrecedente = element.entreePrecedente;

					// The bucket index is computed from the current array so supprimerEntree can
					// update the slot when the entry heads its chain.
					supprimerEntree( element, indexBucket( element.valeurHachage, table.length ) );

					// On remet les liens avant et arrière pour un parcours du tableau
					element.entreeSuivante = entreeSuivante;
					element.entreePrecedente = entreePrecedente;

					// The removed entry keeps its insertion-order links so the iteration can still
					// step from it to its former neighbours.
					return;
				}
			}

			// Si l'on arrive ici soit il n'y a pas de parcours en cours, soit il y a un parcours en cours mais il n'a pas d'élément courant.
			WDErreurManager.declencherErreur( WDMSG.getMessage(encodedStrings[15]) );
		}

		// Keyed removal scans the key's bucket.
		int valeurHachage = HashUtil.hashObject( cle, options, true, typeCleTableau );
		int i = indexBucket( valeurHachage, table.length );
		Entree entree = table[i];
		Entree entreeTemporaire;

		while( entree != null )
		{
			// The next chain link is read before the entry is unlinked.
			entreeTemporaire = entree.getEntreeSuivanteBucket();
			if( entree.getValeurHachage() == valeurHachage && cleEgale( entree.getCle(), cle ) )
			{
				supprimerEntree( entree, i );
				// Without duplicates the first match ends the scan; with duplicates every matching
				// key in the bucket is removed.
				if( !avecDoublons )
				{
					break;
				}
			}
			entree = entreeTemporaire;
		}
	}

	/**
	 * Unlinks an entry from its bucket and from the insertion list; bucketIndex must be the
	 * entry's slot in the current array.
	 */
	public void supprimerEntree( Entree entree, final int bucketIndex )
	{
		nbElement--;

		Entree suivant = entree.getEntreeSuivanteBucket();
		Entree precedent = entree.getEntreePrecedenteBucket();

		// An entry with no predecessor heads its bucket, so the slot moves on to its successor.
		if( precedent == null )
		{
			table[bucketIndex] = suivant;
			if( suivant != null )
			{
				suivant.setEntreePrecedenteBucket(null);
			}
		}
		else
		{
			precedent.setEntreeSuivanteBucket(suivant);
			if( suivant != null )
			{
				suivant.setEntreePrecedenteBucket(precedent);
			}
		}

		// On détache l'entrée courante de la liste
		entree.entreePrecedente.entreeSuivante = entree.entreeSuivante;
		entree.entreeSuivante.entreePrecedente = entree.entreePrecedente;
		// Clearing the insertion links marks the entry as detached; supprimerElement restores them
		// when removing during an iteration.
		entree.entreeSuivante = null;
		entree.entreePrecedente = null;
	}

	@Override
	public synchronized void supprimerTout()
	{
		// Empties the table but keeps the array size and threshold, unlike viderTable; the removed
		// entries' own links are left untouched.
		header.entreeSuivante = header.entreePrecedente = header;
		for( int i = 0; i < table.length; i++ )
			table[i] = null;
		nbElement = 0;
	}

	@Override
	public void trier( int typeTri, WDObjet comparateur )
	{
		// Sorting is not supported: it raises an error naming the table type.
		WDErreurManager.declencherErreurMessages( new String[] { WDMSG.formaterMessage(encodedStrings[11], getNomType()) } );
	}

	/**
	 * Représente une entrée de table associative.
	 */
	public static class Entree implements Cloneable
	{
		/**
		 * Bucket links are private with accessors, while the insertion-order links below are
		 * package-visible and updated directly by the table.
		 */
		private WDObjet	  	 				cle						= null;
		private WDObjet	  	 				valeur						= null;
		private int			  				valeurHachage				= 0;
		private Entree						entreeSuivanteBucket		= null;
		private Entree						entreePrecedenteBucket		= null;

		/**
		 * Neighbours in insertion order; the header closes the circle at both ends.
		 */
		Entree								entreeSuivante				= null;
		Entree								entreePrecedente			= null;

		public Entree( WDObjet cle, WDObjet valeur, int valeurHache )
		{
			this.cle = cle;
			this.valeur = valeur;
			this.valeurHachage = valeurHache;
		}

		@Override
		protected Object clone() throws CloneNotSupportedException
		{
			return super.clone();
		}

		public WDObjet getCle()
		{
			return cle;
		}

		/**
		 * Starts from a field-by-field copy, links included, then deep-clones the key and value;
		 * callers must reset the links before reinserting, as the table's getClone does.
		 */
		public Entree getClone()
		{
			Entree entreeClone;
			try
			{
				entreeClone = (Entree)clone();
				if( cle != null )
					entreeClone.cle = cle.getClone();

				if( valeur != null )
					entreeClone.valeur = valeur.getClone();
			}
			catch( CloneNotSupportedException e )
			{
				// If cloning fails, the same instance is returned unchanged.
				entreeClone = this;
			}

			return entreeClone;
		}

		public Entree getEntreePrecedenteBucket()
		{
			return entreePrecedenteBucket;
		}

		public Entree getEntreeSuivanteBucket()
		{
			return entreeSuivanteBucket;
		}

		public WDObjet getValeur()
		{
			return valeur;
		}

		public int getValeurHachage()
		{
			return valeurHachage;
		}

		public void setEntreePrecedenteBucket( Entree entreePrecedenteBucket )
		{
			this.entreePrecedenteBucket = entreePrecedenteBucket;
		}

		public void setEntreeSuivanteBucket( Entree entreeSuivanteBucket )
		{
			this.entreeSuivanteBucket = entreeSuivanteBucket;
		}
	}

	// Méthode Permettant de decoder une chaine
	private static String decoderChaine (char[] tc) 
	{
		// Transforms the array in place by XOR-ing each character with one of five constants
		// chosen by its index modulo 5, then builds the string.
		int i,l;
		char c;
		l=tc.length;
		for (i=0;l>i;i++) 
		{
			c=tc[i];
			switch(i%5) 
			{
			case 0:
				c^=0x15;
				break;
			case 1:
				c^=0x45;
				break;
			case 2:
				c^=0x49;
				break;
			case 3:
				c^=0x26;
				break;
			default:
				c^=0x53;
				break;
			}
			tc[i]=c;
		}
		// The result is interned, so equal texts share one String instance.
		return new String(tc).intern();
	}

	/**
	 * Copies the string into a char array; a one-character string also has its character XOR-ed,
	 * other lengths are returned unchanged.
	 */
	private static char[] preparerChaine( String s ) 
	{
		char[] pt=s.toCharArray();
		if (pt.length==1)
			pt[0]^=0x53;
		return pt;	
	}
}
