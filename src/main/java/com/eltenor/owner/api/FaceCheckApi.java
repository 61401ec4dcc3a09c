/*
 * Lists face-check records and cancels one for a given project, room and person, both through
 * app/personal paths on RxHttpFactory.
 */
package com.eltenor.owner.api;

import androidx.lifecycle.LifecycleOwner;

import com.eltenor.owner.bean.facecheck.FaceCheckRecord;
import com.eltenor.owner.rxhttp.RxHttpFactory;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;

public class FaceCheckApi {
    /**
     * The room id is sent under the key "id", not "burId" as in the other room-scoped calls, and
     * the reply is read as a plain String.
     */
    public static Observable<String> cancelFaceCheck(LifecycleOwner owner, Long punitId, Long buRoomId, Long peopleId) {
        return RxHttpFactory.create("app/personal/cancelFaceCheck")
                .add("punitId", punitId)
                .add("id", buRoomId)
                .add("peopleId", peopleId)
                .asClass(String.class);
    }

    /**
     * Sends no parameters and decodes the reply as a list of FaceCheckRecord.
     */
    public static Observable<List<FaceCheckRecord>> listFaceCheckRecords(LifecycleOwner owner) {
        return RxHttpFactory.create("app/personal/getFaceCheckList")
                .asList(FaceCheckRecord.class);
    }
}
