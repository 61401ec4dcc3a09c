/*
 * View callbacks that receive either the loaded soft VoIP configuration or an error code with its
 * message.
 */
package com.eltenor.owner.bundle.setting.contract;

import com.eltenor.owner.bundle.setting.bean.SoftVoipConfig;

import com.eltenor.owner.base.architecture.base.view.BaseView;

public interface SoftVoipView extends BaseView {

    void showConfig(SoftVoipConfig config);

    void showConfigError(String errorCode, String errorMessage);

}
