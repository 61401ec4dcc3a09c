/*
 * Ties shake-to-open to a lifecycle owner. On create it clears DoorManager.shakeStopped and
 * registers an accelerometer listener, but only when the "ShakeOpenDoorSwitch" config is on. On
 * destroy it sets the flag and unregisters the listener.
 */
package com.eltenor.owner.module.door;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.eltenor.owner.base.architecture.media.ConfigLogger;
import com.eltenor.owner.platform.door.DoorManager;
import com.meltevel.community.common.util.LogUtils;

/**
 * 摇一摇开门，随生命周期注册/注销传感器监听
 */
public class ShakeOpenDoor implements LifecycleObserver {

    private static final String TAG = ShakeOpenDoor.class.getSimpleName();

    private SensorManager sensorManager;
    private SensorEventListener sensorListener;


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void register() {
        LogUtils.v(TAG, "register");
        // The flag is cleared before the switch is checked, so it reads false even when shaking is
        // turned off.
        DoorManager.shakeStopped = false;
        // A missing config entry counts as FALSE, so shake stays off by default.
        boolean open = (Boolean) ConfigLogger.get("ShakeOpenDoorSwitch", Boolean.FALSE);
        if (open) {
            // Uses the default accelerometer at the normal delay rate.
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void unregister() {
        LogUtils.v(TAG, "unregister");
        // The flag is set before unregistering, so it is true even if unregistering throws.
        DoorManager.shakeStopped = true;
        try {
            // Any exception here is swallowed, so destroy never fails because of the sensor.
            sensorManager.unregisterListener(sensorListener);
        } catch (Exception e) {
        }
    }
}
