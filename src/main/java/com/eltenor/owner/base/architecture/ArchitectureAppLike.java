package com.eltenor.owner.base.architecture;

import android.app.Application;
import android.content.Intent;

import c.d.a.b.b_2;
import c.d.a.b.c_2;
import c.d.a.b.d_2;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.meltevel.community.kit.load.LoadServiceManager;

import java.util.ArrayList;

/**
 * Module startup hook. onPreInit sets up libraries and config; onInit sets up crash reporting and
 * UI defaults.
 */
public class ArchitectureAppLike implements AppLifecycle {

    private void initArouter(Application application) {
        ARouter.init(application);
    }

    private void initCrashReport(Application application) {
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false);
        CrashReport.setAppChannel(application, "sample");
    }

    private void initCommunity(Application application) {
        AppInitializer.init(application);
        DialogX.k = true;
        AppInitializer.setLogoResId(AppConfig.getAppLogo());

        // Console and file logging are both switched off.
        LogUtils.getInstance().setConsoleEnabled(false);
        LogUtils.getInstance().setFileEnabled(false);
    }

    private void initAppConfig(Application application) {
        ConfigLogger.setup(application, "property");
        AppConfig.init();
        // The voice and image cache folders are wiped on every start, so files kept there do not
        // outlive a launch.
        CacheManager.clearVoiceCache(application);
        CacheManager.clearCache(application);
    }

    private void initNetwork(Application application) {
        RxHttpUtils.configure(ApiConfig.getBaseUrl(), false);
        // A token expiry reported through setExpired reaches the rest of the app only as this
        // USER_OUT broadcast with Type "out".
        HttpTokenCompat.get().setTokenCallback(new HttpTokenCallback() {
            @Override
            public void onTokenExpired() {
                application.sendBroadcast(new Intent("com.eltenor.owner.action.USER_OUT").putExtra("Type", "out"));
            }
        });
    }

    private void initImageLoader(Application application) {
        b_2 options = new b_2.b_3()
            .u(true)
            .v(true)
            .t();
        // The first size value below works out to 50 * 1024 * 1024 = 52,428,800.
        d_2 config = new d_2.b_2(application)
            .u(options)
            .w(50 * 1024 * 1024)
            .v(100)
            .A()
            .t();
        c_2.a().b(config);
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
        // Crash reporting is set up first, so the init steps after it can be reported.
        initCrashReport(application);
        initTitleBar(application);
        initLoadingViews(application);
    }

    @Override
    public void onPreInit(Application application) {
        initCommunity(application);
        initArouter(application);
        initAppConfig(application);
        // Runs after initAppConfig, so ApiConfig.getBaseUrl is read after AppConfig.init.
        initNetwork(application);
        initImageLoader(application);
        initSwipeBack(application);
    }

    @Override
    public int getPriority() {
        return 10;
    }

}
