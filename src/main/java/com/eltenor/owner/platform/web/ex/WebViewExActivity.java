/*
 * Hosts either an AgentWeb page or a WeChat mini-program launch, chosen from the url extra that
 * WebViewEx puts on the route. onInitView reads the extras, applies the share setting and then
 * calls initPage. A url starting with WX_LAUNCH_MINI_PROGRAM_TAG is parsed as JSON, and its appid
 * and path go to the WeChat SDK, optionally after a confirm dialog, before the activity finishes.
 * Any other url loads in AgentWeb, whose title callback keeps webTitle and currentUrl current for
 * the share button. agentWeb stays null on the mini-program path, so every lifecycle and key
 * handler checks it first.
 */
package com.eltenor.owner.platform.web.ex;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.bean.PunitConfigV2;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.data.AppGlobalData;
import com.eltenor.owner.base.architecture.share.ShareContent;
import com.eltenor.owner.base.architecture.share.ShareHelper;
import com.eltenor.owner.base.architecture.share.SharePlatformType;
import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.eltenor.owner.platform.web.AgentWeb;
import com.eltenor.owner.platform.web.DefaultWebClient;
import com.eltenor.owner.platform.web.IWebLayout;
import com.eltenor.owner.platform.web.R;
import com.eltenor.owner.platform.web.WebChromeClient;
import com.eltenor.owner.platform.web.databinding.WebActivityExBinding;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.meltevel.community.common.util.ImageUtils;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.dialog.DialogFactory;
import com.meltevel.community.dialog.PopTipHelper;

import java.util.LinkedHashMap;

@Route(path = "/Library/ActivityWebEx")
public class WebViewExActivity extends BaseActivity2<WebActivityExBinding> {
    protected static final String WX_LAUNCH_MINI_PROGRAM_TAG = "https://wexin_miniprogram.com?query=";
    private AgentWeb agentWeb;

    /**
     * URL from the route extra; it decides the branch in initPage and is the page AgentWeb loads.
     */
    private String webUrl;
    private String webTitle;
    /**
     * Set only by onReceivedTitle, so it stays null until a page reports a title. It is the share
     * link when no shareUrl was given.
     */
    private String currentUrl;
    // 是否展示分享按钮
    private boolean webShareVisible;
    /**
     * Optional explicit share link that takes priority over currentUrl in onRightClick.
     */
    private String webShareUrl;

    /**
     * 检查当前是否是启动微信小程序 <br/>
     * 识别如下: <br/>
     * "https://wexin_miniprogram.com?query={
     * "appid":"xxx",
     * "path":"xxx"} <br/>
     * <p>
     * path为可选 <br/>
     * query为查询参数 <br/>
     *
     * @return true:启动微信小程序
     */
    private boolean checkWxLaunchMiniProgram() {
        // Returns true only for the prefix followed by a JSON object with an appid key. The prefix
        // plus {"appid":"a"} passes, while the bare prefix or blank text after it fails. Text that
        // fastjson cannot parse throws and falls to the catch, which also returns false.
        try {
            if (StringUtils2.isEmpty(this.webUrl)) {
                return false;
            }
            if (!this.webUrl.startsWith(WX_LAUNCH_MINI_PROGRAM_TAG)) {
                return false;
            }
            String queryParam = this.webUrl.substring(WX_LAUNCH_MINI_PROGRAM_TAG.length()).trim();
            if (StringUtils2.isEmpty(queryParam)) {
                return false;
            }
            JSONObject jsonObject = JSON.parseObject(queryParam);
            if (jsonObject == null) {
                return false;
            }
            if (!jsonObject.containsKey("appid")) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void handleOpenWxMiniProgram(String userName, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        // A null or empty path becomes an empty string, and the request always targets the release
        // build of the mini-program.
        req.path = StringUtils2.isEmpty(path) ? "" : path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(),
                "YOUR_WECHAT_APP_ID");

        // If the WeChat app is not installed, a tip is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            PopTipHelper.showPopTip("未检测到微信");
            return;
        }
        api.sendReq(req);
    }

    private void initPage() {
        if (checkWxLaunchMiniProgram()) {
            initWxLaunchMiniProgramPage();
        } else {
            initWebPage();
        }
    }

    /**
     * AppConfig can only turn sharing off: when it reports no support, the intent flag is
     * overridden. The title bar's right view, which onRightClick handles, is then shown or hidden
     * from the result.
     */
    private void initShareVisible() {
        if (!AppConfig.isSupportShare()) {
            this.webShareVisible = false;
        }
        getTitleBar().getRightView().setVisibility(webShareVisible ? View.VISIBLE : View.GONE);
    }

    private void initWebPage() {
        // Inflated without a parent so the IWebLayout below can hand AgentWeb the container and
        // WebView from this layout.
        final View webContent = this.getLayoutInflater().inflate(R.layout.web_view_content, null);

        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(viewBinding.llContainer, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                ))
                .useDefaultIndicator(ContextCompat.getColor(getActivity(), R.color.colorPrimary), 1)
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // Each received title replaces the intent title in the title bar and
                        // records the URL now shown, which the share action reads.
                        webTitle = view.getTitle();
                        getTitleBar().setTitle(webTitle);
                        currentUrl = view.getUrl();
                    }
                })
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(new IWebLayout() {
                    @NonNull
                    @Override
                    public ViewGroup getLayout() {
                        return (ViewGroup) webContent.findViewById(R.id.webViewParent);
                    }

                    @Nullable
                    @Override
                    public WebView getWebView() {
                        return (WebView) webContent.findViewById(R.id.webView);
                    }
                })
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()
                .ready()
                .go(webUrl);

        // Wide viewport, overview mode and built-in zoom are switched off on the underlying
        // WebSettings once AgentWeb exists.
        agentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(false);
        agentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(false);

        agentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(false);
    }

    private void initWxLaunchMiniProgramPage() {
        // Reparses the same JSON that checkWxLaunchMiniProgram accepted, so jsonObject is not null
        // here. path may be absent and then arrives as null.
        String queryParam = this.webUrl.substring(WX_LAUNCH_MINI_PROGRAM_TAG.length()).trim();
        JSONObject jsonObject = JSON.parseObject(queryParam);
        String id = jsonObject.getString("appid");
        String path = jsonObject.getString("path");

        // An appid key with an empty value returns before any dialog, launch or finish.
        if (StringUtils2.isEmpty(id)) {
            return;
        }
        PunitConfigV2 config = AppGlobalData.getInstance().getPunitConfig();
        // The confirm step runs only when a config exists and enables it; a null config launches
        // directly.
        boolean hasConfirm = config != null && config.isOpenMiniConfirm();
        if (hasConfirm) {
            DialogFactory.showConfirmDialog(this, "跳转提醒",
                    String.format("%s即将跳转第三方服务", AppConfig.AppName), "跳转", "关闭")
                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog dialog, View v) {
                            handleOpenWxMiniProgram(id, path);
                            return false;
                        }
                    })
                    .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog dialog, View v) {
                            return false;
                        }
                    }).setDialogLifecycleCallback(new DialogLifecycleCallback<MessageDialog>() {
                @Override
                public void onDismiss(MessageDialog dialog) {
                    super.onDismiss(dialog);
                    // Finishing on dismiss keeps the activity behind the dialog until it goes
                    // away, whichever way it closes.
                    finish();
                }
            });
        } else {
            handleOpenWxMiniProgram(id, path);
            // Without a dialog the activity finishes right after sending, since there is no page
            // to show.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The mini-program path creates no AgentWeb, so back goes straight to the activity.
        if (this.agentWeb == null) {
            super.onBackPressed();
            return;
        }
        // When AgentWeb's back() returns false, the default back handling runs.
        if (!agentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (agentWeb != null) {
            // Runs after super.onDestroy, and the web cache is cleared before AgentWeb's own
            // destroy step.
            agentWeb.clearWebCache();
            agentWeb.getWebLifeCycle().onDestroy();
        }

    }

    @Override
    protected void onInitView(@Nullable Bundle savedInstanceState) {
        webUrl = this.getIntent().getStringExtra("url");
        webTitle = this.getIntent().getStringExtra("title");
        webShareVisible = this.getIntent().getBooleanExtra("shareVisible", false);
        webShareUrl = this.getIntent().getStringExtra("shareUrl");

        initShareVisible();
        initPage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key that AgentWeb reports as handled stops here; all others go to the default
        // handling.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        if (agentWeb != null) {
            // AgentWeb's lifecycle is paused before the activity's own onPause runs.
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        super.onRightClick(titleBar);
        String shareUrl;
        // Prefers the explicit shareUrl, otherwise shares the page last reported by
        // onReceivedTitle. That URL may still be null if no title arrived.
        if (!StringUtils2.isEmpty(webShareUrl)) {
            shareUrl = webShareUrl;
        } else {
            shareUrl = currentUrl;
        }

        // Only WeChat is offered, as a webpage card with the current title and the app logo as its
        // image.
        LinkedHashMap<SharePlatformType, ShareContent> shareTypeMap = new LinkedHashMap<>();
        shareTypeMap.put(SharePlatformType.WeChat,
                ShareContent.ofWebpage(shareUrl,
                        webTitle,
                        ImageUtils.loadImage(AppConfig.getAppLogo())));
        ShareHelper.showShareDialog(getAppCompat(), shareTypeMap);
    }
}
