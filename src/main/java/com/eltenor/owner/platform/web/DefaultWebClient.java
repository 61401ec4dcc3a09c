/*
 * Routes link clicks in a WebView. handleUrl lets the WebView itself load http and https URLs, and
 * hands any other scheme to an app that can view it: at once, after a confirm dialog, or not at
 * all, as openOtherPageWays says. Main-frame load errors and finished pages are passed to the
 * optional runnables given at construction.
 */
package com.eltenor.owner.platform.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads http and https links in the page. Other schemes belong to other apps: they open as the
 * OpenOtherPageWays says, and are dropped when no app takes them and unknown links are
 * intercepted.
 */
public class DefaultWebClient extends WebViewClient {

    public enum OpenOtherPageWays {
        DERECT,
        ASK,
        DISALLOW
    }

    private final Activity activity;
    private final OpenOtherPageWays openOtherPageWays;
    private final boolean interceptUnknownUrl;
    private final Runnable onMainFrameError;
    private final Runnable onPageFinished;

    DefaultWebClient(Activity activity, OpenOtherPageWays openOtherPageWays, boolean interceptUnknownUrl,
                     Runnable onMainFrameError, Runnable onPageFinished) {
        this.activity = activity;
        // A null mode falls back to ASK, so the switch in handleUrl always has a value.
        this.openOtherPageWays = openOtherPageWays == null ? OpenOtherPageWays.ASK : openOtherPageWays;
        this.interceptUnknownUrl = interceptUnknownUrl;
        this.onMainFrameError = onMainFrameError;
        this.onPageFinished = onPageFinished;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The return value tells the WebView whether to skip loading the URL: false loads it in
        // place, true leaves it to this class.
        return handleUrl(request.getUrl());
    }

    private boolean handleUrl(Uri uri) {
        String scheme = uri.getScheme();
        // The test ignores case, so HTTPS links load in place too. A URI without a scheme gives
        // null, matches neither, and goes on to the intent check.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // When no activity resolves the intent, the flag decides: true drops the link, false lets
        // the WebView try to load it.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return interceptUnknownUrl;
        }
        // DISALLOW falls into the default branch, which starts nothing but still returns true, so
        // the link is neither opened nor loaded.
        switch (openOtherPageWays) {
            case DERECT:
                startOther(intent);
                break;
            case ASK:
                // The intent starts only from the positive button; the negative button just closes
                // the dialog.
                new AlertDialog.Builder(activity)
                        .setMessage("即将离开当前页面，打开其他应用")
                        .setPositiveButton("打开", (dialog, which) -> startOther(intent))
                        .setNegativeButton("取消", null)
                        .show();
                break;
            default:
                break;
        }
        return true;
    }

    private void startOther(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // The app went away between the check and the start.
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Failed subresources such as images are ignored; only a failed main-frame load runs
        // onMainFrameError.
        if (request.isForMainFrame() && onMainFrameError != null) {
            onMainFrameError.run();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (onPageFinished != null) {
            onPageFinished.run();
        }
    }
}
