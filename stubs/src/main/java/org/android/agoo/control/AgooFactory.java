/*
 * Stand-in for the ACCS/Agoo classes bundled with Umeng push (not loadable in a JVM: native code).
 * Only the members the app calls; no network.
 */
package org.android.agoo.control;

import android.content.Context;
import android.util.Log;

import org.android.agoo.message.MessageService;

/** Parses vendor push payloads into messages; here the payloads are only logged. */
public class AgooFactory {

    public void init(Context context, NotifManager notifManager, MessageService messageService) {
        // nothing to set up without the push service
    }

    /** The SDK's own spelling. */
    public void msgRecevie(byte[] message, String source) {
        Log.i("AgooFactory", "message from " + source + ": " + new String(message));
    }
}
