/*
 * Reports the device maker string that the platform exposes as Build.MANUFACTURER.
 */
package com.eltenor.owner.dialog;

import android.os.Build;

public class DeviceUtil {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
