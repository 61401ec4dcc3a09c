/*
 * Treats null and zero-length text as empty; whitespace counts as content.
 */
package com.meltevel.community.common.util;

/**
 * Text checks.
 */
public class StringUtil {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
