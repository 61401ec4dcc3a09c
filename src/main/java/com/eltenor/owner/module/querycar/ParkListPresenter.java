/*
 * Fetches the parking-lot list. fetchParkList turns the parameter map into a JSON body, and
 * requestParkList posts it to the lot-list endpoint. When the reply's ecode is "0", its data field
 * is converted into ParkBean objects for onParksLoaded; every other outcome calls onParkListFailed
 * with an empty message. Each view call first checks that view is not null.
 */
package com.eltenor.owner.module.querycar;

import android.content.Context;

import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.bean.ParkBean;
import com.eltenor.owner.dialog.JsonUtil2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ParkListPresenter {

    private ParkListView view;
    private Context context;

    public ParkListPresenter(Context context, ParkListView view) {
        this.context = context;
        this.view = view;
    }


    private void requestParkList(String path, String params) {
        FileUploader.getInstance().postData(path, params, new ResponseCallback() {
            @Override
            public void onFailure(Exception ohException) {
                if (view != null) {
                    view.onParkListFailed("");
                }
            }

            @Override
            public void onSuccess(String data) {
                // A non-"0" ecode or any parse error is reported as a failure with an empty message.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getString throws JSONException when ecode or data is missing, and the catch
                    // below reports that as a failure.
                    String ecode = jsonObject.getString("ecode");
                    if ("0".equals(ecode)) {
                        String jsonList = jsonObject.getString("data");
                        // data is read as a JSON string and then converted into ParkBean objects
                        // by JsonUtil2.
                        ArrayList<ParkBean> list = JsonUtil2.toList(jsonList, ParkBean.class);
                        if (view != null) {
                            view.onParksLoaded(list);
                        }
                    } else if (view != null) {
                        view.onParkListFailed("");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (view != null) {
                        view.onParkListFailed("");
                    }
                } catch (Exception e) {
                    if (view != null) {
                        view.onParkListFailed("");
                    }
                }
            }
        });
    }

    public void fetchParkList(HashMap<String, String> params) {
        String data = JsonUtil2.toJson(params).toString();
        requestParkList(ApiEndpoints.PATH_GET_PUNIT_LIST, data);
    }
}
