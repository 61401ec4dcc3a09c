/*
 * Callbacks reporting the success, or the failure message, of a password change.
 */
package com.eltenor.owner.password.contract;

public interface ModifyPasswordView {

    /**
     * 修改成功
     */
    void onModifySuccess();
    /**
     * 修改失败
     */
    void onModifyFailure(String message);
}
