package com.eltenor.owner.module.message.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.push.bean.Message;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Message rows with title, content and an unread dot. In edit mode each row shows a check mark
 * and taps select rows for the batch actions.
 */
public class MessageListAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    private final Set<Integer> selectedIds = new HashSet<>();
    private boolean editMode;

    public MessageListAdapter(@Nullable List<Message> data) {
        super(R.layout.message_item_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvContent, item.getContent());
        helper.setVisible(R.id.vUnread, item.getIsRead() == 0);
        helper.setGone(R.id.ivCheck, editMode);
        helper.setImageResource(R.id.ivCheck, selectedIds.contains(item.getId()) ? R.mipmap.selected_nor : R.mipmap.selected_pre);
        helper.addOnClickListener(R.id.llContainer);
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Leaving edit mode clears the selection.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            selectedIds.clear();
        }
        notifyDataSetChanged();
    }

    public void toggleSelect(Message message) {
        if (!selectedIds.remove(message.getId())) {
            selectedIds.add(message.getId());
        }
        notifyDataSetChanged();
    }

    public void setAllSelected(boolean select) {
        selectedIds.clear();
        if (select) {
            for (Message message : getData()) {
                selectedIds.add(message.getId());
            }
        }
        notifyDataSetChanged();
    }

    public boolean isAllSelected() {
        return !getData().isEmpty() && selectedIds.size() == getData().size();
    }

    /**
     * The selected message ids joined with commas, e.g. "3,5".
     */
    public String getSelectedIds() {
        StringBuilder builder = new StringBuilder();
        for (Message message : getData()) {
            if (selectedIds.contains(message.getId())) {
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(message.getId());
            }
        }
        return builder.toString();
    }

    /**
     * replace drops the current rows and the selection; otherwise the messages are appended.
     */
    public void setData(List<Message> messages, boolean replace) {
        if (replace) {
            selectedIds.clear();
            setNewData(messages);
        } else {
            addData(messages);
        }
    }
}
