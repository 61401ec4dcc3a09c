/*
 * Fetches one page of the logged-in user's job records and hands the result to a
 * CmpRepRecordeCallback in one of three ways. getWorkList takes the unit id from the current User,
 * pairs it with the caller's page text, and posts the JSON to the job-list endpoint. The reply is
 * parsed directly into CmpRepRecordeList rather than through MediaUtils. A success code with
 * records goes to onSuccess, a success code with no records goes to onStart with a fixed message,
 * and failures go to onError.
 */
package com.eltenor.owner.module.worklist.presenter;

import android.content.Context;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.http.callback.ResponseCallback;
import com.eltenor.owner.base.architecture.manager.HttpManager;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.CmpRepRecordeBean;
import com.eltenor.owner.bean.CmpRepRecordeList;
import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.dialog.JsonUtil;
import com.eltenor.owner.dialog.JsonUtil2;
import com.eltenor.owner.dialog.Logger;
import com.eltenor.owner.module.worklist.callback.CmpRepRecordeCallback;
import com.eltenor.owner.platform.user.UserManager;

import java.util.HashMap;
import java.util.List;

public class GetCmpRepRecordePresenter {
    private static String TAG = GetCmpRepRecordePresenter.class.getSimpleName();
    private Context context;
    private CmpRepRecordeCallback view;

    public GetCmpRepRecordePresenter(Context context, CmpRepRecordeCallback view) {
        this.context = context;
        this.view = view;
    }

    /**
     * page is sent exactly as given, with no parsing or range check, so the caller decides its
     * format.
     */
    public void getWorkList(final String page) {
        User user = UserManager.getInstance().getUser();
        if(user == null) return ;
        HashMap<String, String > param = new HashMap<String , String >();
        // Unlike the cancel and evaluate presenters, the unit id comes from the stored User rather
        // than from a parameter.
        param.put("punitId", String.valueOf(user.getPunitId()));
        param.put("page", page);

        final String data = JsonUtil2.toJson(param).toString();
        HttpManager.getInstance().request(ApiEndpoints.PATH_GET_JOB_LIST_BY_RUID, data, new ResponseCallback() {
            @Override
            public void onFailure(Exception exception) {
                String err = context.getResources().getString(R.string.txt_failure);
                view.onError(err);
                Logger.log(TAG, "---> getWorkList onFailure ");
            }

            @Override
            public void onResponse(String s) {
                Logger.log(TAG, "---> getWorkList response:" + s);
                try{
                    CmpRepRecordeList cmpRepRecordeList = JsonUtil.fromJson(s, CmpRepRecordeList.class);
                    // Calling equals on the literal keeps a null ecode from throwing; it falls to
                    // the else branch and shows msg.
                    if("0".equals(cmpRepRecordeList.ecode)){
                        List<CmpRepRecordeBean> datas = cmpRepRecordeList.data;
                        // A null list and an empty list both count as having no records, e.g. data
                        // = [] leads to onStart, not onSuccess.
                        if(datas != null && datas.size() > 0) {
                            view.onSuccess(cmpRepRecordeList.data);
                        } else {
                            view.onStart("暂无工单记录");
                        }
                    }else{
                        view.onError(cmpRepRecordeList.msg);
                    }
                } catch(Exception e){
                    Logger.log(TAG, "---> getWorkList Exception" + e.getMessage());
                    // Parse failures show the generic txt_failure text rather than the exception
                    // message.
                    view.onError(context.getResources().getString(R.string.txt_failure));
                }

            }
        });

    }

}
