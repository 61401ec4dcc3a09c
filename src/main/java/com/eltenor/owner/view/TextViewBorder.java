/*
 * Draws the normal text and then strokes a one-pixel rounded rectangle on top around the view's
 * edge; the border starts in the text colour, and setBorderColor changes it.
 */
package com.eltenor.owner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tag label with a one-pixel rounded border in the border colour.
 */
public class TextViewBorder extends AppCompatTextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextViewBorder(Context context) {
        this(context, null);
    }

    public TextViewBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(getCurrentTextColor());
    }

    public void setBorderColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The corner radius is 2 dp in pixels; insetting by half a pixel keeps the whole 1-pixel
        // stroke inside the view rather than having half of it clipped at the edges.
        float radius = getResources().getDisplayMetrics().density * 2;
        canvas.drawRoundRect(0.5f, 0.5f, getWidth() - 0.5f, getHeight() - 0.5f, radius, radius, paint);
    }
}
