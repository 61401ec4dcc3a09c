/*
 * Requests the pay order list from a given start time up to now, and reports the decoded result to
 * a ParkFeeHistoryView. The query is built as a string map, turned into JSON by JsonUtil2 and sent
 * through the shared NetClient. The callback parses the reply with JsonUtil and routes it by its
 * ecode.
 */
package com.eltenor.owner.parking.presenter;

import android.app.Activity;
import android.content.Context;

import com.eltenor.owner.R;
import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.base.architecture.net.NetClient;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.bean.ParkFeeHistoryBean;
import com.eltenor.owner.dialog.JsonUtil;
import com.eltenor.owner.dialog.JsonUtil2;
import com.eltenor.owner.parking.contract.ParkFeeHistoryPresenter;
import com.eltenor.owner.parking.contract.ParkFeeHistoryView;

import java.util.HashMap;

public class ParkFeeHistoryPresenterImpl implements ParkFeeHistoryPresenter {

    private Context context;
    private ParkFeeHistoryView view;

    public ParkFeeHistoryPresenterImpl(Activity context, ParkFeeHistoryView mViewListener) {
        this.context = context;
        this.view = mViewListener;
    }

    @Override
    public void queryHistory(long beginTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("beginTime", beginTime + "");
        // System.currentTimeMillis() / 1000 gives whole seconds, so 1,234,567 ms becomes "1234".
        // beginTime is sent unchanged, so the caller must pass it in the same unit.
        params.put("endTime", System.currentTimeMillis() / 1000 + "");
        String jsonContent = JsonUtil2.toJson(params).toString();
        NetClient.getInstance().request(ApiEndpoints.PATH_GET_PAY_ORDER_LIST,
            jsonContent,
            new ResponseCallback() {
                @Override
                public void onSuccess(String data) {
                    ParkFeeHistoryBean feeHistoryBean = JsonUtil.fromJson(data, ParkFeeHistoryBean.class);
                    // Only an ecode of "0" counts as success; any other code passes the server's
                    // msg to onError.
                    if (("0").equals(feeHistoryBean.ecode)) {
                        view.onHistoryLoaded(feeHistoryBean);
                        return;
                    }
                    view.onError(feeHistoryBean.msg);
                }

                @Override
                public void onError(Exception ex) {
                    // A network failure reports a localized message, then calls onHistoryFinished
                    // with an empty string; the success and server-error paths do not call it.
                    view.onError(context.getString(R.string.error_network_error));
                    view.onHistoryFinished("");
                }
            });
    }
}
