/*
 * Screen callbacks to show or hide the event loading state, then show HouseEvent items or an error
 * message.
 */
package com.eltenor.owner.feature.house.view.event;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.house.HouseEvent;

import java.util.List;

public interface EventView extends BaseView {
    void hideEventLoading();
    void showEventLoading();
    void showEvents(List<HouseEvent> houseEvents);
    void showEventError(String msg);
}
