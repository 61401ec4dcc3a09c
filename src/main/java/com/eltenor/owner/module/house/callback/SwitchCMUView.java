/*
 * Callback for loading the Punit list and for a switch request; each reports its own success
 * result or a failure message.
 */
package com.eltenor.owner.module.house.callback;

import com.eltenor.owner.base.db.entity.Punit;
import com.eltenor.owner.bean.CommonBean;

import java.util.List;

public interface SwitchCMUView {
    void onPunitsLoadSuccess(List<Punit> punits);
    void onError(String msg);

    void onSwitchSuccess(CommonBean commonBean);

    void onSwitchFailed(String msg);
}
