/*
 * Shows the user's cars, one checkbox each, and keeps at most one marked in checkedStates with its
 * index in selectedPosition. Checking a box calls select, which refreshes the list. It also posts
 * an EventOpenBrake of type CHOICE_CAR carrying that car's number on the default EventBus.
 */
package com.eltenor.owner.module.ble;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseAdapter;
import com.eltenor.owner.base.architecture.base.BaseHolder;
import com.eltenor.owner.base.db.entity.MyCar;
import com.eltenor.owner.bean.EventBrake.EventOpenBrake;
import com.eltenor.owner.bean.EventBrake.OpenBrakeType;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Vector;

public class CarChoiceAdapter extends BaseAdapter<MyCar> {
    /**
     * Holds one flag per list position, filled with false for the list given to the constructor.
     */
    private Vector<Boolean> checkedStates = new Vector<>();
    private int selectedPosition = -1;

    public CarChoiceAdapter(Context context, List<MyCar> list, int mLayoutResId) {
        super(context, list, mLayoutResId);
        for (int i = 0; i < list.size(); i++) {
            checkedStates.add(false);
        }
    }

    /**
     * Example: with position 2 selected, select(4) clears index 2, toggles index 4 to true and
     * records 4. Calling select(2) again clears it and then toggles it back to true, so it stays
     * selected.
     */
    public void select(int position) {
        if (selectedPosition != -1) {
            checkedStates.setElementAt(false, selectedPosition);
        }
        // Grows the flag list for positions added after construction, so elementAt never reads
        // past its end.
        while (checkedStates.size() <= position) {
            checkedStates.add(false);
        }
        checkedStates.setElementAt(!checkedStates.elementAt(position), position);
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(BaseHolder holder, MyCar car, final int position) {
        holder.setText(R.id.car_number_tv, car.getCarNumber());
        final CheckBox checkBox = (CheckBox) holder.findView(R.id.choice_cb);
        // The old listener is removed before the box is set, so restoring the stored state does
        // not call select or post an event.
        checkBox.setOnCheckedChangeListener(null);
        // The size check covers an empty or shorter list.
        if (position < checkedStates.size() && checkedStates.elementAt(position)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking a box acts. Unchecking changes neither the stored flags nor the
                // event stream.
                if (isChecked) {
                    select(position);
                    EventBus.getDefault().post(new EventOpenBrake(OpenBrakeType.CHOICE_CAR, car.getCarNumber()));
                }
            }
        });
    }
}
