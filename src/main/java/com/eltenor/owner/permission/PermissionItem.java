/*
 * Pairs each permission the app may request with the drawable and the two string resource ids
 * needed to show it. A screen can build its rows from values(), which returns the constants in the
 * order declared here.
 */
package com.eltenor.owner.permission;

import com.eltenor.owner.R;

/**
 * The permissions the app may ask for, as listed on the privacy policy screen: an icon, a title
 * and a label, all resource ids.
 */
public enum PermissionItem {
    STORAGE(R.mipmap.ic_permission_storage, R.string.permission_item_storage_title, R.string.permission_item_storage_label),
    CAMERA(R.mipmap.ic_permission_camera, R.string.permission_item_camera_title, R.string.permission_item_camera_label),
    RECORD_AUDIO(R.mipmap.ic_permission_record_audio, R.string.permission_item_record_audio_title, R.string.permission_item_record_audio_label),
    /**
     * Read contacts and write contacts share the same icon and differ only in their title and
     * label strings.
     */
    READ_CONTACT(R.mipmap.ic_permission_contact, R.string.permission_item_read_contact_title, R.string.permission_item_read_contact_label),
    WRITE_CONTACT(R.mipmap.ic_permission_contact, R.string.permission_item_write_contact_title, R.string.permission_item_write_contact_label),
    LOCATION(R.mipmap.ic_permission_location, R.string.permission_item_get_location_title, R.string.permission_item_get_location_label);

    private final int image;
    private final int title;
    private final int label;

    PermissionItem(int image, int title, int label) {
        this.image = image;
        this.title = title;
        this.label = label;
    }

    /**
     * Returns a resource id rather than a drawable or text, so the caller resolves it through the
     * app's resources; the same holds for getTitle and getLabel.
     */
    public int getImage() {
        return image;
    }

    public int getTitle() {
        return title;
    }

    public int getLabel() {
        return label;
    }
}
