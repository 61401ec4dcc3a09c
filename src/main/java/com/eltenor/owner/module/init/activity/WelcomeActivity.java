/*
 * Splash screen that picks the first real screen after a 1.5 second pause. A clicked push
 * notification found in the launching intent, or in a later one, is kept in pushMessage and later
 * forwarded to home. If the stored agreedPrivacyPolicy flag is false, the privacy page is opened
 * for request code 100, and routing waits for its RESULT_OK. Otherwise routing checks the stored
 * HTTP token and then opens login, refreshes the token, or opens home. Both routes finish this
 * activity, and back presses are ignored, so it leaves only through one of these routes.
 */
package com.eltenor.owner.module.init.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.api.token.HttpTokenCompat;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.base.lifecycle.api.AppLifecycleHelper;
import com.eltenor.owner.databinding.ActivityWelcomeBinding;
import com.eltenor.owner.token.presenter.TokenListener;
import com.eltenor.owner.token.presenter.TokenView;
import com.eltenor.owner.token.presenter.impl.TokenPresenter;
import com.eltenor.owner.push.bean.PushMessage;
import com.meltevel.community.common.util.BarUtils;
import com.meltevel.community.common.util.LogUtils;
import com.meltevel.community.common.util.ThreadUtils;
import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

/**
 * 欢迎页面 启动页
 */
public class WelcomeActivity extends BaseActivity2<ActivityWelcomeBinding> implements TokenListener {

    private final static String TAG = WelcomeActivity.class.getSimpleName();
    private TokenView presenter;
    private PushMessage pushMessage;
    /**
     * Filled in through onMessage when the helper finds a notification click in an intent it is
     * given; it stays null otherwise.
     */
    private final UmengNotifyClick pushNotifyClick = new UmengNotifyClick() {
        @Override
        public void onMessage(UMessage msg) {
            LogUtils.info(TAG, "push notify text: " + msg.text + ", custom: " + msg.custom);
            pushMessage = new PushMessage(msg.title, msg.text, msg.custom);
        }
    };

    @Override
    protected boolean enableStatusBarDarkMode() {
        return true;
    }

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }

    @Override
    protected void onBeforeInitView(Bundle savedInstanceState) {
        super.onBeforeInitView(savedInstanceState);
        BarUtils.setNavBarVisibility(this, false);
        overridePendingTransition(R.anim.activity_none, R.anim.activity_none);
        // The launching intent goes to the push helper before the view is built, so any message in
        // it is in place before routing can run.
        pushNotifyClick.onCreate(this, getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initPresenter();
        // Routing is posted 1500 ms later on the UI thread. The privacy check comes first, and
        // when it opens the privacy page, routing is left to onActivityResult.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (showPrivacyPolicyIfNeeded()) {
                    return;
                }
                routeByLoginState();
            }
        }, 1500);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to a running instance also goes to the helper, so a later
        // notification click can replace pushMessage.
        pushNotifyClick.onNewIntent(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the exit uses the empty animation on every route that
        // finishes this screen.
        overridePendingTransition(R.anim.activity_none, R.anim.activity_none);
    }

    @Override
    public void onTokenFinished() {
        // Called through TokenListener; the refresh branch of routeByLoginState depends on it to
        // continue to home.
        toHome();
    }

    @Override
    public void onBackPressed() {
        /* 屏蔽按下返回键 */
    }

    /**
     * 初始化presenter
     */
    private void initPresenter() {
        presenter = new TokenPresenter(this);
    }

    /**
     * 页面跳转逻辑
     */
    private void routeByLoginState() {
        AppLifecycleHelper.init(getApplication());
        // Order matters: a missing or expired token goes to login before the refresh check, so
        // only a present, unexpired token is ever refreshed or reused.
        if (HttpTokenCompat.get().getHttpToken() == null || HttpTokenCompat.get().checkTokenExpired()) {
            /* token过期 跳转 */
            toLogin();
        } else if (HttpTokenCompat.get().checkNeedRefreshToken()) {
            /* 需要 刷新token */
            presenter.updateToken();
        } else {
            /* token存在且无 过期跳过登录 */
            toHome();
        }
    }

    /**
     * 检查是否需要显示隐私政策
     */
    private boolean showPrivacyPolicyIfNeeded() {
        if (MediaUtils.getInstance().getBoolean("agreedPrivacyPolicy", false)) {
            /* 不需要跳转 */
            return false;
        } else {
            /* 需要跳转到隐私政策页面 */
            ARouter.getInstance().build("/App/ActivityMainPrivacyPolicy").navigation(getAppCompat(), 100);
            // The privacy page starts with request code 100, which onActivityResult matches; the
            // empty transition replaces the default open animation.
            overridePendingTransition(R.anim.activity_none, R.anim.activity_none);
            return true;
        }
    }

    /**
     * 去登陆页面
     */
    private void toLogin() {
        // Unlike toHome, the login route does not carry pushMessage.
        ARouter.getInstance().build("/User/ActivityLogin").withString("loginSuccessToPageRoute", "/App/ActivityMainHome").navigation(getContext());
        finish();
    }

    /**
     * 去首页
     */
    private void toHome() {
        // pushMessage goes to home under the key pushMessage and is null when no notification was
        // clicked; finishing afterwards keeps the splash off the back stack.
        ARouter.getInstance().build("/App/ActivityMainHome").withParcelable("pushMessage", pushMessage).navigation();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the privacy page resumes routing; any other result leaves this
        // screen in place, and back presses are ignored here.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            routeByLoginState();
        }
    }

}
