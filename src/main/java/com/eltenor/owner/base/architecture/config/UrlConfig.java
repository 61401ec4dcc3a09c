package com.eltenor.owner.base.architecture.config;

/**
 * Web addresses opened from the menu.
 */
public class UrlConfig {
    public static final String MALL_URL = "http://mwp.community.example/mall/index.html";
}
