package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.em.propfee.PropFeeChargeType;

/**
 * @ClassName PayChargeTypeView
 * @Description
 */

public interface PayChargeTypeView extends Destroyable {


    /**
     * Delivers the chosen charge type with its detail id and total amount.
     */
    void showChargeTypeResult(Long detail, int totalAmt, PropFeeChargeType chargeType);
}
