/*
 * Toggles a view's visibility either at once or with an animation loaded from a resource id; shown
 * views become VISIBLE and hidden ones GONE, so they give up their layout space.
 */
package com.eltenor.owner.base.architecture.media;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Shows and hides views, with or without a view animation.
 */
public class ViewAnimator {

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void showWithAnim(View view, int animResId) {
        // The view is made visible before the animation starts, so the entering animation is
        // drawn.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animResId));
    }

    /**
     * The view is set GONE when the animation ends.
     */
    public static void hideWithAnim(final View view, int animResId) {
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), animResId);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE is set only here so the exit animation stays on screen while it plays;
                // setting it earlier would cut the animation off.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }
}
