/*
 * Names the five main tabs of the app, in declaration order.
 */
package com.eltenor.owner.em.main;

public enum MainTab {
    Home,
    Description,
    OpenDoor,
    Message,
    Mine
}
