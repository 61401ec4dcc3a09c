/*
 * Keeps one on/off flag, draws it as a pill-shaped track with a white knob at the end that matches
 * the state, and flips the flag on each click.
 */
package com.eltenor.owner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch. A tap flips it before the click listener runs, so the listener reads the new
 * state from isOpened.
 */
public class SwitchView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Making the view clickable lets taps reach performClick even when no listener is set.
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    @Override
    public boolean performClick() {
        if (isEnabled()) {
            // A disabled switch keeps its state but still calls super, which runs any click
            // listener.
            setOpened(!opened);
        }
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        // The radius is half the height, so the track ends are semicircles; the knob is centred
        // one radius in from the chosen end and shrunk by 2 px to leave a rim.
        float radius = height / 2f;
        rect.set(0, 0, getWidth(), height);
        paint.setColor(opened ? Color.parseColor("#4CD964") : Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float cx = opened ? getWidth() - radius : radius;
        canvas.drawCircle(cx, radius, radius - 2, paint);
    }
}
