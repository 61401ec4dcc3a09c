/*
 * Feeds stair rows to a RecyclerView, picking one of five holder classes by each bean's getType
 * value. A single StairsCallback is shared with the holders that raise events. setData replaces
 * the row list, and the view type, item count and bound bean are all read from that list by
 * position.
 */
package com.eltenor.owner.module.stairs.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eltenor.owner.R;
import com.eltenor.owner.bean.StairsResponseUnitBean;

import java.util.ArrayList;
import java.util.List;

public class MyRecycleAdapter extends RecyclerView.Adapter<MyRecycleViewHolder> {
    private LayoutInflater inflater;
    private List<StairsResponseUnitBean> data = new ArrayList<>();
    private StairsCallback listener;
    public MyRecycleAdapter(Context context, StairsCallback listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MyRecycleViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public MyRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2, 4 and 5 holders get the callback; types 1 and 3 do not, and any other type
        // yields null.
        switch (viewType) {
            case 1: return new MyRecycleViewHolderOne(inflater.inflate(R.layout.item_stairs_one, parent, false));
            case 2: return new MyRecycleViewHolderTwo(inflater.inflate(R.layout.item_stairs_two, parent, false), listener);
            case 3: return new MyRecycleViewHolderThree(inflater.inflate(R.layout.item_stairs_three, parent, false));
            case 4: return new MyRecycleViewHolderFour(inflater.inflate(R.layout.item_stairs_four, parent, false), listener);
            case 5: return new MyRecycleViewHolderFive(inflater.inflate(R.layout.item_stairs_five, parent, false), listener);
        }
        return  null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen. A null list throws after the old rows were already cleared.
     */
    public void setData(List<StairsResponseUnitBean> list) {
        data.clear();
        data.addAll(list);
    }
}
