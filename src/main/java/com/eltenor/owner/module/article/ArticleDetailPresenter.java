/*
 * Fetches one article record for the signed-in user and hands the result to an ArticleDetailView.
 * getArticleDetail builds a two-key JSON body and posts it through the FileUploader instance. The
 * callback then either calls showArticleDetail with a parsed ArticleDataBean or calls showError9
 * with a message. Context is only used to read the localized failure string.
 */
package com.eltenor.owner.module.article;

import android.content.Context;

import com.eltenor.owner.R;
import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.bean.ArticleDataBean;
import com.eltenor.owner.dialog.JsonUtil;
import com.eltenor.owner.dialog.JsonUtil2;
import com.eltenor.owner.dialog.Logger;
import com.eltenor.owner.platform.user.UserManager;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class ArticleDetailPresenter {

    private static String TAG = "GetArticleDetailPresenter";
    private ArticleDetailView view;
    private Context context;


    public ArticleDetailPresenter(Context context, ArticleDetailView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Returns without any view callback when no user is signed in. punitId goes through
     * String.valueOf, so 42 becomes "42" and a null Long becomes the text "null".
     */
    public void getArticleDetail(String irId, Long punitId) {
        if (UserManager.getInstance().getUser() == null) {
            return;
        }

        HashMap<String, String> param = new HashMap<>();
        param.put("punitId", String.valueOf(punitId));
        param.put("irId", irId);

        String data = JsonUtil2.toJson(param).toString();

        Logger.error(TAG, "---> getArticleDetail data:" + data + "");
        FileUploader.getInstance().postData(ApiEndpoints.PATH_GET_ITEMS_RELEASE_BY_ID, data, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                // A transport failure shows the generic txt_failure text, not the exception
                // message.
                String failure = context.getResources().getString(R.string.txt_failure);
                view.showError9(failure);
                Logger.debug(TAG, "---> getArticleDetail onFailure ");
            }

            @Override
            public void onSuccess(String response) {
                Logger.debug(TAG, "---> getArticleDetail response:" + response);
                try {
                    // Any exception from parsing the envelope or converting its data falls into
                    // the catch below and shows that same generic failure text.
                    ResponseBean responseBean = MediaUtils.parseResponse(response);
                    // Status 0 means success. If the data converts to a null bean, nothing is
                    // shown.
                    if (responseBean.getStatusCode() == 0) {
                        ArticleDataBean tResponseData = (ArticleDataBean) JsonUtil.fromJsonWithType(responseBean.getData(), new TypeToken<ArticleDataBean>() {
                        }.getType());
                        if (tResponseData != null) {
                            view.showArticleDetail(tResponseData);
                        }
                    } else {
                        view.showError9(responseBean.getMessage());
                    }
                } catch (Exception e) {
                    Logger.debug(TAG, "---> getArticleDetail Exception" + e.getMessage());
                    view.showError9(context.getResources().getString(R.string.txt_failure));
                }
            }
        });
    }
}
