/*
 * Wraps the device proximity sensor. The constructor looks up the default proximity sensor, and
 * register attaches a listener at the fastest sampling rate. Each reading is turned into a
 * near/far boolean and handed to the single ProximityListener. unregister detaches from the sensor
 * manager and clears the listener, so later readings reach no one.
 */
package com.eltenor.owner.platform.call.rongcloud.incoming;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ProximitySensorHelper {

    private SensorManager sensorManager;
    private Sensor proximitySensor;
    /**
     * Last computed state; it is written on each reading and reported only through the callback.
     */
    private boolean near;
    private ProximityListener listener;

    public interface ProximityListener {
        void onProximityChanged(boolean near);
    }

    public ProximitySensorHelper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
    }

    /**
     * Shared by register and unregister; unregisterListener(sensorListener) detaches it from every
     * sensor it was registered on.
     */
    SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // With no proximity sensor on the device, proximitySensor stays null and every event
            // is dropped here.
            if (proximitySensor == null) {
                return;
            }
            float originalDistance = event.values[0];
            // Any reading below the sensor's maximum range counts as near. Example: max 5, reading
            // 0 gives near; reading 5 gives far.
            near = originalDistance < event.sensor.getMaximumRange();
            if (listener != null) {
                listener.onProximityChanged(near);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    public void register(ProximityListener listener) {
        // Stored before registering so the first event already finds it; calling register again
        // replaces the previous listener.
        this.listener = listener;
        if (sensorManager != null) {
            sensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_FASTEST);
        }
    }

    public void unregister() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        listener = null;
    }
}
