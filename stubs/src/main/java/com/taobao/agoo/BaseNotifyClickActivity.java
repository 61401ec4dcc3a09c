/*
 * Stand-in for the ACCS/Agoo classes bundled with Umeng push (not loadable in a JVM: native code).
 * Only the members the app calls; no network.
 */
package com.taobao.agoo;

import android.app.Activity;
import android.content.Intent;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Activity opened by a vendor notification click; the channels register how to read its intent. */
public class BaseNotifyClickActivity extends Activity {

    /** Reads the message from a vendor's click intent. */
    public interface INotifyListener {
        String parseMsgFromIntent(Intent intent);

        String getMsgSource();
    }

    private static final Set<INotifyListener> NOTIFY_LISTENERS = new CopyOnWriteArraySet<>();

    public static void addNotifyListener(INotifyListener listener) {
        NOTIFY_LISTENERS.add(listener);
    }
}
