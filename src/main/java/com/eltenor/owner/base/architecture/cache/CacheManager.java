/*
 * Static helpers for the app's cache folders: "images" and "voice", under the internal cache
 * directory or under the external one when asked. The get methods create the folder when it is
 * missing and return it. The clear methods delete the internal folders, and clearCache also clears
 * the caches of two image helpers. ArchitectureAppLike calls both clear methods at startup.
 */
package com.eltenor.owner.base.architecture.cache;

import android.content.Context;

import com.meltevel.community.common.util.FileUtils;
import com.meltevel.community.common.util.ImageCompressor;
import com.meltevel.community.common.util.ImageUtils2;

import java.io.File;

public class CacheManager {

    /**
     * Only the internal images folder is removed here; a folder made with external true is left in
     * place.
     */
    public static void clearCache(Context context) {

        ImageUtils2.clearCache(context);

        ImageCompressor.clearTempFiles(context);

        //图片缓存
        File cacheFile = new File(context.getCacheDir(), "images");
        FileUtils.deleteFile(cacheFile);
    }
    
    public static void clearVoiceCache(Context context) {
        File cacheFile = new File(context.getCacheDir(), "voice");
        FileUtils.deleteFile(cacheFile);
    }

    public static File getImageDir(Context context) {
        return getImageDir(context, false);
    }

    public static File getImageDir(Context context, boolean external) {
        File imageFile;
        if (external){
            imageFile = new File(context.getExternalCacheDir(), "images");
        } else {
            imageFile = new File(context.getCacheDir(), "images");
        }
        // Created on the first call; later calls find it and return the same path.
        if (!imageFile.exists()) {
            imageFile.mkdirs();
        }
        return imageFile;
    }

    public static File getVoiceDir(Context context) {
        return getVoiceDir(context, false);
    }

    public static File getVoiceDir(Context context, boolean external) {
        File voiceFile;
        if (external){
            voiceFile = new File(context.getExternalCacheDir(), "voice");
        } else {
            voiceFile = new File(context.getCacheDir(), "voice");
        }
        if (!voiceFile.exists()) {
            voiceFile.mkdirs();
        }
        return voiceFile;
    }
}
