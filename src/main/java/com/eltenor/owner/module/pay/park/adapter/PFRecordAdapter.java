/*
 * Shows parking-fee payment history in a plain RecyclerView, one item_pay_record row per entry in
 * the held ParkFeeHistoryBean's data list. The bean arrives after construction through
 * setParkFeeHistory. Until then getItemCount reports zero, so onBindViewHolder is never asked for
 * a row and never reads the null bean. Each row shows the order type, a relative pay time, the
 * unit name, the plate number, the pay type and the amount actually paid.
 */
package com.eltenor.owner.module.pay.park.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.bean.ParkFeeHistoryBean;

public class PFRecordAdapter extends RecyclerView.Adapter<PFRecordAdapter.RecordViewHolder> {

    private ParkFeeHistoryBean parkFeeHistory;
    private Context context;

    public PFRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Reads the entry at position from the current bean on every bind, so the data list must not
     * shrink below the last reported count without a refresh.
     */
    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        holder.tvOrderTypeName.setText(parkFeeHistory.data.get(position).getOrderTypeName());

        String payTime = FormatUtils.formatRelativeTimeFromString(parkFeeHistory.data.get(position).payTime);

        holder.tvPayTime.setText(payTime);
        holder.tvUnitName.setText(parkFeeHistory.data.get(position).unitName);
        holder.tvPlateNum.setText(parkFeeHistory.data.get(position).plateNum);
        // A null or empty pay type name falls back to the generic pay-method label, so the field
        // is never left blank or showing a recycled row's value.
        if (!(parkFeeHistory.getData().get(position).getPayTypeName() == null)
                && !(parkFeeHistory.getData().get(position).getPayTypeName().isEmpty())) {
            holder.tvPayType.setText(parkFeeHistory.getData().get(position).getPayTypeName());
        } else {
            holder.tvPayType.setText("支付方式");
        }
        holder.tvRealPayMoney.setText("实付：¥ " + parkFeeHistory.data.get(position).realPayMoney);
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pay_record, parent, false));
    }

    /**
     * Only swaps the reference; the list redraws once the caller notifies the adapter of the
     * change.
     */
    public void setParkFeeHistory(ParkFeeHistoryBean parkFeeHistory) {
        this.parkFeeHistory = parkFeeHistory;
    }

    @Override
    public int getItemCount() {
        if (parkFeeHistory == null || parkFeeHistory.data == null) {
            return 0;
        }
        return parkFeeHistory.data.size();
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {

        TextView tvPayTime;
        TextView tvUnitName;
        TextView tvPlateNum;
        TextView tvPayType;
        TextView tvRealPayMoney;
        TextView tvOrderTypeName;

        public RecordViewHolder(View itemView) {
            super(itemView);
            tvPayTime = itemView.findViewById(R.id.pay_time_tv);
            tvUnitName = itemView.findViewById(R.id.unitName_tv);
            tvPlateNum = itemView.findViewById(R.id.plateNum);
            tvPayType = itemView.findViewById(R.id.pay_type_tv);
            tvRealPayMoney = itemView.findViewById(R.id.real_pay_money_tv);
            tvOrderTypeName = itemView.findViewById(R.id.orderTypeName_text);
        }
    }
}
