/*
 * Builds a dialog that shows the province abbreviations as tappable cells in an eight-column grid.
 * Each cell's click handler posts a new PlateInfo to the default EventBus, with only that
 * abbreviation set as plate city, and then dismisses the dialog, so a subscriber elsewhere
 * receives the choice.
 */
package com.eltenor.owner.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.eltenor.owner.bean.PlateInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * The plate province picker: a grid of province abbreviations. Picking one posts a PlateInfo
 * with it as the plate city and closes the dialog.
 */
public class ProvinceDialogBuilder {

    /**
     * Thirty-one entries; with eight columns they fill three full rows and a fourth row of seven
     * cells, in array order.
     */
    private static final String[] PROVINCES = {"京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘",
            "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵",
            "粤", "青", "藏", "川", "宁", "琼"};

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Dialog create() {
            final Dialog dialog = new Dialog(context);
            GridLayout grid = new GridLayout(context);
            grid.setColumnCount(8);
            // Twelve density-independent pixels converted to pixels, e.g. 36 px at density 3.
            int padding = (int) (context.getResources().getDisplayMetrics().density * 12);
            for (final String province : PROVINCES) {
                TextView item = new TextView(context);
                item.setText(province);
                item.setGravity(Gravity.CENTER);
                item.setPadding(padding, padding, padding, padding);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlateInfo plateInfo = new PlateInfo();
                        plateInfo.setPlateCity(province);
                        // The pick is delivered only through the bus; the dialog returns nothing
                        // to its caller.
                        EventBus.getDefault().post(plateInfo);
                        dialog.dismiss();
                    }
                });
                grid.addView(item);
            }
            dialog.setContentView(grid);
            return dialog;
        }
    }
}
