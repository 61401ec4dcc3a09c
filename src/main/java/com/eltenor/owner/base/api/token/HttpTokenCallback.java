package com.eltenor.owner.base.api.token;

/**
 * Told by HttpTokenCompat.setExpired when the server no longer accepts the token.
 */
public interface HttpTokenCallback {

    void onTokenExpired();
}
