/*
 * View callbacks for a finished common-use change, each receiving back the position and door given
 * to the presenter call.
 */
package com.eltenor.owner.module.door.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.door.AuthDoor;

public interface AuthDoorView extends BaseView {

    void onCommonUseAdded(int position, AuthDoor authDoor);

    void onCommonUseRemoved(int position, AuthDoor authDoor);
}
