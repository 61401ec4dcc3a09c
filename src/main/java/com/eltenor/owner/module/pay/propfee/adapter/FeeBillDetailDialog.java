/*
 * Shows one fee bill's full detail in a DialogX custom dialog. The constructor builds the dialog
 * at once, but the layout is only bound later, when the dialog library calls onBind. At that point
 * it sets up the refresh layout, wires the close button and copies every field of the stored
 * FeeBillDetail into the views. Callers construct the object and then call show(); the binding
 * field stays null until onBind has run.
 */
package com.eltenor.owner.module.pay.propfee.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.bean.property.FeeBillDetail;
import com.eltenor.owner.databinding.Propfee3DialogFeeBillDetailInfoBinding;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.meltevel.community.common.util.ViewUtils;

public class FeeBillDetailDialog {

    private AppCompatActivity activity;
    private FeeBillDetail feeDetail;
    private Propfee3DialogFeeBillDetailInfoBinding binding;

    /**
     * Built in the constructor through initDialog; show() checks it for null before using it.
     */
    private CustomDialog dialog;

    public FeeBillDetailDialog(AppCompatActivity activity, FeeBillDetail feeDetail) {
        this.activity = activity;
        this.feeDetail = feeDetail;
        initDialog();
    }

    private void initDialog() {
        // Mask colour #4D000000 is black with alpha 0x4D out of 0xFF, about 30% opacity, behind
        // the dialog card.
        dialog = CustomDialog.build(new OnBindView<CustomDialog>(R.layout.propfee3_dialog_fee_bill_detail_info) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        // binding is assigned only here, so bindDetail must run after this line
                        // and never before the dialog is shown.
                        binding = Propfee3DialogFeeBillDetailInfoBinding.bind(v);

                        RefreshConfig.initOfScroll(activity, binding.refreshLayout);

                        binding.btnClose.setOnClickListener(new ViewUtils.OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                // Dismisses the dialog instance passed into onBind, which is the
                                // one built into the field above.
                                dialog.dismiss();
                            }
                        });

                        bindDetail();
                    }
        }).setMaskColor(Color.parseColor("#4D000000"));
    }

    /**
     * Requires binding to be set, so it is called only from onBind. The pay money is passed
     * straight to formatMoney. The three amounts below are number objects converted with
     * doubleValue(), so their getters must return non-null values.
     */
    private void bindDetail() {
        binding.tvFeeName.setText(feeDetail.getFeeName());
        binding.tvFeeType.setText(feeDetail.getFeeTypeStr());
        binding.tvPeriod.setText(feeDetail.getPeriodStr());
        binding.tvTime.setText(feeDetail.getTimeStr());

        binding.tvPayMoney.setText(MediaUtils.formatMoney(feeDetail.getPayMoney(), true));
        binding.tvPayOfMoney.setText(MediaUtils.formatMoney(feeDetail.getPayOfMoney().doubleValue(), true));
        binding.tvBreachMoney.setText(MediaUtils.formatMoney(feeDetail.getBreachMoney().doubleValue(), true));
        binding.tvRefundMoney.setText(MediaUtils.formatMoney(feeDetail.getRefundMoney().doubleValue(), true));
        // Relief and offset amounts are rendered with String.valueOf rather than formatMoney, so
        // they get no money formatting.
        binding.tvReliefMoney.setText(String.valueOf(feeDetail.getReliefMoney()));
        binding.tvOffsetMoney.setText(String.valueOf(feeDetail.getOffsetMoney()));

        // The meter block is shown only for metered fees. Otherwise it is set to GONE, so it takes
        // no space in the layout.
        if (feeDetail.isMeter()) {
            binding.llMeter.setVisibility(View.VISIBLE);
            binding.tvCurMeterNumber.setText(String.valueOf(feeDetail.getCurMeterNumber()));
            binding.tvLastMeterNumber.setText(String.valueOf(feeDetail.getLastMeterNumber()));

        } else {
            binding.llMeter.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when no dialog was built; otherwise displays it, and DialogX then calls onBind.
     */
    public void show() {
        if (dialog == null) {
            return;
        }

        dialog.show();
    }

}
