/*
 * Base fragment whose view binding is inflated by reflection from its generic type argument, and
 * which can optionally cover part of its layout with a shimmering skeleton placeholder.
 * onCreateView sets binding. onViewCreated then runs initSkeleton once per instance, and the first
 * onResume calls the subclass's loadData. Toast and progress requests go to shared dialog helpers.
 */
package com.eltenor.owner.base.architecture.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.base.architecture.R;
import com.eltenor.owner.base.architecture.fragment.BackPressHandler;
import com.eltenor.owner.base.widget.skeleton.SkeletonConfig;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.dialog.PopTipHelper;
import com.meltevel.community.dialog.WaitDialogHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragment2<VB extends ViewBinding> extends Fragment
        implements BackPressHandler {

    /**
     * Assigned in onCreateView; it is null before the view exists.
     */
    protected VB binding;

    private SkeletonConfig skeletonConfig;
    private com.ethanhua.skeleton.SkeletonScreen skeletonScreen;
    /**
     * Set before the config check and never reset, so a null config is asked for only once per
     * fragment instance.
     */
    private boolean skeletonInitialized;
    private boolean resumedOnce;

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initSkeleton();
    }

    private void initSkeleton() {
        if (skeletonInitialized) {
            return;
        }

        skeletonInitialized = true;

        skeletonConfig = getSkeletonConfig();
        if (skeletonConfig == null) {
            return;
        }

        // The root is forced to fill its parent in both directions before the skeleton is bound,
        // and this replaces any layout params it had.
        binding.getRoot()
                .setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

        // The view with the config's id is looked up inside the root and overlaid with the
        // config's placeholder layout, with a 1000 ms shimmer at angle 0 shown at once; the
        // returned handle is kept so subclasses can hide it through getSkeletonScreen.
        skeletonScreen = com.ethanhua.skeleton.Skeleton.bind(
                        binding.getRoot().findViewById(skeletonConfig.getViewId()))
                .load(skeletonConfig.getLayoutId())
                .duration(1000)
                .color(R.color.skeleton_shimmer)
                .angle(0)
                .show();
    }

    public void showProgress(String info) {
        WaitDialogHelper.showWait(info);
    }

    public com.ethanhua.skeleton.SkeletonScreen getSkeletonScreen() {
        return skeletonScreen;
    }

    /**
     * Returning null, the default, turns the skeleton off.
     */
    protected SkeletonConfig getSkeletonConfig() {
        return null;
    }

    public void showToastIfNotEmpty(String msg) {
        if (StringUtils2.isEmpty(msg)) {
            return;
        }
        PopTipHelper.showPopTip(msg);
    }

    public void hideProgress() {
        WaitDialogHelper.dismissWait();
    }

    @Override public Context getContext() {
        return getActivity();
    }

    public Context getViewContext() {
        return getContext();
    }

    public void onResume() {
        super.onResume();
        // loadData runs only on the first resume. The flag is set after the call, so if loadData
        // throws, the next resume tries again.
        if (!resumedOnce) {
            onFirstResume();
            resumedOnce = true;
        }
    }


    private void onFirstResume() {
        loadData();
    }

    @Override public boolean onBackPressed() {
        return false;
    }

    protected abstract void loadData();

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The concrete class must directly extend BaseFragment2 with a concrete binding type, for
        // example Home extends BaseFragment2<FragmentHomeBinding> gives FragmentHomeBinding.class;
        // otherwise the casts fail.
        Type superType = getClass().getGenericSuperclass();
        Class vbClass = (Class) ((ParameterizedType) superType).getActualTypeArguments()[0];

        try {
            Method bindMethod =
                    vbClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class,
                            boolean.class);
            // Calls the binding class's static inflate(inflater, parent, attachToParent) with a
            // null receiver, using the fragment's own inflater and not attaching to the container.
            binding = (VB) bindMethod.invoke(null, getLayoutInflater(), container, false);
        } catch (NoSuchMethodException e) {
            // Reflection failures are rethrown unchecked, so a binding class without a matching
            // inflate method crashes view creation.
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
        return binding.getRoot();
    }

    public AppCompatActivity getAppCompatActivity() {
        if (getActivity() instanceof AppCompatActivity) {
            return (AppCompatActivity) getActivity();
        }
        return null;
    }

    public int getColor(@ColorRes int c) {
        return ContextCompat.getColor(getContext(), c);
    }

    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    public void onHideProgress() {
        hideProgress();
    }

    public void onShowProgress(String info) {
        showProgress(info);
    }

    public void onShowToast(String msg) {
        // Unlike BaseFragment, this routes to the popup tip and skips empty messages.
        showToastIfNotEmpty(msg);
    }
}
