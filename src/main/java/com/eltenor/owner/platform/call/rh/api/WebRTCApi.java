/*
 * Builds the HTTP requests for the call feature as Observables from RxHttpFactory, with the server
 * path and form parameters fixed in each method. Each method only builds the request and returns
 * its Observable; the response body is parsed as a String or into a bean.
 */
package com.eltenor.owner.platform.call.rh.api;

import androidx.lifecycle.LifecycleOwner;

import com.eltenor.owner.platform.call.rh.bean.WebRTCCallingInfo;
import com.eltenor.owner.platform.call.rh.bean.WebRTCInfo;
import com.eltenor.owner.platform.call.rh.em.WebRTCOperateType;
import com.eltenor.owner.rxhttp.RxHttpFactory;

import io.reactivex.rxjava3.core.Observable;

/**
 * 呼叫接口
 */
public class WebRTCApi {

    public static Observable<String> callWebRtc(String sessionId,String sn,WebRTCOperateType operateType) {
        // Sends the operate type as its getValue() result; the reply is parsed as a plain String.
        return RxHttpFactory.create("app/personal/callWebRtc")
                .addParam("sessionId", sessionId)
                .addParam("sn", sn)
                .addParam("operateType",operateType.getValue())
                .asClass(String.class);
    }

    public static Observable<String> checkWebRtc(String sessionId,String sn){
        return RxHttpFactory.create("app/personal/checkWebRtc")
                .addParam("sessionId", sessionId)
                .addParam("sn", sn)
                .asClass(String.class);
    }

    public static Observable<WebRTCInfo> getWebrtcInfo(LifecycleOwner owner, String sessionKey) {
        // The session key goes under the parameter name "w", the same name as the activity's
        // intent extra.
        return RxHttpFactory.create("app/personal/getWebrtcInfo")
                .addParam("w", sessionKey)
                .asClass(WebRTCInfo.class);
    }

    public static Observable<WebRTCCallingInfo> getWebrtcCalling() {
        // Takes no parameters; the reply fills a WebRTCCallingInfo.
        return RxHttpFactory.create("app/personal/getWebrtcCalling")
                .asClass(WebRTCCallingInfo.class);
    }
}
