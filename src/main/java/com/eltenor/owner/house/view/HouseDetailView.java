/*
 * View contract for a house detail screen. It shows a title built from code and name, common info,
 * a service evaluation, empty states, and a refresh-aware result message.
 */
package com.eltenor.owner.house.view;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.house.PunitServiceEvaluate;
import com.eltenor.owner.bo.house.HouseCommonInfoBO;

public interface HouseDetailView extends BaseView {
    void showTitle(String code, String name);

    void showCommonInfo(HouseCommonInfoBO bo);

    void showEmpty();

    void showEvaluate(PunitServiceEvaluate data);

    void showEvaluateEmpty();

    void showEvaluateResult(boolean isRefresh, String message);
}
