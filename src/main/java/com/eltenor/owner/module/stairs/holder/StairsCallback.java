/*
 * Events raised by the rows: refresh from type 2, grid floor picks from type 4, and button taps
 * from type 5.
 */
package com.eltenor.owner.module.stairs.holder;

import com.eltenor.owner.bean.StairsResponseUnitBean;

public interface StairsCallback {
    public void onRefresh();

    public void onFloorSelected(String floor, StairsResponseUnitBean unit);

    public void onFloorClick(StairsResponseUnitBean unit);
}
