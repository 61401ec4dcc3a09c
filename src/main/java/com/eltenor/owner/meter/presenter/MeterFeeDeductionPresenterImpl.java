/*
 * Loads one page of meter-fee deduction records for a house under the current user's punitId and
 * passes them to a MeterFeeDeductionView. The MeterFeeApi request shows loading on subscribe when
 * asked. RxLife, bound to the view's lifecycle owner, moves delivery to the main thread. Results
 * and errors reach the private handlers, which drop them once onDestroy has cleared the view.
 */
package com.eltenor.owner.meter.presenter;

import com.eltenor.owner.api.MeterFeeApi;
import com.eltenor.owner.base.api.error.ErrorMessages;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.meter.MeterFeeDeductionRecord;
import com.eltenor.owner.meter.contract.MeterFeeDeductionPresenter;
import com.eltenor.owner.meter.contract.MeterFeeDeductionView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class MeterFeeDeductionPresenterImpl implements MeterFeeDeductionPresenter
{
    private MeterFeeDeductionView view;

    public MeterFeeDeductionPresenterImpl(MeterFeeDeductionView view)
    {
        this.view = view;
    }

    private void onRecordsLoaded(List<MeterFeeDeductionRecord> records) throws Throwable
    {
        if(null == view)
        {
            return;
        }

        view.showDeductionRecords(records);
    }

    private void onRecordsError(Throwable throwable) throws Throwable
    {
        if(null == view)
        {
            return;
        }

        // ErrorMessages derives both the code and the text from the same throwable.
        this.view.showError(ErrorMessages.getErrorCode(throwable), ErrorMessages.getErrorMessage(throwable));
    }

    /**
     * Receives the Disposable only to match the doOnSubscribe consumer. showLoading runs only when
     * requested and a view exists.
     */
    private void onRequestStart(boolean showLoading, Disposable disposable) throws Throwable
    {
        if(null != view && showLoading)
        {
            view.showLoading();
        }
    }

    @Override
    public void loadDeductionRecords(Long houseId, int page, boolean showLoading)
    {
        User user = UserManager.getInstance().getUser();
        // Without a view or a logged-in user the call returns silently, so no error or loading
        // callback reaches the view.
        if(null == view || null == user)
        {
            return;
        }

        // Unlike the charge endpoint, no extra numeric argument precedes page here.
        MeterFeeApi.listMeterDeductionRecords(this.view.getLifecycleOwner(),
                user.getPunitId(),
                houseId,
                page)
                .doOnSubscribe(disposable -> onRequestStart(showLoading, disposable))
                .to(
                RxLife.toMain(this.view.getLifecycleOwner()))
                .subscribe(this::onRecordsLoaded, this::onRecordsError);
    }

    @Override
    public void onDestroy()
    {
        this.view = null;
    }
}
