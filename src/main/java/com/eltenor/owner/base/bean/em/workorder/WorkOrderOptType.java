/*
 * Ties each work-order operation to a string key, and callers turn a key back into a constant
 * either by one scan with valueOfKey or through the key-to-constant map built by maps(). Each of
 * the twenty keys is distinct, so both lookups agree on any non-empty key.
 */
package com.eltenor.owner.base.bean.em.workorder;

import com.meltevel.community.common.util.StringUtils2;

import java.util.HashMap;
import java.util.Map;

public enum WorkOrderOptType {

    More("CUSTOM_MORE"),//更多
    UnpaidCharge("CUSTOM_CHARGE"),//未缴费用

    Dispatch("JOB_BTN_DISPATCH"), // 派单
    Transfer("JOB_BTN_TRANSFER"), // 转派
    Receive("JOB_BTN_RECEIVE"), // 接诊
    Complete("JOB_BTN_DEAL"), // 解决
    ApplyHang("JOB_BTN_APPLY_HANG"),// 申请挂起
    Back("JOB_BTN_BACK"),// 退回
    Check("JOB_BTN_CHECK"), // 核验
    Evaluate("JOB_BTN_EVALUATE"),// 评价
    Close("JOB_BTN_CLOSE"),// 关闭
    Finish("JOB_BTN_END"),// 结束
    Redispatch("JOB_BTN_REDISPATCH"),// 重新派工
    CheckHang("JOB_BTN_CHECK_HANG"),// 审批挂起
    CancelHang("JOB_BTN_CANCEL_HANG"),// 取消挂起
    Supervise("JOB_BTN_SUP"),//督办
    Cancel("JOB_BTN_CANCEL"),//取消

    Write("JOB_BTN_WRITEDOWN"),//填写领料单
    Charge("JOB_BTN_CHARGE"),//计费
    WriteVisitRecord("JOB_BTN_WRITEVISITRECORD"),//填写回访记录

    /**
     * The lone semicolon closes the constant list after its trailing comma, so the fields and
     * methods can follow.
     */
    ;

    private String key;

    WorkOrderOptType(String key) {
        this.key = key;
    }

    public static Map<String, WorkOrderOptType> maps(){
        // A new HashMap is built on every call, so a caller may change it without affecting
        // others, but each call repeats the full scan.
        Map<String, WorkOrderOptType> maps = new HashMap<>();
        for (WorkOrderOptType value : WorkOrderOptType.values()) {
            maps.put(value.getKey(), value);
        }
        return maps;
    }

    public static WorkOrderOptType valueOfKey(String key){
        if(StringUtils2.isEmpty(key)){
            return null;
        }
        for (WorkOrderOptType value : WorkOrderOptType.values()) {
            if(StringUtils2.equals(value.getKey(), key)){
                return value;
            }
        }
        return null;
    }

    public String getKey() {
        return key;
    }
}
