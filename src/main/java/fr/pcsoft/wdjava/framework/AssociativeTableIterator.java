/*
 * Walks the entries of an associative array for a TraversalBase loop, optionally limited to one
 * search key whose hash is computed once in the constructor. first and last set the starting
 * entry, and next and previous step from the current entry through the array's ordering methods.
 * When avecClone is set, each step swaps in a clone of the entry it found. The current entry feeds
 * the key and counter outputs in assignOutputs. beginTraversal pushes the iterator on the
 * context's traversal stack, and finParcours writes the last value back to varValeur before
 * popping it.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.WDTableauAssociatif.Entree;
import fr.pcsoft.wdjava.framework.debug.DiagnosticLogger;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.parcours.TraversalBase;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.util.TypeNameResolver;
import fr.pcsoft.wdjava.framework.hash.HashUtil;

class AssociativeTableIterator extends TraversalBase
{
  /**
   * Index 0 is the type-mismatch template used by checkTypes, and index 1 is the assertion text
   * for stepping with no current entry.
   */
  private static final String[] messages=new String[]{decodeString(encodedToChars("")),decodeString(encodedToChars(""))};


  final WDTableauAssociatif	 tableau;
  /**
   * Stays 0 when no search key is given; otherwise it travels with cleRecherche to every entry
   * lookup.
   */
  private int						     hashCle=0;
  private Entree		       entreeCourante=null;

  AssociativeTableIterator(WDTableauAssociatif poTableAssociatif, WDObjet varValeur,WDObjet varCle, WDObjet varCompteur, WDObjet cleRecherche, boolean ascendant, boolean avecClone)
  {
    super(varValeur,varCle,varCompteur,cleRecherche,ascendant,avecClone);
    tableau = poTableAssociatif;

    
    
    // Hashed once here with the array's own options and key type, rather than at every step.
    if (cleRecherche !=null)
      hashCle = HashUtil.hashObject(cleRecherche,tableau.getOptionsTableauAssoc(),true,tableau.getTypeCleTableau());
  }

  @Override
  protected boolean first()
  {
    Entree premiere= tableau.getPremiereEntree(cleRecherche,hashCle);
    // The clone, not the stored entry, becomes current, so next and previous then pass that copy
    // to the array to find its neighbour.
    if (avecClone && premiere != null)
      premiere=premiere.getClone();
    if (premiere != null)
    {
      entreeCourante = premiere;
      return true;
    }
    
    return false;
  }
  @Override
  protected void checkTypes()
  {
    // The element type must equal the loop variable's type exactly. The key variable is optional
    // and is checked only when present.
    if (tableau.getTypeElement() != varValeur.getTypeVar())
    {
      WDErreurManager.declencherErreur(WDMSG.formaterMessage(messages[0],TypeNameResolver.getNomType(tableau.getTypeElement())));
    }
    if (null != varCle && tableau.getTypeCleTableau() != varCle.getTypeVar())
    {
      WDErreurManager.declencherErreur(WDMSG.formaterMessage(messages[0],TypeNameResolver.getNomType(tableau.getTypeCleTableau())));
    }
  }
  @Override
  protected void assignOutputs()
  {
    // Only the key and counter are written at each step; the value is written back once, in
    // finParcours.
    if (varCle!=null)
      varCle.setValeur(entreeCourante.getCle());
    if (varCompteur!=null)
      varCompteur.setValeur(compteur);
  }
  @Override
  protected boolean last()
  {
    Entree derniere= tableau.getDerniereEntree(cleRecherche,hashCle);
    if (avecClone && derniere != null)
      derniere=derniere.getClone();
    if (derniere != null)
    {
      entreeCourante = derniere;
      return true;
    }

    return false;
  }

  @Override
  protected boolean next()
  {
    // Stepping requires a successful first or last. The assertion reports misuse, and the null
    // check still returns false rather than failing.
    DiagnosticLogger.assertTrue(entreeCourante != null, messages[1]);
    if (entreeCourante != null)
    {
      Entree suivante= tableau.getEntreeSuivante(entreeCourante,cleRecherche,hashCle);
      if (avecClone && suivante != null)
        suivante=suivante.getClone();
      if (suivante != null)
      {
        entreeCourante = suivante;
        return true;
      }
    }

    return false;
  }

  @Override
  protected boolean previous()
  {
    DiagnosticLogger.assertTrue(entreeCourante != null, messages[1]);
    if (entreeCourante != null)
    {
      Entree precedente= tableau.getEntreePrecedente(entreeCourante,cleRecherche,hashCle);
      if (avecClone && precedente != null)
        precedente=precedente.getClone();
      if (precedente != null)
      {
        entreeCourante = precedente;
        return true;
      }
    }

    return false;
  }

  @Override
  protected void beginTraversal()
  {
    // Registers this loop on the current context; finParcours pops it, so the two calls must stay
    // paired.
    WDContexte.getContexte().empileParcours(this);
  }

  @Override
  public void finParcours()
  {
    // If no entry was ever reached, varValeur keeps its previous value.
    if (entreeCourante!=null)
      varValeur.setValeur(entreeCourante.getValeur());
    WDContexte.getContexte().depileParcours();
  }

  @Override
  public final Object getElementCourant()
  {
    return entreeCourante;
  }

  @Override
  public final WDObjet getSource()
  {
    return tableau;
  }

  @Override
  public final WDObjet getVariableParcours()
  {
    // Before the first step or after release, this gives WDObjet.NULL rather than null.
    return entreeCourante!=null?entreeCourante.getValeur():WDObjet.NULL;
  }

  @Override
  public void release()
  {
    super.release();
    entreeCourante=null;
  }

  /**
   * Each char is XORed with one of five constants chosen by its index modulo 5, and the result is
   * interned.
   */
  private static String decodeString(char[] pac) {
    char ac[] = pac;
    int i = ac.length;
    for(int j = 0; i > j; j++) {
        char c = ac[j];
        switch(j % 5) {
        case 0: // '\0'
            c ^= '\027';
            break;

        case 1: // '\001'
            c ^= '\006';
            break;

        case 2: // '\002'
            c ^= '%';
            break;

        case 3: // '\003'
            c ^= '\034';
            break;

        case 4: // '\004'
        default:
            c ^= 't';
            break;
        }
        ac[j] = c;
    }
  
    return (new String(ac)).intern();
  }

  /**
   * A one-character input is XORed with the index-4 constant before decodeString applies the
   * index-0 one; other lengths pass through unchanged.
   */
  private static char[] encodedToChars(String pString) {
      char ac[] = pString.toCharArray();
      if(ac.length == 1) {
          ac[0] ^= 't';
      }
      return ac;
  }
}
