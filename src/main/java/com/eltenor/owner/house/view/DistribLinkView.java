/*
 * View contract for the distribution link screen. It shows houses, a link count, a converted link
 * or channel images for each DistribChannel, and an empty state.
 */
package com.eltenor.owner.house.view;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.base.bean.em.distrib.DistribChannel;
import com.eltenor.owner.base.bean.entity.distrib.DistribConvertLink;
import com.eltenor.owner.bean.PunitHouse;

import java.util.List;

public interface DistribLinkView extends BaseView {
    void showHouses(List<PunitHouse> list);

    void showLinkCount(int number);

    void showConvertLink(DistribChannel channel, DistribConvertLink data);

    void showLinkChannel(DistribChannel channel, String imageUrl, String imageUrl1);

    void showLinkEmpty();
}
