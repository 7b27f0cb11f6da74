package fr.pcsoft.wdjava.framework.sensor;

import fr.pcsoft.wdjava.framework.exception.FrameworkException;

/**
 * Représente une exception du module Sensor (gestion des capteurs du support).
 */
public class SensorException extends FrameworkException 
{
   
   public SensorException( String _sMessage )
   {
      super( _sMessage );
   }
   
   public SensorException( String _sMessage, String _sStackTrace )
   {
      super( _sMessage, _sStackTrace );
   }
   
}
