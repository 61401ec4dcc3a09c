/*
 * Holds one image folder: its name, cover path, folder path, a date and the image entries found in
 * it. Entries go in through addImage or setImages, and both drop paths that
 * StringUtils2.isValidPath rejects. They come out either as PathItem objects or as plain path
 * strings. Equality and hashing rely on folder path and name, which lets a directory serve as an
 * adapter id.
 */
package com.eltenor.owner.photo;

import android.text.TextUtils;

import com.eltenor.owner.dialog.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class ImageDirectory {
    private String name;  // 文件夹名
    private String cover; // 封面路径
    private String path;  // 文件夹路径
    private long date;
    private List<PathItem> images = new ArrayList<>(); // 图片路径列表

    public void addImage(int index,String path) {
        if (!StringUtils2.isValidPath(path)) {
            return;
        }
        images.add(new PathItem(index, path));
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public List<String> getImagePaths() {
        List<String> imagePaths = new ArrayList<>(images.size());
        for(PathItem imageItem: images){
            imagePaths.add(imageItem.getPath());
        }
        return imagePaths;
    }

    public List<PathItem> getImages() {
        return images;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageDirectory)) {
            return false;
        }
        ImageDirectory targetDir = (ImageDirectory) o;
        // Both paths must be non-empty, so a directory without a path equals nothing but itself.
        boolean hasPath = !TextUtils.isEmpty(path);
        boolean hasTargetPath = !TextUtils.isEmpty(targetDir.path);
        if (!hasPath || !hasTargetPath) {
            return false;
        }
        if (!TextUtils.equals(path, targetDir.path)) {
            return false;
        }
        return TextUtils.equals(name, targetDir.name);
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int hashCode() {
        // Empty parts are skipped. A missing name leaves just path.hashCode(), and a missing path
        // and name give 0.
        if (TextUtils.isEmpty(path)) {
            if (TextUtils.isEmpty(name)) {
                return 0;
            }
            return name.hashCode();
        }
        int result = path.hashCode();
        if (TextUtils.isEmpty(name)) {
            return result;
        }
        return 31 * result + name.hashCode();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImages(List<PathItem> imageItems) {
        if (imageItems == null) {
            return;
        }
        int size = imageItems.size();
        int index = 0;
        // The caller's list is filtered in place and then kept. index moves only when an item
        // survives; after a removal the next item slides into the same slot, so the size passes
        // visit each original item once.
        for (int i = 0; i < size; ++i) {
            // 无效的路径就移除
            PathItem pathItem = imageItems.get(index);
            if (pathItem == null || !StringUtils2.isValidPath(pathItem.getPath())) {
                imageItems.remove(index);
            } else {
                ++index;
            }
        }
        images = imageItems;
    }
}
