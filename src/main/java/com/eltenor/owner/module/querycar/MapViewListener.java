package com.eltenor.owner.module.querycar;

import android.graphics.Bitmap;

import com.eltenor.owner.bean.DeviceListBeanNew;
import com.eltenor.owner.bean.PlatePlace;
import com.eltenor.owner.module.querycar.astarnew.AStarNode;

import java.util.List;

/**
 * What NaviPresenter reports to the navigation screen.
 */
public interface MapViewListener {

    /**
     * The floor map with the route drawn on it.
     */
    void showRouteBitmap(Bitmap bitmap);

    /**
     * The strongest beacon of the latest scan batch.
     */
    void onNearestDevice(DeviceListBeanNew device);

    void onFloorMapLoaded(Bitmap bitmap, PlatePlace platePlace);

    void onFloorMapFailed();

    void showMarker(MapMarker marker);

    /**
     * tX and tY are the cell column and the passable index when the route leads to another floor.
     */
    void showRoute(List<AStarNode> pathNodes, int tX, int tY);
}
