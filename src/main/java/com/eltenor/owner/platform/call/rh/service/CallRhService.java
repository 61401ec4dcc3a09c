/*
 * Routable provider contract for the incoming-call flow: check for a pending call, show a given
 * call, and expose a session id.
 */
package com.eltenor.owner.platform.call.rh.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.eltenor.owner.platform.call.rh.bean.WebRTCCallingInfo;

public interface CallRhService extends IProvider {
    void showIncomingCall(WebRTCCallingInfo info);

    void checkIncomingCall();

    String getSessionId();
}
