package com.eltenor.owner.mvp.contract;

import com.eltenor.owner.bean.account.CloseAccountConfig;

import com.eltenor.owner.base.architecture.base.view.BaseView;

/**
 * 账号注销配置相关接口定义
 */
public interface CloseAccountConfigView extends BaseView {

    /**
     * 更新配置
     */
    void showCloseAccountConfig(CloseAccountConfig config);

    /**
     * 加载配置结束
     */
    void onConfigReady();

    /**
     * 显示加载失败错误提示
     */
    void showConfigError(String code, String message);

    /**
     * 开始加载配置
     */
    void showCloseAccountConfigLoading();

    /**
     * 显示提交错误提示信息
     */
    void showSubmitError(String code, String message);

    /**
     * 提交成功
     */
    void onSubmitSuccess();

}
