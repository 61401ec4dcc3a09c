/*
 * Fills the error view with the message and a close handler when the activity's LoadService
 * converts its error callback.
 */
package com.eltenor.owner.platform.call.rh.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.eltenor.owner.platform.call.rh.R;
import com.meltevel.community.init.load.core.ConvertCallback;

class InitErrorViewBinder implements ConvertCallback {
    final CallFromWebRTCActivity activity;
    final String message;

    InitErrorViewBinder(CallFromWebRTCActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void convert(Context context, View view) {
        // The error layout must contain tv_message and tv_close; if either is missing,
        // findViewById returns null and the next call fails.
        TextView tv = view.findViewById(R.id.tv_message);
        tv.setText(message);
        View tvClose = view.findViewById(R.id.tv_close);
        tvClose.setOnClickListener(new CloseClickListener(this));
    }
}
