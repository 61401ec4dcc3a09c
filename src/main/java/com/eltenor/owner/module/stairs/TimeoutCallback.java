/*
 * Timeout action that TakeStairsPresenter.openLadder arms for 15 seconds. It replaces the loading
 * dialog with a failure countdown dialog whose listeners offer help or retry. It also posts an
 * OpenLadderState event for the floor's bleMac.
 */
package com.eltenor.owner.module.stairs;

import com.eltenor.owner.R;
import com.eltenor.owner.bean.OpenLadderState;
import com.eltenor.owner.bean.StairsResponseFloorBean;
import com.eltenor.owner.dialog.DialogUtil;

import org.greenrobot.eventbus.EventBus;

class TimeoutCallback implements TakeStairsPresenter.OnTimeoutListener {
    final TakeStairsPresenter presenter;
    final StairsResponseFloorBean floor;
    final String bleTag;
    final String fnum;

    /**
     * The floor, tag and number are captured when openLadder arms the timer. Retry from this
     * dialog therefore reuses them even if the presenter's pending fields have changed since.
     */
    TimeoutCallback(TakeStairsPresenter presenter, StairsResponseFloorBean floor, String bleTag, String fnum) {
        this.presenter = presenter;
        this.floor = floor;
        this.bleTag = bleTag;
        this.fnum = fnum;
    }

    @Override
    public void onTimeout() {
        DialogUtil.getInstance().hideLoading();
        DialogUtil.getInstance().showLoadingWithCountDown("", false, R.mipmap.stairs_open_loading,
                R.mipmap.stairs_failur, "乘梯超时",
                "主人,不要灰心", false,
                "S后自动关闭", 10, false, new TimeoutHelpClickListener(this),
                new TimeoutRetryClickListener(this));
        EventBus.getDefault().post(
                new OpenLadderState(1, 2, 5, floor.getBleMac()));
    }
}
