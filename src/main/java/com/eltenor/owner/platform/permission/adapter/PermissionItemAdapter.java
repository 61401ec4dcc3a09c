/*
 * Shows a list of permission items as rows, with a request button for items not yet granted and a
 * done mark for granted ones. Clicks on the request button go through the adapter's child-click
 * listener. Callers map an item back to its row by the item's index field.
 */
package com.eltenor.owner.platform.permission.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.platform.permission.R;
import com.eltenor.owner.platform.permission.bean.PermissionItem;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class PermissionItemAdapter extends BaseQuickAdapter<PermissionItem, BaseViewHolder> {

    public PermissionItemAdapter(List<PermissionItem> data) {
        super(R.layout.permission_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionItem item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_label, item.getLabel());
        // Exactly one of the two views shows: a granted item hides the button and shows the mark,
        // and an ungranted item does the reverse.
        helper.setGone(R.id.btn_request, !item.isGranted());
        helper.setGone(R.id.iv_done, item.isGranted());
        ViewUtils.scaleTouchEven(helper.getView(R.id.btn_request));
        helper.addOnClickListener(R.id.btn_request);
    }

    /**
     * Matches on getIndex rather than on the object itself, so a different object with the same
     * index finds the row. Null or no match returns -1, and when indexes repeat the first row
     * wins.
     */
    public int findPosition(PermissionItem item) {
        if (item == null) return -1;
        for (int position = 0; position < getData().size(); position++) {
            if (item.getIndex() == getData().get(position).getIndex()) {
                return position;
            }
        }
        return -1;
    }
}
