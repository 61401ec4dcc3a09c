/*
 * Fragment that inflates its view binding by reflection from its generic type argument and calls
 * the subclass's loadData every time its view is created. Toast and progress requests go to shared
 * dialog helpers, and getContext returns the host activity.
 */
package com.eltenor.owner.base.architecture.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.dialog.PopTipHelper;
import com.meltevel.community.dialog.WaitDialogHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseNoCacheFragment2<VB extends ViewBinding> extends Fragment {

    protected VB binding;

    public void showToastIfNotEmpty(String msg) {
        if (StringUtils2.isEmpty(msg)) {
            return;
        }
        PopTipHelper.showPopTip(msg);
    }

    @Override public Context getContext() {
        return getActivity();
    }

    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {

        Type superType = getClass().getGenericSuperclass();
        // The concrete class must directly extend BaseNoCacheFragment2 with a concrete binding
        // type, or these casts fail.
        Class vbClass = (Class) ((ParameterizedType) superType).getActualTypeArguments()[0];
        try {
            Method bindMethod =
                    vbClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class,
                            boolean.class);
            // Calls the binding's static inflate method with a null receiver and does not attach
            // the view to the container.
            binding = (VB) bindMethod.invoke(null, getLayoutInflater(), container, false);
        } catch (NoSuchMethodException e) {
            // Reflection failures are rethrown unchecked and stop view creation.
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }

        // Runs on every view creation, before the root is returned and before onViewCreated, so
        // the binding exists but is not yet attached.
        initLayout();

        return binding.getRoot();
    }

    private void initLayout() {
        loadData();
    }

    public int getColor(@ColorRes int c) {
        return ContextCompat.getColor(getContext(), c);
    }

    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    public Context getViewContext() {
        return getContext();
    }

    public void onShowToast(String msg) {
        showToastIfNotEmpty(msg);
    }

    public void onShowProgress(String info) {
        WaitDialogHelper.showWait(info);
    }

    public void onHideProgress() {
        WaitDialogHelper.dismissWait();
    }

    protected abstract void loadData();

}
