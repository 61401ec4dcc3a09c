/*
 * Pairs an image path with its index.
 */
package com.eltenor.owner.photo;

public class PathItem {
    private String path;
    private int index;

    public PathItem(int index, String path) {
        this.index = index;
        this.path = path;
    }

    public PathItem() {
    }

    public String getPath() {
        return path;
    }

    /**
     * Equality and hash use only the index, so two items with the same index but different paths
     * count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PathItem)) return false;
        PathItem pathItem = (PathItem) obj;
        if (index != pathItem.index) return false;
        return true;
    }
    @Override
    public int hashCode() {
        return index;
    }
}
