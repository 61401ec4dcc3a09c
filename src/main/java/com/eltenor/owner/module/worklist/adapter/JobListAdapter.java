/*
 * Shows a list of work-order beans as rows labelled with each order's id and passes a row tap to
 * one OnItemClickListener. The adapter itself is the click listener of every row layout.
 * onBindViewHolder stores the bound position in the row's tag, and onClick reads that tag back to
 * identify the row. While no listener is set, taps are ignored.
 */
package com.eltenor.owner.module.worklist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltenor.owner.R;
import com.eltenor.owner.bean.JobListBean;

import java.util.List;

/**
 * Paid repair work orders, one row each with the order number. A tap on a row is reported with
 * the row position.
 */
public class JobListAdapter extends RecyclerView.Adapter<JobListAdapter.JobViewHolder> implements View.OnClickListener {

    /**
     * job_detail is the row layout ll_job.
     */
    public enum ViewName {
        job_detail
    }

    /**
     * Receives the tapped view, the part of the row it was (job_detail is the only value), and the
     * adapter position read from the tag at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);
    }

    private final Context context;
    private final List<JobListBean.JobBean> items;
    private OnItemClickListener listener;

    public JobListAdapter(Context context, List<JobListBean.JobBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null && v.getId() == R.id.ll_job) {
            listener.onItemClick(v, ViewName.job_detail, (Integer) v.getTag());
        }
    }

    @Override
    public JobViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JobViewHolder(LayoutInflater.from(context).inflate(R.layout.item_job_list, parent, false));
    }

    @Override
    public void onBindViewHolder(JobViewHolder holder, int position) {
        // The tag is rewritten on every bind because holders are recycled; without this, a reused
        // row would report the position it had before.
        holder.jobLayout.setTag(position);
        holder.idView.setText("工单号：" + items.get(position).id);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the data arrives.
        return items == null ? 0 : items.size();
    }

    class JobViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout jobLayout;
        final TextView idView;

        JobViewHolder(View itemView) {
            super(itemView);
            jobLayout = itemView.findViewById(R.id.ll_job);
            // One listener instance, the adapter, serves every row; rows are told apart only by
            // their tag.
            jobLayout.setOnClickListener(JobListAdapter.this);
            idView = itemView.findViewById(R.id.tv_job_id);
        }
    }
}
