/*
 * Shows a tool screen with a scroll refresh layout and a label reporting whether the RongIM client
 * is currently connected. The label is set once at view setup and again on every resume, so it
 * picks up status changes made while the screen was in the background, but not changes that happen
 * while it stays visible.
 */
package com.eltenor.owner.module.mine.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.databinding.SettingActivityToolBinding;

import io.rong.imlib.RongIMClient;

@Route(path = "/App/ActivityCommonTool")
public class ToolActivity extends BaseActivity2<SettingActivityToolBinding> {

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        RefreshConfig.initOfScroll(getContext(),viewBinding.mainRefreshLayout);
        setupEmpty();
        updateOnlineStatus();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        updateOnlineStatus();
    }
    
    /**
     * Reads the client's current connection status once; every state other than CONNECTED,
     * including connecting, gets the offline label and background.
     */
    private void updateOnlineStatus() {
        RongIMClient.ConnectionStatusListener.ConnectionStatus status = 
            RongIMClient.getInstance().getCurrentConnectionStatus();
        
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            viewBinding.imStatusText.setText("在线");
            viewBinding.imStatusText.setBackgroundResource(R.drawable.bg_im_status_online);
        } else {
            viewBinding.imStatusText.setText("离线");
            viewBinding.imStatusText.setBackgroundResource(R.drawable.bg_im_status_offline);
        }
    }

    private void setupEmpty() {
    }
}
