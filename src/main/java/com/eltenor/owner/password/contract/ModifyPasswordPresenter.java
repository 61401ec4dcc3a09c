package com.eltenor.owner.password.contract;

/**
 * Contract for sending an old and new password pair to the server.
 */
public interface ModifyPasswordPresenter {
    /**
     * 更改密码
     * @param oldPass
     * @param newPass
     */
    void modifyPassword(String oldPass, String newPass);
}
