/*
 * Loads the errand services and the errand configuration for the current user's unit and passes
 * them to a DtdServiceView. The user comes from a UserService resolved by route in the
 * constructor, not from UserManager. Service results are regrouped by service type before display,
 * while the configuration is shown as received, with an optional loading state. Errors go to
 * showWarning for services and to showInfoDialog for the configuration.
 */
package com.eltenor.owner.bundle.dtd.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.api.error.ErrorMessages;
import com.eltenor.owner.base.bean.em.dtd.DtdServiceType;
import com.eltenor.owner.base.bean.entity.dtd.DtdConfig;
import com.eltenor.owner.base.bean.entity.dtd.DtdService;
import com.eltenor.owner.bundle.dtd.api.DtdApi;
import com.eltenor.owner.bundle.dtd.view.DtdServiceView;
import com.eltenor.owner.bundle.dtd.view.SubmitStateView;
import com.eltenor.owner.platform.user.service.UserService;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DtdServicePresenter implements SubmitStateView {

    private DtdServiceView view;
    /**
     * Set once in the constructor and read on every load to get the unit id.
     */
    private UserService userService;

    public DtdServicePresenter(DtdServiceView view) {
        this.view = view;
        // The user service is looked up by the "/User/ServiceMain" route and cast. loadServiceList
        // and loadConfig dereference it, so that route must yield a UserService.
        userService = (UserService) ARouter.getInstance()
                .build("/User/ServiceMain")
                .navigation();
    }

    @Override
    public void loadServiceList() {
        if (view == null) {
            return;
        }

        // Requires userService.getUser() to return a user, because its punitId is read directly.
        // No loading state is shown for this request.
        DtdApi.getErrandServiceList(userService.getUser().getPunitId())
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onServicesLoaded, this::onServicesError);
    }

    private void onServicesLoaded(List<DtdService> services) throws Throwable {
        if (view == null) {
            return;
        }
        // Every type from DtdServiceType.values() gets an entry up front, so showServices receives
        // a key for each type, possibly with an empty list.
        Map<DtdServiceType, ArrayList<DtdService>> serviceMap = new HashMap<>();

        DtdServiceType[] serviceTypes = DtdServiceType.values();
        for (DtdServiceType type : serviceTypes) {
            serviceMap.put(type, new ArrayList<>());
        }

        // Services keep their server order within each type. A service whose type code
        // DtdServiceType.obtain cannot map (null) is dropped. For example, three services where
        // two map to one type and the third maps to none give that type a two-element list and
        // every other type an empty list, and the third service is not shown.
        for (DtdService service : services) {
            DtdServiceType serviceType = DtdServiceType.obtain(service.getType());
            if (serviceType != null && serviceMap.containsKey(serviceType)) {
                ArrayList<DtdService> list = serviceMap.get(serviceType);
                list.add(service);
                serviceMap.put(serviceType, list);
            }
        }

        view.showServices(serviceMap);

    }

    private void onServicesError(Throwable throwable) throws Throwable {
        if (view == null) {
            return;
        }

        view.showWarning(ErrorMessages.getErrorCode(throwable), ErrorMessages.getErrorMessage(throwable));
    }

    @Override
    public void loadConfig(boolean showLoading) {
        if (view == null) {
            return;
        }

        DtdApi.getErrandConfig(userService.getUser().getPunitId())
                .doOnSubscribe(disposable -> showConfigLoading(showLoading, disposable))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onConfigLoaded, this::onConfigError);

    }

    private void showConfigLoading(boolean showLoading, Disposable disposable) throws Throwable {
        if (view == null) {
            return;
        }

        // showConfigLoading, which shows the loading page, is called only when showLoading is true.
        // Otherwise the view keeps its current state.
        if (showLoading) {
            view.showConfigLoading();
        }
    }

    private void onConfigError(Throwable throwable) throws Throwable {
        if (view == null) {
            return;
        }

        view.showInfoDialog(ErrorMessages.getErrorCode(throwable), ErrorMessages.getErrorMessage(throwable));
    }

    private void onConfigLoaded(DtdConfig config) throws Throwable {
        if (view == null) {
            return;
        }

        view.showConfig(config);
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }
}
