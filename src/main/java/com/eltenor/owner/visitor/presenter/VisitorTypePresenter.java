/*
 * Presenter that loads the visitor types and the house list for a visitor-detail screen. The two
 * calls parse responses differently. Types go through MediaUtils.parseResponseBean and
 * JsonUtil2.toList. Houses are parsed straight into a NewHouseBean, and success means ecode is
 * "0". Both report every error through showTypeError and pass an empty string when the request
 * itself fails. The view is set to null in onDestroy, and both callbacks check it first.
 */
package com.eltenor.owner.visitor.presenter;

import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.NewHouseBean;
import com.eltenor.owner.bean.VisitorTypeBean;
import com.eltenor.owner.dialog.JsonUtil2;
import com.eltenor.owner.dialog.JsonUtil;
import com.eltenor.owner.visitor.contract.VisitorDetailPresenter;
import com.eltenor.owner.visitor.contract.VisitorTypeView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.VisitorApi;

import java.util.ArrayList;

public class VisitorTypePresenter implements VisitorDetailPresenter {
    private VisitorTypeView view;
    private VisitorApi apiService;

    public VisitorTypePresenter(VisitorTypeView visitorTypeActivity) {
        this.view = visitorTypeActivity;
        apiService = VisitorApi.getInstance();
    }

    @Override
    public void loadVisitorTypes() {
        User user = UserManager.getInstance().getUser();
        if (null == user) return;
        Long punitId = user.getPunitId();
        apiService.getVisitorType(punitId, new ResponseCallback() {
            @Override
            public void onSuccess(final String result) {
                if (null == view) return;
                ResponseBean response = MediaUtils.parseResponseBean(result);
                if (response.isSuccess()) {
                    // The data field is turned into an ArrayList of VisitorTypeBean and handed to
                    // the view.
                    ArrayList<VisitorTypeBean> visitor_types = JsonUtil2.toList(response.getData(), VisitorTypeBean.class);
                    view.showVisitorTypes(visitor_types);
                } else {
                    view.showTypeError(response.getMessage());
                }
            }

            @Override
            public void onFailure(final Exception e) {
                if (null == view) {
                    return;
                }
                // No text is supplied here, so what the view shows for an empty message is up to
                // the view.
                view.showTypeError("");
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void loadHouseList() {
        User user = UserManager.getInstance().getUser();
        if (null == user) return;
        Long ruid = user.getRuid();
        Long punitId = user.getPunitId();
        apiService.getHouseList(ruid, punitId, new ResponseCallback() {
            @Override
            public void onSuccess(final String result) {
                if (null == view) return;
                // The whole body is parsed as a NewHouseBean, not just its data field.
                NewHouseBean response = JsonUtil.parseObject(result, NewHouseBean.class);
                // Writing "0".equals(...) means a null ecode counts as failure instead of
                // throwing. For example, an ecode of "1" sends msg to showTypeError.
                if ("0".equals(response.ecode)) {
                    view.showHouses(response.data);
                } else {
                    view.showTypeError(response.msg);
                }
            }

            @Override
            public void onFailure(final Exception e) {
                if (null == view) {
                    return;
                }
                view.showTypeError("");
            }
        });
    }
}
