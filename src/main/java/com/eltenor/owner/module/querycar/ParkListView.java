/*
 * Receives the result of a park list request: the loaded parks, or a failure message.
 */
package com.eltenor.owner.module.querycar;

import com.eltenor.owner.bean.ParkBean;

import java.util.List;

public interface ParkListView {
    void onParksLoaded(List<ParkBean> parks);

    void onParkListFailed(String error);
}
