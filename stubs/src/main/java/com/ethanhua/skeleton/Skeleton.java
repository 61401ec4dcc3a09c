/*
 * Stand-in for Skeleton (com.ethanhua:skeleton, JCenter only, not served here). Only the members
 * the app calls.
 */
package com.ethanhua.skeleton;

import android.view.View;

public final class Skeleton {

    private Skeleton() {
    }

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
