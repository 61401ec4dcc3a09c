/*
 * Handles taps inside life menu grid cells. A user with a bound house goes on to handleItemClick;
 * anyone else, including a null user, gets the verification dialog on the top activity. Unlike the
 * fragment's other listeners, taps here are not throttled.
 */
package com.eltenor.owner.module.main.fragment;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.house.HouseLifeInfo;
import com.eltenor.owner.module.house2.HouseVerifyDialog;
import com.eltenor.owner.platform.user.UserManager;
import com.meltevel.community.common.util.ActivityStackUtils;

class LifeMenuClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final DescriptionFragment fragment;

    LifeMenuClickListener(DescriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 未绑定房屋的用户只会看到绑定提示
        User user = UserManager.getInstance().getUser();
        if (user != null && user.isHasHouse()) {
            handleItemClick(adapter, view, position);
            return;
        }
        Activity activity = ActivityStackUtils.getTopActivity();
        if (activity instanceof AppCompatActivity) {
            new HouseVerifyDialog().showVerifyDialog((AppCompatActivity) activity);
        }
    }

    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item comes from the adapter's current data, so it matches the list last passed to
        // it, more cell included.
        HouseLifeInfo.Item listItem = (HouseLifeInfo.Item) adapter.getItem(position);
        int id = view.getId();
        // Only taps on a cell's container view act; other child views are ignored.
        if (id == R.id.container) {
            // The more cell opens the full life page with the whole life info read from the
            // fragment at tap time. Any other item opens its detail page with just that item.
            if (listItem.isLocalItem() && listItem.getId() == DescriptionFragment.moreItem.getId()) {
                ARouter.getInstance().build("/App/ActivityPropertyLife").withSerializable("data", fragment.houseInfo.getLifeInfo()).navigation(fragment.getActivity());
            } else {
                ARouter.getInstance().build("/App/ActivityPropertyLifeDetail").withSerializable("data", listItem).navigation(fragment.getActivity());
            }
        }
    }
}
