/*
 * Presenter for an edit form. It sends a member's name, id number, mobile, id-check flag, address
 * and ownership flag, with the user's ruid, to PunitApi.updateHouseMember and reports the result
 * to a HouseEditView. The view reference is the only state: onDestroy clears it and each callback
 * checks it first.
 */
package com.eltenor.owner.house.member.presenter;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.module.house.contract.HouseEditPresenter;
import com.eltenor.owner.module.house.contract.HouseEditView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.PunitApi;

/**
 * Presenter that submits member edits with updateHouseMember, the same call
 * HouseMemberPresenter.updateHouseMember uses.
 */
public class PeopleEditPresenter implements HouseEditPresenter {
    private HouseEditView view;
    private PunitApi repository;

    public PeopleEditPresenter(HouseEditView view) {
        this.view = view;
        repository = PunitApi.getInstance();
    }

    @Override
    public void editHouse(String peopleId, Long id, String name, String idNo, String mobile, int isCheckIdNo, String address, boolean ownership) {
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        // A missing user, a network failure and an unreadable reply all show the same fixed
        // failure text through showEditSuccess.
        if (user == null) {
            view.showEditSuccess("提交失败");
            view.onHideProgress();
            return;
        }
        Long ruid = user.getRuid();
        view.onShowProgress(view.getViewContext().getString(R.string.committing));
        repository.updateHouseMember(peopleId, ruid, id, name, idNo, mobile, isCheckIdNo, address, ownership, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                view.showEditSuccess("提交失败");
                view.onHideProgress();
            }

            @Override
            public void onSuccess(String data) {
                if (view == null) {
                    return;
                }
                ResponseBean body = ResponseBean.get(data);
                if (body == null) {
                    onFailure(null);
                    return;
                }
                // Success messages go to showEditError and rejections to showEditSuccess, and
                // progress is hidden after either.
                if (body.isSuccess()) {
                    view.showEditError(body.getMessage());
                } else {
                    view.showEditSuccess(body.getMessage());
                }
                view.onHideProgress();
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
