/*
 * Resolves one key of an associative array for reading or writing. Each constructor hands the key
 * value and its precomputed hash to AssociativeAccessorBase and keeps the array. Every override
 * then looks the entry up again with trouverEntree, using the inherited cle and hachage. A miss
 * reports absence, gives a size of 0 or falls back to the array's default value. getOrCreate is
 * the one path that inserts a new entry.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.WDTableauAssociatif.Entree;
import fr.pcsoft.wdjava.framework.allocation.ObjectFactory;

class AssociativeKeyValueAccessor extends AssociativeAccessorBase {

  /**
   * Kept with its concrete type so the overrides can reach trouverEntree, ajouterEntree and the
   * element type, allocator and default value.
   */
  final WDTableauAssociatif tableau;
  
  
  /**
   * Constructeur.
   * @param tableau
   * @param valeurLong
   * @param hachage 
   */
  public AssociativeKeyValueAccessor(WDTableauAssociatif tableau, long valeurLong, int hachage)
  {
    super(tableau,valeurLong,hachage);
    this.tableau = tableau;
  }

  /**
   * Constructeur.
   * @param tableau
   * @param valeurDouble
   * @param hachage 
   */
  public AssociativeKeyValueAccessor(WDTableauAssociatif tableau, double valeurDouble, int hachage)
  {
    super(tableau,valeurDouble,hachage);
    this.tableau = tableau;
  }

  /**
   * Constructeur.
   * @param tableau
   * @param valeurInt
   * @param hachage 
   */
  public AssociativeKeyValueAccessor(WDTableauAssociatif tableau, int valeurInt, int hachage)
  {
    super(tableau,valeurInt,hachage);
    this.tableau = tableau;
  }

  /**
   * Constructeur.
   * @param tableau
   * @param valeurString
   * @param hachage 
   */
  public AssociativeKeyValueAccessor(WDTableauAssociatif tableau, String valeurString, int hachage)
  {
    super(tableau,valeurString,hachage);
    this.tableau = tableau;
  }

  /**
   * Constructeur.
   * @param tableau
   * @param valeurWDObjet
   * @param hachage 
   */
  public AssociativeKeyValueAccessor(WDTableauAssociatif tableau, WDObjet valeurWDObjet, int hachage)
  {
    super(tableau,valeurWDObjet,hachage);
    this.tableau = tableau;
  }

  /**
   * Constructeur.
   * @param tableau
   * @param valeurBoolean
   * @param hachage 
   */
  public AssociativeKeyValueAccessor(WDTableauAssociatif tableau, boolean valeurBoolean, int hachage)
  {
    super(tableau,valeurBoolean,hachage);
    this.tableau = tableau;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected boolean isMissing()
  {
    // Nothing is cached, so each call repeats the lookup and sees entries added or removed since
    // construction.
    return tableau.trouverEntree(cle,hachage)==null;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected int getSize()
  {
    // A found key counts as one element and a missing key as zero.
    return tableau.trouverEntree(cle,hachage)==null?0:1;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected WDObjet getOrCreate()
  {
    WDObjet varRetour = tableau.trouverEntree(cle,hachage);
    if (varRetour==null)
    {
      // On a miss, a fresh element of the array's element type is built with its allocator and
      // inserted under the same key and hash. The caller then writes into the stored object, and
      // later lookups of this key find it.
      varRetour = ObjectFactory.creerObjet(tableau.typeElement,tableau.allocateur);
      Entree descriptif = new Entree(cle,varRetour,hachage);
      tableau.ajouterEntree(descriptif);
    }
    return varRetour;
  }
   
  
  /**
   * {@inheritDoc}
   */
  @Override
  public WDObjet getRefProxy()
  {
    WDObjet varRetour = tableau.trouverEntree(cle,hachage);
    // Unlike getOrCreate, a miss inserts nothing and returns the array's valeurDefaut, so writing
    // through this result does not create the key.
    return varRetour==null?tableau.valeurDefaut:varRetour;
  }
    
  

}
