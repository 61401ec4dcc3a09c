/*
 * Builds the URL strings and router calls that open WebViewExActivity. Every navigation overload
 * funnels into the five-argument one, which drops empty URLs and passes title, url, shareVisible
 * and shareUrl as route extras. Mini-program launches are encoded as WX_LAUNCH_MINI_PROGRAM_TAG
 * followed by a JSON object. The activity detects that form and turns it into a WeChat request
 * instead of a page load.
 */
package com.eltenor.owner.platform.web.ex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meltevel.community.common.util.StringUtils2;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewEx {

    /**
     * Joins params after a '?' as key=value pairs separated by '&', in the map's iteration order.
     * For example, "pages/home" with {id=7} gives "pages/home?id=7". Null or empty params return
     * url unchanged.
     */
    private static String appendPathParams(String url, Map<String, String> params) {
        if (params != null && !params.isEmpty()) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(url).append("?");

            Iterator<String> iterator = params.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = params.get(key);
                buffer.append(key).append("=").append(value);
                // Checking hasNext before appending keeps the separator off the last pair.
                if (iterator.hasNext()) {
                    buffer.append("&");
                }
            }
            return buffer.toString();
        }
        return url;
    }

    /**
     * 构建url拼接信息
     */
    public static String buildUrlAppendParam(String url, String key, String value) {
        // An empty url yields an empty string rather than a bare parameter. Otherwise "&key=value"
        // is appended, so "a?x=1" with k and v becomes "a?x=1&k=v".
        if (StringUtils2.isEmpty(url)) {
            return "";
        }
        return url + "&"
                + key + "=" + value;
    }


    public static void navigation(String url) {
        navigation(null, url, false);
    }

    /**
     * 启动小程序
     *
     * @param userName 小程序的用户名 appId
     * @param path     小程序路径
     * @param arg      携带的参数
     */
    public static void navigationMiniProgram(String userName, String path, Map<String, String> arg) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(WebViewExActivity.WX_LAUNCH_MINI_PROGRAM_TAG);
        JSONObject argObj = new JSONObject();
        try {
            argObj.put("appid", userName);
            argObj.put("path", appendPathParams(path, arg));
        } catch (JSONException e) {
            // If the JSON object cannot be built, the method returns and nothing is opened.
            return;
        }
        buffer.append(argObj.toString());
        navigation(null, buffer.toString(), false);
    }

    public static void navigation(String title, String url) {
        navigation(title, url, false);
    }

    public static void navigation(String url, boolean shareVisible) {
        navigation(null, url, shareVisible);
    }

    public static void navigation(String title, String url, boolean shareVisible) {
        navigation(title, url, shareVisible, null);
    }

    public static void navigation(String title, String url, boolean shareVisible, String shareUrl) {
        navigation(title, url, shareVisible, shareUrl, false);
    }

    public static void navigation(String title, String url, boolean shareVisible, boolean loadCacheElseNetwork) {
        navigation(title, url, shareVisible, null, loadCacheElseNetwork);
    }

    public static void navigation(String title, String url, boolean shareVisible, String shareUrl, boolean loadCacheElseNetwork) {
        // An empty url ends here, so no route is built and nothing opens.
        if (StringUtils2.isEmpty(url)) {
            return;
        }
        ARouter.getInstance().build("/Library/ActivityWebEx")
                .withString("title", title)
                .withString("url", url)
                .withBoolean("shareVisible", shareVisible)
                .withString("shareUrl", shareUrl)
                .withBoolean("loadCacheElseNetwork", false)
                .navigation();
    }
}
