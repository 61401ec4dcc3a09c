/*
 * Supplies the loading state for notice loading. It reuses the notice empty layout and, after the
 * base setup, sets its message text to "loading...".
 */
package com.eltenor.owner.module.main.load;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.eltenor.owner.R;
import com.meltevel.community.common.loading.callback.Callback;

public class NoticeLoadingCallback extends Callback {

    @Override
    protected int getLayoutId() {
        return R.layout.data_notice_empty_view;
    }

    @Override
    protected boolean onReload(Context context, View view) {
        return true;
    }

    @Override
    protected void onViewCreated(Context context, View view) {
        // The base setup runs first, so the loading text set on message_text is what the shared
        // layout shows.
        super.onViewCreated(context, view);
        ((TextView) view.findViewById(R.id.message_text)).setText("正在加载中...");
    }
}
