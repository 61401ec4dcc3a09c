/*
 * Builds a WebView inside a new FrameLayout, optionally with a top progress bar, and adds that
 * frame to the caller's parent. It then wires up JavaScript, DOM storage, a link-handling client
 * and a chrome client that forwards progress. The builder only collects options; all view creation
 * and settings happen in the private constructor, which createAgentWeb triggers. Afterwards
 * AgentWeb hands out small wrappers around the same WebView for lifecycle calls, URL loading and
 * settings. The error overlay is state shared between showErrorView and the reload click.
 */
package com.eltenor.owner.platform.web;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WebView set up for the app's web pages: placed in a parent view, with a thin progress line
 * along the top, an error page for a failed main frame, and the app's link handling. Built with
 * AgentWeb.with(activity)....createAgentWeb().ready().go(url) or .get().
 */
public class AgentWeb {

    /**
     * Only STRICT_CHECK changes anything here: it turns file access off. DEFAULT_CHECK leaves the
     * WebView's own default.
     */
    public enum SecurityType {
        DEFAULT_CHECK,
        STRICT_CHECK
    }

    private final Activity activity;
    private final WebView webView;
    private final FrameLayout frame;
    private final ProgressBar indicator;
    /**
     * 0 means there is no error page, so showErrorView does nothing.
     */
    private final int errorLayoutRes;
    /**
     * -1 makes the whole error view clickable. Any other id must exist in the error layout, or no
     * reload listener is set.
     */
    private final int errorClickViewId;
    /**
     * Non-null exactly while the error page is on screen. showErrorView checks it to avoid adding
     * a second copy.
     */
    private View errorView;

    private AgentWeb(AgentBuilder builder) {
        this.activity = builder.activity;
        this.errorLayoutRes = builder.errorLayoutRes;
        this.errorClickViewId = builder.errorClickViewId;
        frame = new FrameLayout(activity);
        ViewGroup webParent;
        // A custom layout is used only when it actually supplies a WebView. Otherwise a plain
        // WebView is both the web view and what gets added to the frame.
        if (builder.webLayout != null && builder.webLayout.getWebView() != null) {
            webView = builder.webLayout.getWebView();
            webParent = builder.webLayout.getLayout();
        } else {
            webView = new WebView(activity);
            webParent = webView;
        }
        // Added before the indicator, so the progress line draws over the page.
        frame.addView(webParent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A color of 0 turns the indicator off, so useDefaultIndicator cannot pick a fully
        // transparent color.
        if (builder.indicatorColor != 0) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            // A HORIZONTAL ClipDrawable reveals the color from the start edge in proportion to its
            // level, which the ProgressBar sets from its progress.
            indicator.setProgressDrawable(new ClipDrawable(new ColorDrawable(builder.indicatorColor), Gravity.START, ClipDrawable.HORIZONTAL));
            // Converts dp to pixels with the system density; for example, 2 dp at density 3.0
            // gives 6 pixels. A result that truncates to 0 is raised to 1 pixel below.
            int height = (int) (builder.indicatorHeightDp * Resources.getSystem().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(height, 1), Gravity.TOP));
        } else {
            indicator = null;
        }
        // Requires setAgentWebParent; without it parent is null and this line throws.
        builder.parent.addView(frame, builder.layoutParams);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (builder.securityType == SecurityType.STRICT_CHECK) {
            settings.setAllowFileAccess(false);
        }
        // Passes showErrorView and hideIndicator as callbacks, so the client can reach this
        // object's views.
        webView.setWebViewClient(new DefaultWebClient(activity, builder.openOtherPageWays, builder.interceptUnknownUrl,
                this::showErrorView, this::hideIndicator));
        // Copied into a final local so the anonymous client below can forward to it. It may be
        // null.
        final WebChromeClient pageClient = builder.webChromeClient;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (indicator != null) {
                    // Hidden once progress reaches 100, and shown again when a new load reports
                    // less.
                    indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                    indicator.setProgress(newProgress);
                }
                if (pageClient != null) {
                    pageClient.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (pageClient != null) {
                    pageClient.onReceivedTitle(view, title);
                }
            }
        });
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    private void hideIndicator() {
        if (indicator != null) {
            indicator.setVisibility(View.GONE);
        }
    }

    private void showErrorView() {
        // Returns early without an error layout or while one is already showing, so repeated
        // errors leave a single overlay.
        if (errorLayoutRes == 0 || errorView != null) {
            return;
        }
        // Inflated with frame as the parent for its layout params but not attached yet. addView
        // below puts it on top of the WebView and the indicator.
        errorView = LayoutInflater.from(activity).inflate(errorLayoutRes, frame, false);
        View clickView = errorClickViewId == -1 ? errorView : errorView.findViewById(errorClickViewId);
        if (clickView != null) {
            // Removing the overlay before the reload means a failing reload can show it again.
            clickView.setOnClickListener(v -> {
                frame.removeView(errorView);
                errorView = null;
                webView.reload();
            });
        }
        frame.addView(errorView);
    }

    /**
     * Goes back in the page history; false when there is nowhere to go back to.
     */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // Handles only the back key, and only when there is history. Otherwise it returns false so
        // the activity handles the key itself.
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public void clearWebCache() {
        // true also deletes the disk cache files, not just the memory cache.
        webView.clearCache(true);
        webView.clearHistory();
    }

    /**
     * Each call builds a new wrapper, but all of them wrap the same WebView, so they can be
     * fetched freely.
     */
    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle(webView);
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader(webView);
    }

    public AgentWebSettings getAgentWebSettings() {
        return new AgentWebSettings(webView);
    }

    public static class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onResume() {
            webView.onResume();
            // resumeTimers and pauseTimers act on every WebView in the process, not only this one.
            webView.resumeTimers();
        }

        public void onPause() {
            webView.onPause();
            webView.pauseTimers();
        }

        public void onDestroy() {
            // Detaches the WebView from its parent before stopping and destroying it.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.stopLoading();
            webView.destroy();
        }
    }

    public static class UrlLoader {
        private final WebView webView;

        UrlLoader(WebView webView) {
            this.webView = webView;
        }

        public void loadUrl(String url) {
            webView.loadUrl(url);
        }

        public void loadData(String data, String mimeType, String encoding) {
            webView.loadData(data, mimeType, encoding);
        }
    }

    public static class AgentWebSettings {
        private final WebView webView;

        AgentWebSettings(WebView webView) {
            this.webView = webView;
        }

        public WebSettings getWebSettings() {
            return webView.getSettings();
        }
    }

    /**
     * Collects the options; setAgentWebParent is required.
     */
    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor;
        private int indicatorHeightDp;
        private WebChromeClient webChromeClient;
        private int errorLayoutRes;
        private int errorClickViewId = -1;
        private SecurityType securityType = SecurityType.DEFAULT_CHECK;
        private IWebLayout webLayout;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        /**
         * Handed straight to DefaultWebClient. It is set only through interceptUnkownUrl, which
         * has no way to turn it back off.
         */
        private boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            this.indicatorColor = color;
            this.indicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        /**
         * clickViewId -1 makes the whole error page the reload button.
         */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            this.errorLayoutRes = layoutRes;
            this.errorClickViewId = clickViewId;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public AgentBuilder setWebLayout(IWebLayout webLayout) {
            this.webLayout = webLayout;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.openOtherPageWays = ways;
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        /**
         * Builds the views now and adds them to the parent, before any URL is loaded.
         */
        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * Returns the same object; nothing is prepared here.
         */
        public PreAgentWeb ready() {
            return this;
        }

        /**
         * Loads the URL, then returns the AgentWeb; get() returns it without loading anything.
         */
        public AgentWeb go(String url) {
            agentWeb.getUrlLoader().loadUrl(url);
            return agentWeb;
        }

        public AgentWeb get() {
            return agentWeb;
        }
    }
}
