/*
 * Binds the share dialog's custom layout. It fills the box_item table with one inflated share_item
 * per platform type and stores the table in shareDialog.itemLayout. It also gives each item an
 * ItemClickListener and an ItemTouchListener, which reach the ShareDialog through this callback's
 * shareDialog field.
 */
package com.eltenor.owner.base.architecture.share;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.eltenor.owner.base.architecture.R;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.meltevel.community.common.dialog.util.view.TableLayout;
import com.meltevel.community.common.dialog.view.ItemImageView;
import com.meltevel.community.common.util.CollectionUtils;

class ShareItemsCallback extends OnBindView<MessageDialog> {

    final ShareDialog shareDialog;

    ShareItemsCallback(ShareDialog shareDialog, int layoutId) {
        super(layoutId);
        this.shareDialog = shareDialog;
    }

    @Override
    public void onBind(MessageDialog dialog, View v) {
        shareDialog.itemLayout = (TableLayout) v.findViewById(R.id.box_item);

        // When shareTypes is null or empty, no items are added and the table keeps what the layout
        // inflated.
        if (CollectionUtils.isNotEmpty(shareDialog.shareTypes)) {
            // Clearing first means a second bind replaces the items rather than stacking
            // duplicates.
            shareDialog.itemLayout.removeAllViews();

            shareDialog.itemLayout.setAutoArrange(true);
            for (final SharePlatformType shareType : shareDialog.shareTypes) {
                View itemView = LayoutInflater.from(BaseDialog.getContext()).inflate(R.layout.share_item, null);
                ItemImageView imgIcon = itemView.findViewById(R.id.img_icon);
                TextView textView = itemView.findViewById(R.id.txt_label);

                imgIcon.setImageResource(shareType.getIconRes());
                textView.setText(shareType.getNameRes());
                textView.setTextColor(BaseDialog.getContext().getResources().getColor(R.color.black));

                // Applied after the black color is set, so the stored itemTextInfo is the last
                // style set on the label.
                BaseDialog.useTextInfo(textView, shareDialog.itemTextInfo);

                itemView.setOnClickListener(new ItemClickListener(this, shareType));


                itemView.setOnTouchListener(new ItemTouchListener(this, imgIcon));

                shareDialog.itemLayout.addView(itemView);

            }
        }
    }
}
