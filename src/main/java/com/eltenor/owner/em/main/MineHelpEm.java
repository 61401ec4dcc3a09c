/*
 * Entries of the help section on the mine page, each pairing a title string resource with an icon
 * mipmap resource.
 */
package com.eltenor.owner.em.main;

import com.eltenor.owner.R;

public enum MineHelpEm {
    Feedback(
            R.string.mine_help_feedback,
            R.mipmap.ic_mine_menu_feedback
    ),
    Setting(
            R.string.mine_help_setting,
            R.mipmap.ic_mine_menu_setting
    ),
    SystemTip(
            R.string.mine_help_system_tip,
            R.mipmap.ic_mine_menu_system_tip
    );

    /**
     * Both values are resource ids, set once here and only read afterwards.
     */
    MineHelpEm(int title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    /**
     * Returns all entries in declaration order.
     */
    public static MineHelpEm[] getTabItems() {
        // values() returns a fresh array on each call, so callers may change it without touching
        // the enum.
        return MineHelpEm.values();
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
