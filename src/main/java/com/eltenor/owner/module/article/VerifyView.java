/*
 * Callbacks VerifyPresenter uses to report a finished review or a message to show.
 */
package com.eltenor.owner.module.article;

public interface VerifyView {
    void onVerifySuccess();

    void showMessage(String mMessage);
}
