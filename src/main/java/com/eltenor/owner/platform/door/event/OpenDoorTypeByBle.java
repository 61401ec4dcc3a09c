/*
 * Outcome kinds for EventOpenDoorByBle; only these two constants exist.
 */
package com.eltenor.owner.platform.door.event;

public enum OpenDoorTypeByBle {
    DOOR_OK,
    NO_HPONE,
}
