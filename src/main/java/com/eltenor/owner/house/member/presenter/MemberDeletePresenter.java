/*
 * Presenter that deletes one member from a house for a HouseOwnerView. It sends peopleId, the
 * user's ruid, punitId and burId through PunitApi.delHouseMember and reports the outcome to the
 * view. onDestroy clears the view reference, and the callback checks it so late replies are
 * dropped.
 */
package com.eltenor.owner.house.member.presenter;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.module.house.contract.HouseOwnerPresenter;
import com.eltenor.owner.module.house.contract.HouseOwnerView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.PunitApi;
import com.meltevel.community.common.util.StringUtils2;

public class MemberDeletePresenter implements HouseOwnerPresenter {
    private HouseOwnerView view;
    private PunitApi repository;

    public MemberDeletePresenter(HouseOwnerView view) {
        this.view = view;
        repository = PunitApi.getInstance();
    }

    @Override
    public void deleteHouseMember(String peopleId, Long punitId, String burId) {
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            // A missing user, a network failure and an unreadable reply all end in
            // showOwnerSuccess with the same fixed failure text.
            view.showOwnerSuccess("删除失败");
            view.onHideProgress();
            return;
        }
        Long ruid = user.getRuid();
        view.onShowProgress(view.getViewContext().getString(R.string.deling));
        repository.delHouseMember(peopleId, ruid, punitId, burId, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                view.showOwnerSuccess("删除失败");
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
                // On success the server message goes to showOwnerError; a rejection's message goes
                // to showOwnerSuccess, and progress is hidden after either.
                if (body.isSuccess()) {
                    String msg = body.getMessage();
                    // When StringUtils2.isEmpty reports the message as empty, a fixed success text
                    // replaces it, so the view still receives something to show.
                    if (StringUtils2.isEmpty(msg)) {
                        msg = "删除成功";
                    }
                    view.showOwnerError(msg);
                } else {
                    view.showOwnerSuccess(body.getMessage());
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
