/*
 * Door connection screen combining a title, either an animated GIF or a static image, tip and info
 * texts, help and retry buttons, and an embedded CountDownView. update switches between the GIF
 * and the image and fills the texts; showCountDown starts or hides the countdown; reset cancels
 * the countdown and releases the GIF. GIF playback goes through the shared GifLoader singleton, so
 * releasing here stops whichever GIF that singleton loaded last.
 */
package com.eltenor.owner.platform.door.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltenor.owner.platform.door.R;
import com.eltenor.owner.platform.door.util.GifLoader;

import pl.droidsonroids.gif.GifImageView;

/**
 * @description: 门禁连接动画界面组件
 */
public class DoorLoadingView extends RelativeLayout {

    private TextView titleText;
    private GifImageView gifView;
    private ImageView loadingImage;
    private TextView loadingTipText;
    private TextView loadingInfoText;
    public CountDownView countDownView;
    private ImageView helpView;
    private TextView againView;

    public DoorLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout, so the findViewById calls that
        // follow find its children.
        LayoutInflater.from(context).inflate(R.layout.m_view_open_door_loading, this);
        titleText = findViewById(R.id.title);
        gifView = findViewById(R.id.gif_view);
        loadingImage = findViewById(R.id.loading_img);
        loadingTipText = findViewById(R.id.loading_tip);
        loadingInfoText = findViewById(R.id.loading_info);
        countDownView = findViewById(R.id.count_down);
        helpView = findViewById(R.id.help);
        againView = findViewById(R.id.again);
    }


    /**
     * 更新连接中的界面显示效果
     *
     * @param title              开门标题
     * @param isShowGif          是否是动画
     * @param gifResId           动画资源文件
     * @param loadingImageRes    loading资源文件
     * @param loadingTipRes      正在连接的文字
     * @param loadingInfo        连接中提示语
     * @param helpClickListener  帮助按钮点击
     * @param againClickListener 重试按钮点击
     */
    public void update(String title, boolean isShowGif, int gifResId, int loadingImageRes, String loadingTipRes, String loadingInfo, View.OnClickListener helpClickListener, View.OnClickListener againClickListener) {
        // A null or empty title leaves the previous title text in place.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        if (isShowGif) {
            gifView.setVisibility(VISIBLE);
            loadingImage.setVisibility(GONE);
            // showGif runs before start so that start plays the newly loaded drawable; if loading
            // fails, start acts on whatever drawable the singleton still holds.
            GifLoader.getInstance().showGif(gifView, gifResId);
            GifLoader.getInstance().start();
        } else {
            gifView.setVisibility(GONE);
            loadingImage.setVisibility(VISIBLE);
            loadingImage.setImageResource(loadingImageRes);
            // Releasing the shared GIF when switching to the static image stops an animation that
            // is no longer visible.
            releaseGif();
        }

        loadingTipText.setText(loadingTipRes);
        loadingInfoText.setText(loadingInfo);
        // A null listener skips the setter, so that button keeps its earlier visibility and
        // listener instead of being hidden.
        if (helpClickListener != null) {
            setHelpListener(helpClickListener);
        }
        if (againClickListener != null) {
            setAgainListener(againClickListener);
        }
    }


    /**
     * 显示倒计时动画
     *
     * @param viewVisible     是否显示倒计时
     * @param count           倒计时秒数
     * @param pleaseRetryText 倒计时提示语
     * @param listener        倒计时结束回调
     */
    public void showCountDown(boolean viewVisible, int count, String pleaseRetryText, CountDownView.CountDownListener listener) {
        // Hiding only changes visibility. A running timer keeps counting and will still reach its
        // listener; reset or countDownView.cancelTimer stops it.
        if (viewVisible) {
            countDownView.setVisibility(VISIBLE);
            countDownView.setTipText(pleaseRetryText);
            countDownView.setListener(listener);
            startCountDown(count);
        } else {
            countDownView.setVisibility(GONE);
        }
    }


    public void releaseGif() {
        GifLoader.getInstance().release();
    }

    /**
     * 重试按钮
     *
     * @param clickListener 点击回调
     */
    public void setAgainListener(View.OnClickListener clickListener) {
        // Once made visible, the button is never hidden again by anything in this class.
        againView.setVisibility(VISIBLE);
        againView.setOnClickListener(clickListener);
    }


    /**
     * 帮助按钮
     *
     * @param clickListener 点击回调
     */
    public void setHelpListener(View.OnClickListener clickListener) {
        helpView.setVisibility(VISIBLE);
        helpView.setOnClickListener(clickListener);
    }

    /**
     * 开启倒计时动画
     *
     * @param count 倒计时秒数
     */
    public void startCountDown(int count) {
        // CountDownView.start cancels any earlier countdown before starting the new one, so
        // repeated calls do not overlap.
        countDownView.start(count);
    }


    /**
     * Cancels the countdown and releases the shared GIF but keeps the views and listeners, so
     * update and showCountDown can be called again afterwards.
     */
    public void reset() {
        countDownView.cancelTimer();
        releaseGif();
    }
}
