package com.eltenor.owner.bundle.dtd.api;

import com.alibaba.fastjson.JSONArray;
import com.eltenor.owner.base.architecture.bean.House;
import com.eltenor.owner.base.bean.entity.dtd.DtdCommitOrderResult;
import com.eltenor.owner.base.bean.entity.dtd.DtdConfig;
import com.eltenor.owner.base.bean.entity.dtd.DtdOrder;
import com.eltenor.owner.base.bean.entity.dtd.DtdService;
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceSite;
import com.eltenor.owner.base.bean.entity.workorder.WorkOrderDetail;
import com.eltenor.owner.rxhttp.RxHttpClient;
import com.eltenor.owner.rxhttp.RxHttpFactory;

import d.a.a.a.d_2;

import java.io.File;
import java.util.List;

/**
 * Static request builders for the errand-service screens. Every request carries punitId, and each
 * method returns the builder result without keeping any state.
 */
public class DtdApi {
    public static d_2<String> cancelErrandOrder(Long punitId , Long id) {
        // Calls made through RxHttpFactory take a full "app/personal/..." path, while those
        // through RxHttpClient take a bare name such as "evaluateJob". Keep each call on the
        // builder it already uses when editing a path.
        return RxHttpFactory.create("app/personal/cancelErrandServiceOrder")
                .u("punitId", punitId)
                .u("id", id)
                .h(String.class);
    }

    public static d_2<String> confirmErrandOrder(Long punitId , Long id) {
        return RxHttpFactory.create("app/personal/confirmErrandServiceOrder")
                .u("punitId", punitId)
                .u("id", id)
                .h(String.class);
    }
    public static d_2<String> evaluateJob(Long punitId , Long jobId , Integer level , String content) {
        return RxHttpClient.create("evaluateJob")
                .u("punitId", punitId)
                .u("jobId", jobId)
                .u("level", level)
                .u("content", content)
                .h(String.class);
    }

    public static d_2<DtdConfig> getErrandConfig(Long punitId) {
        return RxHttpFactory.create("app/personal/getErrandConfigure")
                .u("punitId", punitId)
                .h(DtdConfig.class);
    }

    public static d_2<List<House>> getHouseList(Long punitId) {
        return RxHttpClient.create("getHouseList")
                .u("punitId", punitId)
                .i(House.class);
    }

    public static d_2<DtdOrder> getErrandOrderById(Long punitId , Long id) {
        return RxHttpFactory.create("app/personal/getErrandServiceOrderById")
                .u("punitId", punitId)
                .u("id", id)
                .h(DtdOrder.class);
    }

    /**
     * orderState is optional because its flag is orderState != null, so callers pass null to leave
     * it out. page and punitId have no flag.
     */
    public static d_2<List<DtdOrder>> getErrandOrderPage(Integer page, Long punitId, Integer orderState) {
        return RxHttpFactory.create("app/personal/getErrandServiceOrderPage")
                .u("page", page)
                .u("punitId", punitId)
                .v("orderState", orderState,orderState != null)
                .i(DtdOrder.class);
    }

    public static d_2<List<DtdService>> getErrandServiceList(Long punitId) {
        return RxHttpFactory.create("app/personal/getErrandServiceList")
                .u("punitId", punitId)
                .i(DtdService.class);
    }

    public static d_2<List<DtdServiceSite>> getServiceSiteList(Long punitId, Integer siteType) {
        return RxHttpFactory.create("app/personal/getServiceSiteList")
                .u("punitId", punitId)
                .u("siteType", siteType)
                .i(DtdServiceSite.class);
    }

    public static d_2<WorkOrderDetail> getJobDetailById(Long punitId, Long jobId) {
        return RxHttpClient.create("getJobDetailById")
                .u("punitId", punitId)
                .u("jobId", jobId)
                .h(WorkOrderDetail.class);
    }

    public static d_2<String> noReceiveErrandOrder(Long punitId, Long id) {
        return RxHttpFactory.create("app/personal/noReceiveErrandServiceOrder")
                .u("punitId", punitId)
                .u("id", id)
                .h(String.class);
    }

    /**
     * Only ruleId, num, goodsMoney and addrs carry a null check of their own. serviceId,
     * beginDate, endDate and remark go through the unflagged path even when null. burId and addr
     * are exclusive by their flags: when burId is null, addr is sent even if it is null too.
     */
    public static d_2<DtdCommitOrderResult> submitErrandOrder(
            Long punitId, Long burId, String addr, List<File> images,
            Long serviceId, Long ruleId, Integer num,
            Double goodsMoney, Long beginDate, Long endDate,
            String remark, JSONArray addrs) {
        // A free-text address is only sent when no stored address id is given
        return RxHttpFactory.create("app/personal/submitErrandServiceOrder")
                .w("images", images)
                .y()
                .u("punitId", punitId)
                .v("burId", burId,burId != null)
                .v("addr", addr, burId == null)
                .u("serviceId", serviceId)
                .v("ruleId", ruleId,ruleId != null)
                .v("num", num, num != null)
                .v("goodsMoney", goodsMoney, goodsMoney != null)
                .u("beginDate", beginDate)
                .u("endDate", endDate)
                .u("remark", remark)
                .v("addrs", addrs, addrs != null)
                .h(DtdCommitOrderResult.class);
    }
}
