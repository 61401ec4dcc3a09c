package com.eltenor.owner.platform.web;

/**
 * The chrome client pages extend; AgentWeb moves its progress indicator from it.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
