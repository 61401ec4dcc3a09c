/*
 * Callbacks the article screen implements so the presenter can show the house list, load failures,
 * and publish success or failure with an error code.
 */
package com.eltenor.owner.module.article.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.base.architecture.bean.House;

import java.util.List;

public interface HouseListView extends BaseView {
    void showHouses(List<House> houses);

    void showLoadError(String code, String message);

    void showPublishSuccess(String message);

    void showPublishError(String code, String message);
}
