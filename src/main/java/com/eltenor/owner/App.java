/*
 * Application subclass that publishes itself as a process-wide singleton and holds session state:
 * a lazily created AppData, the permission config stored as JSON in MMKV, and the logout sequence.
 * The instance is set in attachBaseContext, before onCreate, so code running during startup can
 * already reach it through getInstance. Logout tears the session down through router-provided
 * services for calls, push and user, and ends with syncPushAlias, which clears the stored user.
 */
package com.eltenor.owner;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.eltenor.owner.auth.AuthConfig;
import com.eltenor.owner.base.api.token.HttpTokenCompat;
import com.eltenor.owner.base.architecture.clipboard.ClipboardWatcher;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.base.lifecycle.api.AppLifecycleHelper;
import com.eltenor.owner.bean.AppData;
import com.eltenor.owner.dialog.AppBadgeHelper;
import com.eltenor.owner.presenter.RuidCacheRefresher;
import com.eltenor.owner.platform.call.ry.service.CallRyService;
import com.eltenor.owner.platform.push.service.PushService;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.user.api.UserApi;
import com.eltenor.owner.platform.user.service.UserService;
import com.eltenor.owner.platform.web.AgentWebCompat;
import com.tencent.mmkv.MMKV;
import com.meltevel.community.common.util.ProcessUtils;
import com.meltevel.community.common.util.StringUtils2;

public class App extends Application {

    /**
     * Set in attachBaseContext, so getInstance returns null to anything that runs before this
     * Application is attached.
     */
    private static App instance;

    private AppData appData;

    private AuthConfig authConfig;

    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        AgentWebCompat.setDataDirectorySuffix(base);
    }

    public AppData getAppData() {
        // Created on first access and then reused, so every caller shares one AppData.
        if (appData == null) {
            appData = new AppData();
        }
        return appData;
    }

    public AuthConfig getAuthConfig() {
        // Without a cached field, the config is read from the MMKV key "authConfig": a missing
        // key, an empty string or unparseable JSON all give null, and a parsed result is returned
        // as a new object on each such call.
        if (authConfig == null) {
            MMKV mmkv = FormatUtils.getMmkv();
            if (mmkv.containsKey("authConfig")) {
            } else {
                return null;
            }
            String userStr = mmkv.getString("authConfig", "");
            if (StringUtils2.isEmpty(userStr)) {
                return null;
            }
            AuthConfig authConfig = null;
            try {
                authConfig = JSON.parseObject(userStr, AuthConfig.class);
            } catch (Exception e) {
                // 解析失败时返回 null
            }
            return authConfig;
        } else {
            return authConfig;
        }

    }

    public User getLoginUser() {
        return UserManager.getInstance().getUser();
    }

    public void setAuthConfig(AuthConfig authConfig) {
        this.authConfig = authConfig;
        // Expects a non-null config, since it is serialised to MMKV first and injectMap is then
        // called on it to build its lookup map from authList.
        FormatUtils.getMmkv().putString("authConfig", JSON.toJSONString(this.authConfig));
        authConfig.injectMap();
    }

    /**
     * Logout order: stop clipboard monitoring, drop the token, call the logout API, mark the call
     * service disconnected, delete the push alias and clear the user, then reset the count to 0.
     * The cache is refreshed (the app version reported) only when haveCache is true, before the
     * user is cleared.
     */
    public void logout(Context context, boolean haveCache) {
        ClipboardWatcher.getInstance().stopMonitoring();
        //清除token
        HttpTokenCompat.get().removeToken();
        // Both the result and any error are ignored, so the local cleanup below runs whatever the
        // server answers.
        UserApi.logout().subscribe(result -> {
        }, error -> {
        });
        // The router returns the service as Object; the cast relies on this path being bound to a
        // CallRyService.
        CallRyService service = (CallRyService) ARouter.getInstance().build("/CallRy/ServiceMain").navigation();
        service.setConnected(false);
        // Reported while the user is still there: syncPushAlias clears it.
        if (haveCache) {
            new RuidCacheRefresher(context).refresh();
        }
        syncPushAlias(context);
        AppBadgeHelper.setBadgeCount(context, 0);
    }

    private void syncPushAlias(Context context) {
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            // The push service is contacted only when both alias and alias type are non-empty.
            if (!MediaUtils.isEmptyText(user.getAlias()) && !MediaUtils.isEmptyText(user.getAliasType())) {
                PushService pushService = (PushService) ARouter.getInstance().build("/Push/ServiceMain").navigation();
                pushService.deleteAlias(user.getAlias(),user.getAliasType());
            }
        }
        // The user is cleared even when no user was logged in.
        UserService service = (UserService) ARouter.getInstance().build("/User/ServiceMain").navigation();
        service.clearUser();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // AppLifecycleHelper.init is called only from the main process.
        if (ProcessUtils.isMainProcess()) {
            AppLifecycleHelper.init(this);
        }
    }
}
