package com.meltevel.call.rtc2.listener;

public interface ConnectionListener {
    /**
     * The same account signed in elsewhere and this link was closed.
     */
    void onKickedOut();

    void onDisconnected();

    void onConnected();
}
