/*
 * Screen contract through which a presenter shows apply status, attributes, loading messages,
 * counts and result codes.
 */
package com.eltenor.owner.module.apply.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;

public interface MemberApplyView  extends BaseView {
    void showStatus(Integer result);
    void showAttrs(String name, String code);
    void showLoading(String message);
    void showCount(Integer count);
    void showResult(String code, String desc);
}
