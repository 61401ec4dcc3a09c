package com.eltenor.owner.house.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.base.bean.em.distrib.DistribChannel;

/**
 * Main screen contract: loads the punit info, configs, door channels, houses, stairs info and
 * message counts, switches the punit, marks messages read and converts channel links.
 */
public interface DistribView extends Destroyable {
    void switchPunit(Long punitId);

    void convertLink(DistribChannel channel, String targetLink);

    void markMessageRead(int count);

    void loadPunitInfo();

    void loadPunits();

    void loadUnreadMessageCount();

    void loadDoorChannels();

    void loadPunitConfig(Long punitId);

    void loadHouseList();

    void loadStairsInfo();
}
