package com.meltevel.community.init.load.builder;

import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.init.load.LoadServiceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects state pages for a LoadServiceManager. register(cb) is the same as addCallback(cb).
 */
public class LoadServiceBuilder {

    private final List<Callback> callbacks = new ArrayList<>();
    private final boolean asDefault;

    public LoadServiceBuilder() {
        this(false);
    }

    /**
     * @param asDefault build() also makes the result the manager getDefault() returns
     */
    public LoadServiceBuilder(boolean asDefault) {
        this.asDefault = asDefault;
    }

    public LoadServiceBuilder addCallback(Callback callback) {
        callbacks.add(callback);
        return this;
    }

    public LoadServiceBuilder register(Callback callback) {
        return addCallback(callback);
    }

    public List<Callback> getCallbacks() {
        return callbacks;
    }

    public LoadServiceManager build() {
        LoadServiceManager manager = new LoadServiceManager(this);
        if (asDefault) {
            LoadServiceManager.setDefault(manager);
        }
        return manager;
    }
}
