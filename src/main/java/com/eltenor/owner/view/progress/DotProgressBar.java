/*
 * Draws three evenly spaced dots and, while started, makes them fully opaque in turn, left to
 * right, in a 900 ms cycle. startProgress starts an endless animator whose updates set the active
 * dot and redraw the view. stopProgress, or detaching the view from its window, cancels the
 * animator.
 */
package com.eltenor.owner.view.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Three dots that light up in turn while something loads.
 */
public class DotProgressBar extends View {

    private static final int DOT_COUNT = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private int activeDot;

    public DotProgressBar(Context context) {
        this(context, null);
    }

    public DotProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#3399ff"));
    }

    public void startProgress() {
        if (animator != null && animator.isRunning()) {
            return;
        }
        // Values run linearly from 0 to 3, so each dot is active for about 300 ms; the value 3
        // appears only at the cycle end and is clamped to the last dot.
        animator = ValueAnimator.ofInt(0, DOT_COUNT);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            activeDot = Math.min((int) animation.getAnimatedValue(), DOT_COUNT - 1);
            invalidate();
        });
        animator.start();
    }

    public void stopProgress() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the endless animator so it does not keep running for a view that is gone.
        stopProgress();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: 120 x 20 px gives radius min(10, 10) = 10 and dot centres at 20, 60 and 100.
        float radius = Math.min(getHeight() / 2f, getWidth() / (DOT_COUNT * 4f));
        float gap = getWidth() / (float) DOT_COUNT;
        for (int i = 0; i < DOT_COUNT; i++) {
            paint.setAlpha(i == activeDot ? 255 : 90);
            canvas.drawCircle(gap * i + gap / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
