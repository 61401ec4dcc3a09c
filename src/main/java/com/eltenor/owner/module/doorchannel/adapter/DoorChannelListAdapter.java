package com.eltenor.owner.module.doorchannel.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.doorchannel.DoorChannel;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Door channels with multiple choice; selected rows show the selected mark.
 */
public class DoorChannelListAdapter extends BaseQuickAdapter<DoorChannel, BaseViewHolder> {

    /**
     * Row positions, not channels; a TreeSet keeps them unique and in ascending order. They are
     * not shifted if the data changes.
     */
    private final Set<Integer> selectedPositions = new TreeSet<>();

    public DoorChannelListAdapter(@Nullable List<DoorChannel> data) {
        super(R.layout.doorchannel_item_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoorChannel item) {
        helper.setText(R.id.tvTitle, item.getDcName());
        // The position comes from indexOf, so among equal items only the first position is
        // checked.
        boolean selected = selectedPositions.contains(getData().indexOf(item));
        helper.setImageResource(R.id.ivCheck, selected ? R.mipmap.selected_nor : R.mipmap.selected_pre);
        helper.addOnClickListener(R.id.llContainer);
    }

    public void toggleSelection(int position) {
        // remove returns false when the position was not selected, and then it is added; calling
        // twice restores the previous state.
        if (!selectedPositions.remove(position)) {
            selectedPositions.add(position);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds to the current selection without clearing it.
     */
    public void selectPositions(List<Integer> positions) {
        selectedPositions.addAll(positions);
        notifyDataSetChanged();
    }

    /**
     * With anything selected, clears the selection; with nothing selected, selects every row.
     */
    public void toggleAll() {
        // One selected row is enough to make the next call clear all. With empty data nothing gets
        // selected.
        if (selectedPositions.isEmpty()) {
            for (int i = 0; i < getData().size(); i++) {
                selectedPositions.add(i);
            }
        } else {
            selectedPositions.clear();
        }
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedPositions.size();
    }

    /**
     * In ascending order.
     */
    public Set<Integer> getSelectedPositions() {
        // The live set, not a copy: changes to it alter what the adapter shows at the next
        // refresh.
        return selectedPositions;
    }
}
