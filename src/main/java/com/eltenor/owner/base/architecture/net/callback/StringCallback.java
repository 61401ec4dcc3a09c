package com.eltenor.owner.base.architecture.net.callback;

import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;

/**
 * The legacy request callback under the name the car and password screens use.
 */
public interface StringCallback extends ResponseCallback {
}
