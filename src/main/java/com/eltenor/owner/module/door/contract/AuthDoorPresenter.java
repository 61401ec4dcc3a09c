/*
 * Presenter contract for adding a door to or removing it from common-use keys; the list position
 * is passed through so the view can update that row.
 */
package com.eltenor.owner.module.door.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.bean.door.AuthDoor;

public interface AuthDoorPresenter extends Destroyable {

    void addCommonUseDoor(int position, AuthDoor authDoor);

    void removeCommonUseDoor(int position, AuthDoor authDoor);

}
