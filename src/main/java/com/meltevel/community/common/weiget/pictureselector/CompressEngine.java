package com.meltevel.community.common.weiget.pictureselector;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.meltevel.community.common.util.ImageUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shrinks picked photos (ImageUtils2) before they are handed back; each item then carries its
 * compressed path.
 */
public class CompressEngine implements com.luck.picture.lib.engine.CompressEngine {

    @Override
    public void onStartCompress(Context context, final ArrayList<LocalMedia> list, final OnCallbackListener<ArrayList<LocalMedia>> listener) {
        List<File> files = new ArrayList<>();
        for (LocalMedia media : list) {
            files.add(new File(media.getRealPath()));
        }
        ImageUtils2.compress(context, files, new ImageUtils2.CompressCallback() {
            @Override
            public void onSuccess(List<File> compressed) {
                for (int i = 0; i < list.size() && i < compressed.size(); i++) {
                    LocalMedia media = list.get(i);
                    String path = compressed.get(i).getAbsolutePath();
                    media.setCompressed(!path.equals(media.getRealPath()));
                    media.setCompressPath(path);
                }
                listener.onCall(list);
            }
        });
    }
}
