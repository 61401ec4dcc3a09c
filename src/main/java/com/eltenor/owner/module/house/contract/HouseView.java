package com.eltenor.owner.module.house.contract;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.eltenor.owner.bean.PunitConfig;
import com.eltenor.owner.bean.PunitHouse;
import com.eltenor.owner.bean.house.HouseMember;

import java.util.List;

/**
 * Callbacks a house presenter drives. It does not extend BaseView, so context, lifecycle owner and
 * progress methods are declared here. House, member, house info and update failures each have
 * their own error callback. showHouseInfoError and showUpdateError carry the same documented
 * meaning.
 */
public interface HouseView {

    /**
     * 显示房屋列表
     *
     * @param punitHouses
     * @param punitId
     * @param name
     * @param address
     * @param eliminate
     */
    void showHouseList(List<PunitHouse> punitHouses, Long punitId, String name, String address, boolean eliminate);



    /**
     * 上下文
     * @return
     */
    Context getViewContext();


    /**
     * 提示消息
     *
     * @param message
     * @param isAdd
     * @param size
     */
    void showMessageDialog(String message, boolean isAdd, int size);


    /**
     * 生命周期
     * @return
     */
    LifecycleOwner getLifecycleOwner();

    /**
     * 加载框关闭
     */
    void onHideProgress();

    /**
     * 加载框
     * @param message
     */
    void onShowProgress(String message);

    /**
     * 添加房屋
     * @param message
     */
    void showHouseAdded(String message);

    /**
     * 房屋错误
     * @param message
     */
    void showHouseError(String message);

    /**
     * 房屋成员显示
     * @param members
     */
    void showHouseMembers(List<HouseMember> members);

    /**
     * 成员显示错误
     * @param message
     */
    void showMemberError(String message);

    /**
     * 房屋修改错误
     * @param message
     */
    void showHouseInfoError(String message);

    /**
     * 房屋修改错误
     * @param message
     */
    void showUpdateError(String message);

    /**
     * 小区配置信息
     * @param punitConfig
     */
    void showPunitConfig(PunitConfig punitConfig);
}
