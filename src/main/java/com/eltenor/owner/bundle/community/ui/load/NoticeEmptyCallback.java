/*
 * Empty-state page for the loading framework. It inflates data_notice_empty_view, sets the message
 * text to a fixed string once the view is created, and returns true from onReloadEvent.
 */
package com.eltenor.owner.bundle.community.ui.load;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.eltenor.owner.bundle.community.R;
import com.meltevel.community.common.loading.callback.Callback;

public class NoticeEmptyCallback extends Callback {
    @Override
    protected int getLayoutId() {
        return R.layout.data_notice_empty_view;
    }

    @Override
    protected void onViewCreated(Context context, View view) {
        super.onViewCreated(context, view);
        TextView messageText = view.findViewById(R.id.message_text);
        messageText.setText("暂未发布公告");
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }

}
