/*
 * Binds each TempPass to a temppass_item_list row, adding Chinese labels to the validity, creation
 * time and remark. It registers the delete and call views as child-click targets for the
 * activity's listener.
 */
package com.eltenor.owner.module.temppass.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.temppass.TempPass;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class TempPassListAdapter extends BaseQuickAdapter<TempPass, BaseViewHolder> {
    public TempPassListAdapter(@Nullable List<TempPass> data) {
        super(R.layout.temppass_item_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TempPass mainItem) {
        helper.setText(R.id.name_text, mainItem.getName());

        helper.setText(R.id.type_text, mainItem.getTypeStr());

        // An empty validity string is shown as a dash after the label rather than left blank.
        if (!StringUtils2.isEmpty(mainItem.getTimeStr())) {
            helper.setText(R.id.time_text, "有效期：" + mainItem.getTimeStr());
        } else {
            helper.setText(R.id.time_text, "有效期：-");
        }

        helper.setText(R.id.create_time_text, "创建时间：" + mainItem.getCreateTimeStr());

        if (!StringUtils2.isEmpty(mainItem.getContent())) {
            // setGone takes a visible flag: true shows the remark row, false removes it from the
            // layout.
            helper.setGone(R.id.remark_layout, true);
            helper.setText(R.id.remark_edit, "备注：" + mainItem.getContent());
        } else {
            helper.setGone(R.id.remark_layout, false);
        }

        // With no mobile number, the call icon is hidden but keeps its space in the row.
        helper.setVisible(R.id.call_image, !StringUtils2.isEmpty(mainItem.getMobile()));

        ViewUtils.applyPressedEffect(helper.getView(R.id.delete_text));
        // These registrations route taps to the listener set with setOnItemChildClickListener,
        // keyed by view id.
        helper.addOnClickListener(R.id.delete_text);
        helper.addOnClickListener(R.id.call_image);
    }
}
