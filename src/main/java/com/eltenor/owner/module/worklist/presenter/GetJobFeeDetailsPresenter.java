/*
 * Loads the fee breakdown of one job for the logged-in user's unit and passes it to a
 * JobFeeDetailsCallback. getJobFeeDetails builds a JSON body from the user's punitId and the jobId
 * and posts it to the fee-details endpoint. It parses the raw reply into JobFeeDetailsBean, and
 * the whole bean, not only its detail list, goes to onLoaded. Transport failures and exceptions
 * show the txt_failure resource text, while a non-zero ecode shows the server's msg.
 */
package com.eltenor.owner.module.worklist.presenter;

import android.content.Context;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.http.callback.ResponseCallback;
import com.eltenor.owner.base.architecture.manager.HttpManager;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.JobFeeDetailsBean;
import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.dialog.JsonUtil;
import com.eltenor.owner.dialog.JsonUtil2;
import com.eltenor.owner.dialog.Logger;
import com.eltenor.owner.module.worklist.callback.JobFeeDetailsCallback;
import com.eltenor.owner.platform.user.UserManager;

import java.util.HashMap;

public class GetJobFeeDetailsPresenter {
    /**
     * The tag is a fixed string rather than the class's simple name, so log lines start with a
     * lower-case g.
     */
    private static String TAG = "getJobFeeDetailsPresenter";
    private Context context;
    private JobFeeDetailsCallback view;

    public GetJobFeeDetailsPresenter(Context context, JobFeeDetailsCallback view) {
        this.context = context;
        this.view = view;
    }

    public void getJobFeeDetails(String jobId) {
        User user = UserManager.getInstance().getUser();
        // No request is made and no callback fires when no user is stored.
        if(user == null) return ;
        HashMap<String, String > param = new HashMap<String , String >();
        param.put("punitId", String.valueOf(user.getPunitId()));
        param.put("jobId", jobId);

        String data = JsonUtil2.toJson(param).toString();
        Logger.e(TAG, "---> getJobFeeDetails data:" + data);
        HttpManager.getInstance().request(ApiEndpoints.PATH_GET_JOB_FEE_DETAILS, data, new ResponseCallback() {
            @Override
            public void onFailure(Exception exception) {
                String err = context.getResources().getString(R.string.txt_failure);
                view.onError(err);
                Logger.log(TAG, "---> getJobFeeDetails onFailure ");
            }

            @Override
            public void onResponse(String s) {
                Logger.log(TAG, "---> getJobFeeDetails response:" + s);
                try{
                    JobFeeDetailsBean jobFeeDetailsBean = JsonUtil.fromJson(s, JobFeeDetailsBean.class);
                    // A null ecode fails the equals check and goes to onError with msg instead of
                    // throwing; with ecode "0" and a null data object no callback fires at all.
                    if("0".equals(jobFeeDetailsBean.ecode)){
                        // onLoaded fires only for at least one fee line. An empty list gives no
                        // callback, and a null detail list throws and is reported through onError.
                        if(jobFeeDetailsBean.data != null && jobFeeDetailsBean.data.detail.size() > 0){
                            view.onLoaded(jobFeeDetailsBean);
                        }
                    }else{
                        view.onError(jobFeeDetailsBean.msg);
                    }
                } catch(Exception e){
                    Logger.log(TAG, "---> getJobFeeDetails Exception" + e.getMessage());
                    view.onError(context.getResources().getString(R.string.txt_failure));
                }

            }
        });

    }
}
