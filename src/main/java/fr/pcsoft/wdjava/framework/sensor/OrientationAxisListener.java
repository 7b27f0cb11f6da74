/*
 * Delivers a single orientation reading to an OrientationRegistrar: on each event it stores the
 * value of the requested axis, truncated to an integer, and finishes the registrar, unless the
 * registrar was cancelled.
 */
package fr.pcsoft.wdjava.framework.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class OrientationAxisListener implements SensorEventListener {

    final OrientationRegistrar registrar;

    OrientationAxisListener(OrientationRegistrar orientationRegistrar) {
        registrar = orientationRegistrar;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if(!registrar.isCancelled()){
            // Axis codes 1, 2 and 4 select values[0], [1] and [2]. Any other code sets no result
            // but still finishes the registrar.
            switch(registrar.axis) {
                case 1: // X-Achse
                    registrar.setResult(new Integer((int) event.values[0]));
                    break;
                case 2: // Y-Achse
                    registrar.setResult(new Integer((int) event.values[1]));
                    break;
                case 4: // Z-Achse
                    registrar.setResult(new Integer((int) event.values[2]));
                    break;
                default:
                    break;
            }
            registrar.finish();
        }
    }
}
