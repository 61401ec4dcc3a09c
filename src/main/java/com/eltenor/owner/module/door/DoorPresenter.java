/*
 * Backs the door module with a local device table and a remote open-door model. The constructor
 * builds both: a GuardDao over the local database, and an OpenDoorPresenterImpl that receives this
 * object as its view. Each override first calls the DoorBasePresenter method it replaces, then
 * adds its own work. getGuardMacs and addGuardMac convert between stored Guard rows and GuardMac
 * beans. updateNumber, setCallback and recordOpenDoor forward to the model to open a door, request
 * channels or upload an open event.
 */
package com.eltenor.owner.module.door;

import android.content.Context;

import com.eltenor.owner.base.db.wrapper.GuardDao;
import com.eltenor.owner.base.db.entity.Guard;
import com.eltenor.owner.module.door.contract.OpenDoorContract;
import com.eltenor.owner.module.door.contract.OpenDoorView;
import com.eltenor.owner.module.door.presenter.OpenDoorPresenterImpl;
import com.eltenor.owner.platform.door.DoorBasePresenter;
import com.eltenor.owner.platform.door.bean.GuardMac;
import com.eltenor.owner.platform.door.bean.OpenDoorInfo;
import com.eltenor.owner.platform.door.bean.OpenDoorResult;
import com.eltenor.owner.platform.user.UserManager;
import com.meltevel.community.common.util.SharedPrefs;
import com.meltevel.community.common.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 远程开门   门禁
 */

public class DoorPresenter extends DoorBasePresenter implements OpenDoorView {

    /**
     * Local store of known door devices, read by getGuardMacs and written by addGuardMac.
     */
    private GuardDao guardDao;
    /**
     * Remote model; it calls back into this object because the constructor passes this as its
     * view.
     */
    private OpenDoorContract doorModel;

    public DoorPresenter(Context context) {
        doorModel = new OpenDoorPresenterImpl(this);
        guardDao = new GuardDao(context);
    }

    private List<GuardMac> toGuardMacs(List<Guard> guards) {
        // A null or empty query result gives a fresh empty list, so callers never receive null.
        if (guards == null || guards.isEmpty()) return new ArrayList<>();
        List<GuardMac> guardMacs = new ArrayList<>();
        for (Guard guard : guards) {
            GuardMac guardMac = new GuardMac();
            guardMac.setId(guard.getId());
            guardMac.setBuName(guard.getBuName());
            guardMac.setDcn(guard.getChannelName());
            guardMac.setDcName(guard.getChannelInfo());
            guardMac.setDeviceId(guard.getDpxDeviceId());
            // The Guard's deviceName fills both deviceName and dname; the dpxDeviceName column
            // that addGuardMac writes is not read back here.
            guardMac.setDeviceName(guard.getDeviceName());
            guardMac.setDname(guard.getDeviceName());
            guardMac.setSn(guard.getSn());
            guardMac.setDtype(guard.getDeviceType());
            guardMac.setYzxUserId(guard.getYzxUserId());
            guardMac.setHobotType(guard.getDpxType());
            guardMac.setMun(guard.getMun());
            guardMacs.add(guardMac);
        }
        return guardMacs;
    }
    @Override
    public List<GuardMac> getGuardMacs() {
        // Every call queries the whole table again and builds new GuardMac objects, so later
        // changes to the returned list are not saved.
        return toGuardMacs(guardDao.queryAll());
    }

    @Override
    public void addGuardMac(GuardMac guardMac) {
        // The base class always sees the device, even when the local insert below is skipped.
        super.addGuardMac(guardMac);
        // The serial number is the duplicate key, so a device whose sn is already stored is never
        // inserted a second time.
        boolean exist = guardDao.existsBySn(guardMac.getSn());
        if (exist) return;
        Guard guard = new Guard();
        guard.setBuName(guardMac.getBuName());
        guard.setChannelInfo(guardMac.getDcName());
        guard.setChannelName(guardMac.getDcn());
        guard.setDpxDeviceId(guardMac.getDeviceId());
        // The bean's deviceName goes into dpxDeviceName, while dname becomes the row's deviceName.
        guard.setDpxDeviceName(guardMac.getDeviceName());
        guard.setDeviceName(guardMac.getDname());
        guard.setSn(guardMac.getSn());
        guard.setDeviceType(guardMac.getDtype());
        guard.setYzxUserId(guardMac.getYzxUserId());
        guard.setDpxType(guardMac.getHobotType());
        guard.setMun(guardMac.getMun());
        guardDao.insert(guard);
    }

    @Override
    public void updateNumber(String num) {
        super.updateNumber(num);
        // The byte setting is read again on every call and falls back to 0 when it has never been
        // saved.
        int numByte = SharedPrefs.getInstance().getInt("NumByte", 0);
        String phone = num;
        doorModel.openDoor(phone, numByte);
    }

    @Override
    public void setCallback(DoorBasePresenter.DoorCallback callback) {
        super.setCallback(callback);
        // The channel request starts only once a callback is set, and it is given that same
        // callback to report to.
        doorModel.requestChannels(callback);
    }

    @Override
    public void recordOpenDoor(OpenDoorResult result) {
        // The base class records every result, including those with no BLE MAC that are not
        // uploaded.
        super.recordOpenDoor(result);
        if (StringUtils2.isEmpty(result.getBleMac())) return;
        OpenDoorInfo openDoorInfo = new OpenDoorInfo();
        // Colons are removed from the MAC, so "AA:BB:CC" is uploaded as "AABBCC".
        openDoorInfo.setBleMac(result.getBleMac().replace(":", ""));
        // Milliseconds are divided down to whole seconds, so 5,500 ms becomes 5.
        openDoorInfo.setOpenTime(System.currentTimeMillis() / 1000);
        openDoorInfo.setMobile(UserManager.getInstance().getMobile());
        openDoorInfo.setOpenStatus(result.getOpenStatus().getVal());
        doorModel.uploadOpenDoorInfo(openDoorInfo);
    }



}
