/*
 * Screen callbacks for business clusters. BcPresenterImpl calls onBcLoaded at subscribe time, then
 * showBcList or showBcError.
 */
package com.eltenor.owner.feature.house.view.bc;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.house.HouseBc;

import java.util.List;

public interface BcView extends BaseView {
    void onBcLoaded();
    void showBcList(List<HouseBc> DataList);
    void showBcError(String code,String msg);
}
