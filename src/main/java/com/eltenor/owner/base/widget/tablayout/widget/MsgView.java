/*
 * A TextView whose background is a rounded, stroked GradientDrawable built from the mv_* XML
 * attributes. The constructor reads those attributes into fields, and updateBackground turns the
 * fields into a drawable. Layout refreshes the background each pass, and can make the corner
 * radius half the view height. Measuring can force a square whose side is the larger of the
 * current width and height.
 */
package com.eltenor.owner.base.widget.tablayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.eltenor.owner.base.widget.R;

public class MsgView extends TextView {

    private Context context;

    /**
     * Both flags are read once from XML and have no setters, so they stay fixed for the view's
     * lifetime.
     */
    private boolean radiusHalfHeight, widthHeightEqual;

    private int backgroundColor, cornerRadius, strokeWidth, strokeColor;
    /**
     * One drawable instance is reused and restyled on every background update rather than
     * recreated.
     */
    private GradientDrawable backgroundDrawable = new GradientDrawable();


    public MsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Every attribute defaults to 0 or false when absent, so an unstyled view gets a
        // transparent, square-cornered background with no stroke.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MsgView);

        backgroundColor = ta.getColor(R.styleable.MsgView_mv_backgroundColor, 0);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.MsgView_mv_cornerRadius, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.MsgView_mv_strokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.MsgView_mv_strokeColor, 0);
        radiusHalfHeight = ta.getBoolean(R.styleable.MsgView_mv_isRadiusHalfHeight, false);
        widthHeightEqual = ta.getBoolean(R.styleable.MsgView_mv_isWidthHeightEqual, false);

        ta.recycle();
    }

    /**
     * The colour parameters shadow the fields, but the corner radius and stroke width always come
     * from the fields.
     */
    private void applyDrawableStyle(GradientDrawable backgroundDrawable, final int backgroundColor, final int strokeColor) {
        backgroundDrawable.setColor(backgroundColor);
        backgroundDrawable.setCornerRadius(cornerRadius);
        backgroundDrawable.setStroke(strokeWidth, strokeColor);
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel; for example, 10 dp at density 2.0
     * gives 20.5, which becomes 20 px.
     */
    protected int dpToPx(float dp) {
        float px = context.getResources().getDisplayMetrics().density;
        return (int) (dp * px + 0.5f);
    }

    public boolean isRadiusHalfHeight() {
        return radiusHalfHeight;
    }

    public boolean isWidthHeightEqual() {
        return widthHeightEqual;
    }

    public void updateBackground() {
        StateListDrawable stateDrawable = new StateListDrawable();

        applyDrawableStyle(backgroundDrawable, backgroundColor, strokeColor);
        // The styled drawable is registered only for the not-pressed state.
        stateDrawable.addState(new int[]{-android.R.attr.state_pressed}, backgroundDrawable);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
            setBackground(stateDrawable);
        else
            setBackgroundDrawable(stateDrawable);
    }

    /**
     * The argument is treated as dp and converted to pixels before it is stored, which differs
     * from the XML value, read directly in pixels.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = dpToPx(cornerRadius);
        updateBackground();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The height is only known after layout, so the half-height radius is recomputed here on
        // every layout pass.
        if (isRadiusHalfHeight()) {
            setCornerRadius(getHeight() / 2);
        } else {
            updateBackground();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This uses the size from the previous layout, so the square sizing applies only from the
        // second measure onward. For example, if the view was laid out at 30×20, both sides are
        // measured as exactly 30.
        if(isWidthHeightEqual() && getWidth() > 0 && getHeight() > 0) {
            int maxSize = Math.max(getWidth(), getHeight());
            int measureSpec = MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.EXACTLY);
            super.onMeasure(measureSpec, measureSpec);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        updateBackground();
    }
}
