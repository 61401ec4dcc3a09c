package com.eltenor.owner.platform.user.ui.popup;

import android.content.Context;
import android.view.animation.Animation;

import com.eltenor.owner.platform.user.R;

import f.a.d.a;
import f.a.d.c_2;

import razerdp.basepopup.BasePopupWindow;

/**
 * RegisterConfirmActivity keeps one instance and reuses it whenever registration is tried before
 * the agreement is ticked.
 */
public class PrivacyAgreeConfirmPopupWindow extends BasePopupWindow {

    public PrivacyAgreeConfirmPopupWindow(Context context) {
        super(context);
        P(R.layout.user_popup_privacy_agree_confirm);
    }

    @Override
    protected Animation x() {
        return c_2.a().b(new a()
                .j(0)
                .l(1)
        )
                .c();
    }
}
