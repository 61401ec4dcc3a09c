/*
 * Stand-in for the ACCS/Agoo classes bundled with Umeng push (not loadable in a JVM: native code).
 * Only the members the app calls; no network.
 */
package org.android.agoo.control;

import android.content.Context;
import android.util.Log;

/** Reports vendor push tokens to the push server; here they are only logged. */
public class NotifManager {

    public void init(Context context) {
        // nothing to set up without the push service
    }

    public void reportThirdPushToken(String token, String type) {
        Log.i("NotifManager", "third push token " + type + ": " + token);
    }
}
