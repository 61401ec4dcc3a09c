package com.eltenor.owner.base.architecture.transfer.item;

import java.io.File;

/**
 * One file part of a legacy upload: its type (TYPE_IMAGE or TYPE_AUDIO), form key and path. A
 * missing file gives an empty path, which FileUploader replaces with an empty placeholder.
 */
public class MultipartBody {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_AUDIO = 2;

    private final int type;
    private final String key;
    private String path;
    private int index;

    private MultipartBody(int type, String key, String path) {
        this.type = type;
        this.key = key;
        this.path = path;
    }

    public static MultipartBody create(int type, String key, File file) {
        return new MultipartBody(type, key, file == null ? "" : file.getAbsolutePath());
    }

    public boolean isImage() {
        return type == TYPE_IMAGE;
    }

    public boolean isAudio() {
        return type == TYPE_AUDIO;
    }

    /** Images are compressed before they are sent. */
    public boolean needCompress() {
        return isImage();
    }

    public String getKey() {
        return key;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The 1-based position in its upload batch. */
    public int getId() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
