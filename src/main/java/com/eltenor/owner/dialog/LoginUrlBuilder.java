/*
 * Builds the web login URL from the user name, nickname and the value stored under the key
 * ModifyPasswordActivity writes, then publishes it in AppConfig.webLoginUrl instead of returning
 * it.
 */
package com.eltenor.owner.dialog;

import android.net.Uri;

import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.media.ConfigLogger;
import com.eltenor.owner.base.architecture.media.FormatUtils;

/**
 * @类名: LoginUrlBuilder
 */

public class LoginUrlBuilder {

    public static void buildLoginUrl(String userName, String nickName) {
        // Empty or null names become "" so their placeholders are still replaced.
        if (FormatUtils.isEmptyText(userName)) {
            userName = "";
        }
        if (FormatUtils.isEmptyText(nickName)) {
            nickName = "";
        }
        String password = Uri.encode((String) ConfigLogger.get("xerenoPd", ""));
        String formatUri = "https://p.portal.example/xereno?un={$username}&ps={$password}&nn={$nickname}&mode=dev";
        // Each part is URI-encoded before substitution, so characters such as & or = in a name
        // cannot split the query.
        formatUri = formatUri.replace("{$username}", Uri.encode(userName));
        formatUri = formatUri.replace("{$password}", password);
        formatUri = formatUri.replace("{$nickname}", Uri.encode(nickName));
        AppConfig.webLoginUrl = formatUri;
    }
}
