package com.eltenor.owner.module.web.util;

import com.meltevel.community.common.util.StringUtils2;

public class UrlChecker {
    private final static UrlChecker INSTANCE = new UrlChecker();

    private UrlChecker() {
    }

    public static UrlChecker getInstance() {
        return INSTANCE;
    }

    public boolean isHttpsUrl(String url) {
        return !StringUtils2.isEmpty(url)
                && url.contains("https://");
    }
}
