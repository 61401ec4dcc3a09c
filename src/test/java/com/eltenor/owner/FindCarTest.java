package com.eltenor.owner;

import com.eltenor.owner.bean.DeviceListBeanNew;
import com.eltenor.owner.module.querycar.astarnew.AStarNode;
import com.eltenor.owner.module.querycar.astarnew.AStarPlanner;
import com.eltenor.owner.module.querycar.astarnew.RoutePoints;


import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Find my car's route rule: AStarPlanner over a small car-park grid (10-pixel cells). */
public class FindCarTest {

    /** One string per row, '0' blocked: a wall between left and right, an island at the far right. */
    private static final String[] MAP = {
            "111110",
            "100010",
            "101001",
            "111010"};

    private static int[][] grid() {
        int[][] grid = new int[MAP[0].length()][MAP.length];
        for (int row = 0; row < MAP.length; row++) {
            for (int col = 0; col < MAP[row].length(); col++) grid[col][row] = MAP[row].charAt(col) == '0' ? 0 : 1;
        }
        return grid;
    }

    private static List<AStarNode> route(AStarPlanner planner, int c0, int r0, int c1, int r1, List<DeviceListBeanNew> devices,
                                         List<DeviceListBeanNew> onRoute) {
        List<AStarNode> found = new ArrayList<>();
        planner.execute(new AStarNode(c0, r0, null), new AStarNode(c1, r1, null), new AStarPlanner.PathListener() {
            @Override
            public void onPathFound(List<AStarNode> pathNodes) {
                found.addAll(pathNodes);
            }

            @Override
            public void onDevicesFound(List<DeviceListBeanNew> list) {
                onRoute.addAll(list);
            }
        }, devices, 7L);
        return found;
    }

    private static DeviceListBeanNew beacon(int x, int y, long floor) {
        DeviceListBeanNew d = new DeviceListBeanNew();
        d.setX(x);
        d.setY(y);
        d.setPlaceId(floor);
        return d;
    }

    @Test
    public void shortestRouteGoesAroundWalls() {
        AStarPlanner planner = new AStarPlanner(grid());
        List<DeviceListBeanNew> devices = new ArrayList<>();
        devices.add(beacon(5, 35, 7));   // on the route, bottom left
        devices.add(beacon(45, 5, 7));   // top right: too far from the route
        devices.add(beacon(5, 25, 8));   // on the route but another floor
        List<DeviceListBeanNew> onRoute = new ArrayList<>();
        // (0,0) to (2,2): the wall at column 1 forces the way down the left side and along the bottom.
        List<AStarNode> path = route(planner, 0, 0, 2, 2, devices, onRoute);
        StringBuilder cells = new StringBuilder();
        for (AStarNode n : path) cells.append(n.col).append(',').append(n.row).append(' ');
        assertEquals("0,0 0,1 0,2 0,3 1,3 2,3 2,2 ", cells.toString());
        assertEquals(1, onRoute.size());
        assertEquals(35, (int) onRoute.get(0).getY());

        // A blocked end or one walled off gives no route.
        assertTrue(route(planner, 0, 0, 1, 1, devices, new ArrayList<>()).isEmpty());
        assertTrue(route(planner, 0, 0, 5, 2, devices, new ArrayList<>()).isEmpty());
    }

    @Test
    public void pointsSnapToPassableCellsAndBeaconsToTheRoute() {
        AStarPlanner planner = new AStarPlanner(grid());
        // Pixel (15,15) lies in the blocked cell (1,1): the start moves to a passable neighbour.
        RoutePoints points = AStarPlanner.getRoutePoints(15, 15, 25, 25);
        assertEquals(1, AStarPlanner.grid[points.start.getX()][points.start.getY()]);
        assertEquals(2, points.end.getX());
        assertEquals(2, points.end.getY());

        List<AStarNode> path = route(planner, 0, 0, 2, 2, null, new ArrayList<>());
        DeviceListBeanNew located = planner.locateOnRoute(12, 38, path);
        assertEquals(15.0, located.getOffsetX(), 0);   // centre of the route cell (1,3)
        assertEquals(35.0, located.getOffsetY(), 0);
        assertNull(planner.locateOnRoute(55, 5, path));
    }
}
