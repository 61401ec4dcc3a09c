package com.meltevel.community.common.weiget.form.item;

import android.view.View;

/**
 * One row of a FormContainer. The container builds the row's view from the item and stores it
 * here.
 */
public abstract class FormItem {

    private View itemView;

    public abstract Type getType();

    public View getView() {
        return itemView;
    }

    public void setItemView(View itemView) {
        this.itemView = itemView;
    }

    public enum Type {
        Input,
        Photo,
        Custom
    }
}
