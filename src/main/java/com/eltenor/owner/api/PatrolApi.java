/*
 * Looks up facilities and patrol points within a project by their sn value. For each kind there is
 * one call for its check log and one for its details. Both kinds share the PatrolCheckRecord and
 * PatrolPointInfo result types.
 */
package com.eltenor.owner.api;

import androidx.lifecycle.LifecycleOwner;

import com.eltenor.owner.base.bean.entity.patrol.PatrolCheckRecord;
import com.eltenor.owner.base.bean.entity.patrol.PatrolPointInfo;
import com.eltenor.owner.rxhttp.RxHttpFactory;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;

public class PatrolApi {
    /**
     * The facility's sn goes out under the plain key "sn", the same key the patrol-point calls
     * use.
     */
    public static Observable<List<PatrolCheckRecord>> listFacilityCheckLogs(LifecycleOwner owner, Long punitId, String facilitySn) {
        return RxHttpFactory.create("app/personal/facility/checkLog")
                .add("punitId", punitId)
                .add("sn", facilitySn)
                .asList(PatrolCheckRecord.class);
    }

    /**
     * Decodes into PatrolPointInfo, the same type getPatrolPointInfo returns, so a change to that
     * bean affects both calls.
     */
    public static Observable<PatrolPointInfo> getFacilityPointInfo(LifecycleOwner owner, Long punitId, String facilitySn) {
        return RxHttpFactory.create("app/personal/facility/view")
                .add("punitId", punitId)
                .add("sn", facilitySn)
                .asClass(PatrolPointInfo.class);
    }

    /**
     * Differs from listFacilityCheckLogs only in the endpoint path.
     */
    public static Observable<List<PatrolCheckRecord>> listPatrolPointLogs(LifecycleOwner owner, Long punitId, String pointSn) {
        return RxHttpFactory.create("app/personal/patrol/pointLog")
                .add("punitId", punitId)
                .add("sn", pointSn)
                .asList(PatrolCheckRecord.class);
    }

    /**
     * Differs from getFacilityPointInfo only in the endpoint path.
     */
    public static Observable<PatrolPointInfo> getPatrolPointInfo(LifecycleOwner owner, Long punitId, String pointSn) {
        return RxHttpFactory.create("app/personal/patrol/pointView")
                .add("punitId", punitId)
                .add("sn", pointSn)
                .asClass(PatrolPointInfo.class);
    }
}
