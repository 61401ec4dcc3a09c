package com.eltenor.owner.base.api.token;

/**
 * The token the server hands out at login and on refresh. expireTime is an epoch time in seconds
 * and updateCycle a number of seconds after which the token should be refreshed; null or 0 means
 * never.
 */
public class HttpToken {

    private String token;
    private Long expireTime;
    private Long updateCycle;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public Long getUpdateCycle() {
        return updateCycle;
    }

    public void setUpdateCycle(Long updateCycle) {
        this.updateCycle = updateCycle;
    }
}
