package com.eltenor.owner.base.api.error;

import java.net.ConnectException;
import java.net.UnknownHostException;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

public class ErrorMessages {

    /**
     * Returns null for null input. ParseException gives the server message, connection failures a
     * fixed text, and HTTP errors the prefix plus the status code.
     */
    public static String  getErrorMessage(Throwable thr){
        if(thr==null)return null;
       if(thr instanceof ParseException){
           return ((ParseException)thr).getMessage();
       }
        if(thr instanceof UnknownHostException||thr instanceof ConnectException){
            return "网络无法连接，请稍后重试！";
        }
        if(thr instanceof HttpStatusCodeException){
            return "HTTP异常："+((HttpStatusCodeException)thr).getStatusCode();
        }

        return thr.getMessage();
    }

    /**
     * Never returns null: null or unrecognised throwables, including TokenExpireException, give
     * "".
     */
    public static String  getErrorCode(Throwable thr){
        if(thr==null)return "";
        if(thr instanceof ParseException){
            return ((ParseException)thr).getErrorCode();
        }
        if(thr instanceof HttpStatusCodeException){
            return ((HttpStatusCodeException)thr).getStatusCode();
        }

        return "";
    }
}
