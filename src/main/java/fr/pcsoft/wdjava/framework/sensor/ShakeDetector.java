package fr.pcsoft.wdjava.framework.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

/**
 * Hilfsklasse zur Ermittlung einer Überschreitung des Beschleunigungswertes in m/s²
 * pro 10 Millisekunden.
 */
final class ShakeDetector implements SensorEventListener {

    /**
     * Zeigt an das der Beschleunigungsensor registriert ist und somit ausgelesen wird.
     */
    private boolean registered = false;

    /**
     * Referenz auf den Methodenaufruf für das Shake-Ereignis.
     */
    private WDCallback shakeCallback = null;

    /**
     * Referenz auf den Methodenaufruf für das Move-Ereignis.
     */
    private WDCallback moveCallback = null;

    /**
     * Grenzwert der Beschleunigungsänderung, ab dem ein Shake-Ereignis erkannt wird.
     */
    private int speedThreshold = 500;

    /**
     * Zeiterfassung für das Shake- bzw. das Move-Ereignis.
     * [0] - Shake-Ereignis
     * [1] - Move-Ereignis
     */
    private final long[] startTimes = {0,0};

    /**
     * Anzahl ms, welche mindestens abgewartet werden muss bevor ein neues Shake Ereignis ausgelöst werden kann.
     */
    private int shakeInterval = 100;

    /**
     * Anzahl ms, welche mindestens abgewartet werden muss bevor ein neues Move Ereignis ausgelöst werden kann.
     */
    private int moveInterval = 100;

    /**
     * Hilfsvariable für die Ermittlung der Shake und Move Ereignisse.
     */
    private boolean triggered = false;

    private float[] lastValues = new float[]{-1,-1,-1};
    private long lastTimestamp = 0;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Einfach ignorieren.
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
            long currentTime = event.timestamp/1000000;

            // Timestamps are nanoseconds divided down to milliseconds; on the first event
            // lastTimestamp is 0, so dt is the whole uptime and speed stays near zero.
            float dt = currentTime-lastTimestamp;
            // Compares the sum of the three axes, not each axis, so opposite changes on two axes
            // can cancel out.
            float ds = Math.abs(event.values[0] + event.values[1] + event.values[2] - lastValues[0] - lastValues[1] - lastValues[2]);
            // If two events share a millisecond, dt is 0 and speed becomes infinite or NaN; NaN
            // never exceeds the limit.
            float speed = ds/dt;
            // Example: a sum change of 2 m/s² over 20 ms gives 2/20*10000 = 1000, above the
            // default limit of 500.
            speed *= 10000;

            // Überschreitung der Geschwindigkeitsgrenze.
            if(speed>speedThreshold){

                // Startzeitpunkt erfassen.
                if(startTimes[0]==0){
                    // The first sample over the limit only starts the window; a shake fires once
                    // the limit has held for shakeInterval ms.
                    startTimes[0] = currentTime;
                }
                // Hat die Pause zwischen zwei Shake Ereignissen die gewünschte Zeit erreicht
                if(!triggered && (currentTime-startTimes[0])>=shakeInterval){
                    // Startzeitpunkt aktualisieren
                    startTimes[0] = currentTime;
                    // Callback auslösen.
                    if(shakeCallback!=null){
                        try {
                            shakeCallback.executerProcedureCallback(new WDObjet[0], 0);
                        } catch (Exception e) {
                            // Callback errors are reported and do not stop the sample handling
                            // below.
                            WDErreurManager.declencherErreur(e.getMessage());
                        }
                    }
                    // Blocks further shake events until a move event has cleared the flag.
                    triggered = true;
                }
                // Endpunkt eines Move Ereignisses zurücksetzen
                startTimes[1] = 0;
            }
            else {
                // Untermessung der Geschwindigkeitsgrenze.
                if(triggered){
                    // Startzeitpunkt des Move Ereignisses bestimmen.
                    if(startTimes[1]==0){
                        // The move window starts at the first calm sample after a shake and
                        // restarts on each sample over the limit.
                        startTimes[1] = currentTime;
                    }
                    // Wurde die Haltezeit für das Move Ereignis erreicht.
                    if((currentTime - startTimes[1]) >= moveInterval){
                        if(moveCallback!=null){
                            // Callback auslösen.
                            try {
                                WDObjet[] laParams = new WDObjet[moveCallback.getNbParametre()];
                                if(laParams.length>=1) {
                                    // The single move parameter is the time in ms since the shake
                                    // window started.
                                    laParams[0] = WDCallback.creerParamCallback(currentTime- startTimes[0]);
                                }
                                moveCallback.executerProcedureCallback(laParams, 0);
                            } catch (Exception e) {
                                WDErreurManager.declencherErreur(e.getMessage());
                            }
                        }
                        // Reset Flag und Zeitfenster.
                        triggered = false;
                        startTimes[0] = 0;
                        startTimes[1] = 0;
                    }
                }
                else{
                    // Without a pending shake, a calm sample drops the shake window, so a shake
                    // needs samples over the limit without a break.
                    startTimes[0] = 0;
                }
            }

            // Stored on every event, so the next difference always refers to the immediately
            // preceding sample.
            lastValues[0] = event.values[0];
            lastValues[1] = event.values[1];
            lastValues[2] = event.values[2];

            lastTimestamp = currentTime;
        }
    }

    /**
     * Zurücksetzen der internen Werte die für die Ermittlung von Shake bzw. Move Ereignissen gebraucht werden.
     */
    private void reset(){
        triggered = false;
        lastTimestamp = 0;
        // A fresh array: the first sample after a reset is measured against -1 on each axis.
        lastValues = new float[]{-1,-1,-1};
    }

    /**
     * Freigabe der Shake Instanz.
     * @throws SensorException
     */
    public void release() throws SensorException {
        // Listener freigeben.
        SensorManager manager = SensorController.getAccelerometerManager();

        // Without a manager nothing is unregistered and the callbacks are kept.
        if(manager!=null) {
            manager.unregisterListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
            registered = false;
            if (shakeCallback != null) {
                shakeCallback.release();
                shakeCallback = null;
            }
            if (moveCallback != null) {
                moveCallback.release();
                moveCallback = null;
            }
        }
    }

    public final boolean isRegistered() {
        return registered;
    }

    public void setShakeCallback(WDCallback procedureCallback) {
        shakeCallback = procedureCallback;
    }

    public void setMoveCallback(WDCallback procedureCallback) {
        moveCallback = procedureCallback;
    }

    public void setSpeedThreshold(int seuil) {
        // Limits the threshold to 0..2000.
        speedThreshold = Math.max(0, Math.min(2000, seuil));
    }

    public void updateRegistration(SensorManager manager) {
        // While registered, a still-set callback only resets the measurement state instead of
        // registering again.
        if(registered) {
            if(shakeCallback == null && moveCallback == null){
                manager.unregisterListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
                registered = false;
            }
            else {
                reset();
            }
        }
        else if((shakeCallback != null || moveCallback != null)){
            // Registration uses a fixed UI rate; speedThreshold here is a speed limit, not a sampling
            // rate.
            manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
            registered = true;
        }
    }

    public void setShakeInterval(int shakeInterval) {
        this.shakeInterval = shakeInterval;
    }

    public void setMoveInterval(int moveInterval) {
        this.moveInterval = moveInterval;
    }
}
