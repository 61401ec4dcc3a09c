package com.eltenor.owner.bundle.setting.api;

import androidx.lifecycle.LifecycleOwner;

import com.eltenor.owner.bundle.setting.bean.SoftVoipConfig;
import com.eltenor.owner.rxhttp.RxHttpFactory;

import d.a.a.a.d_2;

public class SoftVoipApi {

    /**
     * Sends the user's punitId and ruid with the request; callers tie the result to a lifecycle.
     */
    public static d_2<SoftVoipConfig> getSoftVoipConfig(LifecycleOwner owner, Long punitId, Long ruid) {
        return RxHttpFactory.create("app/personal/getSoftVoipConfig")
                .u("punitId", punitId)
                .u("ruid", ruid)
                .h(SoftVoipConfig.class);
    }
}
