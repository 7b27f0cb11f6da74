package fr.pcsoft.wdjava.framework.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.util.SyncTask;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Gestionnaire centralisé des capteurs du support : l'accéléromètre et le
 * capteur d'orientation. <br>
 * Il active ou désactive les détecteurs associés à ces capteurs et les relie
 * aux procédures de rappel WINDEV.
 */
public class SensorController
{
   static private final String[] strings; static { strings = new String[] { decode( prepareChars( "" ) ), decode( prepareChars( "" ) ), decode( prepareChars( "" ) ), decode( prepareChars( "" ) ), decode( prepareChars( "" ) ) }; }
   private static ShakeDetector accelerometerWatch = null;
   private static MotionChangeDetector accelerometerDoubleWatch = null;
   private static OrientationChangeDetector orientationWatch = null;
   
   /**
    * Ecouteur de capteur utilisé lors de la lecture de l'orientation.
    */
   static SensorEventListener sensorListener = null;
   
   static
   {
      WDProjet.getInstance().ajouterEcouteurProjet(new ProjectCloseListener());
   }
   
   /**
    * Relève l'orientation de l'appareil sous forme d'un code numérique.
    * 
    * @param _iTypeOrientation
    *           type d'orientation transmis à l'opération de lecture.
    * @return le code relevé, ou 0 si aucun résultat n'a été obtenu.
    * @throws SensorException
    *            si le capteur est absent ou si la lecture a échoué.
    */
   public static final int readOrientation( int _iTypeOrientation ) throws SensorException
   {
      SensorManager sensorManager = getOrientationManager();
      
      SyncTask operation = new OrientationRegistrar( _iTypeOrientation, sensorManager );
      try
      {
         operation.execute( 0, "", 0 );
      }
      catch( Exception e )
      {
         throw new SensorException( WDMSG.getMessage( strings[0] ), e.getMessage() );
      }
      finally
      {
         if( sensorListener != null )
         {
            sensorManager.unregisterListener( sensorListener, sensorManager.getDefaultSensor( Sensor.TYPE_ORIENTATION ) );
            sensorListener = null;
         }
      }
      Integer result = (Integer)operation.getResult();
      return result != null ? result : 0;
   }
   
   /**
    * Récupère le gestionnaire de capteurs et vérifie la présence du capteur
    * d'orientation sur le support courant.
    * 
    * @return le sensor manager qui donne accès au capteur d'orientation
    * @throws SensorException
    *            si le capteur d'orientation n'a pas été trouvé.
    */
   static SensorManager getOrientationManager() throws SensorException
   {
      SensorManager result = (SensorManager)WDAppManager.getCtxAndroid().getSystemService( strings[2] );
      if( result.getDefaultSensor( Sensor.TYPE_ORIENTATION ) == null )
      {
         throw new SensorException( WDMSG.getMessage( strings[3] ) );
      }
      return result;
   }
   
   /**
    * Active le capteur d'orientation et lance la procédure renseignée lors
    * d'une détection.
    * 
    * @param _sCallBack
    *           nom de la procédure de rappel. Si ce paramètre est vide, la
    *           procédure de rappel du détecteur est retirée.
    * @param _iDetectionMotionAxis
    *           Code de l'axe qui doit être pris en compte pour la détection du
    *           mouvement.
    * @param _iFrequence
    *           vitesse de lecture des capteurs.
    * @param _iSeuilDetection
    *           Variation minimum des valeurs de l'un des capteurs pour entrainer
    *           un appel vers la procédure de rappel.
    * @throws SensorException
    */
   public static final void startOrientation( String _sCallBack, int _iDetectionMotionAxis, int _iFrequence, int _iSeuilDetection ) throws SensorException
   {
      SensorManager sensorManager = getOrientationManager();
      WDCallback procedure = null;
      if( !_sCallBack.equals( "" ) )
      {
         if( orientationWatch == null )
         {
            orientationWatch = new OrientationChangeDetector();
         }
         orientationWatch.setAxisMask( _iDetectionMotionAxis );
         orientationWatch.setSensorDelay( _iFrequence );
         orientationWatch.setThreshold( _iSeuilDetection );

         procedure = WDCallback.chercherProcedure( _sCallBack, -1 );
         if( procedure == null )
         {
            WDErreurManager.declencherErreur( WDMSG.formaterMessage( strings[1], _sCallBack ) );
         }
      }
      if( orientationWatch == null )
      {
         return;
      }
      orientationWatch.setCallback( procedure );
      orientationWatch.updateRegistration( sensorManager );
      if( !orientationWatch.isRegistered() )
      {
         orientationWatch = null;
      }
   }
   
   /**
    * Active l'accéléromètre et déclenche un traitement lorsqu'un changement de
    * mouvement est détecté.
    * 
    * @param _sCallBack
    *           nom de la procédure de rappel. Si ce paramètre est vide, la
    *           procédure de rappel du détecteur est retirée.
    * @param _iDetectionMotionAxis
    *           Code de l'axe qui doit être pris en compte pour la détection du
    *           mouvement.
    * @param _iFrequence
    *           vitesse de lecture des capteurs.
    * @param _iSeuilDetection
    *           seuil qui servira de filtre sur la valeur retournée par le capteur.
    * @throws SensorException
    */
   public static final void startAccelerometerDouble( String _sCallBack, int _iDetectionMotionAxis, int _iFrequence, double _iSeuilDetection ) throws SensorException
   {
      SensorManager sensorManager = getAccelerometerManager();
      WDCallback procedure = null;
      if( !_sCallBack.equals( "" ) )
      {
         if( accelerometerDoubleWatch == null )
         {
            accelerometerDoubleWatch = new MotionChangeDetector();
         }
         accelerometerDoubleWatch.setAxisMask( _iDetectionMotionAxis );
         accelerometerDoubleWatch.setSensorDelay( _iFrequence );
         accelerometerDoubleWatch.setThreshold( _iSeuilDetection );

         procedure = WDCallback.chercherProcedure( _sCallBack, -1 );
         if( procedure == null )
         {
            WDErreurManager.declencherErreur( WDMSG.formaterMessage( strings[1], _sCallBack ) );
         }
      }
      if( accelerometerDoubleWatch == null )
      {
         return;
      }
      accelerometerDoubleWatch.setCallback( procedure );
      accelerometerDoubleWatch.updateRegistration( sensorManager );
      if( !accelerometerDoubleWatch.isRegistered() )
      {
         accelerometerDoubleWatch = null;
      }
   }
   
   /**
    * Active le capteur de mouvement et de secousse de l'appareil.
    * 
    * @param _sCallBack
    *           nom de la procédure de rappel. Si ce paramètre est vide, la
    *           procédure de rappel concernée est retirée.
    * @param _iSeuilVitesse
    *           seuil de vitesse au-delà duquel une secousse est détectée (borné à 0..2000).
    * @param _iIntervalleSecousse
    *           intervalle minimum entre deux détections de secousse
    * @param _iIntervalleMouvement
    *           intervalle minimum entre deux détections de mouvement
    * @param _bSecousse
    *           true pour renseigner la procédure appelée lors d'une secousse,
    *           false pour celle appelée lors d'un mouvement.
    * @see ShakeDetector utilisé par la classe pour détecter le mouvement
    *      transmis au capteur
    * @throws SensorException
    */
   public static final void startAccelerometer( String _sCallBack, int _iSeuilVitesse, int _iIntervalleSecousse, int _iIntervalleMouvement, boolean _bSecousse ) throws SensorException
   {
      SensorManager sensorManager = getAccelerometerManager();
      WDCallback callback = null;
      if( !_sCallBack.equals( "" ) )
      {
         if( accelerometerWatch == null )
         {
            accelerometerWatch = new ShakeDetector();
         }
         accelerometerWatch.setShakeInterval( _iIntervalleSecousse );
         accelerometerWatch.setMoveInterval( _iIntervalleMouvement );
         accelerometerWatch.setSpeedThreshold( _iSeuilVitesse );

         callback = WDCallback.chercherProcedure( _sCallBack, -1 );
         if( callback == null )
         {
            WDErreurManager.declencherErreur( WDMSG.formaterMessage( SensorController.strings[1], _sCallBack ) );
         }
      }
      if( accelerometerWatch != null )
      {
         if( _bSecousse )
         {
            accelerometerWatch.setShakeCallback( callback );
         }
         else
         {
            accelerometerWatch.setMoveCallback( callback );
         }
         accelerometerWatch.updateRegistration( sensorManager );
         if( !accelerometerWatch.isRegistered() )
         {
            accelerometerWatch = null;
         }
      }
   }
   
   /**
    * Arrête et libère tous les détecteurs actifs.
    */
   public static final void stopAll() throws SensorException
   {
      if( accelerometerWatch != null )
      {
         accelerometerWatch.release();
         accelerometerWatch = null;
      }
      if( accelerometerDoubleWatch != null )
      {
         accelerometerDoubleWatch.stop();
         accelerometerDoubleWatch = null;
      }
      if( orientationWatch != null )
      {
         orientationWatch.stop();
         orientationWatch = null;
      }
   }
   
   /**
    * Permet d'arrêter tout les capteurs du téléphone lorsque le projet est
    * fermé.
    */
   final static void onProjectClosed() throws SensorException
   {
      stopAll();
   }
   
   /**
    * Récupère le gestionnaire de capteurs et vérifie la présence de
    * l'accéléromètre sur le support courant.
    * 
    * @throws SensorException
    *            si l'accéléromètre n'a pas été trouvé.
    */
   static SensorManager getAccelerometerManager() throws SensorException
   {
      SensorManager result = (SensorManager)WDAppManager.getCtxAndroid().getSystemService( strings[2] );
      if( result.getDefaultSensor( Sensor.TYPE_ACCELEROMETER ) == null )
      {
         throw new SensorException( WDMSG.getMessage( strings[4] ) );
      }
      return result;
   }
   
   private static String decode(char tchar[])
   {
      int length = tchar.length;
      for( int i = 0; length > i; i++ )
      {
         int i_0_ = tchar[i];
         switch( i % 5 )
         {
            case 0:
               i_0_ ^= '(';
               break;
            case 1:
               i_0_ ^= '+';
               break;
            case 2:
               i_0_ ^= 'h';
               break;
            case 3:
               i_0_ ^= 0x9;
               break;
            default:
               i_0_ ^= 'h';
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
      if( preparedChars.length == 1 )
      {
         preparedChars[0] ^= 0x68;
      }
      return preparedChars;
   }
   
}
