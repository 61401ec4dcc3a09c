/*
 * Full-screen QR and barcode scanner built on the HMS scan kit RemoteView. onInitView creates the
 * view, adds it to the container and attaches the close and flashlight listeners. Each lifecycle
 * callback is forwarded to the view after a null check. onResult takes the first non-empty decode,
 * shows progress, and offers the text first to PatrolPointAction and then to WebPageAction. The
 * first action whose canHandle passes runs, which hides progress and finishes the activity. If
 * neither accepts the text, a toast reports an invalid code.
 */
package com.eltenor.owner.platform.scan.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.platform.scan.action.BaseScanAction;
import com.eltenor.owner.platform.scan.action.PatrolPointAction;
import com.eltenor.owner.platform.scan.action.WebPageAction;
import com.eltenor.owner.platform.scan.databinding.ScanActivityBinding;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.meltevel.community.common.util.StringUtils2;

/**
 * 二维码扫描
 */
@Route(path = "/Scan/ActivityMain")
public class ScanActivity extends BaseActivity2<ScanActivityBinding> implements OnResultCallback {

    /**
     * Package-private so FlashClickListener can read and switch the light. It is null until
     * onInitView runs, which is why every lifecycle method checks it.
     */
    RemoteView remoteView;

    @Override
    protected void onBeforeInitView(Bundle savedInstanceState) {
        super.onBeforeInitView(savedInstanceState);
        // Window features must be requested before content is set, so the request happens here
        // rather than later.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Limits decoding to the QR code and article-number formats given here.
        remoteView = new RemoteView.Builder().setContext(this)
                .setBoundingBox(null)
                .setFormat(HmsScanBase.QRCODE_SCAN_TYPE, HmsScan.ARTICLE_NUMBER_FORM)
                .build();
        remoteView.setOnResultCallback(this);

        // The kit decides when the torch button is visible. Otherwise the row is GONE and takes no
        // layout space.
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean b) {
                //是否显示手电筒按钮
                viewBinding.llFlashLight.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });

        // Passes the saved state to the view so that its lifecycle starts in step with the
        // activity. The overrides below forward the remaining callbacks.
        remoteView.onCreate(savedInstanceState);
        //设置布局参数
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        //将布局加入预览视图
        viewBinding.flContainer.addView(remoteView, params);
        viewBinding.ivClose.setOnClickListener(new CloseClickListener(this));
        viewBinding.llFlashLight.setOnClickListener(new FlashClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (remoteView != null) {
            remoteView.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (remoteView != null) {
            remoteView.onPause();
        }
    }

    @Override
    public void onResult(HmsScan[] results) {
        // Results that are null or empty, or whose first entry has empty text, are ignored without
        // a toast. Only the first result is used.
        if (results != null && results.length > 0 && !StringUtils2.isEmpty(results[0].getOriginalValue())) {
            String result = results[0].getOriginalValue();


            showProgress("正在获取");

            if (StringUtils2.isEmpty(result)) {
                showToast("无效的二维码");
                hideProgress();
                return;
            }

            // Lets an action hide the progress shown above before it navigates away.
            BaseScanAction.ProgressListener2 progressListener2 = new BaseScanAction.ProgressListener2() {
                @Override
                public void onHideProgress() {
                    hideProgress();
                }
            };

            // 巡更点优先
            BaseScanAction baseScanAction = new PatrolPointAction(getAppCompat(), result, progressListener2);
            if (baseScanAction.canHandle()) {
                baseScanAction.execute();
                return;
            }

            // 其他处理
            baseScanAction = new WebPageAction(getAppCompat(), result, progressListener2);
            if (baseScanAction.canHandle()) {
                baseScanAction.execute();
                return;
            }
            // Reached when neither action accepts the text, for example JSON with an unknown type
            // or text that is not a URL. The activity is not finished here.
            showToast("无效的二维码");
            hideProgress();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (remoteView != null) {
            remoteView.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (remoteView != null) {
            remoteView.onStart();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (remoteView != null) {
            remoteView.onStop();
        }
    }
}
