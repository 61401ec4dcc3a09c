/*
 * Receives a loaded fee history, an error message, or a finish signal carrying a message.
 */
package com.eltenor.owner.parking.contract;

import com.eltenor.owner.bean.ParkFeeHistoryBean;

public interface ParkFeeHistoryView {

    void onHistoryLoaded(ParkFeeHistoryBean bean);

    void onError(String message);

    void onHistoryFinished(String msg);
}
