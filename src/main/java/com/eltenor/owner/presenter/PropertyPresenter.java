/*
 * Drives the house index screen by loading cars, unpaid fees, auth menus, custom menus, service
 * evaluation, promotions, goods, index info and door channels for the current user's unit. Two
 * request styles are mixed. Callback clients return raw strings that are wrapped in ResponseBean
 * and parsed with fastjson. Rx calls from api.PunitApi and GoodsApi are bound to the view's
 * lifecycle owner and delivered on the main thread. Car and door-channel results are cached in
 * local tables rather than shown, and getParkingUrl reads the unit table synchronously. The view
 * field is shared by every path and is cleared by onDestroy, so each callback and helper checks it
 * before use.
 */
package com.eltenor.owner.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.api.GoodsApi;
import com.eltenor.owner.api.PunitApi;
import com.eltenor.owner.auth.AuthConfig;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.api.error.ErrorMessages;
import com.eltenor.owner.base.db.dao.CarDao;
import com.eltenor.owner.base.db.wrapper.GuardDao;
import com.eltenor.owner.base.db.wrapper.PunitDao;
import com.eltenor.owner.base.db.entity.Guard;
import com.eltenor.owner.base.db.entity.MyCar;
import com.eltenor.owner.base.db.entity.Punit;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.car.Car;
import com.eltenor.owner.bean.house.PunitServiceEvaluate;
import com.eltenor.owner.bean.property.PunitFee;
import com.eltenor.owner.bo.house.HouseIndexInfoBO;
import com.eltenor.owner.bo.property.UnpaidFeeBO;
import com.eltenor.owner.house.view.HouseIndexView;
import com.eltenor.owner.house.view.ServiceView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.user.service.UserService;
import com.eltenor.owner.request.CarListApi;
import com.eltenor.owner.request.DoorApi;
import com.rxjava.rxlife.RxLife;
import com.meltevel.community.common.util.CollectionUtils;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ThreadUtils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class PropertyPresenter implements ServiceView {


    /**
     * Callback client used only by loadCarList.
     */
    private CarListApi propertyRepository;
    /**
     * Callback client used only by loadDoorChannels.
     */
    private DoorApi guardRepository;
    /**
     * Callback client for unpaid fees, the auth menu list and index info; distinct from the static
     * Rx api.PunitApi used by the menu, evaluation and promotion loads.
     */
    private com.eltenor.owner.request.PunitApi houseRepository;
    private HouseIndexView view;
    /**
     * Table of the user's cars, wiped and refilled by each successful loadCarList.
     */
    private CarDao carDao;
    /**
     * Read by getParkingUrl to find the current unit's parking URL.
     */
    private PunitDao punitDao;

    /**
     * The view must be non-null here, because its context is read at once to build both DAOs.
     */
    public PropertyPresenter(HouseIndexView view) {
        this.view = view;
        houseRepository = com.eltenor.owner.request.PunitApi.getInstance();
        propertyRepository = CarListApi.getInstance();
        guardRepository = DoorApi.getInstance();
        carDao = new CarDao(view.getViewContext());
        punitDao = new PunitDao(view.getViewContext());
    }


    @Override
    public void loadCarList() {
        if (this.view == null) return;
        User user = UserManager.getInstance().getUser();
        if (user == null) return;
        // onFailure is empty, so a failed request, a null bean or a non-success bean leaves both
        // the view and the stored cars untouched.
        propertyRepository.fetchCarList(user.getRuid(), new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {

            }

            @Override
            public void onSuccess(String result) {
                if (PropertyPresenter.this.view == null) return;
                final ResponseBean bean = ResponseBean.get(result);
                if (bean == null) {
                    onFailure(null);
                    return;
                }
                if (bean.isSuccess()) {
                    List<Car> data = JSON.parseArray(bean.getData(), Car.class);
                    // The stored cars are replaced as a whole: every row is deleted, then the
                    // converted list is inserted. Each id goes through Long.parseLong, so a car
                    // with id "12" is stored under 12, while a non-numeric id throws out of
                    // onSuccess before insertAll runs.
                    carDao.deleteAll();
                    List<MyCar> myCars = new ArrayList<>();
                    for (Car car : data) {
                        MyCar myCar = new MyCar();
                        myCar.setCarNumber(car.plateNum);
                        myCar.setId(Long.parseLong(car.id));
                        myCars.add(myCar);
                    }
                    carDao.insertAll(myCars);
                } else {
                    onFailure(new Exception(bean.getMessage()));
                }
            }
        });
    }

    @Override
    public void loadUnpaidFee() {
        if (this.view == null) return;
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            view.showNotice(view.getViewContext().getString(R.string.get_failure));
            return;
        }
        // Fees are tagged by the list they came from: every property fee gets type 1 and every job
        // fee gets type 2. For example, two property fees and one job fee end up with types 1, 1
        // and 2.
        houseRepository.getUnpaidFee(user.getRuid(), new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (PropertyPresenter.this.view == null) return;
                view.showNotice(e != null ? e.getMessage() : view.getViewContext().getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String result) {
                if (PropertyPresenter.this.view == null) return;
                final ResponseBean bean = ResponseBean.get(result);
                if (bean == null) {
                    onFailure(null);
                    return;
                }
                if (bean.isSuccess()) {
                    UnpaidFeeBO propertyFees = JSON.parseObject(bean.getData(), UnpaidFeeBO.class);
                    if (propertyFees != null) {
                        if (propertyFees.getPropertyFeeList() != null && propertyFees.getPropertyFeeList().size() > 0) {
                            for (PunitFee punitFee : propertyFees.getPropertyFeeList()) {
                                punitFee.setType(1);
                            }
                        }
                        if (propertyFees.getJobFeeList() != null && propertyFees.getJobFeeList().size() > 0) {
                            for (PunitFee punitFee : propertyFees.getJobFeeList()) {
                                punitFee.setType(2);
                            }
                        }
                    }
                    // This call is reached even when parsing returned null, so showUnpaidFee can
                    // receive null.
                    view.showUnpaidFee(propertyFees);
                } else {
                    onFailure(new Exception(bean.getMessage()));
                }
            }
        });
    }

    @Override
    public void loadAuthConfig() {
        if (this.view == null) return;
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            view.showPayResult(false, view.getViewContext().getString(R.string.get_failure));
            return;
        }
        houseRepository.getAuthMenuList(user.getPunitId(), new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (PropertyPresenter.this.view == null) return;
                view.showPayResult(false,e!=null?e.getMessage():view.getViewContext().getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String result) {
                if (PropertyPresenter.this.view == null) return;
                final ResponseBean bean = ResponseBean.get(result);
                if (bean == null) {
                    onFailure(null);
                    return;
                }
                if (bean.isSuccess()) {
                    AuthConfig autoConfig = JSON.parseObject(bean.getData(), AuthConfig.class);
                    view.showAuthConfig(autoConfig);
                } else {
                    // Status code 7 is reported through showPayResult with true and the server
                    // message. Every other non-success code goes through onFailure, which reports
                    // false.
                    if (bean.getStatusCode() == 7){
                        view.showPayResult(true,bean.getMessage());
                    } else {
                        onFailure(new Exception(bean.getMessage()));
                    }
                }
            }
        });
    }

    @Override
    public void loadHomeMenus() {
        User user = UserManager.getInstance().getUser();
        if (user == null || view == null) return;
        // The null test must come before the comparison with 0, which unboxes the id. A missing or
        // zero unit id shows the banner with an empty code and message and sends no request.
        if (user.getPunitId() == null || user.getPunitId() == 0) {
            view.showBanner("", "");
            return;
        }
        PunitApi.listCustomMenus(view.getLifecycleOwner(), user.getPunitId())
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(customMenus -> {
                    showList(customMenus);
                }, throwable -> {
                    showParkingError(throwable);
                });
    }

    @Override
    public String getParkingUrl() {
        // Returns an empty string when there is no user, no stored unit for the user's unit id, or
        // an empty parking URL; otherwise returns the stored unit's parking URL.
        User user = UserManager.getInstance().getUser();
        String selectedId = "";
        if (user == null) return selectedId;
        Punit punit = punitDao.queryById(user.getPunitId());
        if (punit != null && !StringUtils2.isEmpty(punit.getParkingUrl())) {
            selectedId = punit.getParkingUrl();
        }
        return selectedId;
    }

    /**
     * Success handler for loadHomeMenus; the list is passed on unchanged.
     */
    private void showList(List menus) throws Throwable {
        if (view != null) {
            view.showMenus(menus);
        }
    }

    /**
     * Error handler for loadHomeMenus. The banner receives the ParseException error code, or an
     * empty code for any other throwable, together with the message.
     */
    private void showParkingError(Throwable throwable) throws Throwable {
        if (view != null) {
            if (throwable instanceof ParseException) {
                ParseException pe = (ParseException) throwable;
                view.showBanner(pe.getErrorCode(), pe.getMessage());
            } else {
                view.showBanner("", throwable.getMessage());
            }
        }
    }

    /**
     * A null or empty list is passed on as it is. subList returns a view over the first four
     * items, so a list of six reaches the view as items 0 to 3.
     */
    private void showFeeList(int index, List sUnitFees) throws Throwable {
        if (view != null) {
            // Show at most the first four entries
            if (CollectionUtils.isNotEmpty(sUnitFees)) {
                if (sUnitFees.size() > 4) {
                    sUnitFees = sUnitFees.subList(0, 4);
                }
            }
            view.showHouseList(index, sUnitFees);
        }
    }

    /**
     * The error for a page is reported with the same index that was requested, so it lands on the
     * right tab. A ParseException supplies its getErrorCode() value, and any other throwable supplies an
     * empty string.
     */
    private void showCodedError(int index, Throwable throwable) throws Throwable {
        if (view != null) {
            if (throwable instanceof ParseException) {
                ParseException pe = (ParseException) throwable;
                view.showPageError(index, pe.getErrorCode(), pe.getMessage());
            } else {
                view.showPageError(index, "", throwable.getMessage());
            }
        }
    }

    @Override
    public void loadServiceEvaluate() {
        User user = UserManager.getInstance().getUser();
        if (user == null || view == null) {
            return;
        }
        // The evaluation lands on the index-specific view methods, showIndexEvaluate on success
        // and showIndexTitle on error.
        PunitApi.getPunitServiceEvaluate(view.getLifecycleOwner(), user.getPunitId())
                .to(RxLife.toMain(this.view.getLifecycleOwner()))
                .subscribe(punitServiceEvaluate -> showEvaluate(punitServiceEvaluate), throwable -> {
                    showFailure(throwable);
                });
    }

    @Override
    public void loadHousePromotions(int index) {
        User user = UserManager.getInstance().getUser();
        if (user == null || view == null) return;
        // The same index goes to the request and to both handlers, so the result and any error
        // reach the slot that asked for them. Success is capped at four items by showFeeList.
        PunitApi.listHousePromotions(view.getLifecycleOwner(), user.getPunitId(), index)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(indexActives -> showFeeList(index, indexActives), throwable -> {
                    showErrorWithCode(index, throwable);
                });
    }

    @Override
    public void loadGoodsList(final int index) {
        User user = UserManager.getInstance().getUser();
        if (user == null || view == null) return;
        // Unlike promotions, goods lists are delivered without a size cap, and errors go through
        // showCodedError to showPageError.
        GoodsApi.listGoods(view.getLifecycleOwner(), user.getPunitId(), index)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(goodsList -> deliverList(index, goodsList), throwable -> {
                    showCodedError(index, throwable);
                });
    }

    /**
     * Success handler for loadGoodsList.
     */
    private void deliverList(int index, List goodsList) throws Throwable {
        if (view != null) {
            view.showGoodsList(index, goodsList);
        }
    }

    /**
     * Error handler for loadHousePromotions. The code and message come from ErrorMessages for any
     * throwable type rather than from a ParseException check, and are reported through
     * showPageInfo.
     */
    private void showErrorWithCode(int index, Throwable throwable) throws Throwable {
        if (view != null) {
            view.showPageInfo(index, ErrorMessages.getErrorCode(throwable), ErrorMessages.getErrorMessage(throwable));
        }
    }

    @Override
    public void loadIndexInfo(final boolean refreshing) {
        if (this.view == null) return;
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            view.showIndexResult(refreshing, view.getViewContext().getString(R.string.get_failure));
            return;
        }
        // With refreshing true, the index view is emptied before the request and showLoadingIndex
        // is called after a successful showIndexInfo.
        if (refreshing) {
            this.view.showIndexEmpty();
        }
        houseRepository.getPunitIndexInfo(user.getRuid(), user.getPunitId(), new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (PropertyPresenter.this.view == null) return;
                PropertyPresenter.this.view.showIndexResult(refreshing, e != null ? e.getMessage() : PropertyPresenter.this.view.getViewContext().getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String result) {
                if (PropertyPresenter.this.view == null) return;
                final ResponseBean bean = ResponseBean.get(result);
                if (bean == null) {
                    onFailure(null);
                    return;
                }
                if (bean.isSuccess()) {
                    HouseIndexInfoBO indexInfoBO = JSON.parseObject(bean.getData(), HouseIndexInfoBO.class);
                    PropertyPresenter.this.view.showIndexInfo(indexInfoBO);
                    if (refreshing) {
                        PropertyPresenter.this.view.showLoadingIndex();
                    }
                } else {
                    // Status code 7 reports an empty message instead of the server's message;
                    // every other non-success code passes the server message on.
                    if (bean.getStatusCode() == 7) {
                        onFailure(new Exception(""));
                    } else {
                        onFailure(new Exception(bean.getMessage()));
                    }
                }
            }
        });
    }

    /**
     * Success handler for loadServiceEvaluate.
     */
    private void showEvaluate(PunitServiceEvaluate punitServiceEvaluate) throws Throwable {
        if (view != null) {
            view.showIndexEvaluate(punitServiceEvaluate);
        }
    }

    /**
     * Error handler for loadServiceEvaluate. It shows the ParseException error code, or an empty
     * code for other throwables, through showIndexTitle.
     */
    private void showFailure(Throwable throwable) throws Throwable {
        if (view != null) {
            if (throwable instanceof ParseException) {
                ParseException pe = (ParseException) throwable;
                view.showIndexTitle(pe.getErrorCode(), pe.getMessage());
            } else {
                view.showIndexTitle("", throwable.getMessage());
            }
        }
    }

    @Override
    public void loadDoorChannels(boolean enabled) {
        if (view == null) return;
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        // Request failures are ignored because onFailure is empty; that includes null and
        // non-success beans routed into it.
        guardRepository.getDoorChannel(user.getPunitId(), user.getRuid(), new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
            }

            @Override
            public void onSuccess(String result) {
                if (view == null) return;
                final ResponseBean bean = ResponseBean.get(result);
                if (bean == null) {
                    onFailure(null);
                    return;
                }
                if (bean.isSuccess()) {
                    List<Guard> cameraChannels = JSON.parseArray(bean.getData(), Guard.class);
                    // At least one channel marks the user with has-house value 1 and saves the
                    // user through the UserService found at the ARouter path "/User/ServiceMain".
                    if (cameraChannels != null && cameraChannels.size() > 0) {
                        user.setIsHasHouse(1);
                        ((UserService) ARouter.getInstance().build("/User/ServiceMain").navigation()).saveUser(user);
                    }
                    // The context is captured here on the callback thread, because the background
                    // task must not read view, which onDestroy may null meanwhile.
                    final Context context = view.getViewContext();
                    // The guard table is replaced off the main thread only when channels were
                    // returned; an empty or null list keeps the old rows. Both completion
                    // callbacks are empty, so database errors are not reported.
                    ThreadUtils.execute(new ThreadUtils.SimpleTask<Object>() {
                        @Override
                        public Object doInBackground() throws Throwable {
                            if (cameraChannels != null && !cameraChannels.isEmpty()) {
                                GuardDao guardDao = new GuardDao(context);
                                guardDao.deleteAll();
                                guardDao.insertAll(cameraChannels);
                            }
                            return null;
                        }

                        @Override
                        public void onFail(Throwable throwable) {

                        }

                        @Override
                        public void onSuccess(Object t) {

                        }
                    });
                } else {
                    onFailure(new Exception(bean.getMessage()));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }
}
