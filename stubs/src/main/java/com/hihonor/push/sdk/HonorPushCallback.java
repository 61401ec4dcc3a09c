/*
 * Stand-in for the Honor push SDK (com.hihonor.mcs:push, Honor repository only, not served here).
 * Only the members the app calls. There is no Honor push service here: the client reports push as
 * unsupported and token requests fail.
 */
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String errorString);
}
