/*
 * Handles billing requests. The three list queries post a parameter map built with the inherited
 * buildParams to FileUploader under their action names and answer through the callback.
 * buildInvoiceUrl makes no request and returns a link string directly. That link carries the
 * punit, bill and user ids plus a timestamp as JSON, which is encrypted with CryptoUtil and
 * URL-encoded into the s query parameter.
 */
package com.eltenor.owner.request;

import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.eltenor.owner.base.architecture.base.BaseApi;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.dialog.CryptoUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 账单相关
 */
public class FeeApi extends BaseApi {
    private static FeeApi instance;

    public static FeeApi getInstance() {
        if (instance == null) {
            synchronized (FeeApi.class) {
                if (instance == null) {
                    instance = new FeeApi();
                }
            }
        }
        return instance;
    }

    /**
     * 发票
     */
    public String buildInvoiceUrl(Long punitId, Long ruid, String billId) {
        StringBuffer url = new StringBuffer("https://wx.community-service.example/punitfeeinvoice").append("?s=");
        JSONObject object = new JSONObject();
        object.put("punitId", punitId);
        object.put("billId", billId);
        object.put("ruid", ruid);
        // The timestamp is in whole seconds, because integer division drops the milliseconds; for
        // example, 12,345 ms becomes 12.
        object.put("timestamp", System.currentTimeMillis() / 1000);
        // Uri.encode percent-escapes any characters of the encrypted text that are not allowed in
        // a query value, so the whole result stays a single s parameter.
        url.append(Uri.encode(CryptoUtil.encrypt(object.toJSONString(), "ENCRYPTION_KEY")));
        return url.toString();
    }

    //获取在线缴费记录
    public void getPunitBillOnlinePayList(Long punitId, Long ruid, int page, ResponseCallback callback){
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("page", page);
        String data = buildParams(params);
        FileUploader.getInstance().postData("getPunitBillOnlinePayList", data, callback);
    }

    //获取充值余额列表
    public void getPunitFeeRechargeBalanceList(Long punitId, Long ruid, String burId, ResponseCallback callback){
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("burId", burId);
        String data = buildParams(params);
        FileUploader.getInstance().postData("getPunitFeeRechargeBalanceList", data, callback);
    }

    //获取充值记录
    public void getPunitFeeRechargeLogList(Long punitId, Long ruid, String burId, int termId, int page, ResponseCallback callback){
        // Unlike the balance list, this query also narrows the results by termId and pages through
        // them one page per call.
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("burId", burId);
        params.put("termId", termId);
        params.put("page", page);
        String data = buildParams(params);
        FileUploader.getInstance().postData("getPunitFeeRechargeLogList", data, callback);
    }

}
