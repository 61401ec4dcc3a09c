/*
 * Callbacks for a screen listing people attributes: a Context, a progress pair, error, success and
 * message text, and the loaded attribute list.
 */
package com.eltenor.owner.module.house.contract;

import android.content.Context;

import com.eltenor.owner.base.architecture.bean.PeopleAttr;
import com.eltenor.owner.base.architecture.bean.PeopleAttrType;

import java.util.List;

public interface PeopleAttrListView {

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




    void showListError(String reason);

    void showListSuccess(String result);

    /**
     * The attribute type travels with the list, so a caller that loads several types can tell the
     * results apart.
     */
    void showPeopleAttrs(PeopleAttrType type, List<PeopleAttr> peopleAttrs);

    void showListMessage(String s);
}
