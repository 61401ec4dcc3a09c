/*
 * Static entry that marks one item of a given SetToReadType as read, using a fresh ReadMarkerImpl
 * per call.
 */
package com.eltenor.owner.message.read;

import com.eltenor.owner.em.read.SetToReadType;
import com.eltenor.owner.message.read.impl.ReadMarkerImpl;

/**
 * 设置已读
 */
public class ReadMarker {

    public static void markRead(SetToReadType type, int id) {
        new ReadMarkerImpl().doMarkRead(type, id);
    }
}
