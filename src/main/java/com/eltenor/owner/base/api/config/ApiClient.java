/*
 * Builds signed request headers for API calls and holds the Application used for cache files.
 * applySignature fills the tp, ver, times, reqid and token headers, signs them with the payload
 * through computeSignature and MsnKit.method01, then adds channel and appIden from ApiConstants.
 * The single instance comes from getInstance, and setApplication must run before getApplication is
 * used, as BaseApiAppLike does in onPreInit.
 */
package com.eltenor.owner.base.api.config;

import android.app.Application;
import android.text.TextUtils;

import com.eltenor.owner.base.api.token.HttpToken;
import com.eltenor.owner.base.api.token.HttpTokenCompat;
import com.eltenor.owner.base.architecture.http.ApiConfig;
import com.meltevel.security.MsnKit;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Headers;

import rxhttp.wrapper.param.FormParam;

public class ApiClient {

    private static ApiClient instance;

    /**
     * These are evaluated once when the class loads, so changing host later does not update
     * personalUrl, apisUrl or API_URL. host follows ApiConfig.getBaseUrl().
     */
    public static String host = ApiConfig.getBaseUrl();
    public static String personalUrl = host+"/personal2/";
    public static String apisUrl = host+"/apis/";
    public static String API_URL = host+"/";

    private ApiClient(){

    }

    private Application application;

    /**
     * A fresh 32-character hex id for each request, made from a random UUID with its four dashes
     * removed; it becomes the reqid header.
     */
    private final String randomNonce(){
        return UUID.randomUUID().toString().replaceAll("-","");
    }

    /**
     * 单例
     * @return ApiClient
     */
    public static ApiClient getInstance(){
        if(instance == null) {
            synchronized (ApiClient.class) {
                if(instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * The field order tp, ver, times, reqid, token, data is part of the signed text. A missing
     * token becomes empty, e.g. "tp=1&ver=3.0&times=…&reqid=…&token=&data=…".
     */
    private final String computeSignature(Headers headers, String data){
        StringBuffer buffer =new StringBuffer();
        buffer.append("tp=").append(headers.get("tp"));
        buffer.append("&ver=").append(headers.get("ver"));
        buffer.append("&times=").append(headers.get("times"));
        buffer.append("&reqid=").append(headers.get("reqid"));
        String token= headers.get("token");
        buffer.append("&token=")
        .append(TextUtils.isEmpty(token)?"":token)
                .append("&data=").append(data);


        return MsnKit.method01(buffer.toString());
    }

    /**
     * Sets the headers for one request and signs them against data, which must be the same text
     * sent as the request's data param. With no stored token, or an empty one, token is sent as an
     * empty string.
     */
    public final void applySignature(FormParam request, String data){
        HttpToken httpToken= HttpTokenCompat.get().getHttpToken();
        Map<String, String> headers =new HashMap<>();
        headers.put("tp","1");
        headers.put("ver","3.0");
        // Whole seconds since the epoch, e.g. 1234567 ms becomes 1234.
        headers.put("times", String.valueOf(System.currentTimeMillis()/1000));
        headers.put("reqid",randomNonce());


        if(httpToken==null|| TextUtils.isEmpty(httpToken.getToken())){
            headers.put("token","");
        }else{
            headers.put("token",httpToken.getToken());
        }
        request.addAllHeader(headers);
        // The signature reads back the headers just added, so it must follow addAllHeader; channel
        // and appIden come after and are not part of the signed text.
        request.addHeader("sign",computeSignature(request.getHeaders(),data));
        request.addHeader("channel",ApiConstants.channel);
        request.addHeader("appIden",ApiConstants.appId);
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Null or empty text is returned as is; anything else goes through MsnKit.method02.
     */
    public String encrypt(String text){
        if(TextUtils.isEmpty(text)){
            return text;
        }
        return MsnKit.method02(text);
    }

    public void setApplication(Application application) {
        this.application = application;
    }
}
