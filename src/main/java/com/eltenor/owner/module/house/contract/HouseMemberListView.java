/*
 * Callbacks for a house-member list screen: showing the member list, a progress dialog pair, and
 * three separate text channels for list errors, save messages and plain info.
 */
package com.eltenor.owner.module.house.contract;

import android.content.Context;

import com.eltenor.owner.bean.house.HouseMember;

import java.util.List;

public interface HouseMemberListView {
    Context getViewContext();

    /**
     * 显示房屋成员列表
     * @param members
     */
    void showMemberList(List<HouseMember> members);


    /**
     * 加载框显示
     * @param message
     */
    void onShowProgress(String message);


    /**
     * 加载框消失
     */
    void onHideProgress();

    /**
     * 显示列表错误
     * @param error
     */
    void showMemberListError(String  error);

    /**
     * 显示保存失败
     * @param error
     */
    void showMemberListMessage(String error);

    void showMemberListInfo(String message);
}
