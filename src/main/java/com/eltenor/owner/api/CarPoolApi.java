/*
 * Fetches the car pools of one project from the bare "getCardPoolsV2" name through RxHttpClient.
 */
package com.eltenor.owner.api;

import androidx.lifecycle.LifecycleOwner;

import com.eltenor.owner.bean.carpool.CarPool;
import com.eltenor.owner.rxhttp.RxHttpClient;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;

public class CarPoolApi {
    /**
     * The openId argument is sent under the key "mobile", and the reply is decoded as a list of
     * CarPool.
     */
    public static Observable<List<CarPool>> listCarPools(LifecycleOwner owner, Long punitId, String openId) {
        return RxHttpClient.create("getCardPoolsV2")
                .add("punitId", punitId)
                .add("mobile", openId)
                .asList(CarPool.class);
    }
}
