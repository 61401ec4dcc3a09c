/*
 * Reads a project's goods one page at a time, plus its store configuration entries, both from
 * app/personal/dlg paths on RxHttpFactory.
 */
package com.eltenor.owner.api;

import androidx.lifecycle.LifecycleOwner;

import com.eltenor.owner.bean.goods.Goods;
import com.eltenor.owner.bean.goods.StoreConfig;
import com.eltenor.owner.rxhttp.RxHttpFactory;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;

public class GoodsApi {

    /**
     * pageNo is sent under the key "page", so each call returns the Goods list for that page only.
     */
    public static Observable<List<Goods>> listGoods(LifecycleOwner owner, Long punitId, int pageNo) {
        return RxHttpFactory.create("app/personal/dlg/pageProductList")
                .add("punitId", punitId)
                .add("page", pageNo)
                .asList(Goods.class);
    }

    /**
     * Takes no page parameter, unlike listGoods, and returns all entries in a single list.
     */
    public static Observable<List<StoreConfig>> listStoreConfigs(LifecycleOwner owner, Long punitId) {
        return RxHttpFactory.create("app/personal/dlg/listCustomerExtra")
                .add("punitId", punitId)
                .asList(StoreConfig.class);
    }
}
