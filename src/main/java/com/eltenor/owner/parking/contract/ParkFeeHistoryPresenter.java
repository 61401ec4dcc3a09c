/*
 * Contract for requesting the parking fee payment history from a given start time.
 */
package com.eltenor.owner.parking.contract;

public interface ParkFeeHistoryPresenter {

    void queryHistory(long beginTime);
}
