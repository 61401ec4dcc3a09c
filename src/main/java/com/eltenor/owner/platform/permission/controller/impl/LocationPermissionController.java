/*
 * Treats an enabled GPS location provider as granted. request cannot switch GPS on itself, so it
 * opens the system location settings screen. The state must then be read again through isGranted.
 */
package com.eltenor.owner.platform.permission.controller.impl;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.eltenor.owner.platform.permission.callback.PermissionCallback;
import com.eltenor.owner.platform.permission.controller.PermissionController;

public class LocationPermissionController implements PermissionController {
    @Override
    public void request(Context context, PermissionCallback callback) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    @Override
    public boolean isGranted(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so network-based location alone still counts as not
        // granted.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
