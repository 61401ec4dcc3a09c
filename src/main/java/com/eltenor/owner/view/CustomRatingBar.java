/*
 * A horizontal row of five star images built in the constructor. Each star's click handler lights
 * the stars up to its own position and reports that count to the listener, if one is set.
 */
package com.eltenor.owner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Five tappable stars. Tapping a star lights it and every star before it and reports the count.
 */
public class CustomRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChanged(int ratingCount);
    }

    private static final int STAR_COUNT = 5;

    private OnRatingChangeListener listener;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            star.setImageResource(android.R.drawable.btn_star_big_off);
            // count is fixed when each star is built, so the third star (i = 2) always reports 3.
            final int count = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stars update before the listener runs. No rating is set at the start, so
                    // all stars begin off.
                    setRating(count);
                    if (listener != null) {
                        listener.onRatingChanged(count);
                    }
                }
            });
            addView(star);
        }
    }

    private void setRating(int count) {
        // Children with an index below count show the on image and the rest show off; count 2
        // lights indexes 0 and 1.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < count ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    /**
     * null is allowed; clicks then only change the stars.
     */
    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }
}
