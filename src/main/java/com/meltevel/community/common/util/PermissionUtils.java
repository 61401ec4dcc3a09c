/*
 * Wraps runtime and overlay permission requests behind callbacks. A builder instance collects
 * permission names and a FullCallback; request() answers at once when all are already granted or
 * no FragmentActivity is on top. Otherwise it hands the names and callback to a new view-less
 * PermissionFragment. That fragment starts the system request in onCreate, sorts the answer into
 * granted, denied and rationale lists, reports once and removes itself. The overlay path works the
 * same way through the system settings page and a PermissionCallback.
 */
package com.meltevel.community.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime and overlay permissions. Requests run through a view-less fragment added to the top
 * activity (it must be a FragmentActivity; otherwise the request counts as denied).
 */
public class PermissionUtils {

    private final String[] permissions;
    private FullCallback callback;

    private PermissionUtils(String[] permissions) {
        this.permissions = permissions;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        // With every name already granted the system is not asked and onGranted gets all of them;
        // an empty name list also lands here, since isGranted returns true for it.
        if (isGranted(permissions)) {
            if (callback != null) {
                callback.onGranted(Arrays.asList(permissions));
            }
            return;
        }
        Activity top = ActivityStackUtils.getTopActivity();
        // Without a FragmentActivity nothing can host the request, so every name is reported
        // denied with an empty rationale list.
        if (!(top instanceof FragmentActivity)) {
            if (callback != null) {
                callback.onDenied(new ArrayList<String>(), Arrays.asList(permissions));
            }
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        // The fields are set before the commit because the fragment's onCreate reads them to
        // decide which request to start.
        fragment.permissions = permissions;
        fragment.fullCallback = callback;
        ((FragmentActivity) top).getSupportFragmentManager().beginTransaction().add(fragment, "PermissionUtils").commitAllowingStateLoss();
    }

    public static boolean isGranted(String... permissions) {
        Context context = AppContextUtil.getContext();
        for (String permission : permissions) {
            // Stops at the first name that is not granted; the check uses the application context.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isFloatingPermissionGranted() {
        // Before Android M drawing overlays needed no runtime grant, so it counts as granted
        // there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(AppContextUtil.getContext());
    }

    /**
     * Opens the system "draw over other apps" page; the callback runs when the user comes back.
     */
    public static void requestFloatingPermission(PermissionCallback callback) {
        if (isFloatingPermissionGranted()) {
            callback.onGranted();
            return;
        }
        Activity top = ActivityStackUtils.getTopActivity();
        if (!(top instanceof FragmentActivity)) {
            callback.onDenied();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.floatingCallback = callback;
        ((FragmentActivity) top).getSupportFragmentManager().beginTransaction().add(fragment, "PermissionUtils").commitAllowingStateLoss();
    }

    public static void openAppPermissionSettings() {
        Context context = AppContextUtil.getContext();
        // The package: URI opens this app's own details page; NEW_TASK is needed because the start
        // comes from a non-activity context.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public interface FullCallback {
        void onGranted(List<String> granted);

        /**
         * @param rationalePermissions denied ones the system still lets the app ask for again
         * @param deniedPermissions    all denied ones
         */
        void onDenied(List<String> rationalePermissions, List<String> deniedPermissions);
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * Asks once, hands the result to the callback and removes itself.
     */
    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_PERMISSIONS = 1;
        private static final int REQUEST_OVERLAY = 2;

        String[] permissions;
        FullCallback fullCallback;
        PermissionCallback floatingCallback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The overlay field is checked first, so one fragment carries one kind of request; a
            // fragment with neither removes itself at once.
            if (floatingCallback != null) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + requireContext().getPackageName()));
                startActivityForResult(intent, REQUEST_OVERLAY);
            } else if (permissions != null) {
                requestPermissions(permissions, REQUEST_PERMISSIONS);
            } else {
                remove();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, perms, grantResults);
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            List<String> rationale = new ArrayList<>();
            // An empty result array means the system interrupted the request, so every asked name
            // is treated as denied.
            if (perms.length == 0 && permissions != null) {
                denied.addAll(Arrays.asList(permissions));
            }
            for (int i = 0; i < perms.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(perms[i]);
                } else {
                    denied.add(perms[i]);
                    // Only denied names for which the system would still show its dialog go into
                    // the rationale list.
                    if (shouldShowRequestPermissionRationale(perms[i])) {
                        rationale.add(perms[i]);
                    }
                }
            }
            if (fullCallback != null) {
                // A single denied name makes the whole request report onDenied; the granted names
                // are then not passed on.
                if (denied.isEmpty()) {
                    fullCallback.onGranted(granted);
                } else {
                    fullCallback.onDenied(rationale, denied);
                }
            }
            remove();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // The settings page's result code is not used; the grant is read again from the
            // system, and the fragment is removed whatever the request code.
            if (requestCode == REQUEST_OVERLAY && floatingCallback != null) {
                if (isFloatingPermissionGranted()) {
                    floatingCallback.onGranted();
                } else {
                    floatingCallback.onDenied();
                }
            }
            remove();
        }

        private void remove() {
            // commitAllowingStateLoss lets the removal go through even after the host activity has
            // saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
