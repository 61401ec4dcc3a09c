/*
 * Screen contract receiving either the loaded door-channel list or an error message to show.
 */
package com.eltenor.owner.module.doorchannel.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.doorchannel.DoorChannel;

import java.util.List;

public interface DoorChannelView extends BaseView {
    void showDoorChannels(List<DoorChannel> channels);
    void showLoadError(String s);

}
