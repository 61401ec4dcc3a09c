/*
 * Holds a type-2 row whose refresh view sends throttled taps to onRefresh through
 * TwoClickListener; rows of this type carry no bean data to show.
 */
package com.eltenor.owner.module.stairs.holder;

import android.view.View;

import com.eltenor.owner.R;
import com.eltenor.owner.bean.StairsResponseUnitBean;

public class MyRecycleViewHolderTwo extends MyRecycleViewHolder {
    private StairsCallback listener;
    public MyRecycleViewHolderTwo(View view, StairsCallback listener) {
        super(view);
        this.listener = listener;
        view.findViewById(R.id.refresh).setOnClickListener(new TwoClickListener(this, listener));
    }

    @Override
    public void bind(StairsResponseUnitBean bean) {

    }
}
