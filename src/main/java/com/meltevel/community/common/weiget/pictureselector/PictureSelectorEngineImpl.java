/*
 * Answers the picture selector's engine lookups. It returns the shared image engine and a new
 * CompressEngine on each call. Each of the other eight lookups returns null, and the class holds
 * no state.
 */
package com.meltevel.community.common.weiget.pictureselector;

import com.luck.picture.lib.basic.IBridgeLoaderFactory;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ExtendLoaderEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.engine.SandboxFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.engine.VideoPlayerEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * The engines the picture selector falls back on when a page is restored by the system: Glide for
 * images and ImageUtils2 for compression; the selector's defaults for everything else.
 */
public class PictureSelectorEngineImpl implements PictureSelectorEngine {

    @Override
    public com.luck.picture.lib.engine.ImageEngine createImageLoaderEngine() {
        // Hands out the singleton instead of a new object. ImageEngine keeps no fields, so nothing
        // carries over between the pages that share it.
        return ImageEngine.getInstance();
    }

    @Override
    public com.luck.picture.lib.engine.CompressEngine createCompressEngine() {
        // Unlike the image engine, this builds a new object on every call. The name resolves to
        // this package's CompressEngine, which is why the return type spells out the library
        // interface in full.
        return new CompressEngine();
    }

    @Override
    public CompressFileEngine createCompressFileEngine() {
        // Returns null, as do the lookups below, so this class supplies no engine of that kind.
        return null;
    }

    @Override
    public ExtendLoaderEngine createLoaderDataEngine() {
        return null;
    }

    @Override
    public VideoPlayerEngine createVideoPlayerEngine() {
        return null;
    }

    @Override
    public IBridgeLoaderFactory onCreateLoader() {
        return null;
    }

    @Override
    public SandboxFileEngine createSandboxFileEngine() {
        return null;
    }

    @Override
    public UriToFileTransformEngine createUriToFileTransformEngine() {
        return null;
    }

    @Override
    public OnInjectLayoutResourceListener createLayoutResourceListener() {
        return null;
    }

    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        return null;
    }
}
