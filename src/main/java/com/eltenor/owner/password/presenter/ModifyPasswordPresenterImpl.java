/*
 * Changes the signed-in user's password by posting the old and new passwords to the update
 * endpoint and reporting the result to a ModifyPasswordView. Without a user the call returns
 * silently. A reply with ecode "0" triggers onModifySuccess; any other ecode passes the server msg
 * to onModifyFailure.
 */
package com.eltenor.owner.password.presenter;

import android.app.Activity;
import android.content.Context;

import com.eltenor.owner.R;
import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.base.architecture.http.HttpManager;
import com.eltenor.owner.base.architecture.net.callback.StringCallback;
import com.eltenor.owner.bean.RegistBean;
import com.eltenor.owner.password.contract.ModifyPasswordPresenter;
import com.eltenor.owner.password.contract.ModifyPasswordView;
import com.eltenor.owner.util.JsonUtils;
import com.eltenor.owner.util.ParamsUtils;
import com.eltenor.owner.platform.user.UserManager;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordPresenterImpl implements ModifyPasswordPresenter {

    private Context context;
    private ModifyPasswordView view;

    public ModifyPasswordPresenterImpl(Activity activity, ModifyPasswordView view) {
        this.context = activity;
        this.view = view;
    }

    @Override
    public void modifyPassword(String oldPassword, String newPassword) {

        if (UserManager.getInstance().getUser() == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();

        params.put("oldPass", oldPassword);
        params.put("newPass", newPassword);

        String requestBody = ParamsUtils.toJson(params).toString();

        HttpManager.getInstance().post(ApiEndpoints.PATH_UPDATE_PASSWORD, requestBody, new StringCallback() {
            @Override
            public void onFailure(Exception e) {
                // Network failures show a fixed localized message from resources instead of the
                // exception text. That lookup is why the Activity context is kept from the
                // constructor.
                view.onModifyFailure(context.getResources().getString(R.string.txt_modify_failure));
            }

            @Override
            public void onSuccess(String s) {
                // RegistBean is used here only for its ecode and msg.
                RegistBean baseBean = JsonUtils.fromJson(s, RegistBean.class);
                if ("0".equals(baseBean.ecode)) {
                    view.onModifySuccess();
                }else {
                    view.onModifyFailure(baseBean.msg);
                }
            }
        });
    }
}
