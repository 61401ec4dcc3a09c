package com.eltenor.owner.bundle.community.bean;

import com.eltenor.owner.bundle.community.R;
import java.io.Serializable;

/**
 * A life menu of the community index. Passed between screens under the "data" extra.
 */
public class CommunityLifeMenu implements Serializable {
    // the type id of the services under this menu
    private int id;
    private String name;
    // icon URL
    private String bgImg;
    // drawable of a local item
    private int imgRes;
    // true only for the "more" item made here, never sent by the server
    private boolean localItem;

    /**
     * The local "more" entry that opens the full menu list.
     */
    public static CommunityLifeMenu createMoreItem() {
        CommunityLifeMenu item = new CommunityLifeMenu();
        item.name = "更多";
        item.imgRes = R.mipmap.community_life_menu_more;
        item.localItem = true;
        return item;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBgImg() {
        return bgImg;
    }

    public int getImgRes() {
        return imgRes;
    }

    public boolean isLocalItem() {
        return localItem;
    }
}
