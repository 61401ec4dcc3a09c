/*
 * Submits a review decision for one record and reports back to a VerifyView. verifyArticle reads
 * the signed-in user's unit id and posts the id, result and note as JSON through FileUploader. The
 * callback calls onVerifySuccess on status 0 and otherwise shows a message: the server message,
 * the generic failure text on transport failure, or the exception message when parsing fails.
 */
package com.eltenor.owner.module.article;

import android.content.Context;

import com.eltenor.owner.R;
import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.dialog.JsonUtil2;
import com.eltenor.owner.dialog.Logger;
import com.eltenor.owner.platform.user.UserManager;

import java.util.HashMap;

public class VerifyPresenter {

    private static String TAG = "VerifyPresenter";
    private VerifyView view;
    private Context context;


    public VerifyPresenter(Context context, VerifyView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 提交审核结果
     *
     * @param id      记录 id
     * @param state   审核结果，"1" 通过，"2" 不通过
     * @param opinion 审核意见
     */
    public void verifyArticle(String id, String state, String opinion) {
        // Returns without any callback when no user is signed in, so the view gets no feedback in
        // that case.
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("punitId", String.valueOf(user.getPunitId()));
        param.put("irId", id);
        // state goes through unchanged, so the caller's "1" or "2" is what the server receives as
        // result.
        param.put("result", state);
        param.put("note", opinion);

        String data = JsonUtil2.toJson(param).toString();

        Logger.error(TAG, "---> verifyArticle data:" + data);
        FileUploader.getInstance().postData(ApiEndpoints.PATH_CHECK_ITEMS_RELEASE, data, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                String failure = context.getResources().getString(R.string.txt_failure);
                view.showMessage(failure);
                Logger.debug(TAG, "---> verifyArticle onFailure ");
            }

            @Override
            public void onSuccess(String response) {
                Logger.debug(TAG, "---> verifyArticle response:" + response);
                try {
                    ResponseBean responseBean = MediaUtils.parseResponse(response);
                    if (responseBean.getStatusCode() == 0) {
                        view.onVerifySuccess();
                    } else {
                        view.showMessage(responseBean.getMessage());
                    }
                } catch (Exception e) {
                    Logger.debug(TAG, "---> verifyArticle Exception" + e.getMessage());
                    // Unlike a transport failure, a parse problem shows the exception's own
                    // message, which can be null.
                    view.showMessage(e.getMessage());
                }
            }
        });
    }
}
