/*
 * Wraps each errand-service and job endpoint in one static call that builds a request, adds its
 * parameters and returns an Observable of the parsed response: a String, a single bean or a list
 * of beans. Paths under app/personal go through RxHttpFactory, while evaluateJob, getHouseList and
 * getJobDetailById go through RxHttpClient with a bare name. Every method sends punitId first. The
 * class holds no state, so its calls can be made in any order.
 */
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

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.List;

public class DtdApi {
    /**
     * Cancel, confirm and noReceive share one shape: punitId plus the order id, with the response
     * read as a plain String.
     */
    public static Observable<String> cancelErrandOrder(Long punitId , Long id) {
        return RxHttpFactory.create("app/personal/cancelErrandServiceOrder")
                .add("punitId", punitId)
                .add("id", id)
                .asClass(String.class);
    }

    public static Observable<String> confirmErrandOrder(Long punitId , Long id) {
        return RxHttpFactory.create("app/personal/confirmErrandServiceOrder")
                .add("punitId", punitId)
                .add("id", id)
                .asClass(String.class);
    }
    /**
     * level and content use add rather than addIf, so no null check guards them, unlike the
     * optional fields in getErrandOrderPage and submitErrandOrder.
     */
    public static Observable<String> evaluateJob(Long punitId , Long jobId , Integer level , String content) {
        return RxHttpClient.create("evaluateJob")
                .add("punitId", punitId)
                .add("jobId", jobId)
                .add("level", level)
                .add("content", content)
                .asClass(String.class);
    }

    public static Observable<DtdConfig> getErrandConfig(Long punitId) {
        return RxHttpFactory.create("app/personal/getErrandConfigure")
                .add("punitId", punitId)
                .asClass(DtdConfig.class);
    }

    public static Observable<List<House>> getHouseList(Long punitId) {
        return RxHttpClient.create("getHouseList")
                .add("punitId", punitId)
                .asList(House.class);
    }

    public static Observable<DtdOrder> getErrandOrderById(Long punitId , Long id) {
        return RxHttpFactory.create("app/personal/getErrandServiceOrderById")
                .add("punitId", punitId)
                .add("id", id)
                .asClass(DtdOrder.class);
    }

    /**
     * page is always added. orderState goes through addIf with orderState != null as its
     * condition, so a null state leaves the filter out of the request.
     */
    public static Observable<List<DtdOrder>> getErrandOrderPage(Integer page, Long punitId, Integer orderState) {
        return RxHttpFactory.create("app/personal/getErrandServiceOrderPage")
                .add("page", page)
                .add("punitId", punitId)
                .addIf("orderState", orderState,orderState != null)
                .asList(DtdOrder.class);
    }

    public static Observable<List<DtdService>> getErrandServiceList(Long punitId) {
        return RxHttpFactory.create("app/personal/getErrandServiceList")
                .add("punitId", punitId)
                .asList(DtdService.class);
    }

    /**
     * siteType is added with no null check, unlike the optional fields elsewhere in this class.
     */
    public static Observable<List<DtdServiceSite>> getServiceSiteList(Long punitId, Integer siteType) {
        return RxHttpFactory.create("app/personal/getServiceSiteList")
                .add("punitId", punitId)
                .add("siteType", siteType)
                .asList(DtdServiceSite.class);
    }

    public static Observable<WorkOrderDetail> getJobDetailById(Long punitId, Long jobId) {
        return RxHttpClient.create("getJobDetailById")
                .add("punitId", punitId)
                .add("jobId", jobId)
                .asClass(WorkOrderDetail.class);
    }

    public static Observable<String> noReceiveErrandOrder(Long punitId, Long id) {
        return RxHttpFactory.create("app/personal/noReceiveErrandServiceOrder")
                .add("punitId", punitId)
                .add("id", id)
                .asClass(String.class);
    }

    /**
     * The image files are attached and multipart() is called before any plain field is added.
     * punitId, serviceId, beginDate, endDate and remark are added unconditionally. burId, ruleId,
     * num, goodsMoney and addrs are added only when non-null. The reply is parsed into
     * DtdCommitOrderResult.
     */
    public static Observable<DtdCommitOrderResult> submitErrandOrder(
            Long punitId, Long burId, String addr, List<File> images,
            Long serviceId, Long ruleId, Integer num,
            Double goodsMoney, Long beginDate, Long endDate,
            String remark, JSONArray addrs) {
        // A free-text address is only sent when no stored address id is given
        return RxHttpFactory.create("app/personal/submitErrandServiceOrder")
                .addFiles("images", images)
                .multipart()
                .add("punitId", punitId)
                .addIf("burId", burId,burId != null)
                .addIf("addr", addr, burId == null)
                .add("serviceId", serviceId)
                .addIf("ruleId", ruleId,ruleId != null)
                .addIf("num", num, num != null)
                .addIf("goodsMoney", goodsMoney, goodsMoney != null)
                .add("beginDate", beginDate)
                .add("endDate", endDate)
                .add("remark", remark)
                .addIf("addrs", addrs, addrs != null)
                .asClass(DtdCommitOrderResult.class);
    }
}
