/*
 * Lists the service menu entries, each pairing a title string resource with a mipmap icon. Two
 * fixed arrays choose which entries appear: getTabItemsOfNormal returns Member, Car and
 * VisitorReservation, and getTabItemsOfShop returns the same three followed by Order.
 */
package com.eltenor.owner.em.main;

import com.eltenor.owner.R;

public enum MineServiceEm {
    Member(
            R.string.member_manage,
            R.mipmap.ic_mine_house_manage
    ),
    Car(
            R.string.car_manage,
            R.mipmap.ic_mine_menu_car
    ),
    VisitorReservation(
            R.string.visitor_reservation,
            R.mipmap.ic_mine_menu_visitor_reservation
    ),
    Order(
            R.string.order_record,
            R.mipmap.ic_mine_menu_order
    );

    MineServiceEm(int title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    /**
     * A new array is built on each call, so a constant added to the enum shows in neither list
     * until it is also added to these arrays.
     */
    public static MineServiceEm[] getTabItemsOfNormal() {
        return new MineServiceEm[]{
                MineServiceEm.Member,
                MineServiceEm.Car,
                MineServiceEm.VisitorReservation
        };
    }

    public static MineServiceEm[] getTabItemsOfShop() {
        return new MineServiceEm[]{
                MineServiceEm.Member,
                MineServiceEm.Car,
                MineServiceEm.VisitorReservation,
                MineServiceEm.Order
        };
    }

    private int icon;
    private int title;

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

}
