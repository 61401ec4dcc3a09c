/*
 * Changes the account's phone number by posting a JSON body with the new mobile and the
 * verification code to the change-mobile endpoint, through FileUploader's callback API. Progress
 * opens first, and the no-user path and both response paths close it. Text for transport failures
 * comes from the activity's resources, while server rejections show the server's own message.
 */
package com.eltenor.owner.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import com.eltenor.owner.R;
import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.dialog.JsonUtil2;
import com.eltenor.owner.mvp.contract.PhoneModifyContract;
import com.eltenor.owner.mvp.contract.PhoneModifyView;
import com.eltenor.owner.platform.user.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机号修改
 */
public class PhoneModifyPresenter implements PhoneModifyContract {

    private PhoneModifyView view;

    private Context context;

    public PhoneModifyPresenter(Activity activity, PhoneModifyView phoneModifyView) {
        this.context = activity;
        this.view = phoneModifyView;
    }


    /**
     * 提交手机号修改
     */
    @Override
    public void submitPhoneChange(String mobile,String vcode) {

        // With no view, nothing is shown or sent.
        if (view == null) {
            return;
        }

        view.showModifyLoading();

        User user = UserManager.getInstance().getUser();
        // Progress is already visible here, so the missing-user path must hide it before
        // returning.
        if(user == null) {
            view.hideProgress();
            return;
        }

        //手机号修改
        Map<String, String> params = new HashMap<>();
        params.put("mobile",mobile);
        params.put("vcode",vcode);
        // JsonUtil2 serialises the two-entry map into the request body string.
        String changephoneJson = JsonUtil2.toJson(params).toString();
        final String changephoneUrl = ApiEndpoints.PATH_CHANGE_MOBILE;
        FileUploader.getInstance().postData(changephoneUrl, changephoneJson, new ResponseCallback() {
            @Override
            public void onFailure(Exception commonException) {
                if (view == null) {
                    return;
                }
                //失败
                view.showModifyError(context.getResources().getString(R.string.txt_modify_failure));
                view.hideProgress();
            }

            @Override
            public void onSuccess(String result) {
                if (view == null) {
                    return;
                }
                //成功
                ResponseBean responseBean = MediaUtils.parseResponse(result);
                // A status code of 0 counts as success; any other code shows the server's message
                // instead.
                if (responseBean.getStatusCode() == 0) {
                    view.showModifySuccess("修改成功，请用修改的手机号重新登录");
                } else {
                    //失败
                    view.showModifyError(responseBean.getMessage());
                }
                // Reached after either branch, so progress closes on both success and server
                // rejection.
                view.hideProgress();
            }
        });
    }
}
