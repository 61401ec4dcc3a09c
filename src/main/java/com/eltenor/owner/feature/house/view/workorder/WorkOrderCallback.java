package com.eltenor.owner.feature.house.view.workorder;

/**
 * Loads the work-order edit screen's data: the unpaid fees, the edit data and the house list.
 */
public interface WorkOrderCallback {
    void loadUnpaidFee();

    void loadWorkOrderEdit();

    void loadHouseList();
}
