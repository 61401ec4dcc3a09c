/*
 * Pairs a display name with the controller that checks and requests that capability. The public
 * constructor sets both fields, which can only be read afterwards.
 */
package com.eltenor.owner.platform.permission.entry;

import com.eltenor.owner.platform.permission.controller.PermissionController;

public class PermissionEntry {
    private String name;
    private PermissionController controller;

    /**
     * Private, so outside code must always supply a name and a controller.
     */
    private PermissionEntry() {

    }

    public String getName() {
        return name;
    }

    public PermissionController getController() {
        return controller;
    }

    public PermissionEntry(String name, PermissionController controller) {
        this.name = name;
        this.controller = controller;
    }
}
