package com.eltenor.owner.visitor.contract;

/**
 * Reports a dismissal, a success message or a failure text.
 */
public interface VisitorCallback {
    void onDismiss();
    void onResult(String msg);
    void onFailure(String error);
}
