package com.eltenor.owner.platform.door;

import com.eltenor.owner.platform.door.bean.GuardMac;
import com.eltenor.owner.platform.door.bean.OpenDoorResult;

import java.util.List;

/**
 * What DoorManager needs from the app to open doors: the known door devices, a way to fetch them
 * from the server, the network open, and the open record. The base methods keep the callback and
 * the last number; subclasses add storage, requests and uploads.
 */
public abstract class DoorBasePresenter {

    /**
     * The door devices of the current unit, or why they could not be fetched.
     */
    public interface DoorCallback {
        void onSuccess(List<GuardMac> guardMacs);

        void onError(String message);
    }

    protected DoorCallback callback;

    /**
     * The door devices known locally.
     */
    public abstract List<GuardMac> getGuardMacs();

    /**
     * A door device found in the server's list.
     */
    public void addGuardMac(GuardMac guardMac) {
    }

    /**
     * Opens the door device with this number over the network.
     */
    public void updateNumber(String num) {
    }

    /**
     * Sets the callback for the door list and asks for the list.
     */
    public void setCallback(DoorCallback callback) {
        this.callback = callback;
    }

    /**
     * The outcome of an open, for the open record.
     */
    public void recordOpenDoor(OpenDoorResult result) {
    }
}
