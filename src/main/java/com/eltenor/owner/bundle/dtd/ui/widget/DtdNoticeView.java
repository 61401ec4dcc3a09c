package com.eltenor.owner.bundle.dtd.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The door-to-door service notice line; it scrolls sideways and hides when there is no notice.
 */
public class DtdNoticeView extends AppCompatTextView {

    public DtdNoticeView(Context context) {
        this(context, null);
    }

    public DtdNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void showNotice(String notice) {
        setText(notice);
        setVisibility(TextUtils.isEmpty(notice) ? GONE : VISIBLE);
        setSelected(true);
    }
}
