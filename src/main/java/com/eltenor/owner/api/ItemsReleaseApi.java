/*
 * Submits an item-release request as a multipart form that carries attached files and the list of
 * released items.
 */
package com.eltenor.owner.api;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.bean.ArticleItem;
import com.eltenor.owner.rxhttp.RxHttpClient;

import java.io.File;
import java.util.Date;
import java.util.List;
import io.reactivex.rxjava3.core.Observable;

public class ItemsReleaseApi {
    public static Observable<String> addItemsRelease(LifecycleOwner owner, Long punitId, Long roomId,
                                                      Date handlingDate, int burId, String burName,
                                                      List<ArticleItem> items, List<File> files) {
        // The "files" key is marked as an array before the files are added, and multipart is
        // switched on before the text fields. handlingDate is sent in seconds (90,500 ms becomes
        // 90), so a null date throws while the request is being built. The items are serialized
        // with fastjson and parsed back into a JSON array.
        return RxHttpClient.create("addItemsReleaseNew")
                .markFileArray("files")
                .addFiles("files", files )
                .multipart()
                .add("punitId", punitId)
                .add("handlingDate", handlingDate.getTime() / 1000) // 秒级时间戳
                .add("burId", burId)
                .add("burName", burName)
                .add("items", JSON.parseArray(JSON.toJSONString(items)))
                .asClass(String.class);
    }
}
