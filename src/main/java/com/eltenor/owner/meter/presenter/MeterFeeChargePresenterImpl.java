/*
 * Loads one page of meter-fee charge records for a house under the current user's punitId and
 * hands them to a MeterFeeChargeView. loadChargeRecords builds the MeterFeeApi request and shows
 * loading on subscribe when asked. RxLife bound to the view's lifecycle owner delivers the result
 * on the main thread, and the list or the error goes to the private handlers. onDestroy clears the
 * view, and each handler returns early once it is null.
 */
package com.eltenor.owner.meter.presenter;

import com.eltenor.owner.api.MeterFeeApi;
import com.eltenor.owner.base.api.error.ErrorMessages;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.meter.MeterFeeChargeRecord;
import com.eltenor.owner.meter.contract.MeterFeeChargePresenter;
import com.eltenor.owner.meter.contract.MeterFeeChargeView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class MeterFeeChargePresenterImpl implements MeterFeeChargePresenter
{
    private MeterFeeChargeView view;


    public MeterFeeChargePresenterImpl(MeterFeeChargeView view)
    {
        this.view = view;
    }

    private void onRecordsLoaded(List<MeterFeeChargeRecord> records) throws Throwable
    {
        if(null == view)
        {
            return;
        }

        view.showChargeRecords(records);
    }

    private void onRecordsError(Throwable throwable) throws Throwable
    {
        if(null == view)
        {
            return;
        }

        // ErrorMessages splits the throwable into a code and a message for the view.
        this.view.showError(ErrorMessages.getErrorCode(throwable), ErrorMessages.getErrorMessage(throwable));
    }

    /**
     * The Disposable parameter only fits the doOnSubscribe consumer shape. Loading appears only
     * when the caller asked for it.
     */
    private void onRequestStart(boolean showLoading, Disposable disposable) throws Throwable
    {
        if(null != view && showLoading)
        {
            view.showLoading();
        }
    }

    @Override
    public void onDestroy()
    {
        this.view = null;
    }


    @Override
    public void loadChargeRecords(Long houseId, int page, boolean showLoading)
    {
        User user = UserManager.getInstance().getUser();
        // With no view or no logged-in user, nothing is requested and the view gets no callback at
        // all.
        if(null == view || null == user)
        {
            return;
        }

        // The literal 1 before page is the same argument that the statistics presenter sets to 2
        // on this same endpoint.
        MeterFeeApi.listMeterChargeRecords(this.view.getLifecycleOwner(),
                user.getPunitId(),
                houseId,
                1,
                page)
                .doOnSubscribe(disposable -> onRequestStart(showLoading, disposable))
                .to(
                RxLife.toMain(this.view.getLifecycleOwner()))
                .subscribe(this::onRecordsLoaded, this::onRecordsError);
    }
}
