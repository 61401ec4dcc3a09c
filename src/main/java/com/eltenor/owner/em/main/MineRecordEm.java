/*
 * Lists the record menu entries, each pairing a title string resource with a mipmap icon and a
 * houseAuth flag that is false only for HouseApply. getTabItems hands back all seven constants in
 * declaration order, so reordering the constants reorders the menu.
 */
package com.eltenor.owner.em.main;

import com.eltenor.owner.R;

public enum MineRecordEm {
    HouseApply(
            R.string.house_apply_record,
            R.mipmap.ic_mine_menu_house_record,
            false
    ),
    Release(
            R.string.release_record,
            R.mipmap.ic_mine_menu_article,
            true
    ),
    Visitor(
            R.string.visitor_record,
            R.mipmap.ic_mine_menu_visitor_record,
            true
    ),
    Repair(
            R.string.repair_record,
            R.mipmap.ic_mine_menu_work_order,
            true
    ),
    PropertyFee(
            R.string.property_fee_record,
            R.mipmap.ic_mine_menu_prop_fee,
            true
    ),
    ParkingFee(
            R.string.parking_fee_record,
            R.mipmap.ic_mine_menu_parking_fee,
            true
    ),
    Face(
            R.string.face_record,
            R.mipmap.ic_mine_menu_face,
            true
    );

    MineRecordEm(int title, int icon, boolean houseAuth) {
        this.title = title;
        this.icon = icon;
        this.houseAuth = houseAuth;
    }

    /**
     * values() builds a fresh array on each call, so a caller can modify the returned array
     * without affecting other callers.
     */
    public static MineRecordEm[] getTabItems() {
        return MineRecordEm.values();
    }

    private int icon;
    private int title;
    private boolean houseAuth;

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public boolean isHouseAuth() {
        return houseAuth;
    }
}
