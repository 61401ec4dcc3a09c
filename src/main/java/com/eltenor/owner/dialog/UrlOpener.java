package com.eltenor.owner.dialog;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meltevel.community.common.util.StringUtils2;

/**
 * Opens a page, such as a pay page, in the app's web screen.
 */
public class UrlOpener {

    public static void open(Context context, String url) {
        if (StringUtils2.isEmpty(url)) {
            return;
        }
        ARouter.getInstance().build("/Library/ActivityWebEx")
                .withString("url", url)
                .navigation(context);
    }
}
