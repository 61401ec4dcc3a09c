/*
 * Parses a JSON reply envelope into a status code, a message and a data string, and keeps the
 * whole JSONObject for any other keys. The is-methods classify the status code.
 */
package com.eltenor.owner.base.architecture.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseBean {

    private int statusCode;
    private String message;
    private String data;
    private JSONObject jsonObj;

    public String getData() {
        return data;
    }

    public JSONObject getJsonObj() {
        return jsonObj;
    }

    /**
     * Missing keys fall back to optInt's 0 and optString's empty string, so a body without ecode
     * reads as success. Malformed JSON gives status 1 and leaves message, data and jsonObj null.
     */
    public static ResponseBean get(String json) {
        ResponseBean result = new ResponseBean();
        try {
            JSONObject obj = new JSONObject(json);
            result.setStatusCode(obj.optInt("ecode"));
            result.setMessage(obj.optString("msg"));
            // A nested object or array comes back as its JSON text, ready for a second parse.
            result.setData(obj.optString("data"));
            result.setJsonObj(obj);
        } catch (JSONException e) {
            e.printStackTrace();
            result.setStatusCode(1);
        }
        return result;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setJsonObj(JSONObject jsonObj) {
        this.jsonObj = jsonObj;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {

        return statusCode == 0;

    }

    public boolean isUnregistered() {


        return statusCode == 98;
    }

    public boolean isPasswordInvalid() {
        return statusCode == 97;
    }
}
