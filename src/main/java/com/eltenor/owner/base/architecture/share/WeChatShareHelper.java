/*
 * Sends text, images and web pages to WeChat through the Open SDK. On every call, getInstance
 * returns one shared instance, unregisters the previous IWXAPI, stores the application context and
 * registers a new one, so callers obtain the helper anew for each share. The public share methods
 * build a media object and hand it to sendMessage. sendMessage fills a WXMediaMessage, encodes any
 * thumbnail with compressThumb and sends the request.
 */
package com.eltenor.owner.base.architecture.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * A single shared instance. Each getInstance replaces the context and re-registers a fresh IWXAPI,
 * keeping only the application context of the one passed in.
 */
public class WeChatShareHelper {
    private Context context;

    private static WeChatShareHelper instance;

    private IWXAPI api;

    public static WeChatShareHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatShareHelper();
        }
        // api is null only on the first call, before registerApp has ever run.
        if (instance.api != null) {
            instance.api.unregisterApp();
        }
        // Keeping the application context means the static instance does not hold on to the
        // activity passed in.
        instance.context = context.getApplicationContext();
        instance.registerApp();
        return instance;
    }

    private void registerApp() {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    private boolean sendWithThumbnail(WXMediaMessage.IMediaObject mediaObject, Bitmap thumbnail, int shareTo) {
        return sendMessage(mediaObject, null, thumbnail, null, shareTo);
    }

    private boolean sendWithDescription(WXMediaMessage.IMediaObject mediaObject, String description,
                                        int shareTo) {
        return sendMessage(mediaObject, null, null, description, shareTo);
    }

    /**
     * A null title, description or thumbnail leaves that message field untouched, which is how the
     * two wrappers send only what they pass.
     */
    private boolean sendMessage(WXMediaMessage.IMediaObject mediaObject, String title, Bitmap thumbnail, String description, int shareTo) {
        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        if (title != null) {
            msg.title = title;
        }
        if (description != null) {
            msg.description = description;
        }
        if (thumbnail != null) {
            Bitmap bqsmall = thumbnail;
            msg.thumbData = compressThumb(bqsmall, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // shareTo is a scene constant such as SendMessageToWX.Req.WXSceneSession, which
        // ShareHelper uses.
        req.scene = shareTo;
        return api.sendReq(req);
    }

    /**
     * 分享单张图片
     */
    public boolean shareImage(Bitmap bitmap, int shareTo) {
        // The image object is built before the source is recycled; recycling first would hand a
        // recycled bitmap to the WXImageObject constructor.
        WXImageObject mediaObject = new WXImageObject(bitmap);
        // The 300x300 copy becomes the thumbnail, and compressThumb recycles it after encoding.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 300, 300, true);
        bitmap.recycle();
        return sendWithThumbnail(mediaObject, scaledBitmap, shareTo);
    }

    /**
     * 分享文字
     */
    public boolean shareText(String text, int shareTo) {
        WXTextObject mediaObject = new WXTextObject();
        mediaObject.text = text;
        // The same text serves as both the object's content and the message description.
        return sendWithDescription(mediaObject, text, shareTo);
    }

    /**
     * 分享网页
     */
    public boolean shareWebpage(String url, String title, Bitmap thumbnail, String description, int shareTo) {
        WXWebpageObject mediaObject = new WXWebpageObject();
        mediaObject.webpageUrl = url;
        // The bitmap is shrunk to 150x150 before the caller's bitmap is recycled, so a thumbnail
        // must be supplied.
        Bitmap small = Bitmap.createScaledBitmap(thumbnail, 150, 150, true);
        thumbnail.recycle();
        return sendMessage(mediaObject, title, small, description, shareTo);
    }

    // Crops the thumbnail to a square and encodes it as JPEG
    private byte[] compressThumb(Bitmap thumbBmp, boolean recycle) {
        int width;
        int height;
        // The square side is the shorter edge, so a 300x200 bitmap yields a 200x200 square taken
        // from its top-left corner.
        if (thumbBmp.getHeight() > thumbBmp.getWidth()) {
            width = thumbBmp.getWidth();
            height = thumbBmp.getWidth();
        } else {
            width = thumbBmp.getHeight();
            height = thumbBmp.getHeight();
        }

        // RGB_565 has no alpha channel, so the JPEG carries no transparency.
        Bitmap sacledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(sacledBitmap);

        while (true) {
            Rect src = new Rect(0, 0, width, height);
            Rect dst = new Rect(0, 0, width, height);
            canvas.drawBitmap(thumbBmp, src, dst, null);

            // With recycle true, the source is released once drawn and the square copy is released
            // after encoding, so neither bitmap may be used afterwards.
            if (recycle) {
                thumbBmp.recycle();
            }

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            sacledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            sacledBitmap.recycle();

            byte[] bytes = output.toByteArray();


            try {
                output.close();
                return bytes;
            } catch (Exception e) {
                width = thumbBmp.getHeight();
                height = thumbBmp.getHeight();
            }
        }
    }
}
