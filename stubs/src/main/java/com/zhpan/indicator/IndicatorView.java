/*
 * Stand-in for ViewPagerIndicator (com.github.zhpanvip:viewpagerindicator, JitPack only, not served
 * here), as BannerViewPager drives it. Only the members the app and the banner call.
 */
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Draws one slider per page; the slider of the current page is drawn wider and in its own colour. */
public class IndicatorView extends View {

    /** Styles, as the library numbers them. */
    public static final int STYLE_CIRCLE = 0;
    public static final int STYLE_DASH = 1 << 1;
    public static final int STYLE_ROUND_RECT = 1 << 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int pageSize;
    private int currentPosition;
    private int normalColor = 0x80FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private float normalWidth;
    private float checkedWidth;
    private float sliderHeight;
    private float sliderGap;
    private int style = STYLE_CIRCLE;
    private int slideMode;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        normalWidth = checkedWidth = 8 * density;
        sliderHeight = normalWidth / 2;
        sliderGap = normalWidth;
    }

    public IndicatorView setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
        return this;
    }

    public IndicatorView setSliderWidth(float normalWidth, float checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        requestLayout();
        return this;
    }

    public IndicatorView setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
        requestLayout();
        return this;
    }

    public IndicatorView setSliderGap(float sliderGap) {
        this.sliderGap = sliderGap;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorStyle(int style) {
        this.style = style;
        requestLayout();
        return this;
    }

    /** Kept for the API; the slider moves to the selected page without an animation. */
    public IndicatorView setSlideMode(int slideMode) {
        this.slideMode = slideMode;
        return this;
    }

    public IndicatorView setPageSize(int pageSize) {
        this.pageSize = pageSize;
        if (currentPosition >= pageSize) {
            currentPosition = 0;
        }
        requestLayout();
        invalidate();
        return this;
    }

    public void onPageSelected(int position) {
        currentPosition = position;
        invalidate();
    }

    /**
     * The body is empty in this stub, so scroll offsets never reach the drawing and the checked
     * slider changes only in onPageSelected; in its smooth slide modes, the library's indicator
     * moves the slider along with the scroll offset.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    private float sliderHeightForStyle() {
        return style == STYLE_CIRCLE ? Math.max(normalWidth, checkedWidth) : sliderHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        if (pageSize > 0) {
            width = (pageSize - 1) * (normalWidth + sliderGap) + checkedWidth;
        }
        int w = (int) Math.ceil(width) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(sliderHeightForStyle()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = sliderHeightForStyle();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < pageSize; i++) {
            boolean checked = i == currentPosition;
            float width = checked ? checkedWidth : normalWidth;
            paint.setColor(checked ? checkedColor : normalColor);
            if (style == STYLE_CIRCLE) {
                canvas.drawCircle(left + width / 2, top + height / 2, width / 2, paint);
            } else {
                rect.set(left, top, left + width, top + height);
                float radius = style == STYLE_ROUND_RECT ? height / 2 : 0;
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
            left += width + sliderGap;
        }
    }
}
