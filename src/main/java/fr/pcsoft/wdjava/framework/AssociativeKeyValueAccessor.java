package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.WDTableauAssociatif.Entree;
import fr.pcsoft.wdjava.framework.allocation.ObjectFactory;

class AssociativeKeyValueAccessor extends AssociativeAccessorBase {

  final WDTableauAssociatif tableau;
  
  
  /**
   * Constructeur.
   * @param tableau
   * @param valeurLong
   * @param quoi 
   */
  public AssociativeKeyValueAccessor(WDTableauAssociatif tableau, long valeurLong, int quoi)
  {
    super(tableau,valeurLong,quoi);
    this.tableau = tableau;
  }

  /**
   * Constructeur.
   * @param tableau
   * @param valeurDouble
   * @param quoi 
   */
  public AssociativeKeyValueAccessor(WDTableauAssociatif tableau, double valeurDouble, int quoi)
  {
    super(tableau,valeurDouble,quoi);
    this.tableau = tableau;
  }

  /**
   * Constructeur.
   * @param tableau
   * @param valeurInt
   * @param quoi 
   */
  public AssociativeKeyValueAccessor(WDTableauAssociatif tableau, int valeurInt, int quoi)
  {
    super(tableau,valeurInt,quoi);
    this.tableau = tableau;
  }

  /**
   * Constructeur.
   * @param tableau
   * @param valeurString
   * @param quoi 
   */
  public AssociativeKeyValueAccessor(WDTableauAssociatif tableau, String valeurString, int quoi)
  {
    super(tableau,valeurString,quoi);
    this.tableau = tableau;
  }

  /**
   * Constructeur.
   * @param tableau
   * @param valeurWDObjet
   * @param quoi 
   */
  public AssociativeKeyValueAccessor(WDTableauAssociatif tableau, WDObjet valeurWDObjet, int quoi)
  {
    super(tableau,valeurWDObjet,quoi);
    this.tableau = tableau;
  }

  /**
   * Constructeur.
   * @param tableau
   * @param valeurBoolean
   * @param quoi 
   */
  public AssociativeKeyValueAccessor(WDTableauAssociatif tableau, boolean valeurBoolean, int quoi)
  {
    super(tableau,valeurBoolean,quoi);
    this.tableau = tableau;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected boolean isMissing()
  {
    return tableau.trouverEntree(cle,seuil)==null;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected int getSize()
  {
    return tableau.trouverEntree(cle,seuil)==null?0:1;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected WDObjet getOrCreate()
  {
    WDObjet varRetour = tableau.trouverEntree(cle,seuil);
    if (varRetour==null)
    {
      varRetour = ObjectFactory.creerObjet(tableau.typeElement,tableau.allocateur);
      Entree descriptif = new Entree(cle,varRetour,seuil);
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
    WDObjet varRetour = tableau.trouverEntree(cle,seuil);
    return varRetour==null?tableau.valeurDefaut:varRetour;
  }
    
  

}
