/*
 * Sync task that, when executed, stores a new OrientationAxisListener for itself in the shared
 * static SensorController.sensorListener, replacing the previous one. It then registers that
 * listener at the fastest rate, so the listener supplies this task's result for the given axis
 * code.
 */
package fr.pcsoft.wdjava.framework.sensor;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import fr.pcsoft.wdjava.framework.util.SyncTask;

final class OrientationRegistrar extends SyncTask {

    final int axis;

    final SensorManager sensorManager;

    OrientationRegistrar(int axis, SensorManager orientationManager) {
        this.axis = axis;
        sensorManager = orientationManager;
    }

    @Override
    protected void execute() {
        SensorController.sensorListener = new OrientationAxisListener(this);
        // Listener am Orientation Sensor registrieren.
        sensorManager.registerListener(SensorController.sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_FASTEST);
    }
}
