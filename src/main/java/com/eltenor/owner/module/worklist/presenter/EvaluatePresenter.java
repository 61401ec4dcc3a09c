/*
 * Submits an evaluation of one job, made of a level and free-text content, and reports the outcome
 * to a WorkListView. evaluateWork builds a four-entry map, serialises it with JsonUtil2 and posts
 * it to the evaluate endpoint. The callback sends a zero status to onDone. Every other outcome,
 * whether a transport failure, a server error or a parse exception, goes to showToast3 as a
 * message.
 */
package com.eltenor.owner.module.worklist.presenter;

import android.content.Context;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.http.callback.ResponseCallback;
import com.eltenor.owner.base.architecture.manager.HttpManager;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.dialog.JsonUtil2;
import com.eltenor.owner.dialog.Logger;
import com.eltenor.owner.module.worklist.callback.WorkListView;
import com.eltenor.owner.platform.user.UserManager;

import java.util.HashMap;

public class EvaluatePresenter {

    private static String TAG = EvaluatePresenter.class.getSimpleName();
    private Context context;
    private WorkListView view;

    public EvaluatePresenter(Context context, WorkListView view) {
        this.context = context;
        this.view = view;
    }

    public void evaluateWork(String jobId, Long punitId, String level, String content) {
        // Returns with no request and no view callback when no user is logged in; the unit id sent
        // comes from the caller, not from that user.
        if(UserManager.getInstance().getUser() == null) return ;
        HashMap<String, String > param = new HashMap<String , String >();

        // A null punitId is sent as the string "null", since the Long goes through
        // String.valueOf(Object).
        param.put("punitId", String.valueOf(punitId));
        param.put("jobId", jobId);
        param.put("level", level);
        param.put("content", content);

        String data = JsonUtil2.toJson(param).toString();
        Logger.e(TAG, "---> EvaluateWork data:" + data);
        HttpManager.getInstance().request(ApiEndpoints.PATH_EVALUATE_JOB, data, new ResponseCallback() {
            @Override
            public void onFailure(Exception exception) {
                String err = context.getResources().getString(R.string.txt_failure);
                view.showToast3(err);
                Logger.log(TAG, "---> EvaluateWork onFailure ");
            }

            @Override
            public void onResponse(String s) {
                Logger.log(TAG, "---> EvaluateWork response:" + s);
                try{
                    ResponseBean responseBean = MediaUtils.parseResponse(s);
                    if(responseBean.getStatusCode() == 0){
                        view.onDone();
                    } else {
                        view.showToast3(responseBean.getMessage());
                    }
                } catch(Exception e){
                    Logger.log(TAG, "---> EvaluateWork Exception" + e.getMessage());
                    // Unlike transport failures, which show the fixed txt_failure string, parse
                    // errors show the exception's own message text.
                    view.showToast3(e.getMessage());
                }

            }
        });
    }
}
