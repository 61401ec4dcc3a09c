/*
 * Builds the dialog body in code as a centred vertical column: icon, title, busy line, fail line,
 * countdown line, and a row holding the ignore and OK buttons. setLoadingInfo fills in the content
 * and decides which buttons show, startCountDown runs an optional per-second countdown, and
 * stopLoading halts both the spin and the countdown. The view holds at most one timer at a time,
 * and both a new countdown and stopLoading cancel it first.
 */
package com.eltenor.owner.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The body of the lift and scan dialogs: an icon that spins while in progress, a title, two lines
 * of text, an optional countdown line and optional "确定"/"忽略" buttons.
 */
public class LoadingView extends LinearLayout {

    public interface OnCountDownFinishListener {
        void onFinish();
    }

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView busyView;
    private final TextView failView;
    private final TextView countDownView;
    private final TextView okButton;
    private final TextView ignoreButton;
    /**
     * The running countdown, or null when none runs; startCountDown replaces it and stopLoading
     * clears it.
     */
    private CountDownTimer timer;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        busyView = new TextView(context);
        failView = new TextView(context);
        countDownView = new TextView(context);
        okButton = new TextView(context);
        okButton.setText("确定");
        ignoreButton = new TextView(context);
        ignoreButton.setText("忽略");
        addView(iconView);
        addView(titleView);
        addView(busyView);
        addView(failView);
        addView(countDownView);
        LinearLayout buttons = new LinearLayout(context);
        // Ignore is added before OK, so it comes first in the horizontal button row.
        buttons.addView(ignoreButton);
        buttons.addView(okButton);
        addView(buttons);
    }

    /**
     * With hasProgress the progress icon spins; without it the success icon is shown still. A
     * button shows only when its listener is given.
     */
    public void setLoadingInfo(String title, boolean hasProgress, int progressDrawableResId, int successResId,
                               String busyStr, String failStr, View.OnClickListener okClick, View.OnClickListener ignoreClick) {
        titleView.setText(title);
        // A null or empty title hides the title line so it takes no space.
        titleView.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
        busyView.setText(busyStr);
        failView.setText(failStr);
        // Clearing first means a success icon shown after an earlier progress call stands still
        // instead of going on spinning.
        iconView.clearAnimation();
        if (hasProgress) {
            iconView.setImageResource(progressDrawableResId);
            // Pivots at half the view's width and height, so the icon turns about its centre, one
            // full turn per second at a steady speed, without end.
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            iconView.startAnimation(rotate);
        } else {
            iconView.setImageResource(successResId);
        }
        okButton.setOnClickListener(okClick);
        okButton.setVisibility(okClick != null ? VISIBLE : GONE);
        ignoreButton.setOnClickListener(ignoreClick);
        ignoreButton.setVisibility(ignoreClick != null ? VISIBLE : GONE);
    }

    /**
     * Counts down from seconds, showing "5S后自动关闭" style text, then calls the listener. With
     * enable false no countdown runs and the listener is never called.
     */
    public void startCountDown(boolean enable, int seconds, final String finalMessage, final OnCountDownFinishListener listener) {
        // Cancelling the earlier timer keeps two countdowns from writing to the same line or both
        // calling a listener.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (!enable) {
            countDownView.setVisibility(GONE);
            return;
        }
        countDownView.setVisibility(VISIBLE);
        // Ticks every 1000 ms over seconds × 1000 ms; the long literal makes the product a long,
        // so large second counts do not overflow int.
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds: 4,300 ms left gives (4300 + 999)
                // / 1000 = 5, so a 5-second countdown opens by showing 5, not 4.
                countDownView.setText(((millisUntilFinished + 999) / 1000) + finalMessage);
            }

            @Override
            public void onFinish() {
                // The last tick can fire above zero, so onFinish writes 0 itself before the
                // listener runs.
                countDownView.setText(0 + finalMessage);
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    /**
     * Stops the spinning icon and the countdown.
     */
    public void stopLoading() {
        iconView.clearAnimation();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
