/*
 * Shows a ShareDialog with one item per key of the given map and, on a click, sends that
 * platform's ShareContent. ShortMessage content of type 1 goes to SmsUtils. WeChat content goes to
 * WeChatShareHelper as text, as an image loaded from imagePath, or as a webpage, always to the
 * chat-session scene.
 */
package com.eltenor.owner.base.architecture.share;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.meltevel.community.common.util.ImageUtils;
import com.meltevel.community.common.util.SmsUtils;

import java.util.LinkedHashMap;

public class ShareHelper {

    public static ShareDialog showShareDialog(final AppCompatActivity activity, final LinkedHashMap<SharePlatformType, ShareContent> contents) {
        ShareDialog shareDialog = new ShareDialog();
        // The LinkedHashMap key set keeps insertion order, which fixes the order in which
        // ShareItemsCallback lays out the items.
        shareDialog.setShareTypes(contents.keySet());

        shareDialog.setClickListener(new ShareDialog.OnShareClickListener() {
            @Override
            public boolean onShareClick(ShareDialog dialog, SharePlatformType shareType) {
                ShareContent shareContent = contents.get(shareType);
                // Missing content also returns false, so the dialog still gets dismiss.
                if (shareContent == null) {
                    return false;
                }


                // Only ShortMessage and WeChat act. Every path returns false, so dismiss follows each
                // click.
                switch (shareType) {
                    case ShortMessage:
                        if (shareContent.getType() == 1) {
                            SmsUtils.sendSms(shareContent.getDescription(), shareContent.getTitle());
                        }
                        break;

                    case WeChat:
                        if (shareContent.getType() == 1) {
                            // Only the title is shared as text; the description is not sent to
                            // WeChat.
                            WeChatShareHelper.getInstance(activity).shareText(shareContent.getTitle(), SendMessageToWX.Req.WXSceneSession);
                        } else if (shareContent.getType() == 2) {
                            // The bitmap loaded from imagePath is recycled inside shareImage after
                            // use.
                            WeChatShareHelper.getInstance(activity).shareImage(ImageUtils.getBitmap(shareContent.getImagePath()), SendMessageToWX.Req.WXSceneSession);
                        }
                        if (shareContent.getType() == 3) {
                            // The thumbnail is recycled inside shareWebpage, and the description
                            // goes out as an empty string.
                            WeChatShareHelper.getInstance(activity).shareWebpage(shareContent.getUrl(), shareContent.getTitle(),
                                    shareContent.getThumbnail(), "", SendMessageToWX.Req.WXSceneSession);
                        }
                        break;
                    default:
                        break;
                }

                return false;
            }
        });

        shareDialog.show();
        return shareDialog;
    }
}
