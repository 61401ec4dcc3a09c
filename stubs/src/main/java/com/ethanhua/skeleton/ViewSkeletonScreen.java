/*
 * Stand-in for Skeleton (com.ethanhua:skeleton, JCenter only, not served here). Only the members
 * the app calls. The shimmer is drawn as a pulse of the placeholder's alpha.
 */
package com.ethanhua.skeleton;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Swaps a view for a placeholder layout in its parent (same index and layout params) and back. */
public class ViewSkeletonScreen implements SkeletonScreen {

    private final View actualView;
    private final int layoutResId;
    private final int duration;
    private final boolean shimmer;
    private View skeletonView;
    private ObjectAnimator animator;

    private ViewSkeletonScreen(Builder builder) {
        this.actualView = builder.view;
        this.layoutResId = builder.layoutResId;
        this.duration = builder.duration;
        this.shimmer = builder.shimmer;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) actualView.getParent();
        if (parent == null || (skeletonView != null && skeletonView.getParent() != null)) {
            return;
        }
        if (skeletonView == null) {
            skeletonView = LayoutInflater.from(actualView.getContext()).inflate(layoutResId, parent, false);
        }
        int index = parent.indexOfChild(actualView);
        parent.removeView(actualView);
        parent.addView(skeletonView, index, actualView.getLayoutParams());
        if (shimmer) {
            animator = ObjectAnimator.ofFloat(skeletonView, View.ALPHA, 1f, 0.4f);
            animator.setDuration(duration);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.start();
        }
    }

    @Override
    public void hide() {
        if (skeletonView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) skeletonView.getParent();
        if (parent == null) {
            return;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        int index = parent.indexOfChild(skeletonView);
        parent.removeView(skeletonView);
        parent.addView(actualView, index, actualView.getLayoutParams());
    }

    public static class Builder {
        private final View view;
        private int layoutResId;
        private int duration = 1000;
        private int color;
        private int angle = 20;
        private final boolean shimmer = true;

        public Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        /** Kept for the API: the shimmer here is an alpha pulse, not a coloured band. */
        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /** Kept for the API: the shimmer here is an alpha pulse, not a tilted band. */
        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
