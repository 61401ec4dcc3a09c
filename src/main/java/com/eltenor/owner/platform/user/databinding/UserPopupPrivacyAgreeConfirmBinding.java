/*
 * Wraps the inflated user_popup_privacy_agree_confirm layout and exposes only its root
 * LinearLayout. No child views are looked up, so bind cannot fail for a missing ID.
 */
package com.eltenor.owner.platform.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.platform.user.R;

/**
 * @desc：隐私协议二次确认提示相关生成布局类
 */
public final class UserPopupPrivacyAgreeConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private UserPopupPrivacyAgreeConfirmBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserPopupPrivacyAgreeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserPopupPrivacyAgreeConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; the root is attached by hand so that bind
        // receives it rather than the parent.
        View root = inflater.inflate(R.layout.user_popup_privacy_agree_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserPopupPrivacyAgreeConfirmBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation, so a null root is rejected explicitly here rather than
        // failing later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new UserPopupPrivacyAgreeConfirmBinding((LinearLayout) rootView);
    }
}
