/*
 * Builds ACTION_DIAL intents, which open the dialer without placing the call.
 */
package com.meltevel.community.common.util;

import android.content.Intent;
import android.net.Uri;

/**
 * Intents that open the dialer with a number filled in (no CALL_PHONE permission needed).
 */
public class CallUtils {

    public static Intent getDialIntent(String phoneNumber) {
        // The "tel:" scheme lets the dialer take the number.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // Lets the intent be started from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Same intent as getDialIntent, as are the two below.
     */
    public static Intent getCallIntent(String phoneNumber) {
        return getDialIntent(phoneNumber);
    }

    public static Intent dialIntent(String phoneNumber) {
        return getDialIntent(phoneNumber);
    }

    public static Intent buildCallIntent(String phoneNumber) {
        return getDialIntent(phoneNumber);
    }
}
