package com.eltenor.owner.module.querycar.astarnew;

/**
 * A grid cell, as column (x) and row (y).
 */
public class BestItemPointBean {

    private final int x;
    private final int y;

    public BestItemPointBean(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
