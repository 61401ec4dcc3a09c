/*
 * Wraps an inflated type-3 row that shows no bean data and gets no StairsCallback.
 */
package com.eltenor.owner.module.stairs.holder;

import android.view.View;

import com.eltenor.owner.bean.StairsResponseUnitBean;

public class MyRecycleViewHolderThree extends MyRecycleViewHolder {
    public MyRecycleViewHolderThree(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(StairsResponseUnitBean bean) {

    }
}
