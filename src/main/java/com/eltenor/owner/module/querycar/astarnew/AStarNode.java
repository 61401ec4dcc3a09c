package com.eltenor.owner.module.querycar.astarnew;

/**
 * One grid cell on a route; parent links back to the cell it was reached from.
 */
public class AStarNode {

    public final int col;
    public final int row;
    public AStarNode parent;
    int g;
    int h;

    public AStarNode(int col, int row, AStarNode parent) {
        this.col = col;
        this.row = row;
        this.parent = parent;
    }

    int f() {
        return g + h;
    }
}
