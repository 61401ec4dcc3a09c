/*
 * Describes one row of the permission list: its display text, the permission strings it covers, a
 * cached granted flag and the controller that checks or requests it.
 * PermissionItemAdapter.findPosition compares only the index field. Items in one list therefore
 * need distinct indexes, or the first match wins. The three-argument constructor leaves index at 0
 * and the controller null.
 */
package com.eltenor.owner.platform.permission.bean;

import com.eltenor.owner.platform.permission.controller.PermissionController;

public class PermissionItem {
    private int index;
    private String title;
    private String label;
    private String[] permissions;
    /**
     * Read by the adapter to choose between the button and the done mark. It is not recomputed
     * from the controller here, so callers must refresh it with setGranted.
     */
    private boolean isGranted;
    private PermissionController permissionController;

    public PermissionItem() {
    }

    public PermissionItem(String title, String label, String[] permissions) {
        this.title = title;
        this.label = label;
        this.permissions = permissions;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }

    public PermissionController getPermissionController() {
        return permissionController;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGranted() {
        return isGranted;
    }

    public void setGranted(boolean granted) {
        isGranted = granted;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPermissionController(PermissionController permissionController) {
        this.permissionController = permissionController;
    }

    public void setPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
