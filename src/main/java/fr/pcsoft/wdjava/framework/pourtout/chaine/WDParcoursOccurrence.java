/*
 * Walks the positions where a search string occurs in a text, one match per testParcours call, for
 * a loop that stops when the call returns false. Each match writes its 1-based position into the
 * iteration variable and, when a counter variable was given, the running match number into it.
 * Direction, case sensitivity and partial matching are fixed at construction from bit arguments,
 * and curposition carries the resume point from one call to the next. release drops all references
 * once the loop is over.
 */
package fr.pcsoft.wdjava.framework.pourtout.chaine;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.text.StringFunctions;

public class WDParcoursOccurrence implements IWDParcours
{
   private WDObjet varIteration      = null;
   protected WDObjet cpteurOccurrences = null;

   private String  chaine            = null;
   private String  recherche         = null;

   /**
    * 0-based index where the next search starts; a forward scan moves it just past the last match,
    * a backward scan just before it, and a negative value ends the loop.
    */
   private int     curposition       = 0;
   /**
    * Incremented on every testParcours call, including the last unsuccessful one; it is copied to
    * the counter only when a match is found.
    */
   protected long  occurrence        = 0;

   /**
    * True for a forward scan; the factory overloads without a direction argument pass 0, which
    * gives a backward scan from the last character.
    */
   private final boolean sensPasPasse;
   private final boolean casseSensible;
   private final boolean recherchePartielle;

   private WDParcoursOccurrence(WDObjet varIteration, WDObjet cpteurOccurrences, String recherche, String chaine, int sensPasPasse)
   {
      this(varIteration,cpteurOccurrences, recherche, chaine, sensPasPasse, 0);
   }

   private WDParcoursOccurrence(WDObjet varIteration, WDObjet cpteurOccurrences, String recherche, String chaine, int sensPasPasse, int flags)
   {
      super();
      this.varIteration = varIteration;

      this.recherche = recherche;
      this.chaine = chaine;

      // Bit 2 of the direction argument selects forward, bit 4 of flags case sensitivity and bit 2
      // of flags partial matching; e.g. direction 2 and flags 6 give a forward, case-sensitive,
      // partial search.
      this.sensPasPasse = (sensPasPasse & 2) == 2;
      casseSensible = (flags & 4) == 4;
      recherchePartielle = (flags & 2) == 2;

      // Parcours descendant : on part de la fin de la chaîne
      if ( !this.sensPasPasse)
         this.curposition = chaine.length() - 1;
      this.cpteurOccurrences = cpteurOccurrences;
   }

   public static IWDParcours pourTout(WDObjet varIteration, WDObjet cpteurOcc, String chainerecherche, String chainepasser)
   {
      return new WDParcoursOccurrence(varIteration, cpteurOcc, chainerecherche, chainepasser, 0);
   }

   public static IWDParcours pourTout(WDObjet varIteration, WDObjet cpteurOcc, String chainerecherche, String chainepasser, int sensPasPasse)
   {
      return new WDParcoursOccurrence(varIteration, cpteurOcc, chainerecherche, chainepasser, sensPasPasse);
   }

   public static IWDParcours pourTout(WDObjet varIteration, WDObjet cpteurOcc, String chainerecherche, String chainepasser, int sensPasPasse, int flags)
   {
      return new WDParcoursOccurrence(varIteration, cpteurOcc, chainerecherche, chainepasser, sensPasPasse, flags);
   }

   public static IWDParcours pourTout(WDObjet varIteration, String chainerecherche, String chainepasser)
   {
      return new WDParcoursOccurrence(varIteration, null, chainerecherche, chainepasser, 0);
   }

   public static IWDParcours pourTout(WDObjet varIteration, String chainerecherche, String chainepasser, int sensPasPasse)
   {
      return new WDParcoursOccurrence(varIteration, null, chainerecherche, chainepasser, sensPasPasse);
   }

   public static IWDParcours pourTout(WDObjet varIteration, String chainerecherche, String chainepasser, int sensPasPasse, int flags)
   {
      return new WDParcoursOccurrence(varIteration, null, chainerecherche, chainepasser, sensPasPasse, flags);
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
      // A new WDChaine is built from the text on each call rather than kept in a field.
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
      // Drops the text, search string and variables; testParcours must not be called after this
      // since it reads these fields.
      varIteration = null;
      chaine = null;
      recherche = null;
      cpteurOccurrences = null;
   }

   @Override
   public boolean testParcours()
   {
      boolean testok = false;
      // Counted before searching, so on a match it equals the number of matches so far: the first
      // match reports 1, the second 2.
      occurrence++;
      // Ends a backward scan once index 0 has been passed; an empty text scanned backwards starts
      // at -1 and returns false at once.
      if (curposition >= 0)
      {
         int position = -1;
         // The last argument asks the helper to search backwards from curposition when the scan is
         // descending.
         if (recherchePartielle)
            position = StringFunctions.rechercherPartiel(chaine,recherche,curposition,casseSensible, !sensPasPasse);
         else
            position = StringFunctions.rechercher(chaine,recherche,curposition,casseSensible, !sensPasPasse);

         if (position >= 0)
         {
            // Positions are exposed 1-based: a match at index 4 is reported as 5.
            varIteration.setValeur(position + 1);
            // Example: a match at index 2 resumes a forward scan at index 3 and a backward scan at
            // index 1.
            if (sensPasPasse)
               curposition = position + 1;
            else
               curposition = position - 1;
            testok = true;

            if (cpteurOccurrences != null)
               cpteurOccurrences.setValeur(occurrence);
         }
      }

      return testok;
   }
}
