/*
 * Callbacks through which the car lock screen receives list load, empty and failure results and
 * lock or unlock outcomes.
 */
package com.eltenor.owner.module.lockcar;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.car.CarListBean;

public interface LockCarView extends BaseView {

    void onCarListLoaded(CarListBean bean);

    void onCarListEmpty(String err);

    void onLoadFailed(String err);

    void onError(String err);

    void onLockSuccess();

    void onUnlockSuccess();

    void onLockFailed(String err);

    void onUnlockFailed(String car, String err);
}
