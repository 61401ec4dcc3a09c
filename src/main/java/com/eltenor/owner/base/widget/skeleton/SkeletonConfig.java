package com.eltenor.owner.base.widget.skeleton;

/**
 * Which placeholder layout to show over which view while a page loads.
 */
public class SkeletonConfig {

    private final int layoutId;
    private final int viewId;

    private SkeletonConfig(int layoutId, int viewId) {
        this.layoutId = layoutId;
        this.viewId = viewId;
    }

    /**
     * @param layoutId the placeholder layout
     * @param viewId   the view it covers
     */
    public static SkeletonConfig create(int layoutId, int viewId) {
        return new SkeletonConfig(layoutId, viewId);
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getViewId() {
        return viewId;
    }
}
