/*
 * Pairs each way of opening a door with the string resource of its label and the mipmap resource
 * of its icon.
 */
package com.eltenor.owner.em.main;

import com.eltenor.owner.R;

/**
 * The ways to open a door offered in the open-door dialog.
 */
public enum OpenDoorMenuEm {
    Ble(
            R.string.open_door_menu_ble,
            R.mipmap.ic_main_menu_opendoor_ble
    ),
    Remote(
            R.string.open_door_menu_remote,
            R.mipmap.ic_main_menu_opendoor_remote
    ),
    QRCode(
            R.string.open_door_menu_qrcode,
            R.mipmap.ic_main_menu_opendoor_code
    );

    /**
     * Title and icon are resource ids, stored once here and only read through the getters.
     */
    OpenDoorMenuEm(int title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    private int title;
    private int icon;

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
