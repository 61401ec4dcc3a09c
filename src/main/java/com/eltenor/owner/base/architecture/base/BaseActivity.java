/*
 * Abstract activity base for ButterKnife screens. onCreate prepares swipe-back, injects routed
 * extras and reports the start to the push agent. It then calls onBeforeInitView, initArgs,
 * initViews and initEvents in that order, binding views and styling the navigation and status bars
 * between them. Every touch-down can hide the keyboard, every getResources call reapplies density
 * scaling, and every window focus change prompts a clipboard check. The created flag is true from
 * onCreate until onDestroy and gates runOnUiThreadIfCreated, while the remaining public methods
 * forward to the shared wait-dialog and pop-tip helpers.
 */
package com.eltenor.owner.base.architecture.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import butterknife.ButterKnife;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.architecture.R;
import com.eltenor.owner.base.architecture.clipboard.ClipboardWatcher;
import com.eltenor.owner.base.architecture.media.StatusBarUtil;
import com.meltevel.community.common.util.InputMethodUtils;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.dialog.PopTipHelper;
import com.meltevel.community.dialog.WaitDialogHelper;
import com.umeng.message.PushAgent;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

public abstract class BaseActivity extends AppCompatActivity implements BGASwipeBackHelper.Delegate {

    protected Activity hostActivity;
    protected BGASwipeBackHelper swipeBackHelper;
    private boolean created;

    public BaseActivity() {
        created = false;
    }

    private void hideProgress() {
        WaitDialogHelper.dismissWait();
    }

    private void initNavigationBar() {
        final Window window = getWindow();
        window.setNavigationBarColor(displayNavigationBarColor());
    }

    /**
     * Runs after initViews. root is null when the current layout has no public_title_bar, and then
     * only the translucent status bar and dark icons are applied.
     */
    private void initStatusBar() {
        View root = findViewById(R.id.public_title_bar);

        if (enableStatusBarImmersive()) {
            StatusBarUtil.setTranslucentStatus(this);
        }
        // 沉浸式时给标题栏留出状态栏的高度
        if (root != null && enableStatusBarImmersive()) {
            StatusBarUtil.setTitleBarPadding(this, root);
        }
        if (enableStatusBarDarkMode()) {
            StatusBarUtil.setDarkStatusIcons(this);
        }
    }

    private void initSwipeBackFinish() {
        if (isSupportSwipeBack()) {
            swipeBackHelper = new BGASwipeBackHelper(this, this);
            swipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        }
    }

    /**
     * True when the focused view is an EditText and the touch lies outside its screen rectangle.
     * For an EditText at left 100, top 200, sized 300 by 80, the inside is 100 < x < 400 and 200 <
     * y < 280. A touch exactly on the edge at x 100 therefore counts as outside and hides the
     * keyboard. A null or non-EditText focus gives false.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }

    private void showProgress(String tip) {
        WaitDialogHelper.showWait(tip);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so once per gesture; the event always continues to the
        // normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    protected boolean enableAutoConvertDensity() {
        return true;
    }

    public boolean enableStatusBarDarkMode() {
        return true;
    }

    public boolean enableStatusBarImmersive() {
        return true;
    }

    protected int displayNavigationBarColor() {
        return getColorOfRes(R.color.white);
    }

    @Override
    public void finish() {
        super.finish();
        // The helper is null when isSupportSwipeBack was false during onCreate, hence the null
        // check.
        if (isSupportSwipeBack() && swipeBackHelper != null) {
            swipeBackHelper.executeBackwardAnim();
        }
    }

    protected AppCompatActivity getAppCompat() {
        return this;
    }

    protected final int getColorOfRes(final int id) {
        return ContextCompat.getColor(this, id);
    }

    @Override
    public Resources getResources() {
        // Each call rescales the display metrics to the configured design width in dp, or undoes
        // that scaling when a subclass turns it off.
        if (enableAutoConvertDensity()) {
            AutoSizeCompat.autoConvertDensityBaseOnWidth(super.getResources(),
                    AutoSizeConfig.getInstance().getDesignWidthInDp());
        } else {
            AutoSizeCompat.cancelAdapt(super.getResources());
        }
        return super.getResources();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // swipeBackHelper is created in onCreate only when isSupportSwipeBack is true, so an
        // override must return the same value throughout. A press during a slide is ignored;
        // otherwise the helper performs the backward close.
        if (isSupportSwipeBack()) {
            if (swipeBackHelper.isSliding()) {
                return;
            }
            swipeBackHelper.backward();
        } else {
            super.onBackPressed();
        }
    }

    protected void onBeforeInitView(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Creates the helper ahead of super.onCreate, and the executeForwardAnim call further down
        // relies on it.
        initSwipeBackFinish();
        super.onCreate(savedInstanceState);

        // Fills routed fields from the intent extras before onBeforeInitView and initArgs read
        // them.
        ARouter.getInstance().inject(this);

        this.hostActivity = this;
        this.created = true;

        PushAgent.getInstance(this).onAppStart();

        onBeforeInitView(savedInstanceState);
        if (isSupportSwipeBack()) {
            swipeBackHelper.executeForwardAnim();
        }
        initArgs();

        // Binds annotated fields against whatever content view is set at this point, before
        // initViews uses them.
        ButterKnife.bind(this, this);
        initNavigationBar();
        initViews();
        initStatusBar();
        initEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.created = false;
    }

    public void onHideProgress() {
        hideProgress();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void onShowProgress(String message) {
        showProgress(message);
    }

    public void onShowToast(String msg) {
        showToast(msg);
    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        swipeBackHelper.swipeBackward();
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on focus loss too; ClipboardWatcher itself ignores calls made without focus or
        // while monitoring is off.
        ClipboardWatcher.getInstance().checkClipboard(hasFocus);
    }

    protected abstract void initArgs();

    protected abstract void initEvents();

    protected abstract void initViews();

    public void showError(String tip) {
        WaitDialogHelper.showError(tip);
    }

    public void showSuccess(String tip) {
        WaitDialogHelper.showSuccess(tip);
    }

    public final void showToast(final int resId) {
        PopTipHelper.showPopTip(resId);
    }

    public final void runOnUiThreadIfCreated(Runnable r) {
        // Runnables posted before onCreate or after onDestroy are dropped without running.
        if (!created)
            return;
        runOnUiThread(r);
    }

    public void showError(int resId) {
        WaitDialogHelper.showError(resId);
    }

    public void showSuccess(int resId) {
        WaitDialogHelper.showSuccess(resId);
    }

    public final void showToast(final String msg) {
        // Null or empty messages show nothing.
        if (StringUtils2.isEmpty(msg)) {
            return;
        }
        PopTipHelper.showPopTip(msg);
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    public Context getViewContext() {
        return this;
    }

}
