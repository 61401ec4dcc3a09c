/*
 * Draws a rounded pill behind the text. In most states this is a solid dark fill; while
 * downloading it is a light track with the dark fill clipped to the progress fraction. onDraw
 * reads state and progress as plain fields, and each setter invalidates the view so the next frame
 * shows the change.
 */
package com.eltenor.owner.platform.update.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The update button. State 0 is ready to start, 1 downloading (the background fills with the
 * progress and the text shows the percentage), 2 installing.
 */
public class AnimDownloadProgressButton extends AppCompatTextView {

    public static final int NORMAL = 0;
    public static final int DOWNLOADING = 1;
    /**
     * Every state except DOWNLOADING draws the same full fill, so only the text tells INSTALLING
     * apart from NORMAL.
     */
    public static final int INSTALLING = 2;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int state = NORMAL;
    private float progress;

    public AnimDownloadProgressButton(Context context) {
        this(context, null);
    }

    public AnimDownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        backgroundPaint.setColor(Color.parseColor("#B3D4FC"));
        progressPaint.setColor(Color.parseColor("#3399FF"));
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    /**
     * 0 to 100.
     */
    public void setProgress(float progress) {
        // Clamps input that is out of range, for example 120 becomes 100 and -5 becomes 0, so the
        // clip width never exceeds the view.
        this.progress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    /**
     * Shows text followed by the percentage, e.g. "" and 42 give "42%".
     */
    public void setProgressText(String text, float progress) {
        setProgress(progress);
        // Uses the clamped value cut toward zero, so 42.9 shows as "42%" and 150 as "100%".
        setText(text + (int) this.progress + "%");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as the corner radius makes both ends fully round.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, state == DOWNLOADING ? backgroundPaint : progressPaint);
        if (state == DOWNLOADING) {
            canvas.save();
            // Clips to the left part. For example, a width of 400 at progress 25 gives 100 pixels
            // of dark fill over the light track. The save/restore pair keeps the clip off the
            // text.
            canvas.clipRect(0, 0, getWidth() * progress / 100f, getHeight());
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
            canvas.restore();
        }
        // Called last so the text is drawn over the fill.
        super.onDraw(canvas);
    }
}
