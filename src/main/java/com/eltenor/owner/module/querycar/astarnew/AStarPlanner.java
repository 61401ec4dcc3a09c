package com.eltenor.owner.module.querycar.astarnew;

import com.eltenor.owner.bean.DeviceListBeanNew;
import com.eltenor.owner.bean.PlatePassable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

/**
 * A* route search on the floor grid of the car park. The map bitmap is divided into square cells
 * of cellSize pixels; grid[col][row] is 1 where a car can go and 0 where it cannot. Moves go to
 * the four neighbours, each costing 1.
 */
public class AStarPlanner {

    public static int cellSize = 10;
    public static int[][] grid = new int[0][0];

    /**
     * How far, in cells, a device may be from the route and still count as on it.
     */
    private static final int ON_ROUTE_CELLS = 3;

    public interface PathListener {
        void onPathFound(List<AStarNode> pathNodes);

        void onDevicesFound(List<DeviceListBeanNew> devices);
    }

    public interface PathResultListener {
        /**
         * currentIndex is the passable the route leads to, zIndex the route's end column.
         */
        void onResult(List<AStarNode> pathNodes, int currentIndex, int zIndex);
    }

    public AStarPlanner(int[][] map) {
        grid = map == null ? new int[0][0] : map;
    }

    /**
     * Pixel points to cells, each moved to the nearest passable cell when it falls on a blocked
     * one.
     */
    public static RoutePoints getRoutePoints(int startX, int startY, int endX, int endY) {
        return new RoutePoints(nearestPassable(startX / cellSize, startY / cellSize),
                nearestPassable(endX / cellSize, endY / cellSize));
    }

    private static boolean passable(int col, int row) {
        return col >= 0 && col < grid.length && row >= 0 && row < grid[col].length && grid[col][row] != 0;
    }

    private static BestItemPointBean nearestPassable(int col, int row) {
        col = Math.max(0, Math.min(col, grid.length - 1));
        row = grid.length == 0 ? 0 : Math.max(0, Math.min(row, grid[col].length - 1));
        if (grid.length == 0 || passable(col, row)) {
            return new BestItemPointBean(col, row);
        }
        int maxRadius = Math.max(grid.length, grid[0].length);
        for (int r = 1; r < maxRadius; r++) {
            for (int dc = -r; dc <= r; dc++) {
                for (int dr = -r; dr <= r; dr++) {
                    if (Math.max(Math.abs(dc), Math.abs(dr)) == r && passable(col + dc, row + dr)) {
                        return new BestItemPointBean(col + dc, row + dr);
                    }
                }
            }
        }
        return new BestItemPointBean(col, row);
    }

    /**
     * Finds the route from start to end. The listener hears the route (empty when there is none)
     * and the devices of floorId that lie on it.
     */
    public void execute(AStarNode start, AStarNode end, PathListener listener, List<DeviceListBeanNew> devices, long floorId) {
        List<AStarNode> path = search(start, end);
        listener.onPathFound(path);
        List<DeviceListBeanNew> onRoute = new ArrayList<>();
        if (devices != null) {
            for (DeviceListBeanNew device : devices) {
                if (device.getPlaceId() == floorId && device.getX() != null && device.getY() != null
                        && locateOnRoute(device.getX(), device.getY(), path) != null) {
                    onRoute.add(device);
                }
            }
        }
        listener.onDevicesFound(onRoute);
    }

    /**
     * Routes to the nearest reachable passable (a ramp or lift to another floor).
     */
    public void planToPassable(AStarNode start, List<PlatePassable> passables, PathResultListener listener) {
        List<AStarNode> best = Collections.emptyList();
        int bestIndex = -1;
        if (passables != null) {
            for (int i = 0; i < passables.size(); i++) {
                PlatePassable passable = passables.get(i);
                BestItemPointBean cell = nearestPassable((int) passable.getX() / cellSize, (int) passable.getY() / cellSize);
                List<AStarNode> path = search(start, new AStarNode(cell.getX(), cell.getY(), null));
                if (!path.isEmpty() && (best.isEmpty() || path.size() < best.size())) {
                    best = path;
                    bestIndex = i;
                }
            }
        }
        int zIndex = best.isEmpty() ? 0 : best.get(best.size() - 1).col;
        listener.onResult(best, bestIndex, zIndex);
    }

    /**
     * The device projected onto the nearest route cell, with offsetX/offsetY at that cell's
     * centre in pixels; null when the device is farther than a few cells from the route.
     */
    public DeviceListBeanNew locateOnRoute(int x, int y, List<AStarNode> path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        int col = x / cellSize;
        int row = y / cellSize;
        AStarNode nearest = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (AStarNode node : path) {
            int distance = Math.abs(node.col - col) + Math.abs(node.row - row);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = node;
            }
        }
        if (nearest == null || nearestDistance > ON_ROUTE_CELLS) {
            return null;
        }
        DeviceListBeanNew located = new DeviceListBeanNew();
        located.setX(x);
        located.setY(y);
        located.setOffsetX(nearest.col * cellSize + cellSize / 2.0);
        located.setOffsetY(nearest.row * cellSize + cellSize / 2.0);
        return located;
    }

    private List<AStarNode> search(AStarNode start, AStarNode end) {
        if (!passable(start.col, start.row) || !passable(end.col, end.row)) {
            return Collections.emptyList();
        }
        PriorityQueue<AStarNode> open = new PriorityQueue<>((a, b) -> Integer.compare(a.f(), b.f()));
        Map<Integer, AStarNode> best = new HashMap<>();
        int rows = grid[0].length;
        start.g = 0;
        start.h = heuristic(start, end);
        start.parent = null;
        open.add(start);
        best.put(start.col * rows + start.row, start);
        int[][] moves = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
        while (!open.isEmpty()) {
            AStarNode current = open.poll();
            if (current.col == end.col && current.row == end.row) {
                List<AStarNode> path = new ArrayList<>();
                for (AStarNode node = current; node != null; node = node.parent) {
                    path.add(node);
                }
                Collections.reverse(path);
                return path;
            }
            for (int[] move : moves) {
                int col = current.col + move[0];
                int row = current.row + move[1];
                if (!passable(col, row)) {
                    continue;
                }
                int g = current.g + 1;
                AStarNode known = best.get(col * rows + row);
                if (known != null && known.g <= g) {
                    continue;
                }
                AStarNode next = new AStarNode(col, row, current);
                next.g = g;
                next.h = heuristic(next, end);
                best.put(col * rows + row, next);
                open.add(next);
            }
        }
        return Collections.emptyList();
    }

    private static int heuristic(AStarNode a, AStarNode b) {
        return Math.abs(a.col - b.col) + Math.abs(a.row - b.row);
    }
}
