package com.eltenor.owner.push.em;

/**
 * The "cmd" of a notification payload; the cmd text is the constant's name.
 */
public enum NotificationCmd {
    ReleaseArticle,
    WorkOrderDetail,
    UnpaidFee,
    MemberRegCheck,
    MemberRegResult,
    VisitorCheck,
    MemberOpenDoor,
    PunitNotice,
    Web,
    FaceCheck,
    CallRhWebRTC;

    /**
     * Returns null for an unknown or null cmd.
     */
    public static NotificationCmd getOfCmd(String cmd) {
        for (NotificationCmd item : NotificationCmd.values()) {
            if (item.name().equals(cmd)) {
                return item;
            }
        }
        return null;
    }
}
