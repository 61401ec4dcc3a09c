/*
 * One shared instance relays each of the three push callbacks to the registered handlers in turn.
 */
package com.eltenor.owner.platform.push;

import android.content.Context;

import com.eltenor.owner.platform.push.handler.UmengMessageHandler2;
import com.umeng.message.entity.UMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands every push event to each registered handler, in the order they were added.
 */
public class PushMessageDispatcher implements UmengMessageHandler2 {

    /**
     * Created eagerly, so getInstance always returns the same object.
     */
    private static final PushMessageDispatcher INSTANCE = new PushMessageDispatcher();

    /**
     * Copy-on-write allows a handler to be added while an event is being delivered. The running
     * loop keeps its old snapshot, so the new handler first sees the next event.
     */
    private final List<UmengMessageHandler2> listeners = new CopyOnWriteArrayList<>();

    public static PushMessageDispatcher getInstance() {
        return INSTANCE;
    }

    public void addListener(UmengMessageHandler2 listener) {
        // Null and duplicate handlers (compared by equals) are ignored, so a handler added twice
        // still receives each event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onMessageReceived(Context context, UMessage msg) {
        // An exception thrown by one handler ends the loop, so the handlers after it miss that
        // event.
        for (UmengMessageHandler2 listener : listeners) {
            listener.onMessageReceived(context, msg);
        }
    }

    @Override
    public void onTokenReceived(Context context, String deviceToken, String from) {
        for (UmengMessageHandler2 listener : listeners) {
            listener.onTokenReceived(context, deviceToken, from);
        }
    }

    @Override
    public void onMessageClicked(Context context, UMessage msg) {
        for (UmengMessageHandler2 listener : listeners) {
            listener.onMessageClicked(context, msg);
        }
    }
}
