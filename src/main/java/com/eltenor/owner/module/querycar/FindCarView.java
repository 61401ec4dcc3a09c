/*
 * Callbacks FindCarPresenter uses to pass parsed devices, plate search results, server messages
 * and load failures to the screen.
 */
package com.eltenor.owner.module.querycar;

import com.eltenor.owner.bean.DeviceListBeanNew;
import com.eltenor.owner.bean.PlateListBeanNew;

import java.util.List;

public interface FindCarView {
    void showDevices(List<DeviceListBeanNew> deviceListBeanNew);

    void onLoadFailed(String msg);

    void showPlateList(PlateListBeanNew plbn);

    void showMessage(String msg);
}
