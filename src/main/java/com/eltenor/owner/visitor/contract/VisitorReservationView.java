/*
 * Callbacks for a visitor reservation screen: a titled reservation check, visitor configuration
 * and door channels. Configuration errors, load errors and check failures each arrive through
 * their own message callback.
 */
package com.eltenor.owner.visitor.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.doorchannel.DoorChannel;
import com.eltenor.owner.bean.visitor.VisitorConfig;
import com.eltenor.owner.bo.reservation.CheckReservationBO;

import java.util.List;

public interface VisitorReservationView extends BaseView {
    void showConfigError(String err);

    void showReservationCheck(String title, CheckReservationBO data);

    void showVisitorConfig(VisitorConfig data);

    void showLoadError(String s);

    void showDoorChannels(List<DoorChannel> doorChannels);

    /**
     * onCheckFailed and showConfigError both take only a message, with no error code.
     */
    void onCheckFailed(String message);
}
