package com.eltenor.owner.feature.house.view.workorder;

/**
 * Passes no data, so implementations learn only which stage was reached.
 */
public interface WorkOrderCallback {
    void onStart();

    void onSuccess();

    void onFailure();
}
