/*
 * Requests one page of a unit's bills, filtered by state, through FileUploader's postData, and
 * passes a successful result to a PropFeeBillLoadView. onPayCallback builds a JSON body from
 * punitId, page and state, and shows progress when asked. The ResponseCallback then hides that
 * progress and either reports a failure string or parses the response into a PropFeeBillBean. The
 * Activity given to the constructor supplies the progress and error strings.
 */
package com.eltenor.owner.propfee.presenter;

import android.app.Activity;
import android.content.Context;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.PropFeeBillBean;
import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.request.FeeApi;
import com.eltenor.owner.module.pay.propfee.view.PayStatusCallback;
import com.eltenor.owner.module.pay.propfee.view.PropFeeBillLoadView;
import com.eltenor.owner.dialog.JsonUtil;
import com.eltenor.owner.dialog.JsonUtil2;
import com.eltenor.owner.platform.user.UserManager;

import java.util.HashMap;
import java.util.Map;

public class HouseListPresenterImpl implements PayStatusCallback {

    private Context context;
    private PropFeeBillLoadView view;
    private FeeApi model;

    public HouseListPresenterImpl(Activity context, PropFeeBillLoadView view) {
        this.context = context;
        this.view = view;
        model = FeeApi.getInstance();
    }

    @Override
    public void onPayCallback(final Long punitId, final int page, String state, final boolean showProgress) {
        final User user = UserManager.getInstance().getUser();

        // Without a logged-in user, nothing is requested and the view is not told.
        if (user == null)
            return;

        if (showProgress) {
            view.onShowProgress(context.getString(R.string.geting));
        }

        // Every value is sent as a string; for example, punitId 12 and page 2 become "12" and "2"
        // in the body.
        Map<String, String> params = new HashMap<>();
        params.put("punitId", String.valueOf(punitId));
        params.put("page", "" + page);
        params.put("state", state);

        String body = JsonUtil2.toJson(params).toString();

        FileUploader.getInstance().postData(ApiEndpoints.PATH_GET_PUNIT_BILL_LIST_NEW, body, new ResponseCallback() {
            @Override
            public void onError(Exception e) {
                if (showProgress) {
                    view.onHideProgress();
                }
                // Any transport error is shown as the fixed txt_getHouseList_failure string, and
                // the exception's own message is not used.
                view.onLoadError(context.getString(R.string.txt_getHouseList_failure));
            }

            @Override
            public void onSuccess(String response) {
                if (showProgress) {
                    view.onHideProgress();
                }

                PropFeeBillBean propFeeBillBean = JsonUtil.fromJson(response, PropFeeBillBean.class);
                // Only an ecode of "0" with non-null data reaches onBillLoaded; any other response
                // ends with no view call beyond hiding progress.
                if ("0".equals(propFeeBillBean.ecode) && propFeeBillBean.data != null) {
                    view.onBillLoaded(propFeeBillBean);
                }
            }
        });
    }

}
