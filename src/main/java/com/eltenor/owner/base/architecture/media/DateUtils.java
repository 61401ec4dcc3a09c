package com.eltenor.owner.base.architecture.media;

import com.meltevel.community.common.util.DateUtils2;

/**
 * Server times (seconds) as text.
 */
public class DateUtils {

    /**
     * "yyyy-MM-dd HH:mm"; null or 0 gives "".
     */
    public static String formatTime(Long seconds) {
        if (seconds == null || seconds == 0) {
            return "";
        }
        return DateUtils2.formatMillis(seconds * 1000L, "yyyy-MM-dd HH:mm");
    }
}
