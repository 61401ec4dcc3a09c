/*
 * Binds a list of JobFeeDetailsBean.Data.JobFeeDetail entries to rows, one fee per row. Each row
 * shows a materials text, four amounts behind a "¥" sign, and a payment state. The pay time and
 * pay type views are visible only when payState is not 0. Every field is rewritten on each bind,
 * because rows are recycled and would otherwise keep values from an earlier fee.
 */
package com.eltenor.owner.module.worklist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.bean.JobFeeDetailsBean;

import java.util.List;

public class JobFeeAdapter extends RecyclerView.Adapter<JobFeeAdapter.JobFeeAdapterViewHolder> implements View.OnClickListener {

    public final String tag = JobFeeAdapter.class.getSimpleName();
    private Context context;
    /**
     * Held by reference from the constructor, and getItemCount reports its size directly.
     */
    private List<JobFeeDetailsBean.Data.JobFeeDetail> fees;
    private JobFeeClickListener listener = null;

    public JobFeeAdapter(Context context, List<JobFeeDetailsBean.Data.JobFeeDetail> fees) {
        this.context = context;
        this.fees = fees;
    }

    @Override
    public void onBindViewHolder(JobFeeAdapterViewHolder holder, int position) {
        if (fees != null && fees.size() > 0) {
            // The literal string "null" is treated like an empty value and clears the text.
            if (!TextUtils.isEmpty(fees.get(position).materials) && !fees.get(position).materials.equals("null")){
                holder.materials.setText(fees.get(position).materials);
            } else {
                holder.materials.setText("");
            }
            // Amounts appear exactly as String.valueOf renders them, with no rounding or grouping,
            // after the "¥" sign.
            holder.laborFee.setText("¥"+String.valueOf(fees.get(position).laborFee));
            holder.materialsFee.setText("¥"+String.valueOf(fees.get(position).materialsFee));
            holder.otherFee.setText("¥"+String.valueOf(fees.get(position).otherFee));
            holder.totalFee.setText("¥"+String.valueOf(fees.get(position).totalFee));
            // Only 0 means unpaid. Any other value, including a negative one, shows the paid label
            // and reveals the time and type views.
            if (fees.get(position).payState == 0){
                holder.payState.setText("未支付");
                holder.payTime.setVisibility(View.GONE);
                holder.payType.setVisibility(View.GONE);
            }else{
                holder.payState.setText("已支付");
                holder.payTime.setVisibility(View.VISIBLE);
                holder.payType.setVisibility(View.VISIBLE);
            }
            // The time text is set even when the view is hidden. A payTime of 0 or less clears it,
            // and otherwise its decimal string goes to FormatUtils.formatRelativeTimeFromString.
            if (fees.get(position).payTime > 0){
                holder.payTime.setText(FormatUtils.formatRelativeTimeFromString(String.valueOf(fees.get(position).payTime)));
            } else {
                holder.payTime.setText("");
            }
            // As with materials, an empty value or the string "null" clears the method text.
            if (!TextUtils.isEmpty(fees.get(position).payType) &&!fees.get(position).payType.equals("null")){
                holder.payType.setText(fees.get(position).payType);
            } else {
                holder.payType.setText("");
            }
        }
    }

    @Override
    public JobFeeAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jobfee, parent, false);
        JobFeeAdapterViewHolder holder = new JobFeeAdapterViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return fees.size();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Caches the eight text views of one fee row so binding does no further lookups.
     */
    public class JobFeeAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView materials;
        private TextView laborFee;
        private TextView materialsFee;
        private TextView otherFee;
        private TextView totalFee;
        private TextView payState;
        private TextView payTime;
        private TextView payType;

        public JobFeeAdapterViewHolder(View itemView) {
            super(itemView);
            materials = itemView.findViewById(R.id.materials);
            laborFee = itemView.findViewById(R.id.laborFee);
            materialsFee = itemView.findViewById(R.id.materialsFee);
            otherFee = itemView.findViewById(R.id.otherFee);
            totalFee = itemView.findViewById(R.id.totalFee);
            payState = itemView.findViewById(R.id.payState);
            payTime = itemView.findViewById(R.id.payTime);
            payType = itemView.findViewById(R.id.payType);
        }
    }

    public interface JobFeeClickListener {

    }

}
