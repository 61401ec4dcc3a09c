/*
 * Sends notice requests for the logged-in user's punit through the FileUploader singleton, as JSON
 * posts built from string maps. markNoticeRead sends a read receipt and passes no callback.
 * loadNotices requests one page of notices, filtered either to unread or to all. It then hands the
 * parsed list, or the server's message, to the view.
 */
package com.eltenor.owner.notice.presenter;

import android.content.Context;

import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.base.architecture.http.callback.ResponseCallback;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.MsgListBean;
import com.eltenor.owner.dialog.JsonUtil;
import com.eltenor.owner.dialog.JsonUtil2;
import com.eltenor.owner.module.notice.activity.NoticeActivity;
import com.eltenor.owner.notice.contract.NoticeView;
import com.eltenor.owner.platform.user.UserManager;

import java.util.HashMap;

public class NoticePresenter {
    private NoticeView view;
    private Context context;

    public NoticePresenter(Context context, NoticeView view) {
        this.context = context;
        this.view = view;
    }


    public void markNoticeRead(int noticeId) {
        User user = UserManager.getInstance().getUser();
        // Without a user nothing is sent, and unlike loadNotices the view is not told.
        if (user == null) return;

        HashMap<String, String> params = new HashMap<>();
        params.put("punitId", String.valueOf(user.getPunitId()));
        params.put("noticeId", noticeId + "");
        String json = JsonUtil2.toJson(params).toString();
        FileUploader.getInstance().postData(ApiEndpoints.PATH_ADD_NOTICE_READER, json, null);

    }

    public void loadNotices(int type, final int pageNum) {
        User user = UserManager.getInstance().getUser();
        // Without a user the view is given an empty message and no request is made.
        if (user == null) {
            if (view != null) {
                view.showMessage("");
            }
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("punitId", String.valueOf(user.getPunitId()));
        params.put("pageNum", pageNum + "");
        // The type flag is "1" for the unread tab and "0" for any other value, so type ==
        // TYPE_UNREAD sends type=1.
        if (type == NoticeActivity.TYPE_UNREAD) {
            params.put("type", "1");
        } else {
            params.put("type", "0");
        }
        String json = JsonUtil2.toJson(params).toString();
        FileUploader.getInstance().postData(ApiEndpoints.PATH_GET_PUNIT_NOTICE_LIST, json, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                // Both callback paths call view directly, so they need a non-null view.
                view.showRequestError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {

                //通知分页列表回调
                MsgListBean msgListBean = JsonUtil.fromJson(response, MsgListBean.class);
                // An ecode of "0" means success; any other code, including null, shows the
                // server's msg instead.
                if ("0".equals(msgListBean.ecode)) {
                    view.showNotices(msgListBean);
                } else {
                    view.showMessage(msgListBean.msg);
                }
            }
        });
    }
}
