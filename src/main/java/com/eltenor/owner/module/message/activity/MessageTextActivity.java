/*
 * Shows one message's text as an HTML page in an embedded web view, with title and text filled
 * from the route's extras. onInitView sets the title and builds the AgentWeb instance, which then
 * loads the text; the activity forwards back presses, key events and pause, resume and destroy to
 * that instance so page history and web lifecycle follow the screen.
 */
package com.eltenor.owner.module.message.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.dialog.NetworkUtils;
import com.eltenor.owner.platform.web.AgentWeb;
import com.eltenor.owner.platform.web.DefaultWebClient;
import com.eltenor.owner.platform.web.IWebLayout;
import com.eltenor.owner.platform.web.databinding.WebActivityExBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

@Route(path = "/App/ActivityMessageTextDetail")
public class MessageTextActivity extends BaseActivity2<WebActivityExBinding> {
    @Autowired(name = "title")
    public String title;
    @Autowired(name = "text")
    public String text;

    private AgentWeb agentWeb;

    @Override
    public void onBackPressed() {
        // Back first walks the page's history; the activity closes only when AgentWeb has nothing
        // to go back to.
        if (agentWeb != null) {
            if (!agentWeb.back()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the web cache as the screen goes away, then ends the web view's lifecycle.
        agentWeb.clearWebCache();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        getTitleBar().setTitle(title);
        initAgentWeb();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events the web view consumes stop here; the rest reach the activity.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initAgentWeb() {
        // Inflated without a parent; it only supplies the webViewParent layout and webView that
        // IWebLayout hands to AgentWeb.
        View contentView = getLayoutInflater().inflate(R.layout.web_view_content, null);

        // -1 is MATCH_PARENT for both sides, so the web content fills llContainer.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(viewBinding.llContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ContextCompat.getColor(getAppCompat(), R.color.colorPrimary), 1)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(new IWebLayout() {
                    @Override
                    @NonNull
                    public ViewGroup getLayout() {
                        return contentView.findViewById(R.id.webViewParent);
                    }

                    @Override
                    @Nullable
                    public WebView getWebView() {
                        return contentView.findViewById(R.id.webView);
                    }
                })
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl().createAgentWeb().ready().get();

        // The message text is shown as HTML, URL-encoded for loadData.
        try {
            // URLEncoder turns spaces into '+', which loadData would show literally, so they are
            // rewritten to %20; e.g. 'a b' becomes 'a+b' and then 'a%20b'.
            agentWeb.getUrlLoader().loadData(URLEncoder.encode(text, "utf-8").replace("+", "%20"), "text/html", "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Lays out at device width with no zoom controls, so the text is not scaled down to a wide
        // desktop viewport.
        agentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(false);
        agentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(false);
        agentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(false);

        // Only warns with a toast when offline; the content is already loaded inline.
        if (!NetworkUtils.isNetworkConnected(getApplicationContext())) {
            showToast(getString(R.string.is_ok_network));
        }
    }

    @Override
    protected void onPause() {
        // The web view pauses before the activity does, and resumes before it on return.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
}
