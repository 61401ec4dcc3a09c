/*
 * Opens the stream page given in the "url" extra in a full-screen WebView with scripts, DOM
 * storage and gesture-free media playback enabled. A main-thread Handler holds the optional
 * play-time limit, and the activity passes its pause, resume and destroy events on to the WebView.
 */
package com.eltenor.owner.module.monitoring.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Plays a camera stream page ("url") full screen. With "maxPlayTime" above 0 (seconds), playback
 * stops and the page closes when that time is up.
 */
@Route(path = "/App/ActivityMonitoringWebPlay")
public class MonitoringWebPlayActivity extends AppCompatActivity {

    /**
     * Holds the play-time timer, so onDestroy can cancel it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Lets the stream start playing without the user tapping the page first.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // With a WebViewClient set, links and redirects load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        // Without a url the view stays blank; only the timer, if any, still runs.
        if (url != null) {
            webView.loadUrl(url);
        }
        // A missing extra reads as 0; 0 and negative values both mean no time limit.
        int maxPlayTime = getIntent().getIntExtra("maxPlayTime", 0);
        if (maxPlayTime > 0) {
            // The delay is computed in long arithmetic; for example, 300 seconds becomes 300000
            // ms.
            handler.postDelayed(() -> {
                Toast.makeText(this, "播放时间已到", Toast.LENGTH_SHORT).show();
                finish();
            }, maxPlayTime * 1000L);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the WebView pauses its timers and media while the activity is not in front.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The timer is removed first so that its toast and finish cannot run on a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        webView.destroy();
        super.onDestroy();
    }
}
