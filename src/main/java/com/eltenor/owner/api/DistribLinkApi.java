/*
 * Asks the server to convert a distribution link for a project and returns the result as a
 * DistribConvertLink.
 */
package com.eltenor.owner.api;

import androidx.lifecycle.LifecycleOwner;

import com.eltenor.owner.base.bean.entity.distrib.DistribConvertLink;
import com.eltenor.owner.rxhttp.RxHttpFactory;
import io.reactivex.rxjava3.core.Observable;

public class DistribLinkApi {
    /**
     * The URL goes out under the key "link", next to punitId and the Integer type.
     */
    public static Observable<DistribConvertLink> convertLink(LifecycleOwner owner, Long punitId, Integer type, String distribUrl) {
        return RxHttpFactory.create("app/personal/convertLink/convert")
                .add("punitId", punitId)
                .add("type", type)
                .add("link", distribUrl)
                .asClass(DistribConvertLink.class);
    }

}
