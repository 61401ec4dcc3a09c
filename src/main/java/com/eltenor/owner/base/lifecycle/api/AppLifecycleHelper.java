/*
 * Builds a fixed list of twelve AppLifecycle hooks, sorts them by getPriority with the highest
 * first, and calls onPreInit on each before any onInit, so every module has prepared before the
 * first one initialises. A static flag, read and set under the class lock, limits this to a single
 * run; register only forwards to init.
 */
package com.eltenor.owner.base.lifecycle.api;

import android.app.Application;

import com.eltenor.owner.MainAppLike;
import com.eltenor.owner.base.api.BaseApiAppLike;
import com.eltenor.owner.base.architecture.ArchitectureAppLike;
import com.eltenor.owner.bundle.community.BundleCommunityAppLike;
import com.eltenor.owner.bundle.propertyfee.BundlePropertyFeeAppLike;
import com.eltenor.owner.bundle.setting.BundleSettingAppLike;
import com.eltenor.owner.platform.call.core.CallCoreAppLike;
import com.eltenor.owner.platform.call.rh.CallRhAppLike;
import com.eltenor.owner.platform.call.ry.CallRyAppLike;
import com.eltenor.owner.platform.permission.PlatformPermissionAppLike;
import com.eltenor.owner.platform.user.PlatformUserAppLike;
import com.eltenor.owner.platform.vcode.VCodeAppLike;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Runs the module start-up hooks once per process: onPreInit of all, then onInit of all, in
 * priority order (higher first). Later calls do nothing.
 */
public class AppLifecycleHelper {

    /**
     * Read and written only inside the synchronized init, so the class lock guards it.
     */
    private static boolean initialized;

    public static synchronized void init(Application application) {
        if (initialized) {
            return;
        }
        // Set before any hook runs, so a hook that calls init or register again on the same
        // thread, which already holds the reentrant lock, returns at once; if a hook throws, the
        // flag stays true and the remaining hooks never run.
        initialized = true;
        List<AppLifecycle> lifecycles = new ArrayList<>();
        lifecycles.add(new ArchitectureAppLike());
        lifecycles.add(new BaseApiAppLike());
        lifecycles.add(new PlatformUserAppLike());
        lifecycles.add(new PlatformPermissionAppLike());
        lifecycles.add(new VCodeAppLike());
        lifecycles.add(new CallCoreAppLike());
        lifecycles.add(new CallRhAppLike());
        lifecycles.add(new CallRyAppLike());
        lifecycles.add(new BundleCommunityAppLike());
        lifecycles.add(new BundlePropertyFeeAppLike());
        lifecycles.add(new BundleSettingAppLike());
        lifecycles.add(new MainAppLike());
        // The sort is stable, so modules of equal priority keep the order above.
        Collections.sort(lifecycles, new Comparator<AppLifecycle>() {
            @Override
            public int compare(AppLifecycle a, AppLifecycle b) {
                // Arguments swapped for descending order: priorities 10 and 5 give
                // Integer.compare(5, 10) = -1, so the 10 comes first; Integer.compare cannot
                // overflow as b - a could.
                return Integer.compare(b.getPriority(), a.getPriority());
            }
        });
        for (AppLifecycle lifecycle : lifecycles) {
            lifecycle.onPreInit(application);
        }
        // A second pass rather than one combined loop, so onInit of the first module sees every
        // module's onPreInit done.
        for (AppLifecycle lifecycle : lifecycles) {
            lifecycle.onInit(application);
        }
    }

    /**
     * Goes through the same flag, so calling both init and register still runs the hooks once.
     */
    public static void register(Application application) {
        init(application);
    }
}
