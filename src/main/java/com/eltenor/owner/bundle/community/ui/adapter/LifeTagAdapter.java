/*
 * Binds plain strings into a label view, one tag per row.
 */
package com.eltenor.owner.bundle.community.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.bundle.community.R;

public class LifeTagAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.label_text,item);
    }

    /**
     * Because the constructor is protected, only this package or subclasses can create the
     * adapter.
     */
    protected LifeTagAdapter() {
        super(0);
    }
}
