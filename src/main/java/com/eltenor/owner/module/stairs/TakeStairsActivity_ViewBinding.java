/*
 * Fills TakeStairsActivity's recyclerView and stairsNull fields from the given source view, and
 * clears them on unbind. The required lookups throw if either view is missing from the layout.
 */
package com.eltenor.owner.module.stairs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class TakeStairsActivity_ViewBinding implements Unbinder {
    private TakeStairsActivity target;

    @UiThread
    public TakeStairsActivity_ViewBinding(TakeStairsActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.stairsNull = Utils.findRequiredViewAsType(source, R.id.stairs_null_l, "field 'stairsNull'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TakeStairsActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.stairsNull = null;
    }
}
