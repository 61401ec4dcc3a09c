/*
 * Shows one house bill page and forwards taps. bindBill fills the house name, the amount owed and
 * the balance, and shows or hides the pay row. It then sets a single-click listener on the
 * container that calls the ItemClickListener given at construction.
 */
package com.eltenor.owner.view.banner.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.bean.propfee.PunitBill;
import com.meltevel.community.common.util.ViewUtils;
import com.zhpan.bannerview.BaseViewHolder;

public class PropFee3ChargeBannerViewHolder extends BaseViewHolder<PunitBill> {
    private ItemClickListener listener;
    public PropFee3ChargeBannerViewHolder(@NonNull View itemView,ItemClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    public void bindBill(
            final PunitBill bill,
            final int position,
            final int pageSize
    ) {
        setText(R.id.tv_name, bill.getHinfo());
        //未结算余额
        if (bill.getMoney() > 0) {
            findView(R.id.tv_money).setVisibility(View.VISIBLE);
            setText(R.id.tv_money_label, "您有待缴费用");
            setText(R.id.tv_money, MediaUtils.formatMoney(bill.getMoney(), true));
        } else {
            findView(R.id.tv_money).setVisibility(View.GONE);
            setText(R.id.tv_money_label, "您已缴清费用");
            setText(R.id.tv_money, "");
        }
        setText(R.id.tv_label, "余额: " + bill.getBalanceStr());
        // The pay row follows isNeedPay alone, separate from the amount check above, so a bill
        // with nothing owed can still show it.
        findView(R.id.ll_pay).setVisibility(bill.isNeedPay()?View.VISIBLE:View.GONE);
        setOnClickListener(R.id.container, new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With a null listener, taps on the container are ignored.
                if(listener!=null){
                    listener.onItemClick(v,position,bill);
                }
            }
        });

    }

    /**
     * Implemented by the screen hosting the banner, which receives the tapped view, the page
     * position and that page's bill.
     */
    public interface ItemClickListener{
        void onItemClick(View view,int position,PunitBill bill);
    }
}
