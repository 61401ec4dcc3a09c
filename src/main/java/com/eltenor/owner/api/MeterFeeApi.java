/*
 * Pages through a room's meter logs: recharges, which also take a channel value, and deductions.
 * Each kind is decoded into its own record type.
 */
package com.eltenor.owner.api;

import androidx.lifecycle.LifecycleOwner;

import com.eltenor.owner.bean.meter.MeterFeeChargeRecord;
import com.eltenor.owner.bean.meter.MeterFeeDeductionRecord;
import com.eltenor.owner.rxhttp.RxHttpFactory;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;

public class MeterFeeApi {

    /**
     * The room id goes out as "burId" and pageNo as "page". channel is added with add rather than
     * addIf, so the call never skips it by condition.
     */
    public static Observable<List<MeterFeeChargeRecord>> listMeterChargeRecords(LifecycleOwner owner, Long punitId, Long buRoomId,
                                                                                 Integer channel, Integer pageNo) {
        return RxHttpFactory.create("app/personal/meter/pageRechargeLog")
                .add("punitId", punitId)
                .add("burId", buRoomId)
                .add("channel", channel)
                .add("page", pageNo)
                .asList(MeterFeeChargeRecord.class);
    }

    /**
     * Uses the same keys as listMeterChargeRecords except channel, and sends them to the deduction
     * log endpoint.
     */
    public static Observable<List<MeterFeeDeductionRecord>> listMeterDeductionRecords(LifecycleOwner owner, Long punitId, Long buRoomId,
                                                                                       Integer pageNo) {
        return RxHttpFactory.create("app/personal/meter/pageDeductionLog")
                .add("punitId", punitId)
                .add("burId", buRoomId)
                .add("page", pageNo)
                .asList(MeterFeeDeductionRecord.class);
    }


}
