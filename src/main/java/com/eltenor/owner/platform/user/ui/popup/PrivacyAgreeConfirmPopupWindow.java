/*
 * Inflates a fixed layout as a BasePopupWindow and fades it in on show, from fully transparent to
 * fully opaque. RegisterConfirmActivity anchors it to its agreement row during the shake and
 * dismisses it when the shake ends.
 */
package com.eltenor.owner.platform.user.ui.popup;

import android.content.Context;
import android.view.animation.Animation;

import com.eltenor.owner.platform.user.R;

import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

import razerdp.basepopup.BasePopupWindow;

public class PrivacyAgreeConfirmPopupWindow extends BasePopupWindow {

    public PrivacyAgreeConfirmPopupWindow(Context context) {
        super(context);
        setContentView(R.layout.user_popup_privacy_agree_confirm);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withAlpha(new AlphaConfig()
                .from(0)
                .to(1)
        )
                .toShow();
    }
}
