package com.eltenor.owner.push.em;

/**
 * The business type of a message in the message list; type is the value the server sends.
 */
public enum MessageType {
    WorkOrder(1),
    ReleaseArticle(2),
    VisitorCheck(3),
    MemberRegResult(4),
    MemberCheck(5),
    FaceCheck(6);

    private int type;

    MessageType(int type) {
        this.type = type;
    }

    /**
     * Returns null for a type the app does not handle.
     */
    public static MessageType getOfType(int type) {
        for (MessageType item : MessageType.values()) {
            if (item.type == type) {
                return item;
            }
        }
        return null;
    }

    public int getType() {
        return type;
    }
}
