/*
 * Carries one photo's two paths, its width and height in pixels and its size in bytes between
 * activities as a Parcelable; all fields are final.
 */
package com.meltevel.community.common.camera;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo taken by CameraActivity: its file path (also as the picker's path), size in pixels and
 * in bytes.
 */
public class CameraResult implements Parcelable {

    private final String realPath;
    private final String path;
    private final int width;
    private final int height;
    private final long size;

    public CameraResult(String realPath, String path, int width, int height, long size) {
        this.realPath = realPath;
        this.path = path;
        this.width = width;
        this.height = height;
        this.size = size;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: two strings, two ints, one
     * long. Changing only one side corrupts every field after the change.
     */
    protected CameraResult(Parcel in) {
        realPath = in.readString();
        path = in.readString();
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel, e.g. when reading the
     * result extra from an Intent.
     */
    public static final Creator<CameraResult> CREATOR = new Creator<CameraResult>() {
        @Override
        public CameraResult createFromParcel(Parcel in) {
            return new CameraResult(in);
        }

        @Override
        public CameraResult[] newArray(int size) {
            return new CameraResult[size];
        }
    };

    public String getRealPath() {
        return realPath;
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realPath);
        dest.writeString(path);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
    }
}
