/*
 * Appends query parameters to a URL in the map's iteration order. It uses "&" when the URL already
 * holds "?" and starts a query otherwise, so "a?x=1" with {b=2, c=3} gives "a?x=1&b=2&c=3".
 */
package com.eltenor.owner.base.architecture.media;

import com.meltevel.community.common.util.StringUtils2;

import java.util.Map;

public class UrlBuilder {


    public static String appendParams(String url, Map<String, Object> params) {
        if (StringUtils2.isEmpty(url)) {
            return "";
        }
        boolean hasRawParam = url.contains("?");

        StringBuffer sb = new StringBuffer();
        sb.append(url);

        if (hasRawParam) {
            sb.append("&");
        } else {
            sb.append("?");
        }

        // An empty map still adds the separator, so "a" becomes "a?".
        int size = params.size();
        int count = 0;

        for (String key : params.keySet()) {
            sb.append(key)
                    .append("=")
                    .append(params.get(key));
            count += 1;
            if (count < size) {
                sb.append("&");
            }
        }

        return sb.toString();
    }
}
