/*
 * Sends a house code change for one house to the server and reports the outcome to a
 * HouseCodeView. submitHouseCode validates the code, builds a JSON body of burId, houseCode and
 * punitId, and posts it through FileUploader. The response callback parses a ReturnBean and calls
 * onSuccess or onError on the view.
 */
package com.eltenor.owner.module.house.code;

import android.app.Activity;
import android.content.Context;

import com.eltenor.owner.R;
import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.bean.ReturnBean;
import com.eltenor.owner.dialog.JsonUtil;
import com.eltenor.owner.dialog.JsonUtil2;
import com.eltenor.owner.dialog.Logger;
import com.eltenor.owner.platform.user.UserManager;
import com.meltevel.community.dialog.PopTipHelper;

import java.util.HashMap;

/**
 * 房屋code 修改 入参
 */
public class HouseCodePresenter {

    private Context context;

    private static String TAG = "HouseCodePresenter";

    private HouseCodeView view;
    public HouseCodePresenter(Activity context, HouseCodeView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 提交房屋密码到服务器
     */
    public void submitHouseCode(String houseCode,long burId, long punitId) {
        // Codes shorter than 6 characters, including empty ones, are rejected before any request;
        // longer ones pass this check.
        if (houseCode.isEmpty() || houseCode.length() < 6) {
            view.onError("请输入正确的密码");
            return;
        }

        // With no logged-in user the method returns silently, so the view gets neither callback.
        if (UserManager.getInstance().getUser() == null) {
            return;
        }

        // Every value is sent as a string; for example, burId 12 becomes "12".
        HashMap<String, String> params = new HashMap<>();
        params.put("burId",burId+"");
        params.put("houseCode",houseCode+"");
        params.put("punitId",punitId + "");
        String requestBody = JsonUtil2.mapToJson(params).toString();

        FileUploader.getInstance().postData(ApiEndpoints.PATH_UPDATE_HOUSE_CODE  , requestBody, new ResponseCallback() {
            @Override
            public void onFailure(Exception ex) {
                PopTipHelper.showPopTip(R.string.txt_getHouseList_failure );
                Logger.e(TAG, "---> addHouse onFailure");
            }

            @Override
            public void onResponse(String response) {
                Logger.e(TAG, "---> addHouse response:" + response);
                ReturnBean returnBean = JsonUtil.fromJson(response, ReturnBean.class);
                // An ecode of "0" means success; any other value, including null, reports the
                // server's msg as an error.
                if ("0".equals(returnBean.getEcode())) {
                    view.onSuccess("修改成功");
                } else {
                    view.onError(returnBean.msg);
                }

            }
        });

    }

}
