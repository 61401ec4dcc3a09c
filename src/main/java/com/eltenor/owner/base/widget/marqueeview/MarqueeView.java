/*
 * ViewFlipper that turns a list of strings into one single-line TextView per entry and cycles
 * them: each new line slides up from below while the old one slides out at the top. startWithList
 * resets views, stored texts and flipping together, so it can be called again to replace the
 * content; with zero or one text nothing flips. Each item's click handler keeps its index and
 * reads the listener field at tap time, so setOnItemClickListener works before or after the texts
 * are set.
 */
package com.eltenor.owner.base.widget.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Notice ticker: shows one line at a time and scrolls up to the next every few seconds. A single
 * text just stays. A tap reports the line's index and view.
 */
public class MarqueeView extends ViewFlipper {

    /**
     * Milliseconds between flips; ANIM_DURATION of 500 is kept below it, so one slide ends well
     * before the next flip starts.
     */
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private final List<String> texts = new ArrayList<>();
    private MarqueeItemClickListener listener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // Values are fractions of the view's own height: in goes from 1 (one height below) to 0,
        // out from 0 to -1 (one height above), so together the lines scroll up.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public void startWithText(String text) {
        List<String> list = new ArrayList<>();
        // A null text gives an empty list, which clears the view.
        if (text != null) {
            list.add(text);
        }
        startWithList(list);
    }

    public void startWithList(List<String> list) {
        // Stopped first so the flipper does not advance while its children are removed and
        // rebuilt.
        stopFlipping();
        removeAllViews();
        texts.clear();
        if (list != null) {
            texts.addAll(list);
        }
        for (int i = 0; i < texts.size(); i++) {
            addView(createItem(texts.get(i), i));
        }
        // With zero or one item there is nothing to scroll to, so flipping stays off.
        if (texts.size() > 1) {
            startFlipping();
        }
    }

    private TextView createItem(String text, final int index) {
        final TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // index is the position in the list given to startWithList, fixed when this
                    // item was made.
                    listener.onItemClick(index, textView);
                }
            }
        });
        return textView;
    }

    public void setOnItemClickListener(MarqueeItemClickListener listener) {
        this.listener = listener;
    }

    public interface MarqueeItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
