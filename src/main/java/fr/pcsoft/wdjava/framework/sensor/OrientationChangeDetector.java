/*
 * Watches the orientation sensor and calls a script callback with integer axis values whenever an
 * enabled axis has moved by more than an integer threshold since the last reported reading.
 * Callback, mask, threshold and rate are only stored by their setters. updateRegistration then
 * registers or unregisters the listener to match whether a callback is set, and stop unregisters
 * it and releases the callback.
 */
package fr.pcsoft.wdjava.framework.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

/**
 * Hilfsklasse zur Ermittlung einer Änderung des Ausrichtungswertes
 * auf einer der betrachteten Achsen.
 */
final class OrientationChangeDetector implements SensorEventListener {

    /**
     * Zeigt an das der OrientationSensor registriert ist und somit ausgelesen wird.
     */
    private boolean registered = false;

    /**
     * Referenz auf den verbundenen Methodenaufruf.
     */
    private WDCallback callback = null;

    /**
     * Abtastrate, mit der der Ausrichtungssensor ausgelesen wird.
     */
    private int sensorDelay = SensorManager.SENSOR_DELAY_GAME;

    /**
     * Referenzmaske für betrachtet Achsen (1 = X, 2 = Y, 4 = Z)
     */
    private int axisMask = 7;

    /**
     * Starting at Float.MAX_VALUE makes the first event fire for any enabled axis, since the
     * difference is far above any int threshold. The array is final and never reset, so after
     * re-registration, changes are measured from the last reported values.
     */
    private final float[] lastValues = new float[]{Float.MAX_VALUE,Float.MAX_VALUE,Float.MAX_VALUE};

    /**
     * The int threshold is compared with float differences. With 5, a change from 10.0 to 15.5
     * fires, but 10.0 to 15.0 does not.
     */
    private int threshold = 0;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Einfach ignorieren.
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // With no callback, events are ignored and the reference values stay unchanged.
        if(event.sensor.getType() == Sensor.TYPE_ORIENTATION && callback != null) {
            try {
                // Parameter für die Achsenwerte erzeugen.
                WDObjet[] params = new WDEntier[callback.getNbParametre()];

                // Set as soon as any one enabled axis passes the threshold.
                boolean fire = false;
                if((axisMask & 1) == 1){
                    if(params.length>=1){
                        // The cast truncates the reported value, for example 359.7 becomes 359,
                        // while the threshold test uses the exact float.
                        params[0] = WDCallback.creerParamCallback((int) event.values[0]);
                    }
                    // Überschreitet die Änderungsgröße der Ausrichtung die
                    // eingetragene Grenze.
                    if(Math.abs(lastValues[0] - event.values[0])>threshold){
                        fire = true;
                    }
                }
                else{
                    if(params.length>=1){
                        // A disabled axis is reported as 0 and is never tested.
                        params[0] = WDCallback.creerParamCallback(0);
                    }
                }

                if((axisMask & 2) == 2){
                    if(params.length>=2){
                        params[1] = WDCallback.creerParamCallback((int) event.values[1]);
                    }
                    // Überschreitet die Änderungsgröße der Ausrichtung die
                    // eingetragene Grenze.
                    if(Math.abs(lastValues[1] - event.values[1])>threshold){
                        fire = true;
                    }
                }
                else{
                    if(params.length>=2){
                        params[1] = WDCallback.creerParamCallback(0);
                    }
                }

                if((axisMask & 4) == 4){
                    if(params.length>=3){
                        params[2] = WDCallback.creerParamCallback((int) event.values[2]);
                    }
                    // Überschreitet die Änderungsgröße der Ausrichtung die
                    // eingetragene Grenze.
                    if(Math.abs(lastValues[2] - event.values[2])>threshold){
                        fire = true;
                    }
                }
                else{
                    if(params.length>=3){
                        params[2] = WDCallback.creerParamCallback(0);
                    }
                }

                // The reference values are refreshed only after the callback succeeds. A throwing
                // callback leaves them as they were.
                if(fire){
                    // Callback Aufruf mit den ermittelten Parametern ausführen.
                    callback.executerProcedureCallback(params, 0);

                    lastValues[0] = event.values[0];
                    lastValues[1] = event.values[1];
                    lastValues[2] = event.values[2];
                }
            } catch (Exception e) {
                // Exceptions go to the error manager rather than out of the sensor thread
                // callback.
                WDErreurManager.declencherErreur(e.getMessage());
            }
        }
    }

    /**
     * Freigabe des Ausrichtungssensors.
     * @throws SensorException
     */
    public void stop() throws SensorException {
        // Listener freigeben.
        SensorManager manager = SensorController.getOrientationManager();

        // Without a manager, the registration flag and the callback are left unchanged.
        if(manager!=null) {
            manager.unregisterListener(this, manager.getDefaultSensor(Sensor.TYPE_ORIENTATION));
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
     * 2 maps to the fastest rate, 3 to the game rate, and anything else to the normal rate. The
     * value takes effect only at the next registration.
     */
    public void setSensorDelay(int delayI) {
        switch (delayI) {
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
     * This never resets the reference values, and unregistering here does not release the
     * callback; stop does.
     */
    public void updateRegistration(SensorManager manager) {
        if(registered){
            if(callback == null) {
                manager.unregisterListener(this, manager.getDefaultSensor(Sensor.TYPE_ORIENTATION));
                registered = false;
            }
        }
        else if(callback != null){
            manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ORIENTATION), sensorDelay);
            registered = true;
        }
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /**
     * Bits 1, 2 and 4 enable one axis each. A mask of 0 means the callback never fires.
     */
    public void setAxisMask(int axis) {
        axisMask = axis;
    }
}
