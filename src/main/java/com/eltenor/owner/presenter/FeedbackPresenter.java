/*
 * Sends an owner's feedback entry, with an optional voice recording, to the server as one
 * multipart upload and reports the result to a ResultCallback. submitFeedback turns the form
 * fields into a string map, serializes it to JSON and hands it with the file part to the shared
 * FileUploader. The asynchronous callback then parses the reply and calls onSuccess or onFailure.
 * detach clears the callback, and each path checks it first, so results that arrive after detach
 * are dropped.
 */
package com.eltenor.owner.presenter;

import android.app.Activity;
import android.content.Context;

import com.eltenor.owner.R;
import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.architecture.transfer.item.MultipartBody;
import com.eltenor.owner.dialog.JsonUtil2;
import com.eltenor.owner.dialog.Logger;
import com.eltenor.owner.house.view.ResultCallback;

import java.io.File;
import java.util.HashMap;

public class FeedbackPresenter {

    private static final String TAG = "FeedbackPresenter";

    private Context context;
    private ResultCallback view;

    public FeedbackPresenter(Activity context, ResultCallback view) {
        this.context = context;
        this.view = view;
    }


    public void submitFeedback(Long puniId, Long houseID, int sns, int isAnonymous, String content, File vioce, long vioceTimeLength) {
        // Once detach has run, nothing is sent at all, not just nothing reported.
        if (view == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("punitId", String.valueOf(puniId));
        // The sns argument is sent under the key fbId, and isAnonymous under level.
        map.put("fbId", sns + "");
        map.put("level", isAnonymous + "");
        // String concatenation turns a null content into the text "null" instead of leaving the
        // field out.
        map.put("content", content + "");
        // voiceTime is added only when a file is given, while the file part below is built either
        // way.
        if (vioce != null) {
            map.put("voiceTime", vioceTimeLength + "");
        }
        String json = JsonUtil2.toJson(map).toString();
        String url = ApiEndpoints.PATH_ADD_PUNIT_FEED_BACK;
        MultipartBody multipartBody = MultipartBody.create(2, "voice", vioce);

        FileUploader.getInstance().uploadFile(url, json, multipartBody, new ResponseCallback() {

            @Override
            public void onFailure(Exception e) {
                Logger.log(TAG, "---> addPunitFeedback onFailure ");

                if (view == null) {
                    return;
                }
                // The user sees a fixed resource string rather than the exception text, which is
                // only logged.
                String message = context.getResources().getString(R.string.txt_failure);
                view.onFailure(message);
            }

            @Override
            public void onResponse(String response) {
                Logger.log(TAG, "---> addPunitFeedback response:" + response);
                if (view == null) {
                    return;
                }
                try {
                    ResponseBean bean = MediaUtils.parseResponse(response);

                    // A status code of 0 means success; any other code passes the server's message
                    // to onFailure.
                    if (bean.getStatusCode() == 0) {
                        view.onSuccess(bean.getMessage());
                    } else {
                        view.onFailure(bean.getMessage());
                    }

                } catch (Exception e) {
                    // Any exception while parsing or reading the reply ends here, and its message
                    // is forwarded to the view.
                    Logger.log(TAG, "---> addPunitFeedback Exception" + e.getMessage());
                    view.onFailure(e.getMessage());
                }
            }
        });
    }

    public void detach() {
        this.view = null;
    }

}
