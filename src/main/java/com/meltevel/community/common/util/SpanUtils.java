/*
 * Builds styled text by appending pieces to one SpannableStringBuilder and attaching each style
 * span to the range the latest append added. create() optionally pushes the text into a TextView
 * and turns on link movement when a click span was set. The builder field itself is returned, so
 * later appends still change it.
 */
package com.meltevel.community.common.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: each set* call styles the piece appended last. create()
 * returns the text and, for with(textView), also puts it into the view.
 */
public class SpanUtils {

    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start;
    private boolean hasClickSpan;

    public SpanUtils() {
        this(null);
    }

    private SpanUtils(TextView textView) {
        this.textView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(CharSequence text) {
        // Remembers where the new piece begins: after append("ab") then append("cd"), start is 2
        // and later spans cover 2 to 4.
        start = builder.length();
        builder.append(text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return setSpan(new ForegroundColorSpan(color));
    }

    public SpanUtils setBold() {
        return setSpan(new StyleSpan(Typeface.BOLD));
    }

    public SpanUtils setFontSize(int size, boolean isSp) {
        return setSpan(new AbsoluteSizeSpan(size, isSp));
    }

    public SpanUtils setClickSpan(ClickableSpan span) {
        hasClickSpan = true;
        return setSpan(span);
    }

    public SpanUtils setClickableSpan(ClickableSpan span) {
        return setClickSpan(span);
    }

    private SpanUtils setSpan(Object span) {
        // EXCLUSIVE_EXCLUSIVE keeps text appended afterwards outside this span.
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        if (textView != null) {
            textView.setText(builder);
            if (hasClickSpan) {
                // Without LinkMovementMethod the TextView ignores taps on ClickableSpan ranges.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        return builder;
    }
}
