/*
 * Sends the community-side requests for house members, member and resident applications and their
 * review, house lists, door-open logs, entrance lists and the home page feeds. Most methods copy
 * their arguments into a fresh map, serialise it with the inherited buildParams and post it
 * through FileUploader under a fixed action name. Replies reach the caller only through the
 * callback, since the request methods return void. The long application forms share one
 * convention: an int of -1 or an empty string keeps that key out of the request. Three methods
 * only delegate to others here, and sortHouseMember posts its string without buildParams.
 */
package com.eltenor.owner.request;

import android.content.Context;

import com.eltenor.owner.base.architecture.base.BaseApi;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.meltevel.community.common.util.StringUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * 小区相关的接口
 */
public class PunitApi extends BaseApi {
    /**
     * The single shared instance, created lazily by getInstance.
     */
    private static PunitApi instance;

    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * constructing an instance.
     */
    public static PunitApi getInstance() {
        if (instance == null) {
            synchronized (PunitApi.class) {
                if (instance == null) {
                    instance = new PunitApi();
                }
            }
        }
        return instance;
    }

    //新增成员
    public void addHouseMember(Long ruid, Long punitId, String buId, String burId, String name, int type,
                               String mobile, boolean openDoorPush, String idCard, int cardType, int gender,
                               String nationCode, String nationalityCode, String birthPlace, String dateOfBirth,
                               int houseType, String checkInTime, int pcategory, String houseSepState,String comeTime,
                               String engLastName, String engName, String visaValidPeriod,
                               ResponseCallback callback){
        // Keys that are put unconditionally are sent even when their value is null or empty; only
        // the guarded fields further down can be left out.
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("buId", buId);
        params.put("burId", burId);
        params.put("name", name);
        // mobile is always sent here, whereas addPeopleRegApplication drops it when it is empty.
        params.put("mobile", mobile);
        params.put("type", type);
        // The boolean is sent as an int: true becomes 1 and false becomes 0.
        params.put("openDoorPush", openDoorPush?1:0);
        params.put("idCard", idCard);
        params.put("cardType", cardType);
        // -1 marks an unset choice, so gender -1 leaves the key out entirely, while 0 or any other
        // value is sent as given; houseType and pcategory follow the same rule.
        if (gender != -1) {
            params.put("gender", gender);
        }
        if (houseType != -1) {
            params.put("houseType", houseType);
        }
        if (pcategory != -1) {
            params.put("pcategory", pcategory);
        }
        // Each optional text field is included only when StringUtils2.isEmpty reports it
        // non-empty; for example, an empty birthPlace adds no key, so the server never sees that
        // field.
        if (!StringUtils2.isEmpty(nationCode)) {
            params.put("nationCode", nationCode);
        }
        if (!StringUtils2.isEmpty(nationalityCode)) {
            params.put("nationalityCode", nationalityCode);
        }
        if (!StringUtils2.isEmpty(birthPlace)) {
            params.put("birthPlace", birthPlace);
        }
        if (!StringUtils2.isEmpty(dateOfBirth)) {
            params.put("dateOfBirth", dateOfBirth);
        }
        if (!StringUtils2.isEmpty(checkInTime)) {
            params.put("checkInTime", checkInTime);
        }
        if (!StringUtils2.isEmpty(houseSepState)) {
            params.put("houseSepState", houseSepState);
        }
        if (!StringUtils2.isEmpty(comeTime)) {
            params.put("comeTime", comeTime);
        }
        if (!StringUtils2.isEmpty(engLastName)) {
            params.put("engLastName", engLastName);
        }
        if (!StringUtils2.isEmpty(engName)) {
            params.put("engName", engName);
        }
        if (!StringUtils2.isEmpty(visaValidPeriod)) {
            params.put("visaValidPeriod", visaValidPeriod);
        }
        // All optional keys are settled before this point, because the map is serialised here and
        // later puts would not reach the request.
        String data = buildParams(params);
        FileUploader.getInstance().postData("addHouseMember", data, callback);
    }

    //小区获取权限菜单
    public void getAuthMenuList(Long punitId, ResponseCallback callback){
        // Only the punit id goes into this request; the callback receives whatever menu list the
        // server returns for it.
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        String data = buildParams(params);
        FileUploader.getInstance().postData("getAuthMenuList", data, callback);
    }

    //审核人行户籍认证
    public void checkRegApplication(Long ruid, int appId, int checkResult, String checkMsg, ResponseCallback callback){
        // appId, checkResult and checkMsg are forwarded as given, and unlike most calls in this
        // class the map carries no punitId.
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("checkResult", checkResult);
        params.put("checkMsg", checkMsg);
        String data = buildParams(params);
        FileUploader.getInstance().postData("checkRegApplication", data, callback);
    }

    //获取单元出入口列表
    public void getUnitEntranceList(Context context, Long punitId, int buId, String bueName, ResponseCallback callback){
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("buId", buId);
        // bueName is sent only when StringUtils2.isEmpty reports it non-empty; otherwise the
        // request carries just punitId and buId.
        if (!StringUtils2.isEmpty(bueName)) {
            params.put("bueName", bueName);
        }
        String data = buildParams(params);
        // The action name sent is getBUnitEntranceList, which differs from the method name.
        FileUploader.getInstance().postData("getBUnitEntranceList", data, callback);
    }

    //修改成员
    public void updateHouseMember(String peopleId, Long ruid, Long punitId, String buId, String burId, String name,int type,
                                  String mobile,boolean openDoorPush,ResponseCallback callback){
        // Only the basic member fields are sent, with no optional-field checks, and openDoorPush
        // again goes out as 1 or 0.
        Map<String, Object> params = new HashMap<>();
        params.put("peopleId", peopleId);
        params.put("punitId", punitId);
        params.put("buId", buId);
        params.put("burId", burId);
        params.put("name", name);
        params.put("openDoorPush", openDoorPush?1:0);
        params.put("type", type);
        params.put("mobile", mobile);
        String data = buildParams(params);
        FileUploader.getInstance().postData("updateHouseMember", data, callback);
    }

    //获取门禁开门记录
    public void getDoorOpenLogList(Long ruid, Long punitId, int page, int type, int burId, ResponseCallback callback){
        // burId is an int here, unlike the String burId taken by the member methods, and type is
        // forwarded untouched.
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("page", page);
        params.put("type", type);
        params.put("burId", burId);
        String data = buildParams(params);
        FileUploader.getInstance().postData("getDoorOpenLogList", data, callback);
    }

    //取消人行认证
    public void cancelRegApplication(Long ruid, Long punitId, int appId, ResponseCallback callback){
        // The application is addressed by punitId plus appId, the same pair
        // remindCheckRegApplication sends.
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("appId", appId);
        String data = buildParams(params);
        FileUploader.getInstance().postData("cancelRegApplication", data, callback);
    }

    //小区-租客认证列表
    public void findMyHouseRegApplicationList(Long ruid, Long punitId, String burId, int page, ResponseCallback callback){
        // page selects which page the server returns; getMemberApplyList reaches the server
        // through this method.
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("burId", burId);
        params.put("page", page);
        String data = buildParams(params);
        FileUploader.getInstance().postData("findMyHouseRegApplicationList", data, callback);
    }

    //审核人行记录
    public void findPeopleRegApplicationList(Long ruid, int page, ResponseCallback callback){
        // Only the page number is sent, and this is the request getReviewList delegates to.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        String data = buildParams(params);
        FileUploader.getInstance().postData("findPeopleRegApplicationList", data, callback);
    }

    //添加房屋
    public void addPeopleRegApplication(Long ruid, Long punitId, String buId, String burId, String mobile, String pname, int type,
                                        String idCard, int cardType, int gender, String nationCode, String nationalityCode, String birthPlace,
                                        String dateOfBirth, int houseType, String checkInTime, int pcategory, String houseSepState,
                                        String comeTime, String engLastName, String engName, String visaValidPeriod,
                                        ResponseCallback callback){
        // The optional-field rules match addHouseMember, except for mobile: here an empty mobile
        // is omitted instead of sent, and the name key is pname.
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("buId", buId);
        params.put("burId", burId);
        if (!StringUtils2.isEmpty(mobile)) {
            params.put("mobile", mobile);
        }
        params.put("pname", pname);
        params.put("type", type);
        params.put("idCard", idCard);
        params.put("cardType", cardType);
        // A gender, houseType or pcategory of -1 is left out; any other value, including 0, is
        // sent.
        if (gender != -1) {
            params.put("gender", gender);
        }
        if (houseType != -1) {
            params.put("houseType", houseType);
        }
        if (pcategory != -1) {
            params.put("pcategory", pcategory);
        }
        // Each optional string is added only when StringUtils2.isEmpty returns false for it.
        if (!StringUtils2.isEmpty(nationCode)) {
            params.put("nationCode", nationCode);
        }
        if (!StringUtils2.isEmpty(nationalityCode)) {
            params.put("nationalityCode", nationalityCode);
        }
        if (!StringUtils2.isEmpty(birthPlace)) {
            params.put("birthPlace", birthPlace);
        }
        if (!StringUtils2.isEmpty(dateOfBirth)) {
            params.put("dateOfBirth", dateOfBirth);
        }
        if (!StringUtils2.isEmpty(checkInTime)) {
            params.put("checkInTime", checkInTime);
        }
        if (!StringUtils2.isEmpty(houseSepState)) {
            params.put("houseSepState", houseSepState);
        }
        if (!StringUtils2.isEmpty(comeTime)) {
            params.put("comeTime", comeTime);
        }
        if (!StringUtils2.isEmpty(engLastName)) {
            params.put("engLastName", engLastName);
        }
        if (!StringUtils2.isEmpty(engName)) {
            params.put("engName", engName);
        }
        if (!StringUtils2.isEmpty(visaValidPeriod)) {
            params.put("visaValidPeriod", visaValidPeriod);
        }
        String data = buildParams(params);
        FileUploader.getInstance().postData("addPeopleRegApplication", data, callback);
    }

    //修改人脸认证
    public void updatePeopleRegApplicationById(int id, Long punitId, String burId,  String pname, int type,
                                               String mobile, String idCard,int cardType, int gender, String nationCode,
                                               String nationalityCode, String birthPlace, String dateOfBirth,
                                               int houseType, String checkInTime, int pcategory, String houseSepState,
                                               String comeTime, String engLastName, String engName, String visaValidPeriod,
                                               ResponseCallback callback){
        // The application is identified by id. mobile is always sent here, unlike in
        // addPeopleRegApplication, and the remaining optional fields follow the same -1 and
        // empty-string rules.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("burId", burId);
        params.put("type", type);
        params.put("pname", pname);
        params.put("mobile", mobile);
        params.put("idCard", idCard);
        params.put("cardType", cardType);
        if (gender != -1) {
            params.put("gender", gender);
        }
        if (houseType != -1) {
            params.put("houseType", houseType);
        }
        if (pcategory != -1) {
            params.put("pcategory", pcategory);
        }
        if (!StringUtils2.isEmpty(nationCode)) {
            params.put("nationCode", nationCode);
        }
        if (!StringUtils2.isEmpty(nationalityCode)) {
            params.put("nationalityCode", nationalityCode);
        }
        if (!StringUtils2.isEmpty(birthPlace)) {
            params.put("birthPlace", birthPlace);
        }
        if (!StringUtils2.isEmpty(dateOfBirth)) {
            params.put("dateOfBirth", dateOfBirth);
        }
        if (!StringUtils2.isEmpty(checkInTime)) {
            params.put("checkInTime", checkInTime);
        }
        if (!StringUtils2.isEmpty(houseSepState)) {
            params.put("houseSepState", houseSepState);
        }
        if (!StringUtils2.isEmpty(comeTime)) {
            params.put("comeTime", comeTime);
        }
        if (!StringUtils2.isEmpty(engLastName)) {
            params.put("engLastName", engLastName);
        }
        if (!StringUtils2.isEmpty(engName)) {
            params.put("engName", engName);
        }
        if (!StringUtils2.isEmpty(visaValidPeriod)) {
            params.put("visaValidPeriod", visaValidPeriod);
        }
        String data = buildParams(params);
        FileUploader.getInstance().postData("updatePeopleRegApplicationById", data, callback);
    }

    //成员户籍列表
    public void getHouseMemberList(Long ruid, Long punitId, String burId, ResponseCallback callback){
        // Both identifiers are sent unconditionally, so a null burId still produces the key.
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("burId", burId);
        String data = buildParams(params);
        FileUploader.getInstance().postData("getHouseMemberList", data, callback);
    }

    //小区获取认证状态
    public void getPunitCommonInfo(Long ruid, Long punitId, ResponseCallback callback){
        // Only punitId is placed in the map before serialising.
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        String data = buildParams(params);
        FileUploader.getInstance().postData("getPunitCommonInfo", data, callback);
    }

    //查询未缴账单
    public void getUnpaidFee(Long ruid, ResponseCallback callback){
        // No fields are added, so the body is whatever buildParams produces for an empty map.
        Map<String, Object> params = new HashMap<>();
        String data = buildParams(params);
        FileUploader.getInstance().postData("getUnpaidFee", data, callback);
    }

    //删除成员户籍
    public void delHouseMember(String peopleId, Long ruid, Long punitId, String burId, ResponseCallback callback){
        // Sends the same three identifiers that updateHouseMember uses to address a member, but
        // without any member details.
        Map<String, Object> params = new HashMap<>();
        params.put("peopleId", peopleId);
        params.put("punitId", punitId);
        params.put("burId", burId);
        String data = buildParams(params);
        FileUploader.getInstance().postData("delHouseMember", data, callback);
    }

    //业户房屋列表
    public void getHouseList(Long punitId, Long ruid, ResponseCallback callback){
        Map<String, Object> params = new HashMap<>();
        // punitId is optional: null or any value of 0 or less leaves the key out. For example, 0
        // sends an empty map and 12 sends punitId 12. The null test comes first so that unboxing
        // for punitId > 0 never runs on null, which would throw NullPointerException.
        if (punitId != null && punitId > 0) {
            params.put("punitId", punitId);
        }
        String data = buildParams(params);
        FileUploader.getInstance().postData("getHouseList", data, callback);
    }

    //删除房屋
    public void delHouse(Long ruid, Long punitId, String burId, ResponseCallback callback){
        Map<String, Object> params = new HashMap<>();
        // punitId and burId are both sent even when null, since nothing guards them here.
        params.put("punitId", punitId);
        params.put("burId", burId);
        String data = buildParams(params);
        FileUploader.getInstance().postData("delHouse", data, callback);
    }

    //更新用户小区id
    public void updateCurPunit(Long ruid, Long punitId, ResponseCallback callback){
        Map<String, Object> params = new HashMap<>();
        // Only punitId is sent; the callback learns from the server whether the switch took
        // effect.
        params.put("punitId", punitId);
        String data = buildParams(params);
        FileUploader.getInstance().postData("updateCurPunit", data, callback);
    }

    //提醒审核人行认证
    public void remindCheckRegApplication(Long ruid, Long punitId, int appId, ResponseCallback callback){
        // Sends the same punitId and appId pair as cancelRegApplication, but under a different
        // action name.
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("appId", appId);
        String data = buildParams(params);
        FileUploader.getInstance().postData("remindCheckRegApplication", data, callback);
    }

    //review list of member applications: the review records above
    public void getReviewList(Long ruid, int page, ResponseCallback callback){
        // Delegates with its arguments unchanged, so it sends exactly the
        // findPeopleRegApplicationList request.
        findPeopleRegApplicationList(ruid, page, callback);
    }

    //member applications of one house: the punit's application list
    public void getMemberApplyList(Long ruid, Long punitId, String burId, int page, ResponseCallback callback){
        // Forwards all arguments in the same order, so it behaves exactly like
        // findMyHouseRegApplicationList.
        findMyHouseRegApplicationList(ruid, punitId, burId, page, callback);
    }

    //audit a member application: checkResult 1 approves, 2 rejects
    public void auditMemberApply(Long ruid, int appId, int checkResult, String checkMsg, ResponseCallback callback){
        // Passes straight through to checkRegApplication without validating checkResult, so
        // whatever int the caller gives is sent.
        checkRegApplication(ruid, appId, checkResult, checkMsg, callback);
    }

    //排序
    public void sortHouseMember(String sortData,ResponseCallback callback){
        // sortData skips buildParams and goes to postData as the complete body, so the caller must
        // supply it already in the final request format.
        FileUploader.getInstance().postData("sortHouseMember", sortData, callback);
    }

    //小区前端首页
    public void getPunitIndexInfo(Long ruid, Long punitId, ResponseCallback callback){
        // The home page request carries only punitId; there is no paging.
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        String data = buildParams(params);
        FileUploader.getInstance().postData("getPunitIndexInfo", data, callback);
    }

    //小区发现-管家团队
    public void getPunitTeamList(Long ruid, Long punitId, int page, ResponseCallback callback){
        // The feed methods from here down share one shape: punitId plus a page number, each posted
        // under its own action name.
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("page", page);
        String data = buildParams(params);
        FileUploader.getInstance().postData("getPunitTeamList", data, callback);
    }

    //小区发现-生活指南
    public void getLifeList(Long ruid, Long punitId, int id, int page, ResponseCallback callback){
        Map<String, Object> params = new HashMap<>();
        // id is an extra key that the other feed requests lack, and the action name sent is
        // getPLifeList.
        params.put("punitId", punitId);
        params.put("id", id);
        params.put("page", page);
        String data = buildParams(params);
        FileUploader.getInstance().postData("getPLifeList", data, callback);
    }

    //小区获取推荐商家列表
    public void getPunitRecomList(Long ruid, Long punitId, int page, ResponseCallback callback){
        // The same punitId-and-page request shape as the team list, posted as getPunitRecomList.
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("page", page);
        String data = buildParams(params);
        FileUploader.getInstance().postData("getPunitRecomList", data, callback);
    }

    //小区获取de生活列表
    public void getPunitShowList(Long ruid, Long punitId, int page, ResponseCallback callback){
        // The same paged shape again, posted under getPunitShowList.
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("page", page);
        String data = buildParams(params);
        FileUploader.getInstance().postData("getPunitShowList", data, callback);
    }

    //小区获取本小区资讯列表
    public void getPunitNewsList(Long ruid, Long punitId, int page, ResponseCallback callback){
        // The same paged shape, posted under getPunitNewsList.
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("page", page);
        String data = buildParams(params);
        FileUploader.getInstance().postData("getPunitNewsList", data, callback);
    }

    //小区获取de活动列表
    public void getPunitActList(Long ruid, Long punitId, int page, ResponseCallback callback){
        Map<String, Object> params = new HashMap<>();
        // This is the last of the paged feeds; page is forwarded as given, so the caller keeps
        // track of which page comes next.
        params.put("punitId", punitId);
        params.put("page", page);
        String data = buildParams(params);
        FileUploader.getInstance().postData("getPunitActList", data, callback);
    }

}
