/*
 * Opens a bottom menu listing the activity's houses by their getHinfo text; HouseSelectListener
 * handles the tap and maps the row index back into houseList.
 */
package com.eltenor.owner.module.article.activity;

import android.view.View;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.House;
import com.kongzue.dialogx.dialogs.BottomMenu;

import java.util.ArrayList;
import java.util.List;

class HouseClickListener implements View.OnClickListener {
    final
    Article2Activity activity;

    HouseClickListener(Article2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<CharSequence> datas = new ArrayList<>();
        // Does nothing until the presenter has delivered a house list.
        if (activity.houseList == null) {
            return;
        }
        for (House house : activity.houseList) {
            datas.add(house.getHinfo());
        }
        BottomMenu.show(datas, new HouseSelectListener(this))
            .setCancelButton(R.string.close);
    }
}
