/*
 * Builds and sends visitor-related requests from one lazily created shared instance. Most methods
 * fill a HashMap, serialize it with the inherited toRequestData, and post it by endpoint name
 * through FileUploader, passing the caller's ResponseCallback through. addVisitor instead uploads
 * a file along with the body, and getHouseList and getVisitorType serialize with JsonUtil2 against
 * ApiEndpoints paths. Both reservation outcomes funnel through reviewReservation, where -1 or null
 * arguments mark fields to leave out of the request.
 */
package com.eltenor.owner.request;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.base.architecture.base.BaseApi;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.architecture.transfer.item.MultipartBody;
import com.eltenor.owner.bean.doorchannel.DoorChannelAuth;
import com.eltenor.owner.dialog.JsonUtil2;
import com.meltevel.community.common.util.DateUtils2;
import com.meltevel.community.common.util.StringUtils2;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisitorApi extends BaseApi {

    private static VisitorApi instance;

    /**
     * Created on first use. The repeated null check under the class lock keeps a thread that
     * waited on the lock from building a second instance.
     */
    public static VisitorApi getInstance() {
        if (instance == null) {
            synchronized (VisitorApi.class) {
                if (instance == null) {
                    instance = new VisitorApi();
                }
            }
        }
        return instance;
    }

    /*------------------------------访客审核------------------------------*/

    /**
     * @param punitId
     * @param visitorReservationId
     * @param remark
     * @param callBack
     */
    public void rejectReservation(Long userId,
                                  Long punitId, int visitorReservationId, String remark, ResponseCallback callBack) {
        // Rejection sends result 2 and passes -1 for burId and beginTime and null for validDate,
        // validCount and dchAuths. The request therefore carries only punitId, vrId, result,
        // outConfirm 0, and remark when it is not blank.
        reviewReservation(userId, punitId, -1, visitorReservationId, 2, -1, remark, null, null, false, null, callBack);
    }

    /**
     * @param punitId
     * @param burId
     * @param visitorReservationId
     * @param beginTime
     * @param remark
     * @param validDate
     * @param outConfirm
     * @param dchAuths
     * @param callBack
     */
    public void approveReservation(Long userId,
                                   Long punitId, int burId, int visitorReservationId, long beginTime, String remark, String validDate, Integer validCount, boolean outConfirm, List<DoorChannelAuth> dchAuths, ResponseCallback callBack) {
        // Approval sends result 1 and passes every argument through, so burId and beginTime are
        // included unless the caller itself passes -1.
        reviewReservation(userId, punitId, burId, visitorReservationId, 1, beginTime, remark, validDate, validCount, outConfirm, dchAuths, callBack);
    }

    /**
     * @param punitId
     * @param burId
     * @param visitorReservationId
     * @param result               1批准 2拒绝
     * @param beginTime
     * @param remark
     * @param validDate
     * @param outConfirm
     * @param dchAuths
     * @param callBack
     */
    public void reviewReservation(Long userId,
                                  Long punitId, int burId, int visitorReservationId, int result, long beginTime, String remark,
                                  String validDate, Integer validCount, boolean outConfirm, List<DoorChannelAuth> dchAuths,
                                  ResponseCallback callBack) {
        // punitId, vrId and result are always sent. Every later key depends on its argument.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("punitId", punitId);
        params.put("vrId", visitorReservationId);
        params.put("result", result);

        // -1 marks burId as absent, and the key is then omitted.
        if (burId != -1)
            params.put("burId", burId);
        // beginTime goes out twice: raw as vtimeBegin, and multiplied by 1000 and formatted as
        // yyyy-MM-dd HH:mm into beginDate, so the value is treated as seconds. Passing -1 omits
        // both keys.
        if (beginTime != -1) {
            params.put("vtimeBegin", beginTime);
            String formatDate = DateUtils2.formatDate(beginTime * 1000, "yyyy-MM-dd HH:mm");
            params.put("beginDate", formatDate);
        }
        // A blank remark or validDate is left out rather than sent as empty text.
        if (!StringUtils2.isBlank(remark))
            params.put("remark", remark);
        if (!StringUtils2.isBlank(validDate))
            params.put("validDate", validDate);
        // The null check must come first, because the (int) cast unboxes the Integer and would
        // throw NullPointerException on null.
        if (validCount != null)
            params.put("validCount", (int) validCount);

        // The boolean is sent as 1 or 0.
        params.put("outConfirm", outConfirm ? 1 : 0);

        // The round trip through a JSON string turns the DoorChannelAuth list into a fastjson
        // array of plain JSON objects before it goes into the map under dchIds.
        if (dchAuths != null)
            params.put("dchIds", JSON.parseArray(JSON.toJSONString(dchAuths)));
        String requestData = toRequestData(params);
        FileUploader.getInstance().postData("checkReservationNew", requestData, callBack);
    }

    /**
     * 获取访客配置
     *
     * @param punitId
     * @param callBack
     */
    public void getVisitorConfig(Long userId, Long punitId, ResponseCallback callBack) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("punitId", punitId);
        String requestData = toRequestData(params);
        FileUploader.getInstance().postData("getVisitorConfig", requestData, callBack);
    }

    /**
     * 注册访客
     *
     * @param punitId
     * @param plateNum
     * @param vname
     * @param vmobile
     * @param peopleNum
     * @param buId
     * @param burId
     * @param vtId
     * @param note
     * @param validDate
     * @param validCount
     * @param outConfirm
     * @param dchAuths
     * @param imgPaths
     * @param callBack
     */
    public void addVisitor(Long userId,
                           Long punitId, String plateNum, String vname, String vmobile, int peopleNum, String buId, String burId,
                           int vtId, String note, String validDate, int validCount, boolean outConfirm, List<DoorChannelAuth> dchAuths, File imgPaths, ResponseCallback callBack) {
        // Unlike reviewReservation, this method always puts validDate, validCount, outConfirm and
        // dchIds, whatever their values.
        Map<String, Object> bodyMap = new HashMap<String, Object>();
        bodyMap.put("punitId", punitId);
        bodyMap.put("plateNum", plateNum);
        bodyMap.put("vname", vname);
        bodyMap.put("vmobile", vmobile);
        bodyMap.put("peopleNum", peopleNum);
        // buId, burId and note are sent only when FormatUtils.isEmptyText reports them non-empty.
        if (!FormatUtils.isEmptyText(buId)) {
            bodyMap.put("buId", buId);
        }
        if (!FormatUtils.isEmptyText(burId)) {
            bodyMap.put("burId", burId);
        }
        // vtId is sent as text, so 3 becomes "3". -1 leaves the key out.
        if (vtId != -1) {
            bodyMap.put("vtId", vtId + "");
        }
        if (!FormatUtils.isEmptyText(note)) {
            bodyMap.put("note", note);
        }
        bodyMap.put("validDate", validDate);
        bodyMap.put("validCount", validCount);

        bodyMap.put("outConfirm", outConfirm ? 1 : 0);

        bodyMap.put("dchIds", JSON.parseArray(JSON.toJSONString(dchAuths)));

        String requestData = toRequestData(bodyMap);
        // The body is posted to addVisitor as a multipart upload, with imgPaths attached under the
        // part name file.
        FileUploader.getInstance().uploadFile("addVisitor", requestData, MultipartBody.create(1, "file", imgPaths), callBack);

    }

    /**
     * 获取所有访客权限
     *
     * @param punitId
     * @param callBack
     */
    public void getRegUserAuthLogList(Long userId,
                                      Long punitId, int page, ResponseCallback callBack) {
        // Only punitId and page vary. The five filter keys vname, vmobile, vplateNum, beginTime
        // and endTime are always sent as empty strings.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("punitId", punitId);
        params.put("page", page);
        params.put("vname", "");
        params.put("vmobile", "");
        params.put("vplateNum", "");
        params.put("beginTime", "");
        params.put("endTime", "");
        String requestData = toRequestData(params);
        FileUploader.getInstance().postData("getRegUserAuthLogList", requestData, callBack);
    }

    /**
     * 获取指定的访客信息
     *
     * @param punitId
     * @param visitorReservationId
     * @param callBack
     */
    public void getVisitorReservationById(Long userId,
                                          Long punitId, int visitorReservationId, ResponseCallback callBack) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("punitId", punitId);
        // Sends the reservation ID under the same vrId key that reviewReservation uses.
        params.put("vrId", visitorReservationId);
        String requestData = toRequestData(params);
        FileUploader.getInstance().postData("getVisitorReservationById", requestData, callBack);

    }

    /**
     * 获取访客预约列表
     *
     * @param page
     * @param callBack
     */
    public void getVisitorReservationList(Long userId,
                                          int page, ResponseCallback callBack) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Sends only the page number. No punitId is included here.
        params.put("page", page);
        String requestData = toRequestData(params);
        FileUploader.getInstance().postData("getVisitorReservationList", requestData, callBack);

    }

    public void getHouseList(Long userId,Long punitId, ResponseCallback callBack) {

        // The map holds Strings and is serialized with JsonUtil2 rather than toRequestData, so
        // punitId travels as text. The path comes from ApiEndpoints, not from a literal name.
        HashMap<String, String> params = new HashMap();
        params.put("punitId", String.valueOf(punitId));
        String requestData = JsonUtil2.toJson(params).toString();
        FileUploader.getInstance().postData(ApiEndpoints.PATH_GET_HOUSE_LIST, requestData, callBack);
    }

    /**
     * @param punitId
     * @param callBack
     */
    public void getVisitorType(Long punitId, ResponseCallback callBack) {
        // Same request shape as getHouseList: punitId as a string ("null" when null), posted to
        // a different endpoint.
        HashMap<String, String> params = new HashMap();
        params.put("punitId", String.valueOf(punitId));
        String requestData = JsonUtil2.toJson(params).toString();
        FileUploader.getInstance().postData(ApiEndpoints.PATH_GET_VISITOR_TYPE, requestData, callBack);
    }

}
