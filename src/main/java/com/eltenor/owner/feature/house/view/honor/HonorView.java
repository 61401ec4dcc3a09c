/*
 * Screen callbacks to show or hide the honor loading state and to show the HouseHonor list or an
 * error message.
 */
package com.eltenor.owner.feature.house.view.honor;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.house.HouseHonor;

import java.util.List;

public interface HonorView extends BaseView {


    void showHonors(List<HouseHonor> honorList);

    void hideHonorLoading();

    void showHonorLoading();

    void showHonorError(String message);
}
