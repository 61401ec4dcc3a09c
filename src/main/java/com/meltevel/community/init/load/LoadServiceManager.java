/*
 * Keeps the callback list passed to each LoadService it registers. It also holds a process-wide
 * default, created lazily with double-checked locking and replaceable through setDefault. Each new
 * LoadService copies the callbacks at registration, so a later addCallback reaches only services
 * registered afterwards.
 */
package com.meltevel.community.init.load;

import android.view.View;

import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.init.load.core.LoadService;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers a view for state pages. getDefault()/getInstance() holds the pages set up at start
 * (builder()...build()); new LoadServiceBuilder()...build() gives a manager with its own pages.
 */
public class LoadServiceManager {

    /**
     * Marked volatile so the unlocked first check in getDefault sees a fully built manager.
     */
    private static volatile LoadServiceManager defaultManager;

    private final List<Callback> callbacks = new ArrayList<>();

    public LoadServiceManager() {
    }

    public LoadServiceManager(com.meltevel.community.init.load.builder.LoadServiceBuilder builder) {
        callbacks.addAll(builder.getCallbacks());
    }

    public static LoadServiceManager getDefault() {
        if (defaultManager == null) {
            synchronized (LoadServiceManager.class) {
                if (defaultManager == null) {
                    // A default made here starts with no callbacks, so showing any state page
                    // other than success throws until callbacks are added.
                    defaultManager = new LoadServiceManager();
                }
            }
        }
        return defaultManager;
    }

    public static LoadServiceManager getInstance() {
        return getDefault();
    }

    public static void setDefault(LoadServiceManager manager) {
        defaultManager = manager;
    }

    public static com.meltevel.community.init.load.builder.LoadServiceBuilder builder() {
        // Passing true makes this builder's build() install its result as the default.
        return new com.meltevel.community.init.load.builder.LoadServiceBuilder(true);
    }

    public LoadServiceManager addCallback(Callback callback) {
        callbacks.add(callback);
        return this;
    }

    /**
     * Returns this unchanged. Callbacks are live as soon as they are added, so
     * addCallback(...).build() needs no further step.
     */
    public LoadServiceManager build() {
        return this;
    }

    public LoadService register(View target) {
        return register(target, null);
    }

    public LoadService register(View target, Callback.OnReloadListener onReloadListener) {
        return new LoadService(target, onReloadListener, callbacks);
    }

    public LoadService into(View target) {
        return register(target);
    }

    /**
     * Both nested classes use the package builder's no-argument constructor, so their build()
     * leaves the default untouched.
     */
    public static class LoadServiceBuilder extends com.meltevel.community.init.load.builder.LoadServiceBuilder {
    }

    public static class Builder extends com.meltevel.community.init.load.builder.LoadServiceBuilder {
    }
}
