/*
 * Turns a framework value into an iteration object for a for-each loop. The value must be viewable
 * as a Parcourable, otherwise an error with a fixed message is raised. The five shorter pourTout
 * overloads all call the six-argument form, passing null for absent key, counter and search-key
 * variables and 0 for absent flags. That form unpacks two bits of flags into booleans for
 * Parcourable.creerParcours. The message key is built once at class load through toXorArray and
 * xorAndIntern.
 */
package fr.pcsoft.wdjava.framework.pourtout;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.parcours.Parcourable;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDParcoursFactory
{
   /**
    * Computed once when the class loads, then reused by both the creerVariableParcours path and
    * the pourTout path.
    */
   private static final String ERREUR_TYPE = xorAndIntern(toXorArray(""));

   /**
    * Crée la variable de parcours associée à l'objet.
    *
    * @param obj
    *           L'objet à parcourir.
    * @return La variable de parcours créée.
    */
   public static WDObjet creerVariableParcours(WDObjet obj)
   {
      // checkType gives the value seen as a Parcourable, or null when it cannot be one; null leads
      // to the error raised below.
      Parcourable res = obj.checkType(Parcourable.class);
      if (res == null)
         WDErreurManager.declencherErreur(WDMSG.getMessageErreur(ERREUR_TYPE));
      return res.creerVariableParcours();
   }

   public static IWDParcours pourTout(WDObjet source, WDObjet varIteration)
   {
      return pourTout(source, varIteration, null, null, null, 0);
   }

   public static IWDParcours pourTout(WDObjet source, WDObjet varIteration, int flags)
   {
      return pourTout(source, varIteration, null, null, null, flags);
   }

   public static IWDParcours pourTout(WDObjet source, WDObjet varIteration, WDObjet varCle)
   {
      return pourTout(source, varIteration, varCle, null, null, 0);
   }

   public static IWDParcours pourTout(WDObjet source, WDObjet varIteration, WDObjet varCle, int flags)
   {
      return pourTout(source, varIteration, varCle, null, null, flags);
   }

   public static IWDParcours pourTout(WDObjet source, WDObjet varIteration, WDObjet varCle, WDObjet varCompteur, WDObjet cleRecherche)
   {
      return pourTout(source, varIteration, varCle, varCompteur, cleRecherche, 0);
   }

   public static IWDParcours pourTout(WDObjet source, WDObjet varIteration, WDObjet varCle, WDObjet varCompteur, WDObjet cleRecherche, int flags)
   {
      Parcourable res = source.checkType(Parcourable.class);
      if (res == null)
         WDErreurManager.declencherErreur(WDMSG.getMessageErreur(ERREUR_TYPE));
      // Bit 2 of flags becomes the fifth boolean argument and bit 1 the sixth; e.g. flags 3 makes
      // both true, flags 2 only the fifth, and 0 from the shorter overloads makes both false.
      return res.creerParcours(varIteration, varCle, varCompteur, cleRecherche,(flags & 2) == 2,(flags & 1) == 1);
   }

   /**
    * Masks each character in place with one of five XOR keys chosen by its index modulo 5 (index 5
    * reuses the first key), then interns the result so equal strings share one instance.
    */
   private static String xorAndIntern(char[] t)
   {
      int n = t.length;
      for (int i = 0; n > i; i++)
      {
         switch (i % 5)
         {
            case 0:
               t[i] = (char) (t[i] ^ 111);
               break;
            case 1:
               t[i] = (char) (t[i] ^ 87);
               break;
            case 2:
               t[i] = (char) (t[i] ^ 59);
               break;
            case 3:
               t[i] = (char) (t[i] ^ 125);
               break;
            default:
               t[i] = (char) (t[i] ^ 96);
         }
      }
      return new String(t).intern();
   }

   /**
    * A one-character input gets an extra XOR with '`' here before xorAndIntern applies its first
    * key, so a lone character is masked twice; longer inputs are only copied.
    */
   private static char[] toXorArray(String s)
   {
      char[] v = s.toCharArray();
      if (v.length == 1)
         v[0] ^= '`';
      return v;
   }
}
