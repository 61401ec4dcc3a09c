/*
 * Screen callbacks to show or hide the life loading state and to show HouseLife items or an error
 * message.
 */
package com.eltenor.owner.feature.house.view.life;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.house.HouseLife;

import java.util.List;

public interface LifeView extends BaseView {
    void showLifeLoading();

    void hideLifeLoading();

    void showLifeError(String message);

    void showLives(List<HouseLife> lives);

}
