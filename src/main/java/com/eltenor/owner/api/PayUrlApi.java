/*
 * Fetches the payment URL configuration for one project.
 */
package com.eltenor.owner.api;

import com.eltenor.owner.bean.PayUrlConfig;
import com.eltenor.owner.rxhttp.RxHttpClient;
import io.reactivex.rxjava3.core.Observable;

public class PayUrlApi {
    /**
     * Unlike the other calls, it takes no LifecycleOwner, and only punitId is sent.
     */
    public static Observable<PayUrlConfig> getPayUrl(Long punitId) {
        return RxHttpClient.create("getPayUrl")
                .add("punitId", punitId)
                .asClass(PayUrlConfig.class);
    }
}
