package com.eltenor.owner.model.event;

/**
 * Posted after messages were read or deleted, so unread counts can be reloaded.
 */
public class MessageChangedEvent {
}
