/*
 * Loads a page of bills that can be paid online for a unit and the current user, and passes them
 * to a PropFeeBillListView. loadOnlinePayBills calls FeeApi's getPunitBillOnlinePayList with a
 * ResponseCallback. onSuccess wraps the raw response in a ResponseBean and parses its data with
 * fastjson into Bill objects, while onError reports a message. Progress shown at the start is
 * hidden on each path that still has a view.
 */
package com.eltenor.owner.propfee.presenter;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.PropFeeBillBean;
import com.eltenor.owner.request.FeeApi;
import com.eltenor.owner.module.pay.propfee.view.RefundView;
import com.eltenor.owner.module.pay.propfee.view.PropFeeBillListView;
import com.eltenor.owner.platform.user.UserManager;

import java.util.List;

public class PropFeeBillPresenterImpl implements RefundView {

    private FeeApi model;
    /**
     * Cleared by onDestroy; both callbacks return early once it is null.
     */
    private PropFeeBillListView view;

    public PropFeeBillPresenterImpl(PropFeeBillListView view) {
        this.view = view;
        model = FeeApi.getInstance();
    }

    @Override
    public void loadOnlinePayBills(final Long punitId, final int page, final boolean showProgress) {

        if (view == null)
            return;

        final User user = UserManager.getInstance().getUser();

        if (user == null) {
            // A missing user is reported to the view as the get_failure string rather than being
            // skipped silently.
            view.showBillError(view.getViewContext().getString(R.string.get_failure));
            return;
        }

        if (showProgress) {
            view.onShowProgress(view.getViewContext().getString(R.string.geting));
        }

        Long ruid = user.getRuid();
        model.getPunitBillOnlinePayList(punitId, ruid, page, new ResponseCallback() {
            @Override
            public void onError(Exception e) {
                if (view == null)
                    return;

                if (showProgress) {
                    view.onHideProgress();
                }
                // 响应无法解析时 e 为 null
                view.showBillError(e != null ? e.getMessage() : view.getViewContext().getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String response) {

                if (view == null)
                    return;

                ResponseBean responseBean = ResponseBean.get(response);
                if (responseBean == null) {
                    // A response that ResponseBean.get cannot read is sent through onError(null),
                    // which hides progress and shows the get_failure string.
                    onError(null);
                    return;
                }
                if (responseBean.isSuccess()) {
                    // The data field is parsed as a JSON array of Bill. A response that is not a
                    // success shows its own message instead.
                    List<PropFeeBillBean.Bill> billBeans = JSON.parseArray(responseBean.getData(), PropFeeBillBean.Bill.class);
                    view.showBillList(billBeans);
                } else {
                    view.showBillError(responseBean.getMessage());
                }

                if (showProgress) {
                    view.onHideProgress();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }
}
