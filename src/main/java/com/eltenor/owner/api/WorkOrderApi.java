/*
 * Submits a work order with optional voice and image attachments, and reads a project's
 * WorkOrderEditData and its service-paused notice.
 */
package com.eltenor.owner.api;

import androidx.lifecycle.LifecycleOwner;

import com.eltenor.owner.bean.WorkOrderEditData;
import com.eltenor.owner.bean.WorkOrderServiceData;
import com.eltenor.owner.rxhttp.RxHttpClient;
import com.meltevel.community.common.util.StringUtils2;

import java.io.File;
import java.util.List;
import io.reactivex.rxjava3.core.Observable;

public class WorkOrderApi {
    public static Observable<String> submitJob(LifecycleOwner owner, Long punitId, String flatId,
                                                int busiId, String content, long visitDateBegin, long visitDateEnd,
                                                List<File> images, File voiceFile, int duration) {
        // "images" is marked as a file array and "voice" as a single file before any file is
        // added, and the voice part is skipped when voiceFile is null. flatId goes out as burId
        // only when it is non-empty. The visit dates arrive in milliseconds and are sent in
        // seconds (90,500 becomes 90), and a value of 0 omits the field. A zero duration omits
        // voiceTime.
        return RxHttpClient.create("submitJob")
                .markFileArray("images")
                .markSingleFile("voice")
                .addFileIf("voice", voiceFile, voiceFile != null)
                .addFiles("images", images)
                .multipart()
                .add("punitId", punitId)
                .add("busiId", busiId)
                .add("content", content)
                .addIf("burId", flatId, !StringUtils2.isEmpty(flatId))
                .addIf("visitDateBegin", visitDateBegin / 1000, visitDateBegin != 0) // 秒级时间戳, 0 表示不传
                .addIf("visitDateEnd", visitDateEnd / 1000, visitDateEnd != 0)
                .addIf("voiceTime", duration, duration != 0)
                .asClass(String.class);
    }

    /**
     * Fetches WorkOrderEditData for one project, keyed only by punitId.
     */
    public static Observable<WorkOrderEditData> getJobOpens(LifecycleOwner owner, Long punitId) {
        return RxHttpClient.create("getJobOpens")
                .add("punitId", punitId)
                .asClass(WorkOrderEditData.class);
    }

    /**
     * Only punitId and busiId are sent, and the endpoint name is used exactly as spelled.
     */
    public static Observable<WorkOrderServiceData> getServicePausedNotice(LifecycleOwner owner, Long punitId, Long flatId, Integer busiId) {
        return RxHttpClient.create("getServicepausednNotic")
                .add("punitId", punitId)
                .add("busiId", busiId)
                .asClass(WorkOrderServiceData.class);
    }
}
