/*
 * Holds one user-defined menu entry, made of a position, a name and two address strings, and turns
 * a list of such entries into ChannelMenu objects in the same order.
 */
package com.eltenor.owner.bean.menu;

import java.util.ArrayList;
import java.util.List;

public class CustomMenu {

    private int index;
    private String name;
    private String url;
    private String link;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Wraps each custom menu as a channel menu, in list order. Never null.
     */
    public static List<ChannelMenu> toChannelMenuList(List<CustomMenu> customMenus) {
        List<ChannelMenu> menus = new ArrayList<>();
        // A null list gives back the empty ArrayList instead of null, so callers can iterate the
        // result without checking; the returned list is mutable.
        if (customMenus == null) return menus;
        for (CustomMenu customMenu : customMenus) {
            menus.add(new ChannelMenu(customMenu));
        }
        return menus;
    }
}
