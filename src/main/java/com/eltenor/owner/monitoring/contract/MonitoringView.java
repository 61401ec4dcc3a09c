/*
 * Screen contract that receives either a page of monitoring videos or an error message, on top of
 * the progress methods inherited from BaseView.
 */
package com.eltenor.owner.monitoring.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.monitoring.MonitoringVideo;

import java.util.List;

public interface MonitoringView extends BaseView {

    void showVideos(List<MonitoringVideo> videos);

    void showError(String message);
}
