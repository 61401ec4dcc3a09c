package com.eltenor.owner.car.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.carpool.CarPool;

import java.util.List;

/**
 * Receives car pool list results. On success, onLoadFinished follows showCarPools. Errors pass the
 * show flag back.
 */
public interface CarPoolListView extends BaseView {

    /**
     * 加载成功
     *
     * @param carPools 车位列表
     */
    void showCarPools(List<CarPool> carPools);

    /**
     * 加载完成
     */
    void onLoadFinished();

    /**
     * 加载失败
     *
     * @param show 是否显示loading
     * @param code 错误码
     * @param desc 错误信息
     */
    void showLoadError(boolean show, String code, String desc);
}
