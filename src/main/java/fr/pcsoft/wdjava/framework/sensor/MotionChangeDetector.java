/*
 * Watches the accelerometer and calls a script callback with up to three axis readings whenever an
 * enabled axis has changed by more than a threshold since the last reported reading. The setters
 * only store values. updateRegistration must then be called to register or unregister the
 * listener, depending on whether a callback is set. stop unregisters the listener and releases the
 * callback.
 */
package fr.pcsoft.wdjava.framework.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

/**
 * Hilfsklasse zur Ermittlung einer Überschreitung des Beschleunigungswertes in m/s²
 * auf einer der betrachteten Achsen.
 */
final class MotionChangeDetector implements SensorEventListener {

    /**
     * Zeigt an das der Beschleunigungsensor registriert ist und somit ausgelesen wird.
     */
    private boolean registered = false;

    /**
     * Referenz auf den verbundenen Methodenaufruf.
     */
    private WDCallback callback = null;

    /**
     * Abtastrate, mit der der Beschleunigungssensor ausgelesen wird.
     */
    private int sensorDelay = SensorManager.SENSOR_DELAY_GAME;

    /**
     * Referenzmaske für betrachtet Achsen (1 = X, 2 = Y, 4 = Z)
     */
    private int axisMask = 7;

    /**
     * These are the readings at the last callback. They change only when the callback fires, so
     * slow drift builds up until it crosses the threshold. With the -1 start values, the first
     * event fires only if an enabled axis differs from -1 by more than threshold.
     */
    private float[] lastValues = new float[]{-1,-1,-1};

    /**
     * The comparison is strictly greater. With 0.5, a change from 9.8 to 10.4 (difference 0.6)
     * fires, but 9.8 to 10.2 does not.
     */
    private double threshold = 0;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Einfach ignorieren.
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events that arrive with no callback set are dropped and leave the reference values
        // untouched.
        if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER && callback != null) {
            try {
                // Parameter für die Achsenwerte erzeugen.
                WDObjet[] params = new WDReel[callback.getNbParametre()];

                // One enabled axis passing the threshold is enough to report all slots.
                boolean fire = false;
                // A slot is filled only if the callback declares that many parameters, but the
                // axis is still tested against the threshold.
                if((axisMask & 1) == 1){
                    if(params.length>=1){
                        params[0] = WDCallback.creerParamCallback(event.values[2]);
                    }
                    // Überschreitet die Änderungsgröße der Beschleunigung die
                    // eingetragene Grenze.
                    if(Math.abs(lastValues[2] - event.values[2])>threshold){
                        fire = true;
                    }
                }
                else{
                    // A disabled axis is reported as 0.0 and can never trigger the callback.
                    if(params.length>=1){
                        params[0] = WDCallback.creerParamCallback(0.0);
                    }
                }

                if((axisMask & 2) == 2){
                    if(params.length>=2){
                        params[1] = WDCallback.creerParamCallback(event.values[1]);
                    }
                    // Überschreitet die Änderungsgröße der Beschleunigung die
                    // eingetragene Grenze.
                    if(Math.abs(lastValues[1] - event.values[1])>threshold){
                        fire = true;
                    }
                }
                else{
                    if(params.length>=2){
                        params[1] = WDCallback.creerParamCallback(0.0);
                    }
                }

                if((axisMask & 4) == 4){
                    if(params.length>=3){
                        params[2] = WDCallback.creerParamCallback(event.values[0]);
                    }
                    // Überschreitet die Änderungsgröße der Beschleunigung die
                    // eingetragene Grenze.
                    if(Math.abs(lastValues[0] - event.values[0])>threshold){
                        fire = true;
                    }
                }
                else{
                    if(params.length>=3){
                        params[2] = WDCallback.creerParamCallback(0.0);
                    }
                }

                // The reference values are updated only after the callback returns. If it throws,
                // the next event is compared against the old values again.
                if(fire){
                    // Callback Aufruf mit den ermittelten Parametern ausführen.
                    callback.executerProcedureCallback(params, 0);

                    lastValues[0] = event.values[0];
                    lastValues[1] = event.values[1];
                    lastValues[2] = event.values[2];
                }
            } catch (Exception e) {
                // Errors are handed to the error manager instead of escaping the sensor callback.
                WDErreurManager.declencherErreur(e.getMessage());
            }
        }
    }

    /**
     * Freigabe des Beschleunigungssensors.
     * @throws SensorException
     */
    public void stop() throws SensorException {
        // Listener freigeben.
        SensorManager manager = SensorController.getAccelerometerManager();

        // With no manager, nothing changes: the flag and the callback stay as they are.
        if(manager!=null) {
            manager.unregisterListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
            registered = false;
            if (callback != null) {
                callback.release();
                callback = null;
            }
        }
    }

    public final boolean isRegistered() {
        return registered;
    }

    public void setCallback(WDCallback procedureCallback) {
        callback = procedureCallback;
    }

    /**
     * 2 selects the fastest rate, 3 the game rate, and any other value the normal rate. The rate
     * is read only when updateRegistration registers the listener.
     */
    public void setSensorDelay(int delayI) {
        switch(delayI){
            case 2:
                sensorDelay = SensorManager.SENSOR_DELAY_FASTEST;
                break;
            case 3:
                sensorDelay = SensorManager.SENSOR_DELAY_GAME;
                break;
            default:
                sensorDelay = SensorManager.SENSOR_DELAY_NORMAL;
                break;
        }
    }

    /**
     * A cleared callback leads to unregistering here without releasing it. An already registered
     * listener with a callback only gets its reference values reset to -1.
     */
    public void updateRegistration(SensorManager manager) {
        if(registered) {
            if(callback == null){
                manager.unregisterListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
                registered = false;
            }
            else {
                lastValues = new float[]{-1,-1,-1};
            }
        }
        else if(callback != null){
            manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), sensorDelay);
            registered = true;
        }
    }

    public void setThreshold(double moveTh) {
        threshold = moveTh;
    }

    /**
     * Bits 1, 2 and 4 each enable one axis. A mask of 0 means the callback never fires.
     */
    public void setAxisMask(int axisMaskI) {
        axisMask = axisMaskI;
    }
}
