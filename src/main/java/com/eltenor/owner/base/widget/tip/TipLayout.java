/*
 * A FrameLayout that inflates a tip row holding a left label, a scrolling MarqueeView and a close
 * icon. It then applies whichever TipLayout XML attributes are set. Clicking the close icon hides
 * the whole layout through CloseClickListener. The public setters let code change the label, icon,
 * tip text or tip list after construction.
 */
package com.eltenor.owner.base.widget.tip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eltenor.owner.base.widget.R;
import com.eltenor.owner.base.widget.marqueeview.MarqueeView;

import java.util.List;

public class TipLayout extends FrameLayout {


    /**
     * Passes a default style attribute of 0 to init.
     */
    public TipLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TipLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating must come first, because every later setter looks up its child views by id
        // inside this layout.
        TipLayout.inflate(context, R.layout.tip, this);
        // The default style resource is 0, so values come only from the XML attributes, the theme
        // and the given style attribute.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TipLayout, defStyleAttr, 0);

        // Each attribute is applied only when present, so the layout's inflated defaults stay for
        // any attribute left out of the XML.
        if (ta.hasValue(R.styleable.TipLayout_tipLeftText)) {
            this.setLeftText(ta.getString(R.styleable.TipLayout_tipLeftText));
        }

        if (ta.hasValue(R.styleable.TipLayout_tipLeftIcon)) {
            // getResourceId is only reached when the attribute is present, so its 0 default is not
            // used for a set value.
            this.setLeftIcon(context.getResources().getDrawable(ta.getResourceId(R.styleable.TipLayout_tipLeftIcon, 0), context.getTheme()));
        }

        if (ta.hasValue(R.styleable.TipLayout_tipText)) {
            this.setTipText(ta.getString(R.styleable.TipLayout_tipText));
        }

        if (ta.hasValue(R.styleable.TipLayout_tipCloseVisible)) {
            // The true default is never used, because the value is only read when present.
            this.setCloseVisible(ta.getBoolean(R.styleable.TipLayout_tipCloseVisible, true));
        }
        ta.recycle();

        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        // The listener is attached on every construction, whatever the close-visibility attribute
        // says.
        ivClose.setOnClickListener(new CloseClickListener(this));
    }

    /**
     * GONE rather than INVISIBLE, so a hidden close icon takes no space.
     */
    public void setCloseVisible(boolean visible) {
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLeftIcon(Drawable drawable) {
        TextView tvLeft = (TextView) findViewById(R.id.tv_left);
        // Intrinsic bounds size the icon from the drawable itself; passing null removes any left
        // icon.
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setLeftText(String leftText) {
        TextView tvLeft = (TextView) findViewById(R.id.tv_left);
        tvLeft.setText(leftText);
    }

    public void setOnItemClickListener(MarqueeView.MarqueeItemClickListener listener) {
        MarqueeView marqueeView = (MarqueeView) findViewById(R.id.marquee);
        marqueeView.setOnItemClickListener(listener);
    }

    public void setTipText(String text) {
        MarqueeView marqueeView = (MarqueeView) findViewById(R.id.marquee);
        // The marquee is started immediately, with a single text in place of any earlier content.
        marqueeView.startWithText(text);
    }

    public void setTips(List<String> tips) {
        MarqueeView marqueeView = (MarqueeView) findViewById(R.id.marquee);
        // The tip list replaces the content with several entries through the marquee's list mode.
        marqueeView.startWithList(tips);
    }


}
