package com.eltenor.owner.module.monitoring.type;

/**
 * How the camera list is laid out: a grid of thumbnails or a list of rows.
 */
public enum MonitoringListViewType {
    GRID,
    LIST
}
