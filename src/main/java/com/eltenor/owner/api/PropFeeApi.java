/*
 * Wraps the property-fee requests: prepay orders and charge info, prepay logs, bills and bill
 * details, invoice state, and house and recharge balances. Bare endpoint names go through
 * RxHttpClient and app/personal paths through RxHttpFactory. Each method returns an Observable
 * decoded into the named bean or list, and paged calls send pageNo as "page".
 */
package com.eltenor.owner.api;

import androidx.lifecycle.LifecycleOwner;

import com.eltenor.owner.bean.Bill;
import com.eltenor.owner.bean.PropFeeInvoiceState;
import com.eltenor.owner.bean.property.FeeBillDetail;
import com.eltenor.owner.bean.property.FeeBillRecord;
import com.eltenor.owner.bean.property.HouseBalance;
import com.eltenor.owner.bean.property.PrepayChargeInfo;
import com.eltenor.owner.bean.property.PrepayInfo;
import com.eltenor.owner.bean.property.PrepayOrderResult;
import com.eltenor.owner.bean.property.PrepayRecord;
import com.eltenor.owner.bean.property.RechargeBalance;
import com.eltenor.owner.bean.propfee.PunitBill;
import com.eltenor.owner.em.propfee.PropFeeChargeType;
import com.eltenor.owner.rxhttp.RxHttpClient;
import com.eltenor.owner.rxhttp.RxHttpFactory;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;

public class PropFeeApi {

    /**
     * Places a prepay order for a room, identified by burId, using a template id. cleanLastOrder
     * and payWay are always sent as 1, so callers cannot choose them through this method.
     */
    public static Observable<PrepayOrderResult> orderPrepay(LifecycleOwner owner, Long punitId, Long roomId, int burId, int payTemplateId) {
        return RxHttpClient.create("orderPunitFeeRecharge")
                .add("punitId", punitId)
                .add("burId", burId)
                .add("templateId", payTemplateId)
                .add("cleanLastOrder", 1)
                .add("payWay", 1)
                .asClass(PrepayOrderResult.class);
    }

    /**
     * addIf with a literal true always adds chargeType. chargeType.getVal() is evaluated first, so
     * a null chargeType throws a NullPointerException while the request is being built.
     */
    public static Observable<PrepayChargeInfo> getPrepayChargeInfo(LifecycleOwner owner, Long punitId, Long roomId, int burId, PropFeeChargeType chargeType) {
        return RxHttpClient.create("getPunitFeeRechargeList")
                .add("punitId", punitId)
                .add("burId", burId)
                .addIf("chargeType", chargeType.getVal(), true)
                .asClass(PrepayChargeInfo.class);
    }

    /**
     * Handles chargeType the same way as getPrepayChargeInfo and adds the page number.
     */
    public static Observable<List<PrepayRecord>> listPrepayRecords(LifecycleOwner owner, int pageNo, Long punitId, Long roomId, int burId,
                                                                    PropFeeChargeType chargeType) {
        return RxHttpClient.create("getPunitFeeRechargeLog")
                .add("page", pageNo)
                .add("punitId", punitId)
                .add("burId", burId)
                .addIf("chargeType", chargeType.getVal(), true)
                .asList(PrepayRecord.class);
    }

    /**
     * Pages through the detail lines of one bill, selected by billId.
     */
    public static Observable<List<FeeBillDetail>> listFeeBillDetails(LifecycleOwner owner, int pageNo, Long punitId, Long billId) {
        return RxHttpFactory.create("app/personal/getBillDetail")
                .add("page", pageNo)
                .add("punitId", punitId)
                .add("billId", billId)
                .asList(FeeBillDetail.class);
    }

    /**
     * Pages through the fee bills of one room, keyed by the int burId.
     */
    public static Observable<List<FeeBillRecord>> listFeeBills(LifecycleOwner owner, int pageNo, Long punitId, int burId) {
        return RxHttpFactory.create("app/personal/pagePunitFeeBill")
                .add("page", pageNo)
                .add("punitId", punitId)
                .add("burId", burId)
                .asList(FeeBillRecord.class);
    }


    /**
     * Sends only punitId and decodes the reply as a PropFeeInvoiceState.
     */
    public static Observable<PropFeeInvoiceState> getPropFeeInvoiceState(LifecycleOwner owner, Long punitId, Long roomId) {
        return RxHttpClient.create("getPunitFeeInvoiceState")
                .add("punitId", punitId)
                .asClass(PropFeeInvoiceState.class);
    }

    /**
     * The endpoint name is used exactly as written, and only punitId is sent.
     */
    public static Observable<PrepayInfo> getPrepayInfo(LifecycleOwner owner, Long punitId, Long roomId) {
        return RxHttpClient.create("getAdvanceReveiceList")
                .add("punitId", punitId)
                .asClass(PrepayInfo.class);
    }

    /**
     * Sends only punitId and decodes the reply as a list of PunitBill entries.
     */
    public static Observable<List<PunitBill>> listPunitBillsByBur(LifecycleOwner owner, Long punitId, Long roomId) {
        return RxHttpClient.create("getPunitBillGroupByBurId")
                .add("punitId", punitId)
                .asList(PunitBill.class);
    }

    /**
     * Pages through bills with state fixed at 1, so bills in any other state cannot be fetched
     * through this method.
     */
    public static Observable<List<Bill>> listBills(LifecycleOwner owner, Long punitId, Long roomId, int pageNo) {
        return RxHttpClient.create("getPunitBillListNew")
                .add("punitId", punitId)
                .add("page", pageNo)
                .add("state", 1)
                .asList(Bill.class);
    }

    /**
     * Calls the V2 balance name and decodes a single HouseBalance, while listRechargeBalances
     * calls the name without V2 and decodes a list.
     */
    public static Observable<HouseBalance> getHouseBalance(LifecycleOwner owner, Long punitId, Long roomId, int buRoomId) {
        return RxHttpClient.create("getPunitFeeRechargeBalanceListV2")
                .add("punitId", punitId)
                .add("burId", buRoomId)
                .asClass(HouseBalance.class);
    }

    /**
     * Uses the same keys as getHouseBalance, but the reply is decoded as a list of
     * RechargeBalance.
     */
    public static Observable<List<RechargeBalance>> listRechargeBalances(LifecycleOwner owner, Long punitId, int buRoomId) {
        return RxHttpClient.create("getPunitFeeRechargeBalanceList")
                .add("punitId", punitId)
                .add("burId", buRoomId)
                .asList(RechargeBalance.class);
    }
}
