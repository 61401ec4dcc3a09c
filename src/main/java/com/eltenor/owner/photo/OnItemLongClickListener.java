/*
 * Callback for long-pressing an indexed path item, with an int type.
 */
package com.eltenor.owner.photo;

public interface OnItemLongClickListener {
    public boolean onItemLongClick(int index, PathItem pathItem, int type);
}
