package com.meltevel.community.common.weiget.form.item;

import android.view.View;

/**
 * A form row that is a ready-made view.
 */
public class CustomItem extends FormItem {

    public CustomItem(View view) {
        setItemView(view);
    }

    @Override
    public Type getType() {
        return Type.Custom;
    }
}
