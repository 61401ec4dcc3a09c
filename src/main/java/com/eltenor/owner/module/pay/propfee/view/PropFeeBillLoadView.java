/*
 * Callbacks for loading one fee bill, with progress shown and hidden around it.
 */
package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.bean.PropFeeBillBean;

/**
 * @ClassName PropFeeBillLoadView
 * @Description
 */
public interface PropFeeBillLoadView {



    void onShowProgress(String msg);

    /**
     * Receives the whole loaded bill bean.
     */
    void onBillLoaded(PropFeeBillBean propFeeBillBean);

    void onHideProgress();

    void onLoadError(String message);
}
