/*
 * Plans indoor car-finding routes on floor maps and draws them. loadFloorMap fetches a floor
 * picture through Glide and hands it to the view. planRoute reads the named map file into an
 * AStarPlanner, maps start and end to grid cells, and plans either a same-floor route or a route
 * toward the given passable points; the view gets the node list through showRoute. drawRoute then
 * paints such a node list over the floor picture. locateDeviceOnRoute uses the planner that
 * planRoute stores, so it returns null until planRoute has run.
 */
package com.eltenor.owner.module.querycar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.DeviceListBeanNew;
import com.eltenor.owner.bean.PlatePassable;
import com.eltenor.owner.bean.PlatePlace;
import com.eltenor.owner.dialog.Logger;
import com.eltenor.owner.module.querycar.astarnew.AStarNode;
import com.eltenor.owner.module.querycar.astarnew.AStarPlanner;
import com.eltenor.owner.module.querycar.astarnew.BestItemPointBean;
import com.eltenor.owner.module.querycar.astarnew.MapFileManager;
import com.eltenor.owner.module.querycar.astarnew.RoutePoints;

import java.util.Collections;
import java.util.List;

/**
 * description：寻车导航
 */
public class NaviPresenter {
    private MapViewListener view;
    private Context context;
    private AStarPlanner planner;
    private Bitmap resultBitmap;
    private Paint routePaint = new Paint();
    private Paint textPaint = new Paint();
    /**
     * One Canvas and one Path serve every drawRoute call; each call points the canvas at a fresh
     * bitmap and resets the path.
     */
    private Canvas canvas = new Canvas();
    Path path = new Path();// 路径
    /**
     * Holds the icon decoded by the latest drawLocationMarker call.
     */
    private Bitmap arrowBitmap = null;

    public NaviPresenter(Activity context, MapViewListener view) {
        this.context = context;
        this.view = view;
        // Node marks are drawn as small white stroked text; the route itself is a blue stroke 12
        // pixels wide.
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(5f);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setAntiAlias(true);

        routePaint.setColor(Color.BLUE);
        routePaint.setStrokeWidth(12.0f);
        routePaint.setStyle(Paint.Style.STROKE);
        routePaint.setAntiAlias(true);
    }

    /**
     * 释放资源
     */
    public void releaseBitmaps() {
        // Call this only after the view has stopped drawing these bitmaps, because a recycled
        // Bitmap can no longer be drawn.
        if (resultBitmap != null)
            resultBitmap.recycle();
        if (arrowBitmap != null)
            arrowBitmap.recycle();
    }

    /**
     * 绘制起点~终点路线
     */
    public void drawRoute(Bitmap src, List<AStarNode> pathNodes) {
        if (src == null) {
            return;
        }
        try {
            // Each call paints onto a new ARGB_8888 bitmap the size of src, so src itself stays
            // untouched.
            resultBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(resultBitmap);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawBitmap(src, 0, 0, null);


            // 清空上一次的状态
            path.reset();
            // With no nodes the method returns after copying src, and the view is sent no bitmap.
            if (pathNodes == null || pathNodes.size() <= 0) return;
            // 反转顺序
            Collections.reverse(pathNodes);
            // The list is reversed in place just above, which changes the caller's list, so a
            // second drawRoute on the same list draws it in the other order.
            AStarNode node0 = pathNodes.get(0);
            // Each node is drawn at the centre of its cell: col * cellSize + cellSize / 2 across,
            // and the same formula with row going down.
            path.moveTo(node0.col * AStarPlanner.cellSize + AStarPlanner.cellSize / 2, node0.row * AStarPlanner.cellSize + AStarPlanner.cellSize / 2);

            for (AStarNode node : pathNodes) {
                float x = node.col * AStarPlanner.cellSize + AStarPlanner.cellSize / 2;
                float y = node.row * AStarPlanner.cellSize + AStarPlanner.cellSize / 2;
                // 画线
                float nodeLastX = node0.col * AStarPlanner.cellSize + AStarPlanner.cellSize / 2;
                float nodeLastY = node0.row * AStarPlanner.cellSize + AStarPlanner.cellSize / 2;
                float dX = Math.abs(x - nodeLastX);
                float dY = Math.abs(y - nodeLastY);

                // Nodes within 3 pixels of the anchor on both axes are skipped. This always drops
                // the first node, because it is the anchor itself.
                if (dX < 3 && dY < 3) {
                    //不画圆....
                    Logger.debug("BleNaviPresenter", "不画圆....");
                } else {
                    // The previous anchor is the control point and the midpoint is the end point,
                    // which rounds each corner. For example, anchor (35,35) and node (75,35) give
                    // a curve ending at (55,35). After the loop a line joins the last midpoint to
                    // the final node.
                    float controlX = (x + nodeLastX) / 2;
                    float controlY = (y + nodeLastY) / 2;
                    //x1,y1为控制点坐标
                    path.quadTo(nodeLastX, nodeLastY, controlX, controlY);
                    Logger.debug("BleNaviPresenter", "画圆....");
                    // 只有画过的节点才作为下一段的起点
                    node0 = node;
                }
            }

            // The closing line always reaches the last node's centre, even when the loop skipped
            // that node.
            AStarNode lastNode = pathNodes.get(pathNodes.size() - 1);
            path.lineTo(lastNode.col * AStarPlanner.cellSize + AStarPlanner.cellSize / 2, lastNode.row * AStarPlanner.cellSize + AStarPlanner.cellSize / 2);

            canvas.drawPath(path, routePaint);

            // A "-" mark is drawn at every node centre, including skipped nodes.
            for (AStarNode node : pathNodes) {
                float x = node.col * AStarPlanner.cellSize + AStarPlanner.cellSize / 2;
                float y = node.row * AStarPlanner.cellSize + AStarPlanner.cellSize / 2;
                canvas.drawText("-", x, y, textPaint); // 在Canvas上绘制节点标记
            }
            Logger.debug("BleNaviPresenter", "坐标规划路线完毕--");
            view.showRouteBitmap(resultBitmap);
        } catch (RuntimeException e) {
            Logger.debug("BleNaviPresenter", "规划异常--");
        }
    }


    /**
     * Merges entries that share a MAC into the first occurrence and stores the number of
     * occurrences there. It then sorts by DeviceListBeanNew's own ordering and passes the first
     * entry to onNearestDevice. For MACs [A, B, A, A], A gets count 3 and the list becomes [A, B].
     * A MAC seen only once keeps whatever count it already had. The caller's list is emptied at
     * the end.
     */
    public void filterDuplicateDevices(List<DeviceListBeanNew> list) {
        Logger.debug("BleNaviPresenter", "---> 蓝牙地址---");
        for (int i = 0; i < list.size(); i++) {
            Logger.debug("BleNaviPresenter", "---> 蓝牙地址dsfddf" + list.get(i).toString() + "----" + i);
            int count = 1;
            int j = i + 1;
            // j advances only when nothing was removed, because remove(j) shifts the next entry
            // into index j.
            for (; j < list.size(); ) {
                if (list.get(i).getMac().equals(list.get(j).getMac())) {
                    count++;
                    list.get(i).setCount(count);
                    list.remove(j);
                } else {
                    j++;
                }
            }
            Logger.debug("BleNaviPresenter", "---> 蓝牙地址--" + list.get(i) + "》》》出现了" + count);
        }
        Collections.sort(list);

        for (int i = 0; i < list.size(); i++) {
            Logger.debug("BleNaviPresenter", "555---> 蓝牙地址--" + list.get(i));
        }
        if (list.size() > 0) {
            view.onNearestDevice(list.get(0));
        }

        // Because the caller's list is cleared, the next call starts from an empty list unless the
        // caller refills it.
        list.clear();
    }

    public void loadFloorMap(long floorId, List<PlatePlace> platePlaceList) {
        // toString is called on the lookup result right away, so a null result throws here and
        // never reaches the view.
        PlatePlace mPlatePlace = PlatePlace.getPlatePlace(floorId, platePlaceList);
        Logger.debug("BleNaviPresenter", "floorId=" + floorId + "---mPlatePlace=" + mPlatePlace.toString());

        // Glide loads the place's picture asynchronously; the view then gets either the bitmap
        // together with its place, or onFloorMapFailed.
        Glide.with(context).asBitmap()
                .load(mPlatePlace.getPic())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Logger.debug("BleNaviPresenter", mPlatePlace.getPic() + "---resource=" + resource.toString());
                        view.onFloorMapLoaded(resource,mPlatePlace);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Logger.debug("BleNaviPresenter", "图片下载失败");
                        view.onFloorMapFailed();
                    }
                });
    }

    /**
     * Builds a marker whose x and y are fractions of the size of map d, with an icon and a pixel
     * nudge chosen by type. For type 0 at (98, 80) on a 200 by 200 map, x is (98 + 2) / 200 = 0.5
     * and y is (80 + 20) / 200 = 0.5. Any other type leaves x and y at 0 and reuses the icon from
     * the previous call.
     */
    public void drawLocationMarker(int type, int bleNavi_cx, int bleNavi_cy, Bitmap d) {
        if (d == null) {
            return;
        }
        Logger.debug("BleNaviPresenter", "type=" + type + ",x=" + bleNavi_cx + ",y=" + bleNavi_cy);
        MapMarker mapMarker = new MapMarker();
        switch (type) {
            case 0:
                arrowBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ble_location);
                mapMarker.setX((float) (bleNavi_cx + 2) / (d.getWidth()));
                mapMarker.setY((float) (bleNavi_cy + 20) / (d.getHeight()));
                break;
            case 1:
                arrowBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_en);
                mapMarker.setX((float) (bleNavi_cx - 4) / (d.getWidth()));
                mapMarker.setY((float) (bleNavi_cy) / (d.getHeight()));
                break;
            case 2:
                arrowBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.elevator_icon);
                mapMarker.setX((float) (bleNavi_cx - 4) / (d.getWidth()));
                mapMarker.setY((float) (bleNavi_cy - 2) / (d.getHeight()));
                break;
            case 3:
                arrowBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.qi);
                mapMarker.setX((float) (bleNavi_cx + 4) / (d.getWidth()));
                mapMarker.setY((float) (bleNavi_cy) / (d.getHeight()));
                break;
        }
        mapMarker.setVisible(false);
        mapMarker.setIcon(arrowBitmap);
        view.showMarker(mapMarker);
    }

    /**
     * 开始规划路线
     */
    public void planRoute(String mapName, int startX, int startY, int endX, int endY, boolean isOtherFloor, List<PlatePassable> mPassableList, List<DeviceListBeanNew> deviceList, long floorId) {
        Logger.debug("BleNaviPresenter", "开始规划---------------------------------------------------");
        String mapPath = MapFileManager.getInstance().getMapPath(mapName, context);
        // Each call builds a new planner from the named map file and keeps it for planWithCallback
        // and locateDeviceOnRoute.
        planner = new AStarPlanner(MapFileManager.getInstance().readMap(mapPath));
        // getRoutePoints turns the raw coordinates into the start and end grid cells used below.
        RoutePoints points = AStarPlanner.getRoutePoints(startX, startY, endX, endY);

        Logger.debug("BleNaviPresenter", "坐标---srcX=" + startX + "----srcY=" + startY);
        Logger.debug("BleNaviPresenter", "坐标---tarX=" + endX + "----tarY=" + endY);

        BestItemPointBean startBean = points.start;
        BestItemPointBean endBean = points.end;

        Logger.debug("BleNaviPresenter", "开始坐标startXY---x=" + startBean.getX() + "----y=" + startBean.getY());
        Logger.debug("BleNaviPresenter", "结束坐标endXY---x=" + endBean.getX() + "----y=" + endBean.getY());

        // The grid is indexed [x][y]. A 0 at either cell stops planning without telling the view.
        if (AStarPlanner.grid[startBean.getX()][startBean.getY()] == 0 || AStarPlanner.grid[endBean.getX()][endBean.getY()] == 0) {
            Logger.debug("BleNaviPresenter", "坐标不规划路线---------------------------------------------------");
            return;
        }
        // On the same floor the route runs from the start cell to the end cell. On another floor
        // the end cell is ignored and the route heads toward the passable points instead.
        if (!isOtherFloor) {
            planner.execute(new AStarNode(startBean.getX(), startBean.getY(), null), new AStarNode(endBean.getX(), endBean.getY(), null), new AStarPlanner.PathListener() {
                @Override
                public void onPathFound(List<AStarNode> pathNodes) {
                    // Same-floor routes always pass 0 for both indices.
                    view.showRoute(pathNodes, 0, 0);
                }

                @Override
                public void onDevicesFound(List<DeviceListBeanNew> list) {
                    // Devices reported here are only logged.
                    Logger.debug("BleNaviPresenter", deviceList.toString());
                }
            }, deviceList, floorId);
        } else {
            Logger.debug("BleNaviPresenter", "另一层---------------------------------------------------");
            planWithCallback(startBean, mPassableList, deviceList, floorId);
        }
    }

    /**
     * Uses the planner that planRoute set just before. The indices from the planner are passed to
     * the view unchanged.
     */
    private void planWithCallback(BestItemPointBean startBean, List<PlatePassable> mPassableList, List<DeviceListBeanNew> musicTypeList, long floorId) {
        planner.planToPassable(new AStarNode(startBean.getX(), startBean.getY(), null), mPassableList, new AStarPlanner.PathResultListener() {
            @Override
            public void onResult(List<AStarNode> list, int currentIndex, int zIndex) {
                view.showRoute(list, currentIndex, zIndex);
            }
        });
    }

    /**
     * 定位单设备在路线上的位置
     */
    public DeviceListBeanNew locateDeviceOnRoute(List<AStarNode> islandFindPath, DeviceListBeanNew dlbn) {
        // Returns null when no route has been planned yet, when the path is null, or when the
        // planner finds no position on the route.
        DeviceListBeanNew deviceListBeanNew1 = null;
        if (planner != null && islandFindPath != null) {
            deviceListBeanNew1 = planner.locateOnRoute(dlbn.getX(), dlbn.getY(), islandFindPath);
        }

        if (deviceListBeanNew1 != null) {
            Logger.debug("BleNaviPresenter", "----*****deviceListBeanNew1" + deviceListBeanNew1.toString());
        } else {
            Logger.debug("BleNaviPresenter", "----*****deviceListBeanNew1=null");
        }
        return deviceListBeanNew1;
    }


}
