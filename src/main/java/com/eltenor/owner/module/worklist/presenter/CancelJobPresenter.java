/*
 * Sends a cancel request for one job and reports the outcome to a WorkListCallback. cancelJob puts
 * the unit id, job id and note into a map and serialises it with JsonUtil2, then hands the text to
 * HttpManager under the cancel endpoint. The anonymous ResponseCallback sends a transport failure,
 * a non-zero status or a parsing exception to showError24, and a zero status to onRetry. The
 * Context is kept only to read the failure string resource.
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
import com.eltenor.owner.module.worklist.callback.WorkListCallback;
import com.eltenor.owner.platform.user.UserManager;

import java.util.HashMap;

public class CancelJobPresenter {
    private static String TAG = CancelJobPresenter.class.getSimpleName();
    private Context context;
    private WorkListCallback view;

    public CancelJobPresenter(Context context, WorkListCallback view) {
        this.context = context;
        this.view = view;
    }

    public void cancelJob(String jobId, Long punitId, String note) {
        // Without a logged-in user the method returns silently, so the view gets neither onRetry
        // nor showError24; the stored user's own unit id is not used.
        if(UserManager.getInstance().getUser() == null) return ;
        HashMap<String, String > param = new HashMap<String , String >();
        // punitId is a boxed Long, so String.valueOf takes the Object overload: a null id is sent
        // as the text "null" rather than throwing.
        param.put("punitId", String.valueOf(punitId));
        param.put("jobId", jobId);
        param.put("note", note);

        String data = JsonUtil2.toJson(param).toString();
        Logger.e(TAG, "---> cancelJob data:" + data);
        HttpManager.getInstance().request(ApiEndpoints.PATH_CANCEL_JOB, data, new ResponseCallback() {
            @Override
            public void onFailure(Exception exception) {
                String err = context.getResources().getString(R.string.txt_failure);
                view.showError24(err);
                Logger.log(TAG, "---> cancelJob onFailure ");
            }

            @Override
            public void onResponse(String s) {
                Logger.log(TAG, "---> cancelJob response:" + s);
                try{
                    ResponseBean responseBean = MediaUtils.parseResponse(s);
                    // A status code of 0 is the only value treated as success; any other code
                    // shows the server's message text instead.
                    if(responseBean.getStatusCode() == 0){
                        view.onRetry();
                    } else {
                        view.showError24(responseBean.getMessage());
                    }
                } catch(Exception e){
                    Logger.log(TAG, "---> cancelJob Exception" + e.getMessage());
                    view.showError24(e.getMessage());
                }

            }
        });
    }
}
