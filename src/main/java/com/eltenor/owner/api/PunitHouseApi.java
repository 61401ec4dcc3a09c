package com.eltenor.owner.api;

import androidx.lifecycle.LifecycleOwner;

import com.eltenor.owner.bean.PunitHouse;
import com.eltenor.owner.rxhttp.RxHttpClient;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;

public class PunitHouseApi {

    public static Observable<List<PunitHouse>> listPunitHouses(LifecycleOwner owner, Long punitId) {
        // Same "getHouseList" path as PunitApi.listHouses, but parsed into PunitHouse.
        return RxHttpClient.create("getHouseList")
                .add("punitId", punitId).asList(PunitHouse.class);
    }
}
