package com.meltevel.community.init.load.core;

import android.content.Context;
import android.view.View;

/**
 * Fills in the view of one state page (e.g. the message of an error page).
 */
public interface ConvertCallback {
    void convert(Context context, View view);
}
