/*
 * Turns the JSON text of a reservation check reply into a serializable bean with six string
 * fields. The static get method parses the text once and copies each known key into its field
 * through the setters. Callers then read the values through the getters.
 */
package com.eltenor.owner.bo.reservation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meltevel.community.common.util.LogUtils;

import java.io.Serializable;

public class CheckReservationBO implements Serializable {

    private String beginDate;
    private String code;
    private String qrcodeMsg;
    private String qrcodeUrl;
    private String smsMsg;
    private String validDate;

    /**
     * Returns null, after logging, when parsing throws, so callers must check for null. Otherwise
     * every field is set, even for an empty object. Example: {"code":"0","smsMsg":"ok"} gives code
     * "0", smsMsg "ok" and "" for the other four.
     */
    public static CheckReservationBO get(String result) {
        try {
            CheckReservationBO data = new CheckReservationBO();
            JSONObject jo = JSON.parseObject(result);
            // A missing key, or a parse that yields no object, falls back to an empty string. A
            // key present with a JSON null value still yields null from getString.
            data.setCode(jo != null && jo.containsKey("code") ? jo.getString("code") : "");
            data.setQrcodeMsg(jo != null && jo.containsKey("qrcodeMsg") ? jo.getString("qrcodeMsg") : "");
            data.setQrcodeUrl(jo != null && jo.containsKey("qrcodeUrl") ? jo.getString("qrcodeUrl") : "");
            data.setSmsMsg(jo != null && jo.containsKey("smsMsg") ? jo.getString("smsMsg") : "");
            data.setBeginDate(jo != null && jo.containsKey("beginDate") ? jo.getString("beginDate") : "");
            data.setValidDate(jo != null && jo.containsKey("validDate") ? jo.getString("validDate") : "");
            return data;
        } catch (Exception ex) {
            LogUtils.logException(ex);
        }
        return null;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getCode() {
        return code;
    }

    public String getQrcodeMsg() {
        return qrcodeMsg;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getSmsMsg() {
        return smsMsg;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setQrcodeMsg(String qrcodeMsg) {
        this.qrcodeMsg = qrcodeMsg;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public void setSmsMsg(String smsMsg) {
        this.smsMsg = smsMsg;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
