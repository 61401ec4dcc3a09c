package com.eltenor.owner.base.architecture.share;

import com.eltenor.owner.base.architecture.R;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;
import com.meltevel.community.common.dialog.util.view.TableLayout;

import java.util.Collection;

/**
 * show builds a separate MessageDialog and keeps it in messageDialog. Share items and dismiss calls go to
 * that inner dialog. shareTypes and clickListener are read only when its view binds.
 */
public class ShareDialog extends MessageDialog {

    protected MessageDialog messageDialog;

    Collection<SharePlatformType> shareTypes;

    OnShareClickListener clickListener;

    TableLayout itemLayout;

    TextInfo itemTextInfo;

    public ShareDialog setClickListener(OnShareClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public ShareDialog setShareTypes(Collection<SharePlatformType> shareTypes) {
        this.shareTypes = shareTypes;
        return this;
    }

    @Override
    public ShareDialog show() {
        // A previously set itemTextInfo is kept. messageTextInfo is used only when none was set.
        if (itemTextInfo == null) {
            itemTextInfo = messageTextInfo;
        }

        messageDialog = MessageDialog.show("分享", "");
        messageDialog.setCustomView(new ShareItemsCallback(this, R.layout.share_dialog));
        messageDialog.setCancelButton("取消");
        return this;
    }

    /**
     * Returning false makes the item click call dismiss on the inner dialog, while true skips it.
     */
    public interface OnShareClickListener {
        boolean onShareClick(ShareDialog dialog, SharePlatformType shareType);
    }
}
