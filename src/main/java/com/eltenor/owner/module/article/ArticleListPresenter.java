/*
 * Loads one page of article records and routes the reply to an ArticleListView. loadArticleList
 * sends only the filters that are set. The callback sorts the parsed reply into a list, a server
 * message or a fixed no-more-data notice, and a transport failure becomes a network error instead.
 */
package com.eltenor.owner.module.article;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.eltenor.owner.R;
import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.bean.ArticleListBean;
import com.eltenor.owner.dialog.JsonUtil;
import com.eltenor.owner.dialog.JsonUtil2;
import com.eltenor.owner.platform.user.UserManager;

import java.util.HashMap;

public class ArticleListPresenter {
    private ArticleListView view;
    private Context context;


    public ArticleListPresenter(Activity context, ArticleListView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * A handlingDate of 0 and an empty or null burName mean no filter, so those keys are left out:
     * (0, "", 2) sends only punitId and page "2".
     */
    public void loadArticleList(long handlingDate, String burName, int page) {
        HashMap<String, String> params = new HashMap<>();

        params.put("punitId", String.valueOf(UserManager.getInstance().getPunitId()));
        if (handlingDate != 0) {
            params.put("handlingDate", String.valueOf(handlingDate));
        }

        if (!TextUtils.isEmpty(burName)) {
            params.put("burName", burName);
        }

        params.put("page", "" + page);

        String data = JsonUtil2.toJson(params).toString();
        FileUploader.getInstance().postData(ApiEndpoints.PATH_GET_ITEMS_RELEASE_LIST, data, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                // Transport failure shows the net_unavailable string, not any server text.
                view.showNetworkError(context.getResources().getString(R.string.net_unavailable));
            }

            @Override
            public void onSuccess(String response) {
                ArticleListBean tResponseData = JsonUtil.fromJsonWithClass(response, ArticleListBean.class);
                // Only ecode "0" with a non-null list shows data, even when that list is empty. A
                // non-zero ecode shows the server msg when data has items and otherwise the fixed
                // no-more-data text; ecode "0" with null data also ends at that text.
                if ("0".equals(tResponseData.ecode) && tResponseData.data != null) {
                    view.showArticleList(tResponseData.data);
                } else {
                    if (!"0".equals(tResponseData.ecode)) {
                        if (tResponseData.data != null && tResponseData.data.size() > 0) {
                            view.showMessage(tResponseData.msg);
                        } else {
                            view.showMessage("没有更多的数据");
                        }
                    } else {
                        view.showMessage("没有更多的数据");
                    }
                }
            }
        });
    }
}
