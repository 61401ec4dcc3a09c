/*
 * Layout that shows a seconds countdown and a tip line. start(seconds) cancels any running
 * CountDownTimer and builds a new one; each tick writes the remaining whole seconds to the count
 * text, and the end calls the listener. Detaching from the window cancels the timer and drops the
 * listener, so no callback arrives after the view is gone.
 */
package com.eltenor.owner.platform.door.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltenor.owner.platform.door.R;

/**
 * @description: 倒计时组件
 */
public class CountDownView extends RelativeLayout {

    /**
     * 倒计时计时器
     */
    private CountDownTimer timer;
    private TextView countDownText;
    private TextView tipText;

    private CountDownListener listener;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * 创建倒计时计时器
     */
    private CountDownTimer createTimer(long totalSeconds) {
        // The null check would reuse an existing timer; a new length takes effect only because
        // startTimer calls cancelTimer first, which nulls the field.
        if (timer == null) {
            timer = new CountDownTimer(totalSeconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 4,999 ms remaining displays as 4.
                    countDownText.setText("" + millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    // The listener can be null before setListener is called or after the view is
                    // detached.
                    if (listener != null) {
                        listener.onFinish();
                    }
                }

            };
        }
        return timer;
    }

    private void initViews() {
        // Inflating with attachToRoot true adds the layout under this RelativeLayout, so the
        // returned view is this view and both lookups search it.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.m_view_down_time, this, true);
        countDownText = contentView.findViewById(R.id.time_count_down);
        tipText = contentView.findViewById(R.id.time_tip);
    }

    /**
     * 开启计时器
     */
    private void startTimer(long totalSeconds) {
        // Cancel first so an older countdown cannot keep ticking or fire onFinish after a
        // restart.
        cancelTimer();
        timer = createTimer(totalSeconds);
        timer.start();
    }

    /**
     * 关闭计时器
     */
    public void cancelTimer() {
        // Nulling the field after cancelling lets the next createTimer build a fresh timer with
        // the new length.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    public interface CountDownListener {
        void onFinish();
    }

    public void setTipText(String tip) {
        tipText.setText(tip);
    }

    /**
     * totalSeconds is multiplied by 1000 in createTimer, so 30 gives a 30,000 ms timer that ticks
     * every 1,000 ms.
     */
    public void start(long totalSeconds) {
        startTimer(totalSeconds);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelTimer();
        listener = null;
    }
}
