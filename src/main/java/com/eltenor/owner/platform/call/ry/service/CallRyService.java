package com.eltenor.owner.platform.call.ry.service;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider for door-station calls over RongCloud; the implementation is registered at
 * /CallRy/ServiceMain.
 */
public interface CallRyService extends IProvider {

    /**
     * Sets up the call handler; run once, before connect.
     */
    void init(Application application);

    /**
     * Signs the current user in to the call link after delayMillis, unless already connected.
     */
    void connect(long delayMillis);

    void setConnected(boolean connected);

    /**
     * Drops the call link and any pending connect.
     */
    void release(boolean logout);
}
