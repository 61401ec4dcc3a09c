package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Prepay screen contract: loads a house balance, loads the punit bills with the prepay info, and
 * creates a prepay order; implementers also take part in the Destroyable lifecycle.
 */
public interface PropFeeRecordView extends Destroyable {

    void loadHouseBalance(Integer position, Long punitId, int burId);

    void loadPunitBillsAndPrepayInfo(Long punitId);

    /**
     * Creates a prepay order for the punit, the house's burId and the chosen pay template.
     */
    void createPrepayOrder(Long punitId, int burId, int payTemplateId);
}
