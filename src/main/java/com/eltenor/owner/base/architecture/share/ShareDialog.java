package com.eltenor.owner.base.architecture.share;

import com.eltenor.owner.base.architecture.R;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;
import com.meltevel.community.common.dialog.util.view.TableLayout;

import java.util.Collection;

/**
 * i0 builds a separate MessageDialog and keeps it in messageDialog. Share items and H1 calls go to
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
    public ShareDialog i0() {
        // A previously set itemTextInfo is kept. i0 is used only when none was set.
        if (itemTextInfo == null) {
            itemTextInfo = i0;
        }

        messageDialog = MessageDialog.Y1("分享", "");
        messageDialog.R1(new ShareItemsCallback(this, R.layout.share_dialog));
        messageDialog.P1("取消");
        return this;
    }

    /**
     * Returning false makes the item click call H1 on the inner dialog, while true skips it.
     */
    public interface OnShareClickListener {
        boolean onShareClick(ShareDialog dialog, SharePlatformType shareType);
    }
}
