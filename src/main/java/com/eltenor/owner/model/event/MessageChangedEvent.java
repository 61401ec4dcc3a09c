package com.eltenor.owner.model.event;

import com.eltenor.owner.model.Stub;

/**
 * Posted after messages were read or deleted, so unread counts can be reloaded (MainActivity
 * subscribes to it as a Stub).
 */
public class MessageChangedEvent extends Stub {
}
