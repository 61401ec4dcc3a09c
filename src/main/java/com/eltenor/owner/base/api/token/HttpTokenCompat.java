/*
 * Holds the current HTTP token in memory and mirrors it into the default MMKV store as JSON,
 * together with the time in epoch seconds when it was saved. init reloads the stored token into
 * memory, and setToken replaces both copies. removeToken and setExpired clear both copies, and
 * setExpired also notifies the registered callback. checkTokenExpired and checkNeedRefreshToken
 * compare the current time in seconds against the token's expire time and update cycle, and both
 * answer false until a token and a callback have been set.
 */
package com.eltenor.owner.base.api.token;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class HttpTokenCompat {

    private static final String EXTRA_HTTP_TOKEN = "http_token";
    private static final String EXTRA_TOKEN_LAST_UPDATE_TIME = "token_last_update_time";

    /**
     * Created lazily by get with double-checked locking, so all callers share one token and one
     * callback.
     */
    private static HttpTokenCompat mInstance;

    private HttpToken mHttpToken;
    private HttpTokenCallback mTokenCallback;

    private HttpTokenCompat() {
    }

    private void addCacheToken(HttpToken httpToken) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putString(EXTRA_HTTP_TOKEN, JSON.toJSONString(httpToken));
        // Stored in seconds, not milliseconds, because checkNeedRefreshToken subtracts it from the
        // current time in seconds and compares the result to the token's update cycle.
        mmkv.putLong(EXTRA_TOKEN_LAST_UPDATE_TIME, System.currentTimeMillis() / 1000);
    }

    public static HttpTokenCompat get() {
        if (mInstance == null) {
            synchronized (HttpTokenCompat.class) {
                if (mInstance == null)
                    mInstance = new HttpTokenCompat();
            }
        }
        return mInstance;
    }

    private HttpToken getDefaultHttpToken() {
        String json = MMKV.defaultMMKV().getString(EXTRA_HTTP_TOKEN, "");
        return JSON.parseObject(json, HttpToken.class);
    }

    private void removeCacheToken() {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.remove(EXTRA_HTTP_TOKEN);
        mmkv.remove(EXTRA_TOKEN_LAST_UPDATE_TIME);
    }

    /**
     * True only when the token is still valid and at least one update cycle has passed since it
     * was saved: saved at 1000, cycle 600 and now 1600 gives 600 >= 600, so true. The expiry check
     * runs first and may clear an expired token. An unset or zero cycle or save time means no
     * refresh.
     */
    public boolean checkNeedRefreshToken() {
        if (checkTokenExpired()) {
            return false;
        }
        if (mHttpToken != null && mTokenCallback != null) {
            Long currentTime = System.currentTimeMillis() / 1000;
            Long updateCycleTime = mHttpToken.getUpdateCycle();
            Long lastUpdateTime = getLastTokenUpdateTime();
            if (updateCycleTime != null && updateCycleTime != 0 && lastUpdateTime != null && lastUpdateTime != 0) {
                return currentTime - lastUpdateTime >= updateCycleTime;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean checkTokenExpired() {
        if (mHttpToken != null && mTokenCallback != null) {
            Long currentTime = System.currentTimeMillis() / 1000;
            Long expirationTime = mHttpToken.getExpireTime();
            // An unset or zero expire time means the token never expires here. Otherwise, with
            // expire time 2000 and now 2000, the token counts as expired and is cleared from
            // memory and store.
            if (expirationTime != null && expirationTime != 0) {
                if (currentTime >= expirationTime) {
                    removeToken();
                    return true;
                }
                return false;
            } else {
                return false;
            }
        }
        return false;
    }

    public HttpToken getHttpToken() {
        return mHttpToken;
    }

    public Long getLastTokenUpdateTime() {
        return MMKV.defaultMMKV().getLong(EXTRA_TOKEN_LAST_UPDATE_TIME, 0);
    }

    public void init() {
        mHttpToken = getDefaultHttpToken();
    }

    public void removeToken() {
        this.mHttpToken = null;
        removeCacheToken();
    }

    public void setExpired() {
        removeToken();
        if (mTokenCallback != null) {
            mTokenCallback.onTokenExpired();
        }
    }

    public void setToken(HttpToken httpToken) {
        this.mHttpToken = httpToken;
        addCacheToken(mHttpToken);
    }

    public void setTokenCallback(HttpTokenCallback tokenCallback) {
        this.mTokenCallback = tokenCallback;
    }

}
