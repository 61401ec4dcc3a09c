/*
 * Holds one map marker: its position, icon and visibility. Title, subtitle and tap listener have
 * getters but no setters, so in this code they stay null. NaviPresenter sets x and y as fractions
 * of the map bitmap's width and height.
 */
package com.eltenor.owner.module.querycar;

import android.graphics.Bitmap;

public class MapMarker {


    private String title;

    private String subtitle;

    private float x;

    private float y;
    private MarkerListener listener;
    private Bitmap icon;
    /**
     * Package-private, so classes in this package can also set it directly.
     */
    boolean visible;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public MarkerListener getListener() {
        return listener;
    }


    public Bitmap getIcon() {
        return icon;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }


    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public interface MarkerListener {

        void onMarkerTap(int tapX, int tapY, String title, String subtitle);
    }
}
