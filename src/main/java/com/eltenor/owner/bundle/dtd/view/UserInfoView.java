/*
 * Display callbacks for a username with a head image, and for the on or off state of a switch.
 */
package com.eltenor.owner.bundle.dtd.view;

import com.eltenor.owner.base.architecture.base.view.BaseView;

public interface UserInfoView extends BaseView {
    void showUserInfo(String username, String headImage);
    void setSwitchState(boolean status);
}
