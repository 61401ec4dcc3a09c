/*
 * Builds a QR code payload for the logged-in user and shows it in a PasscodeView. The user's
 * mobile, the current time in seconds and the ruid are put into an ordered JSON object. That
 * object is encrypted by CryptoUtil and wrapped, together with type 2, into an outer JSON string.
 */
package com.eltenor.owner.report.upload;

import com.alibaba.fastjson.JSONObject;
import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.dialog.CryptoUtil;
import com.eltenor.owner.passcode.contract.PasscodeView;
import com.eltenor.owner.platform.user.UserManager;

public class ReportPresenter implements Destroyable {

    private PasscodeView view;

    public ReportPresenter(PasscodeView v) {
        this.view = v;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    /**
     * 生成二维码
     */
    public void upload() {
        User user = UserManager.getInstance().getUser();
        if (user == null || view == null) return;
        view.showContent();
        try {
            // Passing true keeps insertion order, so the inner object serializes as m, t, d and
            // the outer one as content, type.
            JSONObject all = new JSONObject(true);
            JSONObject jsonObject = new JSONObject(true);
            jsonObject.put("m", user.getMobile());
            jsonObject.put("t", System.currentTimeMillis() / 1000 + "");
            jsonObject.put("d", user.getRuid());
            all.put("content", CryptoUtil.encrypt(jsonObject.toJSONString(), "YOUR_KEY"));
            all.put("type", 2);
            String result = all.toJSONString();
            if (view == null) return;
            view.showQrCode(result);
        } catch (Exception e) {
            if (view == null) return;
            view.showError(e.getMessage());
        }
    }
}
