package com.eltenor.owner.platform.web;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Supplies the web view and the layout that holds it, when the page brings its own.
 */
public interface IWebLayout {

    @NonNull
    ViewGroup getLayout();

    @Nullable
    WebView getWebView();
}
