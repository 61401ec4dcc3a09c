/*
 * Display callbacks for the member application screen: field errors for ID card, phone, name and
 * address, the apply result, attribute option lists keyed by attribute type, and loading, hint,
 * message and failure text.
 */
package com.eltenor.owner.member.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.base.architecture.bean.PeopleAttr;
import com.eltenor.owner.base.architecture.bean.PeopleAttrType;
import com.eltenor.owner.bean.MemberApplyBean;

import java.util.List;

public interface MemberApplyView extends BaseView {
    void showIdCardError(String message);

    void showPhoneError(String message);

    void showNameError(String message);

    void showAddressError(String message);

    void showApplyResult(MemberApplyBean applyResult);

    void showAttrList(PeopleAttrType attrType, List<PeopleAttr> attrs);

    void showMessage(String message);

    void showHint(String message);

    void showLoading(String message);

    void showFailure(String msg);
}
