/*
 * Returns the prop_fee_view_error layout id as the view this loading Callback displays.
 */
package com.eltenor.owner.module.pay.propfee.load;

import com.eltenor.owner.R;
import com.meltevel.community.common.loading.callback.Callback;

/**
 * 加载错误页
 */
public class PropFeeErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.prop_fee_view_error;
    }
}
