/*
 * Keeps one process-wide PunitConfigV2 in a singleton that is created on first use; callers get
 * the instance through getInstance and then read or replace the config with the getter and setter.
 */
package com.eltenor.owner.base.architecture.data;

import com.eltenor.owner.base.architecture.bean.PunitConfigV2;

public class AppGlobalData {

    private AppGlobalData() {
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static AppGlobalData getInstance() {
        if (instance == null) {
            synchronized (AppGlobalData.class) {
                if (instance == null) {
                    instance = new AppGlobalData();
                }
            }
        }
        return instance;
    }

    /**
     * volatile ensures that a thread which reads a non-null reference also sees the fully
     * constructed object.
     */
    private volatile static AppGlobalData instance;

    public PunitConfigV2 getPunitConfig() {
        return punitConfig;
    }

    public void setPunitConfig(PunitConfigV2 punit) {
        this.punitConfig = punit;
    }

    private PunitConfigV2 punitConfig;
}
