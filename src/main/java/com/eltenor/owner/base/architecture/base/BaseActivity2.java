/*
 * Generic base activity that builds its screen from the ViewBinding class given as its type
 * argument VB. onCreate sets up swipe-back and routed extras, then reads VB from the generic
 * superclass. It calls VB's static inflate(LayoutInflater) by reflection and sets the binding root
 * as the content view, finishing the activity if any of that fails. It then attaches the title bar
 * listener, pads the bars and finally calls onInitView. A back press, including one from the title
 * bar's left button, goes first to BackPressHandler fragments and then to the swipe-back helper.
 * Keyboard hiding, density scaling, clipboard checks and dialog helpers work as in BaseActivity.
 */
package com.eltenor.owner.base.architecture.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.architecture.R;
import com.eltenor.owner.base.architecture.clipboard.ClipboardWatcher;
import com.eltenor.owner.base.architecture.fragment.BackPressHandler;
import com.eltenor.owner.base.architecture.media.StatusBarUtil;
import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.eltenor.owner.base.widget.titlebar.TitleBarListener;
import com.meltevel.community.common.util.InputMethodUtils;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.dialog.PopTipHelper;
import com.meltevel.community.dialog.WaitDialogHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

public abstract class BaseActivity2<VB extends ViewBinding> extends AppCompatActivity implements BGASwipeBackHelper.Delegate, TitleBarListener {

    protected BGASwipeBackHelper swipeBackHelper;
    private TitleBar titleBar;
    /**
     * Null until inflation in onCreate succeeds, and it stays null on the paths where onCreate
     * finishes the activity.
     */
    public VB viewBinding;

    private void immersivePublicTitleBar() {
        // Pads public_title_bar so it sits below the translucent status bar; layouts without that
        // view are skipped.
        View root = viewBinding.getRoot().findViewById(R.id.public_title_bar);
        if (root != null) {
            StatusBarUtil.setTitleBarPadding(this, root);
        }
    }

    private void immersiveTitleBar() {
        if (titleBar != null) {
            StatusBarUtil.setTitleBarPadding(this, titleBar);
        }
    }

    private void initNavigationBar() {
        final Window window = getWindow();
        window.setNavigationBarColor(displayNavigationBarColor());
    }

    /**
     * viewBinding must already be set, because immersivePublicTitleBar searches its root.
     */
    private void initStatusBar() {
        if (enableStatusBarImmersive()) {
            StatusBarUtil.setTranslucentStatus(this);
            immersivePublicTitleBar();
            immersiveTitleBar();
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

    private void initTitleBar() {
        // titleBar stays null when the layout has no title_bar view, so getTitleBar can return
        // null.
        titleBar = viewBinding.getRoot().findViewById(R.id.title_bar);
        if (titleBar == null) {
            return;
        }
        titleBar.setOnTitleBarListener(this);
    }

    /**
     * Walks the fragments added to this activity's support manager in list order. The first
     * BackPressHandler whose onBackPressed returns true consumes the press, and the rest are not
     * asked. Child fragments nested inside them are not reached here.
     */
    private boolean interceptBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();

        if (fragmentList != null && !fragmentList.isEmpty()) {
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof BackPressHandler && ((BackPressHandler) fragment).onBackPressed()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same strict-bounds test as in BaseActivity: a touch outside the focused EditText's screen
     * rectangle, or on its edge, returns true.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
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

    protected boolean enableStatusBarDarkMode() {
        return true;
    }

    protected boolean enableStatusBarImmersive() {
        return true;
    }

    protected boolean enableSwipeBack() {
        return true;
    }

    @SuppressWarnings("SameReturnValue")
    protected boolean extendsActivity() {
        return false;
    }

    protected int displayNavigationBarColor() {
        return getColorOfRes(R.color.white);
    }

    @Override
    public void finish() {
        super.finish();
        if (isSupportSwipeBack() && swipeBackHelper != null) {
            swipeBackHelper.executeBackwardAnim();
        }
    }

    public Activity getActivity() {
        return this;
    }

    public AppCompatActivity getAppCompat() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public int getColorOfRes(@ColorRes int color) {
        return ContextCompat.getColor(getContext(), color);
    }

    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public Resources getResources() {
        if (enableAutoConvertDensity()) {
            AutoSizeCompat.autoConvertDensityBaseOnWidth(super.getResources(), AutoSizeConfig.getInstance().getDesignWidthInDp());
        } else {
            AutoSizeCompat.cancelAdapt(super.getResources());
        }
        return super.getResources();
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    public Context getViewContext() {
        return this;
    }

    public void hideProgress() {
        WaitDialogHelper.dismissWait();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // When enableSwipeBack returns false, no helper is created and back presses fall through
        // to the default handling.
        return enableSwipeBack();
    }

    @Override
    public void onBackPressed() {
        if (interceptBackPressed()) {
            return;
        }

        // Reached only when no fragment consumed the press; a press during an ongoing slide is
        // dropped.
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

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The swipe-back helper must exist before super.onCreate, and before swipeBackHelper.executeForwardAnim()
        // below.
        initSwipeBackFinish();
        super.onCreate(savedInstanceState);

        ARouter.getInstance().inject(this);

        onBeforeInitView(savedInstanceState);
        if (isSupportSwipeBack()) {
            swipeBackHelper.executeForwardAnim();
        }

        // 从泛型参数取得 ViewBinding 类，并反射调用其 inflate 方法
        Type superclass = !extendsActivity() ? getClass().getGenericSuperclass() : getClass().getSuperclass().getGenericSuperclass();
        if (superclass == null) {
            finish();
            return;
        }

        // Index 0 is VB, the only type argument BaseActivity2 declares.
        Class<VB> vbClass = (Class<VB>) (((ParameterizedType) superclass).getActualTypeArguments()[0]);
        try {
            // Looks up the static one-argument inflate that ViewBinding classes generate; invoke
            // gets null as its receiver because the method is static.
            Method inflate = vbClass.getDeclaredMethod("inflate", LayoutInflater.class);
            VB viewBinding = (VB) inflate.invoke(null, getLayoutInflater());
            this.viewBinding = viewBinding;
            setContentView(viewBinding.getRoot());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            finish();
            return;
        }

        // initTitleBar must run before initStatusBar, because immersiveTitleBar pads the titleBar
        // field set there.
        initNavigationBar();
        initTitleBar();
        initStatusBar();

        // Runs last, so subclasses can rely on viewBinding, the title bar and the bar styling
        // being in place.
        onInitView(savedInstanceState);
    }

    protected abstract void onInitView(Bundle savedInstanceState);

    public void onHideProgress() {
        hideProgress();
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        // Routes the left button through onBackPressed, so fragment interception and swipe-back
        // apply to it as well.
        onBackPressed();
    }

    @Override
    public void onRightClick(TitleBar titleBar) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // Called by the helper when a swipe completes, and it finishes the close.
        swipeBackHelper.swipeBackward();
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onTitleClick(TitleBar titleBar) {

    }

    public void onShowProgress(String tip) {
        showProgress(tip);
    }

    public void onShowToast(String tip) {
        showToast(tip);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Called on focus loss too; ClipboardWatcher reads only when focused and while monitoring
        // is on.
        ClipboardWatcher.getInstance().checkClipboard(hasFocus);
    }

    public void showError(String tip) {
        WaitDialogHelper.showError(tip);
    }

    public void showProgress(String tip) {
        WaitDialogHelper.showWait(tip);
    }

    public void showSuccess(String tip) {
        WaitDialogHelper.showSuccess(tip);
    }

    public void showToast(int resId) {
        PopTipHelper.showPopTip(resId);
    }

    public void showWarning(String msg) {
        WaitDialogHelper.showWarning(msg);
    }

    public void showError(int resId) {
        WaitDialogHelper.showError(resId);
    }

    public void showProgress(int resId) {
        WaitDialogHelper.showWait(resId);
    }

    public void showSuccess(int resId) {
        WaitDialogHelper.showSuccess(resId);
    }

    public void showToast(final String msg) {
        // Null or empty messages show nothing.
        if (StringUtils2.isEmpty(msg)) {
            return;
        }
        PopTipHelper.showPopTip(msg);
    }

    public void showWarning(int resId) {
        WaitDialogHelper.showWarning(resId);
    }

}
