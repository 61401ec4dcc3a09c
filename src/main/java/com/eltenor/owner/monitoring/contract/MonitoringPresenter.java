/*
 * Contract for loading one page of monitoring videos, with a flag that controls whether a progress
 * indicator is shown.
 */
package com.eltenor.owner.monitoring.contract;

public interface MonitoringPresenter {

    void loadVideos(int page, boolean isFirst);
}
