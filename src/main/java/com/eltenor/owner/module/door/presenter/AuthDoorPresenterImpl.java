/*
 * Adds doors to and removes them from the local common-use table for the signed-in user, keyed by
 * unit id, ruid and door serial. Each change shows a progress message, then schedules a
 * ThreadUtils task 300 ms later whose call does the DAO check and write; onError or onSuccess then
 * reports to the view and hides progress. onDestroy clears the view, and every callback checks for
 * that, so a result arriving after destruction is dropped.
 */
package com.eltenor.owner.module.door.presenter;

import com.eltenor.owner.base.db.dao.CommonUseDao;
import com.eltenor.owner.base.db.entity.CommonUseAuthDoor;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.door.AuthDoor;
import com.eltenor.owner.module.door.contract.AuthDoorPresenter;
import com.eltenor.owner.module.door.contract.AuthDoorView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.utils.exception.BizException;
import com.meltevel.community.common.util.ThreadUtils;

import java.util.concurrent.TimeUnit;

public class AuthDoorPresenterImpl implements AuthDoorPresenter {

    private AuthDoorView view;

    private CommonUseDao commonUseDao;

    /**
     * The view must be non-null here, because its context is needed to build the DAO.
     */
    public AuthDoorPresenterImpl(AuthDoorView view) {
        this.view = view;
        commonUseDao = new CommonUseDao(view.getViewContext());
    }

    @Override
    public void addCommonUseDoor(final int position, final AuthDoor authDoor) {
        if (view == null) return;

        final User user = UserManager.getInstance().getUser();

        // Without a signed-in user there is no key to store under, so only a toast is shown and no
        // progress was started.
        if (user == null) {
            view.onShowToast("修改失败");
            return;
        }

        view.onShowProgress("修改中...");

        ThreadUtils.executeDelayed(new ThreadUtils.Task<Object>() {
            @Override
            public Object call() throws Throwable {
                // The same serial under the same unit id and ruid counts as a duplicate; throwing
                // ends the task in onError, whose toast shows this message.
                boolean b = commonUseDao.exists(user.getPunitId(), user.getRuid(), authDoor.getSn());
                if(b) throw new BizException("已经在常用钥匙里了");
                CommonUseAuthDoor door = new CommonUseAuthDoor();
                door.setSn(authDoor.getSn());
                door.setDeviceName(authDoor.getDname());
                door.setChannelName(authDoor.getDcName());
                door.setPunitId(user.getPunitId());
                door.setRuid(user.getRuid());
                commonUseDao.insert(door);
                return null;
            }

            @Override
            public void onError(Throwable e) {
                // Both outcomes hide the progress shown before scheduling; the toast here carries
                // the exception message, such as the duplicate notice.
                if(view == null) return;
                view.onShowToast(e.getMessage());
                view.onHideProgress();
            }

            @Override
            public void onSuccess(Object result) {
                if(view == null) return;
                view.onCommonUseAdded(position, authDoor);
                view.onHideProgress();
            }
        }, 300L, TimeUnit.MILLISECONDS);
    }

    @Override
    public void removeCommonUseDoor(final int position, final AuthDoor authDoor) {
        if (view == null) return;

        final User user = UserManager.getInstance().getUser();

        if (user == null) {
            view.onShowToast("修改失败");
            return;
        }

        view.onShowProgress("修改中...");

        ThreadUtils.executeDelayed(new ThreadUtils.Task<Object>() {
            @Override
            public Object call() throws Throwable {
                // Removing an entry that was never stored fails instead of succeeding silently.
                boolean b = commonUseDao.exists(user.getPunitId(), user.getRuid(), authDoor.getSn());
                if(!b) throw new BizException("数据不存在");
                commonUseDao.delete(user.getPunitId(), user.getRuid(), authDoor.getSn());
                return null;
            }

            @Override
            public void onError(Throwable e) {
                if(view == null) return;
                // Unlike the add path, this toast uses a fixed failure text, not the exception
                // message.
                view.onShowToast("修改失败");
                view.onHideProgress();
            }

            @Override
            public void onSuccess(Object result) {
                if(view == null) return;
                view.onCommonUseRemoved(position, authDoor);
                view.onHideProgress();
            }
        }, 300L, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
