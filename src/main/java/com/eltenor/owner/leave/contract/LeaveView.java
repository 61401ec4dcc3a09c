/*
 * Callbacks for the leave form: the options loaded for an attribute type, returned together with
 * that type, and the submit outcome, where a failure may carry an empty code.
 */
package com.eltenor.owner.leave.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.base.architecture.bean.PeopleAttr;
import com.eltenor.owner.base.architecture.bean.PeopleAttrType;

import java.util.List;

public interface LeaveView extends BaseView {

    // 显示人员属性列表
    void showAttrs(PeopleAttrType attrType, List<PeopleAttr> attrs);

    void onAttrFailed(String code, String errorMsg);

    void showSubmitResult(String msg);

    void onSubmitFailed(String code, String errorMsg);
}
