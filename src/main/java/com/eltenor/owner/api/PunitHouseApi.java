package com.eltenor.owner.api;

import androidx.lifecycle.LifecycleOwner;

import com.eltenor.owner.bean.PunitHouse;
import com.eltenor.owner.rxhttp.RxHttpClient;

import java.util.List;

public class PunitHouseApi {

    public static d.a.a.a.d_2<List<PunitHouse>> listPunitHouses(LifecycleOwner owner, Long punitId) {
        // Same "getHouseList" path as PunitApi.listHouses, but parsed into PunitHouse.
        return RxHttpClient.create("getHouseList")
                .add("punitId", punitId).asList(PunitHouse.class);
    }
}
