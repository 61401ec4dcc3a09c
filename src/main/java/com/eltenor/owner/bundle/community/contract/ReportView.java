/*
 * Callbacks for an open result as code and message, a network error, and a reload.
 */
package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;

public interface ReportView extends BaseView {

    void showOpenResult(String code, String msg);

    void showNetworkError();

    void reload();

}
