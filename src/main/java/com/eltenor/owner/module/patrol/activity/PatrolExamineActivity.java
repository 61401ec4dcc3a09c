/*
 * Screen reached through its ARouter path that sets up a scroll-style refresh layout and a scan
 * button. Tapping the button opens the scan screen by route path.
 */
package com.eltenor.owner.module.patrol.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.databinding.PatrolActivityExamineBinding;
import com.meltevel.community.common.util.ViewUtils;

@Route(path = "/App/ActivityPatrolExamine")
public class PatrolExamineActivity extends BaseActivity2<PatrolActivityExamineBinding> {

	@Override
	protected void onInitView(Bundle savedInstanceState) {
		initRefreshConfig();
		initScanButton();
	}

	private void initScanButton() {
		viewBinding.scanButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Navigation is by path string, so the target screen must be registered under
				// "/Scan/ActivityMain" for this tap to open anything.
				ARouter.getInstance().build("/Scan/ActivityMain").navigation();
			}
		});
	}

	private void initRefreshConfig() {
		RefreshConfig.initOfScroll(getContext(), viewBinding.refreshLayout);
		// The scan button's click effect is applied here, before initScanButton attaches its
		// listener.
		ViewUtils.applyClickEffect(viewBinding.scanButton);
	}


}
