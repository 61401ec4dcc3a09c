package com.eltenor.owner.push.em;

/**
 * The "cmd" of a custom (pass-through) push message; the cmd text is the constant's name.
 */
public enum CustomMessageCmd {
    DoorChannelChange,
    AddHouse,
    DeleteHouse,
    NoticeDoorStateLC;

    /**
     * Returns null for an unknown or null cmd.
     */
    public static CustomMessageCmd getOfCmd(String cmd) {
        for (CustomMessageCmd item : CustomMessageCmd.values()) {
            if (item.name().equals(cmd)) {
                return item;
            }
        }
        return null;
    }
}
