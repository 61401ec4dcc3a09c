package com.eltenor.owner.module.house.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.house.HouseMember;

import java.util.List;

/**
 * Audit outcome callbacks. showAuditResult carries the refresh flag. showAuditMessage takes the
 * same action and description without it.
 */
public interface HouseMemberAuditView extends BaseView {

    /**
     * 显示审核错误
     * @param resultDesc
     */
    void showAuditError(String resultDesc);

    /**
     * 显示审核结果
     * @param refresh
     * @param action
     * @param resultDesc
     */
    void showAuditResult(boolean refresh, String action, String resultDesc);


    /**
     * 显示匹配结果消息
     * @param action
     * @param resultDesc
     */
    void showAuditMessage(String action, String resultDesc);

    /**
     * 隐藏加载中页面
     */
    void hideAuditMembersLoading();

    /**
     * 显示成员列表
     * @param nodatas
     */
    void showAuditMembers(List<HouseMember> nodatas);

    void showAuditMembersLoading();
}
