/*
 * Mutable static values; ApiClient sends channel and appId as request headers.
 */
package com.eltenor.owner.base.api.config;

public class ApiConstants {

    public static  String baseHost="https://api.vendor.example";

    public static  String appId="YOUR_APP_IDEN";

    public static  String channel="demo-channel";

}
