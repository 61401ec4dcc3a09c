/*
 * Adds the signed-in user's ruid to a URL as a "ruid" query parameter, using the web view helper.
 * The URL is returned unchanged when no user is set.
 */
package com.eltenor.owner.platform.user.util;

import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.web.ex.WebViewEx;

public class RuidUrlUtil {

    /**
     * 为连接添加 ruid 参数
     */
    public static String appendRuid(String url) {
        User user = UserManager.getInstance().getUser();

        // No user means there is no id to add, so the original URL passes through.
        if (user == null)
            return url;

        return WebViewEx.buildUrlAppendParam(url, "ruid", String.valueOf(user.getRuid()));
    }
}
