/*
 * Stand-in for the RongCloud SDK (cn.rongcloud.sdk, RongCloud repository only, not served here).
 * Only the members the app calls.
 */
package io.rong.imlib.model;

/** A message received over the IM link: who sent it, its kind, its payload text. */
public class Message {

    private final String senderUserId;
    private final String objectName;
    private final String extra;

    public Message(String senderUserId, String objectName, String extra) {
        this.senderUserId = senderUserId;
        this.objectName = objectName;
        this.extra = extra;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getExtra() {
        return extra;
    }
}
