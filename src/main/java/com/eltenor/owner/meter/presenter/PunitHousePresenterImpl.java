/*
 * Loads the PunitHouse list for the current user's punitId and passes it to a PunitHouseView.
 * PunitHouseApi builds the request, and loading is shown on every subscribe. RxLife binds delivery
 * to the view's lifecycle owner and the main thread, and the private handlers forward houses or
 * errors. onDestroy clears the view, so later results are dropped.
 */
package com.eltenor.owner.meter.presenter;

import com.eltenor.owner.api.PunitHouseApi;
import com.eltenor.owner.base.api.error.ErrorMessages;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.PunitHouse;
import com.eltenor.owner.meter.contract.PunitHousePresenter;
import com.eltenor.owner.meter.contract.PunitHouseView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class PunitHousePresenterImpl implements PunitHousePresenter
{
    private PunitHouseView view;

    public PunitHousePresenterImpl(PunitHouseView view)
    {
        this.view = view;
    }

    private void onHousesLoaded(List<PunitHouse> houses) throws Throwable
    {
        if(null == view)
        {
            return;
        }

        view.showPunitHouses(houses);
    }

    private void onHousesError(Throwable throwable) throws Throwable
    {
        if(null == view)
        {
            return;
        }

        // ErrorMessages turns the throwable into the code and message pair that the view expects.
        view.showError(ErrorMessages.getErrorCode(throwable), ErrorMessages.getErrorMessage(throwable));
    }

    /**
     * Loading is shown on every request here, because this presenter takes no showLoading flag.
     */
    private void onRequestStart(Disposable disposable) throws Throwable
    {
        if(null == view)
        {
            return;
        }

        view.showLoading();
    }


    @Override
    public void loadPunitHouses()
    {
        User user = UserManager.getInstance().getUser();

        // With no view or no user the method returns before any request, and the view receives
        // nothing.
        if(null == view || null == user)
        {
            return;
        }

        // The user's punitId and the lifecycle owner are the only inputs. No house or page
        // argument is passed.
        Long punitId = user.getPunitId();
        PunitHouseApi.listPunitHouses(this.view.getLifecycleOwner(), punitId)
                .doOnSubscribe(this::onRequestStart)
                .to(RxLife.toMain(this.view.getLifecycleOwner()))
                .subscribe(
                this::onHousesLoaded, this::onHousesError);
    }

    @Override
    public void onDestroy()
    {
        this.view = null;
    }
}
