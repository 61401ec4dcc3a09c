/*
 * Shows the call settings screen at its router path, with a tip and two entries that send the user
 * to device settings for background start and auto-start. initViews looks up views in the layout
 * that initArgs sets, and it attaches a throttled listener to each entry; each listener keeps this
 * activity so it can start intents.
 */
package com.eltenor.owner.module.system;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.widget.TitleBarBuilder;

@Route(path = "/App/ActivityCommonSystemSetting")
public class SystemSettingActivity extends BaseActivity {
    private TitleBarBuilder titleBar;

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_system_setting);
    }


    @Override
    public void initViews() {
        titleBar = new TitleBarBuilder(this)
                .setLeftIcon(R.mipmap.back)
                .setCenterText("通话设置")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setListeners();

        ((TextView) findViewById(R.id.tip)).setText(getString(R.string.system_setting_tip, AppConfig.AppName));

        ((TextView) findViewById(R.id.goInAutoStart)).setText(getString(R.string.go_in_auto_start, AppConfig.AppName));

        // Each listener holds this activity and starts its intent from it.
        findViewById(R.id.goInBackgroundStart).setOnClickListener(new BackgroundStartListener(this));

        findViewById(R.id.goInAutoStart).setOnClickListener(new AutoStartListener(this));

    }


    @Override
    public void initEvents() {

    }


}
