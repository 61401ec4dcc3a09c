package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.em.propfee.PropFeeChargeType;

/**
 * @ClassName PayChargeTypeView
 * @Description
 */

public interface PayChargeTypeView extends Destroyable {


    /**
     * Loads the prepay charge info for the punit, the house's burId and the charge type.
     */
    void loadPrepayChargeInfo(Long punitId, int burId, PropFeeChargeType chargeType);
}
