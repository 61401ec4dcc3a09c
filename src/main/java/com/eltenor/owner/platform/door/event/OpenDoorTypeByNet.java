/*
 * Outcome kinds for EventOpenDoorByNet; it adds DOOR_PUSH_REPLY to the two Bluetooth ones.
 */
package com.eltenor.owner.platform.door.event;

public enum OpenDoorTypeByNet {
    DOOR_PUSH_REPLY,
    DOOR_OK,
    NO_HPONE,
}
