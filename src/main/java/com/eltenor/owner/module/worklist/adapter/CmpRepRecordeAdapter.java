/*
 * Shows a list of CmpRepRecordeBean entries in a RecyclerView. Each row shows a state label, a
 * business name with an optional sub-name, and a formatted submit time. The view holder makes the
 * adapter itself the click listener of each row container. onBindViewHolder stores the row
 * position as that container's tag, so onClick can read it back and pass it, with
 * ViewName.LLRECORDE, to the listener given to setItemClickListener. Clicks made before a listener
 * is set are dropped.
 */
package com.eltenor.owner.module.worklist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltenor.owner.R;
import com.eltenor.owner.bean.CmpRepRecordeBean;
import com.eltenor.owner.dialog.DateUtils2;
import com.eltenor.owner.view.TextViewBorder;

import java.util.List;

/**
 * 已报修记录
 */
public class CmpRepRecordeAdapter extends RecyclerView.Adapter<CmpRepRecordeAdapter.CmpRepRecordeViewHolder> implements View.OnClickListener {

    public final String tag = CmpRepRecordeAdapter.class.getSimpleName();
    private Context context;
    /**
     * Held by reference from the constructor, not copied, so later changes the caller makes to
     * this list are what gets bound.
     */
    private List<CmpRepRecordeBean> records;
    /**
     * Stays null until setItemClickListener is called, and onClick checks for that before
     * forwarding.
     */
    private OnItemClickListener2 itemClickListener = null;

    public CmpRepRecordeAdapter(Context context, List<CmpRepRecordeBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public void onBindViewHolder(CmpRepRecordeViewHolder holder, int position) {
        if (records != null && records.size() > 0) {
            // The tag carries the adapter position to onClick, which casts it back to int.
            // Rebinding a recycled holder overwrites the old position.
            holder.llRecorde.setTag(position);
            // A waitPay of 1 wins over any currentState text. With neither, the label is cleared
            // so a recycled row does not keep an old state.
            if (this.records.get(position).getWaitPay() == 1) {
                holder.stateText.setText("待支付");
            } else if (!TextUtils.isEmpty(this.records.get(position).getCurrentState())) {
                holder.stateText.setText(this.records.get(position).getCurrentState());
            } else {
                holder.stateText.setText("");
            }
            // Builds "name (sub)": busiName "A" and busiSubName "B" give "A (B)". With only a
            // sub-name the text starts with a space, as in " (B)".
            StringBuffer stringBuffer = new StringBuffer();
            if (!TextUtils.isEmpty(this.records.get(position).getBusiName())) {
                stringBuffer.append(this.records.get(position).getBusiName());
            }
            if (!TextUtils.isEmpty(this.records.get(position).getBusiSubName())) {
                stringBuffer.append(" (" + this.records.get(position).getBusiSubName() + ")");
            }
            holder.typeNameText.setText(stringBuffer.toString());
            // submitDate must hold a decimal long; Long.parseLong throws NumberFormatException on
            // any other non-empty text.
            if (!TextUtils.isEmpty(this.records.get(position).getSubmitDate())) {
                holder.timeText.setText(DateUtils2.formatDateTime(Long.valueOf(Long.parseLong(this.records.get(position).getSubmitDate())), true, false));
            } else {
                // Cleared explicitly because holders are reused and would otherwise show a
                // previous row's time.
                holder.timeText.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public CmpRepRecordeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cmpreprecorde, parent, false);
        CmpRepRecordeViewHolder holder = new CmpRepRecordeViewHolder(view);
        return holder;
    }

    /**
     * Looks up the row views once per holder and gives the state view its border colour at
     * creation, so binding only sets text.
     */
    public class CmpRepRecordeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llRecorde;
        TextView typeNameText;
        TextView timeText;
        TextViewBorder stateText;

        public CmpRepRecordeViewHolder(View itemView) {
            super(itemView);
            llRecorde = (LinearLayout) itemView.findViewById(R.id.ll_recorde);
            // One adapter instance serves as the listener for every row, and onClick tells rows
            // apart by their tag.
            llRecorde.setOnClickListener(CmpRepRecordeAdapter.this);
            typeNameText = (TextView) itemView.findViewById(R.id.typename_tv);
            stateText = (TextViewBorder) itemView.findViewById(R.id.state_tv);
            timeText = (TextView) itemView.findViewById(R.id.time_tv);
            stateText.setBorderColor(context.getResources().getColor(R.color.colorRedBg2));
        }
    }

    /**
     * Names which view inside a row was clicked. It has a single value, matching the single view
     * id that onClick handles.
     */
    public enum ViewName {
        LLRECORDE,
    }

    @Override
    public void onClick(View v) {
        // Relies on the tag set in onBindViewHolder; a row clicked before being bound would have
        // no Integer tag to cast.
        int position = (int) v.getTag();
        if (null != itemClickListener) {
            switch (v.getId()) {
                case R.id.ll_recorde:
                    itemClickListener.onItemClick(v, ViewName.LLRECORDE, position);
                    break;
            }
        }
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, ViewName viewName, int position);
    }

}
