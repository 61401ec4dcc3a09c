/*
 * Builds the soft VoIP configuration request: the factory's request for the
 * app/personal/getSoftVoipConfig path carries punitId and ruid as parameters, and the response is
 * parsed into a SoftVoipConfig emitted by the returned Observable.
 */
package com.eltenor.owner.bundle.setting.api;

import androidx.lifecycle.LifecycleOwner;

import com.eltenor.owner.bundle.setting.bean.SoftVoipConfig;
import com.eltenor.owner.rxhttp.RxHttpFactory;

import io.reactivex.rxjava3.core.Observable;

public class SoftVoipApi {

    public static Observable<SoftVoipConfig> getSoftVoipConfig(LifecycleOwner owner, Long punitId, Long ruid) {
        return RxHttpFactory.create("app/personal/getSoftVoipConfig")
                .add("punitId", punitId)
                .add("ruid", ruid)
                .asClass(SoftVoipConfig.class);
    }
}
