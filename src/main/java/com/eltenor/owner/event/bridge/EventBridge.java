/*
 * Declares an empty public class with no fields or methods.
 */
package com.eltenor.owner.event.bridge;

public class EventBridge {
}
