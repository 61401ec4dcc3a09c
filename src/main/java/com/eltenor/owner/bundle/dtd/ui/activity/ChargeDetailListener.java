/*
 * Opens a dialog that breaks down the current charge when the charge area is tapped. It reads the
 * activity's charge rule, chosen rule, quantity and charge.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.base.bean.em.dtd.DtdServiceChargeRule;
import com.eltenor.owner.base.bean.entity.dtd.DtdChargeDetailItem;
import com.eltenor.owner.bundle.dtd.ui.dialog.DtdEditChargeDetailDialog;

import java.util.ArrayList;
import java.util.List;

class ChargeDetailListener implements View.OnClickListener {
    final DtdTakeAwayActivity activity;

    ChargeDetailListener(DtdTakeAwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no charge rule yet, or a free service, the tap does nothing.
        if (activity.chargeRule == null || activity.chargeRule == DtdServiceChargeRule.Free) {
            return;
        }
        List<DtdChargeDetailItem> details = new ArrayList<>();
        // Only volume or specification pay with a chosen rule gets a table: a header row flagged
        // true, then one row with spec, unit, quantity and formatted unit price. Every other rule
        // passes an empty list.
        if ((activity.chargeRule == DtdServiceChargeRule.VolumePay
                || activity.chargeRule == DtdServiceChargeRule.SpecificationPay)
                && activity.rule != null) {
            details.add(new DtdChargeDetailItem(true, "规格", "单位", "数量", "单价"));
            details.add(new DtdChargeDetailItem(activity.rule.getSpecification(),
                    activity.rule.getUnit(), String.valueOf(activity.count),
                    MediaUtils.formatPrice(activity.rule.getUnitPrice(), true)));
        }
        new DtdEditChargeDetailDialog(activity.getAppCompat(), activity.charge, activity.chargeRule, details).show(activity.getActivity());
    }
}
