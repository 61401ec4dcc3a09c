/*
 * Lists the operations available on a work order, with each row showing a BtnBean's name, and
 * passes a row tap to one OnJobOpClickListener. Every row layout gets the adapter as its click
 * listener. Binding puts the row position into the layout's tag, and onClick casts that tag back
 * to an Integer for the callback. Taps are dropped while no listener is set.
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
import com.eltenor.owner.bean.BtnBean;

import java.util.List;

/**
 * The operations offered for a work order, one row each, shown by name. A tap on a row is
 * reported with the row position.
 */
public class JobOpAdapter extends RecyclerView.Adapter<JobOpAdapter.JobOpViewHolder> implements View.OnClickListener {

    /**
     * LLCHOOSE is the row layout ll_choose.
     */
    public enum ViewName {
        LLCHOOSE
    }

    /**
     * Called with the tapped layout, LLCHOOSE, and the position stored at the last bind of that
     * row.
     */
    public interface OnJobOpClickListener {
        void onOpClick(View view, ViewName viewName, int position);
    }

    private final Context context;
    private final List<BtnBean> items;
    private OnJobOpClickListener listener;

    public JobOpAdapter(Context context, List<BtnBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnJobOpClickListener(OnJobOpClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the ll_choose layout is wired to this listener in the holder, so any other id is
        // not reported.
        if (listener != null && v.getId() == R.id.ll_choose) {
            listener.onOpClick(v, ViewName.LLCHOOSE, (Integer) v.getTag());
        }
    }

    @Override
    public JobOpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JobOpViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chooseinfo, parent, false));
    }

    @Override
    public void onBindViewHolder(JobOpViewHolder holder, int position) {
        // The row is re-tagged at every bind because a recycled holder may now show a different
        // BtnBean.
        holder.chooseLayout.setTag(position);
        holder.nameView.setText(items.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    class JobOpViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout chooseLayout;
        final TextView nameView;

        JobOpViewHolder(View itemView) {
            super(itemView);
            chooseLayout = itemView.findViewById(R.id.ll_choose);
            chooseLayout.setOnClickListener(JobOpAdapter.this);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
