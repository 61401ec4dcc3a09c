package com.eltenor.owner.rxhttp;

/**
 * Entry points for full paths such as "app/personal/loginv2", resolved as
 * "&lt;base URL&gt;/&lt;path&gt;". The builder is the same as RxHttpClient's.
 */
public class RxHttpFactory {

    public static RxHttpClient create(String path) {
        return new RxHttpClient(RxHttpUtils.getBaseUrl() + "/" + path);
    }

    public static RxHttpClient request(String path) {
        return create(path);
    }
}
