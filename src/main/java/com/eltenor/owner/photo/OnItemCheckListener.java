/*
 * Callback for a list item at a position being checked or unchecked.
 */
package com.eltenor.owner.photo;

import android.view.View;

public interface OnItemCheckListener {
    public void onItemChecked(View view, int position, boolean isChecked);
}
