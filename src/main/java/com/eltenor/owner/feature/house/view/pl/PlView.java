/*
 * Screen callbacks for HousePl items: a loading state, an error with a code and a message, or the
 * list.
 */
package com.eltenor.owner.feature.house.view.pl;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.house.HousePl;

import java.util.List;

public interface PlView extends BaseView {
    void showPlLoading();
    void showPlError(String code,String msg);
    void showPls(List<HousePl> pls);
}
