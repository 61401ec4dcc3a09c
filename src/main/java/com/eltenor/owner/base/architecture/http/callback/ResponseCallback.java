package com.eltenor.owner.base.architecture.http.callback;

/**
 * The legacy request callback under this package's name.
 */
public interface ResponseCallback
        extends com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback {
}
