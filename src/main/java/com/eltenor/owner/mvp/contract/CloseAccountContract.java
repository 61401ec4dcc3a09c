package com.eltenor.owner.mvp.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * 账号注销请求接口定义
 */
public interface CloseAccountContract extends Destroyable {

    /**
     * 加载注销配置
     */
    void loadCloseAccountConfig();

    /**
     * 注销用户账号
     * @param checkCode 验证码
     */
    void deleteAccount(String checkCode);
}
