/*
 * Lets code show a message and a progress tip, then hide it, and reach the screen's lifecycle
 * owner and context without a concrete Activity.
 */
package com.eltenor.owner.base.architecture.base.view;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

/**
 * 请求view相关基类
 */
public interface BaseView {

    void onShowToast(String msg);

    void onShowProgress(String tip);

    void onHideProgress();

    LifecycleOwner getLifecycleOwner();

    Context getViewContext();
}
