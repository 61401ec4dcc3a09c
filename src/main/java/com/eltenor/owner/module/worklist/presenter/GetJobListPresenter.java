/*
 * Requests one page of jobs for the logged-in user's unit, filtered by a pay flag, and delivers
 * the parsed JobListBean to a JobListCallback. getJobListByRuid turns the int page into text,
 * serialises the three parameters, and posts them to the second job-list endpoint. Unlike the
 * records presenter, a success code reaches onLoaded even when the list inside is empty, so the
 * view must handle empty pages itself.
 */
package com.eltenor.owner.module.worklist.presenter;

import android.content.Context;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.http.callback.ResponseCallback;
import com.eltenor.owner.base.architecture.manager.HttpManager;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.JobListBean;
import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.dialog.JsonUtil;
import com.eltenor.owner.dialog.JsonUtil2;
import com.eltenor.owner.dialog.Logger;
import com.eltenor.owner.module.worklist.callback.JobListCallback;
import com.eltenor.owner.platform.user.UserManager;

import java.util.HashMap;

public class GetJobListPresenter {
    private static String TAG = "getJobListPresenter";
    private Context context;
    private JobListCallback view;

    public GetJobListPresenter(Context context, JobListCallback view) {
        this.context = context;
        this.view = view;
    }

    public void getJobListByRuid(final String isPay, final int page) {
        User user = UserManager.getInstance().getUser();
        if(user == null) return ;
        HashMap<String, String > param = new HashMap<String , String >();
        param.put("punitId", String.valueOf(user.getPunitId()));
        // isPay is passed through as given, with no check of its value.
        param.put("isPay", isPay);
        // Concatenating with an empty string gives the decimal text of the int, e.g. page 3 is
        // sent as "3".
        param.put("page", "" + page);

        String data = JsonUtil2.toJson(param).toString();

        Logger.e(TAG, "---> getJobListByRuid data:" + data);

        HttpManager.getInstance().request(ApiEndpoints.PATH_GET_JOB_LIST_BY_RUID_2, data, new ResponseCallback() {
            @Override
            public void onFailure(Exception exception) {
                String err = context.getResources().getString(R.string.txt_failure);

                view.onError(err);
                Logger.log(TAG, "---> getJobListByRuid onFailure ");
            }

            @Override
            public void onResponse(String s) {
                Logger.log(TAG, "---> getJobListByRuid response:" + s);
                try{
                    JobListBean jobListBean = JsonUtil.fromJson(s, JobListBean.class);
                    if("0".equals(jobListBean.ecode)){
                        view.onLoaded(jobListBean);
                    }else{
                        view.onError(jobListBean.msg);
                    }
                } catch(Exception e){
                    Logger.log(TAG, "---> getJobListByRuid Exception" + e.getMessage());
                    // Parse errors show the same txt_failure text as transport failures, so the
                    // view cannot tell the two apart.
                    view.onError(context.getResources().getString(R.string.txt_failure));
                }

            }
        });

    }

}
