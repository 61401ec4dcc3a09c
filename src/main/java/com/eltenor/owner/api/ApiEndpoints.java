/*
 * Holds endpoint names as public static String fields, split into a general group and an account
 * group. PunitApi and PropFeeApi send literals such as "getHouseList" and "getPunitBillListNew"
 * rather than these fields, so editing a value here does not change those requests.
 */
package com.eltenor.owner.api;

/**
 * The fields are not final, so any code can reassign one at runtime and every later reader sees
 * the new value, and the compiler cannot inline them as constants.
 */
@Deprecated
public class ApiEndpoints {

    /**
     * 通用接口
     */
    public static String PATH_DEL_CARD_POOL_PLATE = "delCardPoolPlate"; // 删除车辆池信息
    public static String PATH_GET_ITEMS_RELEASE_LIST = "getItemsReleaseList"; // 获取物品放行列表
    public static String PATH_UPLOAD_OPEN_LOG = "uploadOpenLog";

    public static String PATH_GET_DOOR_LC_FNUM = "getDoorLcFnum";
    public static String PATH_OPEN_DOOR_LC_FNUM = "openDoorLcFnum";
    public static String PATH_UPLOAD_OPEN_DOOR_LOG = "uploadOpenDoorLog";

    /**
     * Same value as the literal that PunitApi.listPunits sends, and that call adds no punitId.
     */
    public static String PATH_GET_PUNIT_LIST_BY_RUID = "getPunitListByRuid"; // 获取项目列表
    public static String PATH_GET_JOB_LIST_BY_RUID = "getJobListByRuid"; // 工单列表
    public static String PATH_GET_JOB_DETAIL_BY_ID = "getJobDetailById"; // 工单详情
    public static String PATH_CANCEL_JOB = "cancelJob"; // 取消工单 / 终止订单
    public static String PATH_EVALUATE_JOB = "evaluateJob"; // 工单评价
    public static String PATH_ADD_PUNIT_FEED_BACK = "addPunitFeedBack"; // 物业投诉 / 报事报修

    public static String PATH_CHECK_ITEMS_RELEASE = "checkItemsRelease"; // 检查放行合法性
    public static String PATH_GET_ITEMS_RELEASE_BY_ID = "getItemsReleaseById"; // 根据放行ID获取详情

    public static String PATH_GET_JOB_FEE_DETAILS = "getJobFeeDetails";
    /**
     * Holds the same value as PATH_GET_JOB_LIST_BY_RUID, so both fields name one endpoint.
     */
    public static String PATH_GET_JOB_LIST_BY_RUID_2 = "getJobListByRuid";

    /**
     * 账号相关
     */
    public static String PATH_CHANGE_MOBILE = "changeMobile"; // 修改绑定手机号
    public static String PATH_UPDATE_PASSWORD = "updatePassword"; // 修改密码

    public static String PATH_GET_CAR_LIST = "getCarList";
    public static String PATH_GET_LOCK_CAR_LIST = "getLockCarList"; // 锁定车辆列表
    public static String PATH_ADD_CAR = "addCar";
    public static String PATH_DEL_CAR = "delCar";
    /**
     * PunitApi.listHouses and PunitHouseApi.listPunitHouses send this same name as a literal, and
     * each decodes the reply into its own bean type.
     */
    public static String PATH_GET_HOUSE_LIST = "getHouseList";

    public static String PATH_GET_VISITOR_TYPE = "getVisitorType"; // 获取访客类型

    /**
     * PATH_GET_PUNIT_LIST_BY_RUID carries the same comment but a different endpoint name, so the
     * two are not interchangeable.
     */
    public static String PATH_GET_PUNIT_LIST = "getPunitList"; // 获取项目列表
    public static String PATH_GET_BUNIT_LIST = "getBUnitList";
    public static String PATH_GET_BUROOM_LIST = "getBURoomList";

    public static String PATH_ADD_HOUSE = "addHouse";
    public static String PATH_LOCK_CAR = "lockCar";
    public static String PATH_GET_PUNIT_NOTICE_LIST = "getPUnitNoticeList"; // 查询小区内的公告

    public static String PATH_ADD_NOTICE_READER = "addNoticeReader"; // 增加阅读量

    public static String PATH_UPDATE_CUR_PUNIT = "updateCurPunit"; // 保存当前项目信息
    public static String PATH_GET_PAY_ORDER_LIST = "getPayOrderList"; // 交费记录
    public static String PATH_UPDATE_HOUSE_CODE = "updateHouseCode";

    public static String PATH_GET_PAY_CAR_MONTH_LIST = "getPayCarMonthList";
    public static String PATH_GET_CARD_TYPE = "getCardType"; // 车辆信息卡类型

    public static String PATH_GET_PAY_CAR_TEMP_LIST = "getPayCarTempList"; // 获取临时待交费记录
    /**
     * PropFeeApi.listBills sends this same name as a literal, together with a page number and a
     * state fixed at 1.
     */
    public static String PATH_GET_PUNIT_BILL_LIST_NEW = "getPunitBillListNew"; // 住户查询账单  (物业费)

    public static String PATH_GET_CAR_BY_PUNIT_AND_PLATE_NEW = "getCarByPunitAndPlateNew"; // 根据车牌查询车辆
    public static String PATH_GET_DEVICE_LIST_BY_PUNIT = "getDeviceListByPunit"; // 获取项目内所有设备

    public static String PATH_GET_CARD_POOL_PLATE = "getCardPoolPlate";
    public static String PATH_GET_CARD_POOL_CAR_NUM = "getCardPoolCarNum";
    public static String PATH_ADD_CARD_POOL_PLATE = "addCardPoolPlate";
}
