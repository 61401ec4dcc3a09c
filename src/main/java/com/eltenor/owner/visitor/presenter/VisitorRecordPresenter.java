/*
 * Presenter for the visitor-record list. loadHouseList fetches the user's houses for one selected
 * record, and loadAuthLogList fetches one page of authorization log records. Both read the current
 * user's ruid and punitId from UserManager and return early when no user is logged in. Results and
 * errors go to the VisitorRecordView through callbacks that do nothing once onDestroy has set the
 * view to null.
 */
package com.eltenor.owner.visitor.presenter;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.NewHouseBean;
import com.eltenor.owner.bean.visitor.VisitorRecord;
import com.eltenor.owner.visitor.contract.VisitorRecordView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.VisitorApi;

import java.util.List;

public class VisitorRecordPresenter implements com.eltenor.owner.visitor.contract.VisitorRecordPresenter {
    private VisitorRecordView view;
    private VisitorApi apiService;

    public VisitorRecordPresenter(VisitorRecordView view) {
        this.view = view;
        apiService = VisitorApi.getInstance();
    }

    @Override
    public void loadHouseList(VisitorRecord record) {
        User user = UserManager.getInstance().getUser();
        if (null == user) return;
        Long ruid = user.getRuid();
        Long punitId = user.getPunitId();
        // This progress is hidden in the success branch and in onFailure. A non-success response
        // goes through onFailure, so each path hides it once.
        view.onShowProgress(view.getViewContext().getString(R.string.geting));
        apiService.getHouseList(ruid, punitId, new ResponseCallback() {
            @Override
            public void onSuccess(final String result) {
                if (null == view) return;
                ResponseBean response = ResponseBean.get(result);
                if (null == response) {
                    onFailure(null);
                    return;
                }
                if (response.isSuccess()) {
                    // Here data is parsed as a list of NewHouseBean.House.
                    // VisitorTypePresenter.loadHouseList instead parses the whole body as NewHouseBean.
                    List<NewHouseBean.House> houses = JSON.parseArray(response.getData(), NewHouseBean.House.class);
                    // The record passed in is handed back unchanged with the houses, so the view
                    // can match the list to the record that asked for it.
                    view.showRecordHouses(record, houses);
                    view.onHideProgress();
                } else {
                    // The server message becomes the exception text, and onFailure passes it to
                    // onHousesError.
                    onFailure(new Exception(response.getMessage()));
                }
            }

            @Override
            public void onFailure(final Exception e) {
                if (null == view) return;
                view.onHousesError(null != e ? e.getMessage() : view.getViewContext().getString(R.string.get_failure));
                view.onHideProgress();
            }
        });
    }

    /**
     * showProgress controls both opening and closing the progress, so a call with false never
     * touches it. page is passed to the server unchanged.
     */
    @Override
    public void loadAuthLogList(final boolean showProgress, int page) {
        if (null == view) return;
        User user = UserManager.getInstance().getUser();
        if (null == user) return;
        if (showProgress) {
            view.onShowProgress(view.getViewContext().getString(R.string.geting));
        }
        Long ruId = user.getRuid();
        Long punitId = user.getPunitId();
        apiService.getRegUserAuthLogList(ruId, punitId, page, new ResponseCallback() {
            @Override
            public void onSuccess(final String result) {
                if (null == view) return;
                ResponseBean response = ResponseBean.get(result);
                if (null == response) {
                    onFailure(null);
                    return;
                }
                if (response.isSuccess()) {
                    // Each page's data is parsed as a list of VisitorRecord and shown as it is.
                    // Merging pages is left to the view.
                    List<VisitorRecord> records = JSON.parseArray(response.getData(), VisitorRecord.class);
                    view.showRecords(records);
                    if (showProgress) {
                        view.onHideProgress();
                    }
                } else {
                    onFailure(new Exception(response.getMessage()));
                }
            }

            @Override
            public void onFailure(final Exception e) {
                if (null == view) return;
                // Progress is hidden before the error is shown, and only if this call opened it.
                if (showProgress) {
                    view.onHideProgress();
                }
                // A null exception, which comes from a body ResponseBean.get could not parse,
                // falls back to the get_failure string.
                view.onRecordError(null != e ? e.getMessage() : view.getViewContext().getString(R.string.get_failure));
            }
        });
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

}
