package com.eltenor.owner.platform.door.bean;

/**
 * A pushed custom message as DoorManager receives it, parsed from the message text.
 */
public class OpenDoorMessage {
}
