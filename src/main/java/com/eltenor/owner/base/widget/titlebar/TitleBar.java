/*
 * Builds a fixed-height title bar from three children in a FrameLayout, all bottom-aligned. They
 * are a square back icon at the start, a single-line bold title centred across the width, and a
 * right text button that shows only while it holds text. The constructor takes colours, sizes and
 * the icon from the shared static config, then lets layout attributes set the title and right text
 * and replace the icon. onMeasure forces the height to the bar height plus vertical padding. One
 * click handler routes clicks from all three children to a single listener.
 */
package com.eltenor.owner.base.widget.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltenor.owner.base.widget.R;
import com.eltenor.owner.base.widget.titlebar.style.DefaultTitleBarConfig;

/**
 * Page title bar: a back icon on the left, the title in the middle and an optional text button on
 * the right (hidden while it has no text). Its look comes from the config set once with
 * setDefaultConfig. Clicks go to the TitleBarListener.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    /**
     * Shared by every bar in the process and read only in the constructor, so a later
     * setDefaultConfig call changes bars built afterwards, never ones that already exist.
     */
    private static DefaultTitleBarConfig defaultConfig = new DefaultTitleBarConfig();

    private final ImageView leftView;
    private final TextView titleView;
    private final TextView rightView;
    /**
     * Bar height in pixels, e.g. the default 48 dp at density 3 gives 144 px; it is also the side
     * of the icon square and the height of every child.
     */
    private final int barHeight;
    /**
     * May stay null, in which case onClick drops every click.
     */
    private TitleBarListener listener;

    public static void setDefaultConfig(DefaultTitleBarConfig config) {
        defaultConfig = config;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DefaultTitleBarConfig config = defaultConfig;
        barHeight = dp(config.getBarHeight());
        // super has already applied any background from XML or a style, so only a bar without one
        // gets the config colour.
        if (getBackground() == null) {
            setBackgroundColor(config.getBackgroundColor(context));
        }

        leftView = new ImageView(context);
        leftView.setScaleType(ImageView.ScaleType.CENTER);
        leftView.setImageDrawable(config.getLeftIcon(context));
        leftView.setOnClickListener(this);
        addView(leftView, new LayoutParams(barHeight, barHeight, Gravity.START | Gravity.BOTTOM));

        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(config.getTitleColor(context));
        // Config sizes are in sp, so the text also scales with the user's font size setting.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getTitleSize());
        titleView.getPaint().setFakeBoldText(true);
        titleView.setOnClickListener(this);
        // With a 144 px bar the margins reserve 288 px per side, so on a 1080 px wide bar the
        // title gets at most 504 px before it is ellipsized.
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // Room for the side views, so a long title never runs under them.
        titleParams.leftMargin = barHeight * 2;
        titleParams.rightMargin = barHeight * 2;
        addView(titleView, titleParams);

        rightView = new TextView(context);
        rightView.setGravity(Gravity.CENTER);
        rightView.setPadding(dp(15), 0, dp(15), 0);
        rightView.setTextColor(config.getRightColor(context));
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getRightSize());
        rightView.setOnClickListener(this);
        // Starts hidden; only setRightTitle with non-empty text shows it.
        rightView.setVisibility(GONE);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.BOTTOM));

        // Read after the children exist, because setTitle and setRightTitle write into them and
        // setRightTitle also sets the right view's visibility.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);
        if (ta.hasValue(R.styleable.TitleBar_tb_title)) {
            setTitle(ta.getString(R.styleable.TitleBar_tb_title));
        }
        if (ta.hasValue(R.styleable.TitleBar_tb_rightTitle)) {
            setRightTitle(ta.getString(R.styleable.TitleBar_tb_rightTitle));
        }
        if (ta.hasValue(R.styleable.TitleBar_tb_leftIcon)) {
            leftView.setImageResource(ta.getResourceId(R.styleable.TitleBar_tb_leftIcon, 0));
        }
        // Must come after the last read; the TypedArray goes back to a shared pool and may not be
        // used afterwards.
        ta.recycle();
    }

    /**
     * The cast truncates toward zero, e.g. 15 dp at density 2.75 is 41.25 and becomes 41 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The bar is its own height plus any top padding (room for the status bar).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the height the parent offers; e.g. 144 px plus 63 px top padding measures to
        // exactly 207 px.
        int height = barHeight + getPaddingTop() + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setOnTitleBarListener(TitleBarListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setRightTitle(CharSequence text) {
        rightView.setText(text);
        // Null or empty text sets GONE, so the view also gives up its space; any other text makes
        // it visible.
        rightView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightText(CharSequence text) {
        setRightTitle(text);
    }

    public TextView getRightView() {
        return rightView;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, clicks do nothing.
        if (listener == null) {
            return;
        }
        // Identity checks tell the children apart, since this one OnClickListener is set on all
        // three.
        if (v == leftView) {
            listener.onLeftClick(this);
        } else if (v == titleView) {
            listener.onTitleClick(this);
        } else if (v == rightView) {
            listener.onRightClick(this);
        }
    }
}
