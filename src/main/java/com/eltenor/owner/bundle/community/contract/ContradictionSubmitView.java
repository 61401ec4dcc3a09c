package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * Loads the dispute types and the house list, and submits one dispute.
 */
public interface ContradictionSubmitView extends Destroyable {

    void loadContradictionTypes();

    void loadHouseList();

    /**
     * occurDate is a Date here, while CommunityApi.submitContradiction takes it as a Long.
     */
    void submitContradiction(String BU_ID, String BUR_ID, Long typeId, String eventName, Date occurDate, String eventDesc, List<File> uris);

}
