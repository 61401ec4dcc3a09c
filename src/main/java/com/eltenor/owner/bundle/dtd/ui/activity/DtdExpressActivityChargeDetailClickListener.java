/*
 * Shows a fee breakdown dialog for the order form. A click goes through OnClickAspect as an
 * invoker and a join point. showChargeDetail then reads the activity's charge rule, fee, service
 * price and entered pickup codes to build rows for DtdEditChargeDetailDialog. Free orders and
 * orders without a charge rule open no dialog.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.base.bean.em.dtd.DtdServiceChargeRule;
import com.eltenor.owner.base.bean.entity.dtd.DtdChargeDetailItem;
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceAddress;
import com.eltenor.owner.bundle.dtd.ui.dialog.DtdEditChargeDetailDialog;
import com.meltevel.community.common.util.CollectionUtils;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

class DtdExpressActivityChargeDetailClickListener implements View.OnClickListener {
    final DtdExpressActivity activity;

    DtdExpressActivityChargeDetailClickListener(DtdExpressActivity activity) {
        this.activity = activity;
    }

    /**
     * Exits early with no rule or a Free rule. Otherwise the dialog always opens, receiving the
     * current fee (possibly null) and rule.
     */
    static final void showChargeDetail(DtdExpressActivityChargeDetailClickListener listener, View view, JoinPoint point) {
        if (listener.activity.chargeRule == null || listener.activity.chargeRule == DtdServiceChargeRule.Free) {
            return;
        }

        List<DtdChargeDetailItem> detailItemList = new ArrayList<>();

        // Per-code rows exist only for volume or specification pricing with at least one entered
        // address. Any other case passes an empty list.
        if ((listener.activity.chargeRule == DtdServiceChargeRule.VolumePay ||
                listener.activity.chargeRule == DtdServiceChargeRule.SpecificationPay) &&
                CollectionUtils.isNotEmpty(listener.activity.siteAddressList)) {
            // 计价类型为：按方数计费或者按规格计费
            // 添加标题行
            detailItemList.add(new DtdChargeDetailItem(true, "序号", "取件码", "数量", "单价"));
            // Rows are numbered from 1 across all addresses in order. Example: addresses with
            // codes A, B and then C give rows 1 A, 2 B, 3 C, each at the service's unit price.
            int index = 1;
            String itemCount = "1个"; // 数量固定为1个
            for (DtdServiceAddress address : listener.activity.siteAddressList) {
                for (String code : address.getCodeList()) {
                    DtdChargeDetailItem item = new DtdChargeDetailItem(
                            String.valueOf(index),
                            code,
                            itemCount,
                            MediaUtils.formatPrice(listener.activity.service.getUnitPrice(), true));
                    detailItemList.add(item);
                    index++;
                }
            }
        }

        new DtdEditChargeDetailDialog(listener.activity.getAppCompat(),
                listener.activity.fee,
                listener.activity.chargeRule,
                detailItemList
        ).show(listener.activity.getActivity());
    }

    @Override
    public void onClick(View inject) {
        try {
            JoinPoint join = Factory.makeJP(joinPoint, this, this, inject);
            OnClickAspect aspect = OnClickAspect.getInstance();
            Object[] args = {this, inject, join};
            aspect.aroundClick(new DtdExpressActivityChargeDetailClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory builder = new Factory("DtdExpressActivity.java", DtdExpressActivityChargeDetailClickListener.class);
        joinPoint = builder.makeSJP("method-execution", builder.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdExpressActivity$10", "android.view.View", "v", "", "void"), 405);
    }
}
