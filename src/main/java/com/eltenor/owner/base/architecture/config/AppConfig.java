/*
 * Holds process-wide static configuration. init fills the branding names, logos, link and contact
 * strings with one fixed set of values and sets the channel to CHANNEL_HAIWEN. getAppLogo runs
 * init the first time the logo is requested. Every other field stays null or 0 until init runs,
 * and the channel checks return constants rather than reading HttpChannelValue.
 */
package com.eltenor.owner.base.architecture.config;

import com.eltenor.owner.base.architecture.R;

public class AppConfig {
    public static final String CHANNEL_ELTENOR = "eltenor";
    public static final String CHANNEL_ELTENOR_K800 = "eltenorK800";
    public static final String CHANNEL_XERENO = "xereno";
    public static final String CHANNEL_CCSN360 = "ccsn360";
    public static final String CHANNEL_HAIWEN = "haiwen";

    public static String AppName;
    public static String CompanyName;
    /**
     * A value of 0 doubles as the not-yet-initialized marker that getAppLogo tests.
     */
    private static int AppLogo;
    public static int SplashLogo;
    public static String HttpChannelValue;

    public static String AgreeUrl;
    /**
     * Explicitly null, the same as the unset default, until init runs.
     */
    public static String UserPersonalUrl = null;
    public static String CloseAccountUrl = null;
    public static String ShareLoadUrl;
    public static String ServiceMobile;
    public static String InternetCode;
    /**
     * Web login address with the user's name and saved password; set by LoginUrlBuilder.
     */
    public static String webLoginUrl;

    public static int getAppLogo() {
        if (AppLogo == 0) {
            // init rewrites every branded field, not only the logo, so a later call resets any
            // values changed since.
            init();
        }
        return AppLogo;
    }

    public static void init() {
        AppName = "社区家园";
        CompanyName = "示例物业集团";
        AppLogo = R.mipmap.logo_haiwen;
        SplashLogo = R.mipmap.bg_logo_haiwen;
        HttpChannelValue = CHANNEL_HAIWEN;
        ShareLoadUrl = "http://mwp.community.example/app-pe.shtml";
        AgreeUrl = "http://mwp.community.example/protocol/pe/rp.html";
        UserPersonalUrl = "http://mwp.community.example/protocol/pe/Protocols.html";
        CloseAccountUrl = "http://mwp.community.example/protocol/pe/close_account.html";
        ServiceMobile = "010-55500000";
        InternetCode = "京ICP备00000000号";
    }

    public static boolean isXerenoChannel() {
        return false;
    }

    public static boolean isCcsn360Channel() {
        return false;
    }

    public static boolean isEltenorChannel() {
        return false;
    }

    public static boolean isEltenorK800Channel() {
        return false;
    }

    public static boolean isHaiwenChannel() {
        return true;
    }

    /**
     * Always true here, because isHaiwenChannel returns true.
     */
    public static boolean isSupportShare() {
        return isEltenorChannel() || isXerenoChannel() || isHaiwenChannel();
    }
}
