package com.eltenor.owner.module.querycar.astarnew;

/**
 * The start and end cells of a route.
 */
public class RoutePoints {

    public final BestItemPointBean start;
    public final BestItemPointBean end;

    public RoutePoints(BestItemPointBean start, BestItemPointBean end) {
        this.start = start;
        this.end = end;
    }
}
