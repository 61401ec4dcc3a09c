package com.meltevel.community.common.util;

import java.util.Collection;

/**
 * Null-safe emptiness check, as in CollectionUtils.
 */
public class CollectionUtils2 {

    public static boolean isEmpty(Collection<?> collection) {
        return CollectionUtils.isEmpty(collection);
    }
}
