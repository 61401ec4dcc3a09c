/*
 * Loads the full detail of one job and delivers it as a WorkDataBean to a WorkDataCallback.
 * getJobDetailById takes the unit id from its caller and posts the JSON body to the job-detail
 * endpoint. It decodes the reply in two stages: MediaUtils.parseResponse reads the status
 * envelope, then JsonUtil converts its data payload into WorkDataBean through a Gson TypeToken.
 * Transport failures and decode exceptions both show the txt_failure resource text, and a non-zero
 * status shows the server message.
 */
package com.eltenor.owner.module.worklist.presenter;

import android.content.Context;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.http.callback.ResponseCallback;
import com.eltenor.owner.base.architecture.manager.HttpManager;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.bean.WorkDataBean;
import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.dialog.JsonUtil;
import com.eltenor.owner.dialog.JsonUtil2;
import com.eltenor.owner.dialog.Logger;
import com.eltenor.owner.module.worklist.callback.WorkDataCallback;
import com.eltenor.owner.platform.user.UserManager;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class GetWorkDetailPresenter {
    private static String TAG = GetWorkDetailPresenter.class.getSimpleName();
    private Context context;
    private WorkDataCallback view;

    public GetWorkDetailPresenter(Context context, WorkDataCallback view) {
        this.context = context;
        this.view = view;
    }
    public void getJobDetailById(String jobId, Long punitId) {
        // The user check only gates the call; the punitId sent is the argument, so a null Long
        // goes out as "null".
        if(UserManager.getInstance().getUser() == null) return ;
        HashMap<String, String > param = new HashMap<String , String >();
        param.put("punitId", String.valueOf(punitId));
        param.put("jobId", jobId);
        String data = JsonUtil2.toJson(param).toString();
        HttpManager.getInstance().request(ApiEndpoints.PATH_GET_JOB_DETAIL_BY_ID, data, new ResponseCallback() {
            @Override
            public void onFailure(Exception exception) {
                String err = context.getResources().getString(R.string.txt_failure);
                view.onError(err);
                Logger.log(TAG, "---> getJobDetailById onFailure ");
            }

            @Override
            public void onResponse(String s) {
                Logger.log(TAG, "---> getJobDetailById response:" + s);
                try{
                    ResponseBean responseBean = MediaUtils.parseResponse(s);
                    if(responseBean.getStatusCode() == 0){
                        // The anonymous TypeToken subclass supplies the target type, and only the
                        // envelope's data part is decoded here, not the whole reply.
                        WorkDataBean workDataBean = JsonUtil.fromJsonByType(responseBean.getData(), new TypeToken<WorkDataBean>(){}.getType());
                        // A success whose payload decodes to null produces no callback, so the
                        // view receives neither onLoaded nor onError.
                        if(workDataBean != null) {
                            view.onLoaded(workDataBean);
                        }
                    }else{
                        view.onError(responseBean.getMessage());
                    }
                } catch(Exception e){
                    Logger.log(TAG, "---> getJobDetailById Exception" + e.getMessage());
                    view.onError(context.getResources().getString(R.string.txt_failure));
                }

            }
        });
    }
}
