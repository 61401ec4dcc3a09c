package com.meltevel.community.common.weiget.bottomsubmit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meltevel.community.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar of submit buttons at the foot of a page. Buttons are added with add/addItem and shown by
 * build(), side by side in equal widths.
 */
public class BottomSubmitLayout extends LinearLayout {

    private final List<BottomSubmitHelper> items = new ArrayList<>();

    public BottomSubmitLayout(Context context) {
        this(context, null);
    }

    public BottomSubmitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomSubmitLayout add(BottomSubmitHelper item) {
        items.add(item);
        return this;
    }

    public BottomSubmitLayout addItem(BottomSubmitHelper item) {
        return add(item);
    }

    public void build() {
        removeAllViews();
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        for (BottomSubmitHelper item : items) {
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.getText());
            button.setTextColor(Color.WHITE);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            button.setOnClickListener(item.getListener());
            addView(button, new LayoutParams(0, height, 1));
        }
    }
}
