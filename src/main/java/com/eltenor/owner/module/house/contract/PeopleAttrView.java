/*
 * Callbacks for a people-attribute screen: a Context, a progress dialog pair, an add-result
 * message, error or success text, and loaded attribute lists.
 */
package com.eltenor.owner.module.house.contract;

import android.content.Context;

import com.eltenor.owner.base.architecture.bean.PeopleAttr;
import com.eltenor.owner.base.architecture.bean.PeopleAttrType;

import java.util.List;

public interface PeopleAttrView {

    Context getViewContext();
    /**
     * 开启加载框
     *
     * @param loadingTip
     */
    void onShowProgress(String loadingTip);

    /**
     * 关闭加载
     */
    void onHideProgress();

    /**
     * 显示添加结果消息
     *
     * @param name
     * @param code
     * @param message
     */
    void showPeopleAttrMessage(String name, String code, int message);


    void showAttrError(String reason);

    void showAttrSuccess(String result);

    /**
     * Receives the attribute type together with its list, matching
     * PeopleAttrListView.showPeopleAttrs, so results for different types can be told apart.
     */
    void showPeopleAttrs(PeopleAttrType type,List<PeopleAttr> peopleAttrs);
}
