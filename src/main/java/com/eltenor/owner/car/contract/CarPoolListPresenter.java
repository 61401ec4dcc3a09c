/*
 * Presenter contract for loading car pools, destroyable with its owner, with an optional visible
 * loading indicator.
 */
package com.eltenor.owner.car.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface CarPoolListPresenter extends Destroyable {

    /**
     * 加载车位列表
     *
     * @param show 是否显示界面loading
     */
    void loadCarPools(boolean show);
}
