/*
 * Reacts to project events: when the project closes, it has SensorController stop and release its
 * detectors, and it ignores low-memory and title-change events. SensorController registers an
 * instance from its static initializer, so it is active once that class is loaded.
 */
package fr.pcsoft.wdjava.framework.sensor;

import fr.pcsoft.wdjava.framework.debug.DiagnosticLogger;
import fr.pcsoft.wdjava.framework.projet.ProjectListener;

/**
 * Ecouteur qui libère l'ensemble des capteurs encore activés lorsque le projet
 * est fermé.
 */
final class ProjectCloseListener implements ProjectListener
{
   static private final String logTag = decode(prepareChars(""));
   /**
    * Arrête tous les capteurs encore actifs.
    */
   @Override
   public void onFermetureProjet()
   {
      try
      {
         SensorController.onProjectClosed();
      }
      catch( SensorException e )
      {
         // The exception is logged rather than rethrown, so a failed sensor stop does not
         // interrupt project closing.
         DiagnosticLogger.logException( logTag, e );
      }
   }
   
   @Override
   public void onLowMemory()
   {
   }
   
   @Override
   public void onChangementTitre( String _sNouveauTitre )
   {
   }
   
   private static String decode(char tchar[])
   {
      int length = tchar.length;
      for( int i = 0; length > i; i++ )
      {
         int i_0_ = tchar[i];
         // The XOR key cycles with the character's position modulo 5; for example index 7 uses
         // case 2 and index 9 the default branch.
         switch( i % 5 )
         {
            case 0:
               i_0_ ^= ' ';
               break;
            case 1:
               i_0_ ^= 'I';
               break;
            case 2:
               i_0_ ^= 0x13;
               break;
            case 3:
               i_0_ ^= 0x16;
               break;
            default:
               i_0_ ^= 'C';
               break;
         }
         tchar[i] = (char)i_0_;
      }
      return new String( tchar ).intern();
   }
   
   private static char[] prepareChars(String preparedString)
   {
      char[] preparedChars;
      preparedChars = preparedString.toCharArray();
      // A one-character input gets an extra XOR before decode applies the positional keys.
      if( preparedChars.length == 1 )
      {
         preparedChars[0] ^= 0x43;
      }
      return preparedChars;
   }
   
}
