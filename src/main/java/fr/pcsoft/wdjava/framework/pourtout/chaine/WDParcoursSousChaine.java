/*
 * Splits a text at each occurrence of a separator, a tab by default, and yields one piece per
 * testParcours call, forward or backward. On success the piece goes into the iteration variable,
 * and the optional counter and position variables receive the 1-based piece number and the 1-based
 * start index of the piece. curposition keeps the boundary between calls: forward it is where the
 * next piece begins, backward where the next piece ends (exclusive). The many pourTout overloads
 * differ only in which optional variables and separator they pass, and bit 2 of flags selects the
 * forward direction.
 */
package fr.pcsoft.wdjava.framework.pourtout.chaine;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

public class WDParcoursSousChaine implements IWDParcours
{
   private WDObjet varIteration   = null;
   protected WDObjet cpteurElements = null;
   protected WDObjet varPosition    = null;
   private String  chaine         = null;
   private String  separateur     = null;
   /**
    * Forward: start of the next piece, ending the loop once above the text length. Backward:
    * exclusive end of the next piece, ending the loop at -1.
    */
   private int     curposition    = 0;
   /**
    * Number of pieces returned so far; copied to the counter variable after each success.
    */
   protected long  element        = 0;

   private final boolean sensPasPasse;

   private WDParcoursSousChaine(WDObjet varIteration, WDObjet varPosition, WDObjet cpteurElements, String chaine, String separateur, boolean dirasc)
   {
      super();
      this.varIteration = varIteration;
      this.chaine = chaine;
      this.separateur = separateur;
      // Overloads without flags, or flags lacking bit 2, give a backward scan that starts at the
      // text length.
      this.sensPasPasse = dirasc;
      // Parcours descendant : on part de la fin de la chaîne
      if ( !this.sensPasPasse)
         this.curposition = chaine.length();

      this.cpteurElements = cpteurElements;
      this.varPosition = varPosition;
   }

   public static IWDParcours pourTout(WDObjet varIteration, WDObjet varPosition, WDObjet cpteurElements, String chaine)
   {
      // The separator used when none is given is a single tab character.
      return new WDParcoursSousChaine(varIteration, varPosition, cpteurElements, chaine, "\t", false);
   }

   public static IWDParcours pourTout(WDObjet varIteration, WDObjet varPosition, WDObjet cpteurElements, String chaine, int flags)
   {
      return new WDParcoursSousChaine(varIteration, varPosition, cpteurElements, chaine, "\t", (flags & 2) == 2);
   }

   public static IWDParcours pourTout(WDObjet varIteration, WDObjet varPosition, WDObjet cpteurElements, String chaine, String separateur)
   {
      return new WDParcoursSousChaine(varIteration, varPosition, cpteurElements, chaine, separateur, false);
   }

   public static IWDParcours pourTout(WDObjet varIteration, WDObjet varPosition, WDObjet cpteurElements, String chaine, String separateur, int flags)
   {
      return new WDParcoursSousChaine(varIteration, varPosition, cpteurElements, chaine, separateur, (flags & 2) == 2);
   }

   public static IWDParcours pourTout(WDObjet varIteration, WDObjet varPosition, String chaine)
   {
      return new WDParcoursSousChaine(varIteration, varPosition, null, chaine, "\t", false);
   }

   public static IWDParcours pourTout(WDObjet varIteration, WDObjet varPosition, String chaine, int flags)
   {
      return new WDParcoursSousChaine(varIteration, varPosition, null, chaine, "\t", (flags & 2) == 2);
   }

   public static IWDParcours pourTout(WDObjet varIteration, WDObjet varPosition, String chaine, String separateur)
   {
      return new WDParcoursSousChaine(varIteration, varPosition, null, chaine, separateur, false);
   }

   public static IWDParcours pourTout(WDObjet varIteration, WDObjet varPosition, String chaine, String separateur, int flags)
   {
      return new WDParcoursSousChaine(varIteration, varPosition, null, chaine, separateur, (flags & 2) == 2);
   }

   public static IWDParcours pourTout(WDObjet varIteration, String chaine)
   {
      return new WDParcoursSousChaine(varIteration, null, null, chaine, "\t", false);
   }

   public static IWDParcours pourTout(WDObjet varIteration, String chaine, int flags)
   {
      return new WDParcoursSousChaine(varIteration, null, null, chaine, "\t", (flags & 2) == 2);
   }

   public static IWDParcours pourTout(WDObjet varIteration, String chaine, String separateur)
   {
      return new WDParcoursSousChaine(varIteration, null, null, chaine, separateur, false);
   }

   public static IWDParcours pourTout(WDObjet varIteration, String chaine, String separateur, int flags)
   {
      return new WDParcoursSousChaine(varIteration, null, null, chaine, separateur, (flags & 2) == 2);
   }

   @Override
   public void finParcours()
   {
   }

   /*
    * @see fr.pcsoft.wdjava.framework.pourtout.IWDParcours#getElementCourant()
    */
   @Override
   public Object getElementCourant()
   {
      return varIteration;
   }

   /*
    * @see fr.pcsoft.wdjava.framework.pourtout.IWDParcours#getSource()
    */
   @Override
   public WDObjet getSource()
   {
      return new WDChaine(chaine);
   }

   @Override
   public WDObjet getVariableParcours()
   {
      return varIteration;
   }

   /*
    * @see fr.pcsoft.wdjava.framework.pourtout.IWDParcours#release()
    */
   @Override
   public void release()
   {
      varIteration = null;
      chaine = null;
      separateur = null;
      cpteurElements = null;
      varPosition = null;
   }

   @Override
   public boolean testParcours()
   {
      boolean testok = false;
      // Position (base 0) du début de l'élément courant
      int debut = 0;
      if (sensPasPasse)
      {
         // The <= lets an empty trailing piece be returned: for "a\tb\t" the pieces are "a", "b"
         // and "", the last one taken when curposition equals the length 4; an empty text yields
         // no piece at all.
         if (curposition <= chaine.length() && chaine.length() != 0)
         {
            debut = curposition;
            int sep = chaine.indexOf(separateur,curposition);
            if (sep >= 0)
            {
               varIteration.setValeur(chaine.substring(curposition,sep));
               // Skips the whole separator, which may be longer than one character, so the next
               // piece starts right after it.
               curposition = sep + separateur.length();
            }
            else
            {
               varIteration.setValeur(chaine.substring(curposition));
               // Length + 1 makes the <= test fail on the next call, so the piece without a
               // following separator is the last one.
               curposition = chaine.length() + 1;
            }
            testok = true;
         }
      }
      else
      {
         if (curposition >= 0 && chaine.length() != 0)
         {
            // Searching from curposition - 1 finds only separators wholly before the current end;
            // e.g. for "a\tb" (length 3) the first call finds the tab at 1, returns "b" starting
            // at 2 and moves the end to 1, the second finds none and returns "a" from 0.
            int sep = chaine.lastIndexOf(separateur,curposition - 1);
            if (sep >= 0 && sep < curposition)
            {
               debut = sep + separateur.length();
               varIteration.setValeur(chaine.substring(debut,curposition));
               // The new end is the separator's own index, so the separator is left out of the
               // earlier piece returned next.
               curposition = sep;
            }
            else
            {
               // No separator left: the rest of the text up to the current end is the first piece,
               // and -1 stops the loop on the next call.
               varIteration.setValeur(chaine.substring(0,curposition));
               curposition = -1;
               debut = 0;
            }
            testok = true;
         }
      }

      // Counter and position change only on success, so after the final false call they still hold
      // the values of the last piece.
      if (testok)
      {
         element++;
         if (cpteurElements != null)
            cpteurElements.setValeur(element);
         if (varPosition != null)
            varPosition.setValeur(debut + 1);
      }
      return testok;
   }
}
