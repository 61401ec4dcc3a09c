/*
 * Draws a floor map bitmap scaled to fit the view and centred, then marker icons, then the user's
 * location icon rotated to a heading. Marker positions are fractions of the map's size, while the
 * location is given in map pixels; both are converted with the same scale and offsets in onDraw.
 * zoomIn and zoomOut change a factor between 1 and 4, and because onDraw recentres the scaled map,
 * zooming happens around the view centre. Every setter calls invalidate so the next frame uses the
 * new state.
 */
package com.eltenor.owner.module.querycar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a car park floor map scaled to fit, with markers placed at fractions of the map size and
 * the user's position icon turned to the compass heading. zoomIn and zoomOut scale the map
 * around the view centre.
 */
public class BleMapView extends View {

    /**
     * Each step multiplies or divides the zoom by this factor.
     */
    private static final float ZOOM_STEP = 1.25f;

    /**
     * Drawn in insertion order, so later markers sit on top.
     */
    private final List<MapMarker> markers = new ArrayList<>();
    private final Matrix matrix = new Matrix();
    private Bitmap mapBitmap;
    private Bitmap locationIcon;
    /**
     * Location coordinates are in map pixels, not view pixels; onDraw scales them.
     */
    private int locationX;
    private int locationY;
    /**
     * Degrees, passed straight to canvas.rotate, which turns clockwise about the icon's centre.
     */
    private float heading;
    private boolean showLocation;
    /**
     * Kept between 1 and 4 by zoomIn and zoomOut.
     */
    private float zoom = 1f;

    public BleMapView(Context context) {
        super(context);
    }

    public BleMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMapBitmap(Bitmap bitmap) {
        this.mapBitmap = bitmap;
        invalidate();
    }

    public void addMarker(MapMarker marker) {
        markers.add(marker);
        invalidate();
    }

    /**
     * Returns the live list; changes made through it show only after something else calls
     * invalidate.
     */
    public List<MapMarker> getMarkers() {
        return markers;
    }

    /**
     * x and y are in map pixels.
     */
    public void drawLocation(Bitmap icon, int x, int y, Bitmap map, float heading) {
        this.locationIcon = icon;
        this.locationX = x;
        this.locationY = y;
        this.heading = heading;
        this.showLocation = true;
        // The map only when none is shown yet: the one shown may carry the route drawn on it.
        if (map != null && this.mapBitmap == null) {
            this.mapBitmap = map;
        }
        invalidate();
    }

    /**
     * Removes markers and hides the location, but keeps the map bitmap.
     */
    public void clear() {
        markers.clear();
        showLocation = false;
        invalidate();
    }

    public void zoomIn() {
        // For example, 1 goes to 1.25, then 1.5625, and so on until the cap of 4.
        zoom = Math.min(zoom * ZOOM_STEP, 4f);
        invalidate();
    }

    public void zoomOut() {
        // Never below 1, so the map is never smaller than the fitted size.
        zoom = Math.max(zoom / ZOOM_STEP, 1f);
        invalidate();
    }

    /**
     * Drops the bitmap references without requesting a redraw.
     */
    public void release() {
        markers.clear();
        mapBitmap = null;
        locationIcon = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Also guards the divisions below against a zero-sized bitmap.
        if (mapBitmap == null || mapBitmap.getWidth() == 0 || mapBitmap.getHeight() == 0) {
            return;
        }
        // The smaller ratio makes the whole map fit. For example, a 1000x500 view and a 2000x800
        // map give min(0.5, 0.625) = 0.5 at zoom 1.
        float scale = Math.min((float) getWidth() / mapBitmap.getWidth(), (float) getHeight() / mapBitmap.getHeight()) * zoom;
        // Centres the scaled map; with the example above, left = (1000 - 1000) / 2 = 0 and top =
        // (500 - 400) / 2 = 50. When zoomed beyond the view these offsets go negative, keeping the
        // centre fixed.
        float left = (getWidth() - mapBitmap.getWidth() * scale) / 2f;
        float top = (getHeight() - mapBitmap.getHeight() * scale) / 2f;
        matrix.reset();
        // Scale is applied before translate, so the offsets are in view pixels.
        matrix.postScale(scale, scale);
        matrix.postTranslate(left, top);
        canvas.drawBitmap(mapBitmap, matrix, null);
        for (MapMarker marker : markers) {
            Bitmap icon = marker.getIcon();
            if (icon == null) {
                continue;
            }
            // Marker x and y are fractions of the map; the icon is anchored at its bottom centre,
            // so its tip points at the spot.
            float x = left + marker.getX() * mapBitmap.getWidth() * scale - icon.getWidth() / 2f;
            float y = top + marker.getY() * mapBitmap.getHeight() * scale - icon.getHeight();
            canvas.drawBitmap(icon, x, y, null);
        }
        if (showLocation && locationIcon != null) {
            // The location is in map pixels, so it is only scaled, not multiplied by the map size.
            float cx = left + locationX * scale;
            float cy = top + locationY * scale;
            // save and restore keep the rotation from affecting anything drawn after the icon.
            canvas.save();
            canvas.rotate(heading, cx, cy);
            canvas.drawBitmap(locationIcon, cx - locationIcon.getWidth() / 2f, cy - locationIcon.getHeight() / 2f, null);
            canvas.restore();
        }
    }
}
