package com.eltenor.owner.visitor.contract;

/**
 * Reports loading, a success message or a failure text.
 */
public interface VisitorCallback {
    void showLoading();
    void onResult(String msg);
    void onFailure(String error);
}
