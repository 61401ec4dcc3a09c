/*
 * Shows a type-5 row's name and forwards taps on its floor button to the callback through a
 * throttled FiveClickListener.
 */
package com.eltenor.owner.module.stairs.holder;

import android.view.View;
import android.widget.TextView;

import com.eltenor.owner.R;
import com.eltenor.owner.bean.StairsResponseUnitBean;

public class MyRecycleViewHolderFive extends MyRecycleViewHolder {
    private StairsCallback listener;
    private final String tag = "MyRecycleViewHolderFive";
    private TextView floorName, floorButton;
    /**
     * Package-visible so FiveClickListener can read it; it stays null until the first bind.
     */
    StairsResponseUnitBean unit;
    public MyRecycleViewHolderFive(View view, StairsCallback listener) {
        super(view);
        this.listener = listener;
        floorName = (TextView) view.findViewById(R.id.floor_name);
        floorButton = (TextView) view.findViewById(R.id.stairs_floor_bt);
        // Set once per holder, not per bind, because the listener reads unit only when tapped.
        this.floorButton.setOnClickListener(new FiveClickListener(this, listener));
    }


    @Override
    public void bind(StairsResponseUnitBean bean) {
        unit = bean;
        floorName.setText(bean.getDchName());
    }
}
