package com.eltenor.owner.base.architecture.transfer.callback;

/**
 * Result of a legacy request: the raw reply text, or the failure. FileUploader calls onSuccess and
 * onFailure; by default these pass on to onResponse and onError, so an implementation overrides
 * whichever name it uses.
 */
public interface ResponseCallback {

    default void onSuccess(String response) {
        onResponse(response);
    }

    default void onResponse(String response) {
    }

    default void onFailure(Exception e) {
        onError(e);
    }

    default void onError(Exception e) {
    }
}
