/*
 * Wraps the inflated type-1 row; the adapter gives it no StairsCallback, so it raises no stair
 * events.
 */
package com.eltenor.owner.module.stairs.holder;

import android.view.View;

import com.eltenor.owner.bean.StairsResponseUnitBean;

/*
* 不绑定任何数据
* */
public class MyRecycleViewHolderOne extends MyRecycleViewHolder {
    public MyRecycleViewHolderOne(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(StairsResponseUnitBean bean) {

    }
}
