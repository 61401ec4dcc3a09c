/*
 * Stand-in for Skeleton (com.ethanhua:skeleton, JCenter only, not served here). Only the members
 * the app calls.
 */
package com.ethanhua.skeleton;

/** A placeholder shown in place of a view while its content loads. */
public interface SkeletonScreen {
    void show();

    void hide();
}
