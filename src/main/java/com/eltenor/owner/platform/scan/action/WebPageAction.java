/*
 * Fallback handler for scans whose text UrlUtils accepts as a URL. execute hides progress, opens
 * the text in the app's web view and finishes the scanning activity.
 */
package com.eltenor.owner.platform.scan.action;

import androidx.appcompat.app.AppCompatActivity;

import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.UrlUtils;

/**
 * 网页相关扫描操作
 */
public class WebPageAction extends BaseScanAction {

    public WebPageAction(AppCompatActivity activity, String data, ProgressListener2 callback) {
        super(activity, data, callback);
    }

    @Override
    public void execute() {
        getCallback().onHideProgress();
        WebViewEx.navigation(getData());
        getActivity().finish();
    }

    @Override
    public boolean canHandle() {
        if (StringUtils2.isEmpty(getData())) {
            return false;
        }
        // Non-empty text is checked and later opened as it stands; it is not trimmed or otherwise
        // altered here.
        return UrlUtils.isUrl(getData());
    }
}
