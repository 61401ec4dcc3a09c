/*
 * Contract for the passcode screen's loading, error and QR-code states.
 */
package com.eltenor.owner.passcode.contract;

public interface PasscodeView {
    void showError(String msg);
    void showContent();
    void showQrCode(String code);
}
