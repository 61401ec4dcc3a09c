package com.eltenor.owner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The coloured backdrop behind the home banner: a top-to-bottom gradient whose lower edge curves
 * down in an arc. Until a page sets its colours it is the home header's red, so the white title on
 * it stays readable.
 */
public class MainBannerBgArcView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int startColor = 0xFFE31D1A;
    private int endColor = 0xFFE31D1A;

    public MainBannerBgArcView(Context context) {
        super(context);
    }

    public MainBannerBgArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float arcHeight = height / 5f;
        paint.setShader(new LinearGradient(0, 0, 0, height, startColor, endColor, Shader.TileMode.CLAMP));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height - arcHeight);
        path.quadTo(width / 2f, height + arcHeight, 0, height - arcHeight);
        path.close();
        canvas.drawPath(path, paint);
    }
}
