/*
 * Callbacks a phone-number change screen receives for progress, failure and success.
 */
package com.eltenor.owner.mvp.contract;

public interface PhoneModifyView {

    void showModifyLoading();

    void showModifyError(String txt_modify_failure);

    void hideProgress();

    void showModifySuccess(String s);
}
