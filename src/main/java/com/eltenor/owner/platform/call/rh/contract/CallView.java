/*
 * Callbacks the presenter drives on the call screen. It hands over the EGL context and a video
 * sink proxy to start rendering, pushes status text, loading and error reports, and signals
 * door-open and call-end.
 */
package com.eltenor.owner.platform.call.rh.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.platform.call.rh.presenter.CallPresenterImpl.VideoSinkProxy;

import org.webrtc.EglBase;

public interface CallView extends BaseView {
    void setVideoEnabled(boolean enabled);

    void setSpeakerphoneOn(boolean enabled);

    void startCallView(EglBase eglBase,
                       VideoSinkProxy proxy,
                       String punitName,
                       String deviceName);

    void showCallError(String errCode, String errMessage);

    void showStatus(String status);

    void onDoorOpened();

    void showLoading();

    void onCallEnded();

    void showRequestError(String errorCode, String message);

}
