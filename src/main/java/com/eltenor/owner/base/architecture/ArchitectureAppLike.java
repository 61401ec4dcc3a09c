/*
 * Startup hook that configures the app's libraries in two phases. onPreInit runs these steps in
 * order: community setup, then route tables and routing, then config loading and cache clearing,
 * then the HTTP base URL with the token-expiry callback, then the image loader and swipe-back
 * support. onInit then sets up crash reporting, the default title bar style and the error, empty
 * and loading state views. getPriority returns a fixed 10.
 */
package com.eltenor.owner.base.architecture;

import android.app.Application;
import android.content.Intent;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$App;
import com.alibaba.android.arouter.routes.ARouter$$Group$$CallRh;
import com.alibaba.android.arouter.routes.ARouter$$Group$$CallRy;
import com.alibaba.android.arouter.routes.ARouter$$Group$$Community;
import com.alibaba.android.arouter.routes.ARouter$$Group$$Dtd;
import com.alibaba.android.arouter.routes.ARouter$$Group$$Library;
import com.alibaba.android.arouter.routes.ARouter$$Group$$Permission;
import com.alibaba.android.arouter.routes.ARouter$$Group$$PropertyFee;
import com.alibaba.android.arouter.routes.ARouter$$Group$$Push;
import com.alibaba.android.arouter.routes.ARouter$$Group$$Scan;
import com.alibaba.android.arouter.routes.ARouter$$Group$$Setting;
import com.alibaba.android.arouter.routes.ARouter$$Group$$User;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.eltenor.owner.base.api.token.HttpTokenCallback;
import com.eltenor.owner.base.api.token.HttpTokenCompat;
import com.eltenor.owner.base.architecture.cache.CacheManager;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.http.ApiConfig;
import com.eltenor.owner.base.architecture.media.ConfigLogger;
import com.eltenor.owner.base.architecture.load.EmptyCallback;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.base.lifecycle.api.AppLifecycle;
import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.eltenor.owner.base.widget.titlebar.style.DefaultTitleBarConfig;
import com.eltenor.owner.rxhttp.RxHttpUtils;
import com.kongzue.dialogx.DialogX;
import com.tencent.bugly.crashreport.CrashReport;
import com.meltevel.community.common.util.LogUtils;
import com.meltevel.community.init.AppInitializer;
import com.meltevel.community.init.load.LoadServiceManager;

import java.util.ArrayList;

public class ArchitectureAppLike implements AppLifecycle {

    private void initArouter(Application application) {
        // ARouter finds its generated route tables by scanning the APK's dex files; a host without
        // dex files (a JVM under Robolectric) has none to scan, so the tables are added here first.
        // The library's own group comes first: init looks up its interceptor service.
        IRouteGroup[] groups = {new ARouter$$Group$$arouter(), new ARouter$$Group$$App(), new ARouter$$Group$$CallRh(),
            new ARouter$$Group$$CallRy(), new ARouter$$Group$$Community(), new ARouter$$Group$$Dtd(),
            new ARouter$$Group$$Library(), new ARouter$$Group$$Permission(), new ARouter$$Group$$PropertyFee(),
            new ARouter$$Group$$Push(), new ARouter$$Group$$Scan(), new ARouter$$Group$$Setting(), new ARouter$$Group$$User()};
        // Each table is added in its own try block, so a table that fails to load is logged and
        // the remaining ones are still registered before ARouter.init runs.
        for (IRouteGroup group : groups) {
            try {
                LogisticsCenter.addRouteGroupDynamic(null, group);
            } catch (Exception e) {
                LogUtils.error("ArchitectureAppLike", "route table " + group + ": " + e);
            }
        }
        ARouter.init(application);
    }

    private void initCrashReport(Application application) {
        // The last argument turns the crash SDK's debug mode off; the next line sets the channel
        // reported with crashes.
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false);
        CrashReport.setAppChannel(application, "sample");
    }

    private void initCommunity(Application application) {
        AppInitializer.init(application);
        // Keeps DialogX to a single pop tip on screen at a time.
        DialogX.onlyOnePopTip = true;
        AppInitializer.setLogoResId(AppConfig.getAppLogo());

        LogUtils.getInstance().setConsoleEnabled(false);
        LogUtils.getInstance().setFileEnabled(false);
    }

    /**
     * Runs at every start of the process, so the voice folder and cached images left by the
     * previous run are deleted each time.
     */
    private void initAppConfig(Application application) {
        ConfigLogger.setup(application, "property");
        AppConfig.init();
        CacheManager.clearVoiceCache(application);
        CacheManager.clearCache(application);
    }

    private void initNetwork(Application application) {
        RxHttpUtils.configure(ApiConfig.getBaseUrl(), false);
        // HttpTokenCompat skips its expiry and refresh checks until a callback is set, so this
        // registration also switches them on. When setExpired fires, the callback broadcasts the
        // USER_OUT action with extra Type set to "out".
        HttpTokenCompat.get().setTokenCallback(new HttpTokenCallback() {
            @Override
            public void onTokenExpired() {
                application.sendBroadcast(new Intent("com.eltenor.owner.action.USER_OUT").putExtra("Type", "out"));
            }
        });
    }

    private void initImageLoader(Application application) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();
        // The disk cache is capped at 50 * 1024 * 1024 = 52,428,800 bytes and at 100 files, and
        // writeDebugLogs makes the loader log its work.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(application)
            .defaultDisplayImageOptions(options)
            .diskCacheSize(50 * 1024 * 1024)
            .diskCacheFileCount(100)
            .writeDebugLogs()
            .build();
        ImageLoader.getInstance().init(config);
    }

    private void initLoadingViews(Application application) {
        LoadServiceManager.builder()
            .register(new ErrorCallback())
            .register(new EmptyCallback())
            .register(new LoadingCallback())
            .build();
    }

    private void initSwipeBack(Application application) {
        BGASwipeBackHelper.init(application, new ArrayList<>());
    }

    private void initTitleBar(Application application) {
        TitleBar.setDefaultConfig(new DefaultTitleBarConfig());
    }

    @Override
    public void onInit(Application application) {
        initCrashReport(application);
        initTitleBar(application);
        initLoadingViews(application);
    }

    @Override
    public void onPreInit(Application application) {
        initCommunity(application);
        initArouter(application);
        initAppConfig(application);
        initNetwork(application);
        initImageLoader(application);
        initSwipeBack(application);
    }

    @Override
    public int getPriority() {
        return 10;
    }

}
