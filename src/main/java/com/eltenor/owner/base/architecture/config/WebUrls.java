package com.eltenor.owner.base.architecture.config;

/**
 * Web addresses opened from the home page.
 */
public class WebUrls {
    public static final String SHOP_URL = "http://mwp.community.example/shop/index.html";
    public static final String SECURITY_MALL = "http://mwp.community.example/mall/index.html";
}
