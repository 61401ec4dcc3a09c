package com.eltenor.owner.base.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * The server's reply envelope: {"ecode": code, "msg": message, "data": payload}. An ecode of
 * ResponseStatusCode.Success means success.
 */
public class ResponseResult<T> {

    @SerializedName("ecode")
    private int statusCode;

    @SerializedName("msg")
    private String message;

    @SerializedName("data")
    private T data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
